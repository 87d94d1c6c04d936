/*
 * Binds the online_xolsc_dialog_base4 layout: a RelativeLayout root with two buttons and a message
 * text, and no separate container or title. inflate builds the tree and hands it to bind, while
 * bind alone wraps a tree that already exists. bind checks the three ids in order and stops at the
 * first miss, throwing with that view's resource name.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

/**
 * Instances come only from bind, so all three text views are known to exist.
 */
public final class OnlineXolscDialogBase4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBlue;

  @NonNull
  public final TextView btnOrigin;

  @NonNull
  public final TextView dialogMsg;

  private OnlineXolscDialogBase4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBlue, @NonNull TextView btnOrigin, @NonNull TextView dialogMsg) {
    this.rootView = rootView;
    this.btnBlue = btnBlue;
    this.btnOrigin = btnOrigin;
    this.dialogMsg = dialogMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscDialogBase4Binding inflate(@NonNull LayoutInflater inflater) {
    // This call passes no parent and does not attach the new root to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscDialogBase4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root layout params that match the
    // parent without adding it to the parent yet.
    View root = inflater.inflate(R.layout.online_xolsc_dialog_base4, parent, false);
    if (attachToParent) {
      // This addView runs only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscDialogBase4Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The order btnBlue, btnOrigin, dialog_msg decides which view is named when more than one is
    // missing; only the first one missed is reported.
    missingId: {
      id = R.id.btnBlue;
      TextView btnBlue = rootView.findViewById(id);
      if (btnBlue == null) {
        break missingId;
      }

      id = R.id.btnOrigin;
      TextView btnOrigin = rootView.findViewById(id);
      if (btnOrigin == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new OnlineXolscDialogBase4Binding((RelativeLayout) rootView, btnBlue, btnOrigin,
          dialogMsg);
    }
    // Builds the error text from the resource name, for example ending in id/btnOrigin when only
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
