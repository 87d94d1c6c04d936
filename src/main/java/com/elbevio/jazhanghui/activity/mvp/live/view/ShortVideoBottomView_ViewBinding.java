/*
 * Looks up the child views of a ShortVideoBottomView by resource id, stores them in its fields,
 * and clears them again on unbind. The constructor must run before unbind, and unbind works only
 * once.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ShortVideoBottomView_ViewBinding implements Unbinder {
  private ShortVideoBottomView target;

  /**
   * Passes the view as both target and lookup root, so the ids are searched in the view's own
   * hierarchy.
   */
  public ShortVideoBottomView_ViewBinding(ShortVideoBottomView target) {
    this(target, target);
  }

  public ShortVideoBottomView_ViewBinding(ShortVideoBottomView target, View source) {
    this.target = target;

    target.mTvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mTvRecommendTitle'", TextView.class);
    target.mRecommendCardLayout = Utils.findRequiredViewAsType(source, R.id.svrcl_short_video_recommend_course, "field 'mRecommendCardLayout'", ShortVideoRecommendCardLayout.class);
    target.shortVideoTopView = Utils.findRequiredViewAsType(source, R.id.svtv_short_video_channel, "field 'shortVideoTopView'", ShortVideoTopView.class);
  }

  @Override
  public void unbind() {
    ShortVideoBottomView target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecommendTitle = null;
    target.mRecommendCardLayout = null;
    target.shortVideoTopView = null;
  }
}
