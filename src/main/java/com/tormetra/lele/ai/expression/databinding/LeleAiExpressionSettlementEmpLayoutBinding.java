/*
 * Holds typed references to a layout's root ConstraintLayout, a reload text button, an image, that
 * image's ConstraintLayout container and a tip text. Both inflate methods funnel into bind, which
 * resolves the four child views by ID, so every instance has all fields set once and none of them
 * null.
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

public final class LeleAiExpressionSettlementEmpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reloadEtBtn;

  @NonNull
  public final ImageView reloadImage;

  @NonNull
  public final ConstraintLayout reloadImageContain;

  @NonNull
  public final TextView reloadTip;

  private LeleAiExpressionSettlementEmpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reloadEtBtn, @NonNull ImageView reloadImage,
      @NonNull ConstraintLayout reloadImageContain, @NonNull TextView reloadTip) {
    this.rootView = rootView;
    this.reloadEtBtn = reloadEtBtn;
    this.reloadImage = reloadImage;
    this.reloadImageContain = reloadImageContain;
    this.reloadTip = reloadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressionSettlementEmpLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSettlementEmpLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means the parent only supplies
    // layout params here; the view joins the parent just when attachToParent is true.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_emp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSettlementEmpLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor while id still holds the ID just
    // tried, e.g. with reload_image absent, id is R.id.reload_image at the break.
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

      id = R.id.reload_image_contain;
      ConstraintLayout reloadImageContain = rootView.findViewById(id);
      if (reloadImageContain == null) {
        break missingId;
      }

      id = R.id.reload_tip;
      TextView reloadTip = rootView.findViewById(id);
      if (reloadTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new LeleAiExpressionSettlementEmpLayoutBinding((ConstraintLayout) rootView,
          reloadEtBtn, reloadImage, reloadImageContain, reloadTip);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
