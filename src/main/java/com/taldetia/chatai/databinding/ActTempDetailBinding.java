/*
 * Keeps typed references to the views of the act_temp_detail layout, whose root is a
 * LinearLayoutCompat and which contains an app bar, a coordinator layout and a RecyclerView.
 * inflate builds the tree, attaches it when asked, and passes it to bind. bind looks up nine child
 * views by ID in declaration order and builds the binding only when all nine are found; otherwise
 * it throws a NullPointerException naming the first ID that is missing.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taldetia.chatai.R;

public final class ActTempDetailBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, the root is a LinearLayoutCompat; bind casts to it, so another
   * root type causes ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView aivTitleLeft;

  @NonNull
  public final AppCompatTextView atvCenter;

  @NonNull
  public final AppCompatTextView atvRight;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final CoordinatorLayout layoutData;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private; bind is the only caller, and it passes nine non-null children plus the root.
   */
  private ActTempDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView aivTitleLeft, @NonNull AppCompatTextView atvCenter,
      @NonNull AppCompatTextView atvRight, @NonNull FrameLayout flTop,
      @NonNull CoordinatorLayout layoutData, @NonNull ConstraintLayout layoutTitle,
      @NonNull AppBarLayout mAppBarLayout, @NonNull RecyclerView rcv,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.aivTitleLeft = aivTitleLeft;
    this.atvCenter = atvCenter;
    this.atvRight = atvRight;
    this.flTop = flTop;
    this.layoutData = layoutData;
    this.layoutTitle = layoutTitle;
    this.mAppBarLayout = mAppBarLayout;
    this.rcv = rcv;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTempDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so root layout params from a parent are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back and is searched by
    // bind.
    View root = inflater.inflate(R.layout.act_temp_detail, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTempDetailBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs, so the error path knows which view failed.
    int id;
    missingId: {
      id = R.id.aiv_title_left;
      AppCompatImageView aivTitleLeft = rootView.findViewById(id);
      if (aivTitleLeft == null) {
        break missingId;
      }

      id = R.id.atv_center;
      AppCompatTextView atvCenter = rootView.findViewById(id);
      if (atvCenter == null) {
        break missingId;
      }

      id = R.id.atv_right;
      AppCompatTextView atvRight = rootView.findViewById(id);
      if (atvRight == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.layout_data;
      CoordinatorLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      // A view with this ID but of a type other than AppBarLayout would fail with
      // ClassCastException instead of taking the null path.
      AppBarLayout mAppBarLayout = rootView.findViewById(id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ActTempDetailBinding((LinearLayoutCompat) rootView, aivTitleLeft, atvCenter,
          atvRight, flTop, layoutData, layoutTitle, mAppBarLayout, rcv, relativeLayout);
    }
    // getResourceName gives the full name, for example one ending in id/rcv when the RecyclerView
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
