/*
 * Inflates the activity_main layout, or binds an existing view, and exposes five required children
 * next to the ConstraintLayout root. Three of them are image views, along with a FrameLayout and a
 * nested ConstraintLayout. All creation goes through bind. bind looks up each ID in order and
 * builds the instance only when every view exists; otherwise it throws and names the first missing
 * ID.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivChatAi;

  @NonNull
  public final AppCompatImageView aivMine;

  /**
   * Held as an AppCompatImageView. The lookup in bind casts to that type, so a different widget
   * class under this ID throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView atvTemplateChat;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final ConstraintLayout layoutBottom;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivChatAi, @NonNull AppCompatImageView aivMine,
      @NonNull AppCompatImageView atvTemplateChat, @NonNull FrameLayout flTabContainer,
      @NonNull ConstraintLayout layoutBottom) {
    this.rootView = rootView;
    this.aivChatAi = aivChatAi;
    this.aivMine = aivMine;
    this.atvTemplateChat = atvTemplateChat;
    this.flTabContainer = flTabContainer;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated alone, with no parent layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. The optional
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Manual attach. The parent must be non-null on this path, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when a check breaks out it still holds the ID that was not
    // found.
    int id;
    // Labeled block: a null from any lookup jumps past the return to the throw below.
    missingId: {
      id = R.id.aiv_chat_ai;
      AppCompatImageView aivChatAi = rootView.findViewById(id);
      if (aivChatAi == null) {
        break missingId;
      }

      id = R.id.aiv_mine;
      AppCompatImageView aivMine = rootView.findViewById(id);
      if (aivMine == null) {
        break missingId;
      }

      id = R.id.atv_template_chat;
      AppCompatImageView atvTemplateChat = rootView.findViewById(id);
      if (atvTemplateChat == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = rootView.findViewById(id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root cast fails with ClassCastException
      // unless the view is a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, aivChatAi, aivMine,
          atvTemplateChat, flTabContainer, layoutBottom);
    }
    // Resolves the missing ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
