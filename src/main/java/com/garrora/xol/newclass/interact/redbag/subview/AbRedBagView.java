/*
 * Drives a red-bag reward popup through its stages: an entry animation, an idle loop with an open
 * button, a click or loading loop while the open request is pending, an open animation that
 * reveals the coin count, and an exit animation that closes the popup. A START event schedules
 * start, which stores the payload and hands it to the presenter. setRedBagTheme picks the asset
 * folders and the frame ranges that the later loops use. Opening sends the request and arms a
 * timeout. The result comes from an ANSWER event, handleAnswer or handleStudyRoomAnswer, or the
 * timeout substitutes zero coins, and processAnswerInfo then plays the reveal. The shared handler,
 * pointMap, count and the isReceivePoint and isShowLoading flags coordinate these paths, and stop
 * reports the points and tears everything down.
 */
package com.garrora.xol.newclass.interact.redbag.subview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.FontAssetDelegate;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.AssetsUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public abstract class AbRedBagView extends BaseRedBagView {

    /**
     * The box theme reacts only to taps 1 through 10. Once count passes 10, an arriving answer is
     * shown at once instead of waiting for loadingRun.
     */
    private int count = 0; // 点击打开按钮的次数
    private static final String TAG = "RedBagView";
    /**
     * Payload of the current red bag. start acts only while this is null, and stop does not clear
     * it. isPauseInteract reads its "pause" entry.
     */
    private volatile Map data;
    /**
     * Set once a result is known, either from an answer or from the timeout runnable. loadingRun
     * checks it to choose between the reveal and the loading loop.
     */
    private boolean isReceivePoint;
    /**
     * start and processAnswerInfo clear it again, so loadingRun builds the loading loop at most
     * once per wait.
     */
    private boolean isShowLoading = false; // 判断转圈动画是否已经显示
    /**
     * Four Lottie frame indices chosen by setRedBagTheme. Elements 0 and 1 bound the idle loop,
     * and elements 2 and 3 bound the click and loading loop. The animation helpers index it
     * without a check, so the theme must be set before they run.
     */
    private int[] animFrame;

    /**
     * These views are used without null checks in stop, setRedBagTheme and the animation helpers,
     * so they must be assigned before any of those runs.
     */
    protected ImageView mImgOpen;
    protected TextView mTxtSure;
    protected LottieParentView mLottieParentView;

    public AbRedBagView(Context context) {
        super(context);
    }

    public AbRedBagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbRedBagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Dispatches classroom events. START shows the bag after a one-second delay, ANSWER takes the
     * open result for this student, and STOP, FINISH and CLEAR all close the bag. The event type
     * string is passed to start as its theme argument.
     */
    @Override
    public void onInteractEvent(InteractEventType type, InteractEventState event, Map data) {
        switch (event) {
            case START:
                LogUtil.d(TAG, () -> "start" + hashCode());
                // The delayed start is posted on mHandler. start ignores the call if a bag is
                // already active.
                mHandler.postDelayed(() -> start(data , type.getType()), 1000);
                break;
            case ANSWER://发送红包后，如果收到弹出奖励的通知，就显示打开动画
                LogUtil.e(TAG, () -> "AbRedBagView onInteractEvent ANSWER:" + data.toString());
                if (AppGlobal.getInstance().getUserInfo() != null
                        && AppGlobal.getInstance().getUserInfo().stuId == getStuId(data)) {
                    mHandler.removeCallbacks(runnable);
                    pointMap.clear();
                    // The old map is emptied before the field is pointed at the new payload, so
                    // anything still holding the old reference sees an empty map.
                    pointMap = data;
                    isReceivePoint = true;
                    // The toys theme has no click loop, so it reveals at once. For the box theme
                    // with 10 or fewer taps, the result waits in pointMap for loadingRun. For
                    // example, an answer that arrives before any tap is shown 500 ms after the
                    // first tap.
                    if (TextUtils.equals(theme, "excellent") || count > 10) {
                        mHandler.removeCallbacks(loadingRun);
                        processAnswerInfo(data);
                    }
                }
                processBubble(data);
                break;
            case STOP:
            case FINISH:
            case CLEAR:
                stop();
                break;
            default:
                break;
        }
    }

    /**
     * Restores state from a replayed message list by looking only at the last interaction. A STOP
     * or FINISH module closes the bag. Otherwise the bag starts immediately, with no one-second
     * delay, but only when upMessage is a non-null empty list and the last message has a body. The
     * interaction list must be non-empty, because element size minus one is read directly.
     */
    @Override
    public void onRevertInteractMessage(RevertInteractMessage interactMessage) {
        InteractUtility.alLog(TAG, "onRevertInteractMessage", interactMessage.toString());

        int index = interactMessage.interaction.size() - 1;
        RevertInteractMessage.InteractMessage lastMsg = interactMessage.interaction.get(index);

        if (lastMsg.module.equals(InteractEventState.STOP.getState()) || lastMsg.module.equals(InteractEventState.FINISH.getState())) {
            stop();
        } else {
            if (interactMessage.upMessage == null) {
                return;
            }
            if (interactMessage.upMessage.size() <= 0) {
                if (lastMsg.bodyMessage != null) {
                    start(lastMsg.bodyMessage , lastMsg.type);
                }
            }

        }
    }

    /**
     * 点击确定
     */
    protected void dealClickSureTxt() {
        InteractUtility.alLog(TAG, "onClick", "收到的积分数：" + mPointNum);
        // Confirm tap: hides the confirm button and count row, then replaces the reveal with the
        // theme's exit animation. When that animation ends, stop reports mPointNum and closes the
        // popup.
        mTxtSure.setVisibility(GONE);
        mLlNum.setVisibility(GONE);
        mLottieParentView.removeAllSubViews();
        LottieParentView.SubViewBuilder viewBuilder = LottieParentView.SubViewBuilder.create(getContext());
        switch (this.theme) {
            case "excellent":
                viewBuilder.setLottieImageAssetsFolder("redbag/toys/images");
                break;

            case "normal":
            default:
                viewBuilder.setLottieImageAssetsFolder("redbag/box/images");
        }
        TALLottieAnimationView outAnimView = viewBuilder.build();
        outAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                stop();
            }
        });
        outAnimView.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String s) {
                return Typeface.createFromAsset(mContext.getAssets(),
                        "fonts/System.ttf");
            }
        });
        // The coin sound starts together with the exit animation.
        mPresenter.playMedia(mContext, R.raw.redbag_gold_coins, false);
        // A fresh random cache key makes Lottie parse this edited JSON instead of reusing a
        // composition cached under an earlier key. The text differs with the point count and the
        // playback mode.
        outAnimView.setAnimationFromJson(getOutAnimJsonFromAssets(mPointNum), UUID.randomUUID().toString());
        mLottieParentView.addAndPlay(outAnimView);
    }

    /**
     * Loads the theme's exit animation JSON. For zero points, every "img_0" reference is rewritten
     * to another image id chosen by playback mode; for example, the box theme uses img_19 in
     * playback and img_18 live. Nonzero points keep the file unchanged.
     */
    private String getOutAnimJsonFromAssets(int point) {
        String jsonName = null;
        switch (this.theme) {
            case "excellent":
                jsonName = AssetsUtils.getFileToString("redbag/toys/out.json");
                if (point == 0) {
                    if (AppGlobal.getInstance().isPlayBack()) {
                        jsonName = jsonName.replace("img_0", "img_30");
                    } else {
                        jsonName = jsonName.replace("img_0", "img_29");
                    }
                }
                break;

            case "normal":
            default:
                jsonName = AssetsUtils.getFileToString("redbag/box/out.json");
                if (point == 0) {
                    if (AppGlobal.getInstance().isPlayBack()) {
                        jsonName = jsonName.replace("img_0", "img_19");
                    } else {
                        jsonName = jsonName.replace("img_0", "img_18");
                    }
                }
                break;
        }
        return jsonName;
    }

    /**
     * Any theme other than "excellent" gets the box handling.
     */
    protected void dealClickBtnOpen() {
        switch (this.theme) {
            case "excellent":
                dealClickBtnOpenToys();
                break;

            case "normal":
            default:
                dealClickBtnOpenBox();
                break;
        }
    }

    /**
     * 点击打开按钮
     */
    private void dealClickBtnOpenBox() {
        // Only the first tap sends the open request and arms the timers. Taps 2 to 10 replay the
        // click animation and push loadingRun another 500 ms out. Later taps do nothing, though
        // count keeps rising.
        if (++count == 1) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeCallbacks(loadingRun);
            // The result timeout is 5 s in a study room whose takeover state is 0, and 10 s
            // otherwise. If it fires with no answer, runnable reveals zero coins.
            if (AppGlobal.getInstance().isStudyRoom() && AppGlobal.getInstance().getStudyRoomTakeOverState() == 0) {
                mHandler.postDelayed(runnable, 5000);
            } else {
                mHandler.postDelayed(runnable, 10000);
            }
            // 500 ms after the latest tap, loadingRun decides whether to reveal a received result
            // or switch to the loading loop.
            mHandler.postDelayed(loadingRun, 500);
            mPresenter.openRedBag(mActId);
            processAnimClick();
        } else if (count <= 10) {
            mHandler.removeCallbacks(loadingRun);
            mHandler.postDelayed(loadingRun, 500);
            processAnimClick();
        }
    }

    /**
     * 点击打开按钮
     */
    private void dealClickBtnOpenToys() {
        // The toys theme reacts to the first tap only. It sends the request, arms the same timeout
        // and goes straight to the loading loop, without loadingRun.
        if (++count == 1) {
            mHandler.removeCallbacks(runnable);
            if (AppGlobal.getInstance().isStudyRoom() && AppGlobal.getInstance().getStudyRoomTakeOverState() == 0) {
                mHandler.postDelayed(runnable, 5000);
            } else {
                mHandler.postDelayed(runnable, 10000);
            }
            mPresenter.openRedBag(mActId);
            processAnimLoading();

        }
    }

    /**
     * Takes effect only while no bag is active and data is non-null. It stores the payload, resets
     * the tap count and flags, shows the background, root and bubble views, and hands the payload
     * to the presenter. The theme parameter shadows the field and is passed on, not stored.
     */
    private void start(Map<Object, Object> data, String theme) {
        if (this.data == null && data != null) {
            this.data = data;
            count = 0;
            isReceivePoint = false;
            isShowLoading = false;
            showBg();
            mRootView.setVisibility(View.VISIBLE);
            mBubbleView.setVisibility(VISIBLE);
            Object actIdObj = data.get("actId");
            // actId must be a String or absent, because any other type fails the cast. It is later
            // sent with the open request.
            mActId = (String) actIdObj;
            mPresenter.processRedBag(data, theme);
        }
    }

    /**
     * 显示红包打开动画
     */
    private void processAnswerInfo(Map<Object, Object> data) {
        // Returns silently when data or the context is null, or when coinCount is missing.
        // Otherwise it records the coin count in mPointNum, stops the background music and
        // replaces the current loop with the open animation.
        if (data == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        InteractUtility.alLog(TAG, "processAnswerInfo", data.toString());

        Object coinCountObj = data.get("coinCount"); // 红包中的积分数
        if (coinCountObj == null) {
            return;
        }
        isShowLoading = false;
        // coinCount must be a Double, or the cast fails. The timeout runnable and handleAnswer
        // both store doubles; for example, 12.0 becomes 12.
        int coinCountInt = ((Double) coinCountObj).intValue();
        mPresenter.showPoint(coinCountInt);
        mPointNum = coinCountInt;
        mPresenter.stopBackGroundMediaPlayer();
        mImgOpen.setVisibility(View.GONE);
        mLottieParentView.removeAllSubViews();
        LottieParentView.SubViewBuilder viewBuilder = LottieParentView.SubViewBuilder.create(context);
        TALLottieAnimationView openAnimView = viewBuilder.build();
        // Once the open animation passes 60 percent, this listener shows the confirm button, and
        // shows the count row when points are above zero.
        openAnimView.addAnimatorUpdateListener(updateListener);
        openAnimView.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String s) {
                return Typeface.createFromAsset(mContext.getAssets(),
                        "fonts/System.ttf");
            }
        });
        switch (this.theme) {
            case "excellent":
                openAnimView.setImageAssetsFolder("redbag/toys/images");

                break;
            case "normal":
            default:
                openAnimView.setImageAssetsFolder("redbag/box/images");
                break;

        }
        openAnimView.setAnimationFromJson(getOpenAnimJsonFromAssets(coinCountInt), UUID.randomUUID().toString());
        // The pump sound is posted on the shared handler to play 1.3 s after the open animation
        // starts.
        mHandler.postDelayed(() -> {
            MediaPlayUtil.getInstance().playMedia(mContext, R.raw.redbag_pump);
        }, 1300);
        mLottieParentView.addAndPlay(openAnimView);
    }

    /**
     * Builds the reveal JSON. As a side effect, a positive point count is written into mTxtNum,
     * while zero leaves the old text, which stays hidden. The toys theme swaps every "img_8"
     * reference for one of img_11 to img_15 at random; for example, nextInt(5) returning 3 gives
     * img_14. Zero points also get the playback-dependent "img_0" substitution used by the exit
     * animation.
     */
    private String getOpenAnimJsonFromAssets(int point) {
        if (point > 0) {
            String pointStr = point + "";
            mTxtNum.setText(pointStr);
        }
        String jsonName = null;
        switch (this.theme) {
            case "excellent":
                jsonName = AssetsUtils.getFileToString("redbag/toys/huodejifen.json");
                jsonName = jsonName.replace("img_8", "img_" + (new Random().nextInt(5) + 11));

                if (point == 0) {
                    if (AppGlobal.getInstance().isPlayBack()) {
                        jsonName = jsonName.replace("img_0", "img_30");
                    } else {
                        jsonName = jsonName.replace("img_0", "img_29");
                    }
                }
                break;
            case "normal":
            default:
                jsonName = AssetsUtils.getFileToString("redbag/box/huodejifen.json");
                if (point == 0) {
                    if (AppGlobal.getInstance().isPlayBack()) {
                        jsonName = jsonName.replace("img_0", "img_19");
                    } else {
                        jsonName = jsonName.replace("img_0", "img_18");
                    }
                }
                break;
        }
        return jsonName;
    }

    /**
     * Reports mPointNum to the callback and to addPoint, then zeroes it, so a repeated stop
     * reports nothing more. It then cancels both timers, clears the animations and views, closes
     * the presenter and tells the view callback whether the interaction was paused. It runs for
     * STOP, FINISH and CLEAR, on revert, and when the exit animation ends.
     */
    @Override
    public void stop() {
        if (mCallBack != null) {
            mCallBack.addPoint(mPointNum);
        }

        addPoint(mPointNum);

        mPointNum = 0;

        if (mBubbleView != null) {
            mBubbleView.stopBubble();
            mBubbleView.setVisibility(GONE);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeCallbacks(loadingRun);
        }
        mLottieParentView.removeAllSubViews();
        mImgOpen.setVisibility(View.GONE);
        mTxtSure.setVisibility(GONE);
        mRootView.setVisibility(View.GONE);
        hideBg();
        mPresenter.close();
        if (mViewCallBack != null) {
            mViewCallBack.close(isPauseInteract());
        }
    }

    /**
     * Returns false with no payload, with no "pause" key, or with a null value. It also returns
     * false when the value is not a Boolean, such as a string, because the failing cast is caught.
     */
    public boolean isPauseInteract() {
        if (data == null) {
            return false;
        }
        if (!data.containsKey("pause") || data.get("pause") == null) {
            return false;
        }
        try {
            return (boolean) data.get("pause");
        } catch (Exception e) {
            //such as string
        }
        return false;
    }

    /**
     * Stores the theme and plays its entry animation with looping background music. The theme also
     * fixes animFrame, which differs only in its last element: 176 for "excellent" and 161
     * otherwise. When the entry animation ends, the open button appears and the idle loop starts.
     */
    @Override
    public void setRedBagTheme(String theme) {
        InteractUtility.alLog(TAG, "setRedBagTheme", theme);
        this.theme = theme;
        mTxtSure.setVisibility(GONE);
        mLlNum.setVisibility(GONE);
        mLottieParentView.removeAllSubViews();
        LottieParentView.SubViewBuilder viewBuilder = LottieParentView.SubViewBuilder.create(getContext());
        mPresenter.playBackGroundMedia(mContext, R.raw.redbag_in, true);
        switch (this.theme) {
            case "excellent":
                animFrame = new int[]{27, 146, 147, 176};
                viewBuilder.setLottieImageAssetsFolder("redbag/toys/images").setLottieFileName("redbag/toys/in.json");
                break;

            case "normal":
            default:
                animFrame = new int[]{27, 146, 147, 161};
                viewBuilder.setLottieImageAssetsFolder("redbag/box/images").setLottieFileName("redbag/box/in.json");
                break;
        }
        TALLottieAnimationView inAnimView = viewBuilder.build();
        inAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mImgOpen.setVisibility(View.VISIBLE);
                processAnimIdle();
            }
        });
        mLottieParentView.addAndPlay(inAnimView);
    }

    /**
     * Loops frames animFrame[0] to animFrame[1] of the theme's click JSON, with a repeat count of
     * Integer.MAX_VALUE. With no theme, it only clears the view.
     */
    private void processAnimIdle() {
        mLottieParentView.removeAllSubViews();
        if (this.theme == null) {
            return;
        }
        LottieParentView.SubViewBuilder viewBuilder = LottieParentView.SubViewBuilder.create(getContext());
        switch (this.theme) {
            case "excellent":
                viewBuilder.setLottieImageAssetsFolder("redbag/toys/images").setLottieFileName("redbag/toys/dianji.json");
                break;
            case "normal":
            default:
                viewBuilder.setLottieImageAssetsFolder("redbag/box/images").setLottieFileName("redbag/box/dianji.json");
                break;
        }

        TALLottieAnimationView loopAnimView = viewBuilder.build();
        loopAnimView.setMinAndMaxFrame(animFrame[0], animFrame[1]);
        loopAnimView.setRepeatCount(Integer.MAX_VALUE);
        mLottieParentView.addAndPlay(loopAnimView);
    }

    /**
     * 显示loading动画
     */
    private void processAnimLoading() {
        // Stops the background music, marks loading as shown, then loops frames animFrame[2] to
        // animFrame[3] of the same click JSON. isShowLoading is set before the null-theme return,
        // so loadingRun will not retry even if nothing was built.
        mPresenter.stopBackGroundMediaPlayer();
        isShowLoading = true;
        mLottieParentView.removeAllSubViews();
        if (this.theme == null) {
            return;
        }
        LottieParentView.SubViewBuilder viewBuilder = LottieParentView.SubViewBuilder.create(getContext());
        switch (this.theme) {
            case "excellent":
                viewBuilder.setLottieImageAssetsFolder("redbag/toys/images").setLottieFileName("redbag/toys/dianji.json");
                break;
            case "normal":
            default:
                viewBuilder.setLottieImageAssetsFolder("redbag/box/images").setLottieFileName("redbag/box/dianji.json");
                break;
        }
        TALLottieAnimationView loadingAnimView = viewBuilder.build();
        loadingAnimView.setRepeatCount(Integer.MAX_VALUE);
        loadingAnimView.setMinAndMaxFrame(animFrame[2], animFrame[3]);
        mLottieParentView.addAndPlay(loadingAnimView);
    }

    /**
     * 显示点击动画
     */
    private void processAnimClick() {
        // Reuses the current animation view rather than building one: it cancels the view, narrows
        // it to the click range and plays it. The listener returns the view to the idle range and
        // plays again, but only when it ends while its max frame is still the click range's end.
        // With no current view, only the sound plays.
        mPresenter.playMedia(mContext, R.raw.redbag_click, false);
        TALLottieAnimationView anim = mLottieParentView.getAnimationView();
        if (anim != null) {
            anim.cancelAnimation();
            anim.setMinAndMaxFrame(animFrame[2], animFrame[3]);
            anim.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (anim.getMaxFrame() == animFrame[3]) {
                        anim.setMinAndMaxFrame(animFrame[0], animFrame[1]);
                        anim.playAnimation();
                    }
                }
            });
            anim.playAnimation();
        }
    }

    /**
     * Runs on every frame of the open animation, so from 60 percent onward it keeps setting the
     * same visibility.
     */
    private final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (animation.getAnimatedFraction() >= 0.6f) {
                mTxtSure.setVisibility(View.VISIBLE);
                mLlNum.setVisibility(mPointNum > 0 ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * Result timeout: fakes a zero-coin result in pointMap and marks it received. It then drops
     * every pending callback on mHandler, including loadingRun, and plays the reveal with zero
     * points.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 超时未收到结果，将红包的领取结果置零
            pointMap.clear();
            pointMap.put("coinCount", 0.0);
            pointMap.put("stuInfo", null);
            isReceivePoint = true;
            mHandler.removeCallbacksAndMessages(null);
            processAnswerInfo(pointMap);
        }
    };

    /**
     * Runs 500 ms after a box-theme tap and hides the open button. If a result has arrived, it
     * clears all pending handler work such as the timeout and reveals it; otherwise it switches to
     * the loading loop, once.
     */
    private final Runnable loadingRun = new Runnable() {
        @Override
        public void run() {
            mImgOpen.setVisibility(GONE);
            if (isReceivePoint) {
                mHandler.removeCallbacksAndMessages(null);
                processAnswerInfo(pointMap);
            } else {
                if (!isShowLoading) {
                    processAnimLoading();
                }
            }
        }
    };


    /**
     * A null message, a null excitation or a negative value is ignored, while zero is shown.
     * Unlike the ANSWER event, it reveals at once for either theme and any tap count. The value is
     * stored as a double to satisfy the cast in processAnswerInfo; for example, 5 becomes 5.0 and
     * is shown as 5.
     */
    @Override
    public void handleAnswer(AnswerHttpModel message) {
        if (message == null || message.excitation == null || message.excitation.excitationValue < 0) {
            return;
        }
        mHandler.removeCallbacks(runnable);
        isReceivePoint = true;
        mHandler.removeCallbacks(loadingRun);
        Map<Object, Object> map = new HashMap<>();
        map.put("coinCount", (double) message.excitation.excitationValue);
        processAnswerInfo(map);
    }

    /**
     * Same handling as the ANSWER event. The current student's result replaces pointMap and is
     * either revealed now or left for loadingRun. The bubble is updated for every student's
     * result.
     */
    @Override
    public void handleStudyRoomAnswer(Map data) {
        LogUtil.e(TAG, () -> "AbRedBagView onInteractEvent ANSWER:" + data.toString());
        if (AppGlobal.getInstance().getUserInfo() != null
                && AppGlobal.getInstance().getUserInfo().stuId == getStuId(data)) {
            mHandler.removeCallbacks(runnable);
            pointMap.clear();
            pointMap = data;
            isReceivePoint = true;
            if (TextUtils.equals(theme, "excellent") || count > 10) {
                mHandler.removeCallbacks(loadingRun);
                processAnswerInfo(data);
            }
        }
        processBubble(data);
    }

}
