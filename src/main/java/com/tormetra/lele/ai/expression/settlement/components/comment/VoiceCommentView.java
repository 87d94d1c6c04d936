/*
 * Shows up to three teacher voice comments on the settlement page. Each one has a slot with a
 * duration label and a Lottie icon, and tapping a slot loops the icon while the comment audio
 * streams. initView builds three parallel arrays indexed by slot, so setData can walk them
 * together. The slots share one MediaPlayer and one current animation: tapping a slot stops the
 * previous animation and releases the previous player. The animation stops when playback completes
 * or fails, or when the data source cannot be set. Detaching from the window releases the player.
 */
package com.tormetra.lele.ai.expression.settlement.components.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.model.AiSettlementEntity;
import com.tormetra.lele.ai.expression.track.AiTrackReportLogic;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.io.IOException;
import java.util.List;

/***
 * 结算页面语音 评论  组件
 */
public class VoiceCommentView extends ConstraintLayout {

    //音频内容
    private ConstraintLayout comment_voice_1;
    private ConstraintLayout comment_voice_2;
    private ConstraintLayout comment_voice_3;
    private TextView comment_1;
    private TextView comment_2;
    private TextView comment_3;

    private TALLottieAnimationView animal_1;
    private TALLottieAnimationView animal_2;
    private TALLottieAnimationView animal_3;
    /**
     * voiceViews, voiceTimeViews and voiceAnimalViews share one index per slot. Each array has a
     * fixed length of three, so setData ignores list entries past the third.
     */
    private View[] voiceViews = null;
    private TextView[] voiceTimeViews = null;
    private TALLottieAnimationView[] voiceAnimalViews = null;

    /**
     * Holds the icon currently animating, or null. startNewAnimation sets it and
     * stopCurrentAnimation clears it.
     */
    private TALLottieAnimationView currAnimationDrawable = null;

    /**
     * Only one player exists at a time; each play request replaces it, and release() frees it.
     */
    private MediaPlayer mediaPlayer;

    public VoiceCommentView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VoiceCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        boolean isPhone = AppGlobal.getInstance().isPhoneDevice();
        View view = inflater.inflate(
                isPhone ? R.layout.lele_ai_expression_voice_commend_layout_phone : R.layout.lele_ai_expression_voice_commend_layout,
                this,
                true
        );

        this.comment_voice_1 = view.findViewById(R.id.answer_teacher_comment_voice_1);
        // INVISIBLE keeps each slot's layout space while hiding it, until setData reveals the
        // slots that have data.
        this.comment_voice_1.setVisibility(INVISIBLE);
        this.comment_voice_2 = view.findViewById(R.id.answer_teacher_comment_voice_2);
        this.comment_voice_2.setVisibility(INVISIBLE);
        this.comment_voice_3 = view.findViewById(R.id.answer_teacher_comment_voice_3);
        this.comment_voice_3.setVisibility(INVISIBLE);

        this.comment_1 = view.findViewById(R.id.voice_1);
        this.comment_2 = view.findViewById(R.id.voice_2);
        this.comment_3 = view.findViewById(R.id.voice_3);

        this.animal_1 = view.findViewById(R.id.voice_iv_1);
        this.animal_2 = view.findViewById(R.id.voice_iv_2);
        this.animal_3 = view.findViewById(R.id.voice_iv_3);

