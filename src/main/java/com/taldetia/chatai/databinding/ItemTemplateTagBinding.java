/*
 * Wraps the item_template_tag layout, whose root view is itself the only text view, so atvContent
 * and the root are the same object. Both inflate overloads build the view and end in bind, and
 * bind can also wrap a view inflated some other way.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class ItemTemplateTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView atvContent;

  private ItemTemplateTagBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView atvContent) {
    this.rootView = rootView;
    this.atvContent = atvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to apply to, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not parent, is returned for bind; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_template_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not an AppCompatTextView.
    AppCompatTextView atvContent = (AppCompatTextView) rootView;

    return new ItemTemplateTagBinding((AppCompatTextView) rootView, atvContent);
  }
}
