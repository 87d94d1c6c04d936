/*
 * Binds five child views of a ShortVideoTopView to its fields by resource id: an icon, a title,
 * two linear layouts and a bordered text view. It releases them on unbind. Either constructor must
 * run before unbind, and unbind works only once; afterwards the fields hold null.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.BorderTextView;
import com.elbevio.jazhanghui.activity.R;

public class ShortVideoTopView_ViewBinding implements Unbinder {
  private ShortVideoTopView target;

  /**
   * Searches for the ids within the view's own hierarchy.
   */
  public ShortVideoTopView_ViewBinding(ShortVideoTopView target) {
    this(target, target);
  }

  public ShortVideoTopView_ViewBinding(ShortVideoTopView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the requested
    // class. The string names the field in that error.
    target.mIvChannelIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvChannelIcon'", ImageView.class);
    target.mTvChannelTitle = Utils.findRequiredViewAsType(source, R.id.live_channel_title, "field 'mTvChannelTitle'", TextView.class);
    target.mLayoutLiveNotice = Utils.findRequiredViewAsType(source, R.id.ll_short_video_live_notice, "field 'mLayoutLiveNotice'", LinearLayout.class);
    target.mLayoutLiveChannel = Utils.findRequiredViewAsType(source, R.id.ll_live_channel, "field 'mLayoutLiveChannel'", LinearLayout.class);
    target.mTvLiveAttention = Utils.findRequiredViewAsType(source, R.id.tv_live_attention, "field 'mTvLiveAttention'", BorderTextView.class);
  }

  @Override
  public void unbind() {
    ShortVideoTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChannelIcon = null;
    target.mTvChannelTitle = null;
    target.mLayoutLiveNotice = null;
    target.mLayoutLiveChannel = null;
    target.mTvLiveAttention = null;
  }
}
