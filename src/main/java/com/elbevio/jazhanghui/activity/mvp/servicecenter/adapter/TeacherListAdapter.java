/*
 * Binds TeacherItemBean rows into the teacher list layout: a round avatar, name, subject badge,
 * video tag, a grade line, and optional evaluation and teaching-feature lines. isShortMode is
 * fixed at construction and caps the evaluation at 2 lines instead of 100. Tapping the row sends a
 * tracking event and opens TeacherDetailActivity for the teacher. Tapping the video tag opens the
 * same screen with the last flag true. Both pass the item's id and isMainTeacher.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeacherItemBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.List;

public class TeacherListAdapter extends BaseRecycleAdapter {

    /**
     * True clips the evaluation to 2 lines; false allows 100.
     */
    private boolean isShortMode;
    /**
     * Rebuilt on every bind, so it only ever holds the grade line of the row bound most recently.
     */
    private String mGradeText;

    public TeacherListAdapter(Context mContext, List list, boolean isShortMode) {
        super(mContext, list);
        this.isShortMode = isShortMode;
    }

    @Override
    protected BaseRecycleAdapter.BaseHolder getViewholder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_teacher_list;
    }

    @Override
    protected void bindItemView(BaseRecycleAdapter.BaseHolder baseHolder, Object o, int i) {
        // The cast relies on getViewholder being the only source of holders.
        ViewHolder viewHolder = (ViewHolder) baseHolder;
        // Items that are not a TeacherItemBean are skipped entirely, including their click
        // handlers.
        if (o instanceof TeacherItemBean) {
            TeacherItemBean teacherItemBean = ((TeacherItemBean) o);
            // Loads pic as a round avatar, falling back to the default teacher avatar, with border
            // arguments 1 and Color.TRANSPARENT.
            ImageLoaderManager.getInstance().loadCircleBorderTopImage(teacherItemBean.pic
                    , R.mipmap.common_ktx_teacher_defalut_avatar
                    , viewHolder.mImageview, 1, Color.TRANSPARENT);

            viewHolder.mTitle.setText(teacherItemBean.name);
            // No placeholder is passed for the subject badge, unlike the avatar.
            ImageLoaderManager.getInstance().loadImage(teacherItemBean.subjectImg, viewHolder.mSubjectLabel);
            // GONE rather than INVISIBLE, so the tag takes no space when the teacher has no video.
            viewHolder.mHasVideo.setVisibility(teacherItemBean.haveVideo ? View.VISIBLE : View.GONE);

            // For example, gradeNames "Grade 3" gives "<hk_course_grade text>: Grade 3". A null
            // gradeNames appears as the literal text "null" through string concatenation.
            mGradeText = mContext.getString(R.string.hk_course_grade) + ": " + teacherItemBean.gradeNames;
            viewHolder.mGrade.setText(mGradeText);

            // Both branches set visibility because rows are recycled: a line hidden for one
            // teacher must be shown again for the next.
            if (!TextUtils.isEmpty(teacherItemBean.evaluate)) {
                viewHolder.tvHintText.setVisibility(View.VISIBLE);
                viewHolder.tvHintText.setText(teacherItemBean.evaluate);
                // Reapplied on every bind so the row keeps the mode's line cap after recycling.
                viewHolder.tvHintText.setMaxLines(isShortMode ? 2 : 100);
            } else {
                viewHolder.tvHintText.setVisibility(View.GONE);
            }
            // The feature line is prefixed with the localized teaching-characteristic label and
            // hidden when teaFeatures is empty or null.
            if (!TextUtils.isEmpty(teacherItemBean.teaFeatures)) {
                viewHolder.tvTeachFeature.setVisibility(View.VISIBLE);
                viewHolder.tvTeachFeature.setText(mContext.getString(R.string.hk_teaching_characteristic) + ": " + teacherItemBean.teaFeatures);
            } else {
                viewHolder.tvTeachFeature.setVisibility(View.GONE);
            }
            // The handlers are replaced on each bind and capture this row's bean, so a recycled
            // view never opens the previous teacher.
            viewHolder.mLayoutall.setOnClickListener(v -> {
                // The tracking event is sent only for the row tap, not for the video-tag tap.
                TrackUtil.track("12-010-001$0.0.2");
                boolean isMainTeacher = teacherItemBean.isMainTeacher;
                TeacherDetailActivity.startItsSeft(mContext, teacherItemBean.id, isMainTeacher, false);
            });
            viewHolder.mHasVideo.setOnClickListener(v -> {
                boolean isMainTeacher = teacherItemBean.isMainTeacher;
                // Same screen as the row tap, but with the last argument true instead of false.
                TeacherDetailActivity.startItsSeft(mContext, teacherItemBean.id, isMainTeacher, true);
            });
        }
    }

    /**
     * Looks up all the row's views once per inflated view.
     */
    class ViewHolder extends BaseRecycleAdapter.BaseHolder {
        ImageView mImageview;
        TextView mTitle;
        ImageView mSubjectLabel;
        TextView mHasVideo, tvHintText, tvTeachFeature;
        TextView mGrade;
        ConstraintLayout mLayoutall;

        public ViewHolder(View itemview) {
            super(itemview);
            mImageview = (ImageView) itemview.findViewById(R.id.imageview);
            mTitle = (TextView) itemview.findViewById(R.id.title);
            mSubjectLabel = itemview.findViewById(R.id.subject_label);
            mHasVideo = (TextView) itemview.findViewById(R.id.has_video);
            mGrade = (TextView) itemview.findViewById(R.id.grade);
            tvHintText = itemview.findViewById(R.id.tv_hint_text);
            tvTeachFeature = itemview.findViewById(R.id.tv_teach_feature);
            mLayoutall = itemview.findViewById(R.id.layoutall);

        }
    }

}
