/*
 * Base for an overlay that shows a teacher comment tip on a seat. Every constructor calls the
 * abstract initView, where a subclass sets rootView and tvTextContent. That call runs inside the
 * superclass constructor, so subclass field initializers have not run yet. Showing and hiding only
 * toggle rootView, and both do nothing while rootView is null.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SeatBaseTeacherCommentOtherCover extends ConstraintLayout {
    protected View rootView;
    protected TextView tvTextContent;

    public SeatBaseTeacherCommentOtherCover(Context context) {
        super(context);
        initView();
    }

    public SeatBaseTeacherCommentOtherCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeatBaseTeacherCommentOtherCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract void initView();

    /**
     * 老师评语显示
     */
    protected void showTeacherCommentTip() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 老师评语隐藏
     */
    protected void hideTeacherCommentTip() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }
}
