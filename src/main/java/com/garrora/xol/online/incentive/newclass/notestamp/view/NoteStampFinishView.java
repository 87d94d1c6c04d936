/*
 * Full-screen result for a finished note stamp round. loadData fills the title, counts and stamp
 * images from the level. run, as a Task, plays the level's animation and sound, then a
 * three-second timer closes the view. Level 3 hides the content panes and uses the not-acquired
 * animation, while other levels show the stamps and the acquired animation. When AppGlobal reports
 * isDemotionDevice or isSuperLottieDown, a static image replaces the animation and the timer
 * starts 500 ms later. When the timer ends the view clears its children, hides, notifies the
 * optional close listener and invokes the Task callback; detaching cancels the animation, the
 * timer and media.
 */
package com.garrora.xol.online.incentive.newclass.notestamp.view;

import android.animation.Animator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.notice.task.Task;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.notestamp.bean.NoteStampFinishViewData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NoteStampFinishView extends ConstraintLayout implements Task {
    private ImageView imgContentBg;
    private TextView tvStampNum;
    private TextView tvPointNum;
    private ImageView imgPoint;
    private RelativeLayout frameLayoutStampRoot;
    private ImageView imgTitle;
    private TALLottieAnimationView talLottieAnimationView;
    /**
     * Set by loadData: 1 and 2 pick the high and middle titles, 3 the reduced layout and
     * not-acquired animation, and any other value the low title with the acquired animation.
     */
    private int stampLevel;
    private ConstraintLayout leftConstrainLayout;
    private ConstraintLayout rightConstrainLayout;
    private NoteStampFinishListener noteStampFinishListener;

    /**
     * Single countdown shared by both playback paths; created once in startTimer and cleared in
     * releaseView.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Milliseconds the result stays up after playback (3000); ticks do nothing.
     */
    private long timeLong = 3 * 1000;

    private long timeInterval = 1 * 1000;

    @Override
    public void run(Function0<Unit> completed) {
        // After a detach the animation view is null and run does nothing; loadData should come
        // first so stampLevel is set.
        if (talLottieAnimationView != null) {
            setVisibility(View.VISIBLE);
            startStampAnimation(completed);
        }
    }

    public NoteStampFinishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public NoteStampFinishView(Context context) {
        this(context, null);
    }

    public NoteStampFinishView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // Phone and pad layouts are inflated into this view, so both must contain every id looked
        // up below.
        View root = LayoutInflater.from(getContext()).inflate(AppGlobal.getInstance().isPhoneDevice()
                ? R.layout.online_xolsc_phone_view_note_stamp_finish : R.layout.online_xolsc_pad_view_note_stamp_finish, this, true);
        talLottieAnimationView = root.findViewById(R.id.tal_animattion_view);
        imgTitle = root.findViewById(R.id.img_title);
        imgContentBg = root.findViewById(R.id.img_content_bg);
        frameLayoutStampRoot = root.findViewById(R.id.fl_note_stamp);
        tvStampNum = root.findViewById(R.id.tv_note_stamp_num);
        imgPoint = root.findViewById(R.id.img_point);
        tvPointNum = root.findViewById(R.id.tv_point_num);
        leftConstrainLayout = root.findViewById(R.id.cons_content_left);
        rightConstrainLayout = root.findViewById(R.id.cons_content_right);
        ImageManager.getInstance(getContext()).setCompressBitmap(imgContentBg, R.drawable.online_business_shape_note_stamp_finish_content_bg);
    }

    public void loadData(NoteStampFinishViewData noteStampFinishViewData) {
        stampLevel = noteStampFinishViewData.getLevel();
        // A list size is never negative, so this is 0 for a null list and the list size otherwise.
        int stampCount = (noteStampFinishViewData.getSealImgs() == null || noteStampFinishViewData.getSealImgs().size() < 0) ? 0 : noteStampFinishViewData.getSealImgs().size();
        // Negative points are shown as 0.
        int pointNum = noteStampFinishViewData.getPoint() > 0 ? noteStampFinishViewData.getPoint() : 0;
        switch (stampLevel) {
            case 1:
                imgTitle.setImageResource(R.drawable.online_business_shape_note_stamp_finish_stamp_high);
                break;
            case 2:
                imgTitle.setImageResource(R.drawable.online_business_shape_note_stamp_finish_stamp_middle);
                break;
            default:
                imgTitle.setImageResource(R.drawable.online_business_shape_note_stamp_finish_stamp_low);
                break;
        }
        // Level 3 hides the background and both panes, then re-anchors the title: centred
        // vertically, ending at the parent's end and starting after the animation view.
        if (stampLevel == 3) {
            imgContentBg.setVisibility(View.INVISIBLE);
            leftConstrainLayout.setVisibility(View.INVISIBLE);
            rightConstrainLayout.setVisibility(View.INVISIBLE);
            LayoutParams imgParentSt = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imgParentSt.topToTop = LayoutParams.PARENT_ID;
            imgParentSt.bottomToBottom = LayoutParams.PARENT_ID;
            imgParentSt.endToEnd = LayoutParams.PARENT_ID;
            imgParentSt.startToEnd = R.id.tal_animattion_view;
            imgTitle.setLayoutParams(imgParentSt);
        } else {
            // Example: two seal images and 10 points give 获得2枚印章 and 获得10金币.
            tvStampNum.setText("获得" + stampCount + "枚印章");
            tvPointNum.setText("获得" + pointNum + "金币");
            if (noteStampFinishViewData.getSealImgs() != null) {
                createStamp(noteStampFinishViewData.getSealImgs());
            }

            LogUtil.e("interactionSummary", () -> {
                return "NoteStampFinishView===" + noteStampFinishViewData.toString();
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    private void startStampAnimation(Function0<Unit> completed) {
        if (talLottieAnimationView != null) {
            // The level three sound is the default, so any level other than 1 or 2 plays it.
            int videoId = R.raw.note_stamp_finish_level_three;
            // Earlier playback and listeners are cleared first so a repeated run does not stack
            // end listeners.
            talLottieAnimationView.cancelAnimation();
            talLottieAnimationView.removeAllAnimatorListeners();
            // Fallback path: a static image and the sound, with the timer started 500 ms later on
            // the main thread instead of at animation end.
            if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {
                if (stampLevel == 3) {
                    videoId = R.raw.note_stamp_finish_level_three;
                    talLottieAnimationView.setImageResource(R.drawable.online_xolsc_stamp_dakuan_zuobiji);
                } else {
                    if (stampLevel == 1) {
                        videoId = R.raw.note_stamp_finish_level_one;
                    }
                    if (stampLevel == 2) {
                        videoId = R.raw.note_stamp_finish_level_two;
                    }
                    talLottieAnimationView.setImageResource(R.drawable.online_xolsc_stamp_dakuan_tuomao);
                }
                MediaPlayUtil.getInstance().playMedia(getContext(), videoId);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A detach during the delay nulls the animation view, and then the timer
                        // is not started.
                        if (talLottieAnimationView != null) {
                            startTimer(completed);
                        }
                    }
                }, 500);
                return;
            }
            if (stampLevel == 3) {
                videoId = R.raw.note_stamp_finish_level_three;
                talLottieAnimationView.setImageAssetsFolder("stampfinish/notacquire/images");
                talLottieAnimationView.setAnimation("stampfinish/notacquire/data.json");
            } else {
                if (stampLevel == 1) {
                    videoId = R.raw.note_stamp_finish_level_one;
                }
                if (stampLevel == 2) {
                    videoId = R.raw.note_stamp_finish_level_two;
                }
                talLottieAnimationView.setImageAssetsFolder("stampfinish/acquire/images");
                talLottieAnimationView.setAnimation("stampfinish/acquire/data.json");
            }
            // Copied into an effectively final local so the anonymous listener can capture it.
            int finalVideoId = videoId;
            talLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    MediaPlayUtil.getInstance().playMedia(getContext(), finalVideoId);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The timer starts only when the animation ends, so the view stays up for the
                    // animation length plus three seconds.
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

    public void startTimer(Function0<Unit> completed) {
        // Only the first call creates a timer; since onFinish does not reset the field, later
        // calls do nothing until releaseView.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // Children are removed before hiding, and the close listener is notified
                    // before the Task callback.
                    removeAllViews();
                    setVisibility(GONE);
                    if (noteStampFinishListener != null) {
                        noteStampFinishListener.onNoteStampFinishClose();
                    }
                    completed.invoke();
                }
            }.start();
        }
    }

    private void releaseView() {
        // Nulling the animation view makes run, startStampAnimation and the delayed post skip
        // their work afterwards.
        if (talLottieAnimationView != null) {
            talLottieAnimationView.cancelAnimation();
            talLottieAnimationView.clearAnimation();
            talLottieAnimationView = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Shared media playback is stopped even when no timer or animation was active.
        MediaPlayUtil.getInstance().stopMediaPlayer();
    }

    private void createStamp(List<String> list) {
        // Stamp size shrinks with the count: 80 dp for one, 74 for two and 68 for any other count,
        // each scaled by 0.75 on phones.
        int dp2px = 0;
        float scale = AppGlobal.getInstance().isPhoneDevice() ? 0.75f : 1f;
        if (list.size() == 1) {
            dp2px = (int) (ScreenUtils.INSTANCE.dp2px(80) * scale);
        } else if (list.size() == 2) {
            dp2px = (int) (ScreenUtils.INSTANCE.dp2px(74) * scale);
        } else {
            dp2px = (int) (ScreenUtils.INSTANCE.dp2px(68) * scale);
        }
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setBackground(getContext().getDrawable(R.drawable.online_business_shape_note_stamp_finish_stamp_bg));
            ImageManager.getInstance(getContext()).showImage(imageView, list.get(i));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dp2px, dp2px);
            // Each stamp after the first is shifted right by i times 80% of its size, so the
            // stamps overlap. If the size is 136 px, the step is (int) 108.8 = 108, which places
            // three stamps at 0, 108 and 216 px.
            if (i > 0) {
                //间隔
                layoutParams.leftMargin = (i * (int) (dp2px * 0.8));
            }
            // Every stamp is tilted 15 degrees counter-clockwise and aligned to the parent's left
            // edge, so the margin alone sets its position.
            imageView.setRotation(-15);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            imageView.setLayoutParams(layoutParams);
            frameLayoutStampRoot.addView(imageView);
        }
    }

    /**
     * Optional listener told when the timer closes the view; it is called before the Task
     * callback.
     */
    public void setOnNoteStampFinishClose(NoteStampFinishListener listener) {
        this.noteStampFinishListener = listener;
    }

    public interface NoteStampFinishListener {
        void onNoteStampFinishClose();
    }
}
