/*
 * Holds typed references to every view in the download screen layout. Both inflate overloads build
 * the view tree and pass it to bind, which looks up each required child by id in a fixed order and
 * throws on the first one that is absent. The root ConstraintLayout is stored twice, privately for
 * getRoot and publicly as classRootView, and both hold the same instance. All fields are final and
 * set once by the private constructor, so a binding always refers to the tree it was bound to.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.base.view.HorizontalSeekBar;
import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameFragmentDownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here that it stores in classRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConsFailRoot;

  @NonNull
  public final Button btnDownloadFailButton;

  /**
   * This field is not found by a child lookup. bind casts the root view itself into it, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout classRootView;

  @NonNull
  public final HorizontalSeekBar downloadProgressView;

  @NonNull
  public final Space holderBottom;

  @NonNull
  public final Space holderLeft;

  @NonNull
  public final Space holderRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvDownloadFailTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so none of
   * the arguments is null.
   */
  private CommonBusinessClimbGameFragmentDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConsFailRoot, @NonNull Button btnDownloadFailButton,
      @NonNull ConstraintLayout classRootView, @NonNull HorizontalSeekBar downloadProgressView,
      @NonNull Space holderBottom, @NonNull Space holderLeft, @NonNull Space holderRight,
      @NonNull ImageView ivBack, @NonNull LottieAnimationView lottieView, @NonNull Space spaceTop,
      @NonNull TextView tvDownloadFailTitle) {
    this.rootView = rootView;
    this.bottomConsFailRoot = bottomConsFailRoot;
    this.btnDownloadFailButton = btnDownloadFailButton;
    this.classRootView = classRootView;
    this.downloadProgressView = downloadProgressView;
    this.holderBottom = holderBottom;
    this.holderLeft = holderLeft;
    this.holderRight = holderRight;
    this.ivBack = ivBack;
    this.lottieView = lottieView;
    this.spaceTop = spaceTop;
    this.tvDownloadFailTitle = tvDownloadFailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and there is no parent for its layout_
   * attributes to resolve against.
   */
  @NonNull
  public static CommonBusinessClimbGameFragmentDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that only the addView call below attaches the
    // root. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.common_business_climb_game_fragment_download, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, so callers
    // that want the root attached must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentDownloadBinding bind(@NonNull View rootView) {
    // id holds the last id that was tried. When a break leaves the labeled block, it names the
    // view that was missing, and only the first missing view in this order is reported.
    int id;
    missingId: {
      id = R.id.bottom_cons_fail_root;
      // findChildViewById searches the root's descendants but never the root itself. That is why
      // classRootView below is taken by a cast instead of a lookup.
      ConstraintLayout bottomConsFailRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomConsFailRoot == null) {
        break missingId;
      }

      id = R.id.btn_download_fail_button;
      Button btnDownloadFailButton = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFailButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, and this check
      // runs before the remaining lookups.
      ConstraintLayout classRootView = (ConstraintLayout) rootView;

      id = R.id.download_progress_view;
      HorizontalSeekBar downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.holder_bottom;
      Space holderBottom = ViewBindings.findChildViewById(rootView, id);
      if (holderBottom == null) {
        break missingId;
      }

      id = R.id.holder_left;
      Space holderLeft = ViewBindings.findChildViewById(rootView, id);
      if (holderLeft == null) {
        break missingId;
      }

      id = R.id.holder_right;
      Space holderRight = ViewBindings.findChildViewById(rootView, id);
      if (holderRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_download_fail_title;
      TextView tvDownloadFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFailTitle == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned non-null views.
      return new CommonBusinessClimbGameFragmentDownloadBinding((ConstraintLayout) rootView,
          bottomConsFailRoot, btnDownloadFailButton, classRootView, downloadProgressView,
          holderBottom, holderLeft, holderRight, ivBack, lottieView, spaceTop, tvDownloadFailTitle);
    }
    // Reached only through a break. getResourceName returns the package-qualified name, so a
    // missing lottie_view produces a message that ends in id/lottie_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
