package com.taldetia.chatai.callback;

public interface PayOnRespListener {

    /**
     * These constants are passed as the type argument of onSuccess; onFail and onCancel receive
     * only a string.
     */
    int TYPE_ALIPAY = 1;
    int TYPE_WECHAT = 2;
    int TYPE_UNPAY = 3;

    void onSuccess(int type, String s);

    void onFail(String s);

    void onCancel(String s);

}
