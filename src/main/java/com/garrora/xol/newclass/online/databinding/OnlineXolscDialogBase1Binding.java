/*
 * Holds typed references to the views of the online_xolsc_dialog_base1 layout so callers reach its
 * button, container, message and title without repeated lookups. An instance comes either from
 * inflate, which builds the layout and passes the new tree to bind, or from bind on a tree that
 * already exists. bind resolves four ids in a fixed order and throws on the first one it cannot
 * find, so a returned binding always has all four fields set.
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
 * Instances are only created through bind, so every field is non-null once a caller holds one.
 */
public final class OnlineXolscDialogBase1Binding implements ViewBinding {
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

  private OnlineXolscDialogBase1Binding(@NonNull RelativeLayout rootView,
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
  public static OnlineXolscDialogBase1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscDialogBase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching anything itself. A non-null parent still
    // supplies the layout params for the root, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.online_xolsc_dialog_base1, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscDialogBase1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each found view falls through to the next lookup. The first null breaks out with id still
    // naming that view, so only one missing view is ever reported.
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

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new OnlineXolscDialogBase1Binding((RelativeLayout) rootView, btnBlue,
          dialog1Protect1, dialogMsg, dialogTitle);
    }
    // Turns the numeric id into its full resource name, such as package:id/dialog_msg when the
    // message view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
