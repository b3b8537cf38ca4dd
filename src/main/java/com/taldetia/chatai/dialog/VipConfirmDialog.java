/*
 * Shows a membership dialog whose title and body are fixed in code rather than read from
 * arguments. Cancel only closes. Commit closes and then opens a screen that depends on whether the
 * user is logged in at that moment.
 */
package com.taldetia.chatai.dialog;

import android.content.Intent;

import com.taldetia.chatai.base.BaseDialog;
import com.taldetia.chatai.databinding.DialogVipConfirmBinding;
import com.taldetia.chatai.ui.kefu.KeFuActivity;
import com.taldetia.chatai.ui.login.LoginAct;
import com.taldetia.chatai.util.UserInfoManager;

/**
 * Membership notice. Membership is arranged through customer service, so commit opens it (the
 * login screen first when logged out).
 */
public class VipConfirmDialog extends BaseDialog<Void, DialogVipConfirmBinding> {

    @Override
    protected void initView() {
        binding.tvTitle.setText("开通会员");
        binding.tvContent.setText("开通会员可不限次数使用AI问答与全部模板，请联系在线客服办理。");
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvCommit.setOnClickListener(view -> {
            dismiss();
            // The login state is checked at click time, not when the dialog is built. A user who
            // logs out in between is sent to LoginAct.
            Class<?> target = UserInfoManager.INSTANCE.isLogin() ? KeFuActivity.class : LoginAct.class;
            startActivity(new Intent(requireContext(), target));
        });
    }

    @Override
    protected DialogVipConfirmBinding getDialogBinding() {
        return DialogVipConfirmBinding.inflate(getLayoutInflater());
    }
}
