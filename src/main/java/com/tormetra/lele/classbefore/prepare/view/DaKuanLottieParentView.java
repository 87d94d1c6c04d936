/*
 * Drives an animated character that shows pre-class tips: a standby Lottie loop runs continuously,
 * and each new tip plays a one-shot intro animation over it, shows the tip text in a bubble and,
 * unless voice is off, plays an audio clip. When the clip ends, the bubble is hidden after a delay
 * through one shared Runnable, which init and onDetachedFromWindow cancel so that a stale hide
 * cannot clear a newer tip. A separate included panel holds a go-to-class button, and its first
 * showing is tracked. Audio goes through MediaPlayerHelper.get(); its volume, callback, stop and
 * release are all driven from here.
 */
package com.tormetra.lele.classbefore.prepare.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieDrawable;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.logics.PrepareReportLogic;
import com.tormetra.lele.classbefore.prepare.model.DakuanTip;
import com.tormetra.lele.classbefore.prepare.model.DakuanTipDataUtil;
import com.tormetra.lele.classbefore.track.TrackConstant;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.HashMap;

public class DaKuanLottieParentView extends ConstraintLayout {

    private static final String TAG = "DaKuan";
    private Context mContext;
    private ConstraintLayout root;
    private TALLottieAnimationView lottieAnimationView;
    private TALLottieAnimationView daKuan;
    private FrameLayout daKuanContentParent;
    private TextView mPopContentTip;
    private View mDiv;
    private ConstraintLayout dakuanLeftLayout;
    private View includeView;
    private FrameLayout flGoClass;
    private TextView tvGoClass;
    private TextView tvTipTitle;

    /**
     * When true, init skips audio playback; the setter also mutes or restores the volume.
     */
    private boolean vcOff = false;

    public void setVcOff(final boolean off){
        vcOff = off;
        if(vcOff){
            // Besides storing the flag, this sets the helper's volume to 0 or 1 right away.
            MediaPlayerHelper.get().setVolume(0);
        }else{
            MediaPlayerHelper.get().setVolume(1);
        }
    }

    public DaKuanLottieParentView(Context context) {
        super(context);
        initView(context);
    }

