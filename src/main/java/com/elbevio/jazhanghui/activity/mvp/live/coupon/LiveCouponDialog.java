/*
 * Shows the coupon popup and moves it through three states: grab, got and failed. Binding data
 * stores the price and bean and resets to the grab state, and notifyBindData also pops the dialog
 * when the canShow field allows it. After a grab request, startAnim plays a Lottie success or
 * failure animation whose update listener fades the grab panel out and the result panel in, and it
 * stores the failure response that updateFailUi reads. show() redraws the stored state each time,
 * and show() and dismiss() pair up to turn the orientation listener off and back on when
 * mIsHorLive is true. Button clicks are passed on to an onCouponClickListener.
 */
package com.elbevio.jazhanghui.activity.mvp.live.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponStatusBean;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LivePriorityBaseDialog;

import java.util.List;

/**
 * 优惠券的整个Dialog
 */
public class LiveCouponDialog extends LivePriorityBaseDialog implements ILiveCouponListener, View.OnClickListener {

    //优惠券还没抢的情况
    public static final int STATE_CANREQUEST = 1;
    //获得了优惠券
    public static final int STATE_GOTIT = 2;
    //领取优惠券失败
    public static final int STATE_GOTFAIL = 3;

    //状态
    private int mState;
    //价格
    private int price;
    //优惠券数据信息
    private LiveCouponStatusBean mLiveCouponStatusBean;

    private TextView tvCouponPriceCover;
    private TextView tvCouponCoverTitle;     //优惠券01后->更新标题
    private TextView tvCouponPriceSuccess;
    private TextView tvCouponSuccessTitle;   //优惠券02后->更新标题
    /**
     * Three panels: reset() shows the cover and hides the other two, and each state then shows the
     * panel it needs.
     */
    private ConstraintLayout clCouponCover;//优惠券01
    private ConstraintLayout clCouponSuccess;//优惠券02
    private ConstraintLayout clCouponFailed;
    /**
     * Plays the result animation; setState jumps it to its last frame with setProgress(1), so a
     * redrawn result looks finished.
     */
    private LottieAnimationView lottAnim;
    /**
     * Failure response passed to startAnim; updateFailUi reads its message, so a failure state
     * expects startAnim to have set it.
     */
    private BaseResponse reseResponseFail;
    private TextView tvFailedMsg;

    /**
     * Stored by startAnim and only read back through getLuckyCode.
     */
    private String luckyCode;
    /**
     * Set through setOrientationEventAndrHorLive; show() disables it and dismiss() enables it
     * again when mIsHorLive is true.
     */
    private OrientationEventListener mOrientationEventListener;
    private boolean mIsHorLive;

    public String getLuckyCode() {
        return luckyCode;
    }

    public LiveCouponDialog(final Context context) {
        super(context, R.style.noAminDialog);
        setLevel(1);
    }

