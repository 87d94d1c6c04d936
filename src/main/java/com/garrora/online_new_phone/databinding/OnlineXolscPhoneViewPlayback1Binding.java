/*
 * Finds the views of the playback1 layout once and keeps them as final fields, so callers read
 * each widget directly instead of looking it up again. Both inflate overloads create the layout's
 * root view and pass it to bind, and bind is the only place where lookups happen. bind can also be
 * called alone on a view that was inflated elsewhere. It checks each ID in a fixed order and
 * throws on the first one it cannot find, naming that ID, so any binding it returns has every
 * field non-null. The root must be a ConstraintLayout, and the binding keeps it twice: as the
 * private root and as playBackRoot.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.playback.view.subview.PlaybackPlayControlView;
import com.garrora.online_new_phone.playback.view.subview.TopNavigationPlayBackPhone;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;

public final class OnlineXolscPhoneViewPlayback1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout corverView;

  @NonNull
  public final Button errorReloadBtn;

  @NonNull
  public final FrameLayout flContentInteractive;

  @NonNull
  public final FrameLayout flContentSeat;

  @NonNull
  public final ImageView imgToast;

  @NonNull
  public final ImageView ivPopTips;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final CircleImageView ivStudentHeadView;

  @NonNull
  public final PlaybackPlayControlView layoutControlBottom;

  @NonNull
  public final LinearLayout llPopTips;

  @NonNull
  public final LinearLayout llProcessTime;

  @NonNull
  public final LinearLayout llTopToast;

  @NonNull
  public final LoadingView loading;

  /**
   * Not found by ID: bind stores the root view here, so this field and getRoot refer to one view,
   * and a change made through either affects both.
   */
  @NonNull
  public final ConstraintLayout playBackRoot;

  @NonNull
  public final ProgressBar progressBarToast;

  @NonNull
  public final LinearLayout refreshLoading;

  @NonNull
  public final RelativeLayout rlHandUp;

  @NonNull
  public final RelativeLayout rlScreen;

  @NonNull
  public final RelativeLayout rlScreenChild;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TopNavigationPlayBackPhone topNavigationView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHandUpTip;

  @NonNull
  public final TextView tvPopTips;

  @NonNull
  public final TextView tvProcessTime;

  @NonNull
  public final TextView tvSwitchLineLoading;

  @NonNull
  public final TextView tvVideoTip;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists. The constructor does no checking of its own and only stores the references.
   */
  private OnlineXolscPhoneViewPlayback1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout corverView,
      @NonNull Button errorReloadBtn, @NonNull FrameLayout flContentInteractive,
      @NonNull FrameLayout flContentSeat, @NonNull ImageView imgToast, @NonNull ImageView ivPopTips,
      @NonNull ImageView ivScreen, @NonNull CircleImageView ivStudentHeadView,
      @NonNull PlaybackPlayControlView layoutControlBottom, @NonNull LinearLayout llPopTips,
      @NonNull LinearLayout llProcessTime, @NonNull LinearLayout llTopToast,
      @NonNull LoadingView loading, @NonNull ConstraintLayout playBackRoot,
      @NonNull ProgressBar progressBarToast, @NonNull LinearLayout refreshLoading,
      @NonNull RelativeLayout rlHandUp, @NonNull RelativeLayout rlScreen,
      @NonNull RelativeLayout rlScreenChild, @NonNull SurfaceView surfaceView,
      @NonNull ImageView titleImage, @NonNull TopNavigationPlayBackPhone topNavigationView,
      @NonNull TextView tvDuration, @NonNull TextView tvHandUpTip, @NonNull TextView tvPopTips,
      @NonNull TextView tvProcessTime, @NonNull TextView tvSwitchLineLoading,
      @NonNull TextView tvVideoTip) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.corverView = corverView;
    this.errorReloadBtn = errorReloadBtn;
    this.flContentInteractive = flContentInteractive;
    this.flContentSeat = flContentSeat;
    this.imgToast = imgToast;
    this.ivPopTips = ivPopTips;
    this.ivScreen = ivScreen;
    this.ivStudentHeadView = ivStudentHeadView;
    this.layoutControlBottom = layoutControlBottom;
    this.llPopTips = llPopTips;
    this.llProcessTime = llProcessTime;
    this.llTopToast = llTopToast;
    this.loading = loading;
    this.playBackRoot = playBackRoot;
    this.progressBarToast = progressBarToast;
    this.refreshLoading = refreshLoading;
    this.rlHandUp = rlHandUp;
    this.rlScreen = rlScreen;
    this.rlScreenChild = rlScreenChild;
    this.surfaceView = surfaceView;
    this.titleImage = titleImage;
    this.topNavigationView = topNavigationView;
    this.tvDuration = tvDuration;
    this.tvHandUpTip = tvHandUpTip;
    this.tvPopTips = tvPopTips;
    this.tvProcessTime = tvProcessTime;
    this.tvSwitchLineLoading = tvSwitchLineLoading;
    this.tvVideoTip = tvVideoTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * container. The caller must add it to a container and give it layout params.
   */
  @NonNull
  public static OnlineXolscPhoneViewPlayback1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent is used only so the inflater can build layout params that match it for the
   * root.
   */
  @NonNull
  public static OnlineXolscPhoneViewPlayback1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent. bind needs
    // that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_playback1, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so it keeps the layout params the inflater built from
      // parent and is placed after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. Each lookup searches the whole subtree under
   * rootView, so a duplicate ID deeper in the tree returns whichever match findViewById reaches
   * first. If a view exists under an ID but has a different class, its cast throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static OnlineXolscPhoneViewPlayback1Binding bind(@NonNull View rootView) {
    // Holds the ID currently being checked when the block is left early, so the error after the
    // block names exactly the view that was not found.
    int id;
    // A labeled block with a single exit: any break jumps past the constructor call to the throw
    // at the end. Reaching the return therefore means every lookup succeeded.
    missingId: {
      id = R.id.contentText;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.corverView;
      LinearLayout corverView = (LinearLayout) rootView.findViewById(id);
      if (corverView == null) {
        break missingId;
      }

      id = R.id.errorReloadBtn;
      Button errorReloadBtn = (Button) rootView.findViewById(id);
      if (errorReloadBtn == null) {
        break missingId;
      }

      id = R.id.fl_content_interactive;
      FrameLayout flContentInteractive = (FrameLayout) rootView.findViewById(id);
      if (flContentInteractive == null) {
        break missingId;
      }

      id = R.id.fl_content_seat;
      FrameLayout flContentSeat = (FrameLayout) rootView.findViewById(id);
      if (flContentSeat == null) {
        break missingId;
      }

      id = R.id.img_toast;
      ImageView imgToast = (ImageView) rootView.findViewById(id);
      if (imgToast == null) {
        break missingId;
      }

      id = R.id.iv_pop_tips;
      ImageView ivPopTips = (ImageView) rootView.findViewById(id);
      if (ivPopTips == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = (ImageView) rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_student_head_view;
      CircleImageView ivStudentHeadView = (CircleImageView) rootView.findViewById(id);
      if (ivStudentHeadView == null) {
        break missingId;
      }

      id = R.id.layout_control_bottom;
      PlaybackPlayControlView layoutControlBottom = (PlaybackPlayControlView) rootView.findViewById(id);
      if (layoutControlBottom == null) {
        break missingId;
      }

      id = R.id.ll_pop_tips;
      LinearLayout llPopTips = (LinearLayout) rootView.findViewById(id);
      if (llPopTips == null) {
        break missingId;
      }

      id = R.id.ll_process_time;
      LinearLayout llProcessTime = (LinearLayout) rootView.findViewById(id);
      if (llProcessTime == null) {
        break missingId;
      }

      id = R.id.ll_top_toast;
      LinearLayout llTopToast = (LinearLayout) rootView.findViewById(id);
      if (llTopToast == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = (LoadingView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root view also serves as playBackRoot. If rootView is not a ConstraintLayout, this
      // cast throws ClassCastException rather than the missing-ID error.
      ConstraintLayout playBackRoot = (ConstraintLayout) rootView;

      id = R.id.progress_bar_toast;
      ProgressBar progressBarToast = (ProgressBar) rootView.findViewById(id);
      if (progressBarToast == null) {
        break missingId;
      }

      id = R.id.refreshLoading;
      LinearLayout refreshLoading = (LinearLayout) rootView.findViewById(id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.rl_hand_up;
      RelativeLayout rlHandUp = (RelativeLayout) rootView.findViewById(id);
      if (rlHandUp == null) {
        break missingId;
      }

      id = R.id.rl_screen;
      RelativeLayout rlScreen = (RelativeLayout) rootView.findViewById(id);
      if (rlScreen == null) {
        break missingId;
      }

      id = R.id.rl_screen_child;
      RelativeLayout rlScreenChild = (RelativeLayout) rootView.findViewById(id);
      if (rlScreenChild == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = (ImageView) rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.top_navigation_view;
      TopNavigationPlayBackPhone topNavigationView = (TopNavigationPlayBackPhone) rootView.findViewById(id);
      if (topNavigationView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_hand_up_tip;
      TextView tvHandUpTip = (TextView) rootView.findViewById(id);
      if (tvHandUpTip == null) {
        break missingId;
      }

      id = R.id.tv_pop_tips;
      TextView tvPopTips = (TextView) rootView.findViewById(id);
      if (tvPopTips == null) {
        break missingId;
      }

      id = R.id.tv_process_time;
      TextView tvProcessTime = (TextView) rootView.findViewById(id);
      if (tvProcessTime == null) {
        break missingId;
      }

      id = R.id.tv_switch_line_loading;
      TextView tvSwitchLineLoading = (TextView) rootView.findViewById(id);
      if (tvSwitchLineLoading == null) {
        break missingId;
      }

      id = R.id.tv_video_tip;
      TextView tvVideoTip = (TextView) rootView.findViewById(id);
      if (tvVideoTip == null) {
        break missingId;
      }

      // The root is cast again for the private field. The same cast already succeeded for
      // playBackRoot, so it cannot fail here.
      return new OnlineXolscPhoneViewPlayback1Binding((ConstraintLayout) rootView, contentText,
          corverView, errorReloadBtn, flContentInteractive, flContentSeat, imgToast, ivPopTips,
          ivScreen, ivStudentHeadView, layoutControlBottom, llPopTips, llProcessTime, llTopToast,
          loading, playBackRoot, progressBarToast, refreshLoading, rlHandUp, rlScreen,
          rlScreenChild, surfaceView, titleImage, topNavigationView, tvDuration, tvHandUpTip,
          tvPopTips, tvProcessTime, tvSwitchLineLoading, tvVideoTip);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name. For example,
    // an absent tv_video_tip is reported by that entry name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the NonNull contract of bind. The message
    // carries the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
