/*
 * Plays a points-award overlay on a seat avatar. The overlay is a Lottie animation, a fading
 * background, and then a delayed point count with a label. showAnimation first drops the request
 * for playback, for non-phone attend mode, for the phone user's own award, and, on demoted
 * devices, for other students' awards unless isSuperLottieDown is set. It then stores the type and
 * count and calls showLottieTask. That method resets any running overlay, derives isRingDown (the
 * user's own award) from the type, and calls showOnlyPointAnimation, which chooses the assets and
 * attaches a start/end listener. The start callback fades in the background and posts
 * pointNumRunnable; the end callback hides everything again, and detaching from the window cancels
 * the run and stops audio.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.seat.model.CommonSeatPointAnimationType;
import com.garrora.xol.newclass.online.R;

/**
 * @description: 座位头像上加分动画控件
 */
public class CommonSeatPointAnimation extends ConstraintLayout {
    private static final String TAG = "CommonSeatPointAnimation";
    /**
     * Image alpha is set to 0 in initView and again at each animation end, so the view shows
     * nothing between runs.
     */
    private TALLottieAnimationView lottieAnimationViewOne;
    /**
     * myPointType and myPointNum hold the latest accepted request; showLottieTask reads them right
     * after showAnimation sets them.
     */
    private CommonSeatPointAnimationType myPointType;
    private TextView tvPointNum, tvPointNumOther, tvPointTips;
    private int myPointNum;
    private ConstraintLayout animationRoot;
    private ObjectAnimator backgroundAnimator;
    private View viewBackground;
    /**
     * Chooses the asset set in showOnlyPointAnimation; the three-argument showAnimation always
     * sets it to false.
     */
    private boolean isUpStage;
    /**
     * Kept in a field so resetAnimation and the next animation start can remove a pending post
     * before it fires.
     */
    private Runnable pointNumRunnable;

    public CommonSeatPointAnimation(Context context) {
        super(context);
        initView();
    }

