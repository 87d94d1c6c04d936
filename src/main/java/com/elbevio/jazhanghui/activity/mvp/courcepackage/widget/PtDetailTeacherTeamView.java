/*
 * Fills a teacher card, inflated into this view, from a TeacherBean in setData: avatar, name, an
 * optional type label and an optional video marker. Each call also makes the whole view clickable,
 * so that a tap opens TeacherDetailActivity for that teacher.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;

public class PtDetailTeacherTeamView extends LinearLayout {

    private ImageView ivAvatar;
    private TextView tvName,tvVideo,tvType;
    public PtDetailTeacherTeamView(Context context) {
        super(context);
        init(context);
    }

    public PtDetailTeacherTeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PtDetailTeacherTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_pt_detail_teacher_team, this);
        ivAvatar = findViewById(R.id.iv_pt_detail_teacher_avatar);
        tvName = findViewById(R.id.tv_pt_detail_teacher_name);
        tvVideo= findViewById(R.id.tv_pt_detail_teacher_video);
        tvType= findViewById(R.id.tv_pt_detail_teacher_type);
    }

    /**
     * teacherBean is used directly and must not be null. Each call replaces the click listener, so
     * a tap always uses the bean from the latest call.
     */
    public void setData(PkgPtDetailInfoBean.TeacherBean teacherBean) {
        ImageLoaderManager.getInstance().loadCircleImage(teacherBean.pic,R.mipmap.common_ktx_teacher_defalut_avatar,ivAvatar);
        tvName.setText(teacherBean.teacher_name);
        tvType.setText(teacherBean.teacherTypeName);
        // The label is hidden when its text is null or empty, so no empty gap is left.
        tvType.setVisibility(TextUtils.isEmpty(teacherBean.teacherTypeName) ? GONE : VISIBLE);
        // Only the visibility of the video marker follows the bean; its text comes from the
        // layout.
        tvVideo.setVisibility(TextUtils.isEmpty(teacherBean.video) ? GONE : VISIBLE);
        // The teacher id, home page URL and number come from the bean; the two true flags and two
        // nulls are fixed.
        setOnClickListener(view -> TeacherDetailActivity.startItsSeft(getContext(), teacherBean.teacher_id, true, true,
                null, teacherBean.homePageUrl , teacherBean.teacher_no,null));
    }
}
