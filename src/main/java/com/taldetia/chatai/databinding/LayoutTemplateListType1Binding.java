/*
 * Binds the layout_template_list_type1 layout: a title image, a title text, a RecyclerView and a
 * view_split view under a ConstraintLayout root. inflate builds the tree and calls bind, which
 * finds the four ids in order. It constructs the binding only if none is null, and otherwise
 * throws a NullPointerException naming the first missing id's resource.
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

public final class LayoutTemplateListType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivTitle;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final View viewSplit;

  private LayoutTemplateListType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivTitle, @NonNull AppCompatTextView atvTitle,
      @NonNull RecyclerView rcv, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.aivTitle = aivTitle;
    this.atvTitle = atvTitle;
    this.rcv = rcv;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateListType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root rather than parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.layout_template_list_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateListType1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If aiv_title and atv_title are found but rcv is not, id holds R.id.rcv when the block is
      // left, and view_split is never searched.
      id = R.id.aiv_title;
      AppCompatImageView aivTitle = rootView.findViewById(id);
      if (aivTitle == null) {
        break missingId;
      }

      id = R.id.atv_title;
      AppCompatTextView atvTitle = rootView.findViewById(id);
      if (atvTitle == null) {
        break missingId;
      }

      id = R.id.rcv;
      // A view with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, not through the missing-view break.
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new LayoutTemplateListType1Binding((ConstraintLayout) rootView, aivTitle, atvTitle,
          rcv, viewSplit);
    }
    // Only the failing id reaches this line, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
