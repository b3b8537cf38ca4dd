/*
 * Binds the layout_template_detail_top layout: twelve child views under a ConstraintLayout root
 * become final public fields. Among them are a text field, etQuestion, two nested
 * ConstraintLayouts and the LinearLayoutCompat llParams. Either inflate overload builds the tree
 * and passes its root to bind. bind looks the ids up one after another and either returns a
 * binding holding all twelve or throws a NullPointerException naming the first id not found under
 * the root. Because bind accepts any view, it also works for a tree created elsewhere, provided
 * every id exists there.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class LayoutTemplateDetailTopBinding implements ViewBinding {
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

  /**
   * A LinearLayoutCompat container, so children can be added to or read from it at runtime.
   */
  @NonNull
  public final LinearLayoutCompat llParams;

  @NonNull
  public final View viewSplit;

  @NonNull
  public final View viewSplit1;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private LayoutTemplateDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivTouxiang, @NonNull AppCompatTextView atvClearEt,
      @NonNull AppCompatTextView atvCount, @NonNull AppCompatTextView atvQuestTips,
      @NonNull AppCompatTextView atvSplit, @NonNull AppCompatTextView atvSubmit,
      @NonNull AppCompatEditText etQuestion, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutQuestion, @NonNull LinearLayoutCompat llParams,
      @NonNull View viewSplit, @NonNull View viewSplit1) {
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
    this.llParams = llParams;
    this.viewSplit = viewSplit;
    this.viewSplit1 = viewSplit1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to resolve its layout params against and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root instead of parent. The parent
    // argument still gives the root its layout params.
    View root = inflater.inflate(R.layout.layout_template_detail_top, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateDetailTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run top to bottom and each one depends on all earlier ones succeeding. If
      // aiv_touxiang is found but atv_clear_et is missing, the break happens with id equal to
      // R.id.atv_clear_et, and the remaining ten ids are never searched.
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
      // The declared type drives the cast inside findViewById, so a view with this id that is not
      // an AppCompatEditText causes a ClassCastException, not the missing-view path.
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

      id = R.id.ll_params;
      // Unlike the other containers here, this id must resolve to a LinearLayoutCompat, or the
      // assignment throws ClassCastException.
      LinearLayoutCompat llParams = rootView.findViewById(id);
      if (llParams == null) {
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

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new LayoutTemplateDetailTopBinding((ConstraintLayout) rootView, aivTouxiang,
          atvClearEt, atvCount, atvQuestTips, atvSplit, atvSubmit, etQuestion, layoutContent,
          layoutQuestion, llParams, viewSplit, viewSplit1);
    }
    // The numeric id is resolved to its full resource name so the exception names the first view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
