/*
 * Base for the cover shown over a teacher seat once its stream has ended. Each constructor calls
 * the abstract initView, which runs before any subclass field initializers. Subclasses fill in the
 * image, the text and rootView.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SeatBaseTeacherStreamEndedCover extends ConstraintLayout {
    protected ImageView tvCoverImageView;//文字背景图片
    protected TextView tvCoverText;//文字

    protected View rootView;


    public SeatBaseTeacherStreamEndedCover(Context context) {
        super(context);
        initView();
    }

    public SeatBaseTeacherStreamEndedCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeatBaseTeacherStreamEndedCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract void initView();

    /**
     * Subclasses map the stream play state they receive onto the cover's image and text.
     */
    protected abstract void setChildCoverModel(int streamPlayState);


}
