/*
 * A ConstraintLayout that inflates a phone or pad layout, styles its close button, and then shows
 * one reward result handed to loadData. loadData fills the title image and two highlighted text
 * lines, then setupNormalAnimation plays either a Lottie clip or, on demotion devices, a static
 * image followed by a 1180 ms delay. Both paths end in changeView, which reveals the data
 * container, plays the status audio on an IO task and schedules deleteView 6000 ms later; the
 * close button calls deleteView sooner. mHandler, audio and isDetached are shared with
 * onDetachedFromWindow, which cancels pending callbacks and releases the player and animation.
 */
package com.tormetra.lele.incentive.earlyGold;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Objects;

/**
 * 早到赠金
 *
 */
public class EarlyGlodView extends ConstraintLayout {

    /**
     * Shows the intro animation or image; changeView hides it once the intro is over.
     */
    private InteractLottieAnimationView mLottieParentView;
    /**
     * 延时动画的过程中是否调用了detached
     */
    private boolean isDetached = false;

    /**
     * Raw resource id of the status clip; stays -1 until playAudioRes runs, and
     * onDetachedFromWindow passes whatever value it holds to releasePlayer.
     */
    private int audio = -1;

    /**
     * 是否为降级设备，降级设备不播放lottie动画
     */
    protected boolean isDemotionDevice;
    /**
     * 早到页面背景
     */
    private ImageView earlyBg;

    /**
     * 到达状态title
     */
    private ImageView earlyBgTitle;
    /**
     * 功效背景
     */
    private ImageView earlyBgEfficacy;

    /**
     * 功效背景点数字图
     */
    private ImageView earlyBgEfficacyPoint;

    /**
     * 功效背景点数字文字
     */
    private TextView earlyBgPointText;

    /**
     * 功效背景文字顶部
     */
    private TextView earlyBgTextTop;

    /**
     * 功效背景文字底部
     */
    private TextView earlyBgTextBottom;

    /**
     * 关闭按钮
     */
    private TextView earlyCloseBtn;

    /**
     * 延时任务 handler
     */
    protected Handler mHandler;

    /**
     * Hidden in initView and made visible only by changeView, so the reward details appear after
     * the intro.
     */
    private ConstraintLayout mDateContain;

    public EarlyGlodView(Context context) {
        this(context, null);
    }

