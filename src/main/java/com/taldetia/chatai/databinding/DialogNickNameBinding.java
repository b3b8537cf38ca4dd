/*
 * Binds the dialog_nick_name layout, a RelativeLayout root holding the et_nick_name EditText and
 * the tv_cancel and tv_commit TextViews. inflate creates the views and passes the root to bind,
 * which resolves the three children and fails on the first absent one.
 */
package com.taldetia.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldetia.chatai.R;

public final class DialogNickNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  private DialogNickNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNickName,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is a separate step so that bind gets the
    // inflated root, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNickNameBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that failed, skips the constructor and falls through to the
    // error path below.
    missingId: {
      id = R.id.et_nick_name;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      return new DialogNickNameBinding((RelativeLayout) rootView, etNickName, tvCancel, tvCommit);
    }
    // getResourceName yields the ID's full resource name for the exception text. For example, if
    // tv_cancel is absent, the message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
