/*
 * Runs a class group-photo interaction through the server's lifecycle callbacks. A fresh start
 * plays an intro animation and then shows a start tip whose camera button opens a capture view.
 * Answer messages send image-review results to the photo handler or show the points earned, while
 * stop and finish close the capture view. Revert rebuilds the start, waiting or display stage
 * after a rejoin, and display shows this class's photo. The capture control and its handler are
 * created together and cleared together, and the shared interactInfo supplies both the handler's
 * data and the id that answer messages must match.
 */
package com.tormetra.lele.interact.interact.classphoto.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.tormetra.lele.basic_business.newclassroom.takephoto.control.IPhotoHandler;
import com.tormetra.lele.basic_business.newclassroom.takephoto.control.ITakePhotoControl;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.TakePhotoInteractInfo;
import com.tormetra.lele.basic_business.newclassroom.takephoto.view.ClassTakePhotoView;
import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.servicevm.SeatInteractServiceVM;
import com.tormetra.lele.interact.base.view.BaseInteractFragment;
import com.tormetra.lele.interact.databinding.LeleInteractClassPhotoFragmentBinding;
import com.tormetra.lele.interact.interact.classphoto.component.logic.ClassPhotoHandler;
import com.tormetra.lele.interact.interact.classphoto.component.logic.ClassPhotoLog;
import com.tormetra.lele.interact.interact.classphoto.component.track.TrackConstant;
import com.tormetra.lele.interact.interact.classphoto.component.view.PhotoDisplayView;
import com.tormetra.lele.interact.interact.classphoto.component.view.PhotoLottieView;
import com.tormetra.lele.interact.interact.classphoto.component.view.PhotoSubmitSuccessView;
import com.tormetra.lele.interact.interact.classphoto.component.vm.ClassPhotoVM;
import com.tormetra.lele.interact.interact.noteseal.view.AbsNoteStampStartTipsView;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;
import com.garrora.xes.app.permission.XesPermission;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassPhotoFragment extends BaseInteractFragment<LeleInteractClassPhotoFragmentBinding, ClassPhotoVM> {

    private ViewGroup mRootView;

    /**
     * Set together in startTakePhoto and nulled together on removal, on an accepted answer and in
     * stopTakePhoto; both being null is what lets startTakePhoto open a new capture session.
     */
    private ITakePhotoControl iTakePhotoControl;
    private IPhotoHandler iPhotoHandler;
    /**
     * One instance for the fragment's life, handed to the handler through bindData and overwritten
     * in place by interactData and revertInteractData.
     */
    private final TakePhotoInteractInfo interactInfo = new TakePhotoInteractInfo();

    private AbsNoteStampStartTipsView startTipsView;
    private PhotoDisplayView photoDisplayView;
    private PhotoSubmitSuccessView submitSuccessView;
    private PhotoLottieView photoLottieView;

    @Override
    protected void initViewModel() {
        // Scoped to this fragment, so the view model is shared by this fragment's callbacks only.
        viewModel = ViewModelProviders.of(ClassPhotoFragment.this).get(ClassPhotoVM.class);
    }

    @Override
    protected LeleInteractClassPhotoFragmentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleInteractClassPhotoFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // The root is kept because the capture control binds its view into it in startTakePhoto.
        mRootView = binding.getRoot();
        startTipsView = binding.startTipsView;
        photoDisplayView = binding.photoDisplayView;
        submitSuccessView = binding.submitSuccessView;
        photoLottieView = binding.startLottieView;
        ClassPhotoLog.serverLog("initView", "互动可见");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void start(InteractModel model) {
        ClassPhotoLog.serverLog("start", "start");
        interactData(model);
        initStartTip(false);
    }

    @Override
    protected void answer(InteractModel model) {
        JSONObject data = model.getData();
        if (data == null) return;
        String command = data.optString("command");
        ClassPhotoLog.serverLog("answer", "command == " + command);
        if (TextUtils.isEmpty(command)) return;
        // IDENTIFY and ANSWER are handled only when the message's act id equals
        // interactInfo.interactID; messages for any other interaction fall through and are
        // ignored.
        if (command.equals("IDENTIFY") && TextUtils.equals(model.getActId(), interactInfo.interactID)) {
            // The review passes only on the exact string "successful"; any other value or a
            // missing field counts as a failure.
            boolean judgeResult = "successful".equals(data.optString("judgeResult"));
            String imageToken = data.optString("token");
            String imageUrl = data.optString("url");
            ClassPhotoLog.serverLog("answer", "鉴黄: judgeResult: " + judgeResult + "imageToken: " + imageToken + ", imageUrl: " + imageUrl);
            handleJudgeResult(judgeResult, imageToken, imageUrl);
        } else if (command.equals("ANSWER") && TextUtils.equals(model.getActId(), interactInfo.interactID)){
            // optInt yields 0 when "point" is absent, so a message without points still shows the
            // success view with 0.
            int point = data.optInt("point");
            ClassPhotoLog.serverLog("answer", "合影: 获得星豆数: " + point);
            showWaitingView();
            if (submitSuccessView != null) {
                submitSuccessView.showPointData(point);
            }
        }
    }

    @Override
    protected void stop(InteractModel model) {
        ClassPhotoLog.serverLog("stop", "stop");
        // The capture view is closed before the waiting view is shown, so a student still on the
        // camera cannot keep answering after stop.
        stopTakePhoto();
        showWaitingView();
    }

    @Override
    protected void finish(InteractModel model) {
        ClassPhotoLog.serverLog("finish", "finish");
        stopTakePhoto();
        removeFragment();
        // Any exception from clearing Glide's memory cache is swallowed so that finish completes
        // after the fragment is removed.
        try {
            Glide.get(getContext()).clearMemory();
        } catch (Exception ignored){}
    }

    @Override
    protected void revert(InteractModel model) {
        ClassPhotoLog.serverLog("revert", model.toString());
        RevertInteractMessage interactMessage = model.getRevertInteractMessage();
        // Only the last entry of the interaction list decides the restored stage; for a list of
        // START then STOP, the STOP branch runs. The list is expected to hold at least one entry.
        int size = interactMessage.interaction.size();
        RevertInteractMessage.InteractMessage message = interactMessage.interaction.get(size - 1);
        String command = message.command;
        if (command.equals(InteractEventState.START.getState())) {
            if (viewModel != null) {
                // When the view model finds this student's answer already recorded, only the
                // waiting view is shown. Otherwise interactInfo is rebuilt from the message body
                // and the tip is shown without the animation.
                if (!viewModel.recoverIsMyAnswer(interactMessage)) {
                    revertInteractData(message.bodyMessage, message.type);
                    initStartTip(true);
                    // The seat-name flag is set to true here only if a capture session object
                    // still exists, matching what startTakePhoto does when it opens one.
                    if (iTakePhotoControl != null || iPhotoHandler != null) {
                        notificationSeatNameDisplay(true);
                    }
                    ClassPhotoLog.serverLog("revert", "开始阶段");
                } else {
                    showWaitingView();
                    ClassPhotoLog.serverLog("revert", "等待阶段");
                }
            }
        } else if (command.equals(InteractEventState.STOP.getState())){
            if (iTakePhotoControl != null || iPhotoHandler != null) {
                notificationSeatNameDisplay(true);
                stopTakePhoto();
            }
            // A DISPLAY key in the down messages means the photo stage was reached, so the
            // recovered photo URL is shown; without it the student waits.
            if (interactMessage.downMessage.containsKey("DISPLAY") && viewModel != null) {
                showDisplayView(viewModel.recoverPhotoUrl(interactMessage));
                ClassPhotoLog.serverLog("revert", "展示阶段");
            } else {
                showWaitingView();
                ClassPhotoLog.serverLog("revert", "等待阶段");
            }
        }
    }

    @Override
    protected void display(InteractModel model) {
        super.display(model);
        ClassPhotoLog.serverLog("display", model.toString());
        JSONObject data = model.getData();
        if (data == null) {
            return;
        }
        String command = data.optString("command");
        ClassPhotoLog.logD("display", "command: " + command);
        if (TextUtils.isEmpty(command)) return;
        if (command.equals("afterAnswer")) {
            // 处理展示图片消息
            try {
                // getJSONObject throws when "ext" is missing or not an object, which the catch
                // below logs and then skips the display.
                JSONObject extObject = data.getJSONObject("ext");
                String imageUrl = extObject.optString("answer");
                String classId = extObject.optString("classId");
                String currentClassId = AppGlobal.getInstance().getmClassInfo().stdClassId;
                // The photo is shown only when its class id equals the current class's stdClassId,
                // so photos for other classes in the same broadcast are ignored.
                if (classId.equals(currentClassId)) {
                    // 自己班级展示
                    showDisplayView(imageUrl);
                }
            } catch (JSONException e) {
                ClassPhotoLog.serverLog("display", e.getMessage());
            }
        }
    }

    private void interactData(InteractModel model) {
        interactInfo.interactID = model.getActId();
        interactInfo.queType = model.getInteractEventType().getType();
        List<String> queIds = model.getQuestionIds();
        // Only the first question id is used. An empty or null list clears queId, because
        // interactInfo is one reused instance.
        if (queIds != null && queIds.size() != 0) {
            interactInfo.queId = queIds.get(0);
        } else {
            interactInfo.queId = null;
        }
    }

    /**
     * Rebuilds the same three fields as interactData, but from the revert body's "actId" and
     * "queIds" JSON, keeping only the first question id.
     */
    private void revertInteractData(JSONObject body, String type) {
        ClassPhotoLog.serverLog("revertInteractData", "queType : " + type);
        try {
            interactInfo.interactID = body.optString("actId");
            interactInfo.queType = type;
            JSONArray questionArray = body.optJSONArray("queIds");
            if (null == questionArray || 0 == questionArray.length()) {
                interactInfo.queId = null;
                return;
            }
            interactInfo.queId = questionArray.optString(0);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void startTakePhoto(){
        // The click is tracked before any check, so taps that end early for permission or room
        // reasons are still counted.
        TrackManager.clickTrackNew(TrackConstant.CLICK_START.name, null,null,false);
        if (getActivity() == null || getContext() == null) return;
        // Without camera permission the method requests it and returns; nothing resumes the
        // capture, so the student must tap again after granting.
        if (!isCameraPermission()) {
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            XesPermission.isExceedRegulationsTime(getActivity(), permissions);
            XesPermissionUtils.requestPermission((Activity) getContext(), PermissionRequestDialog.PermissionType.CAMERA);
            return;
        }
        // Capture needs the live room to have been entered; otherwise the tap is only logged.
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            ClassPhotoLog.serverLog("startTakePhoto", "未进入房间,请退出重新进入");
            return;
        }
        // This guard stops a second tap from stacking another capture view while a session is
        // open.
        if (iTakePhotoControl == null && iPhotoHandler == null){
            iTakePhotoControl = new ClassTakePhotoView(getContext(), false);
            iTakePhotoControl.setNeedCrop(false);
            // When the capture view removes itself, both references are cleared so the next tap
            // can build a new one, and the seat-name flag goes back to false.
            iTakePhotoControl.setOnRemoveListener(() ->{
                iPhotoHandler = null;
                iTakePhotoControl = null;
                notificationSeatNameDisplay(false);
            });
            // Only an accepted answer ends the session and hides the start tip; a false result
            // leaves the capture view open for another try.
            iTakePhotoControl.setOnAnswerResult(result -> {
                if (result) {
                    iPhotoHandler = null;
                    iTakePhotoControl = null;
                    if (startTipsView != null) {
                        startTipsView.setVisibility(View.GONE);
                    }
                }
                ClassPhotoLog.serverLog("onAnswer提交", "作答结果监听回调: "+ result);
            });

            iTakePhotoControl.setOnDeleteListener(() -> {
                TrackManager.clickTrackNew(TrackConstant.CLICK_DELETE.name, null,null,false);
                ClassPhotoLog.serverLog("TakePhoto", "用户点击了删除");
            });

            // Order matters: the view is bound into the root first, the handler is created and
            // given interactInfo, and then preview starts with that handler, so the handler must
            // exist before startPreview. switchCamera(true) is applied once preview has started.
            iTakePhotoControl.bindView(mRootView);
            iPhotoHandler = new ClassPhotoHandler();
            iPhotoHandler.bindData(interactInfo);
            iTakePhotoControl.startPreview(iPhotoHandler);
            iPhotoHandler.switchCamera(true);
            notificationSeatNameDisplay(true);
        }
    }

    private void notificationSeatNameDisplay(boolean isDisplay) {
        // The seat view model from getOuterVm is used without a null check, so it must be
        // available whenever this is called.
        SeatInteractServiceVM stickVM = getOuterVm(SeatInteractServiceVM.class);
        stickVM.setShowSeatName(isDisplay);
    }

    private boolean isCameraPermission() {
        Context context = getContext();
        if (context == null) return false;
        int status = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        // checkSelfPermission returns PERMISSION_DENIED (-1) or PERMISSION_GRANTED (0), so any
        // value other than -1 means the camera is granted.
        return status != -1;
    }

    /**
     * Each step checks for null first, so stop, finish and onDetach can all call this in turn; it
     * leaves the seat-name flag unchanged.
     */
    private void stopTakePhoto() {
        if (iTakePhotoControl != null){
            iTakePhotoControl.removeTakePhotoView();
            iTakePhotoControl = null;
            iPhotoHandler = null;
        }
        if (startTipsView != null) {
            startTipsView.setVisibility(View.GONE);
        }
        if (photoLottieView != null){
            photoLottieView.clearAnimation();
            photoLottieView.setVisibility(View.GONE);
        }
    }

    private void showWaitingView() {
        // Nothing happens when the display view is already visible, so a photo already loaded by
        // showDisplayView is not replaced by the waiting state when stop or an answer arrives
        // later.
        if (photoDisplayView != null && photoDisplayView.getVisibility() != View.VISIBLE) {
            photoDisplayView.setVisibility(View.VISIBLE);
            photoDisplayView.showPhotoWaiting();
        }
    }

    private void showDisplayView(String imageUrl) {
        // Unlike showWaitingView, this always loads the image, replacing whatever state the
        // display view had.
        if (photoDisplayView != null ){
            photoDisplayView.setVisibility(View.VISIBLE);
            photoDisplayView.loadPhoto(imageUrl);
        }
    }

    private void initStartTip(boolean isRecovery) {
        // A recovery goes straight to the tip; a fresh start plays the animation first, and its
        // time listener ends the animation and then shows the tip.
        if (isRecovery) {
            showStartTip();
        } else {
            if (photoLottieView != null){
                photoLottieView.setTimeListener(() -> {
                    photoLottieView.endLottie();
                    showStartTip();
                });
                photoLottieView.startLottie();
            }
        }
    }

    private void showStartTip() {
        if (startTipsView != null) {
            startTipsView.setVisibility(View.VISIBLE);
            startTipsView.initData();
            // The tip's camera button is the only entry point into startTakePhoto.
            startTipsView.setNoteStampStartClickCamera(this::startTakePhoto);
        }
    }

    private void handleJudgeResult(boolean judgeResult, String imageToken, String imageUrl) {
        // A review result is only useful while a capture session is open; after the session is
        // cleared, it is logged and dropped.
        if (iPhotoHandler != null) {
            iPhotoHandler.onJudgeResult(judgeResult, imageToken, imageUrl);
        } else {
            ClassPhotoLog.serverLog("handleJudgeResult", "iPhotoHandler == null");
        }
    }

    @Override
    protected boolean needCommonLayout() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching closes any open capture session and releases the shared seat view model,
        // whatever stage the interaction reached.
        stopTakePhoto();
        SeatInteractServiceVM stickVM = getOuterVm(SeatInteractServiceVM.class);
        stickVM.release();
    }
}
