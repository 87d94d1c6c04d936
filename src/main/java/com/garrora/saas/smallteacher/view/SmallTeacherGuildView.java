/*
 * Shows a four-step onboarding overlay. Each step has its own panel and audio clip, indexed by
 * currentStep. setStep reports the step to the callback, shows only that step's panel and plays
 * its clip. The clip for step 0 advances to step 1 on its own, and the Next buttons advance the
 * later steps. Skip and Finish stop the audio, hide the overlay and report 4. Nothing plays until
 * a caller invokes setStep. Audio pauses and resumes with visibility and is released on skip,
 * finish, detach or release(), after which setStep does nothing.
 */
package com.garrora.saas.smallteacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.saas.base.utils.AudioPlayerManager;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.callback.SmallTeacherGuildCallBack;
import com.garrora.saas.smallteacher.utils.SmallTeacherTrackShowViewData;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;

/**
 * The view is itself the click listener for all skip, next and finish buttons, and onClick
 * dispatches on the view id.
 */
public class SmallTeacherGuildView extends ConstraintLayout implements View.OnClickListener {

    // 引导步骤控制
    private ConstraintLayout guildStep0, guildStep1, guildStep2, guildStep3;

    // 跳过按钮
    private TextView tvStep0Jump, tvStep1Jump, tvStep2Jump, tvStep3Jump;

    // 下一步按钮
    private TextView tvStep1Next, tvStep2Next;

    // 完成按钮
    private TextView tvStep3Finish;

    // 资源音频资源ID数组
    private final int[] audioResIds = new int[]{
            R.raw.st_guild_step0,  // 步骤0音频
            R.raw.st_guild_step1,  // 步骤1音频
            R.raw.st_guild_step2,  // 步骤2音频
            R.raw.st_guild_step3   // 步骤3音频
    };

    /**
     * Selects both the visible panel and the clip in audioResIds, and stays within 0 to 3 because
     * of setStep's range check.
     */
    private int currentStep = 0;

    /**
     * Set to true at the end of init and to false by release(). Together with a non-null player it
     * gates setStep.
     */
    private boolean isInitialized = false;

    private SmallTeacherGuildCallBack smallTeacherGuildCallBack;

    public SmallTeacherGuildView(Context context) {
        super(context);
        init(context);
    }

    public SmallTeacherGuildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmallTeacherGuildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setSmallTeacherGuildCallBack(SmallTeacherGuildCallBack smallTeacherGuildCallBack) {
        this.smallTeacherGuildCallBack = smallTeacherGuildCallBack;
    }

    private void init(Context context) {
        // 根据设备类型选择布局
        int layoutResId = AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE ? R.layout.common_business_small_teacher_guild_view_phone : R.layout.common_business_small_teacher_guild_view_pad;
        // Passing true attaches the inflated layout directly to this view, so the findViewById
        // calls in bindViews search it.
        LayoutInflater.from(context).inflate(layoutResId, this, true);

        // 初始化控件
        bindViews();

        // 设置点击监听
        setupListeners();

        // 初始化音频
        audioPlayerManager = new AudioPlayerManager();
        isInitialized = true;

        // A page-view event is tracked once for each constructed view, whether or not any step is
        // ever shown.
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageName", SmallTeacherTrackShowViewData.SMALL_TEACHER_VIEW_GUIDE_SHOW.getValue());
        TrackAgent.getInstance().track("view", "view_homeworkLTPage", param);

    }

    private void bindViews() {
        // 引导步骤布局
        guildStep0 = findViewById(R.id.guildStep0);
        guildStep1 = findViewById(R.id.guildStep1);
        guildStep2 = findViewById(R.id.guildStep2);
        guildStep3 = findViewById(R.id.guildStep3);

        // 跳过按钮
        tvStep0Jump = findViewById(R.id.tvStep0Jump);
        tvStep1Jump = findViewById(R.id.tvStep1Jump);
        tvStep2Jump = findViewById(R.id.tvStep2Jump);
        tvStep3Jump = findViewById(R.id.tvStep3Jump);

        // 下一步按钮
        tvStep1Next = findViewById(R.id.tvStep1Next);
        tvStep2Next = findViewById(R.id.tvStep2Next);

        // 完成按钮
        tvStep3Finish = findViewById(R.id.tvStep3Finish);

        // 文本内容
        TextView tvStep0Text = findViewById(R.id.tvStep0Text);
        TextView tvStep1Text = findViewById(R.id.tvStep1Text);
        TextView tvStep2Text = findViewById(R.id.tvStep2Text);
        TextView tvStep3Text = findViewById(R.id.tvStep3Text);

        // 序号
        TextView tvStep1Num = findViewById(R.id.tvStep1Num);
        TextView tvStep2Num = findViewById(R.id.tvStep2Num);
        TextView tvStep3Num = findViewById(R.id.tvStep3Num);
    }

