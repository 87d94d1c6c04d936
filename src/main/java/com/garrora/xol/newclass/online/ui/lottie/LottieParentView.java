/*
 * FrameLayout that hosts Lottie animation views and remembers the most recently added one in
 * animationView, so it can be fetched, removed or cancelled later. SubViewBuilder creates a
 * TALLottieAnimationView and sets its animation file and image folder. Callers pass the built view
 * to an add method, which either fills the parent or places the view in a quarter or a centred 300
 * dp square. It then either plays the animation or shows a static picture instead. The avatar
 * variant reloads the composition from assets and substitutes a caller's bitmap for the asset with
 * id image_0.
 */
package com.garrora.xol.newclass.online.ui.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.img.ImageManager;

public class LottieParentView extends FrameLayout {

    /**
     * Only the last view passed to an add or show method; earlier views stay as children but are
     * no longer tracked.
     */
    private TALLottieAnimationView animationView;

    public LottieParentView(@NonNull Context context) {
        this(context, null);
    }

    public LottieParentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void addAndPlay(TALLottieAnimationView animationView) {
        this.animationView = animationView;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        animationView.setLayoutParams(layoutParams);

        // addView throws if the view already has a parent, so it is detached first, which lets the
        // same view move between parents.
        if (animationView.getParent() != null) {
            ((ViewGroup) (animationView.getParent())).removeView(animationView);
        }
        this.addView(animationView);
        // The hardware layer and merge paths are set the same way in every add and show method of
        // this class.
        animationView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.playAnimation();
    }

    public void showDowngradePic(TALLottieAnimationView animationView, int picRes) {
        this.animationView = animationView;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        animationView.setLayoutParams(layoutParams);

        this.addView(animationView);
        animationView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animationView.enableMergePathsForKitKatAndAbove(true);

        // The picture is drawn into the animation view through ImageManager; no animation is
        // started.
        ImageManager.getInstance(getContext()).setCompressBitmap(animationView, picRes, 2);
    }


    /**
     * Each builder owns one new view, and build returns that same instance every time.
     */
    public static class SubViewBuilder {
        private TALLottieAnimationView animationView;

        private SubViewBuilder(Context context) {
            animationView = new TALLottieAnimationView(context);
        }

        public static SubViewBuilder create(Context context) {
            return new SubViewBuilder(context);
        }

        public SubViewBuilder setLottieFileName(String localPatch) {
            animationView.setAnimation(localPatch);
            return this;
        }

        public SubViewBuilder setLottieImageAssetsFolder(String res) {
            // A null or empty folder becomes "/", so the view always receives a non-empty folder;
            // the avatar path below leaves "/" unchanged.
            if (TextUtils.isEmpty(res)) {
                res = "/";
            }
            animationView.setImageAssetsFolder(res);
            return this;
        }

        public TALLottieAnimationView build() {
            return animationView;
        }
    }


