/*
 * Binds the online_xolsc_dialog_base2 layout, which adds a second button, btnOrigin, to the
 * button, container, message and title of the first dialog layout. Callers either inflate the
 * layout, which ends in bind, or call bind on a tree they already hold. bind looks up five ids in
 * order and stops at the first one that is absent, throwing with that view's resource name. A
 * returned binding therefore always has all five child views present and a RelativeLayout root.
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
 * The only constructor is private and is called from bind after every lookup succeeds.
 */
public final class OnlineXolscDialogBase2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBlue;

  @NonNull
  public final TextView btnOrigin;

  @NonNull
  public final LinearLayout dialog2Protect1;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogTitle;

  private OnlineXolscDialogBase2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBlue, @NonNull TextView btnOrigin,
      @NonNull LinearLayout dialog2Protect1, @NonNull TextView dialogMsg,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnBlue = btnBlue;
    this.btnOrigin = btnOrigin;
    this.dialog2Protect1 = dialog2Protect1;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscDialogBase2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built with no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscDialogBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params. Attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.online_xolsc_dialog_base2, parent, false);
    if (attachToParent) {
      // With attachToParent set, a null parent makes this line throw, so callers must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscDialogBase2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookups run in the same order as the fields. Breaking out leaves id holding the first id
    // that found nothing; for example, if btnBlue exists but btnOrigin does not, the message names
    // btnOrigin.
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

      id = R.id.dialog2_protect_1;
      LinearLayout dialog2Protect1 = rootView.findViewById(id);
      if (dialog2Protect1 == null) {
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

      // Reached only when all five lookups returned views. The cast fails with ClassCastException
      // if the layout root is not a RelativeLayout.
      return new OnlineXolscDialogBase2Binding((RelativeLayout) rootView, btnBlue, btnOrigin,
          dialog2Protect1, dialogMsg, dialogTitle);
    }
    // getResourceName resolves the id against the view's own resources to build a readable name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
