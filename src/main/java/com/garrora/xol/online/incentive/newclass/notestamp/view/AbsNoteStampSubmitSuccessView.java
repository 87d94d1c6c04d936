/*
 * Base for the popup shown after a note is submitted: it shows the points earned, the submit count
 * with any achievements, a gradient title and a close button, and closes on a click or after a
 * five-second countdown. Subclasses inflate and bind the protected views in initView, which the
 * constructor runs before initListener wires the close button. As a Task, run shows the view,
 * keeps the completion callback and starts the timer. Both the click and the timer's finish show a
 * "领取成功" toast, hide the view and invoke that callback. Detaching cancels the timer, and
 * visibility changes load or clear the image.
 */
package com.garrora.xol.online.incentive.newclass.notestamp.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.notice.task.Task;
import com.garrora.xol.newclass.online.ui.widget.CommonGradientTextView;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.garrora.xol.online.incentive.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * describe ：笔记提交成功弹窗页面
 */
public abstract class AbsNoteStampSubmitSuccessView extends ConstraintLayout implements Task {

    public AbsNoteStampSubmitSuccessView(Context context) {
        this(context, null);
    }

    public AbsNoteStampSubmitSuccessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so initView runs before initListener and must assign mTvClose, or
     * the close button gets no listener.
     */
    public AbsNoteStampSubmitSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    /**
     * Created at most once by startTimer; cancelled and cleared by releaseView on close and on
     * detach.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Countdown length in milliseconds (5000); onTick does nothing, so only the end matters and
     * the interval only spaces the ticks.
     */
    private long timeLong = 5 * 1000;

    private long timeInterval = 1 * 1000;

    protected CommonGradientTextView mTvClose;
    protected CommonGradientTextView mTvUpgradeMsg;
    protected TextView mTvUpgradeTip;
    protected ImageView mLottieAnimationView;
    protected TextView tvPointNum;
    private Function0<Unit> completed;

    private void initListener() {
        if (mTvClose != null) {
            mTvClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When MethodAgent.trackSwitch is true the handler stops after the tracking
                    // calls, leaving the popup open and the timer running.
                    if (MethodAgent.trackSwitch){
                        return;
                    }
                    receiveSuccess();
                    // The timer is cancelled before the callback so its onFinish cannot invoke the
                    // callback a second time.
                    releaseView();
                    setVisibility(GONE);
                    if (completed != null) {
                        completed.invoke();
                    }
                }
            });
        }
    }

    protected abstract void initView();

    /**
     * Fills every text view from the bundle, so tvPointNum, mTvUpgradeTip, mTvUpgradeMsg and
     * mTvClose must be bound by initView; a null bundle leaves the view unchanged.
     */
    public void showPointData(IncentiveBundle submitPointViewData) {
        if (submitPointViewData == null) {
            return;
        }
        setVisibility(VISIBLE);
        String pointSum = getContext().getString(R.string.online_xolsc_note_stamp_note_submit_success_point_sum);
        pointSum = String.format(pointSum, submitPointViewData.pointNum + "");
        tvPointNum.setText(pointSum);

        String submitNumMsg = submitPointViewData.submitNum + "";
        StringBuilder addAchievement = new StringBuilder();
        String addAchievementTxt = "";
        String addAchievementSymbol = "";
        // With no achievements the message ends after 啦; otherwise each achievement is wrapped in
        // 「」 and the whole list is framed by 获得 and ！.
        if (submitPointViewData.achievements == null || submitPointViewData.achievements.size() == 0) {
            addAchievementTxt = "";
            addAchievementSymbol = "";
        } else {
            for (int i = 0; i < submitPointViewData.achievements.size(); i++) {
                addAchievement.append("「" + submitPointViewData.achievements.get(i) + "」");
            }
            addAchievementTxt = "获得";
            addAchievementSymbol = "！";
        }
        // Example: submitNum 3 and achievements [A, B] give 已完成3次笔记啦获得「A」「B」！.
        String postNodeMsg = "已完成" + submitNumMsg + "次笔记啦" + addAchievementTxt + addAchievement + addAchievementSymbol;
        SpannableStringBuilder style = new SpannableStringBuilder(postNodeMsg);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFE959"));

        int textSize = AppGlobal.getInstance().isPhoneDevice() ? 14 : 16;
        // Both spans cover only the count digits: start is the length of 已完成 (3) and end adds the
        // count's length, so for 3 the range is 3 to 4. The count is sized 14 dp on phones and 16
        // dp otherwise.
        style.setSpan(new AbsoluteSizeSpan(ScreenUtils.INSTANCE.dp2px(textSize)), "已完成".length(), submitNumMsg.length() + "已完成".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpan, "已完成".length(), submitNumMsg.length() + "已完成".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvUpgradeTip.setText(style);
        String msg = getContext().getString(R.string.online_xolsc_note_stamp_note_submit_success);
        mTvUpgradeMsg.setGradientColor(new int[]{Color.parseColor("#FF9543"), Color.parseColor("#FFE959")});
        mTvUpgradeMsg.setText(msg);

        String close = getContext().getString(R.string.online_xolsc_note_stamp_note_submit_success_close);
        mTvClose.setGradientColor(new int[]{Color.parseColor("#FFF266"), Color.parseColor("#7DFAD0")});
        mTvClose.setText(close);
    }


    /**
     * Starts the countdown only if none exists; because onFinish does not clear the field, a later
     * call does nothing until releaseView resets it.
     */
    public void startTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // Timeout path: same toast, hiding and callback as the close button, with
                    // nothing to cancel because the timer has already run out.
                    receiveSuccess();
                    setVisibility(GONE);
                    if (completed != null) {
                        completed.invoke();
                    }
                }
            }.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    private void releaseView() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 领取成功
     */
    private void receiveSuccess() {
        Toasty.showToastCenter(getContext(), "领取成功");
    }

    @Override
    public void run(Function0<Unit> completed) {
        setVisibility(View.VISIBLE);
        // The callback is stored before the timer starts, so both the timer and the close button
        // can reach it.
        this.completed = completed;
        startTimer();
    }



    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // visibility belongs to changedView, which may be an ancestor; the image is loaded when
        // that becomes VISIBLE and its bitmap dropped otherwise.
        setmLottieAnimationViewSrc(visibility == VISIBLE);
    }

    private void setmLottieAnimationViewSrc(boolean isShow) {
        // Any failure while loading or clearing the image is swallowed, so the popup still works
        // without it.
        try {
            if (getContext() != null && mLottieAnimationView!=null) {
                if (isShow){
                    ImageManager.getInstance(getContext()).setCompressBitmap(mLottieAnimationView, R.drawable.online_business_shape_note_stamp_finish_point, 1);
                }else {
                    mLottieAnimationView.setImageBitmap(null);
                }

            }

        }catch (Exception e){

        }
    }
}
