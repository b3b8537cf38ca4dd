/*
 * Binds the layout_quick_question_list layout, exposing nine child views under a ConstraintLayout
 * root as final public fields. Three of these are QuickQuestView instances, qqv1 to qqv3, each
 * found by its own id. inflate creates the tree and delegates to bind. bind checks each id in turn
 * and either builds the binding with every reference or throws a NullPointerException naming the
 * first id it could not find.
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
import com.taldetia.chatai.view.QuickQuestView;

public final class LayoutQuickQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivRob;

  @NonNull
  public final AppCompatImageView aivVip;

  @NonNull
  public final AppCompatTextView atvCount;

  @NonNull
  public final AppCompatTextView atvLoadMoreQuickQuestion;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final QuickQuestView qqv1;

  @NonNull
  public final QuickQuestView qqv2;

  @NonNull
  public final QuickQuestView qqv3;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Private, so bind's checks are the only way an instance gets its views.
   */
  private LayoutQuickQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivRob, @NonNull AppCompatImageView aivVip,
      @NonNull AppCompatTextView atvCount, @NonNull AppCompatTextView atvLoadMoreQuickQuestion,
      @NonNull AppCompatTextView atvTitle, @NonNull QuickQuestView qqv1,
      @NonNull QuickQuestView qqv2, @NonNull QuickQuestView qqv3,
      @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.aivRob = aivRob;
    this.aivVip = aivVip;
    this.atvCount = atvCount;
    this.atvLoadMoreQuickQuestion = atvLoadMoreQuickQuestion;
    this.atvTitle = atvTitle;
    this.qqv1 = qqv1;
    this.qqv2 = qqv2;
    this.qqv3 = qqv3;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind must
    // receive. Adding to parent follows only on request.
    View root = inflater.inflate(R.layout.layout_quick_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickQuestionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order matters for the error. With aiv_rob present but aiv_vip absent, the second check
      // breaks out while id equals R.id.aiv_vip, and the lookups from atv_count onward never run.
      id = R.id.aiv_rob;
      AppCompatImageView aivRob = rootView.findViewById(id);
      if (aivRob == null) {
        break missingId;
      }

      id = R.id.aiv_vip;
      AppCompatImageView aivVip = rootView.findViewById(id);
      if (aivVip == null) {
        break missingId;
      }

      id = R.id.atv_count;
      AppCompatTextView atvCount = rootView.findViewById(id);
      if (atvCount == null) {
        break missingId;
      }

      id = R.id.atv_load_more_quick_question;
      AppCompatTextView atvLoadMoreQuickQuestion = rootView.findViewById(id);
      if (atvLoadMoreQuickQuestion == null) {
        break missingId;
      }

      id = R.id.atv_title;
      AppCompatTextView atvTitle = rootView.findViewById(id);
      if (atvTitle == null) {
        break missingId;
      }

      id = R.id.qqv_1;
      // The assignment casts the found view to QuickQuestView, so an id that resolves to another
      // class raises ClassCastException instead of the missing-view error.
      QuickQuestView qqv1 = rootView.findViewById(id);
      if (qqv1 == null) {
        break missingId;
      }

      id = R.id.qqv_2;
      QuickQuestView qqv2 = rootView.findViewById(id);
      if (qqv2 == null) {
        break missingId;
      }

      id = R.id.qqv_3;
      QuickQuestView qqv3 = rootView.findViewById(id);
      if (qqv3 == null) {
        break missingId;
      }

      id = R.id.view_top;
      ConstraintLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws.
      return new LayoutQuickQuestionListBinding((ConstraintLayout) rootView, aivRob, aivVip,
          atvCount, atvLoadMoreQuickQuestion, atvTitle, qqv1, qqv2, qqv3, viewTop);
    }
    // id still holds the last id tried, which is the one that failed. Its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
