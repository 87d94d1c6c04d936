/*
 * Drives a four-card draw screen as a chain of animations. startDispatchAnim plays the dealing
 * view; the four cards then fly in, shake and become clickable. A card click goes to
 * IEPointCardListener, and startCardHideAnim sends the other cards away, then centres, enlarges,
 * shakes and flips the chosen one. When the flip ends, a rotating light and the bottom hint
 * appear, plus a 5-second accept countdown if the result was set as obtained, and the rare-card
 * list once its data is present. The countdown timer is shared state, cancelled by the accept
 * button and by release.
 */
package com.garrora.xol.newclass.interact.epointcard.view.subview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.epointcard.model.EPointCardAdapterBean;
import com.garrora.xol.newclass.interact.epointcard.view.rare.AbsRareCardView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 * 描述:翻卡专用
 */
public abstract class AbsEPointCardView extends ConstraintLayout implements View.OnClickListener {
    /**
     * 一组动画的时间
     */
    private final long mAnimDuration = 1000;
    /**
     * 卡片出现动画间隔时间
     */
    private final long mIntervalTime = 100;
    /**
     * 卡片的出现有个倾斜角度
     */
    private final int mCardAngle = 50;
    /**
     * 开始动画四个卡片的Y 轴偏移
     */
    private final int mStartAnimOffset = 1000;

    /**
     * 四个点
     */
    private final AbsPointCardView[] mAbsPointCardViews = new AbsPointCardView[4];
    /**
     * 发牌动画
     */
    private CardDisPatchView mCardDisPatchView;
    /**
     * 顶部提示文字
     */
    private TextView mTvTopHint;
    /**
     * 卡片提示文字:获得卡片 没有获得卡片
     */
    private TextView mTvCardHint;
    /**
     * 一组控件
     */
    private Group mGroupBottomHint;
    /**
     * 接受按钮
     */
    private TextView mTvAccept;
    /**
     * 光效
     */
    private View mLightView;
    /**
     * 星星爆炸动画
     */
    private StarAnimView mStarAnimView;
    /**
     * 是否是获得卡片
     */
    private boolean mObtainCardResult = false;
    /**
     * 倒计时
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 点击回调
     */
    private IEPointCardListener mIEPointCardListener;
    /**
     * 稀有卡片
     */
    private AbsRareCardView mRareCardView;
    /**
     * 稀有卡片的展示
     */
    private boolean mShowRareCardView = false;
    /**
     * 稀有卡片的集合
     */
    private List<EPointCardAdapterBean> mRareDatas;

    public AbsEPointCardView(Context context) {
        super(context);
        init();
    }

