/*
 * Gives typed access to the lele_dialog_base1_phone layout, whose required views have the same ids
 * and types as in lele_dialog_base1: a RelativeLayout root with btnBlue, dialog1Protect1,
 * dialogMsg and dialogTitle. Callers inflate through either overload, which both delegate to bind,
 * or pass an existing root to bind. bind checks each id in turn and throws for the first one
 * missing.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LeleDialogBase1PhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBlue;

  @NonNull
  public final LinearLayout dialog1Protect1;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogTitle;

  private LeleDialogBase1PhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBlue, @NonNull LinearLayout dialog1Protect1,
      @NonNull TextView dialogMsg, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnBlue = btnBlue;
    this.dialog1Protect1 = dialog1Protect1;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleDialogBase1PhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent and never attaches, leaving the caller to place
    // getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleDialogBase1PhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_dialog_base1_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleDialogBase1PhoneBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btnBlue and dialog1Protect1 exist but dialog_msg does not, the break leaves id
    // equal to R.id.dialog_msg, and the code after the block reports exactly that id; dialogTitle
    // is never looked up.
    missingId: {
      id = R.id.btnBlue;
      TextView btnBlue = rootView.findViewById(id);
      if (btnBlue == null) {
        break missingId;
      }

      id = R.id.dialog1_protect_1;
      LinearLayout dialog1Protect1 = rootView.findViewById(id);
      if (dialog1Protect1 == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // rootView is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException after all lookups succeed.
      return new LeleDialogBase1PhoneBinding((RelativeLayout) rootView, btnBlue, dialog1Protect1,
          dialogMsg, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
