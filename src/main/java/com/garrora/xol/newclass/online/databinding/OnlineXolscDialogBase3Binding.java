/*
 * Binds the online_xolsc_dialog_base3 layout: a RelativeLayout root holding one button, a
 * container and a message text, without a title. inflate builds the tree and passes it to bind,
 * and bind can also be called directly on an existing tree. bind checks three ids in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

/**
 * Every field is final and is filled only by bind, after each lookup has succeeded.
 */
public final class OnlineXolscDialogBase3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBlue;

  @NonNull
  public final LinearLayout dialog3Protect1;

  @NonNull
  public final TextView dialogMsg;

  private OnlineXolscDialogBase3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBlue, @NonNull LinearLayout dialog3Protect1,
      @NonNull TextView dialogMsg) {
    this.rootView = rootView;
    this.btnBlue = btnBlue;
    this.dialog3Protect1 = dialog3Protect1;
    this.dialogMsg = dialogMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscDialogBase3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout params are whatever the
    // layout gives without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscDialogBase3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs so it can cast that root.
    View root = inflater.inflate(R.layout.online_xolsc_dialog_base3, parent, false);
    if (attachToParent) {
      // Attaching is manual here, so a true flag together with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscDialogBase3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Three lookups run in order, and a miss breaks out with id set to that view's id. For
    // example, if dialog3_protect_1 is absent, btnBlue is found but the error names the container.
    missingId: {
      id = R.id.btnBlue;
      TextView btnBlue = rootView.findViewById(id);
      if (btnBlue == null) {
        break missingId;
      }

      id = R.id.dialog3_protect_1;
      LinearLayout dialog3Protect1 = rootView.findViewById(id);
      if (dialog3Protect1 == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException.
      return new OnlineXolscDialogBase3Binding((RelativeLayout) rootView, btnBlue, dialog3Protect1,
          dialogMsg);
    }
    // The full resource name makes the error point at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
