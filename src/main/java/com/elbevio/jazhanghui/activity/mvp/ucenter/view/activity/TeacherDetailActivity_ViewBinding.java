/*
 * Binds the views of the teacher detail screen's layout to fields of TeacherDetailActivity and
 * clears them again. Construction looks up each id under a root view and stores the typed view
 * straight into the activity's fields, so the activity can use those fields only after a binding
 * object exists. The activity keeps the returned Unbinder and calls unbind once, which drops every
 * view reference; a second call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CopyWxNoView;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private TeacherDetailActivity target;

  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below finds the view by id under source and casts it to the given class, throwing
   * IllegalStateException if the id is absent or the view has another type; a failure stops
   * construction with the earlier fields already assigned.
   */
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when this lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.teacher_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_teacher_detail, "field 'viewPager'", ViewPager.class);
    target.ivTeacherImg = Utils.findRequiredViewAsType(source, R.id.iv_teacher_img, "field 'ivTeacherImg'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherSubject = Utils.findRequiredViewAsType(source, R.id.tv_teacher_subject, "field 'tvTeacherSubject'", TextView.class);
    target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout_teacher_detail, "field 'flowLayout'", LabelTextView.class);
    target.multipleStatusLayout = Utils.findRequiredViewAsType(source, R.id.teacher_MultipleStatusLayout, "field 'multipleStatusLayout'", MultipleStatusLayout.class);
    // Both oldLayout and newLayout are required lookups, so the layout has to contain both
    // containers for binding to succeed.
    target.oldLayout = Utils.findRequiredViewAsType(source, R.id.teacher_coordinator_layout, "field 'oldLayout'", CoordinatorLayout.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.teacher_new, "field 'newLayout'", RelativeLayout.class);
    // This id comes from the R class of com.garrora.xol.base.nim, not this module's R, yet the view
    // must still be inside this activity's layout.
    target.close = Utils.findRequiredViewAsType(source, com.garrora.xol.base.nim.R.id.close, "field 'close'", ImageView.class);
    target.ivTeacherNew = Utils.findRequiredViewAsType(source, R.id.teacher_img, "field 'ivTeacherNew'", ImageView.class);
    target.mTvCopyWx = Utils.findRequiredViewAsType(source, R.id.tv_copy_wx, "field 'mTvCopyWx'", CopyWxNoView.class);
    target.mCollaspsToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collasps_toolbar_layout, "field 'mCollaspsToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.teacher_info_top_rl, "field 'relativeLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.teacher_info_top_toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.teacher_info_title, "field 'mTitle'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title1'", TextView.class);
    target.desRecycle = Utils.findRequiredViewAsType(source, R.id.teacher_des, "field 'desRecycle'", RecyclerView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title2'", TextView.class);
    target.policyTV = Utils.findRequiredViewAsType(source, R.id.policy_text, "field 'policyTV'", TextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.teacher_label, "field 'labelLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity.
    TeacherDetailActivity target = this.target;
    // Guards against a second call: after the first unbind the field is null and this throws
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to these views; any of these
    // fields read after this point is null.
    target.tabLayout = null;
    target.viewPager = null;
    target.ivTeacherImg = null;
    target.tvTeacherName = null;
    target.tvTeacherSubject = null;
    target.teacher_name = null;
    target.flowLayout = null;
    target.multipleStatusLayout = null;
    target.oldLayout = null;
    target.newLayout = null;
    target.close = null;
    target.ivTeacherNew = null;
    target.mTvCopyWx = null;
    target.mCollaspsToolbarLayout = null;
    target.mAppbar = null;
    target.relativeLayout = null;
    target.toolbar = null;
    target.mTitle = null;
    target.title1 = null;
    target.desRecycle = null;
    target.title2 = null;
    target.policyTV = null;
    target.labelLayout = null;
  }
}
