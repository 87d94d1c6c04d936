package com.garrora.xes.xeslogin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the login and account screens. A tap on its right picture (the clear mark, when the
 * layout gives one) goes to the right-picture listener instead of moving the cursor.
 */
public class XesEditText extends AppCompatEditText {

    /** What a tap on the right picture does. */
    public interface RightPicOnclickListener {
        void rightPicClick();
    }

    private RightPicOnclickListener rightPicOnclickListener;

    public XesEditText(Context context) {
        super(context);
    }

    public XesEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XesEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The right picture (e.g. the clear mark), from a drawable resource, at its own size. */
    public void setDrawableImg(int resId) {
        Drawable right = getContext().getDrawable(resId);
        if (right != null) {
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    public void setRightPicOnclickListener(RightPicOnclickListener listener) {
        this.rightPicOnclickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && rightPicOnclickListener != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            rightPicOnclickListener.rightPicClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