    public DaKuanLottieParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DaKuanLottieParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.lele_dakuan_view_layout, this, true);
        root = findViewById(R.id.root_view);
        lottieAnimationView = findViewById(R.id.lottie_da_kuan);
        daKuan = findViewById(R.id.da_kuan);
        daKuanContentParent = findViewById(R.id.tv_dakuan_content_p);
        mPopContentTip = findViewById(R.id.tv_dakuan_content);
        mDiv = findViewById(R.id.div);
        dakuanLeftLayout = findViewById(R.id.dakuan_layout_left);
        includeView = findViewById(R.id.dakuan_late);

        flGoClass = includeView.findViewById(R.id.fl_go_class);
        tvGoClass = includeView.findViewById(R.id.tv_go_class);
        tvTipTitle = includeView.findViewById(R.id.tv_tip_title);

        // On phones the left panel takes 60% of the width, the go-class and tip texts drop to
        // 12sp, and the divider takes 18% of the height; the params are edited in place during
        // construction, before the first layout.
        if(AppGlobal.getInstance().isPhoneDevice()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)dakuanLeftLayout.getLayoutParams();
            layoutParams.matchConstraintPercentWidth = 0.6F;
            tvGoClass.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTipTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mPopContentTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            ConstraintLayout.LayoutParams divLayoutParam = (ConstraintLayout.LayoutParams)mDiv.getLayoutParams();
            divLayoutParam.matchConstraintPercentHeight = 0.18F;
        }

        // Starts the standby loop at construction, so the character is animated before any tip
        // arrives.
        daKuanInit(DakuanTipDataUtil.standby());
    }

    /**
     * Replaces the looping character animation and returns without change on a null tip;
     * setRepeatCount after playAnimation still makes it loop forever.
     */
    public void daKuanInit(DakuanTip spaceship) {
        if (spaceship == null || daKuan == null) {
            return;
        }
        daKuan.setAnimation(spaceship.json);
        if (!TextUtils.isEmpty(spaceship.imagesPath)) {
            daKuan.setImageAssetsFolder(spaceship.imagesPath);
        }
        daKuan.enableMergePathsForKitKatAndAbove(true);
        daKuan.playAnimation();
        daKuan.setRepeatCount(LottieDrawable.INFINITE);
    }

    /**
     * Holds the desc of the last tip shown; a tip with the same desc is ignored, so repeated
     * status updates do not replay the animation and audio.
     */
    private String currentTip = "";
    public void init(DakuanTip spaceship) {
        if (spaceship == null) {
            return;
        }

        if(currentTip.equals(spaceship.desc)){
            return;
        }
        this.currentTip = spaceship.desc;

        LogUtil.d(TAG, GsonUtils.toJsonWithSerializeNulls(spaceship));
        if (lottieAnimationView != null) {
            lottieAnimationView.setVisibility(VISIBLE);
            // Clearing and removing listeners first keeps each tip to one listener; otherwise
            // listeners from earlier tips would pile up and toggle the views several times per
            // run.
            lottieAnimationView.clearAnimation();
            lottieAnimationView.removeAllAnimatorListeners();
            lottieAnimationView.setAnimation(spaceship.json);
            if (!TextUtils.isEmpty(spaceship.imagesPath)) {
                lottieAnimationView.setImageAssetsFolder(spaceship.imagesPath);
            }
            lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
            // While the intro plays, the standby loop is hidden; when the intro finishes, it hides
            // itself and the loop returns.
            lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lottieAnimationView.setVisibility(GONE);
                    if (daKuan != null) {
                        daKuan.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (daKuan != null) {
                        daKuan.setVisibility(GONE);
                    }
                }
            });
            lottieAnimationView.playAnimation();
        }

        // An empty desc leaves the bubble with its current visibility and text.
        if (daKuanContentParent != null && !TextUtils.isEmpty(spaceship.desc)) {
            daKuanContentParent.setVisibility(VISIBLE);
            mPopContentTip.setText(spaceship.desc);
        }

        // A raw of -1 marks a tip without audio. Any hide still pending from an earlier clip is
        // cancelled first, so it cannot close the new bubble.
        if (!vcOff && spaceship.raw != -1 && daKuanContentParent != null) {
            daKuanContentParent.removeCallbacks(currentSpaceship);
            // Playback starts on the IO task pool, and the callback is set before play so that
            // onEnd refers to this clip.
            AppTaskServiceMan.getInstance().getIOTaskService().execute(
                    new RunnableTask(spaceship.desc) {
                        @Override
                        public void runTask() {
                            MediaPlayerHelper.get().setCallback(new MediaPlayerHelper.Callback() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onEnd() {
                                    // postDelayed hands the hide to the view's UI thread 3000 ms
                                    // after the clip ends; for example, a 5 s clip leaves the
                                    // bubble up about 8 s from its start.
                                    daKuanContentParent.postDelayed(currentSpaceship, 3000);
                                }

                                @Override
                                public void onError() {

                                }
                            });
                            MediaPlayerHelper.get().play(mContext, spaceship.raw);
                        }
                    });
        }
    }

    /**
     * A single shared hide action, so removeCallbacks can cancel it by reference.
     */
    private Runnable currentSpaceship = new Runnable() {
        @Override
        public void run() {
            if (daKuanContentParent != null) {
                daKuanContentParent.setVisibility(GONE);
            }
        }
    };

    /**
     * Returns the go-class FrameLayout, not the TextView inside it.
     */
    public FrameLayout getTvGoClass() {
        return flGoClass ;
    }

    /**
     * Event "28" is reported only when the panel changes to visible, not on repeated calls.
     */
    public void showGoClass(){
        if(includeView == null)  return;
        if(includeView.getVisibility() != View.VISIBLE){
            includeView.setVisibility(View.VISIBLE);
            viewTrack("28");
        }

    }

    public void hideGoClass(){
        if(includeView == null)  return;
        if(includeView.getVisibility() != View.GONE){
            includeView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the clip and hides the bubble at once, whereas onDetachedFromWindow calls release on
     * the player.
     */
    public void removeCallbacks() {
        MediaPlayerHelper.get().stop();
        if (daKuanContentParent != null) {
            daKuanContentParent.setVisibility(GONE);
        }
    }


    /**
     * Releases the player, cancels any pending bubble hide so it does not run on a detached view,
     * and frees both Lottie compositions.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MediaPlayerHelper.get().release();
        if (daKuanContentParent != null) {
            daKuanContentParent.removeCallbacks(currentSpaceship);
        }

        if (lottieAnimationView != null) {
            lottieAnimationView.releaseLottieComposition(true);
        }

        if (daKuan != null) {
            daKuan.releaseLottieComposition(true);
        }
    }

    /**
     * Uses the same event key as the courseware row, with the given number as PageName.
     */
    private void viewTrack(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("PageName", number);
        PrepareReportLogic.viewTrack(TrackConstant.PREPARE_CHECK_VIEW_KRDP9PQL.name, map);
    }
}
