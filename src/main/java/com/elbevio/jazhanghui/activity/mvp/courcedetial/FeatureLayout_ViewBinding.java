/*
 * Wires FeatureLayout's view fields to child views found by id, and clears them again on unbind.
 * The constructor fills five fields from the source view; unbind nulls them and can run only once.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class FeatureLayout_ViewBinding implements Unbinder {
  private FeatureLayout target;

  /**
   * Passing target as both arguments makes the FeatureLayout itself the view the ids are searched
   * in.
   */
  public FeatureLayout_ViewBinding(FeatureLayout target) {
    this(target, target);
  }

  public FeatureLayout_ViewBinding(FeatureLayout target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.mLlMore = Utils.findRequiredViewAsType(source, R.id.more_feature, "field 'mLlMore'", LinearLayout.class);
    target.mRvFeature = Utils.findRequiredViewAsType(source, R.id.recycle_course_feature, "field 'mRvFeature'", RecyclerView.class);
    target.mRvTeam = Utils.findRequiredViewAsType(source, R.id.recycle_team, "field 'mRvTeam'", RecyclerView.class);
    target.mLFatureLyout = Utils.findRequiredViewAsType(source, R.id.course_feature_layout, "field 'mLFatureLyout'", LinearLayout.class);
    target.mLTeacherLyout = Utils.findRequiredViewAsType(source, R.id.course_teacher_layout, "field 'mLTeacherLyout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeatureLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMore = null;
    target.mRvFeature = null;
    target.mRvTeam = null;
    target.mLFatureLyout = null;
    target.mLTeacherLyout = null;
  }
}
