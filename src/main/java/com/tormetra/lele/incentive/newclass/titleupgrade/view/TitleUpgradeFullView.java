/*
 * Full-screen overlay that plays a title-upgrade celebration when a task queue runs it, then
 * removes itself and reports completion exactly once. Subclasses supply the layout and bind the
 * widgets; show() loads the media for a WinStuBean, and run() starts the sequence and stores the
 * completion callback. On ordinary devices a Lottie clip plays in three segments; the second
 * segment's end reveals the message, the close button and a left-to-right chain of step images,
 * which is then centred. On devices flagged for demotion a static image is shown instead and a 5 s
 * timer ends the run. Close clicks, the timer, the last segment's end and detachment all finish
 * through invokeCompletedOnce.
 */
package com.tormetra.lele.incentive.newclass.titleupgrade.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.notice.task.Task;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.newclass.messagebean.WinStuBean;
import com.tormetra.lele.incentive.newclass.titleupgrade.bean.LottieResBean;
import com.tormetra.lele.incentive.newclass.titleupgrade.util.TitleUpgradeUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TitleUpgradeFullView extends ConstraintLayout implements Task {
    private static final String TAG = "TitleUpgradeFullView";
    /**
     * 显示升级画面时的阶梯效果
     */
    protected List<View> mStepViews;
    /**
     * 显示升级画面时需要显示的阶梯效果
     */
    protected List<View> mVisibleStepViews = new ArrayList<>();
    protected View rootView;
    protected TextView mTvClose, mTvUpgradeTip, mTvUpgradeMsg;
    protected TALLottieAnimationView mLottieAnimationView;
    protected ImageView mIvUpgradeMsgLeft, mIvUpgradeMsgRight;
    protected ImageView mIvTitle1, mIvTitle2, mIvTitle3, mIvTitle4;
    protected ImageView mIvLine1, mIvLine2, mIvLine3, mIvLine4;
    /**
     * Callback handed in by run(); null until run() is called, so finishing before that reports
     * nothing.
     */
    private Function0<Unit> completed;
    private WinStuBean winStuBean;
    /**
     * Set once the view leaves the window; the close paths then skip removeView.
     */
    private boolean isDetached = false;
    /**
     * Lets the 5 s demotion timer do nothing when the user already closed the overlay.
     */
    private boolean isClosedByUser = false;
    /**
     * Guards completed so the close click, the timer, the third segment's end and detachment
     * together fire it at most once.
     */
    private boolean isCompletedInvoked = false;

    public TitleUpgradeFullView(Context context) {
        super(context);
        initView();
    }

    public TitleUpgradeFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TitleUpgradeFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayout();

    /**
     * Order matters: the layout must be inflated before setUpView binds widgets, and initListener
     * reads mTvClose, so it must run after setUpView. The view starts INVISIBLE and only becomes
     * visible in run().
     */
    protected void initView() {
        inflate(getContext(), getLayout(), this);
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, -1));
        setVisibility(INVISIBLE);
        setUpView();
        initListener();
    }

    protected abstract void setUpView();

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recorded before the Lottie release so that any later close path sees the view as gone.
        isDetached = true;
        if (mLottieAnimationView != null) {
            mLottieAnimationView.releaseLottieBitmap(true);
            // Nulling the field stops the null guards in the segment methods and in run() from
            // touching the released view.
            mLottieAnimationView = null;
            LogUtil.i(TAG, "onDetachedFromWindow: mLottieAnimationView release");
            // The steps left never reach completed, so a run cut short here is completed now.
            invokeCompletedOnce();
        }
    }

    private void invokeCompletedOnce() {
        if (completed == null || isCompletedInvoked) {
            return;
        }
        isCompletedInvoked = true;
        completed.invoke();
    }

    /**
     * Must be called before run(), which reads winStuBean. The 200 ms alpha fade runs while the
     * view is still INVISIBLE, so it only takes effect once run() shows the view.
     */
    public void show(WinStuBean winStuBean) {
        // 阻挡点击事件继续传递
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
        objectAnimator.setDuration(200);
        objectAnimator.start();

        this.winStuBean = winStuBean;
        if (mLottieAnimationView != null) {
            // Demotion devices get a static image chosen by the current title's pinyin; other
            // devices get the Lottie assets for the bean's level.
            if (AppGlobal.getInstance().isDemotionDevice()) {
                mLottieAnimationView.setImageResource(TiredOutResUtils.getTireResByType(winStuBean.getTotalWinPinYin(), 4));
            } else {
                LottieResBean lottieResBean = TitleUpgradeUtil.getLottieBean(winStuBean.getLevel());
                mLottieAnimationView.setImageAssetsFolder(lottieResBean.getLottieImageFolder());
                mLottieAnimationView.setAnimation(lottieResBean.getLottieJson());
            }
        }

    }

    /**
     * 显示动画中的升级信息
     */
    private void showTitleUpgradeMsg(String text) {
        // Returns early without starting the step chain when the layout has no message TextView.
        if (mTvUpgradeMsg != null) {
            mTvUpgradeMsg.setVisibility(VISIBLE);
            mIvUpgradeMsgLeft.setVisibility(VISIBLE);
            mIvUpgradeMsgRight.setVisibility(VISIBLE);

            int startColor = Color.parseColor("#FF9543");
            int endColor = Color.parseColor("#FFE959");
            // The gradient spans exactly the measured text width, so it runs from the start colour
            // at the first glyph to the end colour at the last; CLAMP holds the end colour past
            // that width.
            float measureText = mTvUpgradeMsg.getPaint().measureText(text);
            Shader shader = new LinearGradient(0, 0, measureText, 0,
                    startColor, endColor, Shader.TileMode.CLAMP);
            mTvUpgradeMsg.getPaint().setShader(shader);
            mTvUpgradeMsg.setText(text);

            ObjectAnimator objectAnimatorOne = ObjectAnimator.ofFloat(mIvUpgradeMsgLeft, "alpha", 0.0f, 1.0f);
            objectAnimatorOne.setDuration(200);
            objectAnimatorOne.start();
            ObjectAnimator objectAnimatorTwo = ObjectAnimator.ofFloat(mIvUpgradeMsgRight, "alpha", 0.0f, 1.0f);
            objectAnimatorTwo.setDuration(200);
            objectAnimatorTwo.start();
            ObjectAnimator objectAnimatorThree = ObjectAnimator.ofFloat(mTvUpgradeMsg, "alpha", 0.0f, 1.0f);
            objectAnimatorThree.setDuration(200);
            objectAnimatorThree.start();
            objectAnimatorThree.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // A float ObjectAnimator from 0 to 1 yields exactly 1.0f only at its final
                    // frame, so the step chain starts once, after the message has fully faded in.
                    if (value == 1.0f) {
                        showTitleStep(winStuBean);
                        if (mVisibleStepViews != null && mVisibleStepViews.size() > 0) {
                            showStepAnimation(mVisibleStepViews.get(0));
                        }
                    }
                }
            });
        }
    }

    /**
     * 显示升级提示信息
     */
    private void showTitleUpgradeTip(WinStuBean winStuBean) {
        if (mTvUpgradeTip != null) {
            mTvUpgradeTip.setVisibility(VISIBLE);
            mTvUpgradeTip.setTextColor(Color.parseColor("#FED400"));
            // An empty or null target text falls back to a fixed encouragement line.
            if (TextUtils.isEmpty(winStuBean.getTargetTotalWinText())) {
                mTvUpgradeTip.setText("你也太棒了期待你更精彩的表现");
            } else {
                mTvUpgradeTip.setText(winStuBean.getTargetTotalWinText());
            }
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTvUpgradeTip, "alpha", 0.0f, 1.0f);
            objectAnimator.setDuration(200);
            objectAnimator.start();
        }
    }

    /**
     * An empty or null button text falls back to a default label; the gradient is measured on the
     * final text so it matches what is drawn.
     */
    public void showCloseButton(String text) {
        if (mTvClose == null) {
            return;
        }
        mTvClose.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(text)) {
            text = "立即收下";
        }
        int startColor = Color.parseColor("#FFF266");
        int endColor = Color.parseColor("#7DFAD0");
        float measureText = mTvClose.getPaint().measureText(text);
        Shader shader = new LinearGradient(0, 0, measureText, 0,
                startColor, endColor, Shader.TileMode.CLAMP);
        mTvClose.getPaint().setShader(shader);
        mTvClose.setText(text);
        ObjectAnimator objectAnimatorCloseText = ObjectAnimator.ofFloat(mTvClose, "alpha", 0.0f, 1.0f);
        objectAnimatorCloseText.setDuration(200);
        objectAnimatorCloseText.start();
    }

    protected void initListener() {
        if (mTvClose != null) {
            // Cancelling first stops any segment listener from running after the overlay has been
            // closed.
            mTvClose.setOnClickListener(view -> {
                if (mLottieAnimationView != null) {
                    mLottieAnimationView.cancelAnimation();
                    mLottieAnimationView.clearAnimation();
                }
                setVisibility(GONE);
                // Removal is skipped once detached, because the view has already left the window.
                if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                isClosedByUser = true;
                invokeCompletedOnce();
            });
        }
    }

    /**
     * Stores the callback first so every finishing path can reach it. If the Lottie view was
     * already released, nothing is shown and only the sound plays.
     */
    @Override
    public void run(final Function0<Unit> completed) {
        this.completed = completed;
        if (mLottieAnimationView != null) {

            setVisibility(VISIBLE);
            if (AppGlobal.getInstance().isDemotionDevice()) {
                showTitleUpgradeMsg(winStuBean.getBoostStr());
                showCloseButton(winStuBean.getButtonText());
                // Demotion path: after 5000 ms the overlay hides and removes itself unless the
                // user closed it first; the catch swallows any failure inside that cleanup.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isClosedByUser) {
                            return;
                        }
                        try {
                            setVisibility(GONE);
                            if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
                                ((ViewGroup) getParent()).removeView(TitleUpgradeFullView.this);
                            }
                            invokeCompletedOnce();
                        } catch (Exception exception) {
                        }
                    }
                }, 5 * 1000);
            } else {
                playTitleUpgradeAnimationPart1();
            }
        }
        // The sound plays on every run, whichever path is taken.
        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.lele_choose);
    }

    /**
     * 播放lottie 第一段
     */
    private void playTitleUpgradeAnimationPart1() {
        if (mLottieAnimationView != null) {
            // Segment one plays from the start to frame 58 once; its end reveals the message and
            // close button and hands over to segment two.
            mLottieAnimationView.setMaxFrame(58);
            mLottieAnimationView.setRepeatCount(0);

            mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    showTitleUpgradeMsg(winStuBean.getBoostStr());
                    showCloseButton(winStuBean.getButtonText());
                    playTitleUpgradeAnimationPart2();
                }
            });
            mLottieAnimationView.playAnimation();
        }
    }

    /**
     * 播放lottie 第二段
     */
    private void playTitleUpgradeAnimationPart2() {
        if (mLottieAnimationView != null) {
            // Segment one's listener is removed first, otherwise it would fire again when this
            // segment ends and restart the chain.
            mLottieAnimationView.removeAllAnimatorListeners();
            mLottieAnimationView.setMinAndMaxFrame(59, 119);
            // Repeat count 2 plays frames 59–119 three times in total before the end callback
            // fires.
            mLottieAnimationView.setRepeatCount(2);
            mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    playTitleUpgradeAnimationPart3();
                }
            });
            mLottieAnimationView.playAnimation();
        }
    }

    /**
     * 播放lottie 第三段
     */
    private void playTitleUpgradeAnimationPart3() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.removeAllAnimatorListeners();
            // Frames 120–126 play once as the closing segment; its end hides and removes the
            // overlay and reports completion.
            mLottieAnimationView.setMaxFrame(126);
            mLottieAnimationView.setMinFrame(120);
            mLottieAnimationView.setRepeatCount(0);
            mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(GONE);
                    if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
                        ((ViewGroup) getParent()).removeView(TitleUpgradeFullView.this);
                    }
                    invokeCompletedOnce();
                }
            });
            mLottieAnimationView.playAnimation();
        }
    }

    /**
     * 显示等级以及阶梯进入的升级
     */
    private void showTitleStep(final WinStuBean winStuBean) {
        // Finds the current title's index in the title list by matching pinyin. If no match is
        // found the index stays 0 and the first layout case is used.
        int position = 0;
        String preWinStreakPinyin = winStuBean.getTotalWinPinYin();
        List<WinStuBean> winStreakBeans = winStuBean.getTotalWinList();
        LogUtil.e(TAG, GsonUtils.toJsonArrayWithSerializeNulls(winStreakBeans));
        if (winStreakBeans == null || winStreakBeans.size() == 0) {
            return;
        }
        for (WinStuBean bean : winStreakBeans) {
            if (bean.getTotalWinPinYin().equals(preWinStreakPinyin)) {
                position = winStuBean.getTotalWinList().indexOf(bean);
                break;
            }
        }
        // The four slots on each side are filled outward from the middle:
        // title1/line1/title2/line2 on the left and line3/title3/line4/title4 on the right. Views
        // are added in screen order, so the reveal chain runs left to right.
        switch (position) {
            // Current is first: list[1] goes to title3 and list[2] to title4 when they exist; no
            // left-side views are used.
            case 0:
                mVisibleStepViews.clear();
                if (winStreakBeans.size() >= 2) {
                    mVisibleStepViews.add(mIvLine3);
                    mVisibleStepViews.add(mIvTitle3);
                    mIvTitle3.setImageResource(TiredOutResUtils.getTireResByType(winStreakBeans.get(1).getTotalWinPinYin(), 4));
                }
                if (winStreakBeans.size() >= 3) {
                    mVisibleStepViews.add(mIvLine4);
                    mVisibleStepViews.add(mIvTitle4);
                    mIvTitle4.setImageResource(TiredOutResUtils.getTireResByType(winStreakBeans.get(2).getTotalWinPinYin(), 4));
                }
                break;
            // Example: with size 4 and current at index 1, title2=list[0], title3=list[2],
            // title4=list[3], and the reveal order is title2, line2, line3, title3, line4, title4.
            case 1:
                mVisibleStepViews.clear();
                mVisibleStepViews.add(mIvTitle2);
                mVisibleStepViews.add(mIvLine2);
                mIvTitle2.setImageResource(TiredOutResUtils.getTireResByType(winStreakBeans.get(0).getTotalWinPinYin(), 4));
                if (winStreakBeans.size() >= 3) {
                    mVisibleStepViews.add(mIvLine3);
                    mVisibleStepViews.add(mIvTitle3);
                    mIvTitle3.setImageResource(TiredOutResUtils.getTireResByType(winStreakBeans.get(2).getTotalWinPinYin(), 4));
                }
                if (winStreakBeans.size() >= 4) {
                    mVisibleStepViews.add(mIvLine4);
                    mVisibleStepViews.add(mIvTitle4);
                    mIvTitle4.setImageResource(TiredOutResUtils.getTireResByType(winStreakBeans.get(3).getTotalWinPinYin(), 4));
                }
                break;
            // Current is third: the two earlier titles fill title1 and title2, and list[3] and
            // list[4], when present, fill title3 and title4.
            case 2:
                mVisibleStepViews.clear();
                mVisibleStepViews.add(mIvTitle1);
                mVisibleStepViews.add(mIvLine1);
                mIvTitle1.setImageResource(TiredOutResUtils.getTireResByType(winStreakBeans.get(0).getTotalWinPinYin(), 4));
                mVisibleStepViews.add(mIvTitle2);
                mVisibleStepViews.add(mIvLine2);
                mIvTitle2.setImageResource(TiredOutResUtils.getTireResByType(winStreakBeans.get(1).getTotalWinPinYin(), 4));
                if (winStreakBeans.size() >= 4) {
                    mVisibleStepViews.add(mIvLine3);
                    mVisibleStepViews.add(mIvTitle3);
                    mIvTitle3.setImageResource(TiredOutResUtils.getTireResByType(winStreakBeans.get(3).getTotalWinPinYin(), 4));
                }
                if (winStreakBeans.size() >= 5) {
                    mVisibleStepViews.add(mIvLine4);
                    mVisibleStepViews.add(mIvTitle4);
                    mIvTitle4.setImageResource(TiredOutResUtils.getTireResByType(winStreakBeans.get(4).getTotalWinPinYin(), 4));
                }
                break;
            // Positions of 3 or more leave mVisibleStepViews unchanged and do not clear it.
            default:
                break;
        }
    }

    /**
     * Shifts the visible step views by half the net width of the side slots that stayed INVISIBLE,
     * so the group sits centred. Left-side gaps push the offset negative and right-side gaps push
     * it positive.
     */
    private void setCenter() {
        float translX = 0.0f;
        if (mIvTitle1.getVisibility() == View.INVISIBLE) {
            translX -= mIvTitle1.getWidth();
        }
        if (mIvLine1.getVisibility() == View.INVISIBLE) {
            translX -= mIvLine1.getWidth();
        }
        if (mIvTitle2.getVisibility() == View.INVISIBLE) {
            translX -= mIvTitle2.getWidth();
        }
        if (mIvLine2.getVisibility() == View.INVISIBLE) {
            translX -= mIvLine2.getWidth();
        }
        // Example: left four hidden (120+40+120+40) and right all shown gives -320, so each
        // visible view slides -160 px over 270 ms.
        if (mIvLine3.getVisibility() == View.INVISIBLE) {
            translX += mIvLine3.getWidth();
        }
        if (mIvTitle3.getVisibility() == View.INVISIBLE) {
            translX += mIvTitle3.getWidth();
        }
        if (mIvLine4.getVisibility() == View.INVISIBLE) {
            translX += mIvLine4.getWidth();
        }
        if (mIvTitle4.getVisibility() == View.INVISIBLE) {
            translX += mIvTitle4.getWidth();
        }
        LogUtil.e(TAG, "center margin = " + translX);
        // A balanced or fully shown row gives 0 and skips the animation. Only views in mStepViews
        // are moved.
        if (translX != 0.0f) {
            if (mStepViews != null && mStepViews.size() > 0) {
                for (View view : mStepViews) {
                    if (view.getVisibility() == View.VISIBLE) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0.0f, translX / 2f);
                        objectAnimator.setDuration(270);
                        objectAnimator.start();
                    }
                }
            }
        }
    }

    /**
     * 显示动画
     */
    private void showStepAnimation(final View view) {
        // title3 and title4 fade in only to 0.7 alpha; every other step view reaches full opacity.
        float maxAlpha = 1.0f;
        if (view == mIvTitle3 || view == mIvTitle4) {
            maxAlpha = 0.7f;
        }
        final float endValue = maxAlpha;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, maxAlpha);
        objectAnimator.setDuration(100);
        objectAnimator.start();
        // Visibility is set after the animation starts, but alpha begins at 0, so the view appears
        // through the fade.
        view.setVisibility(View.VISIBLE);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // On the exact end value the next view in mVisibleStepViews starts its fade; after
                // the last one, setCenter runs with every shown view already VISIBLE. Each view is
                // looked up by its first index, so the chain relies on the list holding distinct
                // views.
                if (value == endValue) {
                    if (mVisibleStepViews.indexOf(view) < mVisibleStepViews.size() - 1) {
                        showStepAnimation(mVisibleStepViews.get(mVisibleStepViews.indexOf(view) + 1));
                    } else {
                        setCenter();
                    }
                }
            }
        });
    }

}
