/*
 * Holds references to the five child views of a dialog layout rooted in a ConstraintLayout: two
 * buttons, two image views and a text view. Inflation goes through either inflate overload into
 * bind. bind finds each child by id in field order and constructs the instance only when all are
 * present. At the first absent id it throws, naming that id, so no partially filled binding is
 * ever returned.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlineXolscDiagonsticDialogPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView dialogMainBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance comes from bind with all five views already found under the same
   * root.
   */
  private OnlineXolscDiagonsticDialogPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull ImageView dialogMainBg,
      @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.dialogMainBg = dialogMainBg;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscDiagonsticDialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscDiagonsticDialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params.
    // Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.online_xolsc_diagonstic_dialog_phone, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscDiagonsticDialogPhoneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_left;
      // The views at btn_left and btn_right must be Button or a subclass. Another class there
      // throws ClassCastException at the assignment.
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.dialog_main_bg;
      ImageView dialogMainBg = rootView.findViewById(id);
      if (dialogMainBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException after
      // all lookups succeed.
      return new OnlineXolscDiagonsticDialogPhoneBinding((ConstraintLayout) rootView, btnLeft,
          btnRight, dialogMainBg, ivClose, tvContent);
    }
    // id still holds the failed lookup. For example, if iv_close is missing, the message names
    // iv_close and tv_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