    private void setupListeners() {
        // 所有跳过按钮使用同一个监听
        tvStep0Jump.setOnClickListener(this);
        tvStep1Jump.setOnClickListener(this);
        tvStep2Jump.setOnClickListener(this);
        tvStep3Jump.setOnClickListener(this);

        // 下一步按钮
        tvStep1Next.setOnClickListener(this);
        tvStep2Next.setOnClickListener(this);

        // 完成按钮
        tvStep3Finish.setOnClickListener(this);

        // Setting a listener makes the overlay clickable, so taps on its empty areas are consumed
        // and do not reach the views underneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);

            }
        });
    }

    // 设置当前显示步骤
    public void setStep(int step) {
        // Valid steps are 0 to 3, one per audio clip. Calls made before init finishes, after
        // release or after a skip has stopped the audio are dropped.
        if (!isInitialized || !isMediaPlayerValid() || step < 0 || step >= audioResIds.length) {
            return;
        }

        // The callback is told the new step before the panels change. It later receives 4 when the
        // guide is skipped or finished.
        if (smallTeacherGuildCallBack != null) {
            smallTeacherGuildCallBack.reportGuildStep(step);
        }

        currentStep = step;
        updateStepVisibility();
        playCurrentStepAudio();
    }

    // 更新步骤可见性
    private void updateStepVisibility() {
        // 根据当前步骤显示对应布局
        guildStep0.setVisibility(currentStep == 0 ? VISIBLE : GONE);
        guildStep1.setVisibility(currentStep == 1 ? VISIBLE : GONE);
        guildStep2.setVisibility(currentStep == 2 ? VISIBLE : GONE);
        guildStep3.setVisibility(currentStep == 3 ? VISIBLE : GONE);
    }

    // 播放当前步骤音频
    private void playCurrentStepAudio() {
        // Stopping the current clip first keeps two step clips from overlapping when Next is
        // tapped mid-clip.
        audioPlayerManager.stop();
        audioPlayerManager.playLocal(getContext(), audioResIds[currentStep]);
        // The completion listener is registered again on every step and reads currentStep only
        // when the clip ends.
        audioPlayerManager.setOnCompletionListener(new AudioPlayerManager.OnAudioCompletionListener() {
            @Override
            public void onCompletion() {
                // Only step 0 advances automatically; steps 1 to 3 wait for Next or Finish. For
                // example, when clip 0 ends, setStep(1) shows panel 1 and plays clip 1.
                if (currentStep == 0) {
                    // Posting moves the step change out of the player's completion callback and
                    // onto the UI thread's queue.
                    post(() -> {
                        setStep(currentStep + 1);
                    });
                }
            }
        });
    }

    /**
     * A null value means the audio has been released. isMediaPlayerValid checks this before every
     * use.
     */
    private AudioPlayerManager audioPlayerManager;

    // 暂停音频
    public void pauseAudio() {
        if (isMediaPlayerValid() && audioPlayerManager.isPlaying()) {
            audioPlayerManager.pause();
        }
    }

    // 停止并释放音频
    public void stopAudio() {
        if (isMediaPlayerValid()) {
            if (audioPlayerManager.isPlaying()) {
                audioPlayerManager.stop();
            }
            // The player is released and the field is nulled, so a second stopAudio call, or a
            // later release(), does nothing.
            audioPlayerManager.release();
            audioPlayerManager = null;
        }
    }

    // 检查播放器是否可用
    private boolean isMediaPlayerValid() {
        return audioPlayerManager != null;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) return;
        int id = v.getId();
        // Finish is handled like any skip button: the audio stops, the overlay hides and 4 is
        // reported. Only the skip buttons send the click_skipBeginTutorial event.
        if (id == R.id.tvStep0Jump || id == R.id.tvStep1Jump || id == R.id.tvStep2Jump || id == R.id.tvStep3Jump || id == R.id.tvStep3Finish) {
            // 跳过或完成按钮点击 - 停止引导
            stopAudio();
            // Hiding the view triggers onVisibilityChanged, but the player is already null by
            // then, so no pause or resume runs.
            this.setVisibility(GONE);

            if (smallTeacherGuildCallBack != null) {
                // 4 is one past the last step index and is sent for both skip and finish.
                smallTeacherGuildCallBack.reportGuildStep(4);
            }

            if (id != R.id.tvStep3Finish) {
                TrackAgent.getInstance().track("click", "click_skipBeginTutorial", null);
            }
        } else if (id == R.id.tvStep1Next || id == R.id.tvStep2Next) {
            // 下一步按钮点击 - 进入下一步
            if (currentStep < audioResIds.length - 1) {
                setStep(currentStep + 1);
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("guild", "onDetachedFromWindow: ");
        // Once detached, the view cannot play again even if it is reattached, because init, which
        // recreates the player, runs only in the constructor.
        release();
    }

    // 释放资源
    public void release() {
        Log.d("guild", "onDestroy: ");
        stopAudio();
        isInitialized = false;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 当View不可见时暂停音频
        if (visibility != VISIBLE) {
            pauseAudio();
        } else if (isMediaPlayerValid() && !audioPlayerManager.isPlaying()) {
            audioPlayerManager.resume();
        }
    }

    /**
     * Scales a size from the design width to the screen width and then converts pixels to sp. For
     * example, widthPixels 1080, designWidth 375 and textSize 12 give 34.56px, which divided by
     * scaledDensity 3 gives 11.52. A designWidth of 0 gives Infinity through float division rather
     * than an exception. If an exception is caught, textSize is returned unchanged.
     */
    public float getRealTextSize(float designWidth, float textSize) {
        try {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float relWidth = dm.widthPixels * textSize / designWidth;
            // 将实际字体大小根据手机像素密度转换成可见字体大小
            return relWidth / dm.scaledDensity;
        } catch (Exception e) {
        }
        return textSize;
    }

}
