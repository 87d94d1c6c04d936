/*
 * Draws a title box over each on-stage student, fed by two kinds of message: rank (praise board)
 * messages and stage action messages. Each message stores its model in a field and asks the view
 * model's parseValidData to check it against the latest model of the other kind. Only a non-empty
 * result lets handleStageBgBox rebuild the boxes, place each one by scaling its stage window from
 * course coordinates into the courseware rect, switch the spotlights and their breathing
 * animation, and on a first show play a Lottie animation with a sound. Revert messages replay a
 * stored rank body through the same path, and finish releases the Lottie and removes the fragment.
 * The offsets and courseware size are read in initData and stay zero until it runs.
 */
package com.tormetra.lele.interact.interact.highlightmoment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.view.BaseInteractFragment;
import com.tormetra.lele.interact.databinding.LeleHighlightMomentFramentBinding;
import com.tormetra.lele.interact.interact.highlightmoment.model.HighLightPraiseBoardModel;
import com.tormetra.lele.interact.interact.highlightmoment.view.BreathingAnimationHelper;
import com.tormetra.lele.interact.interact.highlightmoment.view.HighlightMomentStageBgView;
import com.tormetra.lele.interact.interact.highlightmoment.vm.HighlightMomentVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.model.stage.ActionModel;
import com.tormetra.lele.lib_base.model.stage.StageWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：榜样时刻
 */
