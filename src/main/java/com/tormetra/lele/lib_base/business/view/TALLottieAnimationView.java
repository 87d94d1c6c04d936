/*
 * Lottie animation view that is set to hardware rendering at construction and offers routines to
 * tear down its animation and images. releaseLottieComposition and releaseLottieCompositionAll
 * cancel playback and detach the drawable, bitmap and background, optionally clearing the
 * drawable's composition first; the All variant also drops the drawable's asset delegates and
 * callback. The releaseLottieBitmap variants instead empty the composition's image map, remove
 * listeners and swallow any exception. updateBitmap swaps one image asset's bitmap by id.
 */
package com.tormetra.lele.lib_base.business.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.RenderMode;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class TALLottieAnimationView extends LottieAnimationView {

    public TALLottieAnimationView(Context context) {
        super(context);
        init();
    }

    public TALLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TALLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setRenderMode(RenderMode.HARDWARE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void releaseLottieComposition(boolean needClearImageAssets) {
        LogUtil.d("Lottie", "releaseLottieBitmap");
        cancelAnimation();
        clearAnimation();

        // The composition must be cleared while the drawable is still attached, because after
        // setImageDrawable(null) getDrawable no longer returns it.
        if (needClearImageAssets) {
            Drawable animationDrawable = getDrawable();
            if (animationDrawable != null && animationDrawable instanceof LottieDrawable) {
                LottieDrawable drawable = (LottieDrawable) getDrawable();
                if (drawable != null) {
                    drawable.clearComposition();
                }
            }
        }

        setImageDrawable(null);
        setImageBitmap(null);
        setBackground(null);
    }

    public void releaseLottieBitmap(boolean needClearComposition) {
        try {
            cancelAnimation();
            clearAnimation();
            setImageDrawable(null);
            setImageBitmap(null);
            // Emptying the image map means that later updateBitmap calls find no asset for any id
            // and return null.
            if (needClearComposition) {
                LottieComposition composition = getComposition();
                if (composition != null) {
                    composition.getImages().clear();
                }
            }
            removeAllUpdateListeners();
            removeAllAnimatorListeners();
        } catch (Exception ignored) {
        }
    }

    /**
     * Does the same as the flag version with clearing on, except that the animation is neither
     * cancelled nor cleared first.
     */
    public void releaseLottieBitmap() {
        try {
            setImageDrawable(null);
            setImageBitmap(null);
            LottieComposition composition = getComposition();
            if (composition != null) {
                composition.getImages().clear();
            }
            removeAllUpdateListeners();
            removeAllAnimatorListeners();
        } catch (Exception ignored) {
        }
    }

    @Override
    public Bitmap updateBitmap(String id, Bitmap bitmap) {
        try {
            if (getComposition() != null) {
                if (getComposition().getImages() != null) {
                    LottieImageAsset image = getComposition().getImages().get(id);
                    if (image != null) {
                        Bitmap previous = image.getBitmap();
                        image.setBitmap(bitmap);
                        super.updateBitmap(id, bitmap);
                        return previous;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public void releaseLottieCompositionAll(boolean needClearImageAssets) {
        LogUtil.d("Lottie", "releaseLottieBitmap");
        cancelAnimation();
        clearAnimation();

        if (needClearImageAssets) {
            Drawable animationDrawable = getDrawable();
            if (animationDrawable != null && animationDrawable instanceof LottieDrawable) {
                LottieDrawable drawable = (LottieDrawable) getDrawable();
                if (drawable != null) {
                    drawable.cancelAnimation();
                    drawable.clearComposition();
                    // Removing the delegates and the callback leaves the drawable with no link
                    // back to this view or to its asset providers.
                    drawable.setImageAssetDelegate(null);
                    drawable.setFontAssetDelegate(null);
                    drawable.setCallback(null);
                }
            }
        }

        setImageDrawable(null);
        setImageBitmap(null);
        setBackground(null);
    }

}
