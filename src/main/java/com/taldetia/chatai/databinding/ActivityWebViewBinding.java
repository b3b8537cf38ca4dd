/*
 * Inflates the activity_web_view layout, or binds an existing view, and exposes four required
 * children, including a FrameLayout container, beside the ConstraintLayout root. Both inflate
 * overloads hand the root to bind. bind looks up each ID in turn and either returns a fully
 * populated instance or throws with the first missing ID's name.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivTitleLeft;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final FrameLayout flWebFragmentContainer;

  @NonNull
  public final ConstraintLayout layoutTitle;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivTitleLeft, @NonNull AppCompatTextView atvTitle,
      @NonNull FrameLayout flWebFragmentContainer, @NonNull ConstraintLayout layoutTitle) {
    this.rootView = rootView;
    this.aivTitleLeft = aivTitleLeft;
    this.atvTitle = atvTitle;
    this.flWebFragmentContainer = flWebFragmentContainer;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. The parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // This path requires a non-null parent, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the view that came back null.
    int id;
    missingId: {
      id = R.id.aiv_title_left;
      AppCompatImageView aivTitleLeft = rootView.findViewById(id);
      if (aivTitleLeft == null) {
        break missingId;
      }

      id = R.id.atv_title;
      AppCompatTextView atvTitle = rootView.findViewById(id);
      if (atvTitle == null) {
        break missingId;
      }

      id = R.id.fl_web_fragment_container;
      FrameLayout flWebFragmentContainer = rootView.findViewById(id);
      if (flWebFragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist. Casting the root throws ClassCastException if it
      // is not a ConstraintLayout.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, aivTitleLeft, atvTitle,
          flWebFragmentContainer, layoutTitle);
    }
    // Converts the ID to its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
