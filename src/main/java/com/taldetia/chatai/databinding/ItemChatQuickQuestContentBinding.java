/*
 * Binds the item_chat_quick_quest_content layout to typed fields: a ConstraintLayout root, an
 * image view, a text view and a plain View held as viewSplit. The one-argument inflate forwards
 * with no parent, and the three-argument one inflates and optionally attaches. Both pass the
 * result to bind, which resolves every field or throws.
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

public final class ItemChatQuickQuestContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivTitle;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final View viewSplit;

  private ItemChatQuickQuestContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivTitle, @NonNull AppCompatTextView atvTitle,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.aivTitle = aivTitle;
    this.atvTitle = atvTitle;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuickQuestContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params, so layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuickQuestContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_quick_quest_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuickQuestContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If view_split is the only absent child, the first two lookups succeed, id ends as
    // R.id.view_split, and the message carries that resource's full name.
    missingId: {
      id = R.id.aiv_title;
      AppCompatImageView aivTitle = rootView.findViewById(id);
      if (aivTitle == null) {
        break missingId;
      }

      id = R.id.atv_title;
      AppCompatTextView atvTitle = rootView.findViewById(id);
      if (atvTitle == null) {
        break missingId;
      }

      // viewSplit is typed as View, so any view class with this id satisfies the lookup.
      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      return new ItemChatQuickQuestContentBinding((ConstraintLayout) rootView, aivTitle, atvTitle,
          viewSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
