/*
 * Binds the item_mine_grid layout to a ConstraintLayout root, an image view aivTop and a text view
 * atvContent. bind may be called directly on an existing view or through inflate; either way each
 * field is non-null once a binding is returned.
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
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class ItemMineGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivTop;

  @NonNull
  public final AppCompatTextView atvContent;

  private ItemMineGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivTop, @NonNull AppCompatTextView atvContent) {
    this.rootView = rootView;
    this.aivTop = aivTop;
    this.atvContent = atvContent;
  }

  /**
   * Returns the same view that was passed to bind, now typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root here; when attachToParent is true, addView below
    // appends the root as parent's last child.
    View root = inflater.inflate(R.layout.item_mine_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.aiv_top;
      AppCompatImageView aivTop = rootView.findViewById(id);
      if (aivTop == null) {
        break missingId;
      }

      id = R.id.atv_content;
      AppCompatTextView atvContent = rootView.findViewById(id);
      if (atvContent == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root of any class other than ConstraintLayout
      // fails the cast here.
      return new ItemMineGridBinding((ConstraintLayout) rootView, aivTop, atvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
