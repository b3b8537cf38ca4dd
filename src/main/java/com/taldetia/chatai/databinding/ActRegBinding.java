/*
 * Keeps typed references to the views of the act_reg layout, which has two password fields and a
 * top container besides the phone field and checkbox. inflate creates the tree from the layout
 * resource, attaches it to a parent only when asked, and always finishes in bind. bind looks up
 * eleven child views by ID one after another, then passes them, with the root, to the private
 * constructor. The first lookup that fails ends the search, and a NullPointerException carrying
 * that view's resource name is thrown.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class ActRegBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout, because bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivBack;

  @NonNull
  public final AppCompatImageView aivWelcome;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etPwdAgain;

  @NonNull
  public final LinearLayoutCompat layoutProfile;

  @NonNull
  public final ConstraintLayout layoutSubmit;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final CheckBox privateCheckbox;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Reached only from bind, after all eleven lookups have succeeded, so every public field is
   * non-null.
   */
  private ActRegBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView aivBack,
      @NonNull AppCompatImageView aivWelcome, @NonNull AppCompatTextView atvTitle,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etPwd,
      @NonNull AppCompatEditText etPwdAgain, @NonNull LinearLayoutCompat layoutProfile,
      @NonNull ConstraintLayout layoutSubmit, @NonNull ConstraintLayout layoutTop,
      @NonNull CheckBox privateCheckbox, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.aivBack = aivBack;
    this.aivWelcome = aivWelcome;
    this.atvTitle = atvTitle;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.layoutProfile = layoutProfile;
    this.layoutSubmit = layoutSubmit;
    this.layoutTop = layoutTop;
    this.privateCheckbox = privateCheckbox;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the result is a
    // detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, which bind needs; attaching
    // happens by hand on the next lines.
    View root = inflater.inflate(R.layout.act_reg, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so the error path below always reports the ID that failed.
    int id;
    // A break from any check jumps past the return straight to the exception; only a full run of
    // successful lookups returns.
    missingId: {
      id = R.id.aiv_back;
      AppCompatImageView aivBack = rootView.findViewById(id);
      if (aivBack == null) {
        break missingId;
      }

      id = R.id.aiv_welcome;
      AppCompatImageView aivWelcome = rootView.findViewById(id);
      if (aivWelcome == null) {
        break missingId;
      }

      id = R.id.atv_title;
      AppCompatTextView atvTitle = rootView.findViewById(id);
      if (atvTitle == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      // Checked after et_pwd, so when both password fields are absent the error names et_pwd.
      AppCompatEditText etPwdAgain = rootView.findViewById(id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayoutCompat layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      ConstraintLayout layoutSubmit = rootView.findViewById(id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.private_checkbox;
      CheckBox privateCheckbox = rootView.findViewById(id);
      if (privateCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActRegBinding((ConstraintLayout) rootView, aivBack, aivWelcome, atvTitle, etPhone,
          etPwd, etPwdAgain, layoutProfile, layoutSubmit, layoutTop, privateCheckbox, tvTip);
    }
    // Maps the integer ID to a name such as one ending in id/aiv_back, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
