/*
 * Small coupon badge that mirrors the dialog. It starts GONE, shows the price in short form
 * through LiveCouponHelper, and becomes visible on notifyBindDataOnly or notifyViewVisible. When
 * it turns visible it runs a wobble animation if setCanAnim(true) was called. notifyRelease and
 * stopAnimAndGone hide it again, and stopAnimAndGone also cancels the wobble.
 */
package com.elbevio.jazhanghui.activity.mvp.live.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponStatusBean;

/**
 * 这个View要于LiveCouponDialog 绑定在一起
 */
public class LiveCouponView extends ConstraintLayout implements ILiveCouponListener {

    private TextView tv_count_price;
    /**
     * Set through setCanAnim and read only when the view changes from GONE to VISIBLE.
     */
    private boolean mChanShowAnim;

    public LiveCouponView(Context context) {
        super(context);
        init();
    }

    public LiveCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Inflates the layout into this view itself; the view stays hidden until a notify call
        // shows it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_coupon, this);
        tv_count_price = findViewById(R.id.tv_count_price);
        //初始化的时候隐藏
        setVisibility(View.GONE);
    }

    @Override
    public void notifyBindData(LiveCouponStatusBean liveCouponStatusBean) {
        //需要处理这个字眼的变换
        getFormatSize(liveCouponStatusBean.price);
        // The font size is set before the text: 13dip under 1000, otherwise 11dip. With isKuanHao
        // false, large prices are shortened, so 12000 shows ¥1w+ with the symbol at 10dip.
        tv_count_price.setText(LiveCouponHelper.resizePrice(String.valueOf(liveCouponStatusBean.price), 10, false));
    }

    @Override
    public void notifyBindDataOnly(LiveCouponStatusBean liveCouponStatusBean) {
        // Unlike the dialog, the badge both binds and shows itself here.
        notifyBindData(liveCouponStatusBean);
        notifyViewVisible();
    }

    @Override
    public void notifyViewVisible() {
        // Acts only on the change from GONE to VISIBLE, so repeated calls do not restart the
        // wobble.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (mChanShowAnim) {
                getRotateAnimator().start();
            }
        }
    }

    @Override
    public void notifyRelease() {
        setVisibility(GONE);
    }

    /**
     * 根据价格动态修改字体大小
     */
    private void getFormatSize(int price) {
        if (price < 1000) {
            tv_count_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            tv_count_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        }
    }

    private ObjectAnimator mRotateAnimator;

    public ObjectAnimator getRotateAnimator() {
        if (mRotateAnimator == null) {
            // Created once and reused. It rotates from -8 to 8 to -8 degrees in 200ms, repeated 50
            // more times, so 51 × 200ms = 10.2s in all.
            mRotateAnimator = ObjectAnimator.ofFloat(this, "rotation", -8, 8, -8);
            mRotateAnimator.setRepeatCount(50);
            mRotateAnimator.setDuration(200);
            mRotateAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Rotation is set back to 0 on end or cancel, so the badge is left upright.
                    LiveCouponView.this.setRotation(0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    LiveCouponView.this.setRotation(0);
                }
            });
        }
        return mRotateAnimator;
    }

    public void setCanAnim(boolean can) {
        mChanShowAnim = can;
    }

    public void stopAnimAndGone() {
        setVisibility(GONE);
        // getRotateAnimator() creates the animator when needed, so this check never sees null.
        if (getRotateAnimator().isRunning()) {
            getRotateAnimator().cancel();
        }
    }
}