        this.voiceViews = new View[]{
                this.comment_voice_1,
                this.comment_voice_2,
                this.comment_voice_3
        };
        this.voiceTimeViews = new TextView[]{
                this.comment_1,
                this.comment_2,
                this.comment_3
        };
        this.voiceAnimalViews = new TALLottieAnimationView[]{
                this.animal_1,
                this.animal_2,
                this.animal_3
        };
    }


    /**
     * 设置老师评论 数据 并展示 布局
     */
    public void setData(List<AiSettlementEntity.VoiceDTO> list) {
        int size = 0;
        if(list != null ) {
            size = list.size();
        }
        // The view event is reported on every setData call with a non-empty list, so repeated
        // calls report it again.
        if(size > 0) {
            // 结算页面 点评音埋点上报
            AiTrackReportLogic.settlementVoiceCommentPageViewTrack();
        }
        for(int index = 0; index < this.voiceViews.length; index++) {
            if(index < size) {
                this.voiceViews[index].setVisibility(VISIBLE);
                // A null entry still makes its slot visible, but no duration text or click handler
                // is bound to it.
                if(list.get(index) == null) {
                    continue;
                }
                setVoiceData(this.voiceTimeViews[index], this.voiceViews[index], this.voiceAnimalViews[index],  list.get(index));
            }else {
                // Slots with no entry are hidden; with a two-item list, slots 0 and 1 show and
                // slot 2 becomes INVISIBLE.
                this.voiceViews[index].setVisibility(INVISIBLE);
            }
        }
    }


    /***
     * 设置语音评论数据
     * @param time     语音时长
     * @param contain  语音外部容器
     * @param animal   语音播放过程中的 动画展示
     * @param voiceDTO 语音相关信息
     */
    private void setVoiceData(TextView time, View contain, TALLottieAnimationView animal, AiSettlementEntity.VoiceDTO voiceDTO) {
        if (time != null) {
            int duration = voiceDTO.getVoiceTime();
            // A negative duration leaves the label's previous text in place.
            if(duration >= 0) {
                String timeText = DateUtil.timeFormat4(duration);
                time.setText(timeText);
            }
        }
        if (contain != null) {
            contain.setOnClickListener(new FastClickListener() {
                // The icon starts looping before the audio is prepared, so it keeps animating
                // while the stream buffers. The click handler captures this slot's icon and data,
                // and binding the slot again replaces the handler.
                @Override
                public void onViewClick() {

                    //播放动画
                    startNewAnimation(animal, null);

                    //播放在线音频
                    playOnlineAudio(voiceDTO.getVoiceUrl());

                    //播放音频点击埋点上报
                    AiTrackReportLogic.settlementVoiceCommentClickTrack();
                }
            });
        }
        if (animal != null) {
            // The folder and the JSON must belong to the same animation. The repeat count keeps it
            // looping until playback completes or fails.
            animal.setImageAssetsFolder("lele_ai_settle_teacher_review_icon/images");
            animal.setAnimation("lele_ai_settle_teacher_review_icon/data.json");
            animal.setRepeatCount(Integer.MAX_VALUE);
        }
    }

    /**
     * 播放在线音频
     */
    public void playOnlineAudio(String filePath) {
        // The previous player is released before a new one is created, so tapping any slot,
        // including the one that is playing, cuts off the running audio.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(filePath);
            // prepareAsync returns at once; playback begins only when the prepared callback
            // registered below fires.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    LogUtil.d("AudioPlayer", "开始播放在线音频");
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.e("AudioPlayer", "播放错误: what=" + what + ", extra=" + extra);
                    // Returning true marks the error as handled, so the completion listener does
                    // not run; the animation is stopped here instead.
                    stopCurrentAnimation();
                    return true;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.d("AudioPlayer", "音频播放完成");
                    // Playback completion stops the looping animation.
                    stopCurrentAnimation();
                }
            });

        } catch (IOException e) {
            // Only IOException is handled here. The player that failed to take its source stays in
            // the field until the next play or release().
            LogUtil.e("AudioPlayer", "设置数据源失败");
            stopCurrentAnimation();
        }
    }

    /**
     * Leaving the window frees the media player, so audio does not keep playing for a view that is
     * no longer shown.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Nulling the field makes a repeated call do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void stopCurrentAnimation() {
        // The reference is cleared only while the icon is still animating. An icon whose animation
        // has already ended stays referenced until the next startNewAnimation replaces it.
        if (currAnimationDrawable != null && currAnimationDrawable.isAnimating()) {
            currAnimationDrawable.cancelAnimation();
            currAnimationDrawable = null;
        }
    }

    /**
     * animationIcon must be non-null, because it is dereferenced right after assignment. Canceling
     * the icon and removing its listeners before playAnimation makes it restart from a clean state
     * each time.
     */
    private void startNewAnimation(TALLottieAnimationView animationIcon, Drawable endDrawable) {
        stopCurrentAnimation();
        this.currAnimationDrawable = animationIcon;

        this.currAnimationDrawable.cancelAnimation();
        this.currAnimationDrawable.removeAllAnimatorListeners();
        this.currAnimationDrawable.playAnimation();
    }
}
