/*
 * FrameLayout host that places Lottie animation views and either plays them or shows a still
 * fallback image, tracking the latest one in animationView. The plain overloads fill the parent,
 * while the positional ones size the child to a quadrant of the parent or to a centered 300dp
 * square, chosen by a position string. When a bitmap is supplied, the composition is loaded from
 * assets and the image with id image_0 is replaced by that bitmap. SubViewBuilder creates and
 * configures the views these methods receive; remove and removeAllSubViews detach them.
 */
package com.tormetra.lele.basic_business.online.ui.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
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
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.garrora.xes.app.common.utils.ScreenUtil;

public class LottieParentView extends FrameLayout {

    /**
     * Most recently added child; earlier children stay in the layout but are no longer referenced
     * here.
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


    /**
     * 添加并播放一个子动画
     */
    public void addAndPlay(final TALLottieAnimationView animationView) {
        // Replaces the tracked reference without removing any child that was added earlier.
        this.animationView = animationView;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animationView.setLayoutParams(lp);
        // addView throws IllegalStateException if the view already has a parent, so each view
        // passed in must be new or removed first.
        addView(animationView);
        // Lottie skips merge paths unless they are enabled, so compositions that use them need
        // this set.
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.playAnimation();
    }

    /**
     * Uses the same full-size placement as addAndPlay, but shows the drawable resource
     * downgradePic as a still image and starts no playback.
     */
    public void showDowngradePic(final TALLottieAnimationView animationView, int downgradePic){
        this.animationView = animationView;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animationView.setLayoutParams(lp);
        addView(animationView);
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.setImageResource(downgradePic);
    }

