/*
 * Phone layout for the user's own avatar tile: initView inflates the tile layout into this view,
 * paints a fixed dark background and picks out the video and name views. setDefaultName makes the
 * name visible before delegating to the superclass's setName.
 */
package com.garrora.online_new_phone.newclassroom.interact.newquestion;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseMyItemView;

/**
 * 自己的头像视图
 */
public class FrameMyItemViewPhoneImpl extends SeatBaseMyItemView {


    public FrameMyItemViewPhoneImpl(@NonNull Context context) {
        super(context);
    }

    public FrameMyItemViewPhoneImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameMyItemViewPhoneImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // With attachToRoot true, inflate returns the parent passed in, so rootView is this view
        // itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_frame_my_item_view, this, true);
        setBackgroundColor(Color.parseColor("#332E66"));
        videoView = findView(R.id.tv_video);
        tvHeadNameView = findView(R.id.tv_head_name);
    }

    /**
     * Generic lookup inside rootView; the result type is inferred from the assigned field, and a
     * mismatch throws ClassCastException at assignment.
     */
    private final <T extends View> T findView(int viewId) {
        return rootView.findViewById(viewId);
    }

    public void setDefaultName(String defaultName) {
        tvHeadNameView.setVisibility(View.VISIBLE);
        setName(defaultName);
    }

}
