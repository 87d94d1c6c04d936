/*
 * Binds the views of the lele_popup_network_alert_phone layout to typed fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds thirteen views by id in a fixed order and passes them, with the root,
 * to the private constructor. A binding is only created when every lookup succeeds; the first
 * missing id stops bind with a NullPointerException that names it. All fields are final and set
 * once, so a binding stays tied to the tree it was built from.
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

public final class LelePopupNetworkAlertPhoneBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * passed view to ConstraintLayout.
   */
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
   * Found by id under rootView like the other views, so it is the root returned by getRoot only if
   * the root itself carries this id.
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

  private LelePopupNetworkAlertPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LelePopupNetworkAlertPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePopupNetworkAlertPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent, when given, only supplies layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.lele_popup_network_alert_phone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LelePopupNetworkAlertPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried; only a full success returns from inside it.
    missingId: {
      // Lookups run in this order, and the first missing one decides the error: if
      // network_alert_title is absent, the five lookups before it succeed, the seven after it
      // never run, and the message names network_alert_title.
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

      // The cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all thirteen lookups pass.
      return new LelePopupNetworkAlertPhoneBinding((ConstraintLayout) rootView, bottomBg,
          fluencyModeTv, networkAlertContentTips, networkAlertFluencyTips, networkAlertRoot,
          networkAlertTitle, networkDelayNormalTips, networkDelayTips, networkDelayTipsIcon,
          networkLossNormalTips, networkLossTips, networkLossTipsIcon, topArrowImg);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
