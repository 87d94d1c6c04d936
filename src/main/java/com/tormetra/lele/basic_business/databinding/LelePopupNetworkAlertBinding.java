/*
 * Binds the lele_popup_network_alert layout, exposing a ConstraintLayout root and thirteen views
 * found by ID: a bottom background, a title, several tip and mode text views, icons for the delay
 * and loss tips, and a top arrow image. Both inflate overloads inflate the layout and defer to
 * bind. bind resolves every child and throws a NullPointerException naming the first absent one,
 * so the private constructor only ever receives a complete set. Callers then set text, icons or
 * visibility through the public fields.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LelePopupNetworkAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBg;

  @NonNull
  public final TextView fluencyModeTv;

  @NonNull
  public final TextView networkAlertContentTips;

  @NonNull
  public final TextView networkAlertFluencyTips;

  /**
   * Found by ID beneath the root rather than being the root; the view with that ID must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout networkAlertRoot;

  @NonNull
  public final TextView networkAlertTitle;

  @NonNull
  public final TextView networkDelayNormalTips;

  @NonNull
  public final TextView networkDelayTips;

  @NonNull
  public final ImageView networkDelayTipsIcon;

  @NonNull
  public final TextView networkLossNormalTips;

  @NonNull
  public final TextView networkLossTips;

  @NonNull
  public final ImageView networkLossTipsIcon;

  @NonNull
  public final ImageView topArrowImg;

  /**
   * Takes the root plus the thirteen children in the same order bind passes them; only bind calls
   * it.
   */
  private LelePopupNetworkAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBg, @NonNull TextView fluencyModeTv,
      @NonNull TextView networkAlertContentTips, @NonNull TextView networkAlertFluencyTips,
      @NonNull LinearLayout networkAlertRoot, @NonNull TextView networkAlertTitle,
      @NonNull TextView networkDelayNormalTips, @NonNull TextView networkDelayTips,
      @NonNull ImageView networkDelayTipsIcon, @NonNull TextView networkLossNormalTips,
      @NonNull TextView networkLossTips, @NonNull ImageView networkLossTipsIcon,
      @NonNull ImageView topArrowImg) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.fluencyModeTv = fluencyModeTv;
    this.networkAlertContentTips = networkAlertContentTips;
    this.networkAlertFluencyTips = networkAlertFluencyTips;
    this.networkAlertRoot = networkAlertRoot;
    this.networkAlertTitle = networkAlertTitle;
    this.networkDelayNormalTips = networkDelayNormalTips;
    this.networkDelayTips = networkDelayTips;
    this.networkDelayTipsIcon = networkDelayTipsIcon;
    this.networkLossNormalTips = networkLossNormalTips;
    this.networkLossTips = networkLossTips;
    this.networkLossTipsIcon = networkLossTipsIcon;
    this.topArrowImg = topArrowImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePopupNetworkAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePopupNetworkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params matching it; the root is never attached
    // at this step.
    View root = inflater.inflate(R.layout.lele_popup_network_alert, parent, false);
    // Attaches by hand when asked; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePopupNetworkAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID and stop at the first miss, so with several views
    // absent the alphabetically first is reported; e.g. if network_loss_tips and top_arrow_img are
    // both missing, the error names network_loss_tips.
    missingId: {
      id = R.id.bottom_bg;
      ConstraintLayout bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.fluency_mode_tv;
      TextView fluencyModeTv = rootView.findViewById(id);
      if (fluencyModeTv == null) {
        break missingId;
      }

      id = R.id.network_alert_content_tips;
      TextView networkAlertContentTips = rootView.findViewById(id);
      if (networkAlertContentTips == null) {
        break missingId;
      }

      id = R.id.network_alert_fluency_tips;
      TextView networkAlertFluencyTips = rootView.findViewById(id);
      if (networkAlertFluencyTips == null) {
        break missingId;
      }

      id = R.id.network_alert_root;
      LinearLayout networkAlertRoot = rootView.findViewById(id);
      if (networkAlertRoot == null) {
        break missingId;
      }

      id = R.id.network_alert_title;
      TextView networkAlertTitle = rootView.findViewById(id);
      if (networkAlertTitle == null) {
        break missingId;
      }

      id = R.id.network_delay_normal_tips;
      TextView networkDelayNormalTips = rootView.findViewById(id);
      if (networkDelayNormalTips == null) {
        break missingId;
      }

      // The delay tip text and its icon are separate required views; a layout that drops either
      // one fails the whole bind.
      id = R.id.network_delay_tips;
      TextView networkDelayTips = rootView.findViewById(id);
      if (networkDelayTips == null) {
        break missingId;
      }

      id = R.id.network_delay_tips_icon;
      ImageView networkDelayTipsIcon = rootView.findViewById(id);
      if (networkDelayTipsIcon == null) {
        break missingId;
      }

      id = R.id.network_loss_normal_tips;
      TextView networkLossNormalTips = rootView.findViewById(id);
      if (networkLossNormalTips == null) {
        break missingId;
      }

      id = R.id.network_loss_tips;
      TextView networkLossTips = rootView.findViewById(id);
      if (networkLossTips == null) {
        break missingId;
      }

      // The loss tip icon pairs with the text found just above and has the same requirement as the
      // delay icon.
      id = R.id.network_loss_tips_icon;
      ImageView networkLossTipsIcon = rootView.findViewById(id);
      if (networkLossTipsIcon == null) {
        break missingId;
      }

      id = R.id.top_arrow_img;
      ImageView topArrowImg = rootView.findViewById(id);
      if (topArrowImg == null) {
        break missingId;
      }

      // Built only after all thirteen lookups succeed; the root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new LelePopupNetworkAlertBinding((ConstraintLayout) rootView, bottomBg, fluencyModeTv,
          networkAlertContentTips, networkAlertFluencyTips, networkAlertRoot, networkAlertTitle,
          networkDelayNormalTips, networkDelayTips, networkDelayTipsIcon, networkLossNormalTips,
          networkLossTips, networkLossTipsIcon, topArrowImg);
    }
    // id still holds the ID whose lookup failed, so this resolves it to a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
