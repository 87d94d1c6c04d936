/*
 * Runs one gesture-recognition interaction on screen: prompting the student for hand gestures,
 * counting down, showing a cheer when an answer is accepted, and listing answers as a
 * bullet-comment stream. Lifecycle calls from the base game fragment (start, answer, stop, revert,
 * finish) hand payloads to GestureViewModel. Its LiveData start events, observed in initViewModel,
 * then drive the views for the single, ordered-multiple and unordered-multiple modes. The current
 * question id is kept in the view model, and the gesture list for the multiple modes is kept in
 * mGestureList. A CountDownTimer advances the ordered mode when time runs out, and a main-thread
 * Handler hides static images after a delay.
 */
package com.tormetra.lele.interact.interact.gesture.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.danmu.DanmuItem;
import com.tormetra.lele.interact.base.danmu.DanmuType;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.databinding.LeleInteractGestureFramentBinding;
import com.tormetra.lele.interact.interact.base.game.BaseGameFragment;
import com.tormetra.lele.interact.interact.gesture.GestureLog;
import com.tormetra.lele.interact.interact.gesture.enums.GestureImageEnum;
import com.tormetra.lele.interact.interact.gesture.enums.GestureTypeEnum;
import com.tormetra.lele.interact.interact.gesture.model.GestureEventBodyModel;
import com.tormetra.lele.interact.interact.gesture.model.GestureRecoverBodyModel;
import com.tormetra.lele.interact.interact.gesture.vm.GestureViewModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GestureIdentificationFragment extends BaseGameFragment<LeleInteractGestureFramentBinding, GestureViewModel> {
    private static final String TAG = "GestureIdentificationFragment";
    private CountDownTimer mCountDownTimer;
    /**
     * Main-looper handler for the delayed hides of static images. onDestroy clears its queued
     * callbacks and nulls it, so nothing posted here runs after the fragment is destroyed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Raw map from the server config, keyed by gesture identity. Each value is itself a map whose
     * "gestureImage" and "incentiveImage" entries are image URLs for gestures that have no bundled
     * resource. It stays null when the config has no gesture section, and the cloud loaders then
     * draw nothing.
     */
    private Map mCloudGesture;
    /**
     * Gesture list of the active multiple-gesture question. The ordered mode only reads it to find
     * the next entry, while the unordered mode shrinks it as answers arrive.
     */
    private List<GestureEventBodyModel.ExtDTO.GestureIdentityListDTO> mGestureList;

    @Override
    protected void initData() {
        // Each level of the config chain is checked, so a missing server config simply leaves
        // mCloudGesture null.
        ServerConfig serverConfig = AppGlobal.getInstance().getServerConfig();
        if (serverConfig != null && serverConfig.leleCommon != null && serverConfig.leleCommon.gesture != null) {
            mCloudGesture = serverConfig.leleCommon.gesture;
        }

    }

    /**
     * Rebuilds the thumbnail strip from the given list. A null or empty list leaves the strip
     * untouched rather than clearing it.
     */
    private void setGalleryView(List<GestureEventBodyModel.ExtDTO.GestureIdentityListDTO> queIdList) {
        if (queIdList != null && !queIdList.isEmpty()) {
            binding.leleGestureGalleryView.clearItemViews();
            binding.leleGestureGalleryView.reset();
            // Item creation is posted so that it runs after layout, when getHeight returns the
            // measured strip height. Run synchronously, it could read 0 and produce zero-sized
            // thumbnails.
            binding.leleGestureGalleryView.post(() -> {
                for (GestureEventBodyModel.ExtDTO.GestureIdentityListDTO gesture : queIdList) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    showGesturePrompt(gesture.getGestureIdentity(), imageView);

                    // Each thumbnail is a square whose side equals the strip height. For example,
                    // a 120 px strip yields 120×120 items laid side by side.
                    int size = binding.leleGestureGalleryView.getHeight();
                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    imageView.setLayoutParams(params);
                    binding.leleGestureGalleryView.addItem(imageView);
                }
            });
        }

    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(GestureViewModel.class);

        // Single-gesture start: the first entry's queId becomes the current question, and the
        // payload's "yes" flags decide whether the answer stream and the slide area are shown. Any
        // other flag value, including null, hides them.
        viewModel.singleGestureStartEvent.observe(this, extDTO -> {
            String gestureList = extDTO.getGestureIdentityList();
            if (TextUtils.isEmpty(gestureList)) {
                return;
            }
            List<GestureEventBodyModel.ExtDTO.GestureIdentityListDTO> gestureIdentifyModels =
                    GsonUtils.parseJsonArrayWithGson(gestureList, GestureEventBodyModel.ExtDTO.GestureIdentityListDTO.class);
            if (gestureIdentifyModels == null || gestureIdentifyModels.isEmpty()) {
                return;
            }

            if (viewModel != null) {
                viewModel.setQueId(gestureIdentifyModels.get(0).getQueId());
            }
            setGestureDmContainerVisible(TextUtils.equals(extDTO.getBulletCommentAreaDisplayFlag(), "yes"));
            boolean slideAreaDisplayFlag = TextUtils.equals(extDTO.getSlideAreaDisplayFlag(), "yes");
            setSlideAreaDisplayVisible(slideAreaDisplayFlag);
            // 不展示滑动区时不展示手势提示
            if (slideAreaDisplayFlag) {
                showGesturePromptLottie(gestureIdentifyModels.get(0).getGestureIdentity());
            }
        });
        // Ordered multiple-gesture start: sets up the countdown for the first entry, fills the
        // thumbnails and starts the first prompt.
        viewModel.multiGestureOrderStartEvent.observe(this, extDTO -> {
            String gestureList = extDTO.getGestureIdentityList();
            if (TextUtils.isEmpty(gestureList)) {
                return;
            }
            List<GestureEventBodyModel.ExtDTO.GestureIdentityListDTO> gestureIdentifyModels =
                    GsonUtils.parseJsonArrayWithGson(gestureList, GestureEventBodyModel.ExtDTO.GestureIdentityListDTO.class);
            if (gestureIdentifyModels == null || gestureIdentifyModels.isEmpty()) {
                return;
            }

            if (viewModel != null) {
                // 已有题目且与当前题目不同时忽略
                if (!TextUtils.isEmpty(viewModel.getQueId())) {
                    if (!TextUtils.equals(viewModel.getQueId(), gestureIdentifyModels.get(0).getQueId())) {
                        return;
                    }
                }

                viewModel.setQueId(gestureIdentifyModels.get(0).getQueId());
            }

            mGestureList = gestureIdentifyModels;

            // 显示倒计时
            setCountdownViewVisible(View.VISIBLE);
            // 开始计时
            startCountDownTimer(gestureIdentifyModels.get(0).getDisplaySecond(), GestureTypeEnum.MULTIGESTUREORDER.getCode());
            // 显示手势缩略图
            setGalleryViewVisible(View.VISIBLE);
            setGalleryView(gestureIdentifyModels);
            showGesturePromptLottie(gestureIdentifyModels.get(0).getGestureIdentity());
        });
        // Unordered start: the slide-area flag is applied before the list is parsed, so it takes
        // effect even when the list is empty or unparsable. No queId is set here, and only the
        // list is stored.
        viewModel.multiGestureDisorderStartEvent.observe(this, extDTO -> {
            boolean slideAreaDisplayFlag = TextUtils.equals(extDTO.getSlideAreaDisplayFlag(), "yes");
            setSlideAreaDisplayVisible(slideAreaDisplayFlag);
            String gestureList = extDTO.getGestureIdentityList();
            if (TextUtils.isEmpty(gestureList)) {
                return;
            }
            List<GestureEventBodyModel.ExtDTO.GestureIdentityListDTO> gestureIdentifyModels =
                    GsonUtils.parseJsonArrayWithGson(gestureList, GestureEventBodyModel.ExtDTO.GestureIdentityListDTO.class);
            if (gestureIdentifyModels == null || gestureIdentifyModels.isEmpty()) {
                return;
            }
            // 记录当前手势列表
            mGestureList = gestureIdentifyModels;
        });
    }

    /**
     * Advances the ordered sequence, both when the countdown finishes and when the local student
     * answers correctly. It finds the entry whose queId matches the current one. If a next entry
     * exists, it restarts the timer with that entry's seconds, moves the thumbnail and prompt to
     * it, and makes it current before requesting its start. Otherwise it shows the end state and
     * requests a stop. Example: with three entries and the current queId at index 1, it moves to
     * index 2; a later call at index 2 ends the sequence.
     */
    private void switchMultipleGestureOrder() {
        if (viewModel == null || mGestureList == null || mGestureList.isEmpty()) {
            return;
        }

        GestureLog.logD(TAG, "switchMultipleGestureOrder mGestureList size: " + mGestureList.size());
        GestureLog.logD(TAG, "switchMultipleGestureOrder queId: " + viewModel.getQueId());

        int index = -1;
        for (int i = 0; i < mGestureList.size(); i++) {
            // 判断 queId 是否相等，相等则判断切换 倒计时和缩略图或结束倒计时和缩略图
            if (TextUtils.equals(viewModel.getQueId(), mGestureList.get(i).getQueId())) {
                index = i;
                break;
            }
        }
        // A current queId that is not in the list, such as one left from another question, makes
        // this a no-op and leaves the timer and views as they are.
        if (index == -1) {
            return;
        }

        if (index + 1 < mGestureList.size()) {
            int displaySecond = mGestureList.get(index + 1).getDisplaySecond();
            String code = GestureTypeEnum.MULTIGESTUREORDER.getCode();
            // 切换 倒计时
            startCountDownTimer(displaySecond, code);

            // 切换缩略图
            binding.leleGestureGalleryView.switchToItem(index + 1);

            showGesturePromptLottie(mGestureList.get(index + 1).getGestureIdentity());

            // The new queId is set before the start request, so an answer arriving for the new
            // gesture matches it in the next lookup.
            viewModel.setQueId(mGestureList.get(index + 1).getQueId());

            // 缩略图切换成功则请求 GestureStart
            viewModel.requestGestureStart(code, mGestureList.get(index + 1).getQueId());
        } else {
            // 显示结束文案
            // 隐藏倒计时和缩略图
            setFinishTextViewVisible(View.VISIBLE);
            setCountdownViewVisible(View.GONE);
            setGalleryViewVisible(View.INVISIBLE);
            setGalleryLottieVisible(View.GONE);
            showFeedBackView();
            // The timer is cancelled here so that its onFinish cannot call back into this method
            // once the sequence is over.
            stopCountDownTimer();
            viewModel.requestGestureStop();
        }

    }

    /**
     * Handles a correct answer in unordered mode. If the list is already empty on entry, it shows
     * the end text and requests a stop. Otherwise it removes the first entry whose queId equals
     * the current one, and nothing on screen changes. An unmatched queId removes nothing.
     */
    private void switchMultipleGestureDisorder() {
        if (viewModel == null || mGestureList == null) {
            return;
        }

        if (mGestureList.isEmpty()) {
            //显示结束文案 隐藏缩略图  上报  GestureStop
            setFinishTextViewVisible(View.VISIBLE);
            setGalleryLottieVisible(View.GONE);
            showFeedBackView();
            viewModel.requestGestureStop();
            return;
        }

        // 获取当前答对的一项的位置，然后从手势列表中移除
        int index = -1;
        for (int i = 0; i < mGestureList.size(); i++) {
            if (TextUtils.equals(viewModel.getQueId(), mGestureList.get(i).getQueId())) {
                index = i;
                break;
            }
        }
        GestureLog.logD(TAG, "switchMultipleGestureDisorder index: " + index);
        if (index > -1) {
            mGestureList.remove(index);
        }

    }

    // 显示手势提示图片
    private void showGesturePrompt(String gestureIdentity, ImageView imageView) {
        // Maps the known gesture codes to bundled static drawables. Any other code, null included,
        // falls through to the cloud-configured image lookup.
        if (TextUtils.equals(gestureIdentity, GestureImageEnum.ONE.getCode())) {
            // 绘制数字的图片
            ImageManager.getInstance(getContext()).showImage(imageView, R.drawable.lele_gesture_dk_1);
        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.YEAH.getCode())) {
            // 绘制比耶的图片
            ImageManager.getInstance(getContext()).showImage(imageView, R.drawable.lele_gesture_dk_biye);
        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.RIGHT.getCode())) {
            // 绘制点赞的图片
            ImageManager.getInstance(getContext()).showImage(imageView, R.drawable.lele_gesture_dk_dianzan);
        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.OK.getCode())) {
            // 绘制OK的图片
            ImageManager.getInstance(getContext()).showImage(imageView, R.drawable.lele_gesture_dk_ok);
        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.HEART.getCode())) {
            // 绘制比心的图片
            ImageManager.getInstance(getContext()).showImage(imageView, R.drawable.lele_gesture_dk_aixin);
        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.ADD.getCode())) {
            // 绘制加号的图片
            ImageManager.getInstance(getContext()).showImage(imageView, R.drawable.lele_gesture_dk_jiahao);
        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.MINUS.getCode())) {
            // 绘制减号的图片
            ImageManager.getInstance(getContext()).showImage(imageView, R.drawable.lele_gesture_dk_jianhao);
        } else {
            // 云端配置的手势提示
            loadCloudPromptGestures(gestureIdentity, imageView);
        }
    }

    // 显示手势提示动效
    private void showGesturePromptLottie(String gestureIdentity) {
        // The prompt view is made visible before loading, so the fallback paths show it too, even
        // when the cloud lookup finds no image.
        setGalleryLottieVisible(View.VISIBLE);
        GestureLog.logD(TAG, "showGesturePromptLottie gestureIdentity: " + gestureIdentity);
        // Devices flagged by isDemotionDevice get the static drawable from showGesturePrompt in
        // place of an animation.
        if (AppGlobal.getInstance().isDemotionDevice()) {
            showGesturePrompt(gestureIdentity, binding.leleGestureGalleryViewLottie);
        } else {
            if (TextUtils.equals(gestureIdentity, GestureImageEnum.ONE.getCode())) {
                loadGesturePromptLottie("lele_gesture_dk_1");
            } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.YEAH.getCode())) {
                loadGesturePromptLottie("lele_gesture_dk_biye");
            } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.RIGHT.getCode())) {
                loadGesturePromptLottie("lele_gesture_dk_dianzan");
            } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.OK.getCode())) {
                loadGesturePromptLottie("lele_gesture_dk_ok");
            } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.HEART.getCode())) {
                loadGesturePromptLottie("lele_gesture_dk_bixin");
            } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.ADD.getCode())) {
                loadGesturePromptLottie("lele_gesture_dk_jiahao");
            } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.MINUS.getCode())) {
                loadGesturePromptLottie("lele_gesture_dk_jianhao");
            } else {
                // 云端配置的手势提示
                loadCloudPromptGestures(gestureIdentity, binding.leleGestureGalleryViewLottie);
            }
        }
    }

    /**
     * Loads the "gestureImage" URL configured for this identity. An unknown identity or a missing
     * key leaves the view unchanged. The cast expects the value to be a String, and anything else
     * throws a ClassCastException here.
     */
    private void loadCloudPromptGestures(String gestureIdentity, ImageView imageView) {
        if (mCloudGesture != null && mCloudGesture.containsKey(gestureIdentity)) {
            Map cloudGesture = (Map) mCloudGesture.get(gestureIdentity);
            if (cloudGesture != null && cloudGesture.containsKey("gestureImage")) {
                String gestureImage = (String) cloudGesture.get("gestureImage");
                ImageManager.getInstance(getContext()).showImage(imageView, gestureImage);
            }
        }
    }

    // 展示手势反馈 鼓励动效
    private void showGestureFeedbackLottie(String gestureIdentity) {
        // Becomes visible first, and each branch below then fills the same view with either a
        // static image or a one-shot animation.
        GestureLog.logD(TAG, "showGestureFeedbackLottie gestureIdentity: " + gestureIdentity);
        binding.leleGestureResultFeedbackLottie.setVisibility(View.VISIBLE);
        if (TextUtils.equals(gestureIdentity, GestureImageEnum.ONE.getCode())) {
            if (AppGlobal.getInstance().isDemotionDevice()) {
                // 绘制数字的图片
                ImageManager.getInstance(getContext()).showImage(binding.leleGestureResultFeedbackLottie, R.drawable.lele_gesture_jl_1);
            } else {
                // 数字1动效
                loadFeedbackLottie("lele_gesture_jl_1");
            }

        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.YEAH.getCode())) {
            if (AppGlobal.getInstance().isDemotionDevice()) {
                // 绘制比耶的图片
                ImageManager.getInstance(getContext()).showImage(binding.leleGestureResultFeedbackLottie, R.drawable.lele_gesture_jl_biye);
            } else {
                // 比耶动效
                loadFeedbackLottie("lele_gesture_jl_biye");
            }

        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.RIGHT.getCode())) {
            if (AppGlobal.getInstance().isDemotionDevice()) {
                // 绘制点赞的图片
                ImageManager.getInstance(getContext()).showImage(binding.leleGestureResultFeedbackLottie, R.drawable.lele_gesture_jl_dianzan);
            } else {
                // 点赞动效
                loadFeedbackLottie("lele_gesture_jl_dianzan");
            }

        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.OK.getCode())) {
            if (AppGlobal.getInstance().isDemotionDevice()) {
                // 绘制OK的图片
                ImageManager.getInstance(getContext()).showImage(binding.leleGestureResultFeedbackLottie, R.drawable.lele_gesture_jl_ok);
            } else {
                // OK动效
                loadFeedbackLottie("lele_gesture_jl_ok");
            }

        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.HEART.getCode())) {
            if (AppGlobal.getInstance().isDemotionDevice()) {
                // 绘制比心的图片
                ImageManager.getInstance(getContext()).showImage(binding.leleGestureResultFeedbackLottie, R.drawable.lele_gesture_jl_bixin);
            } else {
                // 比心动效
                loadFeedbackLottie("lele_gesture_jl_bixin");
            }

        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.ADD.getCode())) {
            if (AppGlobal.getInstance().isDemotionDevice()) {
                // 绘制加号的图片
                ImageManager.getInstance(getContext()).showImage(binding.leleGestureResultFeedbackLottie, R.drawable.lele_gesture_jl_jiahao);
            } else {
                // 加号动效
                loadFeedbackLottie("lele_gesture_jl_jiahao");
            }

        } else if (TextUtils.equals(gestureIdentity, GestureImageEnum.MINUS.getCode())) {
            if (AppGlobal.getInstance().isDemotionDevice()) {
                // 绘制减号的图片
                ImageManager.getInstance(getContext()).showImage(binding.leleGestureResultFeedbackLottie, R.drawable.lele_gesture_jl_jianhao);
            } else {
                // 减号动效
                loadFeedbackLottie("lele_gesture_jl_jianhao");
            }

        } else {
            // Gestures without a bundled resource use the cloud "incentiveImage", whatever the
            // device type.
            loadCloudFeedbackGestures(gestureIdentity, binding.leleGestureResultFeedbackLottie);
        }

        // On flagged devices no animation ends to hide the feedback, so it is hidden after 2000
        // ms. The binding check covers a view destroyed before the delay ends. On other devices
        // the end listener set in loadFeedbackLottie hides the view instead.
        if (AppGlobal.getInstance().isDemotionDevice()) {
            mHandler.postDelayed(() -> {
                if (binding != null) {
                    binding.leleGestureResultFeedbackLottie.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

    /**
     * Same lookup as loadCloudPromptGestures but for the "incentiveImage" key, passing
     * lele_gesture_jl_default as an extra drawable argument to showImage.
     */
    private void loadCloudFeedbackGestures(String gestureIdentity, ImageView imageView) {
        if (mCloudGesture != null && mCloudGesture.containsKey(gestureIdentity)) {
            Map cloudGesture = (Map) mCloudGesture.get(gestureIdentity);
            if (cloudGesture != null && cloudGesture.containsKey("incentiveImage")) {
                String incentiveImage = (String) cloudGesture.get("incentiveImage");
                ImageManager.getInstance(getContext()).showImage(imageView, incentiveImage, R.drawable.lele_gesture_jl_default);
            }
        }
    }

    @Override
    protected LeleInteractGestureFramentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleInteractGestureFramentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // Everything starts hidden until start or revert calls setViewsVisible(true).
        showPlaybackCoverView();
        //默认隐藏视图
        setViewsVisible(false);

        //初始化界面UI
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.leleGestureCountdownText.getLayoutParams();
        // Margins and text sizes are scaled through LayerSizeAdapterUtil, with one value for
        // phones and another for other devices. For example, the countdown label's left margin
        // uses 40 on a phone and 70 otherwise before scaling.
        layoutParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 40 : 70);
        layoutParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 16 : 28);
        binding.leleGestureCountdownText.setLayoutParams(layoutParams);
        binding.leleGestureCountdownText.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(AppGlobal.getInstance().isPhoneDevice() ? 12 : 14));

        ConstraintLayout.LayoutParams numLayoutParams = (ConstraintLayout.LayoutParams) binding.leleGestureCountdownTvNumber.getLayoutParams();
        numLayoutParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 3 : 4);
        numLayoutParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 9 : 14);
        binding.leleGestureCountdownTvNumber.setLayoutParams(numLayoutParams);
        binding.leleGestureCountdownTvNumber.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(AppGlobal.getInstance().isPhoneDevice() ? 20 : 32));

        ConstraintLayout.LayoutParams preLayoutParams = (ConstraintLayout.LayoutParams) binding.leleGestureCountdownTvSuffix.getLayoutParams();
        preLayoutParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 3 : 4);
        binding.leleGestureCountdownTvSuffix.setLayoutParams(preLayoutParams);
        binding.leleGestureCountdownTvSuffix.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(AppGlobal.getInstance().isPhoneDevice() ? 12 : 14));


        binding.leleGestureDmContainer.setDanmuType(DanmuType.GESTURE);

        // 禁止手指在可滑动区域内滑动
        binding.leleGestureGalleryView.setOnTouchListener((v, event) -> true);
    }

    /**
     * Builds a bullet-comment item from an answer payload. If "stuInfo" is absent, getJSONObject
     * throws before any field is set, so the item carries only its GESTURE type and not even the
     * icon URL. Missing inner fields fall back to optString's empty string and optInt's 0.
     */
    private DanmuItem getDanmuItem(JSONObject data) {
        DanmuItem danmuItem = new DanmuItem();
        danmuItem.setType(DanmuType.GESTURE);
        try {
            JSONObject stuInfo = data.getJSONObject("stuInfo");
            danmuItem.setAvatar(stuInfo.optString("avatar"));
            danmuItem.setName(stuInfo.optString("stuName"));
            danmuItem.setId(stuInfo.optInt("stuId"));
            danmuItem.setIconUrl(data.optString("gestureIdentityUrl"));
        } catch (JSONException e) {
            GestureLog.serverLog("getDanmuItem", "JSONException");
        }
        return danmuItem;
    }

    @Override
    protected void start(InteractModel interactModel) {
        // The base class runs first, and views are then made visible before the payload is passed
        // to the view model, so its start handling works on shown views.
        super.start(interactModel);
        if (LogUtil.isOpenLog()) {
            GestureLog.logD(TAG, "start interactModel: " + interactModel);
        }

        //显示课程,展示题目
        setViewsVisible(true);
        viewModel.handleGestureStart(interactModel.getData());

        // Playback and recorded lessons never show the slide area or the answer feedback. The
        // unordered check reads the gesture type only after handleGestureStart has been given this
        // payload.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            setSlideAreaDisplayVisible(false);
            binding.leleGestureResultFeedbackLottie.setVisibility(View.GONE);
        } else if (TextUtils.equals(viewModel.getGestureIdentityType(), GestureTypeEnum.MULTIGESTUREDISORDER.getCode())) {
            // 多手势乱序时隐藏滑动区
            setSlideAreaDisplayVisible(false);
        }

        // 开场动效，降级设备展示静态图
        if (AppGlobal.getInstance().isDemotionDevice()) {
            // Flagged devices show a static entrance image for 2000 ms instead of the animation,
            // and the entrance sound plays on every device.
            ImageManager.getInstance(getContext()).showImage(binding.leleGestureOpeningLottie, R.drawable.lele_gesture_entrance_default);
            mHandler.postDelayed(() -> {
                if (binding != null) {
                    binding.leleGestureOpeningLottie.setVisibility(View.GONE);
                }
            }, 2000);
        } else {
            loadOpeningLottie("lele_gesture_entrance", interactModel);
        }

        // 添加开场音效
        MediaPlayUtil.getInstance().playMedia(requireContext(), R.raw.lele_gesture_entrance_sound);
    }

    /**
     * Payloads whose "command" is "ANSWER" are handled locally by gesture mode. Every other
     * command, including a missing one (optString gives an empty string), is passed to the view
     * model.
     */
    @Override
    protected void answer(InteractModel interactModel) {
        super.answer(interactModel);
        GestureLog.serverLog(TAG, "answer interactModel: " + interactModel);
        if (viewModel == null || interactModel == null || interactModel.getData() == null) {
            return;
        }
        String command = interactModel.getData().optString("command");
        if (TextUtils.equals(command, "ANSWER")) {
            GestureEventBodyModel bodyModel = viewModel.getGestureEventBodyModel();
            // Without a stored event body the mode is unknown, so the answer is dropped, including
            // its bullet comment.
            if (bodyModel == null || bodyModel.getExt() == null) {
                return;
            }
            String gestureIdentityType = bodyModel.getExt().getGestureIdentityType();
            handleAnswerData(gestureIdentityType, interactModel);
        } else {
            viewModel.handleGestureAnswer(command, interactModel);
        }
    }

    /**
     * Only an answer from the local student in a live or study-hall lesson changes the question
     * state. Examples are ending a single-gesture question, or advancing or shrinking the
     * multiple-gesture list, followed by playing the cheer and sound. Every answer, whoever sent
     * it, is also added to the bullet-comment stream.
     */
    private void handleAnswerData(String gestureIdentityType, InteractModel interactModel) {
        JSONObject data = interactModel.getData();
        // stuId stays -1 if "stuInfo" is missing, and it becomes 0 if that object lacks "stuId";
        // either way it only matches the local user if that user's id has the same value.
        int stuId = -1;
        try {
            JSONObject stuInfo = data.getJSONObject("stuInfo");
            stuId = stuInfo.optInt("stuId");
        } catch (JSONException e) {
            GestureLog.serverLog("handleAnswerData", "JSONException : " + e.getMessage());
        }
        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson() && stuId == AppGlobal.getInstance().getUserInfo().stuId) {
            if (TextUtils.equals(gestureIdentityType, GestureTypeEnum.SINGLEGESTURE.getCode())) {
                // 单手势答对时 显示结束文案
                setFinishTextViewVisible(View.VISIBLE);
                showFeedBackView();

                // 隐藏缩少图
                setGalleryViewVisible(View.INVISIBLE);
                setGalleryLottieVisible(View.GONE);
                viewModel.requestGestureStop();
            } else if (TextUtils.equals(gestureIdentityType, GestureTypeEnum.MULTIGESTUREORDER.getCode())) {
                // 多手势顺序下切换
                switchMultipleGestureOrder();
            } else if (TextUtils.equals(gestureIdentityType, GestureTypeEnum.MULTIGESTUREDISORDER.getCode())) {
                // 多手势乱序下切换
                switchMultipleGestureDisorder();
            }

            // 实时展示数字对应手势
            String gestureIdentity = data.optString("gestureIdentity");
            showGestureFeedbackLottie(gestureIdentity);

            // 添加答对音效
            MediaPlayUtil.getInstance().playMedia(requireContext(), R.raw.lele_gesture_jl_sound);

        }
        // 以弹幕形式展示回答
        binding.leleGestureDmContainer.setOnlyNyCommitScroll(true);
        binding.leleGestureDmContainer.setDamuData(getDanmuItem(data));
    }

    /**
     * End state used by recovery when every gesture of the question has already been answered:
     * finish text shown, thumbnails and prompt hidden, and a stop requested.
     */
    private void handleRecoverData() {
        setFinishTextViewVisible(View.VISIBLE);
        // 隐藏缩少图
        setGalleryViewVisible(View.INVISIBLE);
        setGalleryLottieVisible(View.GONE);
        viewModel.requestGestureStop();
    }

    @Override
    protected void stop(InteractModel interactModel) {
        if (LogUtil.isOpenLog()) {
            GestureLog.logD(TAG, "stop interactModel: " + interactModel);
        }
        // The timer is cancelled before the view model handles the stop, so a pending onFinish
        // cannot advance the ordered sequence afterwards.
        stopCountDownTimer();
        if (viewModel != null) {
            viewModel.handleGestureStop(interactModel.getData());
        }
    }

    @Override
    protected void finish(InteractModel interactModel) {
        if (LogUtil.isOpenLog()) {
            GestureLog.logD(TAG, "finish interactModel: " + interactModel);
        }
        removeFragment();
    }

    @Override
    protected void revert(InteractModel interactModel) {
        // Rebuilds the screen after reconnecting, from the last recorded interaction message. A
        // START message with prior answers is replayed without the answered gestures. A START
        // without answers restarts the question from scratch, and a STOP message just requests a
        // stop.
        super.revert(interactModel);
        // 页面show出来
        setViewsVisible(true);
        if (LogUtil.isOpenLog()) {
            GestureLog.logD(TAG, "revert interactModel: " + interactModel);
        }

        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            GestureLog.logD("dealRevertMessage", "error");
            return;
        }
        GestureLog.serverLog("dealRevertMessage", "处理恢复消息(RevertInteractMessage message)  message =  " + InteractUtility.getLogString(revertInteractMessage));

        // Only the last recorded interaction decides the restored state, and earlier entries are
        // ignored.
        int size = revertInteractMessage.interaction.size() - 1;
        RevertInteractMessage.InteractMessage interactMessage = revertInteractMessage.interaction.get(size);
        if (interactMessage.module.equals(InteractEventState.START.getState())) {
            //有答过
            boolean answer = viewModel.isAnswer(revertInteractMessage);
            if (answer) {
                getRecoverAnswer(interactModel, interactMessage);
            } else {
                // 清除缩略图后重新加入对应手势并展示
                binding.leleGestureGalleryView.clearItemViews();

                // 没答过
                setFinishTextViewVisible(View.GONE);
                // 隐藏倒计时，显示缩少图
                setCountdownViewVisible(View.GONE);
                setGalleryViewVisible(View.VISIBLE);
                setGalleryLottieVisible(View.VISIBLE);

                // Clearing the queId lets the ordered-start observer accept the replayed list
                // instead of ignoring it as a different question.
                viewModel.setQueId("");
                viewModel.handleGestureStart(interactModel.getData());
            }
        } else if (interactMessage.module.equals(InteractEventState.STOP.getState())) {
            viewModel.requestGestureStop();
        }
    }

    /**
     * Restores a partly answered question. It gathers the answered entries from the uploaded
     * "ANSWER" messages, then removes every gesture whose queId was answered. If none remain it
     * shows the end state; otherwise it writes the shortened list back into the original body and
     * replays it through handleGestureStart. Example: a list with queIds A, B and C where A was
     * answered replays a list with B and C.
     */
    private void getRecoverAnswer(InteractModel interactModel, RevertInteractMessage.InteractMessage interactMessage) {
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        try {
            if (revertInteractMessage.upMessage != null) {

                Map answerMap = (Map<String, Object>) revertInteractMessage.upMessage.get("ANSWER");
                if (answerMap == null) {
                    return;
                }
                List<Map> answerList = (List<Map>) answerMap.get("ANSWER");
                if (answerList == null || answerList.size() <= 0) {
                    return;
                }
                List<GestureRecoverBodyModel.AnswerListDTO> recoverData = new ArrayList<>();
                for (int i = 0; i < answerList.size(); i ++) {
                    Map answerItem = answerList.get(i);
                    String body = (String) answerItem.get("body");
                    // Numbers in these maps arrive as Double. Any item from another student ends
                    // recovery at once, leaving the screen as revert set it.
                    Double stuId = (Double) answerItem.get("stuId");
                    if (stuId != null && stuId != AppGlobal.getInstance().getUserInfo().stuId) {
                        return;
                    }
                    GestureRecoverBodyModel bodyModel = GsonUtils.parseJsonWithGson(body, GestureRecoverBodyModel.class);
                    recoverData.addAll(bodyModel.getAnswerList());
                }
                if (recoverData.isEmpty()) {
                    return;
                }

                JSONObject ext = interactMessage.bodyMessage.optJSONObject("ext");
                if (ext == null) {
                    return;
                }
                setSlideAreaDisplayVisible(TextUtils.equals(ext.optString("slideAreaDisplayFlag"), "yes"));
                String gestureIdentityStr = ext.getString("gestureIdentityList");
                List<GestureEventBodyModel.ExtDTO.GestureIdentityListDTO> gestureIdentityList = GsonUtils.parseJsonArrayWithGson(gestureIdentityStr, GestureEventBodyModel.ExtDTO.GestureIdentityListDTO.class);
                if (gestureIdentityList == null || gestureIdentityList.isEmpty()) {
                    return;
                }
                // 去掉已答过的手势
                List<GestureEventBodyModel.ExtDTO.GestureIdentityListDTO> newGestureList = new ArrayList<>(gestureIdentityList);
                for (int i = 0; i < gestureIdentityList.size(); i++) {
                    for (GestureRecoverBodyModel.AnswerListDTO answerListDTO: recoverData) {
                        if (TextUtils.equals(gestureIdentityList.get(i).getQueId(), answerListDTO.getQueId())) {
                            // remove deletes the first element equal to this entry, and a later
                            // match for an entry already removed does nothing.
                            newGestureList.remove(gestureIdentityList.get(i));
                        }
                    }
                }
                if (newGestureList.isEmpty()) {
                    handleRecoverData();
                } else {
                    String gestureList = GsonUtils.toJsonArrayWithSerializeNulls(newGestureList);
                    GestureLog.logD(TAG, "getRecoverAnswer newGestureList size: " + newGestureList.size());
                    // The body is updated in place, so the revert message now holds the shortened
                    // list.
                    ext.put("gestureIdentityList", gestureList);
                    interactMessage.bodyMessage.put("ext", ext);
                    viewModel.handleGestureStart(interactMessage.bodyMessage);
                }
            }
        } catch (Exception e) {
            GestureLog.serverLog("getRecoverAnswer", "Exception : " + e.getMessage());
        }

    }

    // 开始计时
    private void startCountDownTimer(long displaySecond, String gestureIdentityType) {
        // A displaySecond of 0 or less falls back to 5 seconds, and any other value is used as
        // whole seconds. For example, 8 becomes 8000 ms, with one tick per second.
        long millisFuture = 5000; // 默认倒计时5秒
        if (displaySecond > 0) {
            millisFuture = displaySecond * 1000;
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel(); // 取消之前的计时器
            // When a previous timer existed, the label is reset to the new total at once rather
            // than keeping the old remaining value.
            binding.leleGestureCountdownTvNumber.setText(String.valueOf(millisFuture / 1000));
        }

        mCountDownTimer = new CountDownTimer(millisFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up shows the second in progress. For example, 7,400 ms remaining
                // displays 8, not 7.
                long seconds = (long) Math.ceil(millisUntilFinished / 1000.0);
                binding.leleGestureCountdownTvNumber.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                binding.leleGestureCountdownTvNumber.setText("0");
                GestureLog.logD(TAG, "Countdown finished");
                // A countdown that runs out advances the ordered sequence just as a correct answer
                // does.
                switchMultipleGestureOrder();
            }
        };
        mCountDownTimer.start();
    }

    // 取消倒计时
    private void stopCountDownTimer() {
        // Nulling the field after cancelling lets the next startCountDownTimer skip its label
        // reset and makes repeated calls harmless.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Loads an animation from localPath/data.json, with its images under localPath/images, and
     * loops it. A repeat count of Integer.MAX_VALUE keeps it running for the whole question.
     * Cancelling the old animation and removing listeners first keeps callbacks from the previous
     * prompt off the reused view.
     */
    private void loadGesturePromptLottie(String localPath) {
        if (binding != null) {
            binding.leleGestureGalleryViewLottie.cancelAnimation();
            binding.leleGestureGalleryViewLottie.removeAllAnimatorListeners();
            binding.leleGestureGalleryViewLottie.setImageAssetsFolder(localPath + "/images");
            binding.leleGestureGalleryViewLottie.setAnimation(localPath + "/data.json");
            binding.leleGestureGalleryViewLottie.setRepeatCount(Integer.MAX_VALUE);
            binding.leleGestureGalleryViewLottie.playAnimation();
        }
    }

    private void destroyGesturePromptLottie() {
        if (binding != null) {
            binding.leleGestureGalleryViewLottie.releaseLottieCompositionAll(true);
        }
    }

    /**
     * Plays the cheer once and hides the view when it ends. Listeners are removed before the new
     * one is added, so each playback keeps exactly one end listener.
     */
    private void loadFeedbackLottie(String localPath) {
        if (binding != null) {
            binding.leleGestureResultFeedbackLottie.setVisibility(View.VISIBLE);
            binding.leleGestureResultFeedbackLottie.cancelAnimation();
            binding.leleGestureResultFeedbackLottie.removeAllAnimatorListeners();
            binding.leleGestureResultFeedbackLottie.setImageAssetsFolder(localPath + "/images");
            binding.leleGestureResultFeedbackLottie.setAnimation(localPath + "/data.json");
            binding.leleGestureResultFeedbackLottie.setRepeatCount(0);
            binding.leleGestureResultFeedbackLottie.playAnimation();
            binding.leleGestureResultFeedbackLottie.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (binding != null) {
                        binding.leleGestureResultFeedbackLottie.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void destroyFeedbackLottie() {
        if (binding != null) {
            binding.leleGestureResultFeedbackLottie.releaseLottieCompositionAll(true);
        }
    }

    /**
     * Plays the entrance animation once and releases its composition when it ends, to free it for
     * the rest of the interaction.
     */
    private void loadOpeningLottie(String localPath, InteractModel interactModel) {
        if (binding != null) {
            binding.leleGestureOpeningLottie.cancelAnimation();
            binding.leleGestureOpeningLottie.removeAllAnimatorListeners();
            binding.leleGestureOpeningLottie.setImageAssetsFolder(localPath + "/images");
            binding.leleGestureOpeningLottie.setAnimation(localPath + "/data.json");
            binding.leleGestureOpeningLottie.setRepeatCount(0);
            binding.leleGestureOpeningLottie.playAnimation();
            binding.leleGestureOpeningLottie.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    destroyOpeningLottie();
                }
            });
        }
    }

    private void destroyOpeningLottie() {
        if (binding != null) {
            binding.leleGestureOpeningLottie.releaseLottieCompositionAll(true);
        }
    }

    /**
     * Shows or hides the title and screen panel, and the heavy background is loaded only when
     * showing. Feedback, finish text and countdown are hidden in both cases, so each start or
     * revert begins from a clean state.
     */
    private void setViewsVisible(boolean showContent) {
        if (binding != null) {
            if (showContent) {
                ImageManager.getInstance(getContext()).setCompressBackground(binding.leleGestureClAllContainer, R.drawable.lele_gesture_big_bg, 1);
            }
            binding.leleGestureIvTextTitle.setVisibility(showContent ? View.VISIBLE : View.GONE);

            binding.leleGestureScreenPanelContainer.setVisibility(showContent ? View.VISIBLE : View.INVISIBLE);
            binding.leleGestureResultFeedbackLottie.setVisibility(View.GONE);

            setFinishTextViewVisible(View.GONE);
            setCountdownViewVisible(View.GONE);

        }
    }

    // 设置 倒计时view visibility
    private void setCountdownViewVisible(int visible) {
        binding.leleGestureCountdownTvNumber.setVisibility(visible);
        binding.leleGestureCountdownText.setVisibility(visible);
        binding.leleGestureCountdownTvSuffix.setVisibility(visible);
        binding.leleGestureCountdownIvBg.setVisibility(visible);
    }

    // 设置 结束文案 visibility
    private void setFinishTextViewVisible(int visible) {
        binding.leleGestureIvFinishText.setVisibility(visible);
    }

    // 设置 缩少图 visibility
    private void setGalleryViewVisible(int visible) {
        binding.leleGestureGalleryView.setVisibility(visible);
    }

    // 设置 缩少图动效 visibility
    private void setGalleryLottieVisible(int visible) {
        binding.leleGestureGalleryViewLottie.setVisibility(visible);
    }

    // 设置 答对弹幕区 visibility
    private void setGestureDmContainerVisible(boolean visible) {
        binding.leleGestureDmContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 设置 滑动区 visibility
    private void setSlideAreaDisplayVisible(boolean visible) {
        // This container is the one that also holds the background set in setViewsVisible, so
        // hiding the slide area hides all of its children too.
        binding.leleGestureClAllContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from touching views after destroy. The animations
        // and both sounds used by this fragment are then released, and any delayed hides still
        // queued on the handler are dropped.
        stopCountDownTimer();
        destroyFeedbackLottie();
        destroyOpeningLottie();
        destroyGesturePromptLottie();
        MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_gesture_entrance_sound);
        MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_gesture_jl_sound);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void showFeedBackView() {

    }
}