    /**
     * 添加一个展示动画，比如私聊彩蛋的子动画
     *
     * @param position      位置："leftTop", "leftBottom", "rightTop", "rightBottom", "mid"
     * @param loopCount     动画循环次数
     * @param bitmap        动画上的资源图片
     * @param jsonPath      动画的json path
     */
    public void addAndPlay(final TALLottieAnimationView animationView,
                           String position,
                           int loopCount,
                           final Bitmap bitmap,
                           final String jsonPath
    ) {
        this.animationView = animationView;
        // Sizes are read at call time, so before the parent has been laid out they are 0 and the
        // quadrant layouts get zero size; for a 1080x720 parent, rightBottom gives a 540x360 child
        // with left and top margins of 540 and 360.
        int parentWidth = this.getWidth();
        int parentHeight = this.getHeight();
        // An unknown position leaves -1 here and falls to the centered default below, while a null
        // position throws NullPointerException in the string switch.
        int subAnimID = -1;
        switch (position) {
            case "leftTop":
                subAnimID = 0;
                break;
            case "leftBottom":
                subAnimID = 1;
                break;
            case "rightTop":
                subAnimID = 2;
                break;
            case "rightBottom":
                subAnimID = 3;
                break;
            case "mid":
                subAnimID = 4;
                break;
            default:
                break;
        }

        LayoutParams lp;
        switch (subAnimID) {
            case 0://left top
                lp = new LayoutParams(
                        parentWidth / 2, parentHeight / 2);
                lp.setMargins(0, 0, 0, 0);
                break;
            case 1://left bottom
                lp = new LayoutParams(
                        parentWidth / 2, parentHeight / 2);
                lp.setMargins(0, parentHeight / 2, 0, 0);
                break;
            case 2://right top
                lp = new LayoutParams(
                        parentWidth / 2, parentHeight / 2);
                lp.setMargins(parentWidth / 2, 0, 0, 0);
                break;
            case 3://right bottom
                lp = new LayoutParams(
                        parentWidth / 2, parentHeight / 2);
                lp.setMargins(parentWidth / 2, parentHeight / 2, 0, 0);
                break;
            // The square is offset by half its side from the parent's center; with a 1080x720
            // parent and 150dp equal to 450px, the margins are 90 left and -90 top, so the square
            // spills past the top edge.
            case 4://center
            default:
                lp = new LayoutParams(
                        ScreenUtil.dip2px(getContext(), 300), ScreenUtil.dip2px(getContext(), 300));
                lp.setMargins(
                        parentWidth / 2 - ScreenUtil.dip2px(getContext(), 150),
                        parentHeight / 2 - ScreenUtil.dip2px(getContext(), 150), 0, 0);
                break;
        }

        animationView.setLayoutParams(lp);
        addView(animationView);
        animationView.enableMergePathsForKitKatAndAbove(true);
        // loopCount becomes Lottie's repeat count, the number of extra plays after the first.
        animationView.setRepeatCount(loopCount);
        // Single-element array so the anonymous delegate, which may only capture effectively final
        // locals, can store the scaled bitmap that onResult later passes to updateBitmap.
        final Bitmap[] scaledBitmap = new Bitmap[1];
        if (bitmap != null) {
            // With a bitmap, playback waits until the composition at jsonPath has been loaded from
            // assets; only a success listener is attached, so if loading fails nothing here starts
            // the view.
            LottieCompositionFactory.fromAsset(getContext(), jsonPath)
                    .addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition composition) {
                            animationView.setImageAssetDelegate(new ImageAssetDelegate() {
                                @Override
                                public Bitmap fetchBitmap(LottieImageAsset asset) {
                                    // image_0 is replaced by the caller's bitmap, scaled to the
                                    // asset size; other images are decoded from the view's image
                                    // assets folder.
                                    if (asset.getId().equals("image_0")) {
                                        scaledBitmap[0] = Bitmap.createScaledBitmap(bitmap, asset.getWidth(), asset.getHeight(), false);
                                        return scaledBitmap[0];
                                    }
                                    // A slash is inserted between folder and file name only when
                                    // missing; for example, folder "images" and file "img_1.png"
                                    // give "images/img_1.png", and a failed read yields null for
                                    // that image.
                                    String folder = animationView.getImageAssetsFolder();
                                    String path = folder == null || folder.isEmpty() ? asset.getFileName()
                                            : (folder.endsWith("/") ? folder : folder + "/") + asset.getFileName();
                                    try (InputStream is = getContext().getAssets().open(path)) {
                                        return BitmapFactory.decodeStream(is);
                                    } catch (IOException e) {
                                        return null;
                                    }
                                }
                            });
                            // Cancelling first stops any playback of the animation set earlier
                            // before the loaded composition replaces it.
                            animationView.cancelAnimation();
                            animationView.setComposition(composition);
                            animationView.updateBitmap("image_0", scaledBitmap[0]);
                            animationView.playAnimation();
                        }
                    });
        } else {
            // Without a bitmap no asset load happens, and the view plays whatever animation was
            // already set on it, for example through SubViewBuilder.setLottieFileName.
            animationView.playAnimation();
        }

    }

    /**
     * Applies the same position rules and margins as the positional addAndPlay, but shows
     * downgradePic as a still image and starts no playback.
     */
    public void showPrivateMemeDowngradePic(final TALLottieAnimationView animationView,String position, int downgradePic){
        this.animationView = animationView;
        int parentWidth = this.getWidth();
        int parentHeight = this.getHeight();
        int subAnimID = -1;
        switch (position) {
            case "leftTop":
                subAnimID = 0;
                break;
            case "leftBottom":
                subAnimID = 1;
                break;
            case "rightTop":
                subAnimID = 2;
                break;
            case "rightBottom":
                subAnimID = 3;
                break;
            case "mid":
                subAnimID = 4;
                break;
            default:
                break;
        }

        LayoutParams lp;
        switch (subAnimID) {
            case 0://left top
                lp = new LayoutParams(
                        parentWidth / 2, parentHeight / 2);
                lp.setMargins(0, 0, 0, 0);
                break;
            case 1://left bottom
                lp = new LayoutParams(
                        parentWidth / 2, parentHeight / 2);
                lp.setMargins(0, parentHeight / 2, 0, 0);
                break;
            case 2://right top
                lp = new LayoutParams(
                        parentWidth / 2, parentHeight / 2);
                lp.setMargins(parentWidth / 2, 0, 0, 0);
                break;
            case 3://right bottom
                lp = new LayoutParams(
                        parentWidth / 2, parentHeight / 2);
                lp.setMargins(parentWidth / 2, parentHeight / 2, 0, 0);
                break;
            case 4://center
            default:
                lp = new LayoutParams(
                        ScreenUtil.dip2px(getContext(), 300), ScreenUtil.dip2px(getContext(), 300));
                lp.setMargins(
                        parentWidth / 2 - ScreenUtil.dip2px(getContext(), 150),
                        parentHeight / 2 - ScreenUtil.dip2px(getContext(), 150), 0, 0);
                break;
        }

        animationView.setLayoutParams(lp);
        addView(animationView);
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.setImageResource(downgradePic);
    }

    /**
     * Null before any view has been added, and after the tracked view is removed.
     */
    public TALLottieAnimationView getAnimationView() {
        return this.animationView;
    }

    /**
     * 移除界面上的已播完的子动画
     */
    public void remove(TALLottieAnimationView animatorView) {
        // Any child can be detached this way; the tracked reference is cleared only when it is
        // that same view, and its animation is not cancelled here.
        removeView(animatorView);
        if (this.animationView == animatorView) {
            this.animationView = null;
        }
    }

    /**
     * 移除所有子动画，并重置其播放状态
     */
    public void removeAllSubViews() {
        // Unlike remove, this also cancels the tracked view's animation, while other earlier
        // children are only detached.
        removeAllViews();
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView = null;
        }
    }

    /**
     * Builder with a private constructor, reached only through create; build returns the same view
     * instance each setter configured.
     */
    public static class SubViewBuilder {
        private TALLottieAnimationView animationView;

        private SubViewBuilder(Context context) {
            animationView = new TALLottieAnimationView(context);
        }

        public static SubViewBuilder create(Context context) {
            return new SubViewBuilder(context);
        }

        /**
         * setAnimation loads the named asset onto the view, and the positional addAndPlay loads
         * from its own jsonPath only when a bitmap is passed.
         */
        public SubViewBuilder setLottieFileName(String fileName) {
            animationView.setAnimation(fileName);
            return this;
        }

        public SubViewBuilder setLottieImageAssetsFolder(String fileName) {
            animationView.setImageAssetsFolder(fileName);
            return this;
        }

        public TALLottieAnimationView build() {
            return animationView;
        }
    }
}
