/*
 * Binds the views of the common_business_small_teacher_content_pad layout to typed fields. inflate
 * adds the layout's views straight into a caller-supplied parent and then binds that parent, so
 * getRoot returns the parent rather than a view from the layout. bind looks up fifteen required
 * children by ID in a fixed order and passes them to the private constructor. The first one
 * missing aborts with a NullPointerException naming its resource. The phone content binding
 * declares the same field names and types and reads the same IDs from a different layout.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.weight.AdaptiveTextView;
import com.garrora.saas.smallteacher.view.SmallTeacherDescView;
import com.garrora.saas.smallteacher.view.SmallTeacherLoadingView;
import com.garrora.saas.smallteacher.view.SmallTeacherPlayerController;
import com.garrora.saas.smallteacher.view.player.SmallTeacherPlayer;
import com.garrora.saas.smallteacher.webview.SmallTeacherWebView;
import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout;

public final class CommonBusinessSmallTeacherContentPadBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the caller passed to inflate, or any view
   * given to bind; no layout-specific root type is assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GeneralRoundConstraintLayout clLottie;

  @NonNull
  public final GeneralRoundConstraintLayout clPlay;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ConstraintLayout clSafe;

  @NonNull
  public final GeneralRoundConstraintLayout clSlide;

  @NonNull
  public final GeneralRoundConstraintLayout clWebview;

  @NonNull
  public final SmallTeacherPlayerController controller;

  @NonNull
  public final SmallTeacherDescView desc;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final SmallTeacherLoadingView loading;

  @NonNull
  public final LottieAnimationView lottiePlay;

  @NonNull
  public final SmallTeacherPlayer player;

  @NonNull
  public final AdaptiveTextView tvNickname;

  @NonNull
  public final AppCompatImageView volume;

  @NonNull
  public final SmallTeacherWebView webview;

  private CommonBusinessSmallTeacherContentPadBinding(@NonNull View rootView,
      @NonNull GeneralRoundConstraintLayout clLottie, @NonNull GeneralRoundConstraintLayout clPlay,
      @NonNull ConstraintLayout clPlayer, @NonNull ConstraintLayout clSafe,
      @NonNull GeneralRoundConstraintLayout clSlide, @NonNull GeneralRoundConstraintLayout clWebview,
      @NonNull SmallTeacherPlayerController controller, @NonNull SmallTeacherDescView desc,
      @NonNull AppCompatImageView imgPlay, @NonNull SmallTeacherLoadingView loading,
      @NonNull LottieAnimationView lottiePlay, @NonNull SmallTeacherPlayer player,
      @NonNull AdaptiveTextView tvNickname, @NonNull AppCompatImageView volume,
      @NonNull SmallTeacherWebView webview) {
    this.rootView = rootView;
    this.clLottie = clLottie;
    this.clPlay = clPlay;
    this.clPlayer = clPlayer;
    this.clSafe = clSafe;
    this.clSlide = clSlide;
    this.clWebview = clWebview;
    this.controller = controller;
    this.desc = desc;
    this.imgPlay = imgPlay;
    this.loading = loading;
    this.lottiePlay = lottiePlay;
    this.player = player;
    this.tvNickname = tvNickname;
    this.volume = volume;
    this.webview = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent: the two-argument LayoutInflater.inflate attaches the inflated views to it,
   * and bind then searches that parent. The views stay attached, so inflating twice into one
   * parent leaves two copies whose IDs clash, and the lookups may return views from the earlier
   * copy.
   */
  @NonNull
  public static CommonBusinessSmallTeacherContentPadBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a Java caller from passing null; the
    // exception message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Result ignored: with a non-null root and no attach flag, inflate attaches to parent and
    // returns parent, which is already in hand.
    inflater.inflate(R.layout.common_business_small_teacher_content_pad, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose descendants carry all fifteen IDs, and does not cast the root, so the
   * parent from inflate works whatever its class. Each found view must match its local's type,
   * because findChildViewById's generic result is cast at assignment. For example, a cl_player
   * that is not a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  public static CommonBusinessSmallTeacherContentPadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.cl_lottie;
      GeneralRoundConstraintLayout clLottie = ViewBindings.findChildViewById(rootView, id);
      if (clLottie == null) {
        break missingId;
      }

      id = R.id.cl_play;
      GeneralRoundConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.cl_player;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.cl_safe;
      ConstraintLayout clSafe = ViewBindings.findChildViewById(rootView, id);
      if (clSafe == null) {
        break missingId;
      }

      id = R.id.cl_slide;
      GeneralRoundConstraintLayout clSlide = ViewBindings.findChildViewById(rootView, id);
      if (clSlide == null) {
        break missingId;
      }

      id = R.id.cl_webview;
      GeneralRoundConstraintLayout clWebview = ViewBindings.findChildViewById(rootView, id);
      if (clWebview == null) {
        break missingId;
      }

      id = R.id.controller;
      SmallTeacherPlayerController controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.desc;
      SmallTeacherDescView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.loading;
      SmallTeacherLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lottie_play;
      LottieAnimationView lottiePlay = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlay == null) {
        break missingId;
      }

      id = R.id.player;
      SmallTeacherPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AdaptiveTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.volume;
      AppCompatImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.webview;
      SmallTeacherWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All fifteen lookups succeeded here, so every constructor argument is non-null.
      return new CommonBusinessSmallTeacherContentPadBinding(rootView, clLottie, clPlay, clPlayer,
          clSafe, clSlide, clWebview, controller, desc, imgPlay, loading, lottiePlay, player,
          tvNickname, volume, webview);
    }
    // id names the failed lookup. With cl_safe absent, for example, the message carries
    // R.id.cl_safe's resource name even when later views such as webview are also missing, because
    // the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
