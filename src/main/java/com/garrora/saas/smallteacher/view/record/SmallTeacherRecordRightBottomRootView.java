/*
 * Drives the bottom-right recording panel, which has a four-step indicator, a middle tips area
 * with a timer, and a row of bottom buttons. Its views are redrawn by refreshData from the
 * recording status field. Button clicks, callbacks from the red countdown ring, answer results,
 * upload progress and page lifecycle calls change that status and then call refreshData, which
 * reports the new status to the registered listener. A separate play status tracks preview
 * playback of the finished take and affects only the left button. The ring counts only after
 * startRecord is called, and refreshData cancels it on entering START, COMPLETE or SUBMIT.
 */
package com.garrora.saas.smallteacher.view.record;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.saas.base.permission.CustomDialog;
import com.garrora.saas.base.permission.PadCustomDialog;
import com.garrora.saas.base.scaffold.LayerSizeAdapterUtil;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.databinding.CommonBusinessClimbGameRightRecordBottomRootBinding;
import com.garrora.saas.smallteacher.bean.SmallTeacherULProgressModel;
import com.garrora.saas.smallteacher.callback.SmallTeacherRecordCallBack;
import com.garrora.saas.smallteacher.callback.SmallTeacherViewInitStructureListener;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.record.SmallTeacherRecordStatus;
import com.garrora.saas.smallteacher.utils.SmallTeacherPermissionManager;
import com.garrora.saas.smallteacher.utils.SmallTeacherTrackShowViewData;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.utils.ClickUtils;
import com.garrora.xes.app.trackersdk.TrackAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description： 录制底部布局的根布局
 */
public class SmallTeacherRecordRightBottomRootView extends ConstraintLayout implements SmallTeacherViewInitStructureListener {
    /**
     * Tag for the debug logs written by the countdown callback and the timer color animator.
     */
    private static final String TAG = "SmallTeacherRecordRightBottomRootView";
    /**
     * Inflated in initView, which every constructor reaches. All other methods read views through
     * this binding, so nothing here works before initView has run.
     */
    private CommonBusinessClimbGameRightRecordBottomRootBinding mBinding;
    /**
     * Optional host listener, and every call to it is null-checked. Without a listener, the
     * COMPLETE click skips the duration check and goes straight to the submit dialog.
     */
    private OnSmallTeacherRecordStatusListener mOnSmallTeacherRecordStatusListener;

    /**
     * 当前的进度
     */
    private float mTimeProgress = 0;

    /**
     * 当前的录制状态
     */
    private SmallTeacherRecordStatus mSmallTeacherRecordStatus = SmallTeacherRecordStatus.INIT;


    /**
     * 当前的播放状态
     */
    private SmallTeacherRecordStatus mSmallTeacherPlayStatus = SmallTeacherRecordStatus.INIT;

    /**
     * 底部倒计时文字颜色闪烁动画
     */
    private ValueAnimator mBottomCountDownColorAnimator;

    /**
     * 录制文字闪烁动画
     */
    private ValueAnimator mBottomRecordViewAnimator;

    /**
     * 取消上传弹窗
     */
    private CustomDialog mCancelUploadDialog;

    /**
     * 重新上传的弹窗
     */
    private CustomDialog mRelUploadDialog;

    /**
     * 录制文件上传的回调
     */
    private SmallTeacherRecordCallBack mSmallTeacherRecordCallBack;

    /**
     * 被动停止录制
     */
    private boolean isPassivityStopRecording = false;


