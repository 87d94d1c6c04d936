/*
 * Shows a full-screen title-upgrade overlay as one queued Task: show binds a WinStuBean and loads
 * either a static image or a Lottie animation, and run then plays it and gets the completion
 * callback. On low-end or Lottie-disabled devices run shows the message bubble and close button at
 * once and dismisses after five seconds; otherwise three Lottie frame ranges play in a chain, and
 * the end of the first reveals the bubble and close button. The bubble's fade-in triggers the tip
 * text and a row of step views revealed one after another, then centred. A close click, the timer,
 * the last Lottie part or detaching ends the overlay, and completed fires at most once across all
 * of them.
 */
package com.garrora.xol.online.incentive.newclass.titleupgrade.view;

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
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.TitleUpdateStrategyInfo;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.lottie.LottieResBean;
import com.garrora.xol.newclass.online.notice.task.Task;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;
import com.garrora.xol.online.incentive.newclass.titleupgrade.util.TitleUpgradeUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TitleUpgradeFullView extends ConstraintLayout implements Task {
    private static final String TAG = "TitleUpgradeFullView";
    /**
     * Set by show and read by run and the animation callbacks, so show must be called before run.
     */
    private WinStuBean winStuBean;
    /**
     * Given in run; until then invokeCompletedOnce does nothing.
     */
    private Function0<Unit> completed;
    protected View rootView;
    protected TextView mTvUpgradeTip;
    protected ImageView mIvUpgradeMsgLeft;
    protected ImageView mIvUpgradeMsgRight;
    protected TextView mTvUpgradeMsg;
    protected TextView mTvClose;
    /**
     * setCenter slides each VISIBLE view of this list; null or empty means no view moves.
     */
    protected List<View> mStepViews;


    protected ImageView mIvTitle1;
    protected ImageView mIvLine1;
    protected ImageView mIvTitle2;
    protected ImageView mIvLine2;
    protected ImageView mIvTitle3;
    protected ImageView mIvLine3;
    protected ImageView mIvTitle4;
    protected ImageView mIvLine4;
    protected TALLottieAnimationView mLottieAnimationView;

    /**
     * Step views to reveal, in left-to-right order, rebuilt by showTitleStep and walked one by one
     * by showStepAnimation.
     */
    protected List<View> mVisibleStepViews;
    /**
     * Once true, the finish paths leave the parent alone instead of calling removeView.
     */
    private boolean isDetached = false;
    /**
     * Lets the five-second timer skip its own dismissal after the close button was used.
     */
    private boolean isClosedByUser = false;
    /**
     * Guards completed so the close click, timer, last Lottie part and detachment together trigger
     * it only once.
     */
    private boolean isCompletedInvoked = false;

    public TitleUpgradeFullView(Context context) {
        super(context);
        // Assigned before initView so the list exists by the time setUpView and initListener run.
        mVisibleStepViews = new ArrayList<>();
        initView();
    }

    public TitleUpgradeFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVisibleStepViews = new ArrayList<>();
        initView();
    }

    public TitleUpgradeFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVisibleStepViews = new ArrayList<>();
        initView();
    }

    /**
     * Layout resource that initView inflates into this view.
     */
    protected abstract int getLayout();

    /**
     * Runs right after inflation and must bind the protected view fields; a field left null turns
     * off the parts that check it.
     */
    protected abstract void setUpView();

    protected void initView() {
        inflate(getContext(), getLayout(), this);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        // Stays hidden until run sets it VISIBLE, even though show already fades alpha in.
        setVisibility(INVISIBLE);
        setUpView();
        // Must follow setUpView, since it only attaches the close listener when mTvClose is
        // already bound.
        initListener();

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, the finish paths skip removeView. A chain cut short here is completed
        // now, since its remaining parts never reach completed.
        isDetached = true;
        // The close click nulls this view, so a detach after closing does not reach
        // invokeCompletedOnce through here.
        if (null != mLottieAnimationView) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.clearAnimation();
            mLottieAnimationView = null;
            invokeCompletedOnce();
        }

    }

    private void invokeCompletedOnce() {
        // An early call leaves the flag false, so a later call after run can still fire the
        // callback.
        if (completed == null || isCompletedInvoked) {
            return;
        }
        isCompletedInvoked = true;
        completed.invoke();
    }

    public void show(WinStuBean mWinStuBean) {
        // Taps on the overlay are swallowed so they don't reach the views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击无效 但是优先级比犒赏高 可以拦截点击事件;
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                boolean trackSwitch = MethodAgent.trackSwitch;
            }
        });

        // Alpha fades over 200 ms while visibility is still INVISIBLE; the result only shows once
        // run makes the view VISIBLE.
        ObjectAnimator showTitleTipLayoutAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        showTitleTipLayoutAnim.setDuration(200);
        showTitleTipLayoutAnim.start();
        winStuBean = mWinStuBean;
        if (mLottieAnimationView != null) {
            // Same test as in run, so the static image chosen here matches the simplified path
            // played there.
            if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {
                mLottieAnimationView.setImageResource(TiredOutResUtils.getTireResByType(mWinStuBean.getTotalWinPinYin(), 4));
            } else {
                // Lottie images and JSON are picked from the level and sub-level of the bean.
                LottieResBean lottieBean = TitleUpgradeUtil.getLottieBean(mWinStuBean.getLevel(), mWinStuBean.getSubLevel());
                mLottieAnimationView.setImageAssetsFolder(lottieBean.getLottieImageFolder());
                mLottieAnimationView.setAnimation(lottieBean.getLottieJson());
            }
        }
    }

    /**
     * 显示头衔升级气泡控件
     */
    private void showTitleUpgradeMsg(String titleUpgradeMsg) {
        // The arrow images are used without a null check, so they must be bound whenever
        // mTvUpgradeMsg is.
        if (mTvUpgradeMsg == null) {
            return;
        }
        mTvUpgradeMsg.setVisibility(VISIBLE);
        mIvUpgradeMsgLeft.setVisibility(VISIBLE);
        mIvUpgradeMsgRight.setVisibility(VISIBLE);
        int startColor = Color.parseColor("#FF9543");
        int endColor = Color.parseColor("#FFE959");
        // The gradient runs from x = 0 to the measured width of this text, so orange-to-yellow
        // spans exactly the string; CLAMP keeps the end color past that width.
        LinearGradient linearGradient = new LinearGradient(0, 0
                , mTvUpgradeMsg.getPaint().measureText(titleUpgradeMsg)
                , 0, startColor, endColor, Shader.TileMode.CLAMP);
        mTvUpgradeMsg.getPaint().setShader(linearGradient);
        mTvUpgradeMsg.setText(titleUpgradeMsg);
        ObjectAnimator ivUpgradeMsgLeftAnim = ObjectAnimator.ofFloat(mIvUpgradeMsgLeft, "alpha", 0f, 1f);
        ivUpgradeMsgLeftAnim.setDuration(200);
        ivUpgradeMsgLeftAnim.start();
        ObjectAnimator ivUpgradeMsgRightAnim = ObjectAnimator.ofFloat(mIvUpgradeMsgRight, "alpha", 0f, 1f);
        ivUpgradeMsgRightAnim.setDuration(200);
        ivUpgradeMsgRightAnim.start();
        ObjectAnimator tvUpgradeMsgAnim = ObjectAnimator.ofFloat(mTvUpgradeMsg, "alpha", 0f, 1f);
        tvUpgradeMsgAnim.setDuration(200);
        tvUpgradeMsgAnim.start();
        // Hooked to the text's fade alone; when its animated value reaches 1 the tip text, the
        // step row and the first step reveal begin.
        tvUpgradeMsgAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if ((float) animation.getAnimatedValue() == 1) {
                    showTitleUpgradeTip(winStuBean);
                    showTitleStep(winStuBean);
                    if (mVisibleStepViews != null && mVisibleStepViews.size() > 0) {
                        showStepAnimation(mVisibleStepViews.get(0));
                    }
                }

            }
        });
    }

    /**
     * 显示提示文字
     */
    private void showTitleUpgradeTip(WinStuBean winStuBean) {
        if (mTvUpgradeTip == null) {
            return;
        }
        // Tip visibility comes from the global strategy: useNewWin == 1 or no strategy means GONE,
        // any other value means VISIBLE; the text below is set in every case.
        TitleUpdateStrategyInfo titleUpgradeInfo = AppGlobal.getInstance().getmTitleUpgradeInfo();
        if (titleUpgradeInfo != null) {
            if (titleUpgradeInfo.useNewWin == 1) {
                mTvUpgradeTip.setVisibility(GONE);

            } else {
                mTvUpgradeTip.setVisibility(VISIBLE);

            }
        } else {
            mTvUpgradeTip.setVisibility(GONE);
        }
        // True when the current title equals the last title in the list, meaning the top title is
        // reached; an empty or null list compares against an empty string.
        if (winStuBean.getTotalWinPinYin().equals(winStuBean.getTotalWinList() != null && winStuBean.getTotalWinList().size() > 0 ? winStuBean.getTotalWinList().get(winStuBean.getTotalWinList().size() - 1).getTotalWinPinYin() : "")) {
            mTvUpgradeTip.setTextColor(Color.parseColor("#FED400"));
            // An empty server text falls back to a fixed default line.
            if (TextUtils.isEmpty(winStuBean.getTargetTotalWinText())) {
                mTvUpgradeTip.setText("你也太棒了期待你更精彩的表现");
            } else {
                mTvUpgradeTip.setText(winStuBean.getTargetTotalWinText());
            }
        } else {
            mTvUpgradeTip.setTextColor(Color.parseColor("#FFFFFF"));

            // Converted to text so it can be put into the HTML markup below.
            String stepNeed = winStuBean.getTotalWinStepSize() + "";
            String toWinTitle = winStuBean.getTotalWinTargetTitle();
            String textServer = winStuBean.getTargetTotalWinText();
            LogUtil.e(TAG, () -> "textServer == " + textServer);
            Spanned text;

            // Default pieces around the step count and target title, used when the server text
            // does not match the template.
            String part1 = "再对";
            String part2 = "次即可获得「";
            String part3 = "」称号";


            // A null server text makes matcher throw, and the catch keeps the defaults.
            try {
                // Splits a server template on its %d and %s markers, e.g. "A%dB%sC" gives part1
                // "A", part2 "B", part3 "C"; greedy groups split at the last %d that comes before
                // the last %s.
                Pattern p = Pattern.compile("(.*)%d(.*)%s(.*)");
                Matcher m = p.matcher(textServer);

                if (m.matches()) {
                    part1 = m.group(1);
                    part2 = m.group(2);
                    part3 = m.group(3);
                }

            } catch (Exception e) {
            }


            // With stepNeed 3 and title T this renders part1, a big gold 3, then part2 + T +
            // part3.
            text = Html.fromHtml(part1 + " " + "<font color = '#FED400'><big>" + stepNeed + "</big></font> " + part2 + toWinTitle + part3);
            mTvUpgradeTip.setText(text);
        }

        ObjectAnimator showTitleTipLayoutAnim = ObjectAnimator.ofFloat(mTvUpgradeTip, "alpha", 0f, 1f);
        showTitleTipLayoutAnim.setDuration(200);
        showTitleTipLayoutAnim.start();
    }

    /**
     * 显示文字
     */
    public void showCloseButton(String string) {
        if (mTvClose == null) {
            return;
        }
        mTvClose.setVisibility(VISIBLE);
        // A null or empty label falls back to a fixed default text.
        if (TextUtils.isEmpty(string)) {
            string = "立即收下";
        }
        // Same text-wide gradient method as the message bubble, yellow to mint across the measured
        // label.
        int startColor = Color.parseColor("#FFF266");
        int endColor = Color.parseColor("#7DFAD0");
        LinearGradient linearGradient = new LinearGradient(0, 0
                , mTvClose.getPaint().measureText(string)
                , 0, startColor, endColor, Shader.TileMode.CLAMP);
        mTvClose.getPaint().setShader(linearGradient);
        mTvClose.setText(string);
        ObjectAnimator showCloseButtonAnim = ObjectAnimator.ofFloat(mTvClose, "alpha", 0, 1);
        showCloseButtonAnim.setDuration(200);
        showCloseButtonAnim.start();
    }

    protected void initListener() {
        if (mTvClose != null) {
            mTvClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);
                    MethodAgent.visualizedOnViewClicked(view);
                    // When MethodAgent.trackSwitch is set the click is only reported and the
                    // overlay stays.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // Nulling the animation view makes every later Lottie part return at its null
                    // check and keeps onDetachedFromWindow from completing again.
                    if (mLottieAnimationView != null) {
                        mLottieAnimationView.cancelAnimation();
                        mLottieAnimationView.clearAnimation();
                        mLottieAnimationView = null;
                    }
                    setVisibility(GONE);
                    if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
                        ((ViewGroup) getParent()).removeView(TitleUpgradeFullView.this);
                    }
                    // Set before completing so a pending five-second timer returns without acting.
                    isClosedByUser = true;
                    invokeCompletedOnce();
                }
            });
        }
    }

    @Override
    public void run(Function0<Unit> completed) {
        // Stored before anything plays, because every finish path completes through this callback.
        this.completed = completed;
        // Everything visual depends on the animation view; the sound at the end plays either way.
        if (mLottieAnimationView != null) {
            setVisibility(VISIBLE);
            if (AppGlobal.getInstance().isDemotionDevice() || (AppGlobal.getInstance().isSuperLottieDown())) {
                //简化版 直接显示气泡和文字  5S后隐藏
                showTitleUpgradeMsg(winStuBean.getBoostStr());
                showCloseButton(winStuBean.getButtonText());
                // Posted on the main looper and never removed, so it can still run after a close
                // or detach; the flags and invokeCompletedOnce make that harmless.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isClosedByUser) {
                            return;
                        }
                        try {
                            setVisibility(GONE);
                            // The timer finishes the same way as the last Lottie part; exceptions
                            // during removal are swallowed.
                            if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
                                ((ViewGroup) getParent()).removeView(TitleUpgradeFullView.this);
                            }
                            invokeCompletedOnce();
                        } catch (Exception e) {
                        }
                    }
                }, 5000L);
            } else {
                //播放动画
                playTitleUpgradeAnimationPart1();
            }
        }

        // Starts together with the visuals, whichever path was taken.
        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.choose);
    }

    /**
     * 播放第一步动画
     */
    private void playTitleUpgradeAnimationPart1() {
        // The close click or detachment nulls the view, which stops the chain here and in the
        // later parts.
        if (mLottieAnimationView == null) return;
        // Each part replaces the previous part's end listener; without this, ending one part would
        // rerun older handlers and restart parts.
        mLottieAnimationView.removeAllAnimatorListeners();
        mLottieAnimationView.cancelAnimation();
        // Part 1 plays frames 0 to 58 once.
        mLottieAnimationView.setMinAndMaxFrame(0, 58);
        mLottieAnimationView.setRepeatCount(0);
        // The bubble and close button appear only after part 1 ends, then part 2 follows.
        mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //显示气泡和文字
                showTitleUpgradeMsg(winStuBean.getBoostStr());
                showCloseButton(winStuBean.getButtonText());
                playTitleUpgradeAnimationPart2();
            }
        });

        mLottieAnimationView.playAnimation();
    }


    /**
     * 播放第二步动画
     */
    private void playTitleUpgradeAnimationPart2() {
        if (mLottieAnimationView == null) return;
        mLottieAnimationView.removeAllAnimatorListeners();
        // Part 2 covers frames 59 to 119; repeatCount 2 plays it three times, and onAnimationEnd
        // fires once after the last pass.
        mLottieAnimationView.setMinAndMaxFrame(59, 119);
        mLottieAnimationView.setRepeatCount(2);
        mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //播放第三部
                playTitleUpgradeAnimationPart3();
            }
        });

        mLottieAnimationView.playAnimation();
    }


    /**
     * 播放第三步动画
     */
    private void playTitleUpgradeAnimationPart3() {
        // Same null guard as part 1, so a close during part 2 ends the chain here.
        if (mLottieAnimationView == null) return;
        mLottieAnimationView.removeAllAnimatorListeners();
        // Part 3 plays frames 120 to 126 once, then closes the overlay.
        mLottieAnimationView.setMinAndMaxFrame(120, 126);
        mLottieAnimationView.setRepeatCount(0);
        mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //全部播完
                setVisibility(GONE);
                // Removal is skipped once detached; completion still goes through the once-only
                // guard.
                if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
                    ((ViewGroup) getParent()).removeView(TitleUpgradeFullView.this);
                }
                invokeCompletedOnce();
            }
        });

        mLottieAnimationView.playAnimation();
    }

    /**
     * 显示头衔step
     */
    private void showTitleStep(WinStuBean winStuBean) {
        // The current title is looked up in the ordered title list by its pinyin key.
        String toWinPinYin = winStuBean.getTotalWinPinYin();
        List<WinStuBean> winScoreList = winStuBean.getTotalWinList();
        // Logs the whole list before the empty check, so a null or empty list is logged too.
        LogUtil.e(TAG, () -> GsonUtils.toJsonArrayWithSerializeNulls(winScoreList));
        if (winScoreList == null || winScoreList.size() == 0) {
            return;
        }
        // Stays 0 when no entry matches, so an unknown title is treated as the first.
        int index = 0;
        for (WinStuBean bean : winScoreList) {
            if (bean.getTotalWinPinYin().equals(toWinPinYin)) {
                index = winStuBean.getTotalWinList().indexOf(bean);
                break;
            }
        }
        //能够拿到当前头衔 的 index
        switch (index) {
            // First title: slots 3 and 4 show the next titles, list[1] and list[2], each only if
            // the list is long enough.
            case 0:
                mVisibleStepViews.clear();
                if (winScoreList.size() >= 2) {
                    mVisibleStepViews.add(mIvLine3);
                    mVisibleStepViews.add(mIvTitle3);
                    mIvTitle3.setImageResource(TiredOutResUtils.getTireResByType(winScoreList.get(1).getTotalWinPinYin(), 4));
                }
                if (winScoreList.size() >= 3) {
                    mVisibleStepViews.add(mIvLine4);
                    mVisibleStepViews.add(mIvTitle4);
                    mIvTitle4.setImageResource(TiredOutResUtils.getTireResByType(winScoreList.get(2).getTotalWinPinYin(), 4));
                }
                break;
            // With three titles and the current at index 1, the result is Title2 (list[0]), Line2,
            // Line3, Title3 (list[2]); slot 4 needs a fourth title.
            case 1:
                mVisibleStepViews.clear();
                mVisibleStepViews.add(mIvTitle2);
                mVisibleStepViews.add(mIvLine2);
                mIvTitle2.setImageResource(TiredOutResUtils.getTireResByType(winScoreList.get(0).getTotalWinPinYin(), 4));

                if (winScoreList.size() >= 3) {
                    mVisibleStepViews.add(mIvLine3);
                    mVisibleStepViews.add(mIvTitle3);
                    mIvTitle3.setImageResource(TiredOutResUtils.getTireResByType(winScoreList.get(2).getTotalWinPinYin(), 4));
                }
                if (winScoreList.size() >= 4) {
                    mVisibleStepViews.add(mIvLine4);
                    mVisibleStepViews.add(mIvTitle4);
                    mIvTitle4.setImageResource(TiredOutResUtils.getTireResByType(winScoreList.get(3).getTotalWinPinYin(), 4));
                }
                break;
            // Third title: slots 1 and 2 hold list[0] and list[1], and slots 3 and 4 hold list[3]
            // and list[4] when present.
            case 2:
                mVisibleStepViews.clear();
                mVisibleStepViews.add(mIvTitle1);
                mVisibleStepViews.add(mIvLine1);
                mIvTitle1.setImageResource(TiredOutResUtils.getTireResByType(winScoreList.get(0).getTotalWinPinYin(), 4));

                mVisibleStepViews.add(mIvTitle2);
                mVisibleStepViews.add(mIvLine2);
                mIvTitle2.setImageResource(TiredOutResUtils.getTireResByType(winScoreList.get(1).getTotalWinPinYin(), 4));
                if (winScoreList.size() >= 4) {
                    mVisibleStepViews.add(mIvLine3);
                    mVisibleStepViews.add(mIvTitle3);
                    mIvTitle3.setImageResource(TiredOutResUtils.getTireResByType(winScoreList.get(3).getTotalWinPinYin(), 4));
                }
                if (winScoreList.size() >= 5) {
                    mVisibleStepViews.add(mIvLine4);
                    mVisibleStepViews.add(mIvTitle4);
                    mIvTitle4.setImageResource(TiredOutResUtils.getTireResByType(winScoreList.get(4).getTotalWinPinYin(), 4));
                }
                break;
        }
    }

    //居中
    private void setCenter() {
        // INVISIBLE slots on the left add negative width and those on the right add positive
        // width; GONE views don't count.
        float dx = 0;
        // Plain assignment is fine since dx is still 0; the later lines accumulate.
        if (mIvTitle1.getVisibility() == INVISIBLE) dx = -mIvTitle1.getWidth();
        if (mIvLine1.getVisibility() == INVISIBLE) dx = dx - mIvLine1.getWidth();
        if (mIvTitle2.getVisibility() == INVISIBLE) dx = dx - mIvTitle2.getWidth();
        if (mIvLine2.getVisibility() == INVISIBLE) dx = dx - mIvLine2.getWidth();
        if (mIvLine3.getVisibility() == INVISIBLE) dx = dx + mIvLine3.getWidth();
        if (mIvTitle3.getVisibility() == INVISIBLE) dx = dx + mIvTitle3.getWidth();
        if (mIvLine4.getVisibility() == INVISIBLE) dx = dx + mIvLine4.getWidth();
        if (mIvTitle4.getVisibility() == INVISIBLE) dx = dx + mIvTitle4.getWidth();
        if (dx != 0) {
            if (mStepViews != null && mStepViews.size() > 0) {
                for (View v : mStepViews) {
                    if (v.getVisibility() == VISIBLE) {
                        // Half the hidden width centres the row; each slide starts from a
                        // translation of 0.
                        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(v, "translationX", 0, dx / 2f);
                        moveAnim.setDuration(270);
                        moveAnim.start();
                    }
                }
            }
        }
    }

    private void showStepAnimation(View view) {
        // Upcoming titles in slots 3 and 4 fade to 0.7 alpha, all other step views to full.
        float endValue = (view == mIvTitle3 || view == mIvTitle4) ? 0.7f : 1f;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.f, endValue);
        objectAnimator.setDuration(100);
        objectAnimator.start();
        // Alpha starts at 0 so the view doesn't flash when it becomes VISIBLE.
        view.setVisibility(VISIBLE);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only the final animated value equals endValue, so each view hands off exactly
                // once; at 100 ms per view, four views take about 400 ms before centring.
                if ((float) animation.getAnimatedValue() == endValue) {
                    // Finds this view's place in the list; every view but the last starts the next
                    // one.
                    if (mVisibleStepViews.indexOf(view) < mVisibleStepViews.size() - 1) {
                        //播放下一个
                        showStepAnimation(mVisibleStepViews.get(mVisibleStepViews.indexOf(view) + 1));
                    } else {
                        // Runs only after the last step view has appeared, so setCenter sees the
                        // final visibilities.
                        setCenter();
                    }
                }
            }
        });
    }

}
