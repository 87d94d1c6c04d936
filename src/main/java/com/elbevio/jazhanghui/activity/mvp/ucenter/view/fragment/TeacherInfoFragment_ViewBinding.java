/*
 * Finds each of the fragment's views under a given root view by resource id and stores it in the
 * matching fragment field, then sets those fields back to null in unbind. The constructor has to
 * run against the inflated layout before the fragment reads any of these fields. The binding keeps
 * a reference to the fragment until unbind runs. A second unbind call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public class TeacherInfoFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. Null afterwards means the bindings are already
   * cleared.
   */
  private TeacherInfoFragment target;

  /**
   * Every lookup is required, so the views must exist by the time this runs.
   * findRequiredViewAsType fails if an id is absent from source or the view is not of the given
   * class. The quoted string names the field in that error, so it should match the field being
   * assigned.
   */
  public TeacherInfoFragment_ViewBinding(TeacherInfoFragment target, View source) {
    this.target = target;

    target.tvTeachExprience = Utils.findRequiredViewAsType(source, R.id.tv_teach_exprience, "field 'tvTeachExprience'", TextView.class);
    target.llTeachExprience = Utils.findRequiredViewAsType(source, R.id.ll_teach_exprience, "field 'llTeachExprience'", LinearLayout.class);
    target.tvTeachFeature = Utils.findRequiredViewAsType(source, R.id.tv_teach_feature, "field 'tvTeachFeature'", TextView.class);
    target.llTeachFeature = Utils.findRequiredViewAsType(source, R.id.ll_teach_feature, "field 'llTeachFeature'", LinearLayout.class);
    target.tvTeachResult = Utils.findRequiredViewAsType(source, R.id.tv_teach_result, "field 'tvTeachResult'", TextView.class);
    target.llTeachResult = Utils.findRequiredViewAsType(source, R.id.ll_teach_result, "field 'llTeachResult'", LinearLayout.class);
    target.mLlCertification = Utils.findRequiredViewAsType(source, R.id.ll_certification_num, "field 'mLlCertification'", LinearLayout.class);
    target.mTvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification_num, "field 'mTvCertification'", TextView.class);
    target.llTeachIntro = Utils.findRequiredViewAsType(source, R.id.ll_teach_intro, "field 'llTeachIntro'", LinearLayout.class);
    target.tvTeachIntro = Utils.findRequiredViewAsType(source, R.id.tv_teach_intro, "field 'tvTeachIntro'", TextView.class);
    target.multipleStatusLayout = Utils.findRequiredViewAsType(source, R.id.teacher_info_fragment_multipStatusLayout, "field 'multipleStatusLayout'", MultipleStatusLayout.class);
    target.layoutTeacherVideo = Utils.findRequiredViewAsType(source, R.id.cl_teacher_info_video, "field 'layoutTeacherVideo'", ConstraintLayout.class);
    target.flTeacherVideo = Utils.findRequiredViewAsType(source, R.id.fl_teacher_info_video, "field 'flTeacherVideo'", FrameLayout.class);
    target.teacherWords = Utils.findRequiredViewAsType(source, R.id.tv_teacher_words, "field 'teacherWords'", TextView.class);
    target.teacherWordSign = Utils.findRequiredViewAsType(source, R.id.tv_teacher_words_sign, "field 'teacherWordSign'", TextView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.teacher_video_btn_iv, "field 'videoBtn'", ImageView.class);
    target.teacherSignLl = Utils.findRequiredViewAsType(source, R.id.teacher_info_teacher_sign_ll, "field 'teacherSignLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local and the field nulled before any view is touched. A
    // repeated call then stops at the check and throws instead of clearing twice.
    TeacherInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here, so the fragment no longer holds these
    // views. Any field added to the constructor needs a matching line here, or its view stays
    // referenced after unbind.
    target.tvTeachExprience = null;
    target.llTeachExprience = null;
    target.tvTeachFeature = null;
    target.llTeachFeature = null;
    target.tvTeachResult = null;
    target.llTeachResult = null;
    target.mLlCertification = null;
    target.mTvCertification = null;
    target.llTeachIntro = null;
    target.tvTeachIntro = null;
    target.multipleStatusLayout = null;
    target.layoutTeacherVideo = null;
    target.flTeacherVideo = null;
    target.teacherWords = null;
    target.teacherWordSign = null;
    target.videoBtn = null;
    target.teacherSignLl = null;
  }
}
