/*
 * Wraps the lele_enlighten_settlement_emp_layout_phone tree and keeps typed fields for its reload
 * button text, image and tip. An inflate overload builds the views and passes the root to bind.
 * bind looks up reload_et_btn, reload_image and reload_tip in that order. It returns the holder
 * only if all three are found, and otherwise throws, naming the first missing id.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

public final class LeleEnlightenSettlementEmpLayoutPhoneBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is filled by casting bind's argument, which must therefore be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reloadEtBtn;

  @NonNull
  public final ImageView reloadImage;

  @NonNull
  public final TextView reloadTip;

  /**
   * The private constructor means bind is the only place a holder is made, after all three lookups
   * succeed.
   */
  private LeleEnlightenSettlementEmpLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reloadEtBtn, @NonNull ImageView reloadImage, @NonNull TextView reloadTip) {
    this.rootView = rootView;
    this.reloadEtBtn = reloadEtBtn;
    this.reloadImage = reloadImage;
    this.reloadTip = reloadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenSettlementEmpLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSettlementEmpLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The root is added to the parent afterwards,
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lele_enlighten_settlement_emp_layout_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSettlementEmpLayoutPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id in id. A null result breaks out with that id kept for the
    // error report, and the lookups after it are skipped.
    missingId: {
      id = R.id.reload_et_btn;
      TextView reloadEtBtn = (TextView) rootView.findViewById(id);
      if (reloadEtBtn == null) {
        break missingId;
      }

      id = R.id.reload_image;
      ImageView reloadImage = (ImageView) rootView.findViewById(id);
      if (reloadImage == null) {
        break missingId;
      }

      id = R.id.reload_tip;
      TextView reloadTip = (TextView) rootView.findViewById(id);
      if (reloadTip == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all lookups. A root of another
      // type fails here with ClassCastException.
      return new LeleEnlightenSettlementEmpLayoutPhoneBinding((ConstraintLayout) rootView,
          reloadEtBtn, reloadImage, reloadTip);
    }
    // Only a break reaches this line. The missing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
