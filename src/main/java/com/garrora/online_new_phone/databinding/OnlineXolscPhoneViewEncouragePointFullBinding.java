/*
 * Binds the full point encouragement layout to typed fields: a FrameLayout root with an animation
 * view, three images and two text views. inflate hands off to bind, which finds all six children
 * by id in order. If one is missing, bind throws with its name before any binding object is built.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;

public final class OnlineXolscPhoneViewEncouragePointFullBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TALLottieAnimationView fullanimation;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvEncourageLanguage;

  @NonNull
  public final TextView tvPoint;

  private OnlineXolscPhoneViewEncouragePointFullBinding(@NonNull FrameLayout rootView,
      @NonNull TALLottieAnimationView fullanimation, @NonNull ImageView imgBottom,
      @NonNull ImageView imgGold, @NonNull ImageView imgTop,
      @NonNull TextView tvEncourageLanguage, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.fullanimation = fullanimation;
    this.imgBottom = imgBottom;
    this.imgGold = imgGold;
    this.imgTop = imgTop;
    this.tvEncourageLanguage = tvEncourageLanguage;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewEncouragePointFullBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params. The caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewEncouragePointFullBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added by hand when attachToParent is true. That case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_encourage_point_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewEncouragePointFullBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fullanimation;
      TALLottieAnimationView fullanimation = rootView.findViewById(id);
      if (fullanimation == null) {
        break missingId;
      }

      // The id is img_Bottom with a capital B, unlike img_gold and img_top. Resource ids match
      // only by their exact name.
      id = R.id.img_Bottom;
      ImageView imgBottom = rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_gold;
      ImageView imgGold = rootView.findViewById(id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_encourage_language;
      TextView tvEncourageLanguage = rootView.findViewById(id);
      if (tvEncourageLanguage == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new OnlineXolscPhoneViewEncouragePointFullBinding((FrameLayout) rootView, fullanimation,
          imgBottom, imgGold, imgTop, tvEncourageLanguage, tvPoint);
    }
    // Example: if tv_point is absent and everything else is present, id still holds tv_point's
    // value and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
