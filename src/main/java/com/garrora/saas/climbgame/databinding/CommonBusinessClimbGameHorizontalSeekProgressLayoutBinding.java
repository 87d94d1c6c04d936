/*
 * Holds typed references to the horizontal seek progress layout: a LinearLayout root containing a
 * SeekBar, two ImageViews and a TextView. Both inflate overloads end in bind. bind looks up the
 * four children in the order hSeekBar, ivDkL, ivDkR, tvHProgress and throws on the first one it
 * cannot find. The root is kept only in the private rootView field and is reached through getRoot.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameHorizontalSeekProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar hSeekBar;

  @NonNull
  public final ImageView ivDkL;

  @NonNull
  public final ImageView ivDkR;

  @NonNull
  public final TextView tvHProgress;

  private CommonBusinessClimbGameHorizontalSeekProgressLayoutBinding(
      @NonNull LinearLayout rootView, @NonNull SeekBar hSeekBar, @NonNull ImageView ivDkL,
      @NonNull ImageView ivDkR, @NonNull TextView tvHProgress) {
    this.rootView = rootView;
    this.hSeekBar = hSeekBar;
    this.ivDkL = ivDkL;
    this.ivDkR = ivDkR;
    this.tvHProgress = tvHProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameHorizontalSeekProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameHorizontalSeekProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which throws NullPointerException if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.common_business_climb_game_horizontal_seek_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameHorizontalSeekProgressLayoutBinding bind(
      @NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both h_seek_bar and tv_h_progress are
      // missing, only h_seek_bar appears in the message.
      id = R.id.h_seek_bar;
      SeekBar hSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (hSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_dk_l;
      ImageView ivDkL = ViewBindings.findChildViewById(rootView, id);
      if (ivDkL == null) {
        break missingId;
      }

      id = R.id.iv_dk_r;
      ImageView ivDkR = ViewBindings.findChildViewById(rootView, id);
      if (ivDkR == null) {
        break missingId;
      }

      id = R.id.tv_h_progress;
      TextView tvHProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHProgress == null) {
        break missingId;
      }

      // Reached once all four lookups succeed. The root cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new CommonBusinessClimbGameHorizontalSeekProgressLayoutBinding((LinearLayout) rootView,
          hSeekBar, ivDkL, ivDkR, tvHProgress);
    }
    // getResourceName turns the int id into its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
