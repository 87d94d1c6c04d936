/*
 * Holds references to a preview layout rooted in a ConstraintLayout: one RoundedImageView and two
 * text views. Either inflate overload leads into bind. bind finds the three children by id in
 * field order and builds the instance only when all are present. Otherwise it throws, naming the
 * first missing id, and no instance is made.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;
import com.garrora.xol.online.playback.R;

public final class OnlineSeekbarVideoPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivVideoPreview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlayTime;

  /**
   * Private, so each instance comes from bind after all three lookups returned non-null views.
   */
  private OnlineSeekbarVideoPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivVideoPreview, @NonNull TextView tvContent,
      @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.ivVideoPreview = ivVideoPreview;
    this.tvContent = tvContent;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineSeekbarVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineSeekbarVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-derived layout params.
    // The optional addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.online_seekbar_video_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineSeekbarVideoPreviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_video_preview;
      // The view at iv_video_preview must be a RoundedImageView or a subclass. Another class there
      // fails this assignment with ClassCastException.
      RoundedImageView ivVideoPreview = rootView.findViewById(id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or this cast throws ClassCastException after
      // the lookups.
      return new OnlineSeekbarVideoPreviewLayoutBinding((ConstraintLayout) rootView, ivVideoPreview,
          tvContent, tvPlayTime);
    }
    // Reached only by a break, so id names the failed lookup. If tv_content is absent, the message
    // names tv_content and tv_play_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
