/*
 * Shows a finish panel for a note-stamp round and runs as a Task. loadData fills the title, stamp
 * and point views from one data object, then run plays a Lottie animation and ends through the
 * completion callback. The animation's start plays a sound chosen by stamp level, and its end
 * starts a three-second countdown. Either the countdown finishing or a tap on the close button
 * clears the children, hides the view, tells the listener and invokes the callback. loadData must
 * come before run, because the animation and sound are picked from the stampLevel it stores.
 */
package com.tormetra.lele.incentive.notestamp.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.airbnb.lottie.LottieCompositionFactory;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.notice.task.Task;
import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.notestamp.bean.NoteStampFinishViewData;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NoteStampFinishView extends ConstraintLayout implements Task {
    /**
     * Set to null by releaseView, after which run does nothing.
     */
    private TALLottieAnimationView talLottieAnimationView;
    private ImageView imgTitle;
    private ImageView imgContentBg;
    private RelativeLayout frameLayoutStampRoot;
    private TextView tvStampNum;
    private ImageView imgPoint;
    private TextView tvPointNum;
    private ConstraintLayout leftConstrainLayout;
    private ConstraintLayout rightConstrainLayout;
    private CommonGradientTextView mTvClose;
    /**
     * Level 3 is the not-acquired case, with no content panes, no close button and a separate
     * animation; levels 1 and 2 pick the high and middle title images and sounds.
     */
    private int stampLevel;
    /**
     * Countdown length in ms after the animation ends; timeInterval only paces onTick, which does
     * nothing.
     */
    private long timeLong = 3000;
    private long timeInterval = 1000;
    private CountDownTimer mCountDownTimer;
    /**
     * Stays -1 until an animation has been started; releaseView passes whatever value it holds to
     * the player release.
     */
    private int finalVideoId = -1;
    /**
     * Kept so the close button, wired up in the constructor, can invoke the callback that run
     * receives later.
     */
    private Function0<Unit> completed;
    private NoteStampFinishListener noteStampFinishListener;

    public NoteStampFinishView(Context context) {
        this(context, null);
    }

    public NoteStampFinishView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so each instance inflates its layout and wires the close
     * button once.
     */
    public NoteStampFinishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }


    private void initView() {
        // The phone or pad layout is chosen at inflation, and both must contain every id looked up
        // below.
        LayoutInflater.from(getContext()).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_note_phone_view_note_stamp_finish : R.layout.lele_note_pad_view_note_stamp_finish, this, true);
        talLottieAnimationView = findViewById(R.id.tal_animattion_view);
        imgTitle = findViewById(R.id.img_title);
        imgContentBg = findViewById(R.id.img_content_bg);
        frameLayoutStampRoot = findViewById(R.id.fl_note_stamp);
        tvStampNum = findViewById(R.id.tv_note_stamp_num);
        imgPoint = findViewById(R.id.img_point);
        tvPointNum = findViewById(R.id.tv_point_num);
        leftConstrainLayout = findViewById(R.id.cons_content_left);
        rightConstrainLayout = findViewById(R.id.cons_content_right);
        mTvClose = findViewById(R.id.tv_success_close);
    }


    public void loadData(NoteStampFinishViewData noteStampFinishViewData) {
        stampLevel = noteStampFinishViewData.getLevel();
        // The stamp count is the number of seal image URLs, or 0 when the list is null.
        int stampNum = noteStampFinishViewData.getSealImgs() == null || noteStampFinishViewData.getSealImgs().size() < 0 ? 0 : noteStampFinishViewData.getSealImgs().size();
        // Point values of zero or below show as 0.
        int pointNum = noteStampFinishViewData.getPoint() > 0 ? noteStampFinishViewData.getPoint() : 0;
        switch (stampLevel) {
            case 1:
                imgTitle.setImageResource(R.drawable.lele_note_shape_note_stamp_finish_stamp_high);
                break;
            case 2:
                imgTitle.setImageResource(R.drawable.lele_note_shape_note_stamp_finish_stamp_middle);
                break;
            default:
                imgTitle.setImageResource(R.drawable.lele_note_shape_note_stamp_finish_stamp_low);
                break;
        }
        // Level 3 hides everything but the title and animation, so the close button cannot be
        // tapped and only the countdown ends the panel.
        if (stampLevel == 3) {
            imgContentBg.setVisibility(View.INVISIBLE);
            leftConstrainLayout.setVisibility(View.INVISIBLE);
            rightConstrainLayout.setVisibility(View.INVISIBLE);
            mTvClose.setVisibility(View.INVISIBLE);
            // Fresh params replace those from the layout: width is 35% of the parent and height
            // 10%. The title sits right of the animation view, pinned to the parent's top, bottom
            // and end.
            ConstraintLayout.LayoutParams params = new Constraints.LayoutParams(0, 0);
            params.width = 0;
            params.height = 0;
            params.dimensionRatio = "H,0.35:1";
            params.matchConstraintPercentHeight = 0.1f;
            params.matchConstraintPercentWidth = 0.35f;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToEnd = R.id.tal_animattion_view;
            imgTitle.setLayoutParams(params);
        } else {
            // Stamp and point totals are only written for levels other than 3.
            tvStampNum.setText("获得" + stampNum + "枚印章");
            tvPointNum.setText("获得" + pointNum + "星豆");
            if (noteStampFinishViewData.getSealImgs() != null) {
                createStamp(noteStampFinishViewData.getSealImgs());
            }
            // The close button gets a two-colour gradient and new text only in this branch.
            mTvClose.setGradientColor(new int[]{Color.parseColor("#FFF266"), Color.parseColor("#7DFAD0")});
            mTvClose.setText("立即收下");
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }


    private void startStampAnimation(Function0<Unit> completed) {
        if (talLottieAnimationView != null) {
            // Levels other than 1, 2 and 3 use the acquire animation and keep this default sound
            // id.
            int videoId = R.raw.lele_note_finish_level_three;
            // Listeners are cleared first so repeated runs do not stack callbacks and play the
            // sound or start the timer twice.
            talLottieAnimationView.cancelAnimation();
            talLottieAnimationView.removeAllAnimatorListeners();
            if (stampLevel == 3) {
                videoId = R.raw.lele_note_finish_level_three;
                talLottieAnimationView.setImageAssetsFolder("lele_stampfinish/notacquire/images");
                talLottieAnimationView.setAnimation("lele_stampfinish/notacquire/data.json");
            } else {
                if (stampLevel == 1) {
                    videoId = R.raw.lele_note_finish_level_one;
                } else if (stampLevel == 2) {
                    videoId = R.raw.lele_note_finish_level_two;
                }
                talLottieAnimationView.setImageAssetsFolder("lele_stampfinish/acquire/images");
                talLottieAnimationView.setAnimation("lele_stampfinish/acquire/data.json");
            }
            // Stored in a field because the listener and releaseView both read it after this
            // method returns.
            finalVideoId = videoId;
            talLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    MediaPlayUtil.getInstance().playMedia(getContext(), finalVideoId);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The callback passed here is the one the countdown will invoke; cancel and
                    // repeat events do nothing.
                    startTimer(completed);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            talLottieAnimationView.playAnimation();
        }
    }

    /**
     * A timer is only created when none exists, so a call while one is pending does nothing.
     * completed must not be null, as onFinish invokes it without a check.
     */
    public void startTimer(Function0<Unit> completed) {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // This is the same teardown as the close button, so both ways out leave the
                    // view empty and GONE before the callback runs.
                    removeAllViews();
                    setVisibility(View.GONE);
                    if (noteStampFinishListener != null) {
                        noteStampFinishListener.onNoteStampFinishClose();
                    }
                    completed.invoke();
                }
            };
            mCountDownTimer.start();
        }
    }

    private void initListener() {
        if (mTvClose != null) {
            mTvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When the tracking switch is on, the tap stops here and the panel stays open.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // Cancelling first keeps the countdown from running the teardown and callback
                    // a second time.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    removeAllViews();
                    setVisibility(View.GONE);
                    if (noteStampFinishListener != null) {
                        noteStampFinishListener.onNoteStampFinishClose();
                    }
                    if (completed != null) {
                        completed.invoke();
                    }
                }
            });
        }
    }

    /**
     * Called on detach. Exceptions from the Lottie release are swallowed, and the field is only
     * nulled if the release succeeded.
     */
    private void releaseView() {
        if (talLottieAnimationView != null) {
            try {
                talLottieAnimationView.releaseLottieBitmap(true);
                // Clears Lottie's whole composition cache, not just this view's animation.
                LottieCompositionFactory.clearCache(getContext());
                talLottieAnimationView = null;
            } catch (Exception e) {

            }
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Nulled so a later startTimer can create a new countdown.
            mCountDownTimer = null;
        }
        MediaPlayUtil.getInstance().releasePlayer(finalVideoId);
    }

    @Override
    public void run(Function0<Unit> completed) {
        // After releaseView the animation view is null, so run returns without storing or invoking
        // completed.
        if (talLottieAnimationView != null) {
            setVisibility(VISIBLE);
            this.completed = completed;
            startStampAnimation(completed);
        }
    }

    /**
     * The listener is told on either way out, before the completion callback.
     */
    public void setOnNoteStampFinishClose(NoteStampFinishListener noteStampFinishClose) {
        this.noteStampFinishListener = noteStampFinishClose;
    }


    public interface NoteStampFinishListener {
        void onNoteStampFinishClose();
    }

    /**
     * Lays out stamp images left to right in the stamp container, each overlapping the previous
     * one.
     */
    private void createStamp(List<String> stampUrlList) {
        // Base size in dp is 80 for one stamp, 74 for two, and 68 for three or more.
        int size = 68;
        float dimensionRatio = AppGlobal.getInstance().isPhoneDevice() ? 0.75f : 1;
        if (stampUrlList.size() == 1) {
            size = 80;
        } else if (stampUrlList.size() == 2) {
            size = 74;
        }
        // For example, on a phone at density 3 with three stamps, 68 dp gives 204 px, and times
        // 0.75 gives 153.
        size = (int) (dp2px((float) size) * dimensionRatio);

        for (int i = 0; i < stampUrlList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setBackground(getContext().getDrawable(R.drawable.lele_note_shape_note_stamp_finish_stamp_bg));
            ImageManager.getInstance(getContext()).showImage(imageView, stampUrlList.get(i));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            if (i > 0) {
                // Each stamp starts 80% of a width after the previous one. For 153 px, (int)122.4
                // = 122, so the margins are 0, 122 and 244.
                lp.leftMargin = (int) (size * 0.8) * i;
            }
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            // Every stamp is tilted 15 degrees anticlockwise.
            imageView.setRotation(-15);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            imageView.setLayoutParams(lp);
            frameLayoutStampRoot.addView(imageView);
        }
    }

    /**
     * Adds 0.5 before truncating, to round to the nearest pixel. For example, 74 dp at density
     * 2.625 is 194.25, then 194.75, giving 194.
     */
    private int dp2px(Float dpValue) {
        Float scale = OnlineApplication.APPLICATION.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
