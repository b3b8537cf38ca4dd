/*
 * Binds the item_pic_and_font_line_template layout to its ConstraintLayout root, an image view
 * aivTitle and a text view atvContent. Inflation goes through inflate, which calls bind. bind
 * checks that both children exist before constructing the binding; otherwise it throws a
 * NullPointerException naming the absent one.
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

public final class ItemPicAndFontLineTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivTitle;

  @NonNull
  public final AppCompatTextView atvContent;

  /**
   * Private, so a binding is obtained only through bind, which checks that neither child is null
   * before calling it.
   */
  private ItemPicAndFontLineTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivTitle, @NonNull AppCompatTextView atvContent) {
    this.rootView = rootView;
    this.aivTitle = aivTitle;
    this.atvContent = atvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicAndFontLineTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicAndFontLineTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it; the attachToParent branch
    // below attaches explicitly.
    View root = inflater.inflate(R.layout.item_pic_and_font_line_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicAndFontLineTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.aiv_title;
      AppCompatImageView aivTitle = rootView.findViewById(id);
      if (aivTitle == null) {
        break missingId;
      }

      id = R.id.atv_content;
      AppCompatTextView atvContent = rootView.findViewById(id);
      if (atvContent == null) {
        break missingId;
      }

      return new ItemPicAndFontLineTemplateBinding((ConstraintLayout) rootView, aivTitle,
          atvContent);
    }
    // Reached only by a break, so id here always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
