/*
 * Shows a full-screen emote overlay, with sound, when a signal message with a "system" emoji type
 * arrives. The constructor registers a signal consumer that forwards each message to
 * handleMessage, then inflates the overlay into the given container and hides it. handleMessage
 * reads the body's emojiType and emojiKey, and showEmotesView maps the key to an EmotesImageEnum
 * entry and plays its sound. On demotion devices it then shows a static drawable and hides it
 * after a fixed delay; on other devices it plays a one-shot Lottie animation and hides the overlay
 * when the animation ends. release unregisters the consumer, frees the Lottie compositions and
 * drops any pending delayed hide.
 */
package com.tormetra.lele.lele_sdk.fullemotes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.fullemotes.enums.EmotesImageEnum;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.synenix.services.api.courseware.IFullScreenEmotesService;
import com.garrora.service_provider.AbsService;

import org.json.JSONObject;

/**
 * 全屏表情服务
 */
public class FullScreenEmotesServiceImpl extends AbsService implements IFullScreenEmotesService {
    private final static String TAG = "FullScreenEmotesServiceImpl";

    private FullScreenEmotesSignalConsumer emotesSignalConsumer;
    private TALLottieAnimationView mEmotesLottieView;
    private View mRootView;

    /**
     * Handler on the main looper, so the delayed hide in showEmotesView runs on the UI thread;
     * release removes its pending callbacks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * The container must be non-null because its context inflates the overlay, which starts hidden
     * until a message arrives.
     */
    public FullScreenEmotesServiceImpl(ViewGroup viewGroup) {
        registerSignalConsumer();
        initView(viewGroup);
    }

    private void registerSignalConsumer() {
        emotesSignalConsumer = new FullScreenEmotesSignalConsumer(this);
        emotesSignalConsumer.register();
    }

    private void initView(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflating with attachToRoot false and then calling addView attaches the overlay exactly
        // once, with the container's layout params.
        mRootView = inflater.inflate(R.layout.lele_full_screen_emotes_layout, viewGroup, false);
        mEmotesLottieView = mRootView.findViewById(R.id.full_emotes_lottie_view);
        viewGroup.addView(mRootView);
        mRootView.setVisibility(View.GONE);
    }

    /**
     * Only bodies whose emojiType equals "system" are shown. For example,
     * {"body":{"emojiType":"system","emojiKey":"3"}} shows entry THREE. A missing body returns at
     * once, and a missing emojiKey matches no entry.
     */
    public void handleMessage(JSONObject msgContent) {
        LogUtil.d(TAG, "handleMessage: " + msgContent.toString());
        JSONObject body = msgContent.optJSONObject("body");
        if (body == null){
            return;
        }
        String emojiType = body.optString("emojiType");
        if (TextUtils.equals(emojiType, "system")) {
            String emojiKey = body.optString("emojiKey");
            showEmotesView(emojiKey);
        }
    }

    private void showEmotesView(String emojiKey) {
        LogUtil.d(TAG, "showEmotesView emojiKey: " + emojiKey);
        mRootView.setVisibility(View.VISIBLE);
        // getType matches only the codes "1" to "8". Any other key is logged online and the method
        // returns without playing sound or an image.
        EmotesImageEnum imageEnum = EmotesImageEnum.getType(emojiKey);
        if (imageEnum == null) {
            OnlineLog.logI(TAG, "LeleEmoji", "Unknown emoji key: " + emojiKey);
            return;
        }
        Context context = mEmotesLottieView.getContext();
        if (context == null) {
            return;
        }
        // The sound starts before the visual branch is chosen, so both the static path and the
        // animation path play it.
        MediaPlayerHelper.get().play(context, imageEnum.getSoundResId());
        // Demotion devices get the static drawable instead of Lottie. Because there is no
        // animation end to hook, a 2000 ms delayed task hides the overlay and stops the sound.
        if (AppGlobal.getInstance().isDemotionDevice()) {
            ImageManager.getInstance(context).showImage(mEmotesLottieView, imageEnum.getDrawableResId());
            mHandler.postDelayed(() -> {
                if (mRootView != null) {
                    mRootView.setVisibility(View.GONE);
                }
                MediaPlayerHelper.get().stop();
            }, 2000L);
        } else {
            loadEmotesLottie(imageEnum.getLottiePath());
        }
    }

    /**
     * localPath is an asset folder such as "lele_emotes/2". Images are read from
     * "lele_emotes/2/images" and the animation from "lele_emotes/2/data.json".
     */
    private void loadEmotesLottie(String localPath) {
        if (mEmotesLottieView != null ) {
            mEmotesLottieView.setVisibility(View.VISIBLE);
            // Cancelling the running animation and removing old listeners first stops an earlier
            // emote's end callback from hiding this one partway through.
            mEmotesLottieView.cancelAnimation();
            mEmotesLottieView.removeAllAnimatorListeners();
            mEmotesLottieView.setImageAssetsFolder(localPath + "/images");
            mEmotesLottieView.setAnimation(localPath + "/data.json");
            // A repeat count of 0 plays the animation once, so onAnimationEnd fires and hides the
            // overlay.
            mEmotesLottieView.setRepeatCount(0);
            mEmotesLottieView.playAnimation();
            mEmotesLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The composition is released after each play, so the next emote loads its
                    // assets again.
                    destroyEmotesLottie();
                    if (mRootView != null) {
                        mRootView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void destroyEmotesLottie(){
        if (mEmotesLottieView != null) {
            mEmotesLottieView.releaseLottieCompositionAll(true);
        }
    }

    @Override
    public void release() {
        // Unregistering first stops new messages from reaching handleMessage during teardown.
        // Clearing the handler then keeps a pending 2-second hide from running after release.
        super.release();
        if (emotesSignalConsumer != null) {
            emotesSignalConsumer.unregister();
            emotesSignalConsumer = null;
        }
        destroyEmotesLottie();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
