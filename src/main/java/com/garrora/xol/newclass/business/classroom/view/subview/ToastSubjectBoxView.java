/*
 * A hint bubble whose caret is moved to sit centred over a target view each time this view's size
 * changes, with the hint text set by callers. The target must be set through setTargetView before
 * the first size change, because reLayoutCaretView reads it without a null check.
 */
package com.garrora.xol.newclass.business.classroom.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xol.newclass.R;

public class ToastSubjectBoxView extends FrameLayout {

    private ImageView mViewCaret;
    private TextView mTvHint;
    private View mTargetView;

    public ToastSubjectBoxView(Context context) {
        this(context, null);
    }

    public ToastSubjectBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToastSubjectBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.online_xolsc_subject_box_notify, this);
        mViewCaret = (ImageView) findViewById(R.id.iv_caret);
        mTvHint = (TextView) findViewById(R.id.tv_carton_tip);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reLayoutCaretView();
    }

    public void setTargetView(View mTargetView) {
        this.mTargetView = mTargetView;
    }

    public void setHintText(String text) {
        mTvHint.setText(text);
    }

    /**
     * Uses the same centring arithmetic as TechSupportView, but applies the result as a start
     * margin. Example: a target at screen x 40 that is 200 wide, this view at screen x 0 and a
     * caret 16 wide give 40 + (100 - 8) = 132. The caret's parent must be a RelativeLayout for the
     * cast to succeed.
     */
    private void reLayoutCaretView() {
        int measuredHalfWidth = mTargetView.getWidth() >> 1;
        int caretHalfWidth = mViewCaret.getMeasuredWidth() >> 1;
        int[] location = new int[2];
        mTargetView.getLocationOnScreen(location);
        int boxX = location[0];
        getLocationOnScreen(location);
        float centerX = boxX - location[0] + (measuredHalfWidth - caretHalfWidth);

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mViewCaret.getLayoutParams();
        rlp.setMarginStart((int) centerX);
        // Re-applying the params makes the caret request a new layout, so the changed margin takes
        // effect.
        mViewCaret.setLayoutParams(rlp);
    }
}
