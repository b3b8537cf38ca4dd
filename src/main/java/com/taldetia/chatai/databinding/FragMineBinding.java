/*
 * Gives typed access to the frag_mine layout: a ConstraintLayout root containing three
 * AppCompatImageViews, two AppCompatTextViews, the layout_top ConstraintLayout and the rcv
 * RecyclerView. inflate builds the tree and always passes it to bind, which looks up the seven
 * children by ID. bind constructs the binding only when every one is present. The fields are
 * final, so a binding stays tied to the views found when it was created, and a new view tree needs
 * a new bind.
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

public final class FragMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivHavor;

  @NonNull
  public final AppCompatImageView aivMore;

  @NonNull
  public final AppCompatImageView aivOpenVipNotice;

  @NonNull
  public final AppCompatTextView atvName;

  @NonNull
  public final AppCompatTextView atvTips;

  /**
   * A nested ConstraintLayout found by ID inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView rcv;

  private FragMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivHavor, @NonNull AppCompatImageView aivMore,
      @NonNull AppCompatImageView aivOpenVipNotice, @NonNull AppCompatTextView atvName,
      @NonNull AppCompatTextView atvTips, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.aivHavor = aivHavor;
    this.aivMore = aivMore;
    this.aivOpenVipNotice = aivOpenVipNotice;
    this.atvName = atvName;
    this.atvTips = atvTips;
    this.layoutTop = layoutTop;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, and breaking out leaves that value for the error
    // path. Only the first missing view in declaration order is reported.
    missingId: {
      id = R.id.aiv_havor;
      AppCompatImageView aivHavor = rootView.findViewById(id);
      if (aivHavor == null) {
        break missingId;
      }

      id = R.id.aiv_more;
      AppCompatImageView aivMore = rootView.findViewById(id);
      if (aivMore == null) {
        break missingId;
      }

      id = R.id.aiv_open_vip_notice;
      AppCompatImageView aivOpenVipNotice = rootView.findViewById(id);
      if (aivOpenVipNotice == null) {
        break missingId;
      }

      id = R.id.atv_name;
      AppCompatTextView atvName = rootView.findViewById(id);
      if (atvName == null) {
        break missingId;
      }

      id = R.id.atv_tips;
      AppCompatTextView atvTips = rootView.findViewById(id);
      if (atvTips == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. Casting the root requires it to be a
      // ConstraintLayout.
      return new FragMineBinding((ConstraintLayout) rootView, aivHavor, aivMore, aivOpenVipNotice,
          atvName, atvTips, layoutTop, rcv);
    }
    // For example, a layout without atv_tips produces a message ending with the full resource name
    // of R.id.atv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
