/*
 * Binds the views of the online_xolsc_popup_network_alert layout, whose root is a LinearLayout, to
 * typed fields. bind takes the root view and looks up twelve required children by id in a fixed
 * order, throwing on the first one that is absent. One more field is not found by lookup at all:
 * networkAlertRoot is the root itself, cast, so it can never be reported missing. rootView and
 * networkAlertRoot therefore hold the same object. Both inflate overloads build the tree
 * unattached and pass its root to bind.
 */
package com.garrora.xol.newclass.databinding;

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

import com.garrora.xol.newclass.R;

public final class OnlineXolscPopupNetworkAlertBinding implements ViewBinding {
  /**
   * The same object as networkAlertRoot; both come from the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout bottomBg;

  @NonNull
  public final TextView fluencyModeTv;

  @NonNull
  public final TextView networkAlertContentTips;

  @NonNull
  public final TextView networkAlertFluencyTips;

  /**
   * Not looked up by id: bind assigns the root itself here, so any change made through this field
   * also affects getRoot().
   */
  @NonNull
  public final LinearLayout networkAlertRoot;

  @NonNull
  public final TextView networkAlertTitle;

  @NonNull
  public final TextView networkDelayNormalTips;

  /**
   * Looked up separately from networkDelayTipsIcon, so the layout must contain both the text and
   * the icon, and either one alone fails bind.
   */
  @NonNull
  public final TextView networkDelayTips;

  @NonNull
  public final ImageView networkDelayTipsIcon;

  @NonNull
  public final TextView networkLossNormalTips;

  /**
   * Paired in the same way with networkLossTipsIcon; both are required.
   */
  @NonNull
  public final TextView networkLossTips;

  @NonNull
  public final ImageView networkLossTipsIcon;

  @NonNull
  public final ImageView topArrowImg;

  private OnlineXolscPopupNetworkAlertBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPopupNetworkAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are dropped and the caller sets layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPopupNetworkAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root, which both the lookups
    // and the cast in bind rely on.
    View root = inflater.inflate(R.layout.online_xolsc_popup_network_alert, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPopupNetworkAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order, and any break leaves id at the failing view, so only the first
    // absent id is named.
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

      // The root cast needs no null check; if the root is not a LinearLayout this throws a
      // ClassCastException before the remaining views are looked up.
      LinearLayout networkAlertRoot = (LinearLayout) rootView;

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

      // Reached only when every lookup succeeded; rootView is passed both as the root and, through
      // networkAlertRoot, as a field.
      return new OnlineXolscPopupNetworkAlertBinding((LinearLayout) rootView, bottomBg,
          fluencyModeTv, networkAlertContentTips, networkAlertFluencyTips, networkAlertRoot,
          networkAlertTitle, networkDelayNormalTips, networkDelayTips, networkDelayTipsIcon,
          networkLossNormalTips, networkLossTips, networkLossTipsIcon, topArrowImg);
    }
    // getResourceName gives the package:type/entry form, e.g. <package>:id/network_alert_title
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match these fields fails at once, instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
