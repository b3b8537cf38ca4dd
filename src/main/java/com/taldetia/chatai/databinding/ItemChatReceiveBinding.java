/*
 * Binds the item_chat_receive layout, exposing a ConstraintLayout root and nine child views: an
 * image view, three text views, two FrameLayouts, a nested ConstraintLayout named flOperate, and
 * two plain Views. inflate produces the tree and passes it to bind. bind resolves all nine
 * children in field order and either builds the binding or throws, naming the first id it could
 * not find. Nothing is cached across calls, so each bind call searches the tree again.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class ItemChatReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivHavor;

  @NonNull
  public final AppCompatTextView atvContent;

  @NonNull
  public final AppCompatTextView atvCopy;

  @NonNull
  public final AppCompatTextView atvDelete;

  @NonNull
  public final FrameLayout flCopy;

  @NonNull
  public final FrameLayout flDelete;

  /**
   * Typed as ConstraintLayout, so the view with id fl_operate must be one; a view of another class
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout flOperate;

  @NonNull
  public final View viewSplit;

  @NonNull
  public final View viewVSplit;

  private ItemChatReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivHavor, @NonNull AppCompatTextView atvContent,
      @NonNull AppCompatTextView atvCopy, @NonNull AppCompatTextView atvDelete,
      @NonNull FrameLayout flCopy, @NonNull FrameLayout flDelete,
      @NonNull ConstraintLayout flOperate, @NonNull View viewSplit, @NonNull View viewVSplit) {
    this.rootView = rootView;
    this.aivHavor = aivHavor;
    this.atvContent = atvContent;
    this.atvCopy = atvCopy;
    this.atvDelete = atvDelete;
    this.flCopy = flCopy;
    this.flDelete = flDelete;
    this.flOperate = flOperate;
    this.viewSplit = viewSplit;
    this.viewVSplit = viewVSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, after the
   * inflation has already run.
   */
  @NonNull
  public static ItemChatReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in order. With, say, fl_copy absent, the first four succeed, id holds
    // R.id.fl_copy at the break, and the later four are never tried.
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

      id = R.id.atv_copy;
      AppCompatTextView atvCopy = rootView.findViewById(id);
      if (atvCopy == null) {
        break missingId;
      }

      id = R.id.atv_delete;
      AppCompatTextView atvDelete = rootView.findViewById(id);
      if (atvDelete == null) {
        break missingId;
      }

      id = R.id.fl_copy;
      FrameLayout flCopy = rootView.findViewById(id);
      if (flCopy == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_operate;
      ConstraintLayout flOperate = rootView.findViewById(id);
      if (flOperate == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      id = R.id.view_v_split;
      View viewVSplit = rootView.findViewById(id);
      if (viewVSplit == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the root is cast, so a root
      // that is not a ConstraintLayout throws here.
      return new ItemChatReceiveBinding((ConstraintLayout) rootView, aivHavor, atvContent, atvCopy,
          atvDelete, flCopy, flDelete, flOperate, viewSplit, viewVSplit);
    }
    // The message joins a fixed prefix with the resource's full name, which getResourceName
    // returns in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
