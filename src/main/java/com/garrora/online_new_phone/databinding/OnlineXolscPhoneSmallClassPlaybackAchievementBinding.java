/*
 * Binds the playback achievement layout: a FrameLayout root, also exposed as
 * fmPlaybackAchievementRoot, that holds a ConstraintLayout found by id and six further views,
 * several of them custom widget types. The inflate overloads create the tree and hand its root to
 * bind. bind looks the views up in a fixed order and either builds the binding or throws, naming
 * the first missing id. Fields are final and set once in the private constructor.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;
import com.garrora.xol.newclass.online.ui.rclayout.RCImageView;
import com.garrora.xol.newclass.online.ui.rclayout.RCRelativeLayout;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;
import com.garrora.xol.newclass.online.ui.widget.ProgressLayout;

public final class OnlineXolscPhoneSmallClassPlaybackAchievementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPlaybackAchievementRoot;

  @NonNull
  public final FrameLayout fmPlaybackAchievementRoot;

  @NonNull
  public final ProgressLayout ivEnergyProgress;

  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final RoundedImageView ivSelfTitle;

  @NonNull
  public final RCRelativeLayout layoutHeadContainer;

  @NonNull
  public final DancingTextView tvPointsNum;

  @NonNull
  public final TextView tvSelfName;

  private OnlineXolscPhoneSmallClassPlaybackAchievementBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPlaybackAchievementRoot,
      @NonNull FrameLayout fmPlaybackAchievementRoot, @NonNull ProgressLayout ivEnergyProgress,
      @NonNull RCImageView ivHead, @NonNull RoundedImageView ivSelfTitle,
      @NonNull RCRelativeLayout layoutHeadContainer, @NonNull DancingTextView tvPointsNum,
      @NonNull TextView tvSelfName) {
    this.rootView = rootView;
    this.clPlaybackAchievementRoot = clPlaybackAchievementRoot;
    this.fmPlaybackAchievementRoot = fmPlaybackAchievementRoot;
    this.ivEnergyProgress = ivEnergyProgress;
    this.ivHead = ivHead;
    this.ivSelfTitle = ivSelfTitle;
    this.layoutHeadContainer = layoutHeadContainer;
    this.tvPointsNum = tvPointsNum;
    this.tvSelfName = tvSelfName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAchievementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAchievementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; the parent only supplies layout
    // params. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAchievementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the error path with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.cl_playback_achievement_root;
      // Checked first, so when the whole content is missing the error names
      // cl_playback_achievement_root rather than a deeper view.
      ConstraintLayout clPlaybackAchievementRoot = rootView.findViewById(id);
      if (clPlaybackAchievementRoot == null) {
        break missingId;
      }

      // Cast between lookups without touching id, so id still holds cl_playback_achievement_root
      // here. A root that is not a FrameLayout throws ClassCastException rather than the
      // missing-view error.
      FrameLayout fmPlaybackAchievementRoot = (FrameLayout) rootView;

      id = R.id.iv_energy_progress;
      // The result is cast to ProgressLayout on assignment, so a view of another type under this
      // id throws ClassCastException instead of breaking to the error path.
      ProgressLayout ivEnergyProgress = rootView.findViewById(id);
      if (ivEnergyProgress == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RCImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_self_title;
      RoundedImageView ivSelfTitle = rootView.findViewById(id);
      if (ivSelfTitle == null) {
        break missingId;
      }

      id = R.id.layout_head_container;
      RCRelativeLayout layoutHeadContainer = rootView.findViewById(id);
      if (layoutHeadContainer == null) {
        break missingId;
      }

      id = R.id.tv_points_num;
      DancingTextView tvPointsNum = rootView.findViewById(id);
      if (tvPointsNum == null) {
        break missingId;
      }

      // Last check. If only tv_self_name is absent, six lookups pass and the message ends with
      // tv_self_name's resource name.
      id = R.id.tv_self_name;
      TextView tvSelfName = rootView.findViewById(id);
      if (tvSelfName == null) {
        break missingId;
      }

      // rootView supplies both the root and fmPlaybackAchievementRoot, so the two are the same
      // object.
      return new OnlineXolscPhoneSmallClassPlaybackAchievementBinding((FrameLayout) rootView,
          clPlaybackAchievementRoot, fmPlaybackAchievementRoot, ivEnergyProgress, ivHead, ivSelfTitle,
          layoutHeadContainer, tvPointsNum, tvSelfName);
    }
    // Maps the failing id back to its resource name so the exception message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
