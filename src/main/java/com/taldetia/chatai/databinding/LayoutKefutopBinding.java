/*
 * Holds typed references to the eleven child views of the layout_kefutop layout plus its
 * ConstraintLayout root, so callers read fields instead of repeating lookups. Either inflate
 * overload builds the tree and hands its root to bind. bind looks up every id in a fixed order and
 * constructs the binding only when all are found. A missing view stops the lookups at once and
 * surfaces as a NullPointerException naming that id's resource. All fields are final and set once,
 * so they keep pointing at the views found when bind ran.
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
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class LayoutKefutopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivTouxiang;

  @NonNull
  public final AppCompatTextView atvClearEt;

  @NonNull
  public final AppCompatTextView atvCount;

  @NonNull
  public final AppCompatTextView atvQuestTips;

  @NonNull
  public final AppCompatTextView atvSplit;

  @NonNull
  public final AppCompatTextView atvSubmit;

  @NonNull
  public final AppCompatEditText etQuestion;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutQuestion;

  @NonNull
  public final View viewSplit;

  @NonNull
  public final View viewSplit1;

  private LayoutKefutopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivTouxiang, @NonNull AppCompatTextView atvClearEt,
      @NonNull AppCompatTextView atvCount, @NonNull AppCompatTextView atvQuestTips,
      @NonNull AppCompatTextView atvSplit, @NonNull AppCompatTextView atvSubmit,
      @NonNull AppCompatEditText etQuestion, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutQuestion, @NonNull View viewSplit,
      @NonNull View viewSplit1) {
    this.rootView = rootView;
    this.aivTouxiang = aivTouxiang;
    this.atvClearEt = atvClearEt;
    this.atvCount = atvCount;
    this.atvQuestTips = atvQuestTips;
    this.atvSplit = atvSplit;
    this.atvSubmit = atvSubmit;
    this.etQuestion = etQuestion;
    this.layoutContent = layoutContent;
    this.layoutQuestion = layoutQuestion;
    this.viewSplit = viewSplit;
    this.viewSplit1 = viewSplit1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKefutopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes have no container to apply to, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKefutopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make inflate return parent instead of
    // the layout's root. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.layout_kefutop, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKefutopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup is reached only if all earlier ones succeeded, so the error names the first
      // missing view. For example, if both atv_count and et_question are absent, id still holds
      // R.id.atv_count at the break.
      id = R.id.aiv_touxiang;
      AppCompatImageView aivTouxiang = rootView.findViewById(id);
      if (aivTouxiang == null) {
        break missingId;
      }

      id = R.id.atv_clear_et;
      AppCompatTextView atvClearEt = rootView.findViewById(id);
      if (atvClearEt == null) {
        break missingId;
      }

      id = R.id.atv_count;
      AppCompatTextView atvCount = rootView.findViewById(id);
      if (atvCount == null) {
        break missingId;
      }

      id = R.id.atv_quest_tips;
      AppCompatTextView atvQuestTips = rootView.findViewById(id);
      if (atvQuestTips == null) {
        break missingId;
      }

      id = R.id.atv_split;
      AppCompatTextView atvSplit = rootView.findViewById(id);
      if (atvSplit == null) {
        break missingId;
      }

      id = R.id.atv_submit;
      AppCompatTextView atvSubmit = rootView.findViewById(id);
      if (atvSubmit == null) {
        break missingId;
      }

      id = R.id.et_question;
      // findViewById infers its return type from this assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      AppCompatEditText etQuestion = rootView.findViewById(id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_question;
      ConstraintLayout layoutQuestion = rootView.findViewById(id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      id = R.id.view_split1;
      View viewSplit1 = rootView.findViewById(id);
      if (viewSplit1 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new LayoutKefutopBinding((ConstraintLayout) rootView, aivTouxiang, atvClearEt,
          atvCount, atvQuestTips, atvSplit, atvSubmit, etQuestion, layoutContent, layoutQuestion,
          viewSplit, viewSplit1);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
