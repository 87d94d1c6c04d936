/*
 * A support hint panel with a caret that points at a target view and a text line that can show a
 * support group number. Whenever the panel's size changes, the caret's left margin is recomputed
 * from the screen positions of the target and of this view, so the caret sits centred over the
 * target. setmTargetView must be called before the first layout, because the recomputation reads
 * the target without a null check.
 */
package com.garrora.xol.newclass.business.classroom.view.subview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xol.newclass.R;

/*
* 使用过程中遇到什么问题加入qq技术支持群：
QQ群号

* */

public class TechSupportView extends FrameLayout {

    private View mViewSupportCaret;
    private TextView mTvSupportContent;
    /**
     * Must be non-null by the first onSizeChanged call.
     */
    private View mTargetView;

    public TechSupportView(Context context) {
        this(context, null);
    }

    public TechSupportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TechSupportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_view_tech_support, this, true);
        mViewSupportCaret = view.findViewById(R.id.iv_support_caret);
        mTvSupportContent = (TextView) view.findViewById(R.id.tv_support_content);
    }

    public void setmTargetView(View mTargetView) {
        this.mTargetView = mTargetView;
    }

    private void reLayoutCaretView(RelativeLayout.LayoutParams layoutPramas) {
        mViewSupportCaret.setLayoutParams(layoutPramas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reLayoutCaretView();
    }

    /**
     * Example: a target at screen x 300 that is 120 wide, this view at screen x 100 and a caret 20
     * wide give 300 - 100 + (60 - 10) = 250 as the caret's left margin. The cast requires the
     * caret's parent in the inflated layout to be a RelativeLayout.
     */
    private void reLayoutCaretView() {
        int measuredHalfWidth = mTargetView.getWidth() >> 1;
        int caretHalfWidth = mViewSupportCaret.getMeasuredWidth() >> 1;
        int[] location = new int[2];
        mTargetView.getLocationOnScreen(location);
        int boxX = location[0];
        getLocationOnScreen(location);
        float centerX = boxX - location[0] + (measuredHalfWidth - caretHalfWidth);

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mViewSupportCaret.getLayoutParams();
        rlp.leftMargin = (int) centerX;

        reLayoutCaretView(rlp);
    }

    /**
     * A null or empty number leaves the current text untouched; otherwise the number is wrapped in
     * a coloured font tag and the whole string is parsed as HTML.
     */
    public void setSupportContent(String qqNum) {
        if (!TextUtils.isEmpty(qqNum)) {
            mTvSupportContent.setText(Html.fromHtml("使用过程中遇到什么问题，请加入qq技术支持群：<font color='#41cff2'>" + qqNum + "</font>"));
        }
    }
}
