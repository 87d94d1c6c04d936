/*
 * Bottom control bar of a recording screen. It inflates a layout holding play-my-voice, record and
 * next buttons, a score, a points box, a badge and two alternative sound-wave views, and passes
 * their clicks to two listener interfaces. The caller drives it through state methods:
 * setRecordState hides the buttons and shows the wave view chosen by mLineType, and setVolume
 * feeds that same view. resetBtnRecordState or resetBtnRecordOnly bring the buttons back and hide
 * it. mLineType is the shared switch between the line wave view and the rectangle voice view, so
 * set it with setVoiceViewRectOrLine before recording starts.
 */
package com.elbevio.cloudlearning.englishtools.utills.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.cloudlearning.englishtools.R;
import com.elbevio.cloudlearning.viewtools.view.StrokeTextView;

/**
 * @decreption 录音的声音波纹界面包括线形矩形
 */

public class RecordControlView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Child views are looked up once in the constructor and never reassigned; btnControlWaveLine
     * is used in LINE mode and btnControlVoiceLine in RECT mode.
     */
    ImageView btnControlMySound;
    ImageView btnControlRecord;
    WaveLineView btnControlWaveLine;
    VoiceLineView btnControlVoiceLine;
    TextView userScore;
    StrokeTextView userPoints;
    RelativeLayout rlAddIntegral;
    ImageView ivNext;
    ImageView ivBadge;


    /**
     * Created lazily by getAnimator and reused for every points update.
     */
    private ObjectAnimator mTranslateAnimator;
    //我的声音按钮动画类
    private AnimationDrawable mSoundAnimDrawable;


    /**
     * Both listeners may stay null; onClick checks each one before calling it.
     */
    private OnRecordControlListener mOnRecordControlListener;

    private OnNextButtonClickListener mOnNextButtonClickListener;

    /**
     * Values for mLineType: LINE selects the wave line view and RECT the rectangle voice view;
     * LINE is the default.
     */
    public static final int LINE = 0;
    public static final int RECT = 1;
    private int mLineType = LINE;

    /**
     * This is the only constructor, so the view can only be created from XML. Inflating with
     * attachToRoot true makes this view the parent, so the returned view is this and the lookups
     * search its children. All five clickable children share this class's onClick, which tells
     * them apart by id.
     */
    public RecordControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ent_record_control_layout, this, true);
        btnControlMySound = view.findViewById(R.id.btn_control_my_sound);
        userScore = view.findViewById(R.id.userScore);
        userPoints = view.findViewById(R.id.userBadge);
        rlAddIntegral = view.findViewById(R.id.ll_add_integral);
        btnControlRecord = view.findViewById(R.id.btn_control_record);
        btnControlVoiceLine = view.findViewById(R.id.btn_control_voicLine);
        btnControlWaveLine = view.findViewById(R.id.btn_control_waveLine);
        ivBadge = view.findViewById(R.id.ivBadge);
        ivNext = view.findViewById(R.id.iv_next);

        btnControlMySound.setOnClickListener(this);
        btnControlRecord.setOnClickListener(this);
        btnControlVoiceLine.setOnClickListener(this);
        btnControlWaveLine.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children exist and gives the record and my-sound buttons their idle
        // images.
        initAnimation();
    }

    public void initAnimation() {
        btnControlRecord.setImageResource(R.drawable.ent_btn_record);
        btnControlMySound.setImageResource(R.drawable.ent_btn_my_sound);
    }

    /**
     * False until playMySoundAnim has captured a drawable.
     */
    public boolean isMySoundAnimating() {
        return mSoundAnimDrawable != null && mSoundAnimDrawable.isRunning();
    }

    public void cancelMySoundAnim() {

        // In LINE mode the wave animation is stopped too, so this also ends the recording wave,
        // not only the my-sound frames.
        if (mLineType == LINE) {
            btnControlWaveLine.stopAnim();
        }

        if (mSoundAnimDrawable != null && mSoundAnimDrawable.isRunning()) {
            // Frame 0 is selected before stopping, so the button rests on its first frame instead
            // of wherever the animation was.
            mSoundAnimDrawable.selectDrawable(0);
            mSoundAnimDrawable.stop();
        }
    }

    public void playMySoundAnim() {
        // The button's current drawable must be an AnimationDrawable, or the cast throws
        // ClassCastException. The reference is kept so cancelMySoundAnim can stop it later, and a
        // second call does not restart a running animation.
        mSoundAnimDrawable = (AnimationDrawable) btnControlMySound.getDrawable();
        if (!mSoundAnimDrawable.isRunning()) {
            mSoundAnimDrawable.start();
        }
    }

    public void setMySoundState(boolean isPlaying) {
        // Unlike setMySoundEnabled, this changes clickability, not the enabled state.
        btnControlMySound.setImageResource(isPlaying ? R.drawable.ent_my_sound_play : R.drawable.ent_btn_my_sound);
        btnControlMySound.setClickable(isPlaying);
    }

    public void canBtnControlRecordClick(boolean enable) {
        btnControlRecord.setClickable(enable);
    }

    public void canBtnControlMySoundClick(boolean enable) {
        btnControlMySound.setClickable(enable);
    }

    /**
     * Each showOrHide method takes a View visibility constant such as VISIBLE or GONE, not a
     * boolean.
     */
    public void showOrHidePointView(int isShow){
        rlAddIntegral.setVisibility(isShow);
    }

    public void showOrHideScoreView(int isShow){
        userScore.setVisibility(isShow);
    }


    public void showOrHideLevelView(int isShow){
        ivBadge.setVisibility(isShow);
    }


    public void showOrHideMySound(int isShow){
        btnControlMySound.setVisibility(isShow);
    }

    public void showOrHideRecord(int isShow){
        btnControlRecord.setVisibility(isShow);
    }

    public void showOrHideNext(int isShow){
        ivNext.setVisibility(isShow);
    }

    /**
     * 设置我的声音播放按钮显示
     */
    public void setMySoundEnabled(boolean isShow){
        // Enabled state and image are set together; clickability is left to setMySoundState and
        // canBtnControlMySoundClick.
        btnControlMySound.setEnabled(isShow);
        if(isShow)
            btnControlMySound.setImageResource(R.drawable.ent_my_sound_play);
        else
            btnControlMySound.setImageResource(R.drawable.ent_btn_my_sound);
    }

    /**
     * 设置录音按钮显示
     */
    public void setRecordEnabled(boolean isShow){
        btnControlRecord.setEnabled(isShow);
        if(isShow)
            btnControlRecord.setImageResource(R.drawable.ent_btn_record);
        else
            btnControlRecord.setImageResource(R.drawable.ent_btn_record_gray);
    }

    /**
     * 设置Next按钮显示
     */
    public void setNextEnabled(boolean isShow){
        ivNext.setEnabled(isShow);
        if(isShow)
            ivNext.setImageResource(R.drawable.ent_btn_next);
        else
            ivNext.setImageResource(R.drawable.ent_btn_next_gray);
    }


    private ObjectAnimator getAnimator(){
        if(mTranslateAnimator == null){
            // Slides the points box from 50 px below its place up to its place.
            mTranslateAnimator =  ObjectAnimator.ofFloat(rlAddIntegral, "translationY", 50, 0);
        }
        return mTranslateAnimator;
    }

    /**
     * 设置我的积分
     */
    public void setUserPoints(String points) {
        userPoints.setText(points);
        // Every call replays the slide from the start, and the 300 ms duration is set again on
        // each call.
        getAnimator().setDuration(300).start();
    }

    /**
     * 设置我的分数
     */
    public void setUserScore(String score) {
        userScore.setText(score);
    }

    /**
     * 设置我的等级
     */
    public void setUserLevel(String level) {
        // Matching ignores case, so "a" shows the A badge, and any other value such as "D" falls
        // back to the C badge; level must not be null.
        switch (level.toUpperCase()) {
            case "C":
                ivBadge.setImageResource(R.drawable.ent_badge_c_icon);
                break;
            case "B":
                ivBadge.setImageResource(R.drawable.ent_badge_b_icon);
                break;
            case "A":
                ivBadge.setImageResource(R.drawable.ent_badge_a_icon);
                break;
            case "S":
                ivBadge.setImageResource(R.drawable.ent_badge_s_icon);
                break;
                default:
                    ivBadge.setImageResource(R.drawable.ent_badge_c_icon);
                    break;
        }
    }


    /**
     * 设置录音时候的View
     * 这时候声音波纹要显示
     * 等级、分数、播放录音按钮、录音按钮要隐藏
     */
    public void setRecordState() {
        // Badge, score and both buttons are hidden with GONE, while the points box and next button
        // keep their visibility.
        ivBadge.setVisibility(GONE);
        userScore.setVisibility(GONE);
        btnControlMySound.setVisibility(GONE);
        btnControlRecord.setVisibility(GONE);
        // Only the wave view matching mLineType is shown, which is the one setVolume drives.
        if (mLineType == RECT) {
            btnControlVoiceLine.setVisibility(VISIBLE);
        } else {
            btnControlWaveLine.setVisibility(VISIBLE);
        }
    }

    /**
     * 重新设置录音按钮的可见状态
     * 这里直接设置了播放录音按钮、录音按钮的可见状态，并隐藏声音波纹
     *
     */
    public void resetBtnRecordState() {
        // Stops any running my-sound animation, and in LINE mode the wave animation, before the
        // wave view is hidden.
        cancelMySoundAnim();
        btnControlMySound.setVisibility(VISIBLE);
        btnControlRecord.setVisibility(VISIBLE);
        if (mLineType == RECT) {
            btnControlVoiceLine.setVisibility(GONE);
        } else {
            btnControlWaveLine.setVisibility(GONE);
        }
    }

    /**
     * Same as resetBtnRecordState, but the my-sound button's visibility is left unchanged.
     */
    public void resetBtnRecordOnly() {
        cancelMySoundAnim();
        btnControlRecord.setVisibility(VISIBLE);
        // Only the view for the current mLineType is hidden. If the mode is switched between
        // setRecordState and a reset, the wave view shown earlier stays visible.
        if (mLineType == RECT) {
            btnControlVoiceLine.setVisibility(GONE);
        } else {
            btnControlWaveLine.setVisibility(GONE);
        }
    }

    /**
     * 是否显示线形或者矩形的声音波纹
     */
    public void setVoiceViewRectOrLine(int mode) {
        // LINE needs no setup on the wave line view, so only RECT is passed on to the voice view.
        mLineType = mode;
        if (mode == RECT)
            btnControlVoiceLine.setMode(mode);
    }

    /**
     * 设置声音分贝
     *
     * @param volume 分贝
     */
    public void setVolume(int volume) {
        Logger.e("db=" + volume);

        //分贝值放大6倍
        if (volume > 1) {
            volume *= 6;
        }
        if (mLineType == RECT) {
            Logger.e("volume=" + (volume > 0 ? 20.0D * Math.log10((double) volume) : 0.0D));
            // RECT converts to decibels with 20·log10: 60 gives 35.56, which is cut to 35, and 1
            // gives 0. Zero or below gives 0 without calling log10. LINE gets the scaled value
            // unchanged.
            btnControlVoiceLine.setVolume(volume > 0 ? (int) (20.0D * Math.log10((double) volume)) : 0);
        } else {
            btnControlWaveLine.setVolume(volume);
        }
    }

    /**
     * 停止播放我的声音动画
     */
    public void clearRecordAnim() {
        // Same as cancelMySoundAnim, so in LINE mode it also stops the wave animation.
        cancelMySoundAnim();
    }

    public void setOnRecordControlListener(OnRecordControlListener listener) {
        mOnRecordControlListener = listener;
    }

    public void setOnNextButtonClickListener(OnNextButtonClickListener listener) {
        mOnNextButtonClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is set, the click is reported to MethodAgent but not passed
        // to either listener.
        if (MethodAgent.trackSwitch) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_control_my_sound) {
            if (mOnRecordControlListener != null)
                mOnRecordControlListener.onBtnMySoundClick();
        } else if (id == R.id.btn_control_record) {
            if (mOnRecordControlListener != null)
                mOnRecordControlListener.onBtnRecordClick();
        } else if (id == R.id.btn_control_voicLine || id == R.id.btn_control_waveLine) {
            if (mOnRecordControlListener != null)
                mOnRecordControlListener.onVoiceLineClick();
        } else if (id == R.id.iv_next) {
            if (mOnNextButtonClickListener != null)
                mOnNextButtonClickListener.onNextButtonClick();
        }
    }


    /**
     * Implemented by the screen that owns this view; each method matches one child button.
     */
    public interface OnRecordControlListener {

        void onBtnMySoundClick();

        void onBtnRecordClick();

        void onVoiceLineClick();
    }

    public interface OnNextButtonClickListener {

        void onNextButtonClick();
    }
}
