/*
 * Binds the item_template_detail_tag_list layout to a ConstraintLayout root, the text view
 * atvTagName and a TagFlowLayout held as flowlayout. inflate builds the tree and calls bind, which
 * resolves both children in order and throws, naming the first id it cannot find.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemTemplateDetailTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvTagName;

  /**
   * TagFlowLayout is imported from com.zhy.view.flowlayout; bind requires the view with id
   * flowlayout to be that class, or the assignment there fails with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flowlayout;

  private ItemTemplateDetailTagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvTagName, @NonNull TagFlowLayout flowlayout) {
    this.rootView = rootView;
    this.atvTagName = atvTagName;
    this.flowlayout = flowlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateDetailTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateDetailTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, with parent used only for layout params;
    // attachment, if requested, is a separate addView.
    View root = inflater.inflate(R.layout.item_template_detail_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateDetailTagListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.atv_tag_name;
      AppCompatTextView atvTagName = rootView.findViewById(id);
      if (atvTagName == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = rootView.findViewById(id);
      if (flowlayout == null) {
        break missingId;
      }

      // Built only when both lookups succeeded; the root cast still throws if the inflated root is
      // not a ConstraintLayout.
      return new ItemTemplateDetailTagListBinding((ConstraintLayout) rootView, atvTagName,
          flowlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
