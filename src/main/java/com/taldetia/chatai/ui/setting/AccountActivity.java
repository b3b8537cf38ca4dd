/*
 * Shows the signed-in user's account screen and lets the user change avatar, nickname and sex, log
 * out, or remove the account. onCreate inflates the view binding, fills the avatar, id, nickname
 * and sex from UserInfoManager, then routes every tappable view to the one onClick dispatcher.
 * Avatar, nickname and sex each open a dialog whose callback updates the shown value and dismisses
 * that dialog. Log-out and account removal both go through a ConfirmDialog. Log-out clears the
 * stored user locally, blanks the common token header and finishes. Removal first posts to the
 * server and clears local data only when a non-null success body arrives.
 */
package com.taldetia.chatai.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.taldetia.chatai.R;
import com.taldetia.chatai.bean.EmptyBean;
import com.taldetia.chatai.callback.OneResultListener;
import com.taldetia.chatai.constants.SPConstants;
import com.taldetia.chatai.constants.HeaderConstants;
import com.taldetia.chatai.databinding.ActivityAccountBinding;
import com.taldetia.chatai.dialog.ConfirmDialog;
import com.taldetia.chatai.dialog.HeadImageDialog;
import com.taldetia.chatai.dialog.NickNameDialog;
import com.taldetia.chatai.dialog.SexDialog;
import com.taldetia.chatai.entity.User2Entity;
import com.taldetia.chatai.util.UserInfoManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;

/**
 * @Description: 账户设置页面
 */
