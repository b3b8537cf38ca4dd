/*
 * Gives typed access to the act_splash layout. Both inflate overloads build the view tree and then
 * hand its root to bind. bind finds the one required child, atvTime, and wraps it together with
 * the root. bind is the only place where a missing view is detected, so every path that creates
 * this binding either gets a complete object or an exception.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

/**
 * Root is a ConstraintLayout holding the countdown text that SplashAct updates.
 */
public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvTime;

  private ActSplashBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView atvTime) {
    this.rootView = rootView;
    this.atvTime = atvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false even when attaching is asked for. The parent
    // is still passed so the root gets layout params from it, and addView below does the
    // attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the single error path, with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.atv_time;
      AppCompatTextView atvTime = rootView.findViewById(id);
      if (atvTime == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a ConstraintLayout. Any other root passed to
      // bind throws ClassCastException.
      return new ActSplashBinding((ConstraintLayout) rootView, atvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