    /**
     * Code-only constructor. It passes null attributes down the chain to the three-argument
     * constructor.
     */
    public SmallTeacherRecordRightBottomRootView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Every constructor ends here, so initView and its initial INIT render run once per instance.
     */
    public SmallTeacherRecordRightBottomRootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation constructor. It uses default style attribute 0 and delegates to the three-argument
     * form.
     */
    public SmallTeacherRecordRightBottomRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout, wires the four click targets and the ring's countdown listener, then
     * renders INIT. No listener can be registered yet, so this first refreshData reports to no
     * one.
     */
    private void initView() {
        // Passing this view with attach set to true places the inflated views inside this
        // ConstraintLayout.
        mBinding = CommonBusinessClimbGameRightRecordBottomRootBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // 包含底部 开始录制 或者 完成录制按钮 同时还有进度条 + 暂停 + 重新录制
        mBinding.imgBottomStartRecord.setOnClickListener(v -> {
            // Each click handler here goes on only when ClickUtils.isFastClick() returns true.
            // Otherwise the tap is ignored and nothing changes.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // 权限判断
            if (!SmallTeacherPermissionManager.getInstance().checkPermissions()) {
                // When the permission check fails, the click ends here and the status is left
                // unchanged.
                return;
            }
            // The main button has three roles, chosen by status. It starts recording from INIT or
            // READY, finishes from START or STOP, and submits from COMPLETE. In SUBMIT it is
            // invisible, and no branch matches.
            if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.INIT) || mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.READY)) {
                // Entering START makes refreshData show the ring, reset the timer to 00:00 and
                // start the tip flicker. The countdown itself begins only when startRecord is
                // called.
                mSmallTeacherRecordStatus = SmallTeacherRecordStatus.START;
                refreshData();
                TrackAgent.getInstance().track("click", "click_beginRecord", null);
            } else if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.START) || mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.STOP)) {
                // 停止录制
                // 已录制时长不足5秒或进度为0时只做提示，否则完成录制
                float countDownTotalTime = mBinding.bottomRedCircle.getCountDownTotalTime();
                // mTimeProgress holds the remaining time reported by onProgress, so total minus it
                // is the elapsed time. With a total of 60 and 57 remaining, 3 have elapsed, which
                // is below 5, so only the toast shows. With 50 remaining, 10 have elapsed and the
                // take completes. A value of exactly 0, as left by releaseAnimation, also blocks
                // completion.
                if (countDownTotalTime - mTimeProgress < 5 || mTimeProgress == 0) {
                    ToastUtil.show(getContext(), getResources().getString(R.string.common_business_climb_game_stop_record_tips));
                    return;
                }
                // COMPLETE hides and cancels the ring, then shows the preview, re-record and
                // submit buttons.
                mSmallTeacherRecordStatus = SmallTeacherRecordStatus.COMPLETE;
                refreshData();
            } else if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.COMPLETE)) {
                // 完成录制-提交作答
                TrackAgent.getInstance().track("click", "click_sGn4jzOh", null);
                // When a listener exists and rejects the duration, the error dialog offers a reset
                // to INIT. The status stays COMPLETE until the user chooses.
                if (mOnSmallTeacherRecordStatusListener != null && !mOnSmallTeacherRecordStatusListener.checkVideoDuration()) {
                    showVideoDurationErrorTips();
                    return;
                }
                // Only the dialog's positive button moves to SUBMIT and starts the upload.
                showRecordSubmitDialog();
            }
        });
        // 底部录制进度条 监听
        mBinding.bottomRedCircle.setOnCountdownFinishedListener(new SmallTeacherRecordBottomCircularCountdownView.OnCountdownFinishedListener() {
            // Runs when the ring's countdown ends. It completes the take automatically only while
            // recording and only if the last reported remaining time was at most 1.
            @Override
            public void onFinished() {
                if ((mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.START) || mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.STOP))
                        && mTimeProgress <= 1) {
                    mSmallTeacherRecordStatus = SmallTeacherRecordStatus.COMPLETE;
                    ToastUtil.show(getContext(), getResources().getString(R.string.common_business_climb_game_record_finish_toast));
                    refreshData();
                }
                // This runs whatever the status, so both text animations stop and mTimeProgress
                // drops to 0 even when the status above was not changed.
                releaseAnimation();
            }

            // Receives the remaining time. It is stored before the visibility check, so the finish
            // button and onPause always see the latest value, even when the label is hidden.
            @Override
            public void onProgress(long intValue) {
                mTimeProgress = intValue;
                if ((mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.START) || mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.STOP))
                        && (mBinding.tvMiddleRecordingProgress.getVisibility() == VISIBLE)) {
                    // The label shows elapsed time. With a total of 60 and 45 remaining it reads
                    // 00:15. The int cast drops any fraction of the float total.
                    mBinding.tvMiddleRecordingProgress.setText(formatSecondsToMmSs((int) (mBinding.bottomRedCircle.getCountDownTotalTime() - intValue)));
                    // The test is for equality, so the red-white flash and the changed tip start
                    // only on a tick that reports exactly 10 remaining. Repeat calls are ignored
                    // while the flash animator exists.
                    if (intValue == 10) {
                        SmallTeacherLog.logD(TAG, "开始倒计时====" + intValue);
                        startBottomCountDownTextAnimation();
                        mBinding.tvMiddleRecordingTips.setText(getResources().getString(R.string.common_business_climb_game_record_middle_text_draw_to_close));
                    }
                }
            }
        });

        // 取消上传
        mBinding.tvBottomUpload.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // The upload percentage label doubles as a cancel button. It is visible only in
            // SUBMIT.
            showCancelUploadDialog();
        });
        // 重新录制
        mBinding.imgBottomRight.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // Re-recording is offered only after a take is complete. In other states the right
            // button is invisible, and a click does nothing.
            if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.COMPLETE)) {
                TrackAgent.getInstance().track("click", "click_QSTCmZke", null);
                showReRecordDialog();
            }
        });
        // 分为预览和暂停
        mBinding.imgBottomLeft.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // Toggles preview playback according to the play status.
            onPlayBtnClick();
        });
        // Draws the INIT layout so the panel has a consistent starting look before any event
        // arrives.
        refreshData();
    }

    /**
     * 更新底部预览按钮的状态
     */
    public void updateBottomLeftBtnStatus(SmallTeacherRecordStatus smallTeacherRecordStatus) {
        // Stores a play status supplied by the host and redraws the left button. INIT or
        // PLAY_COMPLETE makes the next left click call smallTeacherFirstPlay. PAUSE makes it call
        // smallTeacherPlayPreView.
        this.mSmallTeacherPlayStatus = smallTeacherRecordStatus;
        updateBottomLeftBtn();
    }

    /**
     * 获取播放状态
     */
    public SmallTeacherRecordStatus getSmallTeacherPlayStatus() {
        return mSmallTeacherPlayStatus;
    }

    /**
     * Redraws the left button from the play status alone. PAUSE, INIT and PLAY_COMPLETE show the
     * preview icon and text, and any other status shows pause.
     */
    private void updateBottomLeftBtn() {
        // 暂停/初始化的播放 全部展示为播放
        if (mSmallTeacherPlayStatus.equals(SmallTeacherRecordStatus.PAUSE)
                || mSmallTeacherPlayStatus.equals(SmallTeacherRecordStatus.INIT)
                || mSmallTeacherPlayStatus.equals(SmallTeacherRecordStatus.PLAY_COMPLETE)
        ) {
            // Only INIT sends the preview page-view event. COMPLETE resets the play status to INIT
            // before calling this, so each entry into COMPLETE sends that event once.
            if (SmallTeacherRecordStatus.INIT.equals(mSmallTeacherPlayStatus)) {
                Map<String, Object> trackDataMap = new HashMap<>();
                trackDataMap.put("pageName", SmallTeacherTrackShowViewData.SMALL_TEACHER_VIEW_RECORD_PREVIEW.getValue());
                TrackAgent.getInstance().track("view", "view_homeworkLTPage", trackDataMap);
            }
            mBinding.imgBottomLeft.setImageResource(R.drawable.common_business_climb_game_btn_record_preview);
            mBinding.tvBottomLeftTitle.setText(getContext().getString(R.string.common_business_climb_game_record_btn_text_preview));
        } else {
            mBinding.imgBottomLeft.setImageResource(R.drawable.common_business_climb_game_btn_record_pause);
            mBinding.tvBottomLeftTitle.setText(getContext().getString(R.string.common_business_climb_game_record_btn_text_pause));
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // 刷新进度 tab
        if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.INIT) || mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.READY)) {
            // Each branch sets the text, background and connector line of all four step circles,
            // so nothing carries over from an earlier state. Passed steps lose their number and
            // take the passed background, and the current step keeps its number. The current step
            // is 1 in INIT/READY, 2 in START/STOP, 3 in COMPLETE and 4 in SUBMIT.
            mBinding.tvTopStep1.setText("1");
            mBinding.tvTopStep1.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_complete_bg));
            mBinding.viewProgressLineStep1.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_color));

            mBinding.tvTopStep2.setText("2");
            mBinding.tvTopStep2.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg));
            mBinding.viewProgressLineStep2.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_color));

            mBinding.tvTopStep3.setText("3");
            mBinding.tvTopStep3.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg));
            mBinding.viewProgressLineStep3.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_color));

            mBinding.tvTopStep4.setText("4");
            mBinding.tvTopStep4.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg));


            // INIT and READY share this layout. They differ only in the tip title, the tip image
            // and the INIT page-view event.
            mBinding.tvMiddleRecordTipsTitle.setVisibility(VISIBLE);
            // INIT 的时候
            // READY 点击按钮事件的时候
            if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.READY)) {
                mBinding.tvMiddleRecordTipsTitle.setText(getContext().getString(R.string.common_business_climb_game_record_middle_text_ready));
                mBinding.imgMiddleRecordTips.setImageResource(R.drawable.common_business_climb_game_record_right_middle_bottom_finger);
            } else {
                mBinding.tvMiddleRecordTipsTitle.setText(getContext().getString(R.string.common_business_climb_game_record_middle_text_exercise));
                mBinding.imgMiddleRecordTips.setImageResource(R.drawable.common_business_climb_game_record_right_middle_left_finger);
                // This event fires on every refresh in INIT. That includes the first one from
                // initView and the resets from onPause or the duration error dialog.
                Map<String, Object> trackDataMap = new HashMap<>();
                trackDataMap.put("pageName", SmallTeacherTrackShowViewData.SMALL_TEACHER_VIEW_RECORD_INIT.getValue());
                TrackAgent.getInstance().track("view", "view_homeworkLTPage", trackDataMap);
            }

            // In these states only the main button is visible. The side buttons stay INVISIBLE so
            // they keep their layout space.
            mBinding.imgBottomLeft.setVisibility(INVISIBLE);
            mBinding.tvBottomLeftTitle.setVisibility(INVISIBLE);

            mBinding.imgBottomRight.setVisibility(INVISIBLE);
            mBinding.tvBottomRightTitle.setVisibility(INVISIBLE);

            mBinding.imgBottomStartRecord.setVisibility(VISIBLE);
            mBinding.imgBottomStartRecord.setImageResource(R.drawable.common_business_climb_game_right_btn_start_record);
            mBinding.tvBottomStartRecord.setText(getContext().getString(R.string.common_business_climb_game_record_btn_text_start));

            mBinding.bottomRedCircle.setVisibility(GONE);
            mBinding.tvMiddleRecordingProgress.setVisibility(GONE);
            mBinding.tvMiddleRecordingTips.setVisibility(GONE);

            mBinding.bottomUploadCircle.setVisibility(GONE);
            mBinding.tvBottomUpload.setVisibility(GONE);


        } else if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.START) || mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.STOP)) {
            // 在录屏的时候 跟回放的时候 分为 停止录制 和 取消录制
            mBinding.tvTopStep1.setText("");
            // START and STOP share the step indicator and the button row. The main button becomes
            // the finish button, and both side buttons are hidden.
            mBinding.tvTopStep1.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg_omplete));
            mBinding.viewProgressLineStep1.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_complete_color));

            mBinding.tvTopStep2.setText("2");
            mBinding.tvTopStep2.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_complete_bg));
            mBinding.viewProgressLineStep2.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_color));

            mBinding.tvTopStep3.setText("3");
            mBinding.tvTopStep3.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg));
            mBinding.viewProgressLineStep3.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_color));

            mBinding.tvTopStep4.setText("4");
            mBinding.tvTopStep4.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg));

            mBinding.imgBottomLeft.setVisibility(INVISIBLE);
            mBinding.tvBottomLeftTitle.setVisibility(INVISIBLE);

            mBinding.imgBottomRight.setVisibility(INVISIBLE);
            mBinding.tvBottomRightTitle.setVisibility(INVISIBLE);

            mBinding.imgBottomStartRecord.setVisibility(VISIBLE);
            mBinding.imgBottomStartRecord.setImageResource(R.drawable.common_business_climb_game_right_btn_stop_record);
            mBinding.tvBottomStartRecord.setText(getContext().getString(R.string.common_business_climb_game_record_btn_text_finish));

            mBinding.bottomUploadCircle.setVisibility(GONE);
            mBinding.tvBottomUpload.setVisibility(GONE);

            // STOP leaves the ring, the timer and their animations as START set them and only
            // swaps the tip texts. Nothing here cancels the countdown.
            if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.STOP)) {
                mBinding.tvMiddleRecordingTips.setVisibility(GONE);
                mBinding.tvMiddleRecordTipsTitle.setVisibility(VISIBLE);
                mBinding.tvMiddleRecordTipsTitle.setText(getContext().getString(R.string.common_business_climb_game_record_middle_text_stop));
            } else {
                // START 正在录制的时候
                mBinding.tvMiddleRecordTipsTitle.setVisibility(INVISIBLE);
                mBinding.imgMiddleRecordTips.setImageResource(R.drawable.common_business_climb_game_record_right_middle_recording);
                // 显示倒计时进度圈
                mBinding.bottomRedCircle.setVisibility(VISIBLE);
                // The ring is cancelled on every entry into START, including a re-record from
                // COMPLETE. A new countdown begins only when startRecord is called, for example by
                // the listener notified at the end of this method.
                mBinding.bottomRedCircle.cancelCountdown();
                // 出现时间
                mBinding.tvMiddleRecordingProgress.setVisibility(VISIBLE);
                mBinding.tvMiddleRecordingProgress.setText("00:00");
                // Clearing the flash animator first stops a red-white flash left from an earlier
                // take, so the white set next is not overwritten by it.
                releaseBottomCountDownColorAnimator();
                mBinding.tvMiddleRecordingProgress.setTextColor(getContext().getColor(R.color.common_business_climb_game_white));

                mBinding.tvMiddleRecordingTips.setVisibility(VISIBLE);
                mBinding.tvMiddleRecordingTips.setText(getContext().getString(R.string.common_business_climb_game_record_middle_text_record));
                // startColorFlickerAnimation releases any running flicker first, so repeated START
                // refreshes never stack animators.
                startColorFlickerAnimation();
                // A new take replaces the one any earlier preview played, so the play status
                // returns to INIT.
                mSmallTeacherPlayStatus = SmallTeacherRecordStatus.INIT;
                Map<String, Object> trackDataMap = new HashMap<>();
                trackDataMap.put("pageName", SmallTeacherTrackShowViewData.SMALL_TEACHER_VIEW_RECORDING.getValue());
                TrackAgent.getInstance().track("view", "view_homeworkLTPage", trackDataMap);
            }
        } else if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.COMPLETE)) {
            // COMPLETE marks steps one and two as passed and makes step three current.
            mBinding.tvTopStep1.setText("");
            mBinding.tvTopStep1.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg_omplete));
            mBinding.viewProgressLineStep1.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_complete_color));

            mBinding.tvTopStep2.setText("");
            mBinding.tvTopStep2.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg_omplete));
            mBinding.viewProgressLineStep2.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_complete_color));

            mBinding.tvTopStep3.setText("3");
            mBinding.tvTopStep3.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_complete_bg));
            mBinding.viewProgressLineStep3.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_color));

            mBinding.tvTopStep4.setText("4");
            mBinding.tvTopStep4.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg));

            mBinding.tvMiddleRecordTipsTitle.setVisibility(VISIBLE);
            mBinding.tvMiddleRecordTipsTitle.setText(getContext().getString(R.string.common_business_climb_game_record_middle_text_submit));
            mBinding.imgMiddleRecordTips.setImageResource(R.drawable.common_business_climb_game_record_right_middle_bottom_finger);
            // 作答完成的时候 倒计时结束
            mBinding.bottomRedCircle.setVisibility(GONE);
            // Cancelling here stops the ring whether COMPLETE came from the finish button, from
            // onFinished or from onPause.
            mBinding.bottomRedCircle.cancelCountdown();
            // 倒计结束，消失
            mBinding.tvMiddleRecordingProgress.setVisibility(GONE);
            mBinding.tvMiddleRecordingTips.setVisibility(INVISIBLE);

            mBinding.bottomUploadCircle.setVisibility(GONE);
            mBinding.tvBottomUpload.setVisibility(GONE);

            mBinding.tvBottomStartRecord.setText(getContext().getString(R.string.common_business_climb_game_record_btn_text_submit));
            mBinding.imgBottomStartRecord.setVisibility(VISIBLE);
            mBinding.imgBottomStartRecord.setImageResource(R.drawable.common_business_climb_game_btn_record_submit);

            mBinding.imgBottomLeft.setVisibility(VISIBLE);
            mBinding.tvBottomLeftTitle.setVisibility(VISIBLE);
            // Resetting the play status before updateBottomLeftBtn makes the left button show
            // preview and send the preview page-view event.
            mSmallTeacherPlayStatus = SmallTeacherRecordStatus.INIT;
            updateBottomLeftBtn();

            mBinding.imgBottomRight.setVisibility(VISIBLE);
            mBinding.tvBottomRightTitle.setVisibility(VISIBLE);
            Map<String, Object> trackDataMap = new HashMap<>();
            trackDataMap.put("pageName", SmallTeacherTrackShowViewData.SMALL_TEACHER_VIEW_RECORD_COMPLETE.getValue());
            TrackAgent.getInstance().track("view", "view_homeworkLTPage", trackDataMap);
        } else if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.SUBMIT)) {
            // SUBMIT marks steps one to three as passed and step four as current. The main button
            // image is hidden, and the upload ring with its percentage takes its place.
            mBinding.tvTopStep1.setText("");
            mBinding.tvTopStep1.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg_omplete));
            mBinding.viewProgressLineStep1.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_complete_color));

            mBinding.tvTopStep2.setText("");
            mBinding.tvTopStep2.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg_omplete));
            mBinding.viewProgressLineStep2.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_complete_color));

            mBinding.tvTopStep3.setText("");
            mBinding.tvTopStep3.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_bg_omplete));
            mBinding.viewProgressLineStep3.setBackground(AppCompatResources.getDrawable(getContext(), R.color.common_business_climb_game_right_progress_complete_color));

            mBinding.tvTopStep4.setText("4");
            mBinding.tvTopStep4.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.common_business_climb_game_right_progress_complete_bg));

            mBinding.tvMiddleRecordTipsTitle.setVisibility(VISIBLE);
            mBinding.tvMiddleRecordTipsTitle.setText(getContext().getString(R.string.common_business_climb_game_record_middle_text_submit_loading));
            mBinding.imgMiddleRecordTips.setImageResource(R.drawable.common_business_climb_game_record_right_middle_submit);
            // 作答完成的时候 倒计时结束
            mBinding.bottomRedCircle.setVisibility(GONE);
            mBinding.bottomRedCircle.cancelCountdown();
            // 倒计结束，消失
            mBinding.tvMiddleRecordingProgress.setVisibility(GONE);
            mBinding.tvMiddleRecordingTips.setVisibility(INVISIBLE);

            mBinding.imgBottomStartRecord.setVisibility(INVISIBLE);

            mBinding.imgBottomLeft.setVisibility(GONE);
            mBinding.tvBottomLeftTitle.setVisibility(GONE);

            mBinding.imgBottomRight.setVisibility(GONE);
            mBinding.tvBottomRightTitle.setVisibility(GONE);

            mBinding.tvBottomStartRecord.setText(getContext().getString(R.string.common_business_climb_game_record_btn_text_upload));
            mBinding.bottomUploadCircle.setVisibility(VISIBLE);
            // The text restarts at 0% on each entry into SUBMIT, including retries from the
            // re-upload dialog. updateUploadProgress then raises it.
            mBinding.tvBottomUpload.setText("0%");
            mBinding.tvBottomUpload.setVisibility(VISIBLE);
        }

        // Runs after all views are updated, so the listener sees the new layout. It fires on every
        // refreshData call, including the one inside reSubmit.
        if (mOnSmallTeacherRecordStatusListener != null) {
            mOnSmallTeacherRecordStatusListener.smallTeacherRecordStatusListener(mSmallTeacherRecordStatus);
        }
    }


    /**
     * The model must not be null because its fields are read directly. An error cancels the upload
     * through the callback and offers a retry. Otherwise only some updates move the display.
     */
    public void updateUploadProgress(SmallTeacherULProgressModel smallTeacherULProgressModel) {
        if (smallTeacherULProgressModel.isError) {
            // 上传失败，清空上传数据
            if (mSmallTeacherRecordCallBack != null) {
                mSmallTeacherRecordCallBack.cancelUpload();
            }
            // The status stays SUBMIT while this dialog is open. Retry redraws SUBMIT and uploads
            // again, and the other button falls back to COMPLETE.
            showReUploadDialog();
        } else {
            // Only updates with fileIndex 2 that are not yet successful change the display. For
            // example, currentProgress 42 shows 42% and sets the ring to 42. Any other fileIndex,
            // or a success update, leaves the display as it was.
            if (smallTeacherULProgressModel.fileIndex == 2 && !smallTeacherULProgressModel.isSuccess) {
                mBinding.tvBottomUpload.setText(smallTeacherULProgressModel.currentProgress + "%");
                mBinding.bottomUploadCircle.setProgress(smallTeacherULProgressModel.currentProgress);
            }
        }
    }

    /**
     * 重新提交
     */
    public void reSubmit() {
        // Acts only in SUBMIT. In any other status the call does nothing, not even cancelling the
        // upload.
        if (mSmallTeacherRecordStatus.equals(SmallTeacherRecordStatus.SUBMIT)) {
            // The status is set first so the listener that refreshData notifies sees COMPLETE. The
            // upload is cancelled before the redraw.
            mSmallTeacherRecordStatus = SmallTeacherRecordStatus.COMPLETE;
            if (mSmallTeacherRecordCallBack != null) {
                mSmallTeacherRecordCallBack.cancelUpload();
            }
            refreshData();
        }
    }


    /**
     * Sizes the panel for phones or for other devices through LayerSizeAdapterUtil's conversions.
     * It touches only layout parameters, text sizes and ring widths, so it does not depend on the
     * recording status.
     */
    @Override
    public void initStructure() {
        // The device type is read once, and every size below chooses its phone or non-phone value
        // from it.
        boolean phoneDevice = AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE);
        LayoutParams layoutParams = (LayoutParams) mBinding.imgMiddleTopBg.getLayoutParams();
        if (phoneDevice) {
            // The ratio is width to height, so on a phone the top background is 27 times as wide
            // as it is tall. The other ratio, 153.5 to 9.5, comes to about 16.2.
            layoutParams.dimensionRatio = "81:3";
        } else {
            layoutParams.dimensionRatio = "153.5:9.5";
        }

        LayoutParams progressRootParams = (LayoutParams) mBinding.consProgressRoot.getLayoutParams();
        if (phoneDevice) {
            // Arguments to getRatioViewPx are design sizes that the adapter scales. Results are
            // truncated to whole pixels by the int cast.
            progressRootParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(32);
            progressRootParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(6);
        } else {
            progressRootParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(43);
            progressRootParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(34);
        }
        mBinding.consProgressRoot.setLayoutParams(progressRootParams);

        LayoutParams step1NumParams = (LayoutParams) mBinding.tvTopStep1.getLayoutParams();
        // Each step circle is square: 18 by 18 on a phone and 24 by 24 otherwise. The same values
        // repeat for all four steps.
        step1NumParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 18 : 24);
        step1NumParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 18 : 24);
        mBinding.tvTopStep1.setLayoutParams(step1NumParams);
        // Text sizes go through getRatioTextPx, which is a separate conversion from the one used
        // for view sizes.
        mBinding.tvTopStep1.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 10 : 14));

        LayoutParams step1ProgressParams = (LayoutParams) mBinding.viewProgressLineStep1.getLayoutParams();
        step1ProgressParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 20 : 26);
        step1ProgressParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 2 : 4);
        mBinding.viewProgressLineStep1.setLayoutParams(step1ProgressParams);
        mBinding.tvBottomStep1.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 8 : 10));

        LayoutParams step2NumParams = (LayoutParams) mBinding.tvTopStep2.getLayoutParams();
        step2NumParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 18 : 24);
        step2NumParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 18 : 24);
        mBinding.tvTopStep2.setLayoutParams(step2NumParams);
        mBinding.tvTopStep2.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 10 : 14));

        LayoutParams step2ProgressParams = (LayoutParams) mBinding.viewProgressLineStep2.getLayoutParams();
        step2ProgressParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 20 : 26);
        step2ProgressParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 2 : 4);
        mBinding.viewProgressLineStep2.setLayoutParams(step2ProgressParams);
        mBinding.tvBottomStep2.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 8 : 10));


        LayoutParams step3NumParams = (LayoutParams) mBinding.tvTopStep3.getLayoutParams();
        step3NumParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 18 : 24);
        step3NumParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 18 : 24);
        mBinding.tvTopStep3.setLayoutParams(step3NumParams);
        mBinding.tvTopStep3.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 10 : 14));

        LayoutParams step3ProgressParams = (LayoutParams) mBinding.viewProgressLineStep3.getLayoutParams();
        step3ProgressParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 20 : 26);
        step3ProgressParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 2 : 4);
        mBinding.viewProgressLineStep3.setLayoutParams(step3ProgressParams);
        mBinding.tvBottomStep3.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 8 : 10));

        LayoutParams step4NumParams = (LayoutParams) mBinding.tvTopStep4.getLayoutParams();
        step4NumParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 18 : 24);
        step4NumParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 18 : 24);
        mBinding.tvTopStep4.setLayoutParams(step4NumParams);
        mBinding.tvTopStep4.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 10 : 14));
        mBinding.tvBottomStep4.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 8 : 10));

        //中间内容布局
        LayoutParams middleRootParams = (LayoutParams) mBinding.consMiddleRoot.getLayoutParams();
        // The middle area gets a fixed box of 146 by 121 on a phone and 204 by 211 otherwise,
        // scaled by the adapter.
        middleRootParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 146 : 204);
        middleRootParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 121 : 211);
        middleRootParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 4 : 20);
        mBinding.consMiddleRoot.setLayoutParams(middleRootParams);

        LayoutParams middleTipsTitleParams = (LayoutParams) mBinding.tvMiddleRecordTipsTitle.getLayoutParams();
        middleTipsTitleParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 10 : 24);
        middleTipsTitleParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(32);
        middleTipsTitleParams.rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(32);
        mBinding.tvMiddleRecordTipsTitle.setLayoutParams(middleTipsTitleParams);
        mBinding.tvMiddleRecordTipsTitle.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 8 : 12));

        LayoutParams middleTipsParams = (LayoutParams) mBinding.imgMiddleRecordTips.getLayoutParams();
        middleTipsParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 80 : 132);
        middleTipsParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 78 : 127);

        LayoutParams middleRecordingTipsParams = (LayoutParams) mBinding.tvMiddleRecordingTips.getLayoutParams();
        middleRecordingTipsParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 12 : 32);
        mBinding.tvMiddleRecordingTips.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 12 : 20));
        mBinding.tvMiddleRecordingTips.setLayoutParams(middleRecordingTipsParams);

        LayoutParams middleProgressParams = (LayoutParams) mBinding.tvMiddleRecordingProgress.getLayoutParams();
        middleProgressParams.bottomMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 6 : 25);
        mBinding.tvMiddleRecordingProgress.setLayoutParams(middleProgressParams);
        mBinding.tvMiddleRecordingProgress.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 10 : 16));

        //底部按钮布局
        LayoutParams bottomStartRecordImageParams = (LayoutParams) mBinding.imgBottomStartRecord.getLayoutParams();
        // The main button, the red ring and the upload ring all get size 36 or 56 and top margin 3
        // or 20. The views that swap in and out therefore have matching boxes.
        bottomStartRecordImageParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 36 : 56);
        bottomStartRecordImageParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 36 : 56);
        bottomStartRecordImageParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 3 : 20);


        LayoutParams bottomStartRecordTextParams = (LayoutParams) mBinding.tvBottomStartRecord.getLayoutParams();
        bottomStartRecordTextParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 1 : 6);
        mBinding.tvBottomStartRecord.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 8 : 12));

        LayoutParams bottomRedCircleParams = (LayoutParams) mBinding.bottomRedCircle.getLayoutParams();
        bottomRedCircleParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 36 : 56);
        bottomRedCircleParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 36 : 56);
        bottomRedCircleParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 3 : 20);
        // Stroke widths are scaled as well: 2 or 3 for the red ring here, and 3 or 6 for the
        // upload ring below.
        mBinding.bottomRedCircle.setOuterRingWidth(LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 2 : 3));
        mBinding.bottomRedCircle.setProgressRingWidth(LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 2 : 3));


        LayoutParams bottomUploadCircleParams = (LayoutParams) mBinding.bottomUploadCircle.getLayoutParams();
        bottomUploadCircleParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 36 : 56);
        bottomUploadCircleParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 36 : 56);
        bottomUploadCircleParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 3 : 20);
        mBinding.bottomUploadCircle.setOuterRingWidth(LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 3 : 6));
        mBinding.bottomUploadCircle.setProgressRingWidth(LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 3 : 6));
        mBinding.tvBottomUpload.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 8 : 12));

        //左边预览按钮
        LayoutParams bottomLeftImageParams = (LayoutParams) mBinding.imgBottomLeft.getLayoutParams();
        // The left and right buttons mirror each other, with the same size of 30 or 48 and a
        // margin of 13 or 14 from their own edges.
        bottomLeftImageParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 30 : 48);
        bottomLeftImageParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 30 : 48);
        bottomLeftImageParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 13 : 14);

        LayoutParams bottomLeftTextParams = (LayoutParams) mBinding.tvBottomLeftTitle.getLayoutParams();
        bottomLeftTextParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 2 : 6);
        mBinding.tvBottomLeftTitle.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 8 : 12));

        //右边按钮布局
        LayoutParams bottomRightImageParams = (LayoutParams) mBinding.imgBottomRight.getLayoutParams();
        bottomRightImageParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 30 : 48);
        bottomRightImageParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 30 : 48);
        bottomRightImageParams.rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 13 : 14);

        LayoutParams bottomRightTextParams = (LayoutParams) mBinding.tvBottomRightTitle.getLayoutParams();
        bottomRightTextParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 2 : 6);
        mBinding.tvBottomRightTitle.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(phoneDevice ? 8 : 12));

        LayoutParams bottomDecorateParams = (LayoutParams) mBinding.imgBottomDecorate.getLayoutParams();
        // The decorative bar is 110 by 3 on a phone and 138 by 4 otherwise.
        bottomDecorateParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 110 : 138);
        bottomDecorateParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(phoneDevice ? 3 : 4);
        mBinding.imgBottomDecorate.setLayoutParams(bottomDecorateParams);
    }

    /**
     * 录制提示文字的闪烁动画
     */
    private void startColorFlickerAnimation() {
        // Any previous flicker is stopped first, so only one animator writes the tip's text color
        // at a time.
        releaseBottomRecordViewAnimator();
        // 创建一个值动画，从 1.0f（不透明）到 0.1f
        mBottomRecordViewAnimator = ValueAnimator.ofFloat(1f, 0.1f);
        // 500 ms per direction. With REVERSE and infinite repeats, the tip fades out and back once
        // a second until it is released.
        mBottomRecordViewAnimator.setDuration(500);
        mBottomRecordViewAnimator.setRepeatCount(ValueAnimator.INFINITE); // 循环
        // Each frame turns the fraction into an alpha byte placed above the RGB bits. At 1.0 the
        // alpha is 255, giving 0xFFFFFF00, and at 0.1 it rounds to 26, giving 0x1AFFFF00. The
        // clamp keeps the shifted value within the top byte.
        mBottomRecordViewAnimator.setRepeatMode(ValueAnimator.REVERSE); // 反向

        // 监听动画的更新
        mBottomRecordViewAnimator.addUpdateListener(animation -> {
            // 获取动画的当前值
            float value = (float) animation.getAnimatedValue();

            // 计算透明度值（alpha）
            int alpha = Math.max(0, Math.min(255, Math.round(value * 255)));

            // 黄色，并设置 alpha 部分
            int color = (alpha << 24) | 0xFFFF00; // 将 alpha 值设置到颜色值中

            // 设置 TextView 的文本颜色
            mBinding.tvMiddleRecordingTips.setTextColor(color);
        });

        // 启动动画
        mBottomRecordViewAnimator.start();
    }


    /**
     * 开始底部倒计时文字颜色闪烁动画
     */
    private void startBottomCountDownTextAnimation() {
        // The null check makes repeat calls from onProgress harmless. A new animator is built only
        // after releaseBottomCountDownColorAnimator has cleared the field.
        if (mBottomCountDownColorAnimator != null) {
            return;
        }
        // 使用 ArgbEvaluator 实现颜色渐变
        mBottomCountDownColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0xFFF2555F, 0xFFFFFFFF); // 从红色到白色
        // 100 ms per direction with REVERSE makes the timer text swing between the two colors five
        // times a second.
        mBottomCountDownColorAnimator.setDuration(100); // 设置动画时长
        mBottomCountDownColorAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        mBottomCountDownColorAnimator.setRepeatMode(ValueAnimator.REVERSE);

        mBottomCountDownColorAnimator.addUpdateListener(animator -> {
            int color = (int) animator.getAnimatedValue(); // 获取当前颜色
            // Logs the color on every animation frame while the flash runs.
            SmallTeacherLog.logD(TAG, "mBottomCountDownColorAnimator: " + color);
            mBinding.tvMiddleRecordingProgress.setTextColor(color);
        });

        mBottomCountDownColorAnimator.start(); // 启动动画
    }


    /**
     * Splits whole seconds into minutes and seconds, each padded to two digits. 125 gives 02:05
     * and 59 gives 00:59. Minutes are not capped, so 6000 gives 100:00.
     */
    private String formatSecondsToMmSs(int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }


    /**
     * Host callbacks. The status change comes from refreshData, and the playback commands come
     * from the left button and the re-record dialog. The duration check runs before the submit
     * dialog opens.
     */
    public interface OnSmallTeacherRecordStatusListener {

        /**
         * 录屏状态更新
         *
         * @param recordStatus 当前的录屏状态
         */
        void smallTeacherRecordStatusListener(SmallTeacherRecordStatus recordStatus);

        /**
         * 预览
         */
        void smallTeacherPlayPreView();

        /**
         * 首次播放
         */
        void smallTeacherFirstPlay();

        /**
         * 暂停播放
         */
        void smallTeacherPlayPause();

        /**
         * 停止播放
         */
        void smallTeacherStopPlay();

        /**
         * 检查录屏时长
         *
         * @return 录屏时长是否符合要求
         */
        boolean checkVideoDuration();

    }

    /**
     * 添加录屏状态监听
     */
    public void setOnSmallTeacherRecordStatusListener(OnSmallTeacherRecordStatusListener mOnSmallTeacherRecordStatusListener) {
        // Replaces any earlier listener. Because initView's first refresh happens before this can
        // be called, the host hears its first status on the next transition.
        this.mOnSmallTeacherRecordStatusListener = mOnSmallTeacherRecordStatusListener;
    }


    /**
     * Callback used to start, retry and cancel the upload. Every use of it is null-checked.
     */
    public void setSmallTeacherRecordCallBack(SmallTeacherRecordCallBack smallTeacherRecordCallBack) {
        this.mSmallTeacherRecordCallBack = smallTeacherRecordCallBack;
    }


    /**
     * Redraws the left button after every click. From INIT or PLAY_COMPLETE it calls
     * smallTeacherFirstPlay, and from PAUSE it calls smallTeacherPlayPreView; both then move to
     * PREVIEW. From PREVIEW it pauses, and any other status only redraws.
     */
    private void onPlayBtnClick() {
        // 暂停/初始化的播放 全部展示为播放
        if (mSmallTeacherPlayStatus.equals(SmallTeacherRecordStatus.PAUSE)
                || mSmallTeacherPlayStatus.equals(SmallTeacherRecordStatus.INIT)
                || mSmallTeacherPlayStatus.equals(SmallTeacherRecordStatus.PLAY_COMPLETE)) {
            if (mOnSmallTeacherRecordStatusListener != null) {
                if (mSmallTeacherPlayStatus.equals(SmallTeacherRecordStatus.INIT) || mSmallTeacherPlayStatus.equals(SmallTeacherRecordStatus.PLAY_COMPLETE)) {
                    //第一次播放或者播放完毕再点击播放
                    mOnSmallTeacherRecordStatusListener.smallTeacherFirstPlay();
                } else {
                    mOnSmallTeacherRecordStatusListener.smallTeacherPlayPreView();
                }
            }
            TrackAgent.getInstance().track("click", "click_AXimjl9Y", null);
            // The status moves to PREVIEW even with no listener, so the button switches to pause
            // in any case.
            mSmallTeacherPlayStatus = SmallTeacherRecordStatus.PREVIEW;
        } else if (mSmallTeacherPlayStatus.equals(SmallTeacherRecordStatus.PREVIEW)) {
            mSmallTeacherPlayStatus = SmallTeacherRecordStatus.PAUSE;
            if (mOnSmallTeacherRecordStatusListener != null) {
                mOnSmallTeacherRecordStatusListener.smallTeacherPlayPause();
            }
        }
        updateBottomLeftBtn();
    }


    /**
     * 提交答题结果：INIT 时进入 READY，START 时进入 STOP
     */
    public void setCommitAnswerResult(JSONObject answerItem) {
        // Moves INIT to READY and START to STOP, each with a redraw. The two checks are separate,
        // but both cannot fire in one call because READY is not START.
        if (mSmallTeacherRecordStatus == SmallTeacherRecordStatus.INIT) {
            mSmallTeacherRecordStatus = SmallTeacherRecordStatus.READY;
            refreshData();
        }
        if (mSmallTeacherRecordStatus == SmallTeacherRecordStatus.START) {
            mSmallTeacherRecordStatus = SmallTeacherRecordStatus.STOP;
            refreshData();
        }
    }

    /**
     * 页面暂停
     */
    public void onPause() {
        // Leaving the page mid-recording either discards or keeps the take. Less than 5 elapsed,
        // or a remaining time of zero, resets to INIT; otherwise the take completes. Both paths
        // set the flag that onResume turns into a toast.
        if (SmallTeacherRecordStatus.START.equals(mSmallTeacherRecordStatus) || SmallTeacherRecordStatus.STOP.equals(mSmallTeacherRecordStatus)) {
            // 停止录制
            float countDownTotalTime = mBinding.bottomRedCircle.getCountDownTotalTime();
            // This is the same elapsed-time test as the finish button. A total of 60 with 58
            // remaining means 2 elapsed, so the take is reset to INIT.
            if (countDownTotalTime - mTimeProgress < 5 || mTimeProgress == 0) {
                mSmallTeacherRecordStatus = SmallTeacherRecordStatus.INIT;
                refreshData();
                isPassivityStopRecording = true;
                return;
            }
            mSmallTeacherRecordStatus = SmallTeacherRecordStatus.COMPLETE;
            isPassivityStopRecording = true;
            refreshData();
        }
        // Reached when no recording was active or after the take was completed above. The INIT
        // reset returns before this point.
        if (SmallTeacherRecordStatus.PREVIEW.equals(mSmallTeacherPlayStatus)) {
            // 播放逻辑
            mSmallTeacherPlayStatus = SmallTeacherRecordStatus.PAUSE;
            updateBottomLeftBtn();
            // 停止视频
            if (mOnSmallTeacherRecordStatusListener != null) {
                mOnSmallTeacherRecordStatusListener.smallTeacherPlayPause();
            }
        }
    }

    /**
     * 页面被恢复
     */
    public void onResume() {
        // Shows the passive-stop toast once for each onPause that interrupted a recording, then
        // clears the flag.
        if (isPassivityStopRecording) {
            ToastUtil.show(mBinding.getRoot().getContext(), mBinding.getRoot().getContext().getString(R.string.common_business_climb_game_record_passivity_stop));
            isPassivityStopRecording = false;
        }
    }

    /**
     * 重新录制
     */
    public void showReRecordDialog() {
        // Confirming stops playback through the listener and returns to START, which cancels the
        // ring and waits for startRecord. The negative handler is empty, so the status stays
        // COMPLETE.
        new PadCustomDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.common_business_climb_game_again_record_dialog_title))
                .setPositiveButton(getContext().getString(R.string.common_business_climb_game_again_record_dialog_right_btn), (dialog, which) -> {
                    if (mOnSmallTeacherRecordStatusListener != null) {
                        mOnSmallTeacherRecordStatusListener.smallTeacherStopPlay();
                    }
                    mSmallTeacherRecordStatus = SmallTeacherRecordStatus.START;
                    refreshData();
                })
                .setNegativeButton(getContext().getString(R.string.common_business_climb_game_again_record_dialog_left_btn), (dialog, which) -> {
                })
                .setCanceledOnTouchOutside(false)
                .create().show();
    }


    /**
     * 提交录制
     */
    private void showRecordSubmitDialog() {
        // On confirm, refreshData runs before upLoadRecordFile, so the upload ring and 0% are
        // already shown when progress updates arrive. The negative handler is empty.
        new PadCustomDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.common_business_climb_game_sumbit_record_dialog_title))
                .setPositiveButton(getContext().getString(R.string.common_business_climb_game_sumbit_record_dialog_right_btn), (dialog, which) -> {
                    mSmallTeacherRecordStatus = SmallTeacherRecordStatus.SUBMIT;
                    refreshData();
                    if (mSmallTeacherRecordCallBack != null) {
                        mSmallTeacherRecordCallBack.upLoadRecordFile();
                    }
                })
                .setNegativeButton(getContext().getString(R.string.common_business_climb_game_again_record_dialog_left_btn), (dialog, which) -> {
                })
                .setCanceledOnTouchOutside(false)
                .create().show();
    }

    /**
     * 录屏音频时长不满足条件
     */
    private void showVideoDurationErrorTips() {
        // The positive button sends the user back to INIT to record again. The negative button
        // leaves the status at COMPLETE.
        new PadCustomDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.common_business_climb_game_video_duration_error_title))
                .setPositiveButton(getContext().getString(R.string.common_business_climb_game_video_duration_error_right), (dialog, which) -> {
                    mSmallTeacherRecordStatus = SmallTeacherRecordStatus.INIT;
                    refreshData();
                })
                .setNegativeButton(getContext().getString(R.string.common_business_climb_game_video_duration_error_left), (dialog, which) -> {
                })
                .setCanceledOnTouchOutside(false)
                .create().show();
    }

    /**
     * 取消上传弹窗
     */
    private void showCancelUploadDialog() {
        // Built once and then reused. The isShowing check stops a second tap from opening it
        // twice.
        if (mCancelUploadDialog == null) {
            // The positive handler is empty, so choosing it keeps the upload running.
            mCancelUploadDialog = new PadCustomDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.common_business_climb_game_upload_record_dialog_title))
                    .setMessage(getContext().getString(R.string.common_business_climb_game_upload_record_dialog_content))
                    .setPositiveButton(getContext().getString(R.string.common_business_climb_game_upload_record_dialog_right_btn), (dialog, which) -> {
                    })
                    .setNegativeButton(getContext().getString(R.string.common_business_climb_game_upload_record_dialog_left_btn), (dialog, which) -> {
                        // reSubmit cancels the upload and redraws COMPLETE only while the status
                        // is SUBMIT. The next line then sets COMPLETE in every case without
                        // redrawing.
                        reSubmit();
                        mSmallTeacherRecordStatus = SmallTeacherRecordStatus.COMPLETE;
                    })
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (mCancelUploadDialog.isShowing()) {
            return;
        }
        mCancelUploadDialog.show();
    }

    /**
     * 重新上传
     */
    private void showReUploadDialog() {
        // Built once and reused, with the same single-show guard as the cancel dialog. Retry
        // returns to SUBMIT, redraws with 0% and calls upLoadRecordFile again.
        if (mRelUploadDialog == null) {
            mRelUploadDialog = new PadCustomDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.common_business_climb_game_small_teacher_upload_error))
                    .setPositiveButton(getContext().getString(R.string.common_business_climb_game_small_teacher_upload_error_right_btn), (dialog, which) -> {
                        mSmallTeacherRecordStatus = SmallTeacherRecordStatus.SUBMIT;
                        refreshData();
                        if (mSmallTeacherRecordCallBack != null) {
                            mSmallTeacherRecordCallBack.upLoadRecordFile();
                        }
                    })
                    .setNegativeButton(getContext().getString(R.string.common_business_climb_game_upload_record_dialog_left_btn), (dialog, which) -> {
                        // updateUploadProgress already called cancelUpload before opening this
                        // dialog. reSubmit calls it again when the status is still SUBMIT.
                        reSubmit();
                        mSmallTeacherRecordStatus = SmallTeacherRecordStatus.COMPLETE;
                    })
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (mRelUploadDialog.isShowing()) {
            return;
        }
        mRelUploadDialog.show();
    }


    @Override
    protected void onDetachedFromWindow() {
        // Stops both animations and zeroes mTimeProgress once the view leaves the window.
        super.onDetachedFromWindow();
        // 其他销毁
        releaseAnimation();
        // The cancel dialog is dismissed and its field cleared only if it is showing at detach
        // time.
        if (mCancelUploadDialog != null && mCancelUploadDialog.isShowing()) {
            mCancelUploadDialog.dismiss();
            mCancelUploadDialog = null;
        }
    }


    public void startRecord() {
        // Starts the ring's countdown, whose callbacks then drive the timer text and
        // auto-completion. Call it after the status is START, because entering START cancels the
        // countdown.
        mBinding.bottomRedCircle.startCountdown();
    }

    /**
     * 释放
     */
    private void releaseAnimation() {
        // 释放底部倒计时文字颜色闪烁动画
        releaseBottomCountDownColorAnimator();
        // 释放录制文字闪烁动画
        releaseBottomRecordViewAnimator();
        // After onFinished or detach, the finish button and onPause treat the take as having no
        // progress, because this value is now 0.
        mTimeProgress = 0;
    }

    private void releaseBottomCountDownColorAnimator() {
        // Cancelling and listener removal happen only while the animator runs, but the field is
        // cleared either way. That lets startBottomCountDownTextAnimation build a fresh one later.
        if (mBottomCountDownColorAnimator != null && mBottomCountDownColorAnimator.isRunning()) {
            mBottomCountDownColorAnimator.cancel();
            mBottomCountDownColorAnimator.removeAllListeners();
        }
        mBottomCountDownColorAnimator = null;
    }

    private void releaseBottomRecordViewAnimator() {
        // Same pattern for the tip flicker. startColorFlickerAnimation calls this before creating
        // a new animator.
        if (mBottomRecordViewAnimator != null && mBottomRecordViewAnimator.isRunning()) {
            mBottomRecordViewAnimator.cancel();
            mBottomRecordViewAnimator.removeAllListeners();
        }
        mBottomRecordViewAnimator = null;
    }


}
