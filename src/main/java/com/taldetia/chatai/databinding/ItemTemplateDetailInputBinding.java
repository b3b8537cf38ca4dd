/*
 * Binds the item_template_detail_input layout, giving typed access to its ConstraintLayout root,
 * the text view atvTagName and the editable text field etContent. Both inflate overloads finish in
 * bind. bind looks up the two children in that order and returns a binding with both set, or
 * throws.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class ItemTemplateDetailInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvTagName;

  /**
   * Typed AppCompatEditText, so the view with id et_content must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etContent;

  private ItemTemplateDetailInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvTagName, @NonNull AppCompatEditText etContent) {
    this.rootView = rootView;
    this.atvTagName = atvTagName;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateDetailInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment, so the returned root is detached and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateDetailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_detail_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateDetailInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.atv_tag_name;
      AppCompatTextView atvTagName = rootView.findViewById(id);
      if (atvTagName == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      return new ItemTemplateDetailInputBinding((ConstraintLayout) rootView, atvTagName,
          etContent);
    }
    // For instance, if atv_tag_name is present but et_content is not, id is R.id.et_content here
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
