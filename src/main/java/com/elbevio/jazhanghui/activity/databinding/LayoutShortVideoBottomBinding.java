/*
 * Gives callers typed access to the views of the layout_short_video_bottom layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order, then either builds the holder or throws naming the first id it could not find. The
 * public final fields are usable only after one of these calls has returned.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoRecommendCardLayout;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoTopView;

public final class LayoutShortVideoBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final ShortVideoRecommendCardLayout svrclShortVideoRecommendCourse;

  @NonNull
  public final ShortVideoTopView svtvShortVideoChannel;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private LayoutShortVideoBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveTitle,
      @NonNull ShortVideoRecommendCardLayout svrclShortVideoRecommendCourse,
      @NonNull ShortVideoTopView svtvShortVideoChannel) {
    this.rootView = rootView;
    this.liveTitle = liveTitle;
    this.svrclShortVideoRecommendCourse = svrclShortVideoRecommendCourse;
    this.svtvShortVideoChannel = svtvShortVideoChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutShortVideoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params from it.
    // attachToRoot stays false and the next step does the attaching, so root is the inflated
    // layout itself and not the parent.
    View root = inflater.inflate(R.layout.layout_short_video_bottom, parent, false);
    // With attachToParent true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw below with id still holding the missing view. If
    // live_title and svrcl_short_video_recommend_course are both absent, only live_title is named,
    // because it is checked first.
    missingId: {
      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.svrcl_short_video_recommend_course;
      ShortVideoRecommendCardLayout svrclShortVideoRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (svrclShortVideoRecommendCourse == null) {
        break missingId;
      }

      id = R.id.svtv_short_video_channel;
      ShortVideoTopView svtvShortVideoChannel = ViewBindings.findChildViewById(rootView, id);
      if (svtvShortVideoChannel == null) {
        break missingId;
      }

      // Requires the bound view to be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new LayoutShortVideoBottomBinding((LinearLayout) rootView, liveTitle,
          svrclShortVideoRecommendCourse, svtvShortVideoChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
