/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, which then
 * serves as the binding root. inflate requires that parent and hands it to bind. bind finds five
 * views by ID in the parent's subtree and throws a NullPointerException naming the first one
 * absent. Two of the five are CountDownTimerButton, so the views under those IDs must be of that
 * class or the lookup assignment fails with a ClassCastException.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.base.CountDownTimerButton;

public final class OnlineXolscPhoneSmallClassHandUpBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed in as parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CountDownTimerButton layerGraffitiIvHandUpCountDown;

  @NonNull
  public final ImageView layerGraffitiIvHandUpHand;

  @NonNull
  public final TextView layerGraffitiIvHandUpHandText;

  @NonNull
  public final CountDownTimerButton layerGraffitiTvHandUpTips;

  @NonNull
  public final FrameLayout layoutHandUp;

  private OnlineXolscPhoneSmallClassHandUpBinding(@NonNull View rootView,
      @NonNull CountDownTimerButton layerGraffitiIvHandUpCountDown,
      @NonNull ImageView layerGraffitiIvHandUpHand,
      @NonNull TextView layerGraffitiIvHandUpHandText,
      @NonNull CountDownTimerButton layerGraffitiTvHandUpTips,
      @NonNull FrameLayout layoutHandUp) {
    this.rootView = rootView;
    this.layerGraffitiIvHandUpCountDown = layerGraffitiIvHandUpCountDown;
    this.layerGraffitiIvHandUpHand = layerGraffitiIvHandUpHand;
    this.layerGraffitiIvHandUpHandText = layerGraffitiIvHandUpHandText;
    this.layerGraffitiTvHandUpTips = layerGraffitiTvHandUpTips;
    this.layoutHandUp = layoutHandUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassHandUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate below attaches the layout's views to
    // it, and bind then uses parent itself as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument form attaches the inflated views to parent. Calling
    // it twice on one parent adds two copies, and bind then gets whichever matching view the
    // search reaches first.
    inflater.inflate(R.layout.online_xolsc_phone_small_class_hand_up, parent);
    // Binds the parent, not the inflated layout, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassHandUpBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a miss reports that view's name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. The
    // checks run in order, so only the first miss is reported.
    missingId: {
      id = R.id.layer_graffiti_iv_hand_up_count_down;
      CountDownTimerButton layerGraffitiIvHandUpCountDown = rootView.findViewById(id);
      if (layerGraffitiIvHandUpCountDown == null) {
        break missingId;
      }

      id = R.id.layer_graffiti_iv_hand_up_hand;
      ImageView layerGraffitiIvHandUpHand = rootView.findViewById(id);
      if (layerGraffitiIvHandUpHand == null) {
        break missingId;
      }

      id = R.id.layer_graffiti_iv_hand_up_hand_text;
      TextView layerGraffitiIvHandUpHandText = rootView.findViewById(id);
      if (layerGraffitiIvHandUpHandText == null) {
        break missingId;
      }

      id = R.id.layer_graffiti_tv_hand_up_tips;
      CountDownTimerButton layerGraffitiTvHandUpTips = rootView.findViewById(id);
      if (layerGraffitiTvHandUpTips == null) {
        break missingId;
      }

      id = R.id.layout_hand_up;
      FrameLayout layoutHandUp = rootView.findViewById(id);
      if (layoutHandUp == null) {
        break missingId;
      }

      return new OnlineXolscPhoneSmallClassHandUpBinding(rootView, layerGraffitiIvHandUpCountDown,
          layerGraffitiIvHandUpHand, layerGraffitiIvHandUpHandText, layerGraffitiTvHandUpTips,
          layoutHandUp);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message names
    // the view's ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
