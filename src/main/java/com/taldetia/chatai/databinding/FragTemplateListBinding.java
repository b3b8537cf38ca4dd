/*
 * Gives typed access to the frag_template_list layout, whose root is a NestedScrollView. Besides
 * the aiv_title and atv_title views and the rcv_top RecyclerView, it holds three
 * LayoutTemplateListType1Binding objects for the layout_font, layout_music and layout_other views.
 * inflate builds the tree and passes it to bind, which finds each child by ID. For the three
 * sub-layouts, bind passes the found view to that class's bind before building this binding.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class FragTemplateListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView aivTitle;

  @NonNull
  public final AppCompatTextView atvTitle;

  /**
   * This field is a binding over the layout_font subtree rather than a view; layoutMusic and
   * layoutOther follow the same pattern.
   */
  @NonNull
  public final LayoutTemplateListType1Binding layoutFont;

  @NonNull
  public final LayoutTemplateListType1Binding layoutMusic;

  @NonNull
  public final LayoutTemplateListType1Binding layoutOther;

  @NonNull
  public final RecyclerView rcvTop;

  private FragTemplateListBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView aivTitle, @NonNull AppCompatTextView atvTitle,
      @NonNull LayoutTemplateListType1Binding layoutFont,
      @NonNull LayoutTemplateListType1Binding layoutMusic,
      @NonNull LayoutTemplateListType1Binding layoutOther, @NonNull RecyclerView rcvTop) {
    this.rootView = rootView;
    this.aivTitle = aivTitle;
    this.atvTitle = atvTitle;
    this.layoutFont = layoutFont;
    this.layoutMusic = layoutMusic;
    this.layoutOther = layoutOther;
    this.rcvTop = rcvTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done below. attachToParent true with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.frag_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTemplateListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break reports the view that was not found. The checks
    // stop at the first failure.
    missingId: {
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

      id = R.id.layout_font;
      // The view is looked up as a plain View because the field stores a sub-binding. A missing
      // layout_font is reported through id before the nested bind is called.
      View layoutFont = rootView.findViewById(id);
      if (layoutFont == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so binding_layoutFont covers only
      // that subtree.
      LayoutTemplateListType1Binding binding_layoutFont = LayoutTemplateListType1Binding.bind(layoutFont);

      id = R.id.layout_music;
      View layoutMusic = rootView.findViewById(id);
      if (layoutMusic == null) {
        break missingId;
      }
      LayoutTemplateListType1Binding binding_layoutMusic = LayoutTemplateListType1Binding.bind(layoutMusic);

      id = R.id.layout_other;
      View layoutOther = rootView.findViewById(id);
      if (layoutOther == null) {
        break missingId;
      }
      LayoutTemplateListType1Binding binding_layoutOther = LayoutTemplateListType1Binding.bind(layoutOther);

      id = R.id.rcv_top;
      RecyclerView rcvTop = rootView.findViewById(id);
      if (rcvTop == null) {
        break missingId;
      }

      // This runs only once all six lookups and the three nested binds have completed. The root
      // cast requires a NestedScrollView.
      return new FragTemplateListBinding((NestedScrollView) rootView, aivTitle, atvTitle,
          binding_layoutFont, binding_layoutMusic, binding_layoutOther, rcvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
