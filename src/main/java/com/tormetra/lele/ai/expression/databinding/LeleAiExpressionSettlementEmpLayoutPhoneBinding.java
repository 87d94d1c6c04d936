/*
 * Binds a layout with a reload text button, an image and a tip text under a root ConstraintLayout,
 * with no separate image container. As in the non-phone binding, inflate hands the new view to
 * bind, which looks up the three children and builds the instance.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;

public final class LeleAiExpressionSettlementEmpLayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reloadEtBtn;

  @NonNull
  public final ImageView reloadImage;

  @NonNull
  public final TextView reloadTip;

  private LeleAiExpressionSettlementEmpLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleAiExpressionSettlementEmpLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSettlementEmpLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when asked
    // for.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_emp_layout_phone, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSettlementEmpLayoutPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // On any failed lookup control leaves this block with id set to the missing view's ID, e.g.
    // R.id.reload_tip when only the tip is absent.
    missingId: {
      id = R.id.reload_et_btn;
      TextView reloadEtBtn = rootView.findViewById(id);
      if (reloadEtBtn == null) {
        break missingId;
      }

      id = R.id.reload_image;
      ImageView reloadImage = rootView.findViewById(id);
      if (reloadImage == null) {
        break missingId;
      }

      id = R.id.reload_tip;
      TextView reloadTip = rootView.findViewById(id);
      if (reloadTip == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout.
      return new LeleAiExpressionSettlementEmpLayoutPhoneBinding((ConstraintLayout) rootView,
          reloadEtBtn, reloadImage, reloadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name in package:type/entry form, so the absent
    // view is named rather than shown as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
