/*
 * Provides the class-photo start prompt by reusing the note-stamp start-tips layout inside the
 * AbsNoteStampStartTipsView base. initView inflates that layout into this view and binds the tips
 * text, camera and arrow fields that the base declares.
 */
package com.tormetra.lele.interact.interact.classphoto.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.view.AbsNoteStampStartTipsView;

/**
 * @describe 拍照合影 Start 提示框
 */

public class PhotoStartTipsView extends AbsNoteStampStartTipsView {


    public PhotoStartTipsView(Context context) {
        super(context);
    }

    public PhotoStartTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoStartTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_noteseal_pad_note_stamp_start_tips_view, this, true);
        tipsTextView = findViewById(R.id.tv_tips);
        // In this variant the tips text starts hidden, leaving the camera and arrow images as the
        // visible prompt.
        tipsTextView.setVisibility(GONE);
        imgCamera = findViewById(R.id.img_camera);
        imgArrow = findViewById(R.id.img_arrow);
    }
}
