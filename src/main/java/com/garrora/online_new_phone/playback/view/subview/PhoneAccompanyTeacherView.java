/*
 * Phone layout for the accompany teacher card: initView inflates it into this view and stores its
 * views in fields inherited from the base class, so the base code works on this layout's views.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.rclayout.RCRelativeLayout;
import com.garrora.xol.online.playback.common.video.view.BaseAccompanyTeacherView;

public class PhoneAccompanyTeacherView extends BaseAccompanyTeacherView {
    public PhoneAccompanyTeacherView(Context context) {
        super(context);
    }

    public PhoneAccompanyTeacherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneAccompanyTeacherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // With attachToRoot true, inflate returns this view, so each lookup below searches the
        // whole inflated layout through it.
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_small_class_playback_accompany_teacher,this,true);
        // Each cast throws ClassCastException if the layout gives that id a different view type.
        clAccompanyTeacher=(ConstraintLayout) rootView.findViewById(R.id.cl_accompany_teacher);
        layoutHeadContainer=(RCRelativeLayout)rootView.findViewById(R.id.layout_head_container);
        // Searched inside layoutHeadContainer, so the video frame must sit within that container;
        // the other views are searched from rootView.
        fmVideo=(FrameLayout)layoutHeadContainer.findViewById(R.id.tv_video);
        ivTeacherHead=(ImageView)rootView.findViewById(R.id.iv_head);
        viewHeadBorderBg=rootView.findViewById(R.id.view_head_border_bg);
        tvTeacherName=(TextView)rootView.findViewById(R.id.tv_teacher_name);
        tvAccompanyStatus=(TextView)rootView.findViewById(R.id.tv_accompany_status);
        ivTeacherChat=(ImageView)rootView.findViewById(R.id.iv_chat_icon);
        tvUnreadMessage=(TextView)rootView.findViewById(R.id.tv_unread_msgs);
    }
}
