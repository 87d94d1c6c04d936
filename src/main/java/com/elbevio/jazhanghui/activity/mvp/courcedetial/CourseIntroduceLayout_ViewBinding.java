/*
 * Binds the course introduction views of a CourseIntroduceLayout: the section LinearLayouts, two
 * text views, a XesVideoView player and a SubsamplingScaleImageView for the description image.
 * Binding happens once, in the constructor, against a source view. Unbind releases the target and
 * every bound field, so this binding keeps no references to them afterwards.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garrora.xes.app.player.view.XesVideoView;
import com.elbevio.jazhanghui.activity.R;

public class CourseIntroduceLayout_ViewBinding implements Unbinder {
  private CourseIntroduceLayout target;

  public CourseIntroduceLayout_ViewBinding(CourseIntroduceLayout target) {
    // Passing the target twice searches the layout's own subtree. The two-argument form lets the
    // views be bound from a different root view.
    this(target, target);
  }

  public CourseIntroduceLayout_ViewBinding(CourseIntroduceLayout target, View source) {
    this.target = target;

    target.mLinearLayoutUp = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'mLinearLayoutUp'", LinearLayout.class);
    target.mLayoutObject = Utils.findRequiredViewAsType(source, R.id.layout_object, "field 'mLayoutObject'", LinearLayout.class);
    target.mTvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'mTvObject'", TextView.class);
    target.mLayoutGoal = Utils.findRequiredViewAsType(source, R.id.layout_goal, "field 'mLayoutGoal'", LinearLayout.class);
    target.mTvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'mTvGoal'", TextView.class);
    target.mLayoutOutline = Utils.findRequiredViewAsType(source, R.id.layout_outline, "field 'mLayoutOutline'", LinearLayout.class);
    target.mLayoutScheducer = Utils.findRequiredViewAsType(source, R.id.layout_scheducer, "field 'mLayoutScheducer'", LinearLayout.class);
    target.mLayoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'mLayoutDesc'", LinearLayout.class);
    // The player and the zoomable image come from outside libraries. Their ids must resolve to
    // exactly these classes in the layout, or the type check fails.
    target.mXesVideoView = Utils.findRequiredViewAsType(source, R.id.xesplayer, "field 'mXesVideoView'", XesVideoView.class);
    target.mImgDesc = Utils.findRequiredViewAsType(source, R.id.img_desc, "field 'mImgDesc'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    CourseIntroduceLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field resets, so the binding already counts as cleared while
    // the fields are still being reset.
    this.target = null;

    target.mLinearLayoutUp = null;
    target.mLayoutObject = null;
    target.mTvObject = null;
    target.mLayoutGoal = null;
    target.mTvGoal = null;
    target.mLayoutOutline = null;
    target.mLayoutScheducer = null;
    target.mLayoutDesc = null;
    target.mXesVideoView = null;
    target.mImgDesc = null;
  }
}
