/*
 * Connects twenty-nine widget fields of a ClassAppraiseActivity to views found by id, and nulls
 * the same twenty-nine on unbind. Every lookup is required, so each id, including both of the
 * inc_appraise and inc_appraise_old containers, must be present at once in the layout. A view that
 * is missing or not of the requested class makes construction throw an IllegalStateException
 * naming the field. unbind works only once, because it clears target, and a repeat call then
 * throws.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.message.utils.RatingBar;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public class ClassAppraiseActivity_ViewBinding implements Unbinder {
  private ClassAppraiseActivity target;

  /**
   * Searches the window's decor view, which holds views only after the activity's content view has
   * been set.
   */
  public ClassAppraiseActivity_ViewBinding(ClassAppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call finds the view by id under source and casts it to the named class; a failure stops
   * all later lookups, leaving the remaining fields unassigned.
   */
  public ClassAppraiseActivity_ViewBinding(ClassAppraiseActivity target, View source) {
    this.target = target;

    target.mClassInfoLayout = Utils.findRequiredViewAsType(source, R.id.class_info_layout, "field 'mClassInfoLayout'", ClassInfoLayout.class);
    target.mEtAppraise = Utils.findRequiredViewAsType(source, R.id.et_appraise, "field 'mEtAppraise'", EditText.class);
    target.mTvRemainCount = Utils.findRequiredViewAsType(source, R.id.tv_remain_count, "field 'mTvRemainCount'", TextView.class);
    // Bound as a CheckBox even though the id starts with rb, so the view must be a CheckBox or a
    // subclass.
    target.mRbAnonymousOrCallBack = Utils.findRequiredViewAsType(source, R.id.rb_anonymous_or_callback, "field 'mRbAnonymousOrCallBack'", CheckBox.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit_appraise, "field 'mBtnSubmit'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrol_view, "field 'scrollView'", NestedScrollView.class);
    target.mLlRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'mLlRootLayout'", LinearLayout.class);
    target.mAnonymousWarnTv = Utils.findRequiredViewAsType(source, R.id.student_comment_anonymous_warn_tv, "field 'mAnonymousWarnTv'", TextView.class);
    // The anonymous warning has separate text and image fields, so both views are required even
    // where only one is used.
    target.mAnonymousWarnImg = Utils.findRequiredViewAsType(source, R.id.student_comment_anonymous_warn_img, "field 'mAnonymousWarnImg'", ImageView.class);
    target.classLessonMarkTitleTv = Utils.findRequiredViewAsType(source, R.id.appraise_mark_title_tv, "field 'classLessonMarkTitleTv'", TextView.class);
    target.teacherMarkTitleTv = Utils.findRequiredViewAsType(source, R.id.student_comment_teacher_mark_title_tv, "field 'teacherMarkTitleTv'", TextView.class);
    // The venue title binds to an id that says class, not venue, and the same pattern holds for
    // the venue star bar, meaning and tag views below; keep these exact pairs when renaming.
    target.venueMarkTitleTv = Utils.findRequiredViewAsType(source, R.id.student_comment_class_mark_title_tv, "field 'venueMarkTitleTv'", TextView.class);
    // These are com.garrora.xes.app.message.utils.RatingBar, not the platform RatingBar. The layout
    // must use that class or the type check throws.
    target.teacherStarBar = Utils.findRequiredViewAsType(source, R.id.student_comment_teacher_mark_ratingbar, "field 'teacherStarBar'", RatingBar.class);
    target.venueStarBar = Utils.findRequiredViewAsType(source, R.id.student_comment_class_mark_ratingbar, "field 'venueStarBar'", RatingBar.class);
    // The star-meaning fields are plain TextViews bound apart from the rating bars, so nothing
    // here links a rating change to its text.
    target.teacherMarkDes = Utils.findRequiredViewAsType(source, R.id.student_comment_teacher_mark_star_mean, "field 'teacherMarkDes'", TextView.class);
    target.venueMarkDes = Utils.findRequiredViewAsType(source, R.id.student_comment_class_mark_mean, "field 'venueMarkDes'", TextView.class);
    // Each tag area binds an outer LinearLayout and a FlowLayout as two separate required fields.
    target.teacherTagParentLayout = Utils.findRequiredViewAsType(source, R.id.student_comment_teacher_mark_tag_layout, "field 'teacherTagParentLayout'", LinearLayout.class);
    target.teacherTagLayout = Utils.findRequiredViewAsType(source, R.id.student_comment_teacher_mark_tag_flowlayout, "field 'teacherTagLayout'", FlowLayout.class);
    target.venueTagParentLayout = Utils.findRequiredViewAsType(source, R.id.student_comment_class_mark_tag_layout, "field 'venueTagParentLayout'", LinearLayout.class);
    target.venueTagLayout = Utils.findRequiredViewAsType(source, R.id.student_comment_class_mark_tag_flowlayout, "field 'venueTagLayout'", FlowLayout.class);
    // rlPangtingLayout, ptTv and unPtTv are three independent lookups; all three ids must exist in
    // the layout.
    target.rlPangtingLayout = Utils.findRequiredViewAsType(source, R.id.xes_student_comment_pt_layout, "field 'rlPangtingLayout'", RelativeLayout.class);
    target.ptTv = Utils.findRequiredViewAsType(source, R.id.xes_student_comment_tv_pangting, "field 'ptTv'", TextView.class);
    target.unPtTv = Utils.findRequiredViewAsType(source, R.id.xes_student_comment_tv_wei_pangting, "field 'unPtTv'", TextView.class);
    // llIncAppraiseOld is checked as a RelativeLayout, despite the ll prefix, while llIncAppraise
    // below is checked as a LinearLayout.
    target.llIncAppraiseOld = Utils.findRequiredViewAsType(source, R.id.inc_appraise_old, "field 'llIncAppraiseOld'", RelativeLayout.class);
    target.tvClassAppraiseDes = Utils.findRequiredViewAsType(source, R.id.tv_class_appraise_des, "field 'tvClassAppraiseDes'", TextView.class);
    // Only the RecyclerView itself is bound; its adapter and layout manager are not set here.
    target.mRvAppraise = Utils.findRequiredViewAsType(source, R.id.rv_appraise, "field 'mRvAppraise'", RecyclerView.class);
    target.llIncAppraise = Utils.findRequiredViewAsType(source, R.id.inc_appraise, "field 'llIncAppraise'", LinearLayout.class);
    // The status layout is looked up late in the sequence, so if an earlier id is missing, this
    // field stays unset.
    target.multipleStatusLayout = Utils.findRequiredViewAsType(source, R.id.student_comment_MultipleStatusLayout, "field 'multipleStatusLayout'", MultipleStatusLayout.class);
    // The title id is taken from com.elbevio.english.R, not the app's R.
    target.titleTv = Utils.findRequiredViewAsType(source, com.elbevio.english.R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target first lets the null check guard a repeat call before any field is touched.
    ClassAppraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so later access throws a
    // NullPointerException instead of reaching views after unbind.
    target.mClassInfoLayout = null;
    target.mEtAppraise = null;
    target.mTvRemainCount = null;
    target.mRbAnonymousOrCallBack = null;
    target.mBtnSubmit = null;
    target.scrollView = null;
    target.mLlRootLayout = null;
    target.mAnonymousWarnTv = null;
    target.mAnonymousWarnImg = null;
    target.classLessonMarkTitleTv = null;
    target.teacherMarkTitleTv = null;
    target.venueMarkTitleTv = null;
    target.teacherStarBar = null;
    target.venueStarBar = null;
    target.teacherMarkDes = null;
    target.venueMarkDes = null;
    target.teacherTagParentLayout = null;
    target.teacherTagLayout = null;
    target.venueTagParentLayout = null;
    target.venueTagLayout = null;
    target.rlPangtingLayout = null;
    target.ptTv = null;
    target.unPtTv = null;
    target.llIncAppraiseOld = null;
    target.tvClassAppraiseDes = null;
    target.mRvAppraise = null;
    target.llIncAppraise = null;
    target.multipleStatusLayout = null;
    // Last field cleared; its id comes from the other R class, and removing the binding means
    // deleting this line and the matching lookup together.
    target.titleTv = null;
  }
}