    public void setOrientationEventAndrHorLive(OrientationEventListener mOrientationEventListener, boolean mIsHorLive) {
        this.mOrientationEventListener = mOrientationEventListener;
        this.mIsHorLive = mIsHorLive;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public List<View> getEyeProtectionView() {
        return null;
    }

    @Override
    public float getLayoutHeight() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_coupon_new;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public float getLayoutWidth() {
        return 1;
    }

    /**
     * Gates whether notifyBindData may pop the dialog; initView resets it to true, and setCanShow
     * changes it.
     */
    private boolean canShow = true;

    @Override
    public void initView() {
        this.canShow = true;
        // Neither outside taps nor the back key close the dialog, so closing always goes through
        // the close buttons and onCloseClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        clCouponCover = findViewById(R.id.bg_outer);
        clCouponSuccess = findViewById(R.id.bg_succ);
        clCouponFailed = findViewById(R.id.bg_failed);
        tvCouponPriceCover = findViewById(R.id.tv_count_price);
        tvCouponPriceSuccess = findViewById(R.id.tv_coupon_succ_price);
        tvCouponCoverTitle = findViewById(R.id.tv_coupon_title);
        tvCouponSuccessTitle = findViewById(R.id.tv_coupon_succ_title);
        ((ImageView) findViewById(R.id.btn_qiang)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_useit)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.btn_close)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_close_it)).setOnClickListener(this);
        tvFailedMsg = findViewById(R.id.tv_fail_label);
        lottAnim = findViewById(R.id.couponAnim);
    }

    @Override
    public void show() {
        // canShow() here is the inherited method, not the field. setState(mState) redraws the
        // texts and panels for the stored state before the window appears.
        if (canShow()) {
            setState(mState);
            super.show();
            // In horizontal live mode the orientation listener is paused while the popup is up;
            // dismiss() resumes it.
            if (null != mOrientationEventListener && mIsHorLive) {
                mOrientationEventListener.disable();
            }
        }
    }

    /**
     * 更新数据和显示
     */
    @Override
    public void notifyBindData(LiveCouponStatusBean liveCouponStatusBean) {
        // Stores the data and resets to the grab state first. The dialog then pops up only if it
        // is hidden and the canShow field allows it; otherwise only the state is updated.
        notifyBindDataOnly(liveCouponStatusBean);
        if (!isShowing() && canShow) { //如果不可以直接弹框显示的就只更新状态
            show();
        }
    }

    /**
     * 只更新数据不更新其他
     */
    @Override
    public void notifyBindDataOnly(LiveCouponStatusBean liveCouponStatusBean) {
        // Any new bind, even while a result panel is showing, returns the dialog to the grab
        // state.
        this.price = liveCouponStatusBean.price;
        this.mLiveCouponStatusBean = liveCouponStatusBean;
        setState(STATE_CANREQUEST);
    }

    @Override
    public void notifyViewVisible() {

    }

    @Override
    public void notifyRelease() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Undoes the disable done in show().
        if (null != mOrientationEventListener && mIsHorLive) {
            mOrientationEventListener.enable();
        }

        // isDismissEnableOrientation is inherited; it is cleared here, so this extra enable
        // happens once each time the flag is set.
        if (null != mOrientationEventListener && isDismissEnableOrientation) {
            mOrientationEventListener.enable();
            isDismissEnableOrientation = false;
        }

        // Stops a running result animation before the window goes away.
        if (null != lottAnim) {
            lottAnim.cancelAnimation();
            lottAnim.clearAnimation();
        }
        super.dismiss();
    }

    /**
     * 显示不同的内容
     */
    public void setState(int state) {
        // reset() always runs first, so each state starts with the cover shown and both result
        // panels gone, and the switch then adjusts this. For example, STATE_GOTIT jumps the
        // animation to its end, hides the cover and shows the success panel. An unknown state
        // keeps the reset layout, the same as STATE_CANREQUEST.
        mState = state;
        reset();
        switch (mState) {
            case STATE_CANREQUEST:
                clCouponCover.setVisibility(View.VISIBLE);
                break;
            case STATE_GOTFAIL:
                // setProgress(1) puts the animation on its final frame, so a result state redrawn
                // through show() appears finished without replaying.
                lottAnim.setProgress(1);
                clCouponCover.setVisibility(View.INVISIBLE);
                updateFailUi();
                break;
            case STATE_GOTIT:
                lottAnim.setProgress(1);
                clCouponCover.setVisibility(View.INVISIBLE);
                updateSuccUi();
                break;
        }
    }

    private void updateFailUi() {
        // Setting mState here keeps it correct when this is reached from the animation listener
        // rather than from setState.
        mState = STATE_GOTFAIL;
        clCouponFailed.setVisibility(View.VISIBLE);
        // An empty message in the response falls back to the default failure text resource.
        String msg = reseResponseFail.getMsg();
        tvFailedMsg.setText(StringUtil.isEmpty(msg) ? mContext.getString(R.string.coupon_get_failed) : msg);
    }

    private void updateSuccUi() {
        mState = STATE_GOTIT;
        clCouponSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Called after a grab request with its outcome: isSucc picks the success or failure asset
     * folder and animation file, and fail is kept for updateFailUi.
     */
    public void startAnim(boolean isSucc, BaseResponse fail, String luckyCode) {
        this.luckyCode = luckyCode;
        this.reseResponseFail = fail;
        lottAnim.setVisibility(View.VISIBLE);
        if (isSucc) {
            lottAnim.setImageAssetsFolder("xesappLiveCouponSuccess/images");
            lottAnim.setAnimation("xesappLiveCouponSuccess/chenggong.json");
        } else {
            lottAnim.setImageAssetsFolder("xesappLiveCouponFailed/images");
            lottAnim.setAnimation("xesappLiveCouponFailed/shibai.json");
        }
        // Old listeners are removed first, so a second call does not stack fade handlers from an
        // earlier outcome.
        lottAnim.removeAllUpdateListeners();
        lottAnim.removeAllAnimatorListeners();
        lottAnim.addAnimatorUpdateListener(animation -> {
            // The animated value is used as a fraction. At p = 0.05 the cover alpha is 1 - 0.5 =
            // 0.5, and past 0.1 the cover is fully hidden. Past 0.3 the result panel's alpha
            // follows p, for example 0.6 at p = 0.6.
            float p = (float) animation.getAnimatedValue();
            if (p <= 0.1) {
                clCouponCover.setAlpha(1 - p * 10);
            } else if (p > 0.1) {
                clCouponCover.setAlpha(0.0f);
                clCouponCover.setVisibility(View.INVISIBLE);
            }
            if (p > 0.3) {
                if (isSucc) {
                    clCouponSuccess.setAlpha((Float) animation.getAnimatedValue());
                    // After reset() the panel is still GONE on the first frame past 0.3, so the UI
                    // update and state change run only once.
                    if (clCouponSuccess.getVisibility() == View.GONE) {
                        updateSuccUi();
                    }
                } else {
                    clCouponFailed.setAlpha((Float) animation.getAnimatedValue());
                    if (clCouponFailed.getVisibility() == View.GONE) {
                        updateFailUi();
                    }
                }
            }
        });
        lottAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Keeps the animation view visible on its last frame.
                lottAnim.setVisibility(View.VISIBLE);

                if (lottAnim != null && lottAnim.isAnimating()) {
                    lottAnim.cancelAnimation();
                    lottAnim.clearAnimation();
                }

                // The last update frame may fall short of 1, so the result panel is made fully
                // opaque at the end.
                if (isSucc) {
                    clCouponSuccess.setAlpha(1.0f);
                } else {
                    clCouponFailed.setAlpha(1.0f);
                }
            }
        });
        lottAnim.playAnimation();
    }

    /**
     * 重置控件内容
     */
    private void reset() {
        // With isKuanHao true the price is shown as a plain number, so price 50 gives ¥50 with the
        // ¥ at 33dp. Both titles use the bean name, or null text when no bean is bound yet.
        tvCouponPriceCover.setText(LiveCouponHelper.resizePrice(String.valueOf(price), 33, true));
        tvCouponPriceSuccess.setText(LiveCouponHelper.resizePrice(String.valueOf(price), 33, true));
        String name = mLiveCouponStatusBean == null ? null : mLiveCouponStatusBean.name;
        tvCouponCoverTitle.setText(name);
        tvCouponSuccessTitle.setText(name);

        // Default layout, with the cover shown and both result panels gone; setState relies on it.
        clCouponCover.setVisibility(View.VISIBLE);
        clCouponSuccess.setVisibility(View.GONE);
        clCouponFailed.setVisibility(View.GONE);
    }

    //优惠券按钮点击状态接口（分为：抢券、领取后访问直播、点击关闭）
    public interface onCouponClickListener {
        //点击关闭
        void onCloseClicked();

        //点击抢券
        void onRequestClicked();

        //点击立即使用-进入直播间
        void onUseItClicked();

        //领取优惠券后点击关闭（回到直播间）
        void onCloseClickedWhenGetCoupon();
    }

    //定义按钮点击监听回调接口
    onCouponClickListener mOnCouponClickListener;

    //设置按钮点击监听方法
    public void setOnCouponClickListener(onCouponClickListener listener) {
        mOnCouponClickListener = listener;
    }

    /**
     * Affects only whether notifyBindData pops the dialog; show() itself checks the inherited
     * canShow().
     */
    public void setCanShow(boolean show) {
        canShow = show;
    }

    /** Whether a later bind may pop the dialog up (the live screen sets it, Kotlin reads it as canShow). */
    public boolean getCanShow() {
        return canShow;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is on, the click is only reported and no button action
        // runs.
        if (MethodAgent.trackSwitch) return;
        int id = v.getId();
        // Both close buttons share onCloseClick, so the choice of callback by state is made in one
        // place.
        if (id == R.id.btn_close || id == R.id.btn_close_it) {
            onCloseClick();
        } else if (id == R.id.btn_qiang) {
            if (mOnCouponClickListener != null) {
                mOnCouponClickListener.onRequestClicked();
            }
        } else if (id == R.id.btn_useit) {
            if (mOnCouponClickListener != null) {
                mOnCouponClickListener.onUseItClicked();
            }
        }
    }

    /**
     * Dismisses first, then tells the listener which kind of close it was: after a result, got or
     * failed, it calls onCloseClickedWhenGetCoupon, and otherwise onCloseClicked. Nothing is
     * called back if no listener is set.
     */
    public void onCloseClick() {
        dismiss();
        if (mState == STATE_GOTFAIL || mState == STATE_GOTIT) {
            if (mOnCouponClickListener != null) {
                mOnCouponClickListener.onCloseClickedWhenGetCoupon();
            }
        } else {
            if (mOnCouponClickListener != null) {
                mOnCouponClickListener.onCloseClicked();
            }
        }
    }
}
