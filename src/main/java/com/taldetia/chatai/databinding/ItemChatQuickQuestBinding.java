/*
 * Holds direct references to the views of the item_chat_quick_quest layout: its ConstraintLayout
 * root, one image view, two text views and a RecyclerView. Both inflate overloads end in bind,
 * which can also be called on a tree inflated elsewhere. bind looks each child up once, so callers
 * read the public fields instead of searching the tree again.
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

public final class ItemChatQuickQuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivTitle;

  @NonNull
  public final AppCompatTextView atvDesc;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final RecyclerView rcv;

  private ItemChatQuickQuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivTitle, @NonNull AppCompatTextView atvDesc,
      @NonNull AppCompatTextView atvTitle, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.aivTitle = aivTitle;
    this.atvDesc = atvDesc;
    this.atvTitle = atvTitle;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuickQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuickQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent over with attachToRoot false lets the inflater size the root with parent's
    // layout params without attaching it; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_chat_quick_quest, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuickQuestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent child, checked in
    // field order.
    missingId: {
      id = R.id.aiv_title;
      AppCompatImageView aivTitle = rootView.findViewById(id);
      if (aivTitle == null) {
        break missingId;
      }

      id = R.id.atv_desc;
      AppCompatTextView atvDesc = rootView.findViewById(id);
      if (atvDesc == null) {
        break missingId;
      }

      id = R.id.atv_title;
      AppCompatTextView atvTitle = rootView.findViewById(id);
      if (atvTitle == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ItemChatQuickQuestBinding((ConstraintLayout) rootView, aivTitle, atvDesc,
          atvTitle, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
