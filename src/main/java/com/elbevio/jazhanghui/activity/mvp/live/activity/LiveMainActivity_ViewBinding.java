/*
 * Looks up six views of a LiveMainActivity by resource id and stores them in the activity's
 * fields, then nulls those fields again on unbind. Lookups read from the given root view, so the
 * activity's layout must already be in place when the binder is built.
 */
package com.elbevio.jazhanghui.activity.mvp.live.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.view.HandGuideView;

public class LiveMainActivity_ViewBinding implements Unbinder {
  private LiveMainActivity target;

  public LiveMainActivity_ViewBinding(LiveMainActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LiveMainActivity_ViewBinding(LiveMainActivity target, View source) {
    this.target = target;

    target.mHandGuideView = Utils.findRequiredViewAsType(source, R.id.liveGuideView, "field 'mHandGuideView'", HandGuideView.class);
    // The close button's id comes from another module's R class, not this package's.
    target.mIvClose = Utils.findRequiredViewAsType(source, com.garrora.xol.base.nim.R.id.close, "field 'mIvClose'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.live_emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.live_main_video_drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.shortVideoFl = Utils.findRequiredViewAsType(source, R.id.short_video_drawer_end_fl, "field 'shortVideoFl'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_container, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    LiveMainActivity target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes each binder usable for one unbind only.
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.mHandGuideView = null;
    target.mIvClose = null;
    target.mEmptyView = null;
    target.mDrawerLayout = null;
    target.shortVideoFl = null;
    target.mViewPager = null;
  }
}
