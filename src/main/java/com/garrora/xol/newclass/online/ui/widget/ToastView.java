/*
 * Inflates one of two toast layouts into this ConstraintLayout, chosen by the location given to
 * the constructor. It then styles and animates the inner text view. The colour setters return
 * this, so calls can be chained after construction.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.transanimview.OperateViewTransAnimHolder;

public class ToastView extends ConstraintLayout {

    private TextView textView;
    private int mLocation;

    public ToastView(Context context, int location) {
        super(context, null);
        mLocation = location;
        initView();
    }

    /**
     * 内容设置
     */
    public void setContent(String text) {
        if (textView == null) return;
        textView.setText(text);
    }

    // location: 0 = bottom center, 1 = top left
    private void initView() {
        int layout = R.layout.online_xolsc_business_view_toast_bottom_center;
        // Location 1 picks the top-left layout; 0 and any other value keep the bottom-center
        // layout set above.
        if (mLocation == 1)
            layout = R.layout.online_xolsc_business_view_toast_top_left;
        else if (mLocation == 0)
            layout = R.layout.online_xolsc_business_view_toast_bottom_center;
        View view = LayoutInflater.from(getContext()).inflate(layout,
                this, true);
        // Every method except setContent reads textView without a check, so the chosen layout has
        // to contain tv_toast.
        textView = view.findViewById(R.id.tv_toast);
    }

    /**
     * 设置背景色
     */
    public ToastView setBackguardColor(int color) {
        ((GradientDrawable) (textView.getBackground())).setColor(color);
        return this;
    }

    /**
     * 设置文字颜色
     */
    public ToastView setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void startHorizontalAnim() {
        // The text is first shifted 30dp left, then the holder animates it with an 89dp distance.
        // The overload below lets callers pick that distance.
        textView.setTranslationX(DensityUtil.dip2px(getContext(), -30));
        new OperateViewTransAnimHolder(textView).showHorizontalAnim(DensityUtil.dip2px(getContext(), 89));
    }

    public void startHorizontalAnim(int value) {
        textView.setTranslationX(DensityUtil.dip2px(getContext(), -30));
        new OperateViewTransAnimHolder(textView).showHorizontalAnim(DensityUtil.dip2px(getContext(), value));
    }

    public void startAlphaAnim() {
        // Fades the whole toast, not just the text, from transparent to opaque over 200 ms.
        ObjectAnimator a = ObjectAnimator.ofFloat(this, "alpha", 0, 1f);
        a.setDuration(200);
        a.start();
    }

}
