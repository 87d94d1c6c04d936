/*
 * Shows the class photo on screen. init inflates one layout and caches its child views.
 * showPhotoWaiting sets a waiting background and shows a centered placeholder, and loadPhoto hides
 * that placeholder, shows the scroll view and fetches the image by URL. On devices flagged for
 * demotion the placeholder is a plain icon; on others it is a looping Lottie animation, whose
 * compositions are released when the view leaves the window.
 */
package com.tormetra.lele.interact.interact.classphoto.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.FontAssetDelegate;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.classphoto.component.logic.ClassPhotoLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public class PhotoDisplayView extends FrameLayout {
    /**
     * 上下文
     */
    private Context context;

    /**
     * 老师显示合影secondContainer
     */
    private ImageView ivClassPhoto;
    /**
     * Wraps the waiting placeholder and the tip text; loadPhoto hides it once a photo URL arrives.
     */
    private ConstraintLayout photoCenterContain;

    /**
     * 中心容纳lottie控件
     */
    private InteractLottieAnimationView centerlottieAnimationView;

    /**
     * 降级的解决方案，隐藏中心的lottie动画，显示正常的ImageView
     */
    private ImageView photoCenterIcon;
    /**
     * Holds ivClassPhoto; loadPhoto makes it visible so that a photo taller than the view can be
     * scrolled.
     */
    private ScrollView scrollView;
    private TextView tvWaitTip;

    public PhotoDisplayView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoDisplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoDisplayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // The layout is inflated with a null root and then added, so its root layout params are
        // not applied against this FrameLayout.
        View parentView = View.inflate(getContext(), R.layout.lele_class_photo_view_screen_pad, null);
        addView(parentView);

        ivClassPhoto = parentView.findViewById(R.id.iv_class_photo);
        photoCenterContain = parentView.findViewById(R.id.photo_center_icon_content);
        centerlottieAnimationView = parentView.findViewById(R.id.photo_center_lottie_view);
        photoCenterIcon = parentView.findViewById(R.id.photo_center_icon);
        tvWaitTip = parentView.findViewById(R.id.tv_wait_tip);
        scrollView = parentView.findViewById(R.id.sv_class_photo);
    }

    /**
     * 加载动画
     */
    public void showPhotoWaiting() {
        // The background is set on every call, even when the center container is missing.
        setBackgroundResource(R.drawable.lele_take_photo_waiting_content);
        if (photoCenterContain != null) {
            photoCenterContain.setVisibility(VISIBLE);
            if (tvWaitTip != null) {
                // Tip text is 14sp on phones and 18sp on other devices.
                tvWaitTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppGlobal.getInstance().isPhoneDevice() ? 14 : 18);
            }
            // The choice between icon and animation is left to onlyOneCenter, using the device's
            // demotion flag.
            onlyOneCenter(AppGlobal.getInstance().isDemotionDevice());
        }
        ClassPhotoLog.serverLog("等待", "showPhotoWaiting");
    }

    /**
     * @param isDemotionDevice true:降级方案
     */
    private void onlyOneCenter(boolean isDemotionDevice) {
        // Exactly one of the icon and the animation is made visible: demotion shows the icon,
        // otherwise the animation.
        if (photoCenterIcon != null)
            photoCenterIcon.setVisibility(isDemotionDevice ? VISIBLE : GONE);
        if (centerlottieAnimationView != null) {
            centerlottieAnimationView.setVisibility(!isDemotionDevice ? VISIBLE : GONE);
            // This is called even on demotion devices; startLottieView then returns early because
            // the animation view was just set to GONE, so visibility must be set before this call.
            startLottieView("lele_display_photo/images", "lele_display_photo/data.json", false);
        }
    }

    /**
     * 开始lottie动画
     *
     * @param imagesFolder   图片路径
     * @param animationPath  解析文件路径
     * @param isDemotionUser 是否是降级用户：true：是
     */
    private void startLottieView(String imagesFolder, String animationPath, boolean isDemotionUser) {
        if (centerlottieAnimationView == null || centerlottieAnimationView.getVisibility() == GONE)
            return;
        // Clearing the old animation and listeners first stops repeated calls from stacking
        // listeners or reusing stale frames.
        centerlottieAnimationView.clearAnimation();//清空上一次的动画
        centerlottieAnimationView.removeAllAnimatorListeners();
        centerlottieAnimationView.setImageAssetsFolder(imagesFolder);
        centerlottieAnimationView.setAnimation(animationPath);
        // A repeat count of -1 makes the waiting animation loop without end.
        centerlottieAnimationView.setRepeatCount(-1);
        centerlottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        centerlottieAnimationView.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(@NonNull String fontFamily) {
                // Every font family the animation asks for maps to the same shared resource font.
                return ResourcesCompat.getFont(PhotoDisplayView.this.getContext(), com.tormetra.onlinecommonresourse.R.font.common_inventive_title);
            }

            @Override
            public String getFontPath(@NonNull String fontFamily) {
                return super.getFontPath(fontFamily);
            }
        });
        centerlottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        //启动动画
        centerlottieAnimationView.playAnimation();
    }

    public void loadPhoto(String url) {
        if (photoCenterContain != null){
            photoCenterContain.setVisibility(GONE);
        }
        if(scrollView != null){
            scrollView.setVisibility(VISIBLE);
        }
        ImageManager.getInstance(getContext()).getImage(url, new ImageManager.BitmapResultListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                ClassPhotoLog.serverLog("loadPhoto","bitmap == null :"+(bitmap == null));
                // A null bitmap is logged but leaves the previous image in place; on failure the
                // view only logs.
                if (ivClassPhoto != null && bitmap != null) {
                    ivClassPhoto.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFail(Drawable drawable) {
                ClassPhotoLog.serverLog("loadPhoto","加载合影失败");
            }
        });
        ClassPhotoLog.serverLog("加载", "loadPhoto :" + url);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing all compositions on detach frees the animation's memory; a later
        // showPhotoWaiting sets the animation again.
        if (centerlottieAnimationView != null) {
            centerlottieAnimationView.releaseLottieCompositionAll(true);
        }
    }
}
