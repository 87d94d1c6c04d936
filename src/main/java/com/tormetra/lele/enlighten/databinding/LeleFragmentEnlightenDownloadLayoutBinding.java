/*
 * Gives typed access to the views of the lele_fragment_enlighten_download_layout resource, so
 * callers use final fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up eight children by id in a fixed order and creates the
 * object only when every one is found. If a child is missing, it stops at once and throws a
 * NullPointerException that names that id. After the private constructor sets these references,
 * the object holds nothing else.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleFragmentEnlightenDownloadLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the inflated root to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalSeekBar downloadProgressView;

  @NonNull
  public final ImageView enlightenRootView;

  @NonNull
  public final Space holderBottom;

  @NonNull
  public final Space holderLeft;

  @NonNull
  public final Space holderRight;

  @NonNull
  public final TALLottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView lottieTitle;

  @NonNull
  public final ImageView lottieTitleIv;

  private LeleFragmentEnlightenDownloadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalSeekBar downloadProgressView, @NonNull ImageView enlightenRootView,
      @NonNull Space holderBottom, @NonNull Space holderLeft, @NonNull Space holderRight,
      @NonNull TALLottieAnimationView lottieAnimationView, @NonNull TextView lottieTitle,
      @NonNull ImageView lottieTitleIv) {
    this.rootView = rootView;
    this.downloadProgressView = downloadProgressView;
    this.enlightenRootView = enlightenRootView;
    this.holderBottom = holderBottom;
    this.holderLeft = holderLeft;
    this.holderRight = holderRight;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieTitle = lottieTitle;
    this.lottieTitleIv = lottieTitleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent. The root's layout_ attributes therefore become LayoutParams only
   * once a caller adds the view to a container.
   */
  @NonNull
  public static LeleFragmentEnlightenDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleFragmentEnlightenDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, even when attaching. The parent only supplies LayoutParams here, and
    // addView below does the attaching. This way the method returns the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.lele_fragment_enlighten_download_layout, parent, false);
    // A true flag needs a non-null parent, because parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleFragmentEnlightenDownloadLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the first child that was not
    // found, and that name goes into the error message.
    int id;
    missingId: {
      id = R.id.download_progress_view;
      HorizontalSeekBar downloadProgressView = rootView.findViewById(id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.enlighten_root_view;
      ImageView enlightenRootView = rootView.findViewById(id);
      if (enlightenRootView == null) {
        break missingId;
      }

      id = R.id.holder_bottom;
      Space holderBottom = rootView.findViewById(id);
      if (holderBottom == null) {
        break missingId;
      }

      id = R.id.holder_left;
      Space holderLeft = rootView.findViewById(id);
      if (holderLeft == null) {
        break missingId;
      }

      id = R.id.holder_right;
      Space holderRight = rootView.findViewById(id);
      if (holderRight == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      TALLottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottie_title;
      TextView lottieTitle = rootView.findViewById(id);
      if (lottieTitle == null) {
        break missingId;
      }

      id = R.id.lottie_title_iv;
      ImageView lottieTitleIv = rootView.findViewById(id);
      if (lottieTitleIv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LeleFragmentEnlightenDownloadLayoutBinding((ConstraintLayout) rootView,
          downloadProgressView, enlightenRootView, holderBottom, holderLeft, holderRight,
          lottieAnimationView, lottieTitle, lottieTitleIv);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
