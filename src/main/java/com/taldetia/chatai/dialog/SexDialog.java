/*
 * Lets the user pick male or female and saves the choice to the server. The two option buttons
 * restyle themselves and store the pick as a tag on the ll container; commit reads that tag,
 * converts it to a number and posts it to api/user/modify. On success the returned user replaces
 * USER_INFO in SPUtils, UserInfoManager reloads, and SexCallBack.callSex receives the chosen text.
 * Cancel closes the dialog.
 */
package com.taldetia.chatai.dialog;

import android.app.Dialog;
import android.graphics.Color;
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
import com.taldetia.chatai.databinding.DialogSexBinding;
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

public class SexDialog extends BaseDialog<Void, DialogSexBinding> implements View.OnClickListener {

    private SexCallBack sexCallBack;

    public void setSexCallBack(SexCallBack callBack) {
        this.sexCallBack = callBack;
    }


    @Override
    protected void initView() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);
        binding.tvMen.setOnClickListener(this);
        binding.tvWomen.setOnClickListener(this);
    }

    @Override
    protected DialogSexBinding getDialogBinding() {
        return DialogSexBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_commit:
                // The tag stays null until one option is tapped, so commit does nothing before a
                // choice and the dialog remains open.
                if (sexCallBack != null && binding.ll.getTag() != null) {
                    modifySex();
                }
                break;
            case R.id.tv_men:
                setTextViewBackGround(true);
                break;
            case R.id.tv_women:
                setTextViewBackGround(false);
                break;
            default:
                break;
        }
    }

    private void setTextViewBackGround(boolean isMen) {
        // The tag is the single source of the selection. modifySex reads it back and hands the
        // value it sent to the success callback.
        binding.ll.setTag(isMen ? "男" : "女");
        // The chosen option gets white text on the filled background and the other black text on
        // the light one, so the pair always shows a single selection.
        if (isMen) {
            binding.tvMen.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvMen.setBackgroundResource(R.drawable.shape_corner_16_ff266fe8);
            binding.tvWomen.setTextColor(Color.parseColor("#000000"));
            binding.tvWomen.setBackgroundResource(R.drawable.shape_corner_20_ffecf2fe);
        } else {
            binding.tvMen.setTextColor(Color.parseColor("#000000"));
            binding.tvMen.setBackgroundResource(R.drawable.shape_corner_20_ffecf2fe);
            binding.tvWomen.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvWomen.setBackgroundResource(R.drawable.shape_corner_16_ff266fe8);
        }
    }

    private void modifySex() {
        // Guards against an empty tag; the option handlers here only ever set "男" or "女".
        if (TextUtils.isEmpty(binding.ll.getTag().toString()))
            return;
        String gender = binding.ll.getTag().toString();
        UserInfoManager.INSTANCE.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        // The server receives a number: "男" maps to 1 and anything else to 2.
        map.put("gender", "男".equals(gender) ? 1 : 2);
        PostRequest post = EasyHttp.post("api/user/modify");
        // Posts e.g. {"gender":1}; Gson writes the boxed Integer as a plain JSON number.
        post.requestBody(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map)));
        post.execute(new SimpleCallBack<User2Entity>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(e != null ? e.getMessage() : "请求失败");
            }

            @Override
            public void onSuccess(User2Entity user2Entity) {
                // The returned user overwrites the cached one before reloadUserInfo reads it.
                SPUtils.getInstance().put(SPConstants.USER_INFO, GsonUtils.toJson(user2Entity));
                UserInfoManager.INSTANCE.reloadUserInfo();
                // The callback gets the sent choice as its text "男" or "女", not as the number.
                sexCallBack.callSex(gender);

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
     * Receives the saved choice after the cached user info has been refreshed.
     */
    public interface SexCallBack {
        void callSex(String data);
    }
}
