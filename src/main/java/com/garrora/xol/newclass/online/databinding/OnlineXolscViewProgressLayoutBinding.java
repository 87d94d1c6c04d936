/*
 * Inflates the progress layout directly into a caller-supplied parent and binds the parent itself
 * as the root. The fields reach a bar image, its shadow, a background frame, a Guideline and a
 * Lottie animation view. Because the views go into the parent, one inflate call both places the
 * content and builds the object. bind searches the whole parent, so each ID has to be found
 * somewhere under it.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.rclayout.RCFrameLayout;
import com.garrora.xol.newclass.online.ui.rclayout.RCImageView;

public final class OnlineXolscViewProgressLayoutBinding implements ViewBinding {
  /**
   * The container that was passed to bind. After inflate it is the caller's parent, not a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RCImageView proPercentBar;

  @NonNull
  public final ImageView proPercentBarShadow;

  @NonNull
  public final RCFrameLayout proPercentBg;

  /**
   * A ConstraintLayout Guideline, looked up by ID in the same way as the visible views.
   */
  @NonNull
  public final Guideline proPercentGuideline;

  @NonNull
  public final TALLottieAnimationView proPercentLottie;

  private OnlineXolscViewProgressLayoutBinding(@NonNull View rootView,
      @NonNull RCImageView proPercentBar, @NonNull ImageView proPercentBarShadow,
      @NonNull RCFrameLayout proPercentBg, @NonNull Guideline proPercentGuideline,
      @NonNull TALLottieAnimationView proPercentLottie) {
    this.rootView = rootView;
    this.proPercentBar = proPercentBar;
    this.proPercentBarShadow = proPercentBarShadow;
    this.proPercentBg = proPercentBg;
    this.proPercentGuideline = proPercentGuideline;
    this.proPercentLottie = proPercentLottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail before any inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate with a non-null parent adds the layout's views to parent.
    inflater.inflate(R.layout.online_xolsc_view_progress_layout, parent);
    // Binding parent means getRoot returns the caller's container. Any views it held before are
    // also searched for these IDs.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewProgressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves id on the child that was not found, and the code after this block turns it
    // into the error message.
    missingId: {
      id = R.id.pro_percent_bar;
      RCImageView proPercentBar = rootView.findViewById(id);
      if (proPercentBar == null) {
        break missingId;
      }

      id = R.id.pro_percent_bar_shadow;
      ImageView proPercentBarShadow = rootView.findViewById(id);
      if (proPercentBarShadow == null) {
        break missingId;
      }

      id = R.id.pro_percent_bg;
      RCFrameLayout proPercentBg = rootView.findViewById(id);
      if (proPercentBg == null) {
        break missingId;
      }

      id = R.id.pro_percent_guideline;
      Guideline proPercentGuideline = rootView.findViewById(id);
      if (proPercentGuideline == null) {
        break missingId;
      }

      id = R.id.pro_percent_lottie;
      TALLottieAnimationView proPercentLottie = rootView.findViewById(id);
      if (proPercentLottie == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View that contains all five IDs.
      return new OnlineXolscViewProgressLayoutBinding(rootView, proPercentBar,
          proPercentBarShadow, proPercentBg, proPercentGuideline, proPercentLottie);
    }
    // For example, if pro_percent_guideline is absent, the first three lookups succeed, id holds
    // that Guideline ID, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
