package com.taldetia.chatai.wx;

/**
 * @Description: 微信请求结果码对应常量
 */
public class WeChatResultCode {

    //微信支付成功
    public static final int PAY_SUCCESS = 0;
    //微信支付失败
    public static final int PAY_FAIL = -1;
    //微信支付取消
    public static final int PAY_CANCEL = -2;
}