    public void addAndPlay(TALLottieAnimationView animationView, String position, int repeatCount, Bitmap avatarBitmap, String animFile) {
        this.animationView = animationView;
        // Sizes come from the current layout, so this must run after this view has been measured;
        // before that, width and height are 0 and the quarter slots have zero size.
        int width = getWidth(), height = getHeight();
        FrameLayout.LayoutParams layoutParams;
        // Example with a 1000 x 600 px parent: "rightBottom" gives a 500 x 300 box with left
        // margin 500 and top margin 300, and "mid" at density 2 gives a 600 px square with margins
        // 200 and 0, centred.
        switch (position) {
            case "leftTop":
                layoutParams = new FrameLayout.LayoutParams(width / 2, height / 2);
                layoutParams.setMargins(0, 0, 0, 0);
                break;
            case "leftBottom":
                layoutParams = new FrameLayout.LayoutParams(width / 2, height / 2);
                layoutParams.setMargins(0, height / 2, 0, 0);
                break;
            case "rightTop":
                layoutParams = new FrameLayout.LayoutParams(width / 2, height / 2);
                layoutParams.setMargins(width / 2, 0, 0, 0);
                break;
            case "rightBottom":
                layoutParams = new FrameLayout.LayoutParams(width / 2, height / 2);
                layoutParams.setMargins(width / 2, height / 2, 0, 0);
                break;
            case "mid":
                layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(getContext(), 300), ScreenUtil.dip2px(getContext(), 300));
                layoutParams.setMargins(width / 2 - ScreenUtil.dip2px(getContext(), 150),
                        height / 2 - ScreenUtil.dip2px(getContext(), 150), 0, 0);
                break;
            // Any unknown position is laid out like "mid".
            default:
                layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(getContext(), 300), ScreenUtil.dip2px(getContext(), 300));
                layoutParams.setMargins(width / 2 - ScreenUtil.dip2px(getContext(), 150),
                        height / 2 - ScreenUtil.dip2px(getContext(), 150), 0, 0);
                break;
        }

        animationView.setLayoutParams(layoutParams);
        this.addView(animationView);
        animationView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.setRepeatCount(repeatCount);
        animationView.setCustomImg(true);
        // A one-element array lets the anonymous delegate store the scaled avatar, which onResult
        // then hands to updateBitmap.
        Bitmap[] scaledBitmap = new Bitmap[1];
        if (avatarBitmap != null) {
            // The composition is loaded from animFile in assets asynchronously; on this path
            // nothing plays until onResult runs.
            LottieCompositionFactory.fromAsset(getContext(), animFile).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    animationView.setImageAssetDelegate(new ImageAssetDelegate() {
                        @Override
                        public Bitmap fetchBitmap(LottieImageAsset asset) {
                            // Only asset "image_0" receives the avatar, scaled to that asset's
                            // width and height. All other assets are decoded from the image assets folder.
                            if (asset.getId().equals("image_0")) {
                                // Filtering is off, so the avatar is resized without smoothing.
                                scaledBitmap[0] = Bitmap.createScaledBitmap(avatarBitmap, asset.getWidth(), asset.getHeight(), false);
                                return scaledBitmap[0];
                            }
                            // Folder example: "images" becomes "images/", so asset img_1.png opens
                            // "images/img_1.png"; a null folder opens the file name alone.
                            String folder = animationView.getImageAssetsFolder();
                            if (folder == null) {
                                folder = "";
                            } else if (!folder.isEmpty() && !folder.endsWith("/")) {
                                folder = folder + "/";
                            }
                            try (InputStream is = getContext().getAssets().open(folder + asset.getFileName())) {
                                return BitmapFactory.decodeStream(is);
                            } catch (IOException e) {
                                // A missing or unreadable file returns null for that asset instead
                                // of throwing.
                                return null;
                            }
                        }
                    });
                    // Stops anything already playing before the new composition is applied.
                    animationView.cancelAnimation();
                    // Without an image assets folder the animation is left stopped and the avatar
                    // is never applied.
                    if (animationView.getImageAssetsFolder() == null) {
                        return;
                    }
                    animationView.setComposition(composition);
                    // Passes whatever the delegate stored for image_0, which stays null until the
                    // delegate has been asked for that asset.
                    animationView.updateBitmap("image_0", scaledBitmap[0]);
                    animationView.playAnimation();
                }
            });
        } else {
            // Without an avatar, the animation already set on the view plays as is, with the
            // repeat count applied above.
            animationView.playAnimation();
        }
    }

    /**
     * Uses the same placement rules as the positioned addAndPlay, but shows picRes as a still
     * image and starts nothing.
     */
    public void showPrivateMemeDowngradePic(TALLottieAnimationView animationView, String position, int picRes) {
        this.animationView = animationView;
        int width = getWidth(), height = getHeight();

        FrameLayout.LayoutParams layoutParams;
        switch (position) {
            case "leftTop":
                layoutParams = new FrameLayout.LayoutParams(width / 2, height / 2);
                layoutParams.setMargins(0, 0, 0, 0);
                break;
            case "leftBottom":
                layoutParams = new FrameLayout.LayoutParams(width / 2, height / 2);
                layoutParams.setMargins(0, height / 2, 0, 0);
                break;
            case "rightTop":
                layoutParams = new FrameLayout.LayoutParams(width / 2, height / 2);
                layoutParams.setMargins(width / 2, 0, 0, 0);
                break;
            case "rightBottom":
                layoutParams = new FrameLayout.LayoutParams(width / 2, height / 2);
                layoutParams.setMargins(width / 2, height / 2, 0, 0);
                break;
            case "mid":
                layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(getContext(), 300), ScreenUtil.dip2px(getContext(), 300));
                layoutParams.setMargins(width / 2 - ScreenUtil.dip2px(getContext(), 150),
                        height / 2 - ScreenUtil.dip2px(getContext(), 150), 0, 0);
                break;
            default:
                layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(getContext(), 300), ScreenUtil.dip2px(getContext(), 300));
                layoutParams.setMargins(width / 2 - ScreenUtil.dip2px(getContext(), 150),
                        height / 2 - ScreenUtil.dip2px(getContext(), 150), 0, 0);
                break;
        }

        animationView.setLayoutParams(layoutParams);
        this.addView(animationView);
        animationView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.setImageResource(picRes);
    }

    public TALLottieAnimationView getAnimationView() {
        return animationView;
    }

    public void remove(TALLottieAnimationView animationView) {
        removeView(animationView);
        // The tracked reference is cleared only when the removed view is the tracked one, so
        // removing an older view keeps the latest.
        if (this.animationView == animationView) {
            this.animationView = null;
        }
    }

    public void removeAllSubViews() {
        // Every child is detached, but only the tracked view has its animation cancelled.
        removeAllViews();
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView = null;
        }
    }
}
