/*
 * Inflates the activity_vip layout, or wraps an existing view, and exposes its nine required
 * children beside the ConstraintLayout root. These are image views, five text views, a nested
 * ConstraintLayout and a RecyclerView. Both inflate overloads delegate to bind. bind finds each
 * view by ID in a fixed order and throws for the first one missing, so a returned instance always
 * has every field set.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivTitleLeft;

  @NonNull
  public final AppCompatImageView aivTop;

  @NonNull
  public final AppCompatTextView atvAliPay;

  @NonNull
  public final AppCompatTextView atvCenter;

  @NonNull
  public final AppCompatTextView atvPay;

  @NonNull
  public final AppCompatTextView atvPayType;

  @NonNull
  public final AppCompatTextView atvWxPay;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rcvVip;

  /**
   * Private constructor reached only from bind, after each argument has been null-checked.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivTitleLeft, @NonNull AppCompatImageView aivTop,
      @NonNull AppCompatTextView atvAliPay, @NonNull AppCompatTextView atvCenter,
      @NonNull AppCompatTextView atvPay, @NonNull AppCompatTextView atvPayType,
      @NonNull AppCompatTextView atvWxPay, @NonNull ConstraintLayout layoutTitle,
      @NonNull RecyclerView rcvVip) {
    this.rootView = rootView;
    this.aivTitleLeft = aivTitleLeft;
    this.aivTop = aivTop;
    this.atvAliPay = atvAliPay;
    this.atvCenter = atvCenter;
    this.atvPay = atvPay;
    this.atvPayType = atvPayType;
    this.atvWxPay = atvWxPay;
    this.layoutTitle = layoutTitle;
    this.rcvVip = rcvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the top of the hierarchy that holds every field below it.
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_* attributes are not
    // applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so that the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // When attaching, the parent must not be null, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first. If atv_pay were missing, the break would leave
    // R.id.atv_pay in it for the message.
    int id;
    // Any failed lookup breaks to the throw after this block. Only a full pass reaches the return.
    missingId: {
      id = R.id.aiv_title_left;
      // findViewById searches the root and all its descendants. A view whose class does not match
      // its field type throws ClassCastException here.
      AppCompatImageView aivTitleLeft = rootView.findViewById(id);
      if (aivTitleLeft == null) {
        break missingId;
      }

      id = R.id.aiv_top;
      AppCompatImageView aivTop = rootView.findViewById(id);
      if (aivTop == null) {
        break missingId;
      }

      id = R.id.atv_ali_pay;
      AppCompatTextView atvAliPay = rootView.findViewById(id);
      if (atvAliPay == null) {
        break missingId;
      }

      id = R.id.atv_center;
      AppCompatTextView atvCenter = rootView.findViewById(id);
      if (atvCenter == null) {
        break missingId;
      }

      id = R.id.atv_pay;
      AppCompatTextView atvPay = rootView.findViewById(id);
      if (atvPay == null) {
        break missingId;
      }

      id = R.id.atv_pay_type;
      AppCompatTextView atvPayType = rootView.findViewById(id);
      if (atvPayType == null) {
        break missingId;
      }

      id = R.id.atv_wx_pay;
      AppCompatTextView atvWxPay = rootView.findViewById(id);
      if (atvWxPay == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rcv_vip;
      RecyclerView rcvVip = rootView.findViewById(id);
      if (rcvVip == null) {
        break missingId;
      }

      // Built only after all nine lookups return views. The root must be a ConstraintLayout, or
      // this cast throws.
      return new ActivityVipBinding((ConstraintLayout) rootView, aivTitleLeft, aivTop, atvAliPay,
          atvCenter, atvPay, atvPayType, atvWxPay, layoutTitle, rcvVip);
    }
    // Maps the integer ID to its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
