/*
 * Inflates the ask_help layout straight into a caller-supplied parent and binds that parent as the
 * root, so getRoot() returns the parent rather than a new view. A FrameLayout and a
 * CountDownTimerButton must then be found under it, or bind throws on the first one that is
 * missing.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.base.CountDownTimerButton;

import java.util.Objects;

public final class OnlineXolscPhoneSmallClassAskHelpBinding implements ViewBinding {
  /**
   * rootView
   * <p>
   * {@link View}
   */
  private final View rootView;

  /**
   * lt_ask_help
   * <p>
   * {@link FrameLayout}
   */
  public final FrameLayout ltAskHelp;

  /**
   * tv_ask_help_tips
   * <p>
   * {@link CountDownTimerButton}
   */
  public final CountDownTimerButton tvAskHelpTips;

  private OnlineXolscPhoneSmallClassAskHelpBinding(View rootView,
      FrameLayout ltAskHelp,
      CountDownTimerButton tvAskHelpTips) {
    this.rootView = rootView;
    this.ltAskHelp = ltAskHelp;
    this.tvAskHelpTips = tvAskHelpTips;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required (null throws with message parent), and the two-argument inflate attaches
   * the new views at once. bind then searches all of parent, so a view already in it that carries
   * one of the two ids and sits ahead of the new ones would be bound instead; calling this twice
   * on one parent binds the first copy.
   */
  public static OnlineXolscPhoneSmallClassAskHelpBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.online_xolsc_phone_small_class_ask_help, parent);
    return bind(parent);
  }

  /**
   * rootView is not cast, so any view can serve as root as long as both ids resolve at or beneath
   * it.
   */
  public static OnlineXolscPhoneSmallClassAskHelpBinding bind(View rootView) {
    int viewId;

    viewId = R.id.lt_ask_help;
    FrameLayout ltAskHelp = rootView.findViewById(viewId);
    if (ltAskHelp == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.tv_ask_help_tips;
    CountDownTimerButton tvAskHelpTips = rootView.findViewById(viewId);
    if (tvAskHelpTips == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    return new OnlineXolscPhoneSmallClassAskHelpBinding(rootView, ltAskHelp, tvAskHelpTips);
  }
}
