/*
 * Builds a confirmation dialog from a message stored in its arguments, so the text is restored
 * when the fragment is recreated. newInstance puts the message in a Bundle, and initView reads it
 * back and wires both buttons. The commit button runs the listener set through
 * setConfirmClickListener and then closes.
 */
package com.taldetia.chatai.dialog;

import android.os.Bundle;

import com.taldetia.chatai.base.BaseDialog;
import com.taldetia.chatai.callback.OneResultListener;
import com.taldetia.chatai.databinding.DialogConfirmBinding;

/**
 * Asks to confirm the given message. Commit calls the listener and then closes; cancel only
 * closes.
 */
public class ConfirmDialog extends BaseDialog<Void, DialogConfirmBinding> {

    private static final String MESSAGE = "message";

    /**
     * Set from outside after construction. It may be null, in which case commit only closes the
     * dialog.
     */
    private OneResultListener<Object, Object> confirmClickListener;

    public static ConfirmDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setConfirmClickListener(OneResultListener<Object, Object> listener) {
        this.confirmClickListener = listener;
    }

    @Override
    protected void initView() {
        // requireArguments throws when the dialog was not created through newInstance.
        binding.tvMessage.setText(requireArguments().getString(MESSAGE));
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvCommit.setOnClickListener(view -> {
            if (confirmClickListener != null) {
                // Passes null because the dialog has no value of its own to hand back.
                confirmClickListener.callBack(null);
            }
            dismiss();
        });
    }

    @Override
    protected DialogConfirmBinding getDialogBinding() {
        return DialogConfirmBinding.inflate(getLayoutInflater());
    }
}
