/*
 * Shows the consent dialog for the user agreement and privacy policy and reports the user's choice
 * through AgreeListener. initView fills a scrolling notice text, builds a line with two tappable
 * links, and wires a checkbox row plus agree and disagree buttons. Agreeing is passed on only
 * while the checkbox is ticked; disagreeing and the two links go straight to the listener. None of
 * the handlers here close the dialog, so the listener decides what happens next.
 */
package com.taldetia.chatai.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.taldetia.chatai.base.BaseDialog;
import com.taldetia.chatai.databinding.DailogPrivateProtrolBinding;

public class PrivacyAgreementDialog extends BaseDialog<Void, DailogPrivateProtrolBinding> {

    private AgreeListener agreeListener;

    public void setAgreeListener(AgreeListener listener) {
        this.agreeListener = listener;
    }

    /**
     * Creates the dialog with an empty argument bundle.
     */
    public static PrivacyAgreementDialog newInstance() {
        Bundle args = new Bundle();
        PrivacyAgreementDialog fragment = new PrivacyAgreementDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Lets the long notice scroll inside its own text view.
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvContent.setText(
                "感谢您使用ai万事通，ai万事通非常重视保护您的隐私及个人信息和个人权益。您在使用ai万事通平台提供的服务时，ai万事通将按照《隐私协议》收集使用及共享、保护您的个人信息。\n" +
                        "根据最新的法律规定，我们更新了《用户协议》《隐私协议》内容，建议您在使用ai万事通APP前仔细完整的阅读《用户协议》《隐私协议》内容，以帮助您了解维护自己的合法权益。如您对《用户协议》《隐私协议》有任何疑问，请您及时联系我们，我们会第一时间为您解答相关疑问。\n" +
                        "如您不同意《用户协议》《隐私协议》中的任何内容，请您点击“不同意并退出”按钮，停止使用ai万事通平台服务；如您已完成理解并同意《用户协议》《隐私协议》内容，则请您点击“同意”按钮继续使用ai万事通APP。当您使用ai万事通APP提供的任一服务时，即表示您已同意《用户协议》《隐私协议》之全部内容，ai万事通将按照您的授权合法使用和保护您的个人信息，为您提供优质的服务。"
        );
        // Tapping anywhere on the row flips the checkbox, so the user need not hit the box itself.
        binding.llProtrol.setOnClickListener(view -> {
            binding.acbContact.setChecked(!binding.acbContact.isChecked());
        });

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        SpannableString userString = new SpannableString("勾选代表您同意《用户协议》");
        // Indices 7 to 13 cover the characters 《用户协议》 at the end of this 13-character text, so
        // only that bracketed title is a link; changing the text means recounting both numbers.
        userString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (agreeListener != null) {
                    agreeListener.jumpUserProtocol();
                }
            }

            // Keeps the default link style, then overrides it with a blue colour and no underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0064ff"));
                ds.setUnderlineText(false); // 设置是否有下划线
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyString = new SpannableString("、《隐私政策》");
        // Indices 1 to 7 skip the leading separator and link only 《隐私政策》 in this 7-character text.
        privacyString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (agreeListener != null) {
                    agreeListener.jumpPrivacyAgreement();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0064ff"));
                ds.setUnderlineText(false); // 设置是否有下划线
            }
        }, 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.append(userString).append(privacyString);
        binding.tvProtrol.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // show but do nothing.
        binding.tvProtrol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgree.setOnClickListener(view -> {
            // Without the tick the user only sees a toast and onAgree is not called.
            if (!binding.acbContact.isChecked()) {
                ToastUtils.showShort("请签署隐私协议和用户协议");
                return;
            }
            if (agreeListener != null) {
                agreeListener.onAgree();
            }
        });
        // Disagreeing does not depend on the checkbox.
        binding.tvDisagree.setOnClickListener(view -> {
            if (agreeListener != null) {
                agreeListener.onDisAgree();
            }
        });
    }

    @Override
    protected DailogPrivateProtrolBinding getDialogBinding() {
        return DailogPrivateProtrolBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Leaves a 28dp margin on each side: on a 1080px screen at density 3, 28dp is 84px, so the
        // width is 1080 - 168 = 912px.
        params.width = ScreenUtils.getScreenWidth() - 2 * ConvertUtils.dp2px(28);
        window.setAttributes(params);
    }

    public interface AgreeListener {

        void onAgree();

        void onDisAgree();

        void jumpUserProtocol();

        void jumpPrivacyAgreement();

    }
}
