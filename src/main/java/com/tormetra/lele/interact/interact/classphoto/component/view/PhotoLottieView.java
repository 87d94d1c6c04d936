/*
 * Runs the warm-up step before a photo is taken and reports its end through OnTimeFinishListener.
 * On most devices startLottie plays a Lottie animation with a sound effect and reports when the
 * animation ends. On devices flagged for demotion it instead shows a static image and reports
 * after a 3-second countdown. endLottie hides the view, frees the animation bitmaps and cancels
 * the countdown. mListener is read only when a path finishes, so it can be set any time before
 * then; with none set, the end is silent.
 */
package com.tormetra.lele.interact.interact.classphoto.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.FontAssetDelegate;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.classphoto.component.logic.ClassPhotoLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public class PhotoLottieView extends ConstraintLayout {

    /**
     * Static image shown instead of the animation on demotion devices.
     */
    private ImageView demotionHolder;
    private InteractLottieAnimationView lottieAnimationView;

    private Context mContext;
    private OnTimeFinishListener mListener;

    /**
     * Created lazily by startTimer and cleared by stopTimer; while it is non-null, startTimer does
     * not start another countdown.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * A total of 3000 ms with 1000 ms ticks, so a demotion device waits 3 seconds before
     * onTimeFinish.
     */
    private long timeLong = 3000;
    private long timeInterval = 1000;

    public PhotoLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PhotoLottieView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoLottieView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.lele_class_take_photo_pre_layout, this, true);
        lottieAnimationView = rootView.findViewById(R.id.photo_lottie_view);
        // Composition caching is off, so each start parses the animation afresh instead of reusing
        // a cached copy.
        lottieAnimationView.setCacheComposition(false);
        demotionHolder = rootView.findViewById(R.id.demotion_holder);
    }

    public void startLottie() {
        setVisibility(View.VISIBLE);
        ClassPhotoLog.serverLog("预热", "动画预热环节开始");
        if (!AppGlobal.getInstance().isDemotionDevice()) {
            if (demotionHolder != null) {
                demotionHolder.setVisibility(GONE);
            }
            startLottieView("lele_class_photo/images", "lele_class_photo/data.json", false);
        } else {
            if (demotionHolder != null) {
                demotionHolder.setVisibility(VISIBLE);
                ImageManager.getInstance(mContext).setCompressImageView(demotionHolder, R.drawable.lele_take_phone_demotion_holder, 1);
            }
            startTimer();
        }

    }

    public void endLottie() {
        setVisibility(View.GONE);
        ClassPhotoLog.serverLog("预热", "动画预热环节结束");
        if (lottieAnimationView != null) {
            // Only bitmaps are released here; the end listener stays attached until the next
            // startLottieView replaces it through mEndListener.
            lottieAnimationView.releaseLottieBitmap();
        }
        stopTimer();
    }


    /**
     * Holds the sound resource id once an animation has started, and -1 until then; the end
     * listener uses the same id to release the player it started.
     */
    int lele_class_take_phone = -1;

    /**
     * Kept so the previous end listener can be removed before a new one is added; without this,
     * each restart would fire onTimeFinish once more for every earlier start.
     */
    private AnimatorListenerAdapter mEndListener;

    /**
     * 开始lottie动画
     *
     * @param imagesFolder   图片路径
     * @param animationPath  解析文件路径
     * @param isDemotionUser 是否是降级用户：true：是
     */
    private void startLottieView(String imagesFolder, String animationPath, boolean isDemotionUser) {
        if (lottieAnimationView == null) return;

        lele_class_take_phone = R.raw.lele_class_take_phone;
        lottieAnimationView.clearAnimation();//清空上一次的动画

        // An empty folder skips setImageAssetsFolder and leaves any folder set earlier in place.
        if (!TextUtils.isEmpty(imagesFolder)) {
            lottieAnimationView.setImageAssetsFolder(imagesFolder);
        }

        // The sound is started before the animation is configured and played.
        MediaPlayUtil.getInstance().playMedia(getContext(), lele_class_take_phone);
        lottieAnimationView.setAnimation(animationPath);
        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        lottieAnimationView.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(@NonNull String fontFamily) {
                return ResourcesCompat.getFont(mContext, com.tormetra.onlinecommonresourse.R.font.common_inventive_title);
            }

            @Override
            public String getFontPath(@NonNull String fontFamily) {
                return super.getFontPath(fontFamily);
            }
        });

        if (mEndListener != null) {
            lottieAnimationView.removeAnimatorListener(mEndListener);
        }
        mEndListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // No repeat count is set here, so the animation plays once and its end marks the
                // finish of the warm-up.
                if (mListener != null) {
                    mListener.onTimeFinish();
                }
                // The sound player is released on animation end, using the same id it was started
                // with.
                MediaPlayUtil.getInstance().releasePlayer(lele_class_take_phone);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        };
        lottieAnimationView.addAnimatorListener(mEndListener);

        //启动动画
        lottieAnimationView.playAnimation();
    }

    private void startTimer() {
        // A second call while a countdown is running is ignored, so the 3-second window is not
        // restarted.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // Reaching zero reports the finish; the cancel in stopTimer prevents this call
                    // if it comes first.
                    if (mListener != null) {
                        mListener.onTimeFinish();
                    }
                }
            }.start();
        }
    }

    private void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Nulling the timer lets the next startTimer create a fresh countdown.
            mCountDownTimer = null;
        }
    }


    public void setTimeListener(OnTimeFinishListener mListener) {
        this.mListener = mListener;
    }

    public interface OnTimeFinishListener {
        void onTimeFinish();
    }
}