public class HighlightMomentFragment
        extends BaseInteractFragment<LeleHighlightMomentFramentBinding, HighlightMomentVM> {


    public static final String TAG = "HighlightMomentFragment";

    // ========== 左右聚光灯动画相关变量=============
    private BreathingAnimationHelper animationHelperLeft;
    private BreathingAnimationHelper animationHelperRight;

    /**
     * Last stage action that passed validation. Until handleStageInfo stores one, rankMsg passes
     * null to parseValidData and handleStageBgBox returns early.
     */
    private ActionModel mActionModel;
    /**
     * Last parsed rank payload. It is replaced by every rank or revert message that parses, and
     * handleStageInfo validates against it.
     */
    private HighLightPraiseBoardModel mPraiseBoardModel;
    /**
     * Pixel shift taken off each box's scaled position, so the box sits up and to the left of the
     * stage window; phones use smaller design values.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Courseware rect size, the target space into which stage window coordinates are scaled.
     */
    private float width;
    private float height;

    @Override
    protected void initView() {
        if (binding == null) {
            return;
        }
        ImageManager.getInstance(getContext()).setCompressBackground(binding.getRoot(), R.drawable.lele_highlight_moment_big_bg, 1);
        showPlaybackCoverView();
    }

    @Override
    protected void start(InteractModel interactModel) {
        HighlightMomentLog.logD(TAG, "start interactModel: "+interactModel.getInteractEventType());
    }

    @Override
    protected void stop(InteractModel interactModel) {
        HighlightMomentLog.logD(TAG, "stop interactModel: "+interactModel.getInteractEventType());
    }

    @Override
    protected void finish(InteractModel interactModel) {
        // The Lottie is released while the binding still exists, before the fragment is removed.
        destroyLottie();
        hidePlaybackCoverView();
        removeFragment();
    }

    @Override
    protected void revert(InteractModel interactModel) {
        if (interactModel != null) {
            handleRevertMsg(interactModel);
        }
    }

    /**
     * Restores state after a recovery: the saved rank message is fed to rankMsg as if it had just
     * arrived.
     */
    private void handleRevertMsg(InteractModel interactModel) {
        if (interactModel == null) {
            return;
        }
        RevertInteractMessage message = interactModel.getRevertInteractMessage();
        if (message == null) {
            HighlightMomentLog.logD("dealRevertMessage", "error");
            return;
        }
        HighlightMomentLog.serverLog("dealRevertMessage", "处理恢复消息(RevertInteractMessage message)  message =  " + InteractUtility.getLogString(message));
        if (message.downMessage != null && !message.downMessage.isEmpty()) {
            revertInfo(message.downMessage);
        }
    }

    /**
     * Expects RANK -> PRAISE_BOARD_RANK -> a list whose first entry's "body" is the rank JSON
     * string. Later entries are ignored, and a body that fails to parse is dropped after its stack
     * trace is printed.
     */
    private void revertInfo(Map downMessage) {
        //排行榜单
        Map rankMap = (Map) downMessage.get("RANK");
        HighlightMomentLog.logD(TAG, "revertInfo rankMap: " + InteractUtility.getLogString(rankMap));
        if (rankMap != null && !rankMap.isEmpty()) {
            //记录本次恢复bt_rank
            List bt_rank = (List) rankMap.get("PRAISE_BOARD_RANK");
            if (bt_rank != null && !bt_rank.isEmpty()) {
                Map map = (Map) bt_rank.get(0);
                String jsonStr = (String) map.get("body");
                if (jsonStr != null) {
                    try {
                        JSONObject rankJson = new JSONObject(jsonStr);
                        rankMsg(rankJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        // On a phone, offsetX is the adapted pixel size of 21.1 design units and offsetY that of
        // 32.4; other devices use 32.4 and 49.5. Each result is truncated to an int.
        offsetX = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 21.1f : 32.4f);
        offsetY = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 32.4f : 49.5f);
        width=LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
        height= LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height();
    }

    @Override
    protected void rank(InteractModel interactModel) {
        if (interactModel != null) {
            rankMsg(interactModel.getData());
        }
    }

    //处理联合互动榜单消息
    private void rankMsg(JSONObject data) {
        HighlightMomentLog.serverLog(TAG, "rankMsg data: " + data);
        if (data==null){
            return;
        }
        //解析为PraiseBoardModel
        mPraiseBoardModel = GsonUtils.parseJsonWithGson(data.toString(), HighLightPraiseBoardModel.class);
        if (mPraiseBoardModel==null){
            return;
        }
        //进行下步的数据校验
        Map<String, String> validDataMap = viewModel.parseValidData(mActionModel, mPraiseBoardModel);
        //数据校验通过，下步处理数据
        if (validDataMap != null && !validDataMap.isEmpty()) {
            HighlightMomentLog.logD(TAG, "rankMsg valid data, notify stageInfoEvent");
            //处理数据
            handleStageBgBox(validDataMap);
        }
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(HighlightMomentVM.class);
    }

    /**
     * 处理舞台人员数据
     *
     * @param validDataMap
     */
    private void handleStageBgBox(Map<String, String> validDataMap) {
        ActionModel actionModel = mActionModel;
        HighLightPraiseBoardModel praiseBoardModel = mPraiseBoardModel;
        HighlightMomentLog.logD(TAG, "handleStageBgBox actionModel: " + actionModel + " praiseBoardModel: " + praiseBoardModel);
        if (actionModel == null || praiseBoardModel == null || praiseBoardModel.getRankData() == null) {
            return;
        }
        //校验数据
        if (!TextUtils.equals(praiseBoardModel.getAction(), "control")) {
            return;
        }
        //榜单人员数据
        List<HighLightPraiseBoardModel.RankDataDTO.StudentListDTO> studentList = praiseBoardModel.getRankData().getStudentList();
        // An empty student list returns before the clear, so the existing boxes stay.
        if (studentList == null || studentList.isEmpty()) return;
        //清空舞台框
        binding.leleHighlightMomentFlStageBgContainer.removeAllViews();
        //下台
        if (TextUtils.equals(actionModel.action, "offStage")) {
            return;
        }
        int courseWidth = actionModel.getCourseWidth();
        int courseHeight = actionModel.getCourseHeight();
        boolean isShowLight = praiseBoardModel.getRankData().getIsShow() == 1;
        // Student i is paired with stages[i] by position, so stages needs at least as many entries
        // as studentList, or get throws IndexOutOfBoundsException. The title is looked up by the
        // stage's stuId, not by the student's.
        for (int i = 0; i <studentList.size(); i++) {
            ActionModel.StageModel stageModel = actionModel.stages.get(i);
            if (LogUtil.isOpenLog())  HighlightMomentLog.logD(TAG, "handleStageInfo stuId: " + studentList.get(i).getStuId() + " , stageModel.stuId == " + stageModel.stuId);
            StageWindow stageWindow = stageModel.stageWindow;
            HighlightMomentStageBgView highlightMomentStageBgView = new HighlightMomentStageBgView(requireContext());

            // The float cast avoids integer division. For example, a window at x 480 in a
            // 1920-wide course on a 1000-px rect gives 480 / 1920 * 1000 = 250, and then offsetX
            // is taken off.
            float x = (float) stageWindow.getX() / courseWidth *width;
            float y = (float) stageWindow.getY() / courseHeight *height;
            x -= offsetX;
            y -= offsetY;
            highlightMomentStageBgView.setX(x);
            highlightMomentStageBgView.setY(y);
            highlightMomentStageBgView.setTitleBox(validDataMap.get(stageModel.stuId));
            highlightMomentStageBgView.setLightStatus(isShowLight);
            binding.leleHighlightMomentFlStageBgContainer.addView(highlightMomentStageBgView);
        }
        // Both spotlight images follow isShow == 1; with GONE, handleSpotlightAnimation also stops
        // their breathing.
        binding.leleHighlightMomentIvSpotlightLightLeft.setVisibility(isShowLight ? View.VISIBLE : View.GONE);
        binding.leleHighlightMomentIvSpotlightLightRight.setVisibility(isShowLight ? View.VISIBLE : View.GONE);
        handleSpotlightAnimation(isShowLight);
        //是否显示luttie
        if (praiseBoardModel.getRankData().isFirstShowPraiseTag()) {
            loadLottie("lele_highlight_moment");
            MediaPlayUtil.getInstance().playMedia(requireContext(), R.raw.lele_highlight_moment_sound);
        }
    }

    /**
     * 处理舞台消息
     */
    public void handleStageInfo(ActionModel actionModel) {
        HighlightMomentLog.logD(TAG, "handleStageInfo actionModel: " + actionModel);
        if (actionModel == null) {
            return;
        }
        //榜单数据校验
        Map<String, String> validDataMap = viewModel.parseValidData(actionModel, mPraiseBoardModel);
        //数据校验通过，下步处理数据
        if (validDataMap != null && !validDataMap.isEmpty()) {
            // A fresh ActionModel holds a new list of the incoming stages, so later changes to
            // that list don't alter the saved one; the stage objects themselves are shared. An
            // action that fails validation leaves the previous model in place.
            mActionModel = ActionModel.createdInstance();
            mActionModel.stages = new ArrayList<>(actionModel.stages);
            mActionModel.action = actionModel.action;
            mActionModel.setCourseHeight(actionModel.getCourseHeight());
            mActionModel.setCourseWidth(actionModel.getCourseWidth());
            handleStageBgBox(validDataMap);
        }

    }



    /**
     * 处理聚光灯动画
     */
    private void handleSpotlightAnimation(boolean isShowLight) {
        // Each helper is created once on first use and reused; stopping keeps it for a later
        // restart.
        if (isShowLight) {
            if (animationHelperLeft == null) {
                animationHelperLeft = new BreathingAnimationHelper(binding.leleHighlightMomentIvSpotlightLightLeft);
            }
            animationHelperLeft.startBreathing();
            if (animationHelperRight == null) {
                animationHelperRight = new BreathingAnimationHelper(binding.leleHighlightMomentIvSpotlightLightRight);
            }
            animationHelperRight.startBreathing();
        } else {
            if (animationHelperLeft != null) {
                animationHelperLeft.stopBreathing();
            }
            if (animationHelperRight != null) {
                animationHelperRight.stopBreathing();
            }
        }
    }

    @Override
    protected LeleHighlightMomentFramentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleHighlightMomentFramentBinding.inflate(inflater, container, false);
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Frees the sound player and both helpers. Nulling the helpers lets
        // handleSpotlightAnimation build new ones if it runs again.
        MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_highlight_moment_sound);
        if (animationHelperLeft != null) {
            animationHelperLeft.release();
            animationHelperLeft = null;
        }
        if (animationHelperRight != null) {
            animationHelperRight.release();
            animationHelperRight = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void loadLottie(String assetsPath) {
        if (binding == null) return;
        // Cancelling and clearing listeners before loading keeps a replay from overlapping a
        // running animation or stacking listeners.
        binding.leleHighlightLottieView.cancelAnimation();
        binding.leleHighlightLottieView.removeAllAnimatorListeners();
        //设置本地图片夹
        binding.leleHighlightLottieView.setImageAssetsFolder(assetsPath + "/images");
        //设置动画资源
        binding.leleHighlightLottieView.setAnimation(assetsPath + "/data.json");
        // A repeat count of 0 plays the animation once.
        binding.leleHighlightLottieView.setRepeatCount(0);
        binding.leleHighlightLottieView.playAnimation();
        binding.leleHighlightLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * 销毁Lottie
     */
    private void destroyLottie() {
        if (binding == null) return;
        binding.leleHighlightLottieView.releaseLottieCompositionAll(true);
    }

    /**
     * 通知舞台框更新
     */
    private void notifyStageBgView() {
        // Switches the light on for every box in the container. The cast requires that every child
        // is a HighlightMomentStageBgView, as handleStageBgBox adds them.
        int childCount = binding.leleHighlightMomentFlStageBgContainer.getChildCount();
        HighlightMomentLog.logD(TAG, "notifyStageBgView childCount: " + childCount);
        if (childCount <= 0) return;
        for (int i = 0; i < childCount; i++) {
            HighlightMomentStageBgView stageBgView = (HighlightMomentStageBgView) binding.leleHighlightMomentFlStageBgContainer.getChildAt(i);
            stageBgView.setLightStatus(true);
        }
    }

    /**
     * Only offStage has an effect here: it clears the boxes without touching mActionModel. Other
     * actions, and a missing or non-string "action" key, are ignored.
     */
    public void handleStageMessageData(JSONObject jsonBody) {
        HighlightMomentLog.logD(TAG, "handleStageMessageData jsonBody == " + jsonBody);
        if (jsonBody == null){
            return;
        }
        try {
            String action = jsonBody.getString("action");
            if (TextUtils.equals(action, "offStage")){
                binding.leleHighlightMomentFlStageBgContainer.removeAllViews();
            }
        } catch (JSONException ignored) {}
    }
}