public class AccountActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before getUserInfo and initEvent run. Every view access in this class
     * goes through it.
     */
    private ActivityAccountBinding activityAccountBinding = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be inflated before setContentView and before getUserInfo and initEvent, because
        // both read views from this binding.
        this.activityAccountBinding = ActivityAccountBinding.inflate(LayoutInflater.from(this));
        setContentView(this.activityAccountBinding.getRoot());
        // Alpha 0 gives a fully transparent status bar. layoutTitle is the view offset so it is
        // not drawn under the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, this.activityAccountBinding.layoutTitle);
        // Switches the status bar to dark icons so they stay readable on a light title area.
        StatusBarUtil.setLightMode(this);
        getUserInfo();
        initEvent();
    }

    /***
     * @Description: 获取用户信息
     */
    private void getUserInfo(){
        // setHeadImage calls startsWith on head, so the stored user must carry a non-null head
        // string.
        User2Entity user2Entity =  UserInfoManager.INSTANCE.getUserInfo();
        setHeadImage(user2Entity.head);
        // String.valueOf turns a numeric id such as 1024 into the text "1024".
        this.activityAccountBinding.tvId.setText(String.valueOf(user2Entity.uuid));
        this.activityAccountBinding.tvNikeName.setText(user2Entity.nickName);
        // Gender 1 maps to 男 and 2 maps to 女. Any other value, for example 0, shows 未设置.
        this.activityAccountBinding.tvSex.setText(user2Entity.gender == 1 ? "男" : (user2Entity.gender == 2 ? "女" : "未设置" ));
    }

    /***
     * @Description: 初始化事件
     */
    private void initEvent(){
        // Each row and its icon share one listener, so tapping either one opens the same dialog.
        this.activityAccountBinding.imageSelect.setOnClickListener(this);
        this.activityAccountBinding.rlSelect.setOnClickListener(this);
        this.activityAccountBinding.imageNikeName.setOnClickListener(this);
        this.activityAccountBinding.rlNickName.setOnClickListener(this);
        this.activityAccountBinding.rlSex.setOnClickListener(this);
        this.activityAccountBinding.rlRemove.setOnClickListener(this);
        this.activityAccountBinding.imageSex.setOnClickListener(this);
        this.activityAccountBinding.imageRemove.setOnClickListener(this);
        this.activityAccountBinding.tvLoginOut.setOnClickListener(this);
        this.activityAccountBinding.aivTitleLeft.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Paired ids share a block by falling through an empty case label.
        switch (view.getId()){
            case R.id.image_select:
            case R.id.rl_select:{
                HeadImageDialog headImageDialog = new HeadImageDialog();
                // The callback receives the chosen avatar key or URL and renders it through the
                // same setHeadImage path used at startup. It then dismisses the dialog itself.
                headImageDialog.setHeadImageCallBack(id -> {
                    if(this.activityAccountBinding.imageHead != null){
                        setHeadImage(id);
                    }
                    headImageDialog.dismiss();
                });
                // The avatar, sex and nickname dialogs all use this class's simple name as their
                // fragment tag.
                headImageDialog.show(this.getSupportFragmentManager(), AccountActivity.class.getSimpleName());
                break;
            }
            case R.id.rl_sex:
            case R.id.image_sex:{
                SexDialog sexDialog = new SexDialog();
                sexDialog.setSexCallBack(sex -> {
                   // A null or empty choice leaves the current label as it is, but the dialog is
                   // still dismissed.
                   if(!TextUtils.isEmpty(sex)){
                       this.activityAccountBinding.tvSex.setText(sex);
                   }
                   sexDialog.dismiss();
                });
                sexDialog.show(this.getSupportFragmentManager(), AccountActivity.class.getSimpleName());
                break;
            }
            case R.id.rl_nick_name:
            case R.id.image_nike_name:{
                NickNameDialog nickNameDialog = new NickNameDialog();
                nickNameDialog.setNickNameCallBack(nickName -> {
                    // Unlike the sex callback, the nickname is shown as received, with no empty
                    // check.
                    this.activityAccountBinding.tvNikeName.setText(nickName);
                    nickNameDialog.dismiss();
                });
                nickNameDialog.show(this.getSupportFragmentManager(), AccountActivity.class.getSimpleName());
                break;
            }
            case R.id.rl_remove:
            case R.id.image_remove:{
                // Confirming does not clear anything here. It only starts the server request in
                // userLoginOut, and the callback's argument and return value are unused.
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance("确定注销账号吗？");
                confirmDialog.setConfirmClickListener(new OneResultListener() {
                    @Override
                    public Object callBack(Object o) {
                        userLoginOut();
                        return null;
                    }
                });
                // The "logoff" suffix keeps this tag apart from the log-out dialog's tag.
                confirmDialog.show(this.getSupportFragmentManager(), ConfirmDialog.class.getSimpleName() + "logoff");
                break;
            }
            case R.id.tv_login_out:{
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance("确定退出登录吗？");
                confirmDialog.setConfirmClickListener(new OneResultListener() {
                    @Override
                    public Object callBack(Object o) {
                        // Storing an empty JSON object and then reloading the manager keeps
                        // UserInfoManager's in-memory user in line with the cleared storage.
                        SPUtils.getInstance().put(SPConstants.USER_INFO, "{}");
                        UserInfoManager.INSTANCE.reloadUserInfo();
                        // Later requests go out without the old token, as before login.
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("token", "");
                        EasyHttp.getInstance().addCommonHeaders(headers);
                        // Runs only after the stored user, the manager and the header have all
                        // been reset.
                        finish();
                        return null;
                    }
                });
                confirmDialog.show(this.getSupportFragmentManager(), ConfirmDialog.class.getSimpleName() + "loginOUt");
                break;
            }
            case R.id.aiv_title_left:{
                // Back arrow in the title bar.
                finish();
                break;
            }
        }
    }

    private void setHeadImage(String head){
        // A value starting with "http" is loaded from the network by Glide. Any other value is a
        // key into HeaderConstants' map of local drawables.
        if(head.startsWith("http") || head.startsWith("https")){
            Glide.with(this).load(head).into(this.activityAccountBinding.imageHead);
        }else{
            Integer value = HeaderConstants.INSTANCE.getHeaderMap().get(head);
            if(value != null){
                this.activityAccountBinding.imageHead.setImageResource(value);
            }else{
                // A key that is not in the map, for example an unknown name, falls back to head_1.
                this.activityAccountBinding.imageHead.setImageResource(R.mipmap.head_1);
            }
        }
    }

    /***
     * @Description: 用户注销
     */
    private void userLoginOut(){
        // A POST with no body parameters. The response is parsed as EmptyBean.
        PostRequest postRequest = EasyHttp.post("api/user/logout");
        postRequest.execute(new SimpleCallBack<EmptyBean>() {
            @Override
            public void onError(ApiException e) {
                // A null exception falls back to the text "请求失败".
                ToastUtils.showShort(e != null ? e.getMessage() : "请求失败");
            }

            @Override
            public void onSuccess(EmptyBean emptyBean) {
                // A null body still reaches onSuccess, but it leaves the stored user and the
                // screen as they are.
                if(emptyBean != null){
                    SPUtils.getInstance().put(SPConstants.USER_INFO, "{}");
                    UserInfoManager.INSTANCE.reloadUserInfo();
                    finish();
                }
            }
        });
    }
}
