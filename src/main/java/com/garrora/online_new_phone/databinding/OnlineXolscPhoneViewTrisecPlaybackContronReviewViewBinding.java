/*
 * Binds the children of the online_xolsc_phone_view_trisec_playback_contron_review_view layout,
 * whose inflated views are added into a caller-supplied parent, which then serves as the binding's
 * root. inflate therefore needs a non-null parent. It inflates the layout into that parent and
 * binds the parent itself, so getRoot returns the parent rather than a view from the layout. bind
 * looks up eighteen required ids in a fixed order and throws, naming the first one absent;
 * otherwise every found view goes into a final field through the private constructor.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.playback.common.video.VideoSegmentProgressView;
import com.garrora.xol.online.playback.common.view.MultiTypePointView;

public final class OnlineXolscPhoneViewTrisecPlaybackContronReviewViewBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class: it is whatever view bind was given, which after inflate is
   * the caller's parent, so no cast is needed or done.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomToolCl;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final ImageView changeOpenClose;

  @NonNull
  public final RelativeLayout changeRl;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Distinct from rootView: a ConstraintLayout found under the id root inside the tree, not the
   * view the binding was built on.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView seekImg;

  @NonNull
  public final MultiTypePointView seekMultiType;

  @NonNull
  public final SeekBar seekPlay;

  @NonNull
  public final FrameLayout segmentBody;

  @NonNull
  public final VideoSegmentProgressView segmentProgressView;

  @NonNull
  public final TALLottieAnimationView talLottiePlay;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpeedBottom;

  @NonNull
  public final TextView tvSpile;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and reached only from bind once all eighteen views are found, so every argument is
   * non-null.
   */
  private OnlineXolscPhoneViewTrisecPlaybackContronReviewViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bottomToolCl, @NonNull ImageView changeIcon,
      @NonNull ImageView changeOpenClose, @NonNull RelativeLayout changeRl,
      @NonNull TextView changeTv, @NonNull ConstraintLayout clControl, @NonNull ImageView ivPlay,
      @NonNull ConstraintLayout root, @NonNull ImageView seekImg,
      @NonNull MultiTypePointView seekMultiType, @NonNull SeekBar seekPlay,
      @NonNull FrameLayout segmentBody, @NonNull VideoSegmentProgressView segmentProgressView,
      @NonNull TALLottieAnimationView talLottiePlay, @NonNull TextView tvProgress,
      @NonNull TextView tvSpeedBottom, @NonNull TextView tvSpile, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomToolCl = bottomToolCl;
    this.changeIcon = changeIcon;
    this.changeOpenClose = changeOpenClose;
    this.changeRl = changeRl;
    this.changeTv = changeTv;
    this.clControl = clControl;
    this.ivPlay = ivPlay;
    this.root = root;
    this.seekImg = seekImg;
    this.seekMultiType = seekMultiType;
    this.seekPlay = seekPlay;
    this.segmentBody = segmentBody;
    this.segmentProgressView = segmentProgressView;
    this.talLottiePlay = talLottiePlay;
    this.tvProgress = tvProgress;
    this.tvSpeedBottom = tvSpeedBottom;
    this.tvSpile = tvSpile;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewTrisecPlaybackContronReviewViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime. This explicit check fails fast, with a message naming
    // the argument, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views, so they are
    // already children of parent when bind searches it.
    inflater.inflate(R.layout.online_xolsc_phone_view_trisec_playback_contron_review_view, parent);
    // Binds the parent rather than an inflated root. findViewById searches the parent's whole
    // subtree, so a view with a matching id that was already under parent may be found instead of
    // the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewTrisecPlaybackContronReviewViewBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id being tried, so a break leaves it on the missing one. For example, if
    // seek_play is absent, the ten earlier lookups succeed, id stays at R.id.seek_play, and the
    // exception names it.
    missingId: {
      id = R.id.bottom_tool_cl;
      ConstraintLayout bottomToolCl = rootView.findViewById(id);
      if (bottomToolCl == null) {
        break missingId;
      }

      id = R.id.change_icon;
      ImageView changeIcon = rootView.findViewById(id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.change_open_close;
      ImageView changeOpenClose = rootView.findViewById(id);
      if (changeOpenClose == null) {
        break missingId;
      }

      id = R.id.change_rl;
      RelativeLayout changeRl = rootView.findViewById(id);
      if (changeRl == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = rootView.findViewById(id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.cl_control;
      ConstraintLayout clControl = rootView.findViewById(id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.seek_img;
      ImageView seekImg = rootView.findViewById(id);
      if (seekImg == null) {
        break missingId;
      }

      id = R.id.seek_multi_type;
      MultiTypePointView seekMultiType = rootView.findViewById(id);
      if (seekMultiType == null) {
        break missingId;
      }

      id = R.id.seek_play;
      SeekBar seekPlay = rootView.findViewById(id);
      if (seekPlay == null) {
        break missingId;
      }

      id = R.id.segment_body;
      FrameLayout segmentBody = rootView.findViewById(id);
      if (segmentBody == null) {
        break missingId;
      }

      id = R.id.segment_progress_view;
      VideoSegmentProgressView segmentProgressView = rootView.findViewById(id);
      if (segmentProgressView == null) {
        break missingId;
      }

      id = R.id.tal_lottie_play;
      TALLottieAnimationView talLottiePlay = rootView.findViewById(id);
      if (talLottiePlay == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_speed_bottom;
      TextView tvSpeedBottom = rootView.findViewById(id);
      if (tvSpeedBottom == null) {
        break missingId;
      }

      id = R.id.tv_spile;
      TextView tvSpile = rootView.findViewById(id);
      if (tvSpile == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found. rootView is passed through uncast, so a
      // root of any View type is accepted.
      return new OnlineXolscPhoneViewTrisecPlaybackContronReviewViewBinding(rootView, bottomToolCl,
          changeIcon, changeOpenClose, changeRl, changeTv, clControl, ivPlay, root, seekImg,
          seekMultiType, seekPlay, segmentBody, segmentProgressView, talLottiePlay, tvProgress,
          tvSpeedBottom, tvSpile, tvTime);
    }
    // Converts the failing id into its package:id/name resource name for the exception text, so a
    // missing view is named rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
