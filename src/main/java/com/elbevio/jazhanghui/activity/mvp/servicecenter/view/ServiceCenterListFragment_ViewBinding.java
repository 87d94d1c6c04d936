/*
 * Fills the view fields of a ServiceCenterListFragment from an inflated layout and later clears
 * them. The constructor looks up thirteen views by resource id inside the given source view and
 * writes each one into the matching fragment field. unbind sets the same thirteen fields back to
 * null and drops the link to the fragment. The constructor must run before the fragment reads any
 * of these fields, and unbind may run only once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.widget.ServiceCenterTopTabs;

public class ServiceCenterListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. It is set by the constructor and cleared by unbind, so
   * null here means the binding was already released.
   */
  private ServiceCenterListFragment target;

  /**
   * source is the root of the fragment's inflated layout. Every lookup below is required: if an id
   * is missing from that tree, or the view found is not of the requested class, Utils throws
   * IllegalStateException naming the field from its description string. Fields assigned before the
   * failing one stay set.
   */
  public ServiceCenterListFragment_ViewBinding(ServiceCenterListFragment target, View source) {
    this.target = target;

    target.mMultipleStatusLayout = Utils.findRequiredViewAsType(source, R.id.ActivityServiceCenterList_MultipleStatusLayout, "field 'mMultipleStatusLayout'", MultipleStatusLayout.class);
    target.mMultipleStatusLayoutBottom = Utils.findRequiredViewAsType(source, R.id.multiple_layout_bottom, "field 'mMultipleStatusLayoutBottom'", MultipleStatusLayout.class);
    target.mServiceCenterTopTabs = Utils.findRequiredViewAsType(source, R.id.ActivityServiceCenterList_ServiceCenterTopTabs, "field 'mServiceCenterTopTabs'", ServiceCenterTopTabs.class);
    target.mSCenterListView = Utils.findRequiredViewAsType(source, R.id.ActivityServiceCenterList_XRecyclerView, "field 'mSCenterListView'", XRecyclerView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collasps_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbarSub = Utils.findRequiredViewAsType(source, R.id.toolbarsub, "field 'mToolbarSub'", Toolbar.class);
    target.mTvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleToolbar'", TextView.class);
    target.mImageViewBannerBg = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'mImageViewBannerBg'", ImageView.class);
    target.mTextViewBannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_text_title, "field 'mTextViewBannerTitle'", TextView.class);
    target.mTextViewBannerDesc = Utils.findRequiredViewAsType(source, R.id.banner_text_desc, "field 'mTextViewBannerDesc'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ServiceCenterListFragment target = this.target;
    // A second call finds target already null and stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy. Code that
    // reads these fields after unbind sees null.
    target.mMultipleStatusLayout = null;
    target.mMultipleStatusLayoutBottom = null;
    target.mServiceCenterTopTabs = null;
    target.mSCenterListView = null;
    target.mLayoutBottom = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mToolbarSub = null;
    target.mTvTitleToolbar = null;
    target.mImageViewBannerBg = null;
    target.mTextViewBannerTitle = null;
    target.mTextViewBannerDesc = null;
    target.mNestedScrollView = null;
  }
}
