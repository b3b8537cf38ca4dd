/*
 * Inflates the activity_ke_fu layout, or binds a given view, and holds its four required children
 * beside the ConstraintLayout root. Both inflate overloads feed the root into bind. bind looks up
 * each ID in a fixed order and either builds the instance or throws for the first one it cannot
 * find.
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

public final class ActivityKeFuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivTitleLeft;

  @NonNull
  public final AppCompatTextView atvCenter;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rcv;

  private ActivityKeFuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivTitleLeft, @NonNull AppCompatTextView atvCenter,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.aivTitleLeft = aivTitleLeft;
    this.atvCenter = atvCenter;
    this.layoutTitle = layoutTitle;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root itself. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_ke_fu, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers must pass
    // a parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeFuBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.aiv_title_left;
      AppCompatImageView aivTitleLeft = rootView.findViewById(id);
      if (aivTitleLeft == null) {
        break missingId;
      }

      id = R.id.atv_center;
      AppCompatTextView atvCenter = rootView.findViewById(id);
      if (atvCenter == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // Reached only if all four views were found. The bound root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ActivityKeFuBinding((ConstraintLayout) rootView, aivTitleLeft, atvCenter,
          layoutTitle, rcv);
    }
    // Converts the integer ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
