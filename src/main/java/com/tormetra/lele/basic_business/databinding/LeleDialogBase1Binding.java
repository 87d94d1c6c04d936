/*
 * Wraps the lele_dialog_base1 layout so callers reach its RelativeLayout root and its four
 * required child views, btnBlue, dialog1Protect1, dialogMsg and dialogTitle, through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and bind either returns
 * a fully populated instance or throws, so no field of a returned binding is ever null.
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

public final class LeleDialogBase1Binding implements ViewBinding {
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

  private LeleDialogBase1Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnBlue,
      @NonNull LinearLayout dialog1Protect1, @NonNull TextView dialogMsg,
      @NonNull TextView dialogTitle) {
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
  public static LeleDialogBase1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleDialogBase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params even though attach is false here. The actual
    // attach happens just below, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lele_dialog_base1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleDialogBase1Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the id just tried. Lookups
    // run in this order, so only the first absent view is reported.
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

      return new LeleDialogBase1Binding((RelativeLayout) rootView, btnBlue, dialog1Protect1,
          dialogMsg, dialogTitle);
    }
    // getResourceName maps the int id to its resource name, so a missing dialog_msg is reported by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
