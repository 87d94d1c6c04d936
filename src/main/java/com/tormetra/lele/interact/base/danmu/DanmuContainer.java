/*
 * Shows danmu cards in a LaneView that makes one pass over 8 seconds, and plays a voice card's
 * audio when it is tapped. Each DanmuItem is bound to an inflated card showing an avatar, a name,
 * and either a gesture icon or a voice line with a sound icon. The data setters hand items to the
 * lane and then pause or resume it, based on onlyNyCommitScroll and the course status. A tap on an
 * AUDIO card pauses the lane and starts or toggles playback through the RecordingVoiceManager
 * given to bindVoiceManager. It also runs that card's icon animation, tracked in mCurr and
 * currAnimationDrawable. When playback stops, the listener in inner resets the animation and
 * resumes the lane, so bindVoiceManager must be called before voice taps have any effect.
 */
package com.tormetra.lele.interact.base.danmu;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.voice.RecordingVoiceManager;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceAnswerAssesLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DanmuContainer extends ConstraintLayout {
    /**
     * Used as the tag for both LogUtil and the server log calls.
     */
    private String TAG = "DanmuContainer";
    private DanmuType curType = DanmuType.AUDIO;

    /**
     * Voice manager used for playback
     */
    private RecordingVoiceManager voiceManager;
    /**
     * When true, new data resumes the lane; when false, it pauses it. This applies in setDamuData,
     * and in handleScrollLogic for live lessons and voice-assessment playback.
     */
    private boolean onlyNyCommitScroll = false;

    /**
     * Holds the display density, the dp-to-px factor used to size card icons. For example, at
     * density 3 a phone gesture icon is 24 * 3 = 72 px.
     */
    private float scaleY;
    /**
     * Reused by the single-item setters: each call clears it and adds one item, so the lane is
     * always given exactly that item.
     */
    private List<DanmuItem> danmuItems = new ArrayList<>(1);

    /**
     * Click listener
     */
    private OnActionListener actionListener;

    /**
     * Voice playback listener
     */
    VoiceManager.VoiceListener inner = new VoiceManager.VoiceListener() {
        // Fires when playback ends or is stopped. Resetting the icon and resuming the lane lets
        // scrolling continue after the audio.
        @Override
        public void onPlayStop() {
            super.onPlayStop();
            VoiceAnswerAssesLog.serverLog(TAG, "onPlayStop");
            stopCurrentAnimation();

            startAutoScroll();
        }

        @Override
        public void onPlay() {
            super.onPlay();
            VoiceAnswerAssesLog.serverLog(TAG, "onPlay");

        }
    };
    /**
     * Compared by id in onCLickAudioVoice to choose between toggling the same card and switching
     * to another card. It is assigned only when switching.
     */
    private DanmuItem mCurr;// item currently playing
    private ImageView mCurrentAnimView = null;// icon of the item currently playing
    /**
     * Null whenever no card is animating; stopCurrentAnimation clears it only if it was running.
     */
    private AnimationDrawable currAnimationDrawable = null;// animation of the item currently playing
    public DanmuContainer(Context context) {
        super(context);
        init(context);
    }

    public DanmuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DanmuContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private LaneView damu;

    /**
     * Called once from every constructor. It inflates the container layout into this view, builds
     * and configures the lane, and adds the lane to the inflated root.
     */
    private void init(Context context) {
        this.scaleY = context.getResources().getDisplayMetrics().density;
        boolean isPhone = AppGlobal.getInstance().isPhoneDevice();

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.lele_interact_danmu_container_layout, this, true);
        // The field starts as null, so the lane is built here exactly once per instance.
        if (damu == null) {
            damu = new LaneView(context);

            damu.setSpeedMode(LaneView.Speed.Sync.INSTANCE);
            damu.setLoopMode(LaneView.Loop.Once.INSTANCE);
            damu.setDuration(8000L);
            // Each card comes from getView, which picks the phone or tablet item layout.
            damu.setCreateView(() -> getView(context));
            // The view can be null because getView returns null for a null context, so binding is
            // skipped in that case.
            damu.setBindView((data, view) -> {
                if(view != null) {
                    DanmuItem info = (DanmuItem) data;
                    ConstraintLayout container = view.findViewById(R.id.container);
                    CircleImageView ivAvatar = view.findViewById(R.id.iv_avatar);
                    if (container != null) {
                        // Cards from the current student get a different background and a 1 dp
                        // avatar border. Other cards get their border width set back to 0.
                        if (info.isMy()) {
                            container.setBackground(ContextCompat.getDrawable(container.getContext(),
                                    R.drawable.lele_voice_answer_gradient_purple_white_inner));
                            if (ivAvatar != null) {
                                ivAvatar.setBorderColor(ContextCompat.getColor(ivAvatar.getContext(), R.color.lele_color_FFDD8B));
                                ivAvatar.setBorderWidth(DensityUtil.dip2px(ivAvatar.getContext(), 1.0F));
                            }
                        } else {
                            container.setBackground(ContextCompat.getDrawable(container.getContext(),
                                    R.drawable.lele_voice_answer_gradient_purple_white_yellow));
                            if (ivAvatar != null) ivAvatar.setBorderWidth(0);
                        }
                    }
                    TextView tvName = view.findViewById(R.id.name_tv);
                    if (tvName != null) {
                        // Voice cards append a colon to the name because their text content
                        // follows it.
                        if (info.getType() == DanmuType.AUDIO) {
                            tvName.setText(info.getName() + ":");
                        } else {
                            tvName.setText(info.getName());
                        }
                    }

                    ImageManager.getInstance(getContext()).showImage(ivAvatar, info.getAvatar(), com.tormetra.lele.basic_business.R.drawable.lele_playback_seat_boy_def);
                    ImageView ivSound = view.findViewById(R.id.icon);
                    TextView contentTv = view.findViewById(R.id.context_tv);
                    ViewGroup.LayoutParams params = ivSound.getLayoutParams();
                    // Gesture cards hide the text and load the icon from iconUrl, at 24 dp on
                    // phones and 36 dp on tablets. Voice cards show the content and the sound
                    // animation drawable, at 14 dp or 20 dp; for example, density 2 on a tablet
                    // gives 20 * 2 = 40 px. onCLickAudioVoice later starts that drawable.
                    if ((info.getType() == DanmuType.GESTURE)) {
                        int size = isPhone ? (int) (scaleY * 24) : (int) (scaleY * 36);
                        params.width = size;
                        params.height = size;
                        contentTv.setVisibility(View.GONE);
                        ImageManager.getInstance(getContext()).showImage(ivSound, info.getIconUrl());
                    } else if (info.getType() == DanmuType.AUDIO) {
                        int size = isPhone ? (int) (scaleY * 14) : (int) (scaleY * 20);
                        params.width = size;
                        params.height = size;
                        ivSound.setImageDrawable(ContextCompat.getDrawable(ivSound.getContext(), R.drawable.lele_voice_answer_sound_animation));
                        contentTv.setVisibility(VISIBLE);
                        contentTv.setText(info.getContent());

                    }
                }
                // The Kotlin function type requires a Unit return.
                return Unit.INSTANCE;
            });
            // The action listener is told about taps on every card type, and only AUDIO cards then
            // go on to playback handling.
            damu.setOnItemClick(new Function2<View, Object, Unit>() {
                @Override
                public Unit invoke(View view, Object data) {
                    if (data != null) {
                        DanmuItem info = (DanmuItem) data;
                        if (actionListener != null) {
                            actionListener.onClick(info);
                        }
                        if (info.getType() == DanmuType.AUDIO) {
                            onCLickAudioVoice(view, info);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        // A width and height of -1 is MATCH_PARENT, so the lane fills the inflated layout.
        viewGroup.addView(damu, -1, -1);
    }

    /**
     * The card is inflated with no parent, so the lane decides its layout params.
     */
    private View getView(Context context) {
        if (context == null) {
            return null;
        }
        View view = LayoutInflater.from(context)
                .inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_item_danmu_voice_image_text_phone :
                        R.layout.lele_item_danmu_voice_image_text, null, false);
        return view;
    }

    private int dpToAppSize(float size) {
        return (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(size);
    }

    /**
     * Sets the danmu type
     *
     * @param type danmu type
     */
    public void setDanmuType(DanmuType type) {
        this.curType = type;
    }

    /**
     * Sets the voice danmu data
     *
     * @param items
     */
    public void setVoiceData(List<DanmuItem> items) {
        // Null or empty lists are ignored. Otherwise the items are copied, so later changes to the
        // caller's list do not reach the lane.
        if (items == null || items.isEmpty()) {
            return;
        }
        List<DanmuItem> data = new ArrayList<>(items);
        if (damu != null) {
            LogUtil.e(TAG, "setVoiceData");
            damu.show(data);
        }
    }

    public boolean isOnlyNyCommitScroll() {
        return onlyNyCommitScroll;
    }

    public void setOnlyNyCommitScroll(boolean onlyNyCommitScroll) {
        this.onlyNyCommitScroll = onlyNyCommitScroll;
    }

    /**
     * Single-item variant: the lane gets only this item, with pausing or resuming decided by
     * handleScrollLogic before show.
     */
    public void setVoiceData(DanmuItem items) {
        if (items == null) {
            return;
        }

        if (!danmuItems.isEmpty()) {
            danmuItems.clear();
        }
        danmuItems.add(items);
        if (damu != null) {
            LogUtil.e(TAG, "\u8bbe\u7f6e \u5f39\u5e55\u6570\u636e");
            handleScrollLogic(items);
            damu.show(danmuItems);
        }
    }

    /**
     * In live or study-hall lessons, onlyNyCommitScroll decides. In playback or recorded lessons,
     * only voice-assessment items follow the flag, and other interaction types always resume. For
     * example, a playback-lesson item with a non-assessment type resumes even if the flag is
     * false. Any other status leaves the lane as it is.
     */
    private void handleScrollLogic(DanmuItem items) {
        CourseStatusType statusType = AppGlobal.getInstance().getCourseStatusType();

        if (statusType.isLiveOrStudyHallLesson()) {
            if (onlyNyCommitScroll) {
                startAutoScroll();
            } else {
                stopScroll();
            }
        } else if (statusType.isPlaybackOrRecordLesson()) {
            if (InteractEventType.VOICE_ASSESSMENT.getType().equals(items.getInteractType())) {
                if (onlyNyCommitScroll) {
                    startAutoScroll();
                } else {
                    stopScroll();
                }
            } else {
                startAutoScroll();
            }
        }
    }

    /**
     * Same as the single-item setVoiceData, but the flag alone decides pause or resume, whatever
     * the course status.
     */
    public void setDamuData(DanmuItem items) {
        if (items == null) {
            return;
        }

        if (!danmuItems.isEmpty()) {
            danmuItems.clear();
        }
        danmuItems.add(items);
        if (damu != null) {
            LogUtil.e(TAG, "\u8bbe\u7f6e \u5f39\u5e55\u6570\u636e");
            if (!onlyNyCommitScroll) {
                stopScroll();
            } else {
                startAutoScroll();
            }
            damu.show(danmuItems);
        }
    }

    /**
     * Does nothing once detach has cleared the lane.
     */
    public void startAutoScroll() {
        if (damu != null) {
            damu.resume();
        }
    }

    public void stopScroll() {
        if (damu != null) {
            damu.pause();
        }
    }

    private boolean isLoopEnabled = false;

    public boolean isLoopEnabled() {
        return isLoopEnabled;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.isLoopEnabled = loopEnabled;
    }

    /**
     * Releases and drops the voice manager, drops both listeners, and pauses and empties the lane.
     * The lane is created only in init, so after this the setters and scroll calls do nothing.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (voiceManager != null) {
            voiceManager.release();
            voiceManager = null;
        }
        actionListener = null;
        inner = null;

        if (damu != null) {
            damu.pause();
            damu.clearAnimation();
            damu.removeAllViews();
            damu = null;
        }
    }

    /**
     * Removes this container from its parent, but only when that parent is a ViewGroup.
     */
    public void removeView() {
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(DanmuContainer.this);
        }
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Dereferences the argument, so it must be non-null. Registering inner is what makes stopped
     * playback reset the icon and resume the lane.
     */
    public void bindVoiceManager(RecordingVoiceManager voiceManager) {
        this.voiceManager = voiceManager;
        this.voiceManager.setVoiceListener(inner);
    }

    // ------------------ Audio playback ------------------
    /** Clicking the current item toggles pause/play; clicking another item switches playback to it */
    private void onCLickAudioVoice(View view, DanmuItem info) {
        // Without a bound voice manager, taps on voice cards only reach the action listener.
        if (voiceManager == null || info == null) return;

        ImageView iconView = view.findViewById(R.id.icon);
        Drawable drawable = iconView.getDrawable();

        // The lane is paused on every voice tap. It resumes when the same card is paused again or
        // when playback stops.
        if (damu != null) {
            damu.pause();
        }
        // Ids default to 0, so two items whose ids were never set count as the same card here. The
        // global ISPLAYING flag picks pause or replay.
        if (mCurr != null && mCurr.getId() == info.getId()) {
            // Same item clicked
            if (VoiceManager.ISPLAYING) {
                /* Playing => pause */
                voiceManager.pause();
                stopCurrentAnimation();
                startAutoScroll();
            } else {
                /* Paused => play again */
                voiceManager.startPlayAudio(info.getAudioUrl());
                // Replays from the card's audio URL and restarts the icon animation.
                startNewAnimation(iconView, drawable);
            }
        } else {
            // Different item clicked
            if (VoiceManager.ISPLAYING) {
                voiceManager.pause();
            }
            // The previous card's icon is reset before the new card's audio and animation start.
            stopCurrentAnimation();
            voiceManager.startPlayAudio(info.getAudioUrl());
            startNewAnimation(iconView, drawable);
            mCurr = info;
        }
    }

    /**
     * Stops the previous animation and starts the new one
     * @param iconView   icon view of the new audio item
     * @param drawable   its drawable (AnimationDrawable or not)
     */
    private void startNewAnimation(ImageView iconView, Drawable drawable) {
        // Only one icon animates at a time, so any running animation is stopped first.
        stopCurrentAnimation();

        mCurrentAnimView = iconView;
        // If the drawable is not animated, no animation is tracked, but the view is still recorded
        // as current.
        if (drawable instanceof AnimationDrawable) {
            currAnimationDrawable = (AnimationDrawable) drawable;
            currAnimationDrawable.start();
        } else {
            currAnimationDrawable = null;
        }
    }

    /** Stops the running animation and resets it to its first frame */
    private void stopCurrentAnimation() {
        // Resetting to frame 0 leaves the icon on its resting frame instead of wherever the
        // animation stopped.
        if (currAnimationDrawable != null && currAnimationDrawable.isRunning()) {
            currAnimationDrawable.stop();
            currAnimationDrawable.selectDrawable(0);
            currAnimationDrawable = null;
        }

        if (mCurrentAnimView != null) {
            mCurrentAnimView = null;
        }
    }

    /**
     * Receives the tapped item for every card type, before any audio handling.
     */
    public interface OnActionListener {
        void onClick(DanmuItem data);
    }
}
