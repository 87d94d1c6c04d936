/*
 * Plays an end-of-lesson title sequence as a full-screen overlay and then reports completion
 * through a Task callback. A subclass supplies the layout and binds the protected views in
 * setView. show stores the data beans and makes the view visible; run, which needs show first,
 * then picks one of two paths. With a charge bean it slides the panel in, shows three energy
 * figures, steps a cup image on a three-second timer, centres the head view and animates from the
 * previous title to the new one before showing the final title. Without a charge bean the panel
 * slides in and goes straight to the final title, and closePage later removes the view and invokes
 * the callback.
 */
package com.garrora.xol.online.incentive.newclass.charge;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.notice.task.Task;
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements Task so a caller can run it with a completion callback; the view fields stay null
 * here until setView assigns them, and initOnViewListener dereferences both head views right after
 * that.
 */
public abstract  class ChargeFullView extends ConstraintLayout implements Task {

    public static final String TAG = "ChargeFullView";
    protected ConstraintLayout mEnergyRootView;

    protected ImageView mEnergyInterat;
    protected TextView mEnergyInteratTv;
    protected LinearLayout ll_energy_interat;

    protected ImageView mEnergyTime;
    protected TextView mEnergyTimeTv;
    protected LinearLayout ll_energy_time;

    protected ImageView mEnergyAnswer;
    protected TextView mEnergyAnswerTv;
    protected LinearLayout ll_energy_answer;

    protected TextView mTvTitleSlogan;      // 称号底部提示的文字描述
    protected LinearLayout mTitleSloganRoot;
    protected ImageView mIvBottomLine;      // 底部线条折叠
    protected ImageView mIvMainBg;          // 中部主体背景
    protected ImageView mIvTopLine;         // 头部线条折叠
    protected ConstraintLayout mRootConstraintLayout;
    protected ImageView mIvCupTime;             // 充能进度图片
    protected TALLottieAnimationView mAnimationView;    // 满能量的动效
    protected IncentiveHeadTitleView mHeadTitleView, mHeadTitleViewComplete;  // 展示头像的View, 称号和Lottie
    /**
     * startTime creates and starts this only while it is null, and nothing resets it, so the
     * charge timer runs at most once per instance.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * A non-null value selects the charge path in run and supplies the three energy figures.
     */
    private FinishCurrentTitleBean mFinishCurrentTitleBean;
    /**
     * Must be set through show before run; several methods rewrite its empty title pinyins in
     * place.
     */
    private WinStuBean mWinStuBean;

    /**
     * Set on detach so the delayed close does not try to remove the view from a parent it has
     * already left.
     */
    private boolean isDetached = false;
    /**
     * Completion callback from run, invoked by closePage after its delay.
     */
    private Function0<Unit> completed;

    /**
     * Each constructor ends in initView, so the subclass's getLayout and setView run during
     * superclass construction, before any subclass field initialisers.
     */
    public ChargeFullView(Context context) {
        super(context);
        initView();
    }

    public ChargeFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChargeFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Stores the callback and branches on whether show received a charge bean; the isChargeSuc
     * value set here decides whether closePage waits 2 or 5 seconds.
     */
    @Override
    public void run(Function0<Unit> completed) {
        this.completed = completed;
        if (mFinishCurrentTitleBean != null) {          // 获取充能 和 称号解锁的数据
            isChargeSuc = true;
            showChargeAnimation();
        } else {
            isChargeSuc = false;
            if (TextUtils.isEmpty(mWinStuBean.getBeforeTotalWinTitlePinYin()) || TextUtils.equals(mWinStuBean.getBeforeTotalWinTitlePinYin(), "null")) {
                mWinStuBean.setBeforeTotalWinTitlePinYin("wuchenghao");
            }
            showReslutAnimation();
        }
    }


