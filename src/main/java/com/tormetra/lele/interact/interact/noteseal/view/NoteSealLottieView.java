/*
 * A full-screen overlay that plays three one-shot Lottie animations with sound: an entrance
 * animation and a graded stamp animation on the main view, and a praise animation in a bottom
 * strip. Entrance and stamp runs hide the whole overlay and call the listener's closeEntranceView
 * when the animation ends or when setup throws. The praise run shows the bottom container and
 * starts a 3-second CountDownTimer, whose onFinish hides the overlay again. The sound resource ids
 * are kept in fields so that releaseView, run on detach, can release their players along with the
 * animators and the timer.
 */
package com.tormetra.lele.interact.interact.noteseal.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieCompositionFactory;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.model.NoteStampEntranceListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public class NoteSealLottieView extends ConstraintLayout {
    private static final String TAG = "NoteSealLottieView";
    private InteractLottieAnimationView lottieAnimationView;

    private TextView lottieTextView;
    private ConstraintLayout lottieBottomContainer;
    private InteractLottieAnimationView lottieBottomView;

    /**
     * Raw sound resource ids, each -1 until its start method runs; releaseView passes all three to
     * releasePlayer, so one that never played is passed as -1.
     */
    int lele_noteseal_note_stamp_entrance = -1;
    int lele_note_seal_stamp = -1;
    int lele_note_seal_prise = -1;

    private CountDownTimer mCountDownTimer;
    /**
     * Used as both the countdown length and the tick interval, so only onFinish does any work,
     * 3000 ms after startTimer.
     */
    private long timeLong = 3000L;

    public NoteSealLottieView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NoteSealLottieView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NoteSealLottieView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor, so the child views are bound before any start method can run;
     * a lookup finds nothing and yields null when the layout lacks that id.
     */
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.lele_noteseal_business_note_stamp_entrance_view, this,true);
        lottieAnimationView = findViewById(R.id.lottie_view);
        lottieBottomContainer = findViewById(R.id.lottie_bottom_container);
        lottieBottomView = findViewById(R.id.lottie_bottom_view);
        lottieTextView = findViewById(R.id.tv_bottom_toast);
        setClipToOutline(false);
        // The toast text starts from 10 on phones and 15 otherwise, and LayerSizeAdapterUtil
        // scales that value for the screen.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            lottieTextView.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(10.0F));
        } else {
            lottieTextView.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(15.0F));
        }
    }

    /**
     * Shows this overlay, then plays the entrance animation on the main view over a dark backdrop;
     * when lottieAnimationView is null nothing plays, the overlay stays visible and the listener
     * is not called.
     */
    public void startEnterAnimation(final NoteStampEntranceListener entranceInterface) {

        setVisibility(VISIBLE);
        try {
            if (lottieAnimationView != null) {
                // Kept in a field so the start callback can play this sound and releaseView can
                // release its player later.
                lele_noteseal_note_stamp_entrance = R.raw.lele_noteseal_note_stamp_entrance;
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.cancelAnimation();
                // Drops listeners left from an earlier run on this shared view, so only the
                // listener added below reacts to the new run.
                lottieAnimationView.removeAllAnimatorListeners();
                // ARGB color: alpha 0xCC is 204 of 255, roughly 80% opaque, so the screen shows
                // dimly through the backdrop.
                lottieAnimationView.setBackgroundColor(Color.parseColor("#CC0F0F1A"));
                // The image folder is set before setAnimation so that image assets referenced by
                // data.json resolve inside that assets subfolder.
                lottieAnimationView.setImageAssetsFolder("lele_note_entrance/images");
                lottieAnimationView.setAnimation("lele_note_entrance/data.json");
                lottieAnimationView.playAnimation();
                lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        MediaPlayUtil.getInstance().playMedia(getContext(), lele_noteseal_note_stamp_entrance);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hides and frees the inner view's bitmaps first, then hides the whole
                        // overlay, then tells the caller the entrance is over.
                        clearLottieBitmap(lottieAnimationView);
                        setVisibility(GONE);
                        entranceInterface.closeEntranceView();
                    }
                });
            }
        } catch (Exception e) {
            entranceInterface.closeEntranceView();
            setVisibility(GONE);
        }
    }

    /**
     * Plays the stamp for a grade: level 1 uses the high assets, level 2 the middle ones, and any
     * other value, for example 0 or 3, the low ones.
     */
    public void startStampAnimation(int stampLevel, final NoteStampEntranceListener entranceInterface) {

        setVisibility(VISIBLE);
        try {
            if (lottieAnimationView != null) {
                lele_note_seal_stamp = R.raw.lele_note_seal_stamp;
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.cancelAnimation();
                // The background is reset because the entrance run may have left its dark color on
                // this same view.
                lottieAnimationView.setBackgroundResource(android.R.color.transparent);
                lottieAnimationView.removeAllAnimatorListeners();

                if (stampLevel == 1) {
                    //优秀
                    lottieAnimationView.setImageAssetsFolder("lele_note_stamp/high/images");
                    lottieAnimationView.setAnimation("lele_note_stamp/high/data.json");
                } else if (stampLevel == 2) {
                    //良好
                    lottieAnimationView.setImageAssetsFolder("lele_note_stamp/middle/images");
                    lottieAnimationView.setAnimation("lele_note_stamp/middle/data.json");
                } else {
                    //加油  无
                    lottieAnimationView.setImageAssetsFolder("lele_note_stamp/low/images");
                    lottieAnimationView.setAnimation("lele_note_stamp/low/data.json");
                }
                lottieAnimationView.playAnimation();
                lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        MediaPlayUtil.getInstance().playMedia(getContext(), lele_note_seal_stamp);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        clearLottieBitmap(lottieAnimationView);
                        setVisibility(GONE);
                        entranceInterface.closeEntranceView();
                    }
                });
            }
        } catch (Exception e) {
            entranceInterface.closeEntranceView();
            setVisibility(GONE);
        }
    }

    /**
     * Shows the praise animation in the bottom strip and takes no listener; the bottom container
     * is shown and the 3-second hide timer started before any animation setup.
     */
    public void startPriseAnimation() {

        setVisibility(VISIBLE);
        try {
            showBottomAnimation(true);

            if (lottieBottomView != null) {
                lele_note_seal_prise = R.raw.lele_note_seal_prise;
                lottieBottomView.setVisibility(View.VISIBLE);
                lottieBottomView.cancelAnimation();
                lottieBottomView.removeAllAnimatorListeners();

                // 读取本地资源动画
                if (!AppGlobal.getInstance().isDemotionDevice()) {
                    lottieBottomView.setImageAssetsFolder("lele_note_prise/images");
                    lottieBottomView.setAnimation("lele_note_prise/data.json");

                    lottieBottomView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            MediaPlayUtil.getInstance().playMedia(getContext(), lele_note_seal_prise);
                            NoteSealLog.logD(TAG, "榜上有名 动画 开始");
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            NoteSealLog.logD(TAG, "榜上有名 动画 结束");
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            NoteSealLog.logD(TAG, "榜上有名 动画 取消");
                        }
                    });

                    lottieBottomView.playAnimation();
                    NoteSealLog.logD(TAG, "榜上有名 动画");
                } else {
                    // 降级设备，只显示静态图并播放音频
                    NoteSealLog.logD(TAG, "榜上有名 声音");
                    // Without an animation no onAnimationStart fires, so the sound is played
                    // directly here.
                    lottieBottomView.setImageResource(R.drawable.lele_note_seal_dakuan_prise);
                    MediaPlayUtil.getInstance().playMedia(getContext(), lele_note_seal_prise);
                }
            }
        } catch (Exception e) {
            NoteSealLog.serverLog(TAG, "榜上有名 异常");
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing on detach stops the animators, sound players and timer so none of them outlive
        // the view.
        releaseView();
    }

    /**
     * Cancels and detaches both animation views, releases the three sound players by id, and
     * cancels any pending hide timer.
     */
    private void releaseView() {
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
            lottieAnimationView.removeAllAnimatorListeners();
        }
        if (lottieBottomView != null) {
            lottieBottomView.cancelAnimation();
            lottieBottomView.clearAnimation();
            lottieBottomView.removeAllAnimatorListeners();
        }
        MediaPlayUtil.getInstance().releasePlayer(lele_note_seal_prise);
        MediaPlayUtil.getInstance().releasePlayer(lele_note_seal_stamp);
        MediaPlayUtil.getInstance().releasePlayer(lele_noteseal_note_stamp_entrance);
        // Cancelling here keeps onFinish from calling showBottomAnimation after the view has been
        // detached.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }


    }

    /**
     * true shows the bottom container and starts the hide timer; false hides the whole overlay and
     * the container and frees the bottom view's bitmaps; both do nothing unless both bottom views
     * were found.
     */
    private void showBottomAnimation(boolean hasShow) {

        if (lottieBottomContainer != null && lottieBottomView != null) {
            if (hasShow) {
                lottieBottomContainer.setVisibility(VISIBLE);
                startTimer();
            } else {
                setVisibility(GONE);
                lottieBottomContainer.setVisibility(GONE);
                clearLottieBitmap(lottieBottomView);
            }
        }
    }

    /**
     * 隐藏动画并清理位图和缓存
     */
    private void clearLottieBitmap(InteractLottieAnimationView lottieAnimationView) {
        // Hides the given animation view and frees its bitmaps, then clears Lottie's composition
        // cache for the whole context, so later setAnimation calls load their JSON again; any
        // exception is only logged.
        try {
            NoteSealLog.logD(TAG, "clearLottieBitmap");
            lottieAnimationView.setVisibility(View.GONE);
            lottieAnimationView.releaseLottieBitmap(true);
            LottieCompositionFactory.clearCache(getContext());
        } catch (Exception e) {
            NoteSealLog.logE(TAG, "clearLottieBitmap Exception->" + e.getMessage());
        }
    }


    /**
     * A timer is created only when none is pending, so repeated calls do not restart it: praise
     * started at 0 s and again at 2 s still hides at 3 s.
     */
    public void startTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeLong) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Cleared before hiding so that the next startTimer call can create a fresh
                    // timer.
                    mCountDownTimer = null;
                    showBottomAnimation(false);
                }
            }.start();
        }
    }
}
