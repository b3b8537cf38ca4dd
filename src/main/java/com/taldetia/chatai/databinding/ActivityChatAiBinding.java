/*
 * Inflates the activity_chat_ai layout, or binds an existing view, and exposes its nine required
 * children as final fields beside the ConstraintLayout root. These include an edit text, a
 * RecyclerView and a plain View. Both inflate overloads end in bind. bind checks each ID in turn
 * and throws on the first absent one, so it never returns a partly filled object.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class ActivityChatAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText aetContent;

  @NonNull
  public final AppCompatImageView aivCenter;

  @NonNull
  public final AppCompatImageView aivSend;

  @NonNull
  public final AppCompatImageView aivTitleLeft;

  @NonNull
  public final AppCompatTextView atvRight;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rcvChat;

  /**
   * Typed as plain View, so any widget class found under view_hold is accepted without a narrower
   * type check.
   */
  @NonNull
  public final View viewHold;

  /**
   * Private, so instances come only from bind, and every field is non-null by the time it runs.
   */
  private ActivityChatAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText aetContent, @NonNull AppCompatImageView aivCenter,
      @NonNull AppCompatImageView aivSend, @NonNull AppCompatImageView aivTitleLeft,
      @NonNull AppCompatTextView atvRight, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView rcvChat,
      @NonNull View viewHold) {
    this.rootView = rootView;
    this.aetContent = aetContent;
    this.aivCenter = aivCenter;
    this.aivSend = aivSend;
    this.aivTitleLeft = aivTitleLeft;
    this.atvRight = atvRight;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.rcvChat = rcvChat;
    this.viewHold = viewHold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The root's layout_* attributes get no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, which bind needs in
    // order to search from it.
    View root = inflater.inflate(R.layout.activity_chat_ai, parent, false);
    // Attaches only on request. This path needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatAiBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress. This lets the code after the labeled block report
    // exactly which one failed.
    int id;
    // Every null check breaks out of this block to the throw below. A lookup that finds a view of
    // the wrong class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.aet_content;
      AppCompatEditText aetContent = rootView.findViewById(id);
      if (aetContent == null) {
        break missingId;
      }

      id = R.id.aiv_center;
      AppCompatImageView aivCenter = rootView.findViewById(id);
      if (aivCenter == null) {
        break missingId;
      }

      id = R.id.aiv_send;
      AppCompatImageView aivSend = rootView.findViewById(id);
      if (aivSend == null) {
        break missingId;
      }

      id = R.id.aiv_title_left;
      AppCompatImageView aivTitleLeft = rootView.findViewById(id);
      if (aivTitleLeft == null) {
        break missingId;
      }

      id = R.id.atv_right;
      AppCompatTextView atvRight = rootView.findViewById(id);
      if (atvRight == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rcv_chat;
      RecyclerView rcvChat = rootView.findViewById(id);
      if (rcvChat == null) {
        break missingId;
      }

      id = R.id.view_hold;
      View viewHold = rootView.findViewById(id);
      if (viewHold == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views. The root cast throws ClassCastException
      // if the bound view is not a ConstraintLayout.
      return new ActivityChatAiBinding((ConstraintLayout) rootView, aetContent, aivCenter, aivSend,
          aivTitleLeft, atvRight, layoutBottom, layoutTitle, rcvChat, viewHold);
    }
    // Resolves the failing ID to its resource name for the exception message. For example, a
    // layout without rcv_chat reports that entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
