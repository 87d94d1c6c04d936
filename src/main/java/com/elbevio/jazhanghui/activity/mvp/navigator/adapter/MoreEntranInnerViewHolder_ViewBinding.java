/*
 * Binds the four views of a more-entrance item to MoreEntranInnerViewHolder: an image, two texts
 * and a container layout. The constructor resolves each view under source by id. unbind nulls them
 * again and rejects a second call.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class MoreEntranInnerViewHolder_ViewBinding implements Unbinder {
  private MoreEntranInnerViewHolder target;

  @UiThread
  public MoreEntranInnerViewHolder_ViewBinding(MoreEntranInnerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if source has no view
    // with that id or it is of another class.
    target.mIvMoreEntranceImg = Utils.findRequiredViewAsType(source, R.id.iv_more_entrance_img, "field 'mIvMoreEntranceImg'", ImageView.class);
    target.mTvMoreEntranceText = Utils.findRequiredViewAsType(source, R.id.tv_more_entrance_tv, "field 'mTvMoreEntranceText'", TextView.class);
    target.mTvMoreEntranceContent = Utils.findRequiredViewAsType(source, R.id.tv_more_entrance_content, "field 'mTvMoreEntranceContent'", TextView.class);
    // layoutall expects rl_layout to be a LinearLayout, so a layout with another class under that
    // id fails here.
    target.layoutall = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'layoutall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreEntranInnerViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views while the holder object may still be referenced.
    target.mIvMoreEntranceImg = null;
    target.mTvMoreEntranceText = null;
    target.mTvMoreEntranceContent = null;
    target.layoutall = null;
  }
}
