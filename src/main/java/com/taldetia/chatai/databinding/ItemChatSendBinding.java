/*
 * Gives typed access to the item_chat_send layout's ConstraintLayout root, its aivHavor image view
 * and its atvContent text view. The inflate overloads create the tree and hand it to bind, which
 * either returns the binding with both children set or throws.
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

public final class ItemChatSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivHavor;

  @NonNull
  public final AppCompatTextView atvContent;

  private ItemChatSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivHavor, @NonNull AppCompatTextView atvContent) {
    this.rootView = rootView;
    this.aivHavor = aivHavor;
    this.atvContent = atvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToRoot stays false so the root is
    // attached at most once, by the branch below.
    View root = inflater.inflate(R.layout.item_chat_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two required children there are three outcomes: both are found and the binding is
    // built; aiv_havor is absent, so id still holds it; or atv_content is absent after aiv_havor
    // was found.
    missingId: {
      id = R.id.aiv_havor;
      AppCompatImageView aivHavor = rootView.findViewById(id);
      if (aivHavor == null) {
        break missingId;
      }

      id = R.id.atv_content;
      AppCompatTextView atvContent = rootView.findViewById(id);
      if (atvContent == null) {
        break missingId;
      }

      return new ItemChatSendBinding((ConstraintLayout) rootView, aivHavor, atvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
