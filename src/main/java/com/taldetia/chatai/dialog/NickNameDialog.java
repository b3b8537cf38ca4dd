/*
 * Lets the user edit their nickname and saves it to the server. Commit reads the text field and,
 * when it is non-empty and a NickNameCallBack is set, posts it to api/user/modify; the returned
 * user replaces the USER_INFO entry in SPUtils, UserInfoManager reloads it and the callback gets
 * the new name. Cancel just closes the dialog.
 */
package com.taldetia.chatai.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.taldetia.chatai.R;
import com.taldetia.chatai.base.BaseDialog;
import com.taldetia.chatai.constants.SPConstants;
import com.taldetia.chatai.databinding.DialogNickNameBinding;
import com.taldetia.chatai.entity.User2Entity;
import com.taldetia.chatai.util.UserInfoManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NickNameDialog extends BaseDialog<Void, DialogNickNameBinding> implements View.OnClickListener {

    private NickNameCallBack nickNameCallBack;

    public void setNickNameCallBack(NickNameCallBack callBack) {
        this.nickNameCallBack = callBack;
    }


    @Override
    protected void initView() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);
    }


    @Override
    protected DialogNickNameBinding getDialogBinding() {
        return DialogNickNameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_commit:
                // An empty field or a missing listener makes commit do nothing, and the dialog
                // stays open.
                if (nickNameCallBack != null && !TextUtils.isEmpty(binding.etNickName.getText().toString())) {
                    modifyNickName();
                }
                break;
            default:
                break;
        }
    }

    private void modifyNickName() {
        // Read once into a local so the callback later gets exactly the text sent, not whatever
        // the field holds when the reply arrives.
        String nickName = binding.etNickName.getText().toString();
        UserInfoManager.INSTANCE.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);
        PostRequest post = EasyHttp.post("api/user/modify");
        // Posts a JSON object such as {"nickName":"abc"}; only this one field is sent.
        post.requestBody(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map)));
        post.execute(new SimpleCallBack<User2Entity>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(e != null ? e.getMessage() : "请求失败");
            }

            @Override
            public void onSuccess(User2Entity user2Entity) {
                // Storing the returned user before reloadUserInfo lets the manager pick up the new
                // nickname.
                SPUtils.getInstance().put(SPConstants.USER_INFO, GsonUtils.toJson(user2Entity));
                UserInfoManager.INSTANCE.reloadUserInfo();
                // Hands on the name that was sent, which the server stored.
                nickNameCallBack.callback(nickName);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog window to the full screen width on every resume.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Called with the saved nickname after the cached user info has been refreshed.
     */
    public interface NickNameCallBack {
        void callback(String data);
    }

}
