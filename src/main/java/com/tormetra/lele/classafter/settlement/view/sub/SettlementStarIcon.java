/*
 * Plays a Lottie star animation with a number drawn into one of its images, then closes itself
 * five seconds after the animation ends unless the close control is tapped first. show() loads the
 * composition from assets, and when it arrives, textToBitmap renders the number into a 109×34
 * bitmap that replaces image "image_0" before playback. An animator listener plays a sound at the
 * start and schedules the auto-close at the end. A tap on close cancels that pending task, stops
 * the animation and calls the caller's listener; both close paths release the sound player. hide()
 * removes a pending auto-close and hides the view.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class SettlementStarIcon extends ConstraintLayout {


    private static final String TAG = "SettlementStarIcon";
    private TALLottieAnimationView lottieAnimationView;
    private ImageView textClose;
    /**
     * Set by show() and cleared only by hide(). The close paths call the caller's listener but do
     * not change this flag.
     */
    private boolean isShowing = false;
    /**
     * The pending auto-close. It is removed before a new one is posted, on a tap and in hide(), so
     * at most one is queued on the close view.
     */
    private Runnable myRunnable;
    private AnimatorListenerAdapter animatorListener;
    /**
     * -1 means no sound resource. init assigns the real one, so the release checks pass after
     * construction.
     */
    private int settlementStarRes = -1;

    public SettlementStarIcon(Context context) {
        super(context);
        init();
    }

    public SettlementStarIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettlementStarIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_classafter_settlement_star_icon, this, true);
        lottieAnimationView = findViewById(R.id.settlement_star_icon_lottie);
        textClose = findViewById(R.id.settlement_star_icon_close);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            adapterPhoneLayout();
        }
        settlementStarRes = R.raw.lele_settlement_star_bean;

    }

    /**
     * On phones, the close control's top margin is 10 dp. The cast requires it to sit in a
     * ConstraintLayout.
     */
    private void adapterPhoneLayout() {
        int topMargin = DensityUtil.dip2px(getContext(), 10f);
        LayoutParams layoutParams = (LayoutParams) textClose.getLayoutParams();
        layoutParams.topMargin = topMargin;
        textClose.setLayoutParams(layoutParams);
    }

    public void show(final String starNum, final OnClickListener clickListener) {
        isShowing = true;
        String imagePath = "lele_settlement_star/images/";
        String jsonPath = "lele_settlement_star/data.json";
        lottieAnimationView.setImageAssetsFolder(imagePath);
        // Loading is asynchronous. The result callback sets the composition, swaps in the number
        // bitmap and then starts playback.
        LottieCompositionFactory.fromAsset(getContext(), jsonPath)
                .addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition result) {
                        lottieAnimationView.setComposition(result);
                        int width = 109;
                        Bitmap bitmap = textToBitmap(starNum, width, 34);
                        lottieAnimationView.updateBitmap("image_0", bitmap);
                        lottieAnimationView.playAnimation();
                    }
                });
        // This call runs before the loaded composition arrives; the callback calls playAnimation
        // again once the composition and bitmap are in place.
        lottieAnimationView.playAnimation();
        // Removing the listener from the previous show() keeps repeated calls from stacking
        // listeners, each of which would play the sound and schedule another auto-close.
        if (animatorListener != null) {
            lottieAnimationView.removeAnimatorListener(animatorListener);
        }
        animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                //播放音效
                MediaPlayUtil.getInstance().playMedia(getContext(), settlementStarRes);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showClose(clickListener);
            }
        };
        lottieAnimationView.addAnimatorListener(animatorListener);
        textClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When trackSwitch is true, the handler returns after reporting the click, so the
                // close action below does not run.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                SettlementLog.logD(TAG, "onClick");
                // Removing the pending auto-close stops the caller's listener from being called a
                // second time by the timer.
                if (myRunnable != null) {
                    textClose.removeCallbacks(myRunnable);
                }
                lottieAnimationView.cancelAnimation();
                clickListener.onClick(null);
                if (settlementStarRes != -1) {
                    MediaPlayUtil.getInstance().releasePlayer(settlementStarRes);
                }
            }
        });
        setVisibility(VISIBLE);
    }

    private void showClose(final OnClickListener clickListener) {
        SettlementLog.logD(TAG, "showClose");
        if (myRunnable != null) {
            textClose.removeCallbacks(myRunnable);
        }
        // The auto-close does what a tap does, minus cancelling the animation, which has already
        // ended by this point.
        myRunnable = new Runnable() {
            @Override
            public void run() {
                SettlementLog.logD(TAG, "myRunnable");
                clickListener.onClick(null);
                if (settlementStarRes != -1) {
                    MediaPlayUtil.getInstance().releasePlayer(settlementStarRes);
                }
            }
        };
        //5秒后自动关闭
        textClose.postDelayed(myRunnable, 5000);
    }


    /**
     * Measures the text at size 100, scales that size to fit the bitmap, then draws the text
     * centered in the caller's color-free bitmap. Example: bounds of 200×70 at size 100 into
     * 109×34 give width ratio 0.545 and height ratio 0.85×34/70 ≈ 0.413; the smaller wins, giving
     * size ≈ 41.3.
     */
    public Bitmap textToBitmap(String text, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 把bitmap放到画布里
        Canvas canvas = new Canvas(bitmap);
        // 创建一个画笔
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setStyle(Paint.Style.FILL);
        int textColor = Color.parseColor("#00FFD1");
        paint.setColor(textColor);
        paint.setTypeface(ResourcesCompat.getFont(getContext(), com.tormetra.onlinecommonresourse.R.font.common_inventive_title));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(100f);
        Rect bounds = new Rect();
        // The measurement at size 100 is used as a reference, because text bounds scale about
        // linearly with text size.
        paint.getTextBounds(text, 0, text.length(), bounds);
        //根据文字长度和画纸宽度求字体的宽度
        float textWidth = width / (float) bounds.width();
        //根据文字高度和画布高度求字体高度
        float textHeight = 0.85f * height / bounds.height();
        float textSize = Math.min(textWidth, textHeight);
        paint.setTextSize(textSize * 100);
        // The text is drawn at x = width/2 with centered alignment. ascent is negative, so
        // subtracting half of (descent + ascent) moves the baseline down. The 1.5 factor moves it
        // past true vertical centering.
        paint.getTextBounds(text, 0, text.length(), bounds);
        // 居中绘制文字
        canvas.drawText(text, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2f * 1.5f, paint);
        return bitmap;
    }


    public boolean isShowing() {
        return isShowing;
    }

    public void hide() {
        // A pending auto-close is removed here; the animation is not cancelled.
        if (myRunnable != null) {
            textClose.removeCallbacks(myRunnable);
        }
        isShowing = false;
        setVisibility(GONE);
    }

}
