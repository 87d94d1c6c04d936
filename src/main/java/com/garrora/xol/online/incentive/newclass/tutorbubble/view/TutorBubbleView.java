/*
 * Shows a tutor bubble made of a Lottie character animation and one of five text layouts, chosen
 * from the flags of a TutorBubbleShowBean, and closes it by button, by countdown or on detachment.
 * show picks the style and fills the matching container. It then starts the gender-specific
 * animation, whose start reveals the text, and either wires buttons or starts a countdown that
 * slides the views out near its end and then calls hide. hide reports a reason to the
 * OnCloseListener, resets every container and removes the animation. hadFinished and
 * mCountDownTimer are shared by show, hide and stopCountDown, so a countdown stopped early still
 * closes the bubble through onFinish.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.newclass.online.ui.rclayout.CornerUtil;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.WordColor;
import com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel.TutorBubbleManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class TutorBubbleView extends FrameLayout {

    /**
     * Receives the close reason: a button's label, or "AUTO" from the countdown.
     */
    private OnCloseListener mListener;

    /**
     * Inflated bubble layout added by the constructor; hide and show toggle its visibility and
     * getRootView returns it.
     */
    private View mRootView;
    /**
     * Parent of the style containers; show keeps it GONE until the Lottie animation starts, and
     * the animator listener then makes it visible.
     */
    private RelativeLayout mContentParent;

    /**
     * Each BubbleStyle has its own container; dealContent makes one visible and resetStatus sets
     * all of them GONE.
     */
    private RelativeLayout mRlStyle1;
    private TextView mTvStyle1Title;
    private TextView mTvStyle1Content;
    private Button mBtnStyle1Ok;
    private Button mBtnStyle1Cancel;
    private RelativeLayout mRlStyle3;
    private TextView mTvStyle3Title;
    private TextView mTvStyle3Content;

    private RelativeLayout mRlStyle2;
    private TextView mTvStyle2Content;
    private Button mBtnStyle2Ok;
    private Button mBtnStyle2Cancel;
    private RelativeLayout mRlStyle4;
    private TextView mTvStyle4Title;
    private RelativeLayout mRlStyle5;
    private TextView mTvStyle5Content;

    /**
     * Created only for vanishingStrategy 1; hide cancels it but keeps the reference, while
     * stopCountDown cancels it and sets it to null.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Rebuilt on every show; its width also sets the slide-out distances.
     */
    private TALLottieAnimationView showingAnimationView;
    private LottieParentView mAnimationViewParent;
    //标记控件结束了
    private boolean hadFinished;
    /**
     * Overwritten by every dealAnimation call, so this starting value only matters before the
     * first show.
     */
    private float speed = 2.0f;
    //动画执行状态
    private Animator.AnimatorListener mAnimatorListener;
    private Context mContext;

    /**
     * Set by dealBubbleStyle at the start of show, then read by dealContent, handleContent and the
     * button wiring.
     */
    private BubbleStyle mBubbleStyle;

    public TutorBubbleView(Context context) {
        this(context, null);
    }

    public TutorBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TutorBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflated without a parent and then added, so the bubble layout sits inside this
        // FrameLayout; initView must run afterwards because it looks every view up in mRootView.
        mRootView = View.inflate(context, R.layout.online_xolsc_business_view_tutor_bubble, null);
        addView(mRootView);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        mAnimationViewParent = mRootView.findViewById(R.id.animationview);
        mContentParent = mRootView.findViewById(R.id.contentParent);

        mRlStyle1 = mRootView.findViewById(R.id.rl_style1_title_content_button);
        mTvStyle1Title = mRootView.findViewById(R.id.tv_style1_title);
        mTvStyle1Content = mRootView.findViewById(R.id.tv_style1_content);
        mBtnStyle1Ok = mRootView.findViewById(R.id.btn_style1_ok);
        mBtnStyle1Cancel = mRootView.findViewById(R.id.btn_style1_cancel);
        // Both buttons get corners with a radius of 10 dp, converted to pixels.
        CornerUtil.clipViewCornerByDp(mBtnStyle1Cancel, DensityUtil.dip2px(getContext(), 10f));
        CornerUtil.clipViewCornerByDp(mBtnStyle1Ok, DensityUtil.dip2px(getContext(), 10f));

        mRlStyle2 = mRootView.findViewById(R.id.rl_style2_content_button);
        mTvStyle2Content = mRootView.findViewById(R.id.tv_style2_content);
        mBtnStyle2Ok = mRootView.findViewById(R.id.btn_style2_ok);
        mBtnStyle2Cancel = mRootView.findViewById(R.id.btn_style2_cancel);
        CornerUtil.clipViewCornerByDp(mBtnStyle2Cancel, DensityUtil.dip2px(getContext(), 10f));
        CornerUtil.clipViewCornerByDp(mBtnStyle2Ok, DensityUtil.dip2px(getContext(), 10f));

        mRlStyle3 = mRootView.findViewById(R.id.rl_style3_title_content);
        mTvStyle3Title = mRootView.findViewById(R.id.tv_style3_title);
        mTvStyle3Content = mRootView.findViewById(R.id.tv_style3_content);

        mRlStyle4 = mRootView.findViewById(R.id.rl_style4_title);
        mTvStyle4Title = mRootView.findViewById(R.id.tv_style4_title);

        mRlStyle5 = mRootView.findViewById(R.id.rl_style5_content);
        mTvStyle5Content = mRootView.findViewById(R.id.tv_style5_content);
    }

    /**
     * A countdown still running when the view detaches is ended through stopCountDown, which runs
     * onFinish, so the listener still receives "AUTO". The Lottie view is then stopped and taken
     * out of its parent.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDown();
        if (showingAnimationView != null) {
            showingAnimationView.cancelAnimation();
        }
        mAnimationViewParent.removeAllSubViews();
    }

    /**
     * Calling onFinish directly runs hide("AUTO") at once. If hide already ran, hadFinished is
     * true and the timer is only cancelled. Setting the field to null makes a second call do
     * nothing.
     */
    private void stopCountDown() {
        if (mCountDownTimer != null) {
            if (!hadFinished) {
                mCountDownTimer.onFinish();
            }
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public void show(TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleManager.Gender gender) {
        AliyunLogManager.logger().addMainModule("EncourageFragment")
                .addSubModule("show")
                .addObjContent(tutorBubbleShowBean).log();
        // The style must be known before the emptiness check, because STYLE4 tests titleCopy while
        // every other style tests content.
        dealBubbleStyle(tutorBubbleShowBean);
        if (mBubbleStyle == BubbleStyle.STYLE4) {
            String content = tutorBubbleShowBean.titleCopy;
            // TextUtils.isEmpty covers both null and "", so empty text returns before any view
            // changes. A bubble with no title and null content falls into the STYLE5 fallback and
            // returns at the second check, so it is never shown.
            if ("".equals(content) || TextUtils.isEmpty(content)) {
                return;
            }
        } else {
            String content = tutorBubbleShowBean.content;
            if ("".equals(content) || TextUtils.isEmpty(content)) {
                return;
            }
        }
        // Ends any countdown left from an earlier show before the views are filled.
        stopCountDown();
        mRootView.setVisibility(View.VISIBLE);
        // The text stays hidden here and appears only when the animator listener sees the
        // animation start.
        mContentParent.setVisibility(View.GONE);
        dealContent(tutorBubbleShowBean);

        // dealAnimation replaces showingAnimationView, so the slide-out and hide always act on
        // this show's character.
        dealAnimation(tutorBubbleShowBean, gender);

        //若有文案且不自动消失->显示对应的按钮
        if (tutorBubbleShowBean.vanishingStrategy == 2 || tutorBubbleShowBean.vanishingStrategy == 0) {
            if (mBubbleStyle == BubbleStyle.STYLE1) {
                // buttonStyle 1 needs a non-empty Button1Text; buttonStyle 2 shows both buttons
                // only when both labels are non-empty. Otherwise the buttons keep the visibility
                // set by handleStyle1. For example, buttonStyle 2 with an empty Button2Text leaves
                // both buttons as they were.
                if (tutorBubbleShowBean.buttonStyle == 1 && !"".equals(tutorBubbleShowBean.Button1Text)) {
                    mBtnStyle1Ok.setVisibility(View.VISIBLE);
                    mBtnStyle1Ok.setText(tutorBubbleShowBean.Button1Text);
                } else if (tutorBubbleShowBean.buttonStyle == 2 && !"".equals(tutorBubbleShowBean.Button1Text)
                        && !"".equals(tutorBubbleShowBean.Button2Text)) {
                    mBtnStyle1Ok.setVisibility(View.VISIBLE);
                    mBtnStyle1Cancel.setVisibility(View.VISIBLE);
                    mBtnStyle1Ok.setText(tutorBubbleShowBean.Button1Text);
                    mBtnStyle1Cancel.setText(tutorBubbleShowBean.Button2Text);
                }
                // Each listener closes with the button's current label as the reason, so a button
                // labelled "OK" reports "OK". Styles other than 1 and 2 get no buttons here and
                // stay until other code calls hide or the view is detached.
                mBtnStyle1Ok.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    hide((String) mBtnStyle1Ok.getText());
                });
                mBtnStyle1Cancel.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    hide((String) mBtnStyle1Cancel.getText());
                });
            } else if (mBubbleStyle == BubbleStyle.STYLE2) {
                if (tutorBubbleShowBean.buttonStyle == 1 && !"".equals(tutorBubbleShowBean.Button1Text)) {
                    mBtnStyle2Ok.setVisibility(View.VISIBLE);
                    mBtnStyle2Ok.setText(tutorBubbleShowBean.Button1Text);
                } else if (tutorBubbleShowBean.buttonStyle == 2 && !"".equals(tutorBubbleShowBean.Button1Text)
                        && !"".equals(tutorBubbleShowBean.Button2Text)) {
                    mBtnStyle2Ok.setVisibility(View.VISIBLE);
                    mBtnStyle2Cancel.setVisibility(View.VISIBLE);
                    mBtnStyle2Ok.setText(tutorBubbleShowBean.Button1Text);
                    mBtnStyle2Cancel.setText(tutorBubbleShowBean.Button2Text);
                }
                mBtnStyle2Ok.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    hide((String) mBtnStyle2Ok.getText());
                });
                mBtnStyle2Cancel.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    hide((String) mBtnStyle2Cancel.getText());
                });
            }

        }

        //自动消失：倒计时结束后隐藏气泡
        if (tutorBubbleShowBean.vanishingStrategy == 1 && tutorBubbleShowBean.bubbleShowTime > 0) {
            stopCountDown();
            // A one-element array, so the anonymous timer and the animation listener can both
            // change the flag, which a local boolean would not allow.
            final boolean[] translationStarted = {false};
            final long translateTime = (long) (450.0 / tutorBubbleShowBean.bubbleShowTime);
            mCountDownTimer = new CountDownTimer((long) (tutorBubbleShowBean.bubbleShowTime * 1000), 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Clearing the flag on each tick means a stopCountDown during the countdown
                    // still runs onFinish; hide sets it back to true.
                    hadFinished = false;
                    dealDismissTranslationAnimation(millisUntilFinished, translateTime, translationStarted);
                }

                @Override
                public void onFinish() {
                    // Reaches hide on natural expiry or through stopCountDown; hide cancels this
                    // timer and reports "AUTO".
                    hide("AUTO");
                    LogUtil.d(() -> "气泡定时器End");
                }
            };
            mCountDownTimer.start();
        }
    }

    /**
     * Runs on every tick but starts the slide only once the remaining time is within
     * translateTime, and the flag stops each later 10 ms tick from restarting it.
     */
    private void dealDismissTranslationAnimation(long millisUntilFinished, long translateTime, boolean[] translationStarted) {
        if (millisUntilFinished <= translateTime) {
            if (!translationStarted[0]) {
                translationStarted[0] = true;
                TranslateAnimation ta1 = new TranslateAnimation(0, showingAnimationView.getWidth(), 0, 0);
                ta1.setDuration(translateTime);
                // The character moves right by its own width, while the text moves by its own
                // width plus the character's width plus 100 px, so it passes the character. For
                // example, text 400 px and character 200 px: text slides 700 px and character 200
                // px, both over translateTime ms.
                TranslateAnimation ta2 = new TranslateAnimation(0, mContentParent.getWidth()+showingAnimationView.getWidth()+100, 0, 0);
                ta2.setDuration(translateTime);
                showingAnimationView.startAnimation(ta1);
                mContentParent.startAnimation(ta2);
                ta1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Only the character's animation clears the flag, which lets a later tick
                        // inside the window start the slide again.
                        translationStarted[0] = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }

    /**
     * Playback speed is 5 divided by the show time: 2.5 gives 2.0, 5 gives 1.0 and 10 gives 0.5. A
     * show time of 0 uses 2.0 and avoids dividing by zero.
     */
    private void dealAnimation(TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleManager.Gender gender) {


        if (tutorBubbleShowBean.bubbleShowTime != 0) {
            speed = 5.0f / tutorBubbleShowBean.bubbleShowTime;
        } else {
            speed = 2.0f;
        }

        // Any gender other than MALE uses the women asset folder and JSON file.
        if (gender == TutorBubbleManager.Gender.MALE) {
            showingAnimationView = LottieParentView.SubViewBuilder.create(mContext)
                    .setLottieImageAssetsFolder("online_lottie_images/tutor_bubble_fragment_man")
                    .setLottieFileName("online_lottie_json/tutor_bubble_fragment_man.json")
                    .build();
        } else {
            showingAnimationView = LottieParentView.SubViewBuilder.create(mContext)
                    .setLottieImageAssetsFolder("online_lottie_images/tutor_bubble_fragment_women")
                    .setLottieFileName("online_lottie_json/tutor_bubble_fragment_women.json")
                    .build();
        }

        showingAnimationView.setSpeed(speed);

        // Only onAnimationStart acts, so the text appears together with the character rather than
        // before it.
        mAnimatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mContentParent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        showingAnimationView.addAnimatorListener(mAnimatorListener);
        // Adds the view to its parent and starts playback; hide and onDetachedFromWindow both
        // remove it with removeAllSubViews.
        mAnimationViewParent.addAndPlay(showingAnimationView);
    }

    /**
     * Only the container for mBubbleStyle is made visible and filled; the others are left as they
     * are, and resetStatus in hide is what sets them GONE.
     */
    private void dealContent(TutorBubbleShowBean tutorBubbleShowBean) {
        switch (mBubbleStyle) {
            case STYLE1:
                handleStyle1(tutorBubbleShowBean);
                break;
            case STYLE2:
                handleStyle2(tutorBubbleShowBean);
                break;
            case STYLE3:
                handleStyle3(tutorBubbleShowBean);
                break;
            case STYLE4:
                handleStyle4(tutorBubbleShowBean);
                break;
            case STYLE5:
                handleStyle5(tutorBubbleShowBean);
                break;
            default:
                break;
        }


    }

    private void handleStyle5(TutorBubbleShowBean tutorBubbleShowBean) {
        mRlStyle5.setVisibility(View.VISIBLE);
        handleContent(tutorBubbleShowBean);
    }

    /**
     * STYLE4 has no content text; show has already checked that titleCopy is not empty.
     */
    private void handleStyle4(TutorBubbleShowBean tutorBubbleShowBean) {
        mRlStyle4.setVisibility(View.VISIBLE);
        // The title colour depends on titleStyle, and the title text is written for every style.
        if (tutorBubbleShowBean.titleStyle == 3) {
            mTvStyle4Title.setTextColor(WordColor.SUCCESS.getColor());
            mTvStyle4Title.setText(tutorBubbleShowBean.titleCopy);
        } else {
            mTvStyle4Title.setTextColor(Color.parseColor("#373D4D"));
            mTvStyle4Title.setText(tutorBubbleShowBean.titleCopy);
        }
    }

    /**
     * With titleStyle 3 the title gets WordColor.SUCCESS and titleCopy. Otherwise only the dark
     * grey colour is set, and the title keeps its current text, which is "" after resetStatus.
     */
    private void handleStyle3(TutorBubbleShowBean tutorBubbleShowBean) {
        mRlStyle3.setVisibility(View.VISIBLE);
        if (tutorBubbleShowBean.titleStyle == 3) {
            mTvStyle3Title.setTextColor(WordColor.SUCCESS.getColor());
            mTvStyle3Title.setText(tutorBubbleShowBean.titleCopy);
        } else {
            mTvStyle3Title.setTextColor(Color.parseColor("#373D4D"));
        }
        handleContent(tutorBubbleShowBean);
    }

    /**
     * For buttonStyle 1 this shows Ok and hides Cancel before show assigns the labels; other
     * values leave both buttons to show's wiring.
     */
    private void handleStyle2(TutorBubbleShowBean tutorBubbleShowBean) {
        mRlStyle2.setVisibility(View.VISIBLE);
        handleContent(tutorBubbleShowBean);
        if (tutorBubbleShowBean.buttonStyle == 1) {
            mBtnStyle2Cancel.setVisibility(View.GONE);
            mBtnStyle2Ok.setVisibility(View.VISIBLE);
        }
    }

    private void handleStyle1(TutorBubbleShowBean tutorBubbleShowBean) {
        mRlStyle1.setVisibility(View.VISIBLE);
        if (tutorBubbleShowBean.titleStyle == 3) {
            mTvStyle1Title.setTextColor(WordColor.SUCCESS.getColor());
            mTvStyle1Title.setText(tutorBubbleShowBean.titleCopy);
        } else {
            mTvStyle1Title.setTextColor(Color.parseColor("#373D4D"));
        }
        handleContent(tutorBubbleShowBean);
        if (tutorBubbleShowBean.buttonStyle == 1) {
            mBtnStyle1Cancel.setVisibility(View.GONE);
            mBtnStyle1Ok.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-null contentSpannableString takes priority over the plain content string. STYLE4 has
     * no content view and falls to default.
     */
    private void handleContent(TutorBubbleShowBean tutorBubbleShowBean) {
        String content = tutorBubbleShowBean.content;
        if (!"".equals(content) && !TextUtils.isEmpty(content)) {
            switch (mBubbleStyle) {
                case STYLE1:
                    if (tutorBubbleShowBean.contentSpannableString != null) {
                        mTvStyle1Content.setText(tutorBubbleShowBean.contentSpannableString);
                    } else {
                        mTvStyle1Content.setText(tutorBubbleShowBean.content);
                    }
                    break;
                case STYLE2:
                    if (tutorBubbleShowBean.contentSpannableString != null) {
                        mTvStyle2Content.setText(tutorBubbleShowBean.contentSpannableString);
                    } else {
                        mTvStyle2Content.setText(tutorBubbleShowBean.content);
                    }
                    break;
                case STYLE3:
                    if (tutorBubbleShowBean.contentSpannableString != null) {
                        mTvStyle3Content.setText(tutorBubbleShowBean.contentSpannableString);
                    } else {
                        mTvStyle3Content.setText(tutorBubbleShowBean.content);
                    }
                    break;
                case STYLE5:
                    if (tutorBubbleShowBean.contentSpannableString != null) {
                        mTvStyle5Content.setText(tutorBubbleShowBean.contentSpannableString);
                    } else {
                        mTvStyle5Content.setText(tutorBubbleShowBean.content);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tests run in order and the first match wins; buttonStyle 0 means no buttons. For example,
     * hasTitle true, content null and buttonStyle 2 give STYLE4, so the buttons are ignored. Only
     * null counts as no content here, so a content of "" can choose STYLE1, 2, 3 or 5, and show
     * then returns at its emptiness check.
     */
    private void dealBubbleStyle(TutorBubbleShowBean tutorBubbleShowBean) {
        if (tutorBubbleShowBean.hasTitle && tutorBubbleShowBean.content != null && tutorBubbleShowBean.buttonStyle != 0) {//有标题 内容 按钮
            mBubbleStyle = BubbleStyle.STYLE1;
        } else if (!tutorBubbleShowBean.hasTitle && tutorBubbleShowBean.content != null && tutorBubbleShowBean.buttonStyle != 0) {//无标题 有内容 有按钮
            mBubbleStyle = BubbleStyle.STYLE2;
        } else if (tutorBubbleShowBean.hasTitle && tutorBubbleShowBean.content != null) {//有标题 有内容 无按钮
            mBubbleStyle = BubbleStyle.STYLE3;
        } else if (tutorBubbleShowBean.hasTitle) {//有标题 无内容
            mBubbleStyle = BubbleStyle.STYLE4;
        } else if (tutorBubbleShowBean.content != null) {//无标题 有内容 无按钮
            mBubbleStyle = BubbleStyle.STYLE5;
        } else {//无标题 无内容 兜底
            mBubbleStyle = BubbleStyle.STYLE5;
        }
    }

    /**
     * Setting hadFinished first stops a later stopCountDown from running onFinish a second time.
     * The timer is cancelled but kept, and stopCountDown clears it later. The listener is told
     * before the views are cleared. Reached from the buttons, from onFinish and from any outside
     * caller.
     */
    public void hide(String reason) {
        hadFinished = true;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mListener != null) {
            LogUtil.d(() -> "气泡关闭");
            mListener.close(reason);
        }
        resetStatus();
        if (showingAnimationView != null) {
            showingAnimationView.cancelAnimation();
            showingAnimationView.removeAnimatorListener(mAnimatorListener);
        }
        mAnimationViewParent.removeAllSubViews();
        mRootView.setVisibility(View.GONE);
    }

    /**
     * Returns all five containers and the four buttons to GONE and clears every text, so the next
     * show fills a blank layout. Title colours are not reset here; handleStyle1, 3 and 4 set them
     * again on each show.
     */
    private void resetStatus() {
        mRlStyle1.setVisibility(View.GONE);
        mTvStyle1Title.setText("");
        mTvStyle1Content.setText("");
        mBtnStyle1Cancel.setVisibility(View.GONE);
        mBtnStyle1Ok.setVisibility(View.GONE);
        mRlStyle3.setVisibility(View.GONE);
        mTvStyle3Title.setText("");
        mTvStyle3Content.setText("");

        mRlStyle2.setVisibility(View.GONE);
        mTvStyle2Content.setText("");
        mBtnStyle2Cancel.setVisibility(View.GONE);
        mBtnStyle2Ok.setVisibility(View.GONE);
        mRlStyle4.setVisibility(View.GONE);
        mTvStyle4Title.setText("");
        mRlStyle5.setVisibility(View.GONE);
        mTvStyle5Content.setText("");
    }

    /**
     * Returns the inflated bubble layout instead of the top of the view hierarchy that
     * View.getRootView normally returns.
     */
    @Override
    public View getRootView() {
        return mRootView;
    }

    /**
     * Keeps a single listener and replaces any earlier one; with null, hide still runs but no
     * reason is reported.
     */
    public void setOnDissmissListener(OnCloseListener listener) {
        mListener = listener;
    }

    public interface OnCloseListener {
        void close(String reason);
    }

    /**
     * Each value matches one container: title, content and buttons; content and buttons; title and
     * content; title only; content only.
     */
    private enum BubbleStyle {
        STYLE1, STYLE2, STYLE3, STYLE4, STYLE5
    }
}