    public EarlyGlodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; initView must run before initListener because the listener is
     * attached to earlyCloseBtn, which initView looks up.
     */
    public EarlyGlodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    private void initListener() {
        if (earlyCloseBtn != null) {
            earlyCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // The click goes on to deleteView only when MethodAgent.trackSwitch is false.
                    if (MethodAgent.trackSwitch) return;
                    deleteView();
                }
            });
        }
    }

    private void deleteView() {
        setVisibility(GONE);
        // After detach only the visibility changes; removal from the parent is skipped once
        // onDetachedFromWindow has set isDetached.
        if (getParent() != null && getParent() instanceof ViewGroup && !isDetached) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetached = true;
        if (mHandler != null) {
            // A null token drops every pending post, both the 1180 ms demotion delay and the 6000
            // ms auto-close, so neither runs on a detached view.
            mHandler.removeCallbacksAndMessages(null);
        }
        MediaPlayUtil.getInstance().releasePlayer(audio);
        if (!isDemotionDevice && mLottieParentView != null) {
            // Lottie compositions are released only on non-demotion devices, the only ones where
            // setupNormalAnimation loads a Lottie asset.
            mLottieParentView.releaseLottieCompositionAll(true);
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Handler() binds to the looper of the constructing thread, so the delayed changeView and
        // deleteView run on that thread.
        mHandler = new Handler();
        LayoutInflater.from(getContext()).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_note_phone_view_early_glod : R.layout.lele_note_pad_view_early_glod, this, true);

        earlyBg = findViewById(R.id.early_bg);
        ImageManager.getInstance(getContext()).setCompressImageView(earlyBg, AppGlobal.getInstance().isPhoneDevice() ? R.drawable.lele_early_gold_bg_phone: R.drawable.lele_early_gold_bg_pad, 2);
        earlyBgTitle = findViewById(R.id.early_bg_title);
        earlyBgEfficacy = findViewById(R.id.early_bg_efficacy);
        earlyBgEfficacyPoint = findViewById(R.id.early_bg_efficacy_point);
        earlyBgPointText = findViewById(R.id.early_bg_point_text);
        earlyBgTextTop = findViewById(R.id.early_bg_text_top);
        earlyBgTextBottom = findViewById(R.id.early_bg_text_bottom);
        earlyCloseBtn = findViewById(R.id.early_close_btn);
        mLottieParentView = findViewById(R.id.early_animal);
        mDateContain = findViewById(R.id.early_data_contain);
        // Kept hidden until changeView, so only the intro shows at first.
        mDateContain.setVisibility(GONE);

        // Example: if the ratio for 12 returns 30 px, phones use 24 px and pads 30 px, each
        // converted to sp before setTextSize.
        float textSizeRatio = LayerSizeAdapterUtil.getInstance().getRatioViewPx(12.0f);

        if (AppGlobal.getInstance().isPhoneDevice()) {
            earlyCloseBtn.setTextSize(DensityUtil.px2sp(getContext(), (float) (textSizeRatio * 0.8)));
        } else {
            earlyCloseBtn.setTextSize(DensityUtil.px2sp(getContext(), textSizeRatio));
        }

        // 定义渐变从黄色到绿色
        int yellowColor = Color.parseColor("#FFF266"); // 黄色
        int greenColor = Color.parseColor("#7DFAD0");  // 绿色
        // The gradient runs from x 0 to the measured width of the label at the text size just set,
        // so setTextSize must come first; CLAMP holds the end colours beyond that width.
        Shader shader = new LinearGradient(0, 0, earlyCloseBtn.getPaint().measureText("立即收下"), 0,
                yellowColor, greenColor, Shader.TileMode.CLAMP);

        earlyCloseBtn.getPaint().setShader(shader);
        earlyCloseBtn.setText("立即收下");
        // Fades the button in over 200 ms, from fully transparent to opaque.
        ObjectAnimator y = ObjectAnimator.ofFloat(earlyCloseBtn, "alpha", 0f, 1f);
        y.setDuration(200);
        y.start();

        // Read last in initView but before any loadData call, since setupNormalAnimation and
        // onDetachedFromWindow both branch on it.
        isDemotionDevice = AppGlobal.getInstance().isDemotionDevice();
    }

    /**
     * 加载数据并显示视图
     *
     * @param earlyGoldData 数据
     */
    public void loadData(EarlyGoldData earlyGoldData) {
        // Example: status "early", count 3, next max 20, coin 5 gives the first title image, a top
        // line with 3 highlighted, a bottom line with 20 highlighted and the point text with a
        // leading plus and 5.
        int imageRes = getImageResourceForArrivalStatus(earlyGoldData.getArrivalStatus());
        earlyBgTitle.setImageResource(imageRes);
        String arrivalStatusCount = String.valueOf(earlyGoldData.getArrivalStatusCount());
        String nextArrivalMaxCoin = String.valueOf(earlyGoldData.getNextArrivalMaxCoin());
        String coinStr = String.valueOf(earlyGoldData.getCoin());

        String topText = formatTopText(arrivalStatusCount);
        String bottomText = formatBottomText(nextArrivalMaxCoin);

        earlyBgPointText.setText("+" + coinStr + "星豆");

        earlyBgTextTop.setText(getStyledSpannableString(topText, arrivalStatusCount));
        // A next maximum of 0 hides the bottom line entirely instead of showing a zero amount.
        if (earlyGoldData.getNextArrivalMaxCoin() != 0) {
            earlyBgTextBottom.setText(getStyledSpannableString(bottomText, nextArrivalMaxCoin));
            earlyBgTextBottom.setVisibility(VISIBLE);
        } else {
            earlyBgTextBottom.setVisibility(GONE);
        }
        // The view is made visible before the intro starts; the intro then leads through
        // changeView to the automatic close.
        setVisibility(VISIBLE);
        setupNormalAnimation(earlyGoldData.getArrivalStatus());
    }

    /**
     * 根据到达状态获取图片资源
     *
     * @param arrivalStatus 到达状态
     * @return 图片资源ID
     */
    private int getImageResourceForArrivalStatus(String arrivalStatus) {
        boolean isPhone = AppGlobal.getInstance().isPhoneDevice();
        // Objects.equals is null-safe: only the exact string "early" picks the title1 image, and
        // null or any other status picks title2.
        return Objects.equals(arrivalStatus, "early") ?
                (isPhone ? R.drawable.lele_early_gold_bg_title1_phone : R.drawable.lele_early_gold_bg_title1_pad) :
                (isPhone ? R.drawable.lele_early_gold_bg_title2_phone : R.drawable.lele_early_gold_bg_title2_pad);
    }

    /**
     * 根据到达状态获取音频资源
     *
     * @param arrivalStatus 到达状态
     * @return 音频资源ID
     */
    private int getAudioForArrivalStatus(String arrivalStatus) {
        // Same rule as the title image: only "early" selects the first clip, and everything else,
        // null included, selects the second.
        return Objects.equals(arrivalStatus, "early") ? R.raw.lele_incentice_early : R.raw.lele_incentive_on_time;
    }

    /**
     * 播放音频资源
     *
     * @param arrivalStatus 到达状态
     */
    private void playAudioRes(String arrivalStatus) {
        // The id is stored before the task is queued, so onDetachedFromWindow can release this
        // clip even if playback has not yet started on the IO thread.
        audio = getAudioForArrivalStatus(arrivalStatus);
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("setArrivalStatusAudio") {
            @Override
            public void runTask() {
                MediaPlayUtil.getInstance().playMedia(getContext(), audio);
            }
        });
    }

    /**
     * 格式化顶部文本
     *
     * @param arrivalStatusCount 到达状态计数
     * @return 格式化后的字符串
     */
    private String formatTopText(String arrivalStatusCount) {
            return "已按时出勤" + arrivalStatusCount + "天";
    }

    /**
     * 格式化底部文本
     *
     * @param nextArrivalMaxCoin 下次到达最多金币
     * @return 格式化后的字符串
     */
    private String formatBottomText(String nextArrivalMaxCoin) {
        return "下节课早到最多可再得" + nextArrivalMaxCoin + "星豆";
    }

    /**
     * 获取带格式的SpannableString
     *
     * @param text          文本
     * @param highlightText 需要高亮显示的文本
     * @return 带格式的SpannableString
     */
    private SpannableString getStyledSpannableString(String text, String highlightText) {
        SpannableString spannableString = new SpannableString(text);
        applyHighlight(spannableString, highlightText);
        return spannableString;
    }

    /**
     * 应用高亮显示
     *
     * @param spannableString   可编辑的文本
     * @param textToHighlight   需要高亮显示的文本
     */
    private void applyHighlight(SpannableString spannableString, String textToHighlight) {
        String fullText = spannableString.toString();
        // The first occurrence is taken; both fixed prefixes contain no digits, so the number
        // itself is found, e.g. count 3 in the top line spans index 5 to 6, and 20 after the
        // ten-character bottom prefix spans 10 to 12.
        int startIndex = fullText.indexOf(textToHighlight);
        int endIndex = startIndex + textToHighlight.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF76E")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置正常动画
     *
     * @param arrivalStatus 到达状态
     */
    private void setupNormalAnimation(String arrivalStatus) {
        if (mLottieParentView != null) {
            mLottieParentView.setVisibility(VISIBLE);
            // Demotion devices skip Lottie and show a static image, then wait 1180 ms before
            // changeView, so the sequence still pauses before showing the details.
            if (isDemotionDevice) {
                mLottieParentView.setImageResource(R.drawable.lele_incentive_early_case_bg);
                if (mHandler != null)
                    mHandler.postDelayed(() -> {
                        changeView(arrivalStatus);
                    }, 1180);
            } else {
                // Cancelling and dropping earlier listeners keeps a repeated loadData from
                // stacking several changeView calls on one animation end.
                mLottieParentView.cancelAnimation();
                mLottieParentView.removeAllAnimatorListeners();
                mLottieParentView.setImageAssetsFolder("lele_early_case/images");
                mLottieParentView.setAnimation("lele_early_case/data.json");
                // A repeat count of 0 plays the clip once, so onAnimationEnd fires and moves on to
                // changeView.
                mLottieParentView.setRepeatCount(0);
                mLottieParentView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        changeView(arrivalStatus);
                    }
                });
                mLottieParentView.playAnimation();
            }
        }
    }

    private void changeView(String arrivalStatus) {
        if (mDateContain != null) {
            mDateContain.setVisibility(VISIBLE);
        }
        if (mLottieParentView != null) {
            mLottieParentView.setVisibility(GONE);
        }
        // Audio starts only after the details are shown, and the auto-close countdown begins at
        // the same moment.
        playAudioRes(arrivalStatus);
        delayAction();
    }


    /**
     * 延时关闭视图
     */
    private void delayAction() {
        // Schedules deleteView 6 * 1000 = 6000 ms after the details appear, unless the close
        // button or a detach gets there first.
        Runnable runnable = this::deleteView;
        if (mHandler != null)
            mHandler.postDelayed(runnable, 6 * 1000);
    }
}
