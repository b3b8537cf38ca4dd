/*
 * Gives typed access to the dailog_private_protrol layout: a ConstraintLayout root with the
 * acb_contact CheckBox, the ll_protrol LinearLayoutCompat and five AppCompatTextViews. inflate
 * builds the tree and always delegates to bind. bind finds each child by ID in a fixed order and
 * either returns a binding holding all of them or throws, naming the first ID not found. The
 * public fields are final and are set to found views once construction succeeds.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class DailogPrivateProtrolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox acbContact;

  @NonNull
  public final LinearLayoutCompat llProtrol;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDisagree;

  @NonNull
  public final AppCompatTextView tvProtrol;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DailogPrivateProtrolBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox acbContact, @NonNull LinearLayoutCompat llProtrol,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDisagree, @NonNull AppCompatTextView tvProtrol,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.acbContact = acbContact;
    this.llProtrol = llProtrol;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvProtrol = tvProtrol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPrivateProtrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPrivateProtrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while the
    // returned root stays the inflated view. If attachToParent is true and parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.dailog_private_protrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPrivateProtrolBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so any break out of this block carries the ID that
    // failed. The lookup order is acb_contact, ll_protrol, tv_agree, tv_content, tv_disagree,
    // tv_protrol, tv_title, and it decides which ID is reported when several are absent.
    missingId: {
      id = R.id.acb_contact;
      CheckBox acbContact = rootView.findViewById(id);
      if (acbContact == null) {
        break missingId;
      }

      id = R.id.ll_protrol;
      LinearLayoutCompat llProtrol = rootView.findViewById(id);
      if (llProtrol == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      AppCompatTextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_protrol;
      AppCompatTextView tvProtrol = rootView.findViewById(id);
      if (tvProtrol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found. The root is cast to ConstraintLayout, so a root of another
      // type throws ClassCastException here.
      return new DailogPrivateProtrolBinding((ConstraintLayout) rootView, acbContact, llProtrol,
          tvAgree, tvContent, tvDisagree, tvProtrol, tvTitle);
    }
    // Example: if tv_agree is missing, id still equals R.id.tv_agree, and the message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
