/*
 * Wraps a sign-in item inside a RelativeLayout root, with an ImageView, a TALLottieAnimationView
 * and a TextView. inflate produces the view tree and passes it to bind. bind resolves the children
 * by id and throws a NullPointerException at the first one that is absent. rl and getRoot return
 * the same object, because rl is taken from the root instead of being found by id.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessItemSigninXBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TALLottieAnimationView lottieView;

  /**
   * Always the same instance as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvName;

  private OnlineXolscBusinessItemSigninXBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead, @NonNull TALLottieAnimationView lottieView,
      @NonNull RelativeLayout rl, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.lottieView = lottieView;
    this.rl = rl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessItemSigninXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessItemSigninXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout parameters. When attachToParent is true, addView attaches the
    // root, and parent must be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_business_item_signin_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessItemSigninXBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      TALLottieAnimationView lottieView = (TALLottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // rl has no lookup and no null check, because the root itself is used. This step can fail
      // only with ClassCastException, when the root is not a RelativeLayout. id still holds
      // lottie_view here, which does no harm because tv_name is assigned next.
      RelativeLayout rl = (RelativeLayout) rootView;

      // If tv_name is missing, id holds tv_name at the break, and the message below names it.
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new OnlineXolscBusinessItemSigninXBinding((RelativeLayout) rootView, ivHead,
          lottieView, rl, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
