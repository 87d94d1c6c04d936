/*
 * Shows a Lottie animation and guards drawing, loading and playback with try/catch, sending each
 * failure to AliyunLogManager.log through aliyunLog with the last loaded asset name attached.
 * playAnimation plays only when an image assets folder is set; otherwise it logs the caller's
 * stack instead of playing. The folder is kept in imgAssetFolder and applied again before state
 * restore, attach and visibility changes. setImageAssetDelegate swaps the given delegate for a
 * LottieImageAssetDelegate unless setCustomImg(true) was called first, and releaseLottieBitmap
 * stops the animation and drops its images and listeners.
 */
package com.garrora.xol.base.business.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;

import java.util.Map;

public class TALLottieAnimationView extends LottieAnimationView {
    /**
     * Used both as the Log tag and as the mainModule of every model sent through aliyunLog.
     */
    private String TAG = "TALLottieAnimationView";
    public TALLottieAnimationView(Context context) {
        super(context);
    }

    public TALLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TALLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation once the view leaves the window.
        cancelAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A drawing exception is caught instead of propagated; the logged text starts with
        // assetName, which is null if no setAnimation call has succeeded.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            Log.e(TAG, "onDraw: ", e);
            aliyunLog("onDraw",assetName + " | " + e.getMessage());
        }
    }

    private String assetName;
    @Override
    public void setAnimation(String fileName) {
        try {
            super.setAnimation(fileName);
            // Set only after super.setAnimation returns without throwing, so a failed load keeps
            // the previous name.
            assetName = fileName;
        } catch (Exception e) {
            Log.e(TAG, "setAnimation: ",e );
            aliyunLog("setAnimation" , e.getMessage());
        }
    }

    @Override
    public void playAnimation() {
        try {
            // Playback is gated on a non-empty folder: with null or "" the animation is never
            // started and a diagnostic is logged instead.
            if(!TextUtils.isEmpty(getImageAssetsFolder())) {
                super.playAnimation();
                return;
            }
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("timeStamp=" + System.currentTimeMillis() + "\n");
            // The new Throwable captures the current call stack; element 0 is this method, so the
            // loop starts at 1 and writes one "file, Line: n, MethodName:m" line per caller.
            Throwable mThrowable = new Throwable();
            StackTraceElement[] stackElements = mThrowable.getStackTrace();
            if ((stackElements != null) && (stackElements.length >= 1)) {
                for (int i = 1; i < stackElements.length; i++) {
                    errorMsg.append(stackElements[i].getFileName() + ", Line: " + stackElements[i].getLineNumber() + ", MethodName:" + stackElements[i].getMethodName() + "\n");
                }
            }
            aliyunLog("playAnimation", assetName + " | " + errorMsg);
        } catch (Exception e) {
            Log.e(TAG, "playAnimation: ",e );
            aliyunLog("playAnimation" ,assetName + " | " + e.getMessage());
        }
    }

    /**
     * Wraps the position and text in an AliyunLogModel under TAG and passes it to
     * AliyunLogManager.log.
     */
    private void aliyunLog(String errorPosition,String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = errorPosition;
        model.content = content;
        AliyunLogManager.log(model);
    }

    /**
     * Same as releaseLottieBitmap(true), which also empties the composition's image map.
     */
    public void releaseLottieBitmap() {
        releaseLottieBitmap(true);
    }
    /**
     * Steps run in order: cancel, clear the view animation, drop drawable and bitmap, optionally
     * clear image assets, remove listeners; an exception silently skips the remaining steps.
     */
    public void releaseLottieBitmap(boolean isReleaseComposition) {
        try {
            cancelAnimation();
            clearAnimation();
            setImageDrawable(null);
            setImageBitmap(null);
            if (isReleaseComposition) {
                LottieComposition composition = getComposition();
                if(composition!=null) {
                    // Empties the asset map of the current composition, so updateBitmap returns
                    // null for every id until another composition is loaded.
                    composition.getImages().clear();
                }
            }
            removeAllUpdateListeners();
            removeAllAnimatorListeners();
        } catch (Exception e) {
        }
    }

    /**
     * While false, setImageAssetDelegate discards the caller's delegate; set it to true before
     * that call for a custom delegate to be used.
     */
    private boolean isSetCustomImg = false;
    public boolean isSetCustomImg() {
        return isSetCustomImg;
    }

    public void setCustomImg(boolean isSetCustomImg) {
        this.isSetCustomImg = isSetCustomImg;
    }
    @Override
    public void setImageAssetDelegate(ImageAssetDelegate assetDelegate) {
        try {
            if (!isSetCustomImg) {
                // Built with the folder held at the moment of this call.
                assetDelegate = new LottieImageAssetDelegate(getContext(), getImageAssetsFolder());
            }
            super.setImageAssetDelegate(assetDelegate);
        } catch (Exception e) {
        }
    }

    /**
     * 替换指定id图片资源的bitmap，找不到资源时返回null
     */
    @Override
    public Bitmap updateBitmap(String id, Bitmap bitmap) {
        try {
            if (getComposition() != null && getComposition().getImages() != null) {
                Map<String, LottieImageAsset> images = getComposition().getImages();

                // The old bitmap is read before being replaced so it can be returned; an id with
                // no asset returns null without calling the superclass.
                LottieImageAsset container = images.get(id);
                Bitmap previous;
                if (container != null) {
                    previous = container.getBitmap();
                    container.setBitmap(bitmap);
                } else {
                    return null;
                }
                super.updateBitmap(id, bitmap);
                return previous;
            }
        } catch (Exception e) {
        }
        // null is also the result when there is no composition or image map, or when any call
        // above throws.
        return null;
    }

    /**
     * Last value passed to setImageAssetsFolder, kept for the hooks below.
     */
    private String imgAssetFolder;

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Re-applied before the superclass handles the state, as also done on attach and
        // visibility change; null means no folder was ever set and nothing is applied.
        if (imgAssetFolder != null) {
            setImageAssetsFolder(imgAssetFolder);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onAttachedToWindow() {
        if (imgAssetFolder != null) {
            setImageAssetsFolder(imgAssetFolder);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        if (imgAssetFolder != null) {
            setImageAssetsFolder(imgAssetFolder);
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void setImageAssetsFolder(String imageAssetsFolder) {
        // Every set, including the re-applies above, passes through here, so this field always
        // holds the latest folder, null included.
        this.imgAssetFolder = imageAssetsFolder;
        super.setImageAssetsFolder(imageAssetsFolder);
    }
}
