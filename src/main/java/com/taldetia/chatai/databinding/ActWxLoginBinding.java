/*
 * Builds typed references for the act_wx_login layout, which has no phone or password fields, only
 * text, image, container and checkbox views. Each inflate overload inflates the layout, attaches
 * it to a parent when asked, and then calls bind. bind searches the tree by ID in a fixed order
 * and, on the first miss, throws a NullPointerException naming that ID rather than returning a
 * partial binding.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

/**
 * View references for the act_wx_login layout. bind() builds one only when all seven child views
 * are found.
 */
public final class ActWxLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so the layout root must
   * be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivWelcome;

  @NonNull
  public final AppCompatTextView atvJumpReg;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final LinearLayoutCompat layoutProfile;

  @NonNull
  public final ConstraintLayout layoutSubmit;

  @NonNull
  public final CheckBox privateCheckbox;

  @NonNull
  public final AppCompatTextView tvTip;

  private ActWxLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivWelcome, @NonNull AppCompatTextView atvJumpReg,
      @NonNull AppCompatTextView atvTitle,
      @NonNull LinearLayoutCompat layoutProfile, @NonNull ConstraintLayout layoutSubmit,
      @NonNull CheckBox privateCheckbox, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.aivWelcome = aivWelcome;
    this.atvJumpReg = atvJumpReg;
    this.atvTitle = atvTitle;
    this.layoutProfile = layoutProfile;
    this.layoutSubmit = layoutSubmit;
    this.privateCheckbox = privateCheckbox;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned tree is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root is returned and handed to bind even when a parent is
    // given.
    View root = inflater.inflate(R.layout.act_wx_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWxLoginBinding bind(@NonNull View rootView) {
    // Holds the most recent ID tried; if aiv_welcome and tv_tip are both missing, aiv_welcome is
    // reported because it is checked first.
    int id;
    missingId: {
      id = R.id.aiv_welcome;
      AppCompatImageView aivWelcome = rootView.findViewById(id);
      if (aivWelcome == null) {
        break missingId;
      }

      id = R.id.atv_jump_reg;
      AppCompatTextView atvJumpReg = rootView.findViewById(id);
      if (atvJumpReg == null) {
        break missingId;
      }

      id = R.id.atv_title;
      AppCompatTextView atvTitle = rootView.findViewById(id);
      if (atvTitle == null) {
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

      return new ActWxLoginBinding((ConstraintLayout) rootView, aivWelcome, atvJumpReg,
          atvTitle, layoutProfile, layoutSubmit, privateCheckbox, tvTip);
    }
    // Converts the numeric ID to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
