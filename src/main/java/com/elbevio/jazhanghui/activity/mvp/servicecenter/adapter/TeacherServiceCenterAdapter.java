/*
 * Fills the same teacher row layout as TeacherListAdapter, but on BaseQuickAdapter. convert sets
 * the avatar, subject badge, name, video tag, grade line, and optional evaluation and feature
 * lines. No click is handled here: the root layoutall is registered as a child-click view, so row
 * taps reach whoever sets the adapter's item-child-click listener. There is no short mode, so the
 * evaluation's line count is left to the layout.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeacherItemBean;

import java.util.List;

public class TeacherServiceCenterAdapter extends BaseQuickAdapter<TeacherItemBean, BaseViewHolder> {
    /**
     * Overwritten on every convert call; it holds the grade line of the last bound row.
     */
    String mGradeText;

    public TeacherServiceCenterAdapter(List<TeacherItemBean> datas) {
        super(R.layout.item_teacher_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherItemBean item) {


        // Round avatar from pic with the default teacher avatar as placeholder, border arguments 1
        // and transparent.
        ImageLoaderManager.getInstance().loadCircleBorderTopImage(item.pic
                , R.mipmap.common_ktx_teacher_defalut_avatar

                , ((ImageView) helper.getView(R.id.imageview)), 1, Color.TRANSPARENT);

        ImageLoaderManager.getInstance().loadImage(item.subjectImg, (ImageView) helper.getView(R.id.subject_label));
        mGradeText = mContext.getString(R.string.hk_course_grade) + ": " + item.gradeNames;
        helper.setText(R.id.title, item.name)
                .setVisible(R.id.has_video, item.haveVideo)
                .setText(R.id.grade, mGradeText)
                .addOnClickListener(R.id.layoutall);

        TextView tvHintText = helper.getView(R.id.tv_hint_text);
        // Visibility is set in both branches so a recycled row does not keep the previous
        // teacher's state.
        if (!TextUtils.isEmpty(item.evaluate)) {
            tvHintText.setVisibility(View.VISIBLE);
            tvHintText.setText(item.evaluate);
        } else {
            tvHintText.setVisibility(View.GONE);
        }

        TextView tvTeachFeature = helper.getView(R.id.tv_teach_feature);
        // The feature text is prefixed with the localized teaching-characteristic label; empty or
        // null hides the line.
        if (!TextUtils.isEmpty(item.teaFeatures)) {
            tvTeachFeature.setVisibility(View.VISIBLE);
            tvTeachFeature.setText(mContext.getString(R.string.hk_teaching_characteristic) + ": " + item.teaFeatures);
        } else {
            tvTeachFeature.setVisibility(View.GONE);
        }
    }
}
