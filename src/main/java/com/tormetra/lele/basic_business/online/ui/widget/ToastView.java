/*
 * Toast-style view that inflates one of two layouts, chosen by the location code given to the
 * constructor, and keeps the label found in it. Text and colors are set after construction; the
 * color setters return this so calls can chain. The horizontal animations first place the label 30
 * dp to the left and then pass it to a holder that moves it; the alpha animation fades the whole
 * view in.
 */
package com.tormetra.lele.basic_business.online.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.ui.transanimview.OperateViewTransAnimHolder;
import com.tormetra.lele.basic_business.online.utility.SystemHintManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;


public class ToastView extends ConstraintLayout {

    private TextView textView;
    private int mLocation;

    /**
     * The only constructor, with no attribute set, so this view is built in code with a location
     * code.
     */
    public ToastView(Context context, int location) {
        super(context, null);
        this.mLocation = location;
        initView();
    }

    public void setContent(String content) {
        if (textView == null) return;
        textView.setText(content);
    }

    private void initView() {
        // Any code other than the top-left one uses the bottom-center layout.
        int layoutId = R.layout.lele_business_view_toast_bottom_center;
        if (this.mLocation == SystemHintManager.TOAST_BOTTOM_CENTER) {
            layoutId = R.layout.lele_business_view_toast_bottom_center;
        } else if (this.mLocation == SystemHintManager.TOAST_TOP_LEFT) {
            layoutId = R.layout.lele_business_view_toast_top_left;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the inflated children are added to this view, and the returned
        // view is this view itself, which findViewById then searches.
        View view = inflater.inflate(layoutId, this, true);
        textView = (TextView) view.findViewById(R.id.tv_toast);
    }

    public ToastView setBackguardColor(int color) {
        ((GradientDrawable) textView.getBackground()).setColor(color);
        return this;
    }

    public ToastView setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void startHorizontalAnim() {
        // The no-argument version uses a distance of 89 dp.
        textView.setTranslationX(DensityUtil.dip2px(getContext(), -30));
        new OperateViewTransAnimHolder(textView)
                .showHorizontalAnim(DensityUtil.dip2px(getContext(), 89));
    }

    public void startHorizontalAnim(int dp) {
        textView.setTranslationX(DensityUtil.dip2px(getContext(), -30));
        new OperateViewTransAnimHolder(textView)
                .showHorizontalAnim(DensityUtil.dip2px(getContext(), dp));
    }

    public void startAlphaAnim() {
        /*
        alpha	渐变透明度动画效果
        rotation	围绕z轴旋转
        rotationX	围绕x轴旋转
        rotationY	围绕Y轴旋转
        scaleX	横向放大缩小
        scaleY	纵向放大缩小
        translationX	横向位移
        translationY	纵向位移
        xxx	自定义属性
         */
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);

        // Fades from fully transparent to opaque over 200 ms.
        anim.setDuration(200);
        anim.start();
    }

}
