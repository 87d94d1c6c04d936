/*
 * Custom layout that shows student voice answers as a grid of cards, optionally after a one-shot
 * Lottie animation. It inflates its own layout, builds a two-column grid spaced in pixels scaled
 * from dp values, and hands the list to an adapter that shares one RecordingVoiceManager with this
 * view. preRank is the entry point for new data. playVoiceById and interruptVoiceById drive
 * playback through the adapter, and detaching from the window stops any audio.
 */
package com.tormetra.lele.interact.interact.voiceanswer.compoment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.danmu.DanmuItem;
import com.tormetra.lele.interact.base.voice.RecordingVoiceManager;
import com.tormetra.lele.interact.interact.voiceanswer.model.VoiceWallData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

import java.util.List;

public class RecordingVoiceWall extends ConstraintLayout {

    private ConstraintLayout danmuWallContainer;
    private RecyclerView danmuRecyclerView;

    private RecordingVoiceWallAdapter adapter;
    private RecordingVoiceManager voiceManagerWall;

    /**
     * These values are in dp and become pixels through getRatioViewPx when the decoration is
     * built. Phone devices lower them in initView before that happens, and includeEdge false
     * selects inner-gap spacing.
     */
    int horizontalSpacingDp = 36;
    int verticalSpacingDp = 12;
    boolean includeEdge = false;

    private AnimationDrawable currAnimationDrawable = null;

    private InteractLottieAnimationView lottieAnimationView;

    public RecordingVoiceWall(Context context) {
        super(context);
        initView(context);
    }

    public RecordingVoiceWall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordingVoiceWall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.lele_interact_voice_record_wall_view, this, true);
        danmuWallContainer = rootView.findViewById(R.id.voice_danmu_wall_container);
        lottieAnimationView = rootView.findViewById(R.id.voice_danmu_wall_anim);
        danmuRecyclerView = rootView.findViewById(R.id.voice_danmu_recycler_view);

        // The phone overrides must run before addItemDecoration reads the spacing. They also
        // change the container's aspect ratio, width percent and vertical bias.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            horizontalSpacingDp = 12;
            verticalSpacingDp = 6;
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) danmuWallContainer.getLayoutParams();
            layoutParams.dimensionRatio = "441:289";
            layoutParams.matchConstraintPercentWidth = 0.9018f;
            layoutParams.verticalBias = 0.7692f;
        }

        // The same manager goes to the adapter, so pausing or stopping here affects the audio the
        // adapter started.
        voiceManagerWall = new RecordingVoiceManager();
        adapter = new RecordingVoiceWallAdapter(voiceManagerWall);
        layoutManager = new GridLayoutManager(context, 2); // 2 columns

        danmuRecyclerView.setLayoutManager(layoutManager);
        danmuRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(horizontalSpacingDp), (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(verticalSpacingDp), includeEdge)); // 间距设置
        danmuRecyclerView.setAdapter(adapter);
    }

    /**
     * Assigned in initView during construction; setData relies on it being non-null.
     */
    GridLayoutManager layoutManager;

    /**
     * Shows the wall first. A list that is not starred, or is empty, is displayed at once;
     * otherwise the list is shown only when the rank animation ends.
     */
    public void preRank(VoiceWallData voiceDanmuWall) {
        setVisibility(View.VISIBLE);

        final List<DanmuItem> list = voiceDanmuWall.getStuList();
        if (!voiceDanmuWall.isStar() || list.isEmpty()) {
            setData(list);
            return;
        }

        lottieAnimationView.setVisibility(View.VISIBLE);
        // Cancelling and removing old listeners first keeps an earlier animation's end callback
        // from calling setData with a stale list when preRank runs again.
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.setImageAssetsFolder("lele_voice_rank/images");
        lottieAnimationView.setAnimation("lele_voice_rank/data.json");
        // Playing once guarantees onAnimationEnd fires, which is where the list is finally shown.
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lottieAnimationView.setVisibility(View.GONE);
                setData(list);
            }
        });
        lottieAnimationView.playAnimation();
    }

    /**
     * A single item gets one column and anything more gets two, while a null or empty list keeps
     * the previous span count. The layout manager is set again, the adapter is refreshed, and any
     * playing audio is paused; ISPLAYING is a static flag on VoiceManager.
     */
    public void setData(List<DanmuItem> itemList) {
        if (danmuRecyclerView != null) {
            if (itemList != null && !itemList.isEmpty()) {
                if (itemList.size() == 1) {
                    layoutManager.setSpanCount(1);
                } else {
                    layoutManager.setSpanCount(2);
                }
            }
            danmuRecyclerView.setLayoutManager(layoutManager);
        }


        if (adapter != null) {
            adapter.updateData(itemList);
        }

        // 加载新数据时暂停正在播放的音频
        if (voiceManagerWall != null) {
            if (VoiceManager.ISPLAYING) {
                voiceManagerWall.pause();
            }
        }
    }


    /**
     * Pauses any current audio and marks the item with this student id as not playing.
     */
    public void interruptVoiceById(int stdId) {
        if (adapter != null) {
            adapter.setPositionById(stdId, true);
        }
    }

    /**
     * Pauses any current audio, then marks the matching item as playing and starts its audio URL.
     */
    public void playVoiceById(int stdId) {
        if (adapter != null) {
            adapter.setPositionById(stdId, false);
        }
    }

    /**
     * Starts the held frame animation only when one is set and not already running.
     */
    private void startAnimation() {
        if (currAnimationDrawable != null && !currAnimationDrawable.isRunning()) {
            currAnimationDrawable.start();
        }
    }

    private void stopAnimation() {
        if (currAnimationDrawable != null && currAnimationDrawable.isRunning()) {
            currAnimationDrawable.stop();
            currAnimationDrawable.selectDrawable(3);// 播放状态结束后停留在固定帧
        }
    }

    /**
     * Stops the shared manager's audio once the view leaves the window and drops the drawable
     * reference.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (voiceManagerWall != null) {
            voiceManagerWall.stopPlayAudio();
        }
        currAnimationDrawable = null;
    }
}
