/*
 * Carries the parameters for one payment and is serialized as a whole. The fields fall into
 * mini-program payment fields, app payment fields and an optional request map. The methods pick
 * the route from what is filled in: a non-empty map means unified pay, and a non-empty key means
 * mini-program pay.
 */
package com.taldetia.chatai.pay;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class PayEntity implements Serializable {

    //微信小程序支付
    public String key;
    public String originalId;
    public String path;
    public String tn;
    public String packageValue;
    //微信支付
    public String prepayid;
    public String payRequestId;
    public String timestamp;
    public String appData;
    public String noncestr;
    public String sign;
    public String partnerid;
    public String appid;

    public boolean isDebug;
    public Map<String, String> ysPayRequest;

    public boolean isUnifyPay() {
        if (ysPayRequest != null && !ysPayRequest.isEmpty())
            return true;
        else
            return false;
    }

    public boolean isWxMiniPay() {
        if (!TextUtils.isEmpty(key))
            return true;
        else
            return false;
    }

    /**
     * Appends the key as a query parameter, so path "pages/pay" with key "k1" yields
     * "pages/pay?key=k1".
     */
    public String generatePayPath() {
        return path + "?key=" + key;
    }

    /**
     * Stricter than isWxMiniPay: key, originalId and path must all be non-empty.
     */
    public boolean isEnableMiniPay() {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(originalId) || TextUtils.isEmpty(path))
            return false;
        else
            return true;
    }
}