    public CommonSeatPointAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonSeatPointAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Initialize
     */
    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so every lookup below searches
        // this layout's own children.
        View mRootView =
            LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_seat_item_point_anim, this, true);
        lottieAnimationViewOne = mRootView.findViewById(R.id.lottie_animation_one);
        lottieAnimationViewOne.setImageAlpha(0);
        tvPointNum = mRootView.findViewById(R.id.tv_point_num);
        tvPointNumOther = mRootView.findViewById(R.id.tv_point_num_other);
        animationRoot = mRootView.findViewById(R.id.animation_root);
        tvPointTips = mRootView.findViewById(R.id.tv_point_tips);
        viewBackground = mRootView.findViewById(R.id.view_background);
        // Phones get a fixed 10sp tip label; other devices auto-size it between 10 and 14sp.
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            tvPointTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            setAutoSize(tvPointTips, 10, 14);
        }
    }

    public void showAnimation(CommonSeatPointAnimationType point, int pointNum, boolean isMe) {
        // Passes isUpStage false, so split-screen assets are used unless the live type is group
        // class.
        showAnimation(point, pointNum, false, isMe);
    }

    public void showAnimation(CommonSeatPointAnimationType point, int pointNum, boolean isUpStage, boolean isMe) {
        // The filters below return before any field is touched, so a dropped request leaves a
        // running overlay untouched.
        if (AppGlobal.getInstance().isPlayBack()) {
            return;
        }
        if (!AppGlobal.getInstance().isPhoneDevice() && AppGlobal.getInstance().isAttendMode()) {
            return;
        }
        if (AppGlobal.getInstance().isPhoneDevice() && isMe) {
            return;
        }
        //降级，他人的不添加。
        if (AppGlobal.getInstance().isDemotionDevice() && !isMe && !AppGlobal.getInstance().isSuperLottieDown()) {
            return;
        }

        // These fields must be set before showLottieTask, which reads them instead of taking
        // parameters.
        this.isUpStage = isUpStage;
        LogUtil.e(TAG, () -> "showAnimation isUpStage===" + isUpStage);
        myPointType = point;
        myPointNum = pointNum;
        showLottieTask();
    }

    private void showOnlyPointAnimation(int point, final CommonSeatPointAnimationType commonSeatPointAnimationType,
        final boolean isRingDown) {
        // Only the user's own awards are sent to the remote log.
        if (isRingDown) {
            aliyunLog(TAG, "commonSeatPointAnimationType=" + commonSeatPointAnimationType + "pointNum" + point);
        }

        if (lottieAnimationViewOne != null) {
            animationRoot.setVisibility(View.VISIBLE);
            // Cancelling and dropping the old listeners keeps an earlier listener from hiding the
            // new run and stops listeners piling up over repeated calls.
            lottieAnimationViewOne.cancelAnimation();
            lottieAnimationViewOne.removeAllAnimatorListeners();
            lottieAnimationViewOne.setImageAlpha(255);
            // Up-stage or group-class rooms use the seat asset folder; other rooms use the
            // split-screen folder. Within each folder, isRingDown picks the own-award file or the
            // classmate file.
            if (isUpStage || AppGlobal.getInstance().getmLiveInfo().getLiveType().equals(LiveInfo.LiveType.GROUP_CLASS)) {
                lottieAnimationViewOne.setImageAssetsFolder("lottie_people_seat_point/images");
                if (isRingDown) {
                    lottieAnimationViewOne.setAnimation("lottie_people_seat_point/wo.json");
                } else {
                    lottieAnimationViewOne.setAnimation("lottie_people_seat_point/tongxue.json");
                }
            } else {
                lottieAnimationViewOne.setImageAssetsFolder("lottie_people_seat_point_split_screen/images");
                if (isRingDown) {
                    //分屏下的动画
                    lottieAnimationViewOne.setAnimation("lottie_people_seat_point_split_screen/wode.json");
                } else {
                    lottieAnimationViewOne.setAnimation("lottie_people_seat_point_split_screen/tongxue.json");
                }
            }

            lottieAnimationViewOne.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The award sound plays only for the user's own award.
                    if (isRingDown) {
                        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.point);
                    }
                    animationRoot.setVisibility(View.VISIBLE);
                    viewBackground.setVisibility(View.VISIBLE);
                    lottieAnimationViewOne.setImageAlpha(255);
                    showBackgroundAnimation();

                    // Removing the previous post leaves at most one pending number/label update.
                    lottieAnimationViewOne.removeCallbacks(pointNumRunnable);
                    pointNumRunnable = new Runnable() {
                        @Override
                        public void run() {
                            showPointNum(point, commonSeatPointAnimationType, isRingDown);
                            showPointTips(commonSeatPointAnimationType);
                        }
                    };
                    // The count and label appear 400 ms after the animation starts, not together
                    // with it.
                    lottieAnimationViewOne.postDelayed(pointNumRunnable, 400);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Stop audio
                    MediaPlayUtil.getInstance().stopMediaPlayer();
                    // Hides every overlay part and zeroes the alpha, so the next call starts from
                    // a hidden state. clearLottieBitmap then drops the image.
                    tvPointNum.setVisibility(View.INVISIBLE);
                    tvPointNumOther.setVisibility(View.INVISIBLE);
                    tvPointTips.setVisibility(View.INVISIBLE);
                    animationRoot.setVisibility(View.INVISIBLE);
                    viewBackground.setVisibility(View.INVISIBLE);
                    lottieAnimationViewOne.setImageAlpha(0);
                    clearLottieBitmap(lottieAnimationViewOne);
                }
            });
            lottieAnimationViewOne.playAnimation();
        }
    }

    private void showPointNum(int point, CommonSeatPointAnimationType commonSeatPointAnimationType,
        boolean isRingDown) {
        // Guard so the post cannot fail on text views that were not found.
        if (tvPointNum == null || tvPointNumOther == null) {
            return;
        }
        //自己 中间的数字
        if (isRingDown) {
            // On phones the size steps down for three-digit counts: 150 gets 10sp and 99 gets
            // 12sp. Tablets auto-size between 12 and 26sp.
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
                if (point > 99) {
                    tvPointNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                } else {
                    tvPointNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            } else {
                setAutoSize(tvPointNum, 12, 26);
            }
            // Concatenating with an empty string turns the int into its decimal text.
            tvPointNum.setText(point + "");
            tvPointNum.setVisibility(VISIBLE);
        } else {
            //其他人的 右上角加分数字
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
                // Same size rule as the own-award number, except that non-phones auto-size up to
                // 24sp.
                if (point > 99) {
                    tvPointNumOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                } else {
                    tvPointNumOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            } else {
                setAutoSize(tvPointNumOther, 12, 24);
            }
            tvPointNumOther.setText(point + "");
            tvPointNumOther.setVisibility(VISIBLE);
        }
    }

    private void showPointTips(CommonSeatPointAnimationType commonSeatPointAnimationType) {
        if (tvPointTips == null) {
            return;
        }
        // Other students' awards never get a label, only the corner number.
        if (commonSeatPointAnimationType.equals(CommonSeatPointAnimationType.POINT_ANIMATION_ANOTHER_STU)) {
            return;
        }
        // Types without a case below leave showTxt empty, so the label stays hidden, as
        // resetAnimation left it.
        String showTxt = "";
        switch (commonSeatPointAnimationType) {
            case INTERACTION_ERROR:
            case INTERACTION_COMPLETE:
                showTxt = "积极互动";
                break;
            case INTERACTION_CORRECT:
                showTxt = "答对啦";
                break;
            case TEACHER_AWARD:
            case ACCOMPANY_AWARD_POINT_TYPE:
                showTxt = "老师奖励";
                break;
            case ACCOMPANY_POINT_TYPE:
                showTxt = "伴学签到";
                break;
            case ARRIVE_POINT_TYPE:
                showTxt = "早到大礼";
                break;
            case TEACHER_RED_COIN_AWARD:
                showTxt = "手气大礼";
                break;
            case POINT_WATCH_PLAYBACK:
                showTxt = "观看回放";
                break;
            case POINT_CLASS_PHOTO:
                showTxt = "合影奖励";
                break;
            case POINT_ALL_MICROPHONE:
                showTxt = "开口大礼";
                break;
            case POINT_MSG_TYPE_NOTE_SEAL:
                showTxt = "笔记认真";
                break;
        }
        if (!TextUtils.isEmpty(showTxt)) {
            tvPointTips.setText(showTxt);
            tvPointTips.setVisibility(VISIBLE);
        }
    }

    /**
     * Undoes any run in progress: cancels the Lottie only if it is animating, removes the pending
     * number post, cancels the background fade, and hides the overlay views.
     */
    private void resetAnimation() {
        if (lottieAnimationViewOne != null && lottieAnimationViewOne.isAnimating()) {
            lottieAnimationViewOne.cancelAnimation();
            lottieAnimationViewOne.setImageAlpha(0);
        }
        if (lottieAnimationViewOne != null) {
            lottieAnimationViewOne.removeCallbacks(pointNumRunnable);
        }
        if (backgroundAnimator != null && backgroundAnimator.isStarted()) {
            backgroundAnimator.cancel();
        }
        if (animationRoot != null) {
            animationRoot.setVisibility(INVISIBLE);
        }
        if (tvPointNum != null) {
            tvPointNum.setVisibility(INVISIBLE);
        }
        if (tvPointNumOther != null) {
            tvPointNumOther.setVisibility(INVISIBLE);
        }
        if (tvPointTips != null) {
            tvPointTips.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the run and pending post, then stops any award sound still playing.
        resetAnimation();
        // Stop audio
        MediaPlayUtil.getInstance().stopMediaPlayer();
    }

    private void showBackgroundAnimation() {
        // Cancels the previous fade so two animators never drive the background alpha at once.
        if (backgroundAnimator != null && backgroundAnimator.isStarted()) {
            backgroundAnimator.cancel();
        }
        // Fades the background from transparent to opaque over 300 ms.
        backgroundAnimator = ObjectAnimator.ofFloat(viewBackground, "alpha", 0f, 1f);
        backgroundAnimator.setDuration(300);
        backgroundAnimator.start();
    }

    /**
     * 显示本人本或者他人的加分动画
     */
    private void showLottieTask() {
        resetAnimation();
        // Copied into locals so the listener and the runnable keep this request's values even if
        // the fields change later.
        final int point = myPointNum;
        final CommonSeatPointAnimationType commonSeatPointAnimationType = myPointType;
        // Every type except POINT_ANIMATION_ANOTHER_STU counts as the user's own award.
        final boolean isRingDown = !myPointType.equals(CommonSeatPointAnimationType.POINT_ANIMATION_ANOTHER_STU);
        showOnlyPointAnimation(point, commonSeatPointAnimationType, isRingDown);
    }

    private void aliyunLog(String subModule, String content) {
        // The main module is always TAG; the only caller also passes TAG as the sub-module.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

    private void clearLottieBitmap(TALLottieAnimationView lottieAnimationViewOne) {
        // Exceptions are ignored here, so an image-release failure never reaches the animation end
        // callback.
        try {
            lottieAnimationViewOne.cancelAnimation();
            lottieAnimationViewOne.clearAnimation();
            lottieAnimationViewOne.setImageDrawable(null);
            lottieAnimationViewOne.setImageBitmap(null);
        } catch (Exception e) {
        }
    }

    private void setAutoSize(TextView numText, int autoSizeMinTextSize, int autoSizeMaxTextSize) {
        try {
            // Uniform auto-size in 2sp steps: a range of 12 to 26 allows 12, 14, … 26. If this
            // throws, the text keeps its current size.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(numText, autoSizeMinTextSize, autoSizeMaxTextSize,
                2, TypedValue.COMPLEX_UNIT_SP);
        } catch (Exception e) {
        }
    }
}
