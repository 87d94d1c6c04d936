/*
 * Abstract cover layout whose three constructors each call the subclass's initView right after the
 * superclass constructor. This runs before the subclass's own field initializers, which can then
 * overwrite fields set in initView. Subclasses fill the image, text and root fields and apply a
 * cover mode through setChildCoverModel.
 */
package com.tormetra.lele.seats.item.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SeatBaseTeacherStreamEndedCover extends ConstraintLayout {

    protected ImageView tvCoverImageView;
    protected TextView tvCoverText;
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

    protected abstract void setChildCoverModel(int coverModel);
}
