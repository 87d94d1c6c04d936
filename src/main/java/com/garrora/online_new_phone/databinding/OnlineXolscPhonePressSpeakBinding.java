/*
 * Wraps an inflated press_speak layout so callers reach its five required child views through
 * final fields rather than repeated id lookups. Both inflate overloads end in bind, which finds
 * every view under the given root, throws on the first one that is absent, and only then calls the
 * private constructor.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.view.PressAnimView;

public final class OnlineXolscPhonePressSpeakBinding implements ViewBinding {
  /**
   * rootView
   * <p>
   * {@link ConstraintLayout}
   */
  private final ConstraintLayout rootView;

  /**
   * click_span
   * <p>
   * {@link View}
   */
  public final View clickSpan;

  /**
   * iv_speak
   * <p>
   * {@link ImageView}
   */
  public final ImageView ivSpeak;

  /**
   * iv_speak_layout
   * <p>
   * {@link FrameLayout}
   */
  public final FrameLayout ivSpeakLayout;

  /**
   * tv_tips
   * <p>
   * {@link TextView}
   */
  public final TextView tvTips;

  /**
   * view_press_bg
   * <p>
   * {@link PressAnimView}
   */
  public final PressAnimView viewPressBg;

  /**
   * Private, so bind is the only way to build an instance and no field can hold null.
   */
  private OnlineXolscPhonePressSpeakBinding(ConstraintLayout rootView,
      View clickSpan,
      ImageView ivSpeak,
      FrameLayout ivSpeakLayout,
      TextView tvTips,
      PressAnimView viewPressBg) {
    this.rootView = rootView;
    this.clickSpan = clickSpan;
    this.ivSpeak = ivSpeak;
    this.ivSpeakLayout = ivSpeakLayout;
    this.tvTips = tvTips;
    this.viewPressBg = viewPressBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: passes a null parent and false, so the caller must add getRoot() to a container
   * later.
   */
  public static OnlineXolscPhonePressSpeakBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; a non-null parent still supplies layout params, and
   * attachToParent true with a null parent throws in addView.
   */
  public static OnlineXolscPhonePressSpeakBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view_ = inflater.inflate(R.layout.online_xolsc_phone_press_speak, parent, false);
    if (attachToParent) parent.addView(view_);
    return bind(view_);
  }

  /**
   * Ids are checked in alphabetical order and the first absent one ends the method: with iv_speak
   * and tv_tips both missing, the message ends in id/iv_speak and tv_tips is never checked.
   */
  public static OnlineXolscPhonePressSpeakBinding bind(View rootView) {
    int viewId;

    viewId = R.id.click_span;
    View clickSpan = rootView.findViewById(viewId);
    if (clickSpan == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.iv_speak;
    ImageView ivSpeak = rootView.findViewById(viewId);
    if (ivSpeak == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.iv_speak_layout;
    FrameLayout ivSpeakLayout = rootView.findViewById(viewId);
    if (ivSpeakLayout == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.tv_tips;
    TextView tvTips = rootView.findViewById(viewId);
    if (tvTips == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    viewId = R.id.view_press_bg;
    PressAnimView viewPressBg = rootView.findViewById(viewId);
    if (viewPressBg == null) {
      String resId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException, and only after
    // all five lookups have succeeded.
    return new OnlineXolscPhonePressSpeakBinding((ConstraintLayout) rootView, clickSpan, ivSpeak, ivSpeakLayout, tvTips, viewPressBg);
  }
}
