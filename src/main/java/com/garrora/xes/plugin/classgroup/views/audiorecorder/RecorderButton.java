/*
 * Turns a centered image into a tap-to-record or hold-to-record control. A gesture gets the shared
 * RecorderManager, asks for microphone permission and prepares it, and the manager then calls
 * wellPrepared, which starts the scale and ripple animations and a countdown timer. The state
 * field moves from IDLE through LONG_PRESS and RECORDERING, or CANCEL when the finger slides above
 * the view. It ends at IDLE after a cancelled or too-short take, or at BAN after a finished take,
 * which disables the image once the animation ends. Timer ticks update recordedTime, and recordEnd
 * judges that length against minDuration; results go to the RecordListener when one is set.
 */
package com.garrora.xes.plugin.classgroup.views.audiorecorder;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.plugin.classgroup.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class RecorderButton extends RippleAnimationView implements RecorderManager.AudioStateListener {

    /**
     * initTa uses this when the XML attribute is absent; with no AttributeSet at all, buttonState
     * keeps its default 0, which is click mode.
     */
    private static final int DEFAULT_BUTTON_STATE = 1;

    // 录制默认间隔
    private static final int DEFAULT_INTERVAL_DURATION = 1000;

    /**
     * initView assigns this after initTa, so takes shorter than 1500 ms count as too short until
     * setMinDuration is called.
     */
    private static final int DEFAULT_MIN_DURATION = 1500;

    private static final int DEFAULT_MAX_DURATION = 60000;

    public static final int STATE_IDLE = 1;

    public static final int BUTTON_STATE_ONLY_CLICK = 0;

    public static final int BUTTON_STATE_ONLY_LONG_PRESS = 1;

    public static final int STATE_PRESS = 2;

    public static final int STATE_LONG_PRESS = 3;

    public static final int STATE_RECORDERING = 4;

    public static final int STATE_BAN = 5;

    public static final int STATE_CANCEL = 6;

    /**
     * Passed as the error type to recordError when a take starts while audioPath is null or empty.
     */
    public static final int RECORD_ERROR_TYPE_FILE_PATH_EMPTY = 0b100000000;

    /**
     * Current phase, one of the STATE_ constants; the gesture handlers, wellPrepared, the timer
     * callbacks and the animation-end callback all read or change it.
     */
    private int state;

    /**
     * Input mode, BUTTON_STATE_ONLY_CLICK or BUTTON_STATE_ONLY_LONG_PRESS, read from XML; the
     * touch handler checks it before scheduling a long press.
     */
    private int buttonState;

    private AnimatorSet animatorSet;

    private RelativeLayout.LayoutParams params;

    private ImageView imageView;

    private RecordCountDownTimer timer;

    private RecordListener recordListener;

    private long minDuration;

    private int endIcon;

    /**
     * Elapsed milliseconds of the current take: set on each timer tick, compared with minDuration
     * in recordEnd, and reset to 0 after the animation ends.
     */
    private long recordedTime;

    /**
     * Countdown length in ms, used as is when there is no AttributeSet; otherwise replaced by the
     * XML maximum plus DEFAULT_INTERVAL_DURATION.
     */
    private long duration = 31000L;

    private long interval;

    private int startIcon;

    private DialogManager mDialogManager;

    /**
     * Output file for the next take; it must be non-empty when a take starts and is cleared after
     * a take long enough to be passed to recordEnd.
     */
    private String audioPath;

    /**
     * Holds the RecorderManager singleton once a take starts; releaseRecordManager drops the
     * reference.
     */
    private RecorderManager recorderManager;

    private LongPressRunnable longPressRunnable;

    public RecorderButton(Context context) {
        super(context);
        initView(context, null);
    }

    public RecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RecorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Edit-mode previews skip all setup, so no image, timer or animations exist there. Attributes
     * are read first because the timer length, icons and input mode below depend on them.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (isInEditMode())
            return;
        LogUtil.e("RecorderBtn", "initView");
        if (attrs != null)
            initTa(context, attrs);
        minDuration = DEFAULT_MIN_DURATION;
        state = STATE_IDLE;
        mDialogManager = DialogManager.getInstance(context);
        timer = new RecordCountDownTimer(duration + 1, interval);
        // The image and its scale animators must exist before configAnimSet gathers animatorList
        // into the set.
        initImageViewLayoutParams();
        generateImageView(context);
        configAnimSet();
    }

    private void initTa(Context context, AttributeSet attrs) {
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.classgroup_intimacy_RecorderButton);
        startIcon = type.getResourceId(R.styleable.classgroup_intimacy_RecorderButton_classgroup_intimacy_rb_start_icon, R.drawable.classgroup_intimacy_icon_record_audio);
        endIcon = type.getResourceId(R.styleable.classgroup_intimacy_RecorderButton_classgroup_intimacy_rb_end_icon, R.drawable.classgroup_intimacy_icon_record_compelte);
        buttonState = type.getInt(R.styleable.classgroup_intimacy_RecorderButton_classgroup_intimacy_rb_btn_state, DEFAULT_BUTTON_STATE);
        // Stored with one extra interval: a 60000 ms attribute gives duration 61000, and the timer
        // then runs for 61001 ms.
        duration = type.getInt(R.styleable.classgroup_intimacy_RecorderButton_classgroup_intimacy_rb_max_duration, DEFAULT_MAX_DURATION) + DEFAULT_INTERVAL_DURATION;
        minDuration = type.getInt(R.styleable.classgroup_intimacy_RecorderButton_classgroup_intimacy_rb_min_duration, DEFAULT_MIN_DURATION);
        interval = type.getInt(R.styleable.classgroup_intimacy_RecorderButton_classgroup_intimacy_rb_interval_duration, DEFAULT_INTERVAL_DURATION);
        type.recycle();
    }

    private void initImageViewLayoutParams() {
        // The image is a centered square; moveToShowCancel relies on that centering when it
        // converts view bounds into image coordinates.
        params = new RelativeLayout.LayoutParams(getContext().getResources().getDimensionPixelOffset(R.dimen.classgroup_bcm_px_160), getContext().getResources().getDimensionPixelOffset(R.dimen.classgroup_bcm_px_160));
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    }

    private void generateImageView(Context context) {
        imageView = new ImageView(context);
        imageView.setImageResource(startIcon);
        addView(imageView, params);
        addAnimToImageView(imageView);
        longPressRunnable = new LongPressRunnable();
        // When the inherited animation ends, the image's scale and recordedTime are reset after 50
        // ms. In IDLE the image is ready again; after a finished take (BAN) it shows endIcon,
        // loses both listeners and is disabled.
        setAnimListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (imageView != null) {
                            imageView.setScaleX(1f);
                            imageView.setScaleY(1f);
                            recordedTime = 0;
                            if (state == STATE_IDLE) {
                                imageView.setImageResource(startIcon);
                                imageView.setEnabled(true);
                            } else if (state == STATE_BAN) {
                                imageView.setImageResource(endIcon);
                                imageView.setOnClickListener(null);
                                imageView.setOnTouchListener(null);
                                imageView.setEnabled(false);
                            }

                        }
                    }
                }, 50);
            }
        });
        // Needs the image created above; installs the click or touch listener for the XML-chosen
        // mode.
        handleEventByButtonState(buttonState);

    }

    @Override
    public void startRippleAnimation() {
        // Starts the image's shrink animators together with the inherited ripple.
        animatorSet.start();
        super.startRippleAnimation();
    }

    /**
     * Changes mode by clearing one listener and installing the other; values other than 0 and 1
     * change nothing, and the buttonState field is left as it was.
     */
    public void handleEventByButtonState(int state) {
        if (state == BUTTON_STATE_ONLY_CLICK) {
            if (imageView != null) {
                imageView.setOnTouchListener(null);
                setImageViewClickListener();
            }
        } else if (state == BUTTON_STATE_ONLY_LONG_PRESS) {
            imageView.setOnClickListener(null);
            setImageViewOnTouchListener();
        }
    }

    private void setImageViewClickListener() {
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While MethodAgent.trackSwitch is true, the click stops after the tracking calls.
                if(MethodAgent.trackSwitch){return;};
                // A tap in IDLE starts a take and a tap while RECORDERING ends it early; taps in
                // other states are ignored.
                if (state == STATE_IDLE) {
                    if (TextUtils.isEmpty(audioPath)) {
                        if (recordListener != null)
                            recordListener.recordError(RECORD_ERROR_TYPE_FILE_PATH_EMPTY, "文件路径为空");
                        return;
                    }
                    setAudioFilePath();
                    prepareRecorder();
                } else if (state == STATE_RECORDERING) {       //当正在录音时,手动结束
                    if (timer != null) {
                        timer.cancel();
                    }
                    recordEnd();
                }
            }
        });
    }

    private void setImageViewOnTouchListener() {
        // Every branch returns true, so the image consumes the whole gesture and keeps getting
        // MOVE, UP and CANCEL events.
        imageView.setOnTouchListener((view, event) -> {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // 多指
                    if (event.getPointerCount() > 1) {
                        return true;
                    }
                    // Touch down does not record yet: the runnable fires after 500 ms, and lifting
                    // the finger earlier removes it, so a short tap records nothing.
                    if (state == STATE_IDLE) {
                        if (buttonState == BUTTON_STATE_ONLY_LONG_PRESS) {
                            postDelayed(longPressRunnable, 500);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Movement matters only once recording has begun; before that, moves are
                    // consumed and ignored.
                    if (state != STATE_RECORDERING && state != STATE_CANCEL) {
                        return true;
                    }
                    //判断是否需要取消
                    boolean isNeedCancel = moveToShowCancel(x, y);
                    // Leaving the view shows the cancel hint, but only leaving through the top
                    // switches to CANCEL. Sliding out sideways or back in sets RECORDERING again.
                    if (isNeedCancel) {
                        if (moveToRealCancel(x, y)) {
                            state = STATE_CANCEL;
                        } else {
                            state = STATE_RECORDERING;
                        }
                        if (mDialogManager != null) {
                            //显示手指上划取消录音
                            mDialogManager.initCancelDialog();
                            mDialogManager.wantToCancel();
                        }
                    } else {
                        state = STATE_RECORDERING;
                        if (mDialogManager != null) {
                            //隐藏取消弹框
                            mDialogManager.dimissCancelDialog();
                        }
                    }
                    return true;
                // No break: a cancelled gesture falls through and is handled the same as lifting
                // the finger.
                case MotionEvent.ACTION_CANCEL:
                    LogUtil.e("RC", "ACTION_CANCEL");
                case MotionEvent.ACTION_UP:
                    LogUtil.e("RC", "ACTION_UP");
                    handleUnpressByState();
                    return true;
            }
            return true;
        });

    }

    private void handleUnpressByState() {
        // Drops a pending long-press runnable, so a release within 500 ms starts nothing.
        removeCallbacks(longPressRunnable);
        switch (state) {
            // The delay passed but wellPrepared has not run yet, for example while permission is
            // pending. The manager is released and the reference dropped, so a later permission
            // callback finds recorderManager null and prepares nothing.
            case STATE_LONG_PRESS:
                state = STATE_IDLE;
                releaseRecord();
                releaseRecordManager();
                break;
            case STATE_RECORDERING :
                timer.cancel();
                if (mDialogManager != null) {
                    mDialogManager.dimissCancelDialog();
                }
                recordEnd();
                break;
            case STATE_CANCEL: // 取消
                timer.cancel();
                recordCancel();
                if (mDialogManager != null) {
                    // 隐藏取消弹框
                    mDialogManager.dimissCancelDialog();
                }
                break;
        }
    }

    /**
     * Reached from a finger lift, a second tap or the timer's onFinish. With minDuration 1500, a
     * take with recordedTime 999 returns to IDLE, has its file deleted by cancel, and is reported
     * through recordShort. At 2000 it goes to BAN, is handed to recordEnd with its path, and the
     * recorder is released with the file kept.
     */
    private void recordEnd() {
        // 正常结束
        if (recordedTime < minDuration) {
            state = STATE_IDLE;
            if (recorderManager != null)
                recorderManager.cancel();
            if (recordListener != null)
                recordListener.recordShort(recordedTime);
        } else {
            state = STATE_BAN;
            if (recordListener != null) {
                recordListener.recordEnd(recordedTime, audioPath);
                // The next take needs a fresh setAudioPath; when no listener is set, the old path
                // stays.
                audioPath = null;
            }
            releaseRecord();
        }
        stopRippleAnimation();
    }


    /**
     * Discards the take; the manager's cancel stops the recorder and deletes its file before the
     * listener hears the elapsed time.
     */
    public void recordCancel() {
        state = STATE_IDLE;
        if (recorderManager != null)
            recorderManager.cancel();
        if (recordListener != null)
            recordListener.recordCancel(recordedTime);
        stopRippleAnimation();
    }

    @Override
    public void stopRippleAnimation() {
        super.stopRippleAnimation();
    }

    private void addAnimToImageView(ImageView imageView) {
        // ObjectAnimator resolves setScaleX and setScaleY from these names; both shrink the image
        // to 80% over a quarter of the inherited rippleDuration.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "ScaleX", 1f, 0.8f);
        scaleX.setDuration(rippleDuration / 4);
        animatorList.add(scaleX);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "ScaleY", 1f, 0.8f);
        scaleY.setDuration(rippleDuration / 4);
        animatorList.add(scaleY);
    }

    protected void configAnimSet() {
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // Every animator in the inherited animatorList plays together, including the two scale
        // animators added above.
        animatorSet.playTogether(animatorList);
    }

    /**
     * RecorderManager.prepareAudio calls this once the MediaRecorder has started. The timer is
     * rebuilt if stopTimer cleared it, and the cancel dialog is readied for later moves.
     */
    @Override
    public void wellPrepared() {
        imageView.setSelected(true);
        startRippleAnimation();
        state = STATE_RECORDERING;
        if (timer == null)
            timer = new RecordCountDownTimer(duration + 1, interval);
        timer.start();
        if (mDialogManager != null)
            mDialogManager.initCancelDialog();
    }

    /**
     * Replaces the timer with one of the given length. Unlike the XML attribute, duration is used
     * as given, so onTick reports duration minus DEFAULT_INTERVAL_DURATION as the maximum: passing
     * 60000 reports 59000.
     */
    public void setMaxDuration(long duration, long interval) {
        this.duration = duration;
        this.interval = interval;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new RecordCountDownTimer(duration + 1, interval);
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Sets only the state field; after a BAN take the listeners stay removed and the image stays
     * disabled.
     */
    public void resetState() {
        state = STATE_IDLE;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    /**
     * 准备录音机(请使用此方法初始化录音机)
     */
    public void prepareRecorder() {
        // getContext() must be an Activity for the cast below. setAudioFilePath must run first; if
        // recorderManager is null when permission is granted, nothing is prepared.
        String permissionType = getContext().getString(R.string.nim_permission_record_audio);
        XesPermission.requestPermission(
                (Activity) getContext(),
                new PermissionBean(Manifest.permission.RECORD_AUDIO,
                        permissionType,
                        String.format(getContext().getString(R.string.nim_permission_to_apply_for), permissionType),
                        getContext().getString(R.string.nim_permission_record_audio_intro)
                ),
                () -> {
                    if (recorderManager != null) {
                        // Registering this button lets prepareAudio call wellPrepared, which
                        // starts the timer and animations.
                        recorderManager.setOnAudioStateListener(this);
                        recorderManager.prepareAudio();
                    }
                }
                , true);
    }

    public void setAudioPath(String path) {
        this.audioPath = path;
    }

    private void setAudioFilePath() {
        // The manager is a singleton, so the path set here is shared with every other user of it.
        recorderManager = RecorderManager.getInstance();
        recorderManager.setAddress(audioPath);
    }

    /**
     * 释放录音机(请使用此方法释放录音机资源)
     */
    public void releaseRecord() {
        // Frees the MediaRecorder but keeps the file, unlike RecorderManager.cancel. Clearing the
        // listener stops a later prepareAudio from calling back into this button.
        if (recorderManager != null) {
            recorderManager.release();
            recorderManager.setPrepared(false);
            recorderManager.setOnAudioStateListener(null);
        }
    }

    /**
     * 停止计时器(关闭页面必须停止timer)
     */
    public void stopTimer() {
        // wellPrepared builds a new timer if this leaves it null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Coordinates are relative to the image. With a 400 px view and a 160 px image, the hint shows
     * when x < -120, x > 280, or the same for y.
     */
    private boolean moveToShowCancel(int x, int y) {
        // The image is centered, so in its coordinates the view spans -(W - w)/2 to (W + w)/2 on
        // each axis; a point beyond that span means the finger has left the whole view.
        if (x < -(this.getWidth() - imageView.getWidth()) / 2
                || x > (this.getWidth() + imageView.getWidth()) / 2
                || y < -(this.getHeight() - imageView.getHeight()) / 2
                || y > (this.getHeight() + imageView.getHeight()) / 2) {
            return true;
        }
        return false;
    }

    private boolean moveToRealCancel(int x, int y) {
        // Only leaving past the top edge cancels: with the 400 px view and 160 px image, y below
        // -120 counts, while exits through a side or the bottom only show the hint.
        if (y < -(this.getHeight() - imageView.getHeight()) / 2) {
            return true;
        }
        return false;
    }

    public void releaseRecordManager() {
        // Only this button's reference is dropped; the singleton instance itself remains.
        recorderManager = null;
    }

    private class RecordCountDownTimer extends CountDownTimerCopyFromAPI26 {

        public RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // With duration 61000 and 51001 ms left, recordedTime is 9999. The reported maximum is
            // duration minus one interval, here 60000, and is clamped at 0.
            recordedTime = (duration - millisUntilFinished);
            if (recordListener != null)
                recordListener.recording(recordedTime, (duration - DEFAULT_INTERVAL_DURATION) > 0 ? (duration - DEFAULT_INTERVAL_DURATION) : 0);
        }

        @Override
        public void onFinish() {
            // The countdown running out ends the take through recordEnd, with the same minDuration
            // check as a finger lift.
            recordEnd();
        }
    }

    private class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            // LONG_PRESS marks a take that is starting but not yet recording, so a release now
            // takes the LONG_PRESS branch of handleUnpressByState.
            state = STATE_LONG_PRESS;
            if (TextUtils.isEmpty(audioPath)) {
                state = STATE_IDLE;
                if (recordListener != null)
                    recordListener.recordError(RECORD_ERROR_TYPE_FILE_PATH_EMPTY, "文件路径为空");
                return;
            }
            setAudioFilePath();
            prepareRecorder();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.e("RecorderBtn", "onTouchEvent");
        return super.onTouchEvent(event);

    }
}
