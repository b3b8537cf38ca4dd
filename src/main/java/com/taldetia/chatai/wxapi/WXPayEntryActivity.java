/*
 * Receives WeChat pay results and passes them to the PayOnRespListener held by WeChatManager.
 * onResp handles only pay-command responses and maps errCode 0, -1 and -2 to the success, fail and
 * cancel handlers. Each handler checks that the listener is not null, uses a default message when
 * WeChat sends an empty errStr, finishes the activity and turns off the exit animation. A response
 * of another type, or with another code, neither notifies the listener nor finishes the activity.
 */
package com.taldetia.chatai.wxapi;

import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.taldetia.chatai.callback.PayOnRespListener;
import com.taldetia.chatai.wx.WeChatManager;

/**
 * 微信支付回调结果
 */
public class WXPayEntryActivity extends BaseWXActivity{

    //微信支付成功
    private static final int WX_PAY_SUCCESS = 0;
    //微信支付失败
    private static final int WX_PAY_FAIL = -1;
    //微信支付取消
    private static final int WX_PAY_CANCEL =-2;

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other command type are ignored here.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case WX_PAY_SUCCESS:
                    onPaySuccess();
                    break;
                case WX_PAY_FAIL:
                    onPayFail(resp.errStr);
                    break;
                case WX_PAY_CANCEL:
                    onPayCancel(resp.errStr);
                    break;
            }
        }
    }

    /**
     * 支付成功
     */
    protected void onPaySuccess(){
        // The listener is fetched twice, once for the null check and once for the call. Each fetch
        // reads WeChatManager afresh.
        if(getOnRespListener() != null){
            getOnRespListener().onSuccess(PayOnRespListener.TYPE_WECHAT, "支付成功");
        }
        finish();
        //去除默认跳转动画
        overridePendingTransition(0,0);
    }

    /**
     * 支付失败
     */
    protected void onPayFail(String message){
        if(getOnRespListener() != null){
            // An empty errStr becomes "支付失败". A non-empty one, such as WeChat's own text, is
            // passed through unchanged.
            getOnRespListener().onFail(TextUtils.isEmpty(message) ? "支付失败" : message);
        }
        finish();
        //去除默认跳转动画
        overridePendingTransition(0,0);
    }

    /**
     * 取消支付
     */
    protected void onPayCancel(String message){
       if(getOnRespListener() != null){
           // The same defaulting applies here: an empty errStr becomes "支付取消".
           getOnRespListener().onCancel(TextUtils.isEmpty(message) ? "支付取消" : message);
       }
        finish();
        //去除默认跳转动画
        overridePendingTransition(0,0);
    }



    /***
     * @Description: 获取支付的回调监听
     */
    private PayOnRespListener getOnRespListener(){
        // Uses the application context, so WeChatManager holds no reference to this short-lived
        // activity.
        WeChatManager weChatManager = WeChatManager.getInstance(this.getApplication(), "YOUR_WECHAT_APP_ID");
        return weChatManager.getOnRespListener();
    }
}