    public AbsEPointCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsEPointCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs during construction, so getLayoutRes is read before subclass fields are set. The layout
     * must contain every id looked up here. The four cards and the accept button all use this
     * class's onClick.
     */
    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(getLayoutRes(), this);
        Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.online_xolsc_epointcard_bg_gradient);
        setBackground(background);
        mAbsPointCardViews[0] = rootView.findViewById(R.id.online_epointcard_1);
        mAbsPointCardViews[0].setOnClickListener(this);
        mAbsPointCardViews[1] = rootView.findViewById(R.id.online_epointcard_2);
        mAbsPointCardViews[1].setOnClickListener(this);
        mAbsPointCardViews[2] = rootView.findViewById(R.id.online_epointcard_3);
        mAbsPointCardViews[2].setOnClickListener(this);
        mAbsPointCardViews[3] = rootView.findViewById(R.id.online_epointcard_4);
        mAbsPointCardViews[3].setOnClickListener(this);

        mCardDisPatchView = rootView.findViewById(R.id.online_cpvs_dispatch);

        mTvTopHint = rootView.findViewById(R.id.online_tv_epointcard_top_hint);
        mTvCardHint = rootView.findViewById(R.id.online_tv_epointcard_bottom_hint);
        mGroupBottomHint = rootView.findViewById(R.id.online_group_epointcard_hint);
        mTvAccept = rootView.findViewById(R.id.online_tv_epointcard_accept);
        mTvAccept.setOnClickListener(this);
        mLightView = rootView.findViewById(R.id.online_epointcard_light);
        mStarAnimView = rootView.findViewById(R.id.online_epointcard_star_anim);
        mRareCardView = rootView.findViewById(R.id.online_epointcard_rare_card);
    }

    protected abstract int getLayoutRes();

    @Override
    public void onClick(View v) {
        // The click is first reported to MethodAgent. While MethodAgent.trackSwitch is true, the
        // method returns here, and neither card clicks nor accept clicks reach the listener.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.online_epointcard_1
                || id == R.id.online_epointcard_2
                || id == R.id.online_epointcard_3
                || id == R.id.online_epointcard_4) {
            if (null != mIEPointCardListener) {
                // The cast holds because only the four card ids reach this branch, and init stored
                // those views in the AbsPointCardView array.
                mIEPointCardListener.onClickCard((AbsPointCardView) v);
            }
        } else if (id == R.id.online_tv_epointcard_accept) {
            if (null != mIEPointCardListener) {
                // Cancelling first prevents a later onFinish, so the listener does not also get
                // onAcceptFinish after doAcceptClick. A timer exists only if the flip ended with
                // an obtained result.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                mIEPointCardListener.doAcceptClick();
            }
        }
    }

    /**
     * 开始发牌动画
     */
    public void startDispatchAnim() {
        // The card entrance starts from the end callback of the dealing animation, and the dealing
        // view is hidden only then.
        mCardDisPatchView.start(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startCardAnim();
                mCardDisPatchView.setVisibility(GONE);
            }
        });
    }

    /**
     * 开始卡片动画
     */
    private void startCardAnim() {
        // Cards are set INVISIBLE rather than GONE, so they keep their layout positions. startAnim
        // makes each card visible when its own delayed entrance begins. Clicks stay off until the
        // shake is over.
        showCardViews(false);
        setPointCardViewsClickable(false);

        // Entrances are staggered 100ms apart (0, 100, 200, 300ms) and alternate left and right
        // tilt. Each lasts 1000ms, so the last ends at 1300ms, which is exactly when shaking
        // starts.
        startAnim(mAbsPointCardViews[0], true);
        mAbsPointCardViews[1].postDelayed(() -> {
            startAnim(mAbsPointCardViews[1], false);
        }, mIntervalTime);
        mAbsPointCardViews[2].postDelayed(() -> {
            startAnim(mAbsPointCardViews[2], true);
        }, mIntervalTime * 2);
        mAbsPointCardViews[3].postDelayed(() -> {
            startAnim(mAbsPointCardViews[3], false);
        }, mIntervalTime * 3);
        long shakeAnimStartTime = 1300;
        long shakeAnimCardTime = 400;
        int shakeRepeatCount = 2;
        mAbsPointCardViews[3].postDelayed(() -> {
            startShakeAnim(shakeAnimCardTime, shakeRepeatCount, 30);
        }, shakeAnimStartTime);//第一张抖动动画时间
        // With 400ms shakes, 2 rounds and 4 cards this is 1300 + 1 × 1600 + (800 + 200) = 3900ms
        // after the entrance began; at that point clicks are enabled and the select hint is shown.
        long enableClickTime = shakeAnimStartTime +
                ((shakeRepeatCount - 1) * (mAbsPointCardViews.length * shakeAnimCardTime))
                + (mAbsPointCardViews.length * shakeAnimCardTime / 2 + shakeAnimCardTime / 2);
        mAbsPointCardViews[3].postDelayed(() -> {
            setPointCardViewsClickable(true);
            showTopHintText(true);
            setTopHintText(getContext().getString(R.string.online_new_interact_epointcard_select_cards));
        }, enableClickTime);
    }

    /**
     * 设置提示文字
     *
     * @param hintText
     */
    public void setTopHintText(String hintText) {
        mTvTopHint.setText(hintText);
    }

    /**
     * 设置获得卡片结果
     *
     * @param isAccept
     */
    public void setAcceptCardResult(boolean isAccept) {
        // Stored so onFlipAnimListener can decide whether to start the countdown. It must be set
        // before the flip ends to take effect.
        mObtainCardResult = isAccept;
        // Only the refused case changes the button text here. In the obtained case, the countdown
        // ticks write the button text.
        if (!isAccept) {
            mTvAccept.setText("关闭");
        }
        mTvCardHint.setText(getContext().getString(isAccept ?
                R.string.online_new_interact_epointcard_obtain_success : R.string.online_new_interact_epointcard_obtain_empty));
    }

    /**
     * 设置提示文字是否显示
     *
     * @param show
     */
    public void showTopHintText(boolean show) {
        mTvTopHint.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 开始隐藏除了自身卡片其他卡片
     *
     * @param clickCardView
     * @param animDuration
     */
    public void startCardHideAnim(final AbsPointCardView clickCardView, long animDuration) {
        showTopHintText(false);
        // Parent size is read at call time, so the view must already be laid out.
        int mWidth = getWidth();
        int mHeight = getHeight();

        // Every card except the clicked one fades out while dropping mStartAnimOffset (1000px)
        // over animDuration.
        for (int i = 0; i < mAbsPointCardViews.length; i++) {
            if (mAbsPointCardViews[i].hashCode() != clickCardView.hashCode()) {
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mAbsPointCardViews[i], "alpha", 1f, 0f);
                ObjectAnimator tranAnim = ObjectAnimator.ofFloat(mAbsPointCardViews[i], "translationY", 0f, mStartAnimOffset);
                AnimatorSet a = new AnimatorSet();
                a.playTogether(alphaAnim, tranAnim);
                a.setDuration(animDuration).start();
            }
        }

        // Horizontal shift that puts the card's centre on the parent's centre. Example: a parent
        // 1000px wide and a card at left 100 with width 200 give 500 - 100 - 100 = 300.
        float cardViewLeftPosition = mWidth / 2f - clickCardView.getLeft() - clickCardView.getWidth() / 2f;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(clickCardView, "translationX", 0, cardViewLeftPosition);
        /**
         * 作动画的时候根据控件高度计算纵向偏移
         */
        float cardViewBottomPosition = (mHeight / 2f - clickCardView.getBottom() - clickCardView.getHeight() / 2f) / 4;
        // Vertical shift is a quarter of (half the parent height minus the card's bottom minus
        // half its height). Example: parent height 2000, card bottom 1600 and card height 400 give
        // (1000 - 1600 - 200) / 4 = -200, a 200px rise. Scale grows to 1.2 at the same time.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(clickCardView, "translationY", 0f, cardViewBottomPosition);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(clickCardView, "scaleX", 1f, 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(clickCardView, "scaleY", 1f, 1.2f);
        AnimatorSet rangeAnim = new AnimatorSet();
        rangeAnim.playTogether(translationX, translationY, scaleX, scaleY);
        rangeAnim.setDuration(animDuration);
        rangeAnim.start();
        rangeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The centring offset is passed on so the shake oscillates around the new position
                // instead of jumping back to 0.
                startClickCardShakeAnim(clickCardView, cardViewLeftPosition);
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.sfx_4pntcrdtrn);
            }
        });
    }

    /**
     * 显示四个View
     */
    public void showCardViews(boolean show) {
        // INVISIBLE keeps layout space, so card positions and getLeft values stay valid while the
        // cards are hidden.
        mAbsPointCardViews[0].setVisibility(show ? VISIBLE : INVISIBLE);
        mAbsPointCardViews[1].setVisibility(show ? VISIBLE : INVISIBLE);
        mAbsPointCardViews[2].setVisibility(show ? VISIBLE : INVISIBLE);
        mAbsPointCardViews[3].setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * 开始卡片从下往上的动画
     *
     * @param absPointCardView
     * @param rotationLeft     是否为左侧角度
     */
    private void startAnim(AbsPointCardView absPointCardView, boolean rotationLeft) {
        absPointCardView.setVisibility(VISIBLE);
        // The card rises from 1000px below its place while straightening from ±50 degrees. The
        // anticipate-overshoot interpolator first backs up slightly, then passes the end value
        // before settling.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(absPointCardView, "translationY", mStartAnimOffset, 0f);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(absPointCardView, "rotation", rotationLeft ? -mCardAngle : mCardAngle, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.playTogether(translationY, rotation);
        animatorSet.setDuration(mAnimDuration);
        animatorSet.start();
    }

    /**
     * 开始点击卡片左右抖动动画
     *
     * @param absPointCardView
     */
    private void startClickCardShakeAnim(AbsPointCardView absPointCardView, float cardViewLeftPosition) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Thirteen keyframes, starting and ending at the centring offset, swing the card 10px
        // right six times within mAnimDuration.
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(absPointCardView, "translationX",
                0 + cardViewLeftPosition,
                10 + cardViewLeftPosition,
                0 + cardViewLeftPosition,
                10 + cardViewLeftPosition,
                0 + cardViewLeftPosition,
                10 + cardViewLeftPosition,
                0 + cardViewLeftPosition,
                10 + cardViewLeftPosition,
                0 + cardViewLeftPosition,
                10 + cardViewLeftPosition,
                0 + cardViewLeftPosition,
                10 + cardViewLeftPosition,
                0 + cardViewLeftPosition);
        // Rotation runs 0, 10, -10, 0 four times alongside and also ends at 0, so the flip starts
        // upright.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(absPointCardView, "rotation", 0, 10, -10, 0, 10, -10, 0, 10, -10, 0, 10, -10, 0);
        animatorSet.playTogether(translationXAnim, rotation);
        animatorSet.setDuration(mAnimDuration);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The flip, the star burst and a sound all start when the shake ends. The rest of
                // the result screen waits for the flip callback.
                absPointCardView.startFlipAnim(() -> onFlipAnimListener());
                mStarAnimView.startAnim(7, 1000);
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.sfx_starsfy);
            }
        });
    }

    /**
     * 开始启动光圈动画
     */
    private void startLightAnim() {
        mLightView.setVisibility(VISIBLE);
        // Two full turns (720 degrees) over 5000ms, played once.
        ObjectAnimator flipL = ObjectAnimator.ofFloat(mLightView, "rotation", 0f, 720f);
        flipL.setDuration(5000);
        flipL.start();
    }

    /**
     * 卡片翻转动画结束回调
     */
    private void onFlipAnimListener() {
        //开始启动光圈动画
        startLightAnim();

        mGroupBottomHint.setVisibility(VISIBLE);
        // Only an obtained result starts the auto-accept countdown. Otherwise the button keeps its
        // close text and waits for a click.
        if (mObtainCardResult) {
            doAcceptTime();
        }
        // Records the request. The rare list appears now only if its data is already set;
        // otherwise setRareCardDatas shows it when non-empty data arrives.
        showRareCardView(true);
    }

    /**
     * 倒数接受时间
     */
    private void doAcceptTime() {
        // Runs 5000ms with 1000ms ticks. millisUntilFinished / 1000 truncates, so a tick with
        // 4990ms left shows 4. Each call replaces mCountDownTimer, and only the latest timer can
        // be cancelled.
        mCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hint = String.format(getResources().getString(R.string.online_new_interact_epointcard_accept), millisUntilFinished / 1000);
                mTvAccept.setText(hint);
            }

            @Override
            public void onFinish() {
                // Reached only if neither the accept click nor release cancelled this timer first.
                if (null != mIEPointCardListener) {
                    mIEPointCardListener.onAcceptFinish();
                }
            }
        }.start();
    }

    /**
     * 开启发牌左右抖动动画
     *
     * @param downTime
     * @param downCount
     */
    private void startShakeAnim(long downTime, int downCount, float downPosition) {
        // Each card swings 0, -downPosition, +downPosition, 0. The start delay is i × (4 ×
        // downTime) + j × downTime / 2 + downTime / 2. With downTime 400, the first round starts
        // at 200, 400, 600 and 800ms and the second at 1800 to 2400ms, so neighbouring cards
        // overlap by half a shake.
        for (int i = 0; i < downCount; i++) {
            for (int j = 0; j < mAbsPointCardViews.length; j++) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(mAbsPointCardViews[j], "translationX",
                        0, -downPosition, downPosition, 0);
                anim.setDuration(downTime);
                int finalJ = j;
                mAbsPointCardViews[j].postDelayed(anim::start, i * (mAbsPointCardViews.length * downTime)
                        + (finalJ * downTime / 2 + downTime / 2));
            }
        }
    }

    /**
     * 开启稀有卡片的滑入动画
     */
    private void startRareCardAnim() {
        // Slides in from one width to the right. The width is read when this is called, and an
        // INVISIBLE view keeps its measured size.
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(mRareCardView, "translationX", mRareCardView.getWidth(), 0);
        translationXAnimator.setDuration(1000);
        translationXAnimator.start();
    }

    /**
     * 设置卡片是否能够点击
     *
     * @param clickable
     */
    public void setPointCardViewsClickable(boolean clickable) {
        // Card touch is switched off during the entrance, so onClickCard cannot fire before the
        // select hint appears.
        for (AbsPointCardView absPointCardView : mAbsPointCardViews) {
            absPointCardView.setClickable(clickable);
        }
    }

    public void setIEPointCardListener(IEPointCardListener listener) {
        mIEPointCardListener = listener;
    }

    public void setCardImgUrl(AbsPointCardView absPointCardView, String cardImgUrl, int defImgRes) {
        absPointCardView.setCardImgBg(cardImgUrl, defImgRes);
    }

    /**
     * Host callbacks: a card was clicked, the accept button was pressed, or the countdown ran out
     * without a press.
     */
    public interface IEPointCardListener {
        void onClickCard(AbsPointCardView absPointCardView);

        void doAcceptClick();

        public void onAcceptFinish();
    }

    /**
     * 显示稀有卡片
     */
    public void showRareCardView(boolean isShow) {
        mShowRareCardView = isShow;
        // Passing false only clears the flag and does not hide a list already shown. The slide
        // plays only when the view is INVISIBLE; a VISIBLE list is just refreshed, and a GONE one
        // appears without sliding.
        if(isShow && mRareDatas!=null && mRareDatas.size()>0){
            if (mRareCardView.getVisibility() == INVISIBLE) {
                startRareCardAnim();
            }
            mRareCardView.setVisibility(VISIBLE);
            mRareCardView.notifyDataSetChanged();
        }
    }

    /**
     * 设置稀有卡片的数据
     *
     * @param datas
     */
    public void setRareCardDatas(List<EPointCardAdapterBean> datas) {
        this.mRareDatas = datas;
        // Counterpart of showRareCardView: if the result screen already asked for the list, it is
        // revealed as soon as non-empty data arrives. The data is passed to the list in every
        // case, including null.
        if (mShowRareCardView && datas != null && datas.size() > 0) {
            if (mRareCardView.getVisibility() == INVISIBLE) {
                startRareCardAnim();
            }
            mRareCardView.setVisibility(VISIBLE);
        }
        mRareCardView.setDatas(datas);
    }

    public void release() {
        // Stops a pending countdown, so onAcceptFinish is not delivered after the host releases
        // this view.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
