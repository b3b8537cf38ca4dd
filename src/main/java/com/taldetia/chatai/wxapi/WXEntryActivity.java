/*
 * Receives WeChat SDK callbacks for login authorization and sharing; onReq only logs the request.
 * onResp logs the error code and shows a toast when the user denies or cancels. On success it
 * branches on the response type: a login posts the authorization code on the default EventBus, and
 * a share shows a toast. Each response ends by finishing the activity.
 */
package com.taldetia.chatai.wxapi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.taldetia.chatai.bean.WeChatEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 微信登录回调界面
 */
public class WXEntryActivity extends BaseWXActivity {

    //回调的消息类型：登录、分享
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    public void onReq(BaseReq req) {
        LogUtils.e(req.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d(baseResp.errStr);
        LogUtils.d("错误码 : " + baseResp.errCode);
        switch (baseResp.errCode){
            // Denied and cancelled share one toast. Any other error code skips every case and goes
            // straight to finish.
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消授权
                ToastUtils.showShort("操作失败");
                break;

            case BaseResp.ErrCode.ERR_OK:{
                //用户同意授权
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:{
                        // The cast treats a type-1 response as a SendAuth.Resp. The code inside it
                        // is passed on unchanged.
                        String code = ((SendAuth.Resp) baseResp).code;
                        LogUtils.d("code = " + code);
                        //登录成功
                        WeChatEventBean weChatEventBean = new WeChatEventBean();
                        weChatEventBean.code = code;
                        // Posted on the default bus, so only a subscriber registered there at this
                        // moment receives the code.
                        EventBus.getDefault().post(weChatEventBean);
                        break;
                    }
                    case RETURN_MSG_TYPE_SHARE:{
                        ToastUtils.showShort("微信分享成功");
                        finish();
                        break;
                    }
                }
                break;
            }
        }
        // Every response path reaches this call, so the activity never stays open after a
        // callback.
        finish();
    }
}
