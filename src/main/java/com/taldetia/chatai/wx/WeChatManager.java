/*
 * Wraps the WeChat SDK's IWXAPI as one shared object. getInstance creates and registers it on the
 * first call, login sends an authorisation request, and handleIntent lets the callback activities
 * decode WeChat's replies through that same handle. onRespListener is a slot for a pay listener
 * that other code sets and reads through the single instance.
 */
package com.taldetia.chatai.wx;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.taldetia.chatai.callback.PayOnRespListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * One WeChat SDK handle for the process, registered with the app id of the first call. Login
 * answers arrive in WXEntryActivity, pay answers in WXPayEntryActivity.
 */
public class WeChatManager {

    private static WeChatManager instance;

    private final IWXAPI api;

    private PayOnRespListener onRespListener;

    private WeChatManager(Context context, String appId) {
        // Uses the application context, so the instance, which lives as long as the process, keeps
        // no Activity alive.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        api.registerApp(appId);
    }

    /**
     * Synchronized so that two first calls from different threads can't create two instances.
     */
    public static synchronized WeChatManager getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new WeChatManager(context, appId);
        }
        return instance;
    }

    /**
     * Asks WeChat for the user's authorisation; its code comes back through WXEntryActivity.
     */
    public void login() {
        // Without the WeChat app nothing could answer the request, so the user gets a toast and
        // nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns the state with its answer, which lets the reply be matched to this login
        // request.
        req.state = "chatai_login";
        api.sendReq(req);
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return api.handleIntent(intent, handler);
    }

    public PayOnRespListener getOnRespListener() {
        return onRespListener;
    }

    public void setOnRespListener(PayOnRespListener listener) {
        this.onRespListener = listener;
    }
}
