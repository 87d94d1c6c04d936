/*
 * Binds views from an activity's layout into that activity's fields with ButterKnife's Utils
 * lookups, and releases them again. The constructor looks up each resource id in a source view and
 * assigns the result to the matching field on the target. unbind later nulls those same fields.
 * Calls must follow one order: construct to bind, then unbind exactly once.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;

public class DiscountCoursePackageListActivity_ViewBinding implements Unbinder {
  private DiscountCoursePackageListActivity target;

  public DiscountCoursePackageListActivity_ViewBinding(DiscountCoursePackageListActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountCoursePackageListActivity_ViewBinding(DiscountCoursePackageListActivity target,
      View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the given class. The quoted text names
    // the field in that error message.
    target.mHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'mHomeTabLayout'", TabLayout.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.viewpager_right_cover, "field 'coverView'", ImageView.class);
    // Only a plain View is needed here, so the view's type is not checked.
    target.mViewTabDivider = Utils.findRequiredView(source, R.id.view_tab_divider, "field 'mViewTabDivider'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerNoAnim.class);
    target.mImgVideoHolder = Utils.findRequiredViewAsType(source, R.id.img_video_holder, "field 'mImgVideoHolder'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'mIntroduce'", TextView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mToolbarsub = Utils.findRequiredViewAsType(source, R.id.toolbarsub, "field 'mToolbarsub'", Toolbar.class);
    target.mCollaspsToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collasps_toolbar_layout, "field 'mCollaspsToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.promotion_title_ll, "field 'titleLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscountCoursePackageListActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views so they can be garbage
    // collected.
    target.mHomeTabLayout = null;
    target.coverView = null;
    target.mViewTabDivider = null;
    target.mViewpager = null;
    target.mImgVideoHolder = null;
    target.mTitle = null;
    target.mIntroduce = null;
    target.mTvToolbarTitle = null;
    target.mToolbarsub = null;
    target.mCollaspsToolbarLayout = null;
    target.mAppbar = null;
    target.titleLl = null;
  }
}
