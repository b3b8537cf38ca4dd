/*
 * Inflates the activity_account layout, or wraps a view that is already inflated, and exposes its
 * sixteen required child views as final fields next to the LinearLayout root. Both inflate
 * overloads end in bind. bind looks up every view by ID and builds the instance only when all of
 * them are found; otherwise it throws and names the first missing ID. The instance holds nothing
 * beyond these references, all set once in the private constructor.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the root it receives to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivTitleLeft;

  @NonNull
  public final AppCompatTextView atvCenter;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageNikeName;

  @NonNull
  public final ImageView imageRemove;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlRemove;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivTitleLeft, @NonNull AppCompatTextView atvCenter,
      @NonNull ImageView imageHead, @NonNull ImageView imageNikeName,
      @NonNull ImageView imageRemove, @NonNull ImageView imageSelect, @NonNull ImageView imageSex,
      @NonNull ConstraintLayout layoutTitle, @NonNull RelativeLayout rlNickName,
      @NonNull RelativeLayout rlRemove, @NonNull RelativeLayout rlSelect,
      @NonNull RelativeLayout rlSex, @NonNull TextView tvId, @NonNull TextView tvLoginOut,
      @NonNull TextView tvNikeName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.aivTitleLeft = aivTitleLeft;
    this.atvCenter = atvCenter;
    this.imageHead = imageHead;
    this.imageNikeName = imageNikeName;
    this.imageRemove = imageRemove;
    this.imageSelect = imageSelect;
    this.imageSex = imageSex;
    this.layoutTitle = layoutTitle;
    this.rlNickName = rlNickName;
    this.rlRemove = rlRemove;
    this.rlSelect = rlSelect;
    this.rlSex = rlSex;
    this.tvId = tvId;
    this.tvLoginOut = tvLoginOut;
    this.tvNikeName = tvNikeName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so the caller can place the whole hierarchy
    // from one reference.
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. With a null parent, LayoutInflater ignores the
    // layout_* attributes on the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that inflate returns the layout root itself rather than the parent. A
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // Attaching is done by hand after inflating. A parent is required whenever attachToParent is
    // true, because a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before it searches. After a break, the variable still names the
    // view that was not found.
    int id;
    // Labeled block. Any missing view breaks out to the throw below, so the return is reached only
    // when all sixteen lookups succeed.
    missingId: {
      id = R.id.aiv_title_left;
      // findViewById searches rootView and its descendants, and the lookups run in a fixed order.
      // If both image_head and tv_sex were absent, the error would report image_head.
      AppCompatImageView aivTitleLeft = rootView.findViewById(id);
      if (aivTitleLeft == null) {
        break missingId;
      }

      id = R.id.atv_center;
      AppCompatTextView atvCenter = rootView.findViewById(id);
      if (atvCenter == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_nike_name;
      ImageView imageNikeName = rootView.findViewById(id);
      if (imageNikeName == null) {
        break missingId;
      }

      id = R.id.image_remove;
      ImageView imageRemove = rootView.findViewById(id);
      if (imageRemove == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = rootView.findViewById(id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.image_sex;
      ImageView imageSex = rootView.findViewById(id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout rlNickName = rootView.findViewById(id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_remove;
      RelativeLayout rlRemove = rootView.findViewById(id);
      if (rlRemove == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = rootView.findViewById(id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityAccountBinding((LinearLayout) rootView, aivTitleLeft, atvCenter, imageHead,
          imageNikeName, imageRemove, imageSelect, imageSex, layoutTitle, rlNickName, rlRemove,
          rlSelect, rlSex, tvId, tvLoginOut, tvNikeName, tvSex);
    }
    // Turns the numeric ID into its full resource name, a package:id/entry string, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
