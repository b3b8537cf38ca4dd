/*
 * Shows an UpdateEntity's version name and release notes. On commit, it hands the entity's url to
 * whatever app handles ACTION_VIEW and then closes. setUpdateEntity must be called before the view
 * is built, because initView and the commit click read the field without a check.
 */
package com.taldetia.chatai.dialog;

import android.content.Intent;
import android.net.Uri;

import com.taldetia.chatai.base.BaseDialog;
import com.taldetia.chatai.databinding.DialogUpdateBinding;
import com.taldetia.chatai.entity.UpdateEntity;

/**
 * Tells of a newer version. Commit opens its download url in the browser; cancel only closes.
 */
public class UpdateDialog extends BaseDialog<Void, DialogUpdateBinding> {

    /**
     * Held in a plain field supplied by the caller, not in the fragment arguments.
     */
    private UpdateEntity updateEntity;

    public UpdateEntity getUpdateEntity() {
        return updateEntity;
    }

    public void setUpdateEntity(UpdateEntity updateEntity) {
        this.updateEntity = updateEntity;
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText("发现新版本 " + updateEntity.getVersionName());
        binding.tvContent.setText(updateEntity.getContent());
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvCommit.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateEntity.getUrl())));
            dismiss();
        });
    }

    @Override
    protected DialogUpdateBinding getDialogBinding() {
        return DialogUpdateBinding.inflate(getLayoutInflater());
    }
}
