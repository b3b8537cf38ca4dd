package com.taldetia.chatai.callback;

public interface PayOnRespListener {

    /**
     * These constants are passed as the type argument of onSucce; onFail and onCancenl receive
     * only a string.
     */
    int TYPE_ALIPAY = 1;
    int TYPE_WECHAT = 2;
    int TYPE_UNPAY = 3;

    void onSucce(int type, String s);

    void onFail(String s);

    void onCancenl(String s);

}
