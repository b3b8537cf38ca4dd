/*
 * Binds the item_pay_type layout: a ConstraintLayout root, six text views and a nested
 * ConstraintLayout held as viewBg. The inflate overloads create the tree and pass it to bind. bind
 * looks up the seven children in field order and builds the binding only when all of them exist.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvMorePay;

  @NonNull
  public final AppCompatTextView atvVipDayPrice;

  @NonNull
  public final AppCompatTextView atvVipName;

  @NonNull
  public final AppCompatTextView atvVipNowPrice;

  @NonNull
  public final AppCompatTextView atvVipNowPriceUnit;

  @NonNull
  public final AppCompatTextView atvVipPrice;

  /**
   * viewBg is found by id view_bg; because findViewById checks the view it is called on before its
   * descendants, it would be rootView itself if the root carried that id.
   */
  @NonNull
  public final ConstraintLayout viewBg;

  private ItemPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvMorePay, @NonNull AppCompatTextView atvVipDayPrice,
      @NonNull AppCompatTextView atvVipName, @NonNull AppCompatTextView atvVipNowPrice,
      @NonNull AppCompatTextView atvVipNowPriceUnit, @NonNull AppCompatTextView atvVipPrice,
      @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.atvMorePay = atvMorePay;
    this.atvVipDayPrice = atvVipDayPrice;
    this.atvVipName = atvVipName;
    this.atvVipNowPrice = atvVipNowPrice;
    this.atvVipNowPriceUnit = atvVipNowPriceUnit;
    this.atvVipPrice = atvVipPrice;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven ordered lookups. For example, if atv_vip_now_price is missing, the first three views
    // are found, id is left at R.id.atv_vip_now_price, and the remaining three are skipped.
    missingId: {
      id = R.id.atv_more_pay;
      AppCompatTextView atvMorePay = rootView.findViewById(id);
      if (atvMorePay == null) {
        break missingId;
      }

      id = R.id.atv_vip_day_price;
      AppCompatTextView atvVipDayPrice = rootView.findViewById(id);
      if (atvVipDayPrice == null) {
        break missingId;
      }

      id = R.id.atv_vip_name;
      AppCompatTextView atvVipName = rootView.findViewById(id);
      if (atvVipName == null) {
        break missingId;
      }

      id = R.id.atv_vip_now_price;
      AppCompatTextView atvVipNowPrice = rootView.findViewById(id);
      if (atvVipNowPrice == null) {
        break missingId;
      }

      // atv_vip_now_price and atv_vip_now_price_unit are distinct ids, each required on its own.
      id = R.id.atv_vip_now_price_unit;
      AppCompatTextView atvVipNowPriceUnit = rootView.findViewById(id);
      if (atvVipNowPriceUnit == null) {
        break missingId;
      }

      id = R.id.atv_vip_price;
      AppCompatTextView atvVipPrice = rootView.findViewById(id);
      if (atvVipPrice == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven children are found, so a wrong root type
      // is reported after the child checks.
      return new ItemPayTypeBinding((ConstraintLayout) rootView, atvMorePay, atvVipDayPrice,
          atvVipName, atvVipNowPrice, atvVipNowPriceUnit, atvVipPrice, viewBg);
    }
    // Only the first absent id is named, so a layout lacking several of these views needs more
    // than one run to list them all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
