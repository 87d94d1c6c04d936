/*
 * Binds eight views of a servicecenter TeacherListAdapter row holder to its fields: image, title,
 * subject label, video marker, grade, hint text, teaching feature and the ConstraintLayout
 * container. The constructor keeps the holder in target and looks up each id in the source view.
 * Unbind then takes target, sets it to null and nulls every view field, so a second unbind throws.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class TeacherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherListAdapter.ViewHolder target;

  public TeacherListAdapter$ViewHolder_ViewBinding(TeacherListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageview'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The subject label is an image here, not text, so the view with id subject_label in the row
    // layout must be an ImageView or the lookup fails.
    target.mSubjectLabel = Utils.findRequiredViewAsType(source, R.id.subject_label, "field 'mSubjectLabel'", ImageView.class);
    target.mHasVideo = Utils.findRequiredViewAsType(source, R.id.has_video, "field 'mHasVideo'", TextView.class);
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'mGrade'", TextView.class);
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'tvHintText'", TextView.class);
    target.tvTeachFeature = Utils.findRequiredViewAsType(source, R.id.tv_teach_feature, "field 'tvTeachFeature'", TextView.class);
    // The same layoutall id is a LinearLayout in the SpecialTeachVertialAdapter row but a
    // ConstraintLayout here, so each holder's field type must match its own layout.
    target.mLayoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'mLayoutall'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TeacherListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageview = null;
    target.mTitle = null;
    target.mSubjectLabel = null;
    target.mHasVideo = null;
    target.mGrade = null;
    target.tvHintText = null;
    target.tvTeachFeature = null;
    target.mLayoutall = null;
  }
}