    /**
     * Result path without a charge bean: picks the background by current level (a level above 4
     * uses the left1 drawable), slides the panel in, and when the slide ends jumps straight to
     * showLastTitle.
     */
    private void showReslutAnimation() {
        // 1、布局出现 并且移动过来
        if (mWinStuBean.getLevel() > 4) {
            mIvMainBg.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_left1);
        } else {
            mIvMainBg.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_left);
        }
        // Slides horizontally from 40% of each view's own width to its resting place; for example,
        // a 500 px wide background starts 200 px to the right. One animation object is shared by
        // the three views.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.4f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(200);
        mIvMainBg.setAnimation(animation);
        mIvTopLine.setAnimation(animation);
        mIvBottomLine.setAnimation(animation);
        mIvMainBg.setVisibility(View.VISIBLE);
        mIvTopLine.setVisibility(View.VISIBLE);
        mIvBottomLine.setVisibility(View.VISIBLE);
        mTitleSloganRoot.setVisibility(View.VISIBLE);
        animation.start();
        // The end callback is the only thing that moves this path on to showLastTitle.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showLastTitle();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    /**
     * Three cup frames that the charge timer shows in order.
     */
    private int[] imageUrl = new int[]{R.drawable.online_xolsc_charge_energy_title_1, R.drawable.online_xolsc_charge_energy_title_2, R.drawable.online_xolsc_charge_energy_title_3};

    /**
     * Index of the next cup frame for the timer; reset to 0 when the timer finishes.
     */
    private int currentIndex = 0;
    /**
     * True on the charge path and after the target title is shown; closePage waits 2000 ms when it
     * is true and 5000 ms otherwise.
     */
    private boolean isChargeSuc = false;

    /**
     * Charge path setup: normalises both title pinyins, shows the previous boost text if there is
     * one, picks the background by the previous level, resets the cup to its first frame and fills
     * the three energy labels, showing null or empty values as blank.
     */
    private void showChargeAnimation() {
        if (TextUtils.isEmpty(mWinStuBean.getTotalWinPinYin()) || TextUtils.equals(mWinStuBean.getTotalWinPinYin(), "null")) {
            mWinStuBean.setTotalWinPinYin("wuchenghao");
        }
        if (TextUtils.isEmpty(mWinStuBean.getBeforeTotalWinTitlePinYin()) || TextUtils.equals(mWinStuBean.getBeforeTotalWinTitlePinYin(), "null")) {
            mWinStuBean.setBeforeTotalWinTitlePinYin("wuchenghao");
        }
        if (!TextUtils.isEmpty(mWinStuBean.getBeforeBoostStr())) {
            mTvTitleSlogan.setText(mWinStuBean.getBeforeBoostStr());
        }
        if (mWinStuBean.getBeforeLevel() > 4) {
            mIvMainBg.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_left1);
        } else {
            mIvMainBg.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_left);
        }

        mIvCupTime.setImageResource(R.drawable.online_xolsc_charge_energy_title_1);
        mEnergyAnswerTv.setText(TextUtils.isEmpty(mFinishCurrentTitleBean.answerRate) ? "" : mFinishCurrentTitleBean.answerRate);
        mEnergyTimeTv.setText(TextUtils.isEmpty(mFinishCurrentTitleBean.learningTime) ? "" : mFinishCurrentTitleBean.learningTime);
        mEnergyInteratTv.setText(TextUtils.isEmpty(mFinishCurrentTitleBean.participationRate) ? "" : mFinishCurrentTitleBean.participationRate);
        // 动效移动
        transitionsEnergyAnimation();
    }

    /**
     * Slides the panel in over 200 ms. Separately, 1.5 s after this call the energy group appears
     * and the three-second cup timer starts, and when the slide ends the data animation begins.
     */
    private void transitionsEnergyAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.4f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(200);
        mIvMainBg.setAnimation(animation);
        mIvTopLine.setAnimation(animation);
        mIvBottomLine.setAnimation(animation);
        mIvMainBg.setVisibility(View.VISIBLE);
        mIvTopLine.setVisibility(View.VISIBLE);
        mIvBottomLine.setVisibility(View.VISIBLE);

        // Scheduled before the slide starts and not tied to its end, so the 1500 ms delay counts
        // from this call.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showEnterTitleElement();
                startTime();
            }
        }, 1500);
        animation.start();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startDataAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }


    //数据的展示动效
    private void startDataAnimation() {
        // Bobs the energy icons vertically from 20% of their own height down to rest, 2 s each
        // way, reversing endlessly because a repeat count of -1 means infinite.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.2f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setRepeatMode(TranslateAnimation.REVERSE);

        animation.setRepeatCount(-1);
        animation.setDuration(2000);
        mEnergyAnswer.startAnimation(animation);
        mEnergyTime.startAnimation(animation);
        mEnergyInterat.startAnimation(animation);
        // Makes the slogan row visible while the previous title is on screen.
        mTitleSloganRoot.setVisibility(View.VISIBLE);
        //展示头像
        if ("wuchenghao".equals(mWinStuBean.getBeforeTotalWinTitlePinYin())) {
            mHeadTitleView.setTitle(mWinStuBean.getBeforeTotalWinTitlePinYin()).setMaxFrame(-1).setHeadUrl(AppGlobal.getInstance().getUserInfo().avatar).show();
        } else {
            mHeadTitleView.setTitle(mWinStuBean.getBeforeTotalWinTitlePinYin()).setMaxFrame(-1).setHeadUrl(AppGlobal.getInstance().getUserInfo().avatar).showAndPlay();
        }
        // 获取称号
        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.finish_settlement);


    }

    /**
     * The 3000 ms timer ticks about once a second, and each tick shows the next cup frame until
     * the index reaches 3. Frames 1, 2 and 3 appear in turn, and any extra tick changes nothing.
     * onFinish resets the index and continues to chargeSuc.
     */
    private void startTime() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (currentIndex < imageUrl.length) {
                        mIvCupTime.setImageResource(imageUrl[currentIndex]);
                        currentIndex++;
                    }
                }

                @Override
                public void onFinish() {
                    currentIndex = 0;
                    chargeSuc();
                }
            }.start();

        }

    }

    /**
     * Hides the energy group with INVISIBLE, which keeps its space in the layout, replaces the
     * slogan text and starts centring the head.
     */
    private void chargeSuc() {
        // 能量球消失
        mEnergyRootView.setVisibility(View.INVISIBLE);
        mTvTitleSlogan.setText("正在充能中");
        // 开始移动到中间
        showCenterHead();
    }

    /**
     * 入场动效
     */

    private void showEnterTitleElement() {
        mEnergyRootView.setVisibility(View.VISIBLE);

    }

    /**
     * Shared by showCenterHead and showLastTitle; each use clones the root layout first, so edits
     * from the earlier use do not carry over.
     */
    private ConstraintSet constraintLayoutSet = new ConstraintSet();

    /**
     * 头像移动到中间去
     */
    private void showCenterHead() {
        // Pins the head view's start and end to the parent so it centres horizontally, animated by
        // a 200 ms AutoTransition. Only the transition's end continues to showTargetTiele, so the
        // sequence stops here if the transition is cancelled.
        if (mHeadTitleView != null) {
            constraintLayoutSet.clone(mRootConstraintLayout);
            constraintLayoutSet.connect(mHeadTitleView.getId(), ConstraintLayout.LayoutParams.START, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.START);
            constraintLayoutSet.connect(mHeadTitleView.getId(), ConstraintLayout.LayoutParams.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.END);
            AutoTransition transition = new AutoTransition();
            transition.setDuration(200);
            transition.setInterpolator(new AccelerateDecelerateInterpolator());
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    showTargetTiele();
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });

            // beginDelayedTransition has to come before applyTo so the constraint change is
            // captured and animated rather than applied at once.
            TransitionManager.beginDelayedTransition(mRootConstraintLayout, transition);
            constraintLayoutSet.applyTo(mRootConstraintLayout);
        }

    }

    //展示最后一个称号
    private int currentShowtitle;

    /**
     * With a real target title, sets currentShowtitle to 2 so the head view's end callback goes on
     * to showLastTitle, starts the looping full-energy Lottie, and plays the head from the
     * previous title to the target using Lottie resource 1 capped at frame 77. Otherwise it shows
     * a toast and closes.
     */
    private void showTargetTiele() {
        isChargeSuc = true;
        if (!TextUtils.isEmpty(mWinStuBean.getTotalWinPinYin()) && !TextUtils.equals(mWinStuBean.getTotalWinPinYin(), "wuchenghao")) {
            //展示头像
            currentShowtitle = 2;
            handerFullEnergyLottie();
            // 展示最后一个头部
            if (mHeadTitleView != null && mWinStuBean != null) {
                mHeadTitleView.setTargetTitle(mWinStuBean.getTotalWinPinYin()).setLottieRes(1).setMaxFrame(77).setTitle(mWinStuBean.getBeforeTotalWinTitlePinYin()).setHeadUrl(AppGlobal.getInstance().getUserInfo().avatar).showAndPlay();
            }
            MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.finish_fill_energy);
        } else {
            Toast.makeText(AppGlobal.application, "本节课未获得称号，下次要努力哦~", Toast.LENGTH_SHORT).show();
            closePage();
        }

    }

    /**
     * Waits 2000 ms after a charge or 5000 ms otherwise, then hides the view, removes it from its
     * parent unless it is already detached, and invokes the completion callback.
     */
    private void closePage() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
                if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
                    ((ViewGroup) getParent()).removeView(ChargeFullView.this);
                }
                if (completed != null) {
                    completed.invoke();
                }
            }
        }, isChargeSuc ? 2000 : 5000);
    }

    /**
     * Clears the head views' Lottie and animations, cancels the full-energy Lottie, stops media
     * and nulls the references, so the null-guarded calls in showCenterHead, showTargetTiele and
     * handerFullEnergyLottie skip their work afterwards.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetached = true;
        if (mHeadTitleView != null) {
            mHeadTitleView.clearLottie();
            mHeadTitleView.clearAnimation();
            mHeadTitleView = null;
        }
        if (mAnimationView != null) {
            mAnimationView.cancelAnimation();
            mAnimationView.clearAnimation();
            mAnimationView = null;
        }
        if (mHeadTitleViewComplete != null) {
            mHeadTitleViewComplete.clearLottie();
            mHeadTitleViewComplete.clearAnimation();
            mHeadTitleViewComplete = null;
        }
        MediaPlayUtil.getInstance().stopMediaPlayer();
    }

    /**
     * Shows the full-energy Lottie from the online_lottie_bg_energy asset folder and loops it
     * until it is cancelled, either when the final title finishes or on detach.
     */
    private void handerFullEnergyLottie() {
        if (mAnimationView != null) {
            mAnimationView.setVisibility(VISIBLE);
            mAnimationView.setImageAssetsFolder("online_lottie_bg_energy/images");
            mAnimationView.setAnimation("online_lottie_bg_energy/data.json");
            mAnimationView.setRepeatCount(-1);
            mAnimationView.playAnimation();
        }
    }

    /**
     * Inflates the subclass layout into this view, fills the parent and stays invisible until
     * show. It binds the views before the listeners because the listeners need the bound head
     * views.
     */
    private void initView() {
        inflate(getContext(), getLayout(), this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(INVISIBLE);
        setView();
        initOnViewListener();
    }

    private void initOnViewListener() {
        // When the final title's image finishes, plays it, stops the looping Lottie and schedules
        // the close.
        mHeadTitleViewComplete.setOnHeadTitleViewListener(new IncentiveHeadTitleView.OnHeadTitleViewListener() {
            @Override
            public void onImageShowEnd() {
                mHeadTitleViewComplete.play();
                if (mAnimationView != null) {
                    mAnimationView.cancelAnimation();
                }
                closePage();
            }
        });

        // Acts only after showTargetTiele has set currentShowtitle to 2, so the earlier
        // previous-title display does not trigger the final title.
        mHeadTitleView.setOnHeadTitleViewListener(new IncentiveHeadTitleView.OnHeadTitleViewListener() {
            @Override
            public void onImageShowEnd() {
                if (currentShowtitle == 2) {
                    showLastTitle();
                }

            }
        });
    }

    /**
     * Shows the won title: the background by current level, the slogan from slaveContext, and the
     * complete head view with a percent height of 0.8 for "shenwang" or 0.44 for any other title.
     * The head view is recentred without a transition. With no title it shows a toast and closes
     * instead.
     */
    private void showLastTitle() {
        if (!TextUtils.isEmpty(mWinStuBean.getTotalWinPinYin()) && !TextUtils.equals(mWinStuBean.getTotalWinPinYin(), "wuchenghao")) {
            if (mWinStuBean.getLevel() > 4) {
                mIvMainBg.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_left1);
            } else {
                mIvMainBg.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_left);
            }
            mTvTitleSlogan.setText(mWinStuBean.getSlaveContext());
            LayoutParams params = (LayoutParams) mHeadTitleViewComplete.getLayoutParams();
            if (TextUtils.equals(mWinStuBean.getTotalWinPinYin(), "shenwang")) {
                params.matchConstraintPercentHeight = 0.8F;
            } else {
                params.matchConstraintPercentHeight = 0.44F;
            }
            constraintLayoutSet.clone(mRootConstraintLayout);
            constraintLayoutSet.connect(mHeadTitleView.getId(), ConstraintLayout.LayoutParams.START, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.START);
            constraintLayoutSet.connect(mHeadTitleView.getId(), ConstraintLayout.LayoutParams.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.END);
            constraintLayoutSet.applyTo(mRootConstraintLayout);
            mHeadTitleViewComplete.setVisibility(View.VISIBLE);
            // Setting the edited params back makes the new percent height take effect.
            mHeadTitleViewComplete.setLayoutParams(params);
            mHeadTitleViewComplete.setLottieRes(0).setMaxFrame(-1).setTitle(mWinStuBean.getTotalWinPinYin()).setHeadUrl(AppGlobal.getInstance().getUserInfo().avatar).showAndPlay();
            MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.finish_settlement);
        } else {
            Toast.makeText(AppGlobal.application, "本节课未获得称号，下次要努力哦~", Toast.LENGTH_SHORT).show();
            closePage();
        }

    }

    /**
     * Layout resource that initView inflates; it must contain every view that setView binds.
     */
    protected abstract int getLayout();

    /**
     * Assigns the protected view fields from the inflated layout; both head views must be non-null
     * afterwards.
     */
    protected abstract void setView();


    /**
     * Must run before run: it stores the data and makes the view visible, and a null model selects
     * the result-only path.
     */
    public void show(WinStuBean winStuBean, FinishCurrentTitleBean model) {
        mWinStuBean = winStuBean;
        mFinishCurrentTitleBean = model;
        setVisibility(View.VISIBLE);
    }
}
