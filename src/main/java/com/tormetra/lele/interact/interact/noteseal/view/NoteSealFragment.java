/*
 * Runs a note-sticking classroom interaction by reacting to the overridden start, answer, stop,
 * syncScreen, finish and revert hooks. It forwards incoming data to the view model, a view manager
 * and two lazily built message managers, then switches between a Lottie animation view, an entry
 * tips view, a submit-success view and a mask layer. A camera capture starts from the tips view's
 * click and passes permission and room checks. It then opens a TakePhotoView paired with a
 * NoteStampPhotoHandler that is bound to the shared interactInfo, and judge results come back to
 * that handler. The two fields iTakePhotoControl and iPhotoHandler together mark a capture in
 * progress: both are set when a capture starts and cleared by stopNoteStamp, by removal of the
 * photo view, or by a true answer result. Seat-name display is turned on while a capture is open
 * and off when it is removed.
 */
package com.tormetra.lele.interact.interact.noteseal.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.tormetra.lele.basic_business.newclassroom.takephoto.control.IPhotoHandler;
import com.tormetra.lele.basic_business.newclassroom.takephoto.control.ITakePhotoControl;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.TakePhotoInteractInfo;
import com.tormetra.lele.basic_business.newclassroom.takephoto.view.AbsTakePhotoView;
import com.tormetra.lele.basic_business.newclassroom.takephoto.view.TakePhotoView;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.servicevm.SeatInteractServiceVM;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.base.view.BaseInteractFragment;
import com.tormetra.lele.interact.databinding.LeleInteractFragmentNoteSealBinding;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.interact.interact.noteseal.helper.NoteSealDataHelper;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealStuData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSealSyncScreenData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteStampEntranceListener;
import com.tormetra.lele.interact.interact.noteseal.model.NoteStampStartClickCameraListener;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSubmitPointViewData;
import com.tormetra.lele.interact.interact.noteseal.utils.NoteStampPhotoHandler;
import com.tormetra.lele.interact.interact.noteseal.view.manager.MessageAnswerManger;
import com.tormetra.lele.interact.interact.noteseal.view.manager.MessageRevertManager;
import com.tormetra.lele.interact.interact.noteseal.view.manager.NoteSealViewManager;
import com.tormetra.lele.interact.interact.noteseal.vm.NoteSealVM;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;
import com.garrora.xes.app.permission.XesPermission;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 贴读书笔记
 */
public class NoteSealFragment extends BaseInteractFragment<LeleInteractFragmentNoteSealBinding, NoteSealVM> {

    private static final String TAG = "NoteSealFragment";

    protected ViewGroup mRootView;

    /**
     * 打星星，开始贴读书笔记动画
     */
    protected NoteSealLottieView noteSealLottieView;
    //贴读书笔记入口view
    protected AbsNoteStampStartTipsView noteStampStartTipsView;
    //学生提交
    protected AbsNoteStampSubmitSuccessView absNoteStampSubmitSuccessView;

    //贴读书笔记 相机管理类
    private ITakePhotoControl iTakePhotoControl;
    /**
     * One reused instance, refilled by interactData on start and revert and handed to every new
     * photo handler, so a handler sees the values from the latest of those messages.
     */
    private final TakePhotoInteractInfo interactInfo = new TakePhotoInteractInfo();
    /**
     * Non-null only while a capture is open; judge results are delivered to it.
     */
    private IPhotoHandler iPhotoHandler;
    private NoteSealViewManager noteSealViewManager;

    private MessageRevertManager messageRevertManager;//accept 消息管理
    private MessageAnswerManger messageAnswerManger;//answer 消息管理

    @Override
    protected void initView() {

        // The root view is also the container the camera view is bound into in startTakePhoto.
        mRootView = binding.getRoot();

        noteSealLottieView = mRootView.findViewById(R.id.note_lottie_view);

        noteStampStartTipsView = mRootView.findViewById(R.id.note_tips_view);

        absNoteStampSubmitSuccessView = mRootView.findViewById(R.id.note_submit_success);


        // The manager draws the note pages into noteSealLayer and reads data through the view
        // model.
        noteSealViewManager = new NoteSealViewManager(viewModel, binding.noteSealLayer);
    }

    @Override
    protected void initData() {
        noteSealViewManager.initData(NoteSealFragment.this);
    }

    /**
     * Requests a reload of the user's note list and shows the personal page; also called after a
     * successful submission so the new note appears.
     */
    public void initMyPageView() {
        NoteSealLog.serverLog(TAG, "initMyPageView");
        viewModel.loadMyNoteList();
        noteSealViewManager.showMyPageView();
    }

    /**
     * 判题结果
     *
     * @param judgeResult 是否通过
     */
    public void handleJudgeResult(boolean judgeResult, String imageToken, String imageUrl) {
        // A judge result only reaches a capture that is still open; otherwise it is logged and
        // dropped.
        if (iPhotoHandler != null) {
            iPhotoHandler.onJudgeResult(judgeResult, imageToken, imageUrl);
        } else {
            NoteSealLog.serverLog(TAG, "iPhotoHandler == null");
        }
    }

    /**
     * 处理学生提交图片
     */
    public void handleNoteSubmit(NoteSubmitPointViewData data) {
        // Point data is filled in before the view is made visible, then the personal page is
        // rebuilt.
        absNoteStampSubmitSuccessView.showPointData(data);
        absNoteStampSubmitSuccessView.setVisibility(View.VISIBLE);
        initMyPageView();
    }

    /**
     * 学生答题,教师侧学生贴读书笔记动画
     */
    public void handleStuStamp(List<Pair<Integer, Integer>> stuNumberCountList) {
        noteSealViewManager.refreshStuNote(stuNumberCountList);
    }

    /**
     * 学生侧展示入口
     */
    public void handleMineStamp(int num, int starNum, NoteSealData noteSealData) {
        //保存下最新的贴纸
        List<NoteSealData> list = viewModel.getMyNoteSealList().getValue();
        noteSealViewManager.showMyNoteDetailView(num);
        TrackManager.viewTrackNew(TrackConstant.NOTE_SEAL_VIEW_STAMP.name, null, null, false);
        noteSealLottieView.setVisibility(View.VISIBLE);
        // The new note is merged into the list read above at index num only when the stamp
        // animation calls back, so slot num is refreshed after the animation rather than before
        // it.
        noteSealLottieView.startStampAnimation(starNum, () -> {
            //加载完了，开始加上贴纸
            NoteSealDataHelper.updateNoteData(list, num, noteSealData);
            noteSealViewManager.refreshMyNote(num);
        });
    }


    /**
     * The mask is shown after each sync-screen message is handled; this class never hides it
     * again.
     */
    public void handleSyncScreenStart() {
        binding.noteSealMaskLayer.setVisibility(View.VISIBLE);
    }

    /**
     * 处理投屏消息
     */
    public void handleSyncScreenMessage(String questionType, NoteSealSyncScreenData data) {
        NoteSealLog.serverLog(TAG, "handleSyncScreenMessage", questionType);
        // Only "stuDisplay", "list" and "student" are acted on; any other value, including null,
        // matches none of the branches and changes nothing.
        if (TextUtils.equals(questionType, "stuDisplay")) {//从学生列表切换到学生内容
            noteSealViewManager.refreshSyncScreenDetailPage(data.getCurrStuId(), data.getCurrContentSwitch(), data.getCurrContentIndex());
        } else if (TextUtils.equals(questionType, "list")) {//学生列表
            List<NoteSealStuData> stuList = data.getContent().getList();
            // The praise animation is checked only on list messages and is skipped once the
            // view-model flag is set, so it plays at most once per view model.
            if (!viewModel.isShowPraise) {//尚未展示打铃动画
                handleSyncScreenPraise(stuList);
            }
            // The list page is shown whether or not the praise animation started.
            noteSealViewManager.showStuNotePage(stuList, true);
        } else if (TextUtils.equals(questionType, "student")) {//学生内容详情
            noteSealViewManager.showSyncScreenDetailPage(data.getContent().getList(), data.getCurrStuId());
            // The detail page is built from the full list first, then moved to the current
            // student, content switch and index.
            noteSealViewManager.refreshSyncScreenDetailPage(data.getCurrStuId(), data.getCurrContentSwitch(), data.getCurrContentIndex());
        }
    }

    /**
     * 学生提交打铃动画展示
     * <p>
     * 只展示一次，所以加了isShowPraise标志位
     */
    private void handleSyncScreenPraise(List<NoteSealStuData> noteStuList) {
        // The logged-in student's id is searched for in each group's student list in order; a
        // position of -1 means not found. For example, if the student sits at position 2 in the
        // second group, the flag is set, the animation is queued and the loop stops, so at most
        // one animation starts per call.
        int stuId = AppGlobal.getInstance().getUserInfo().stuId;
        for (NoteSealStuData entity : noteStuList) {
            int praise = NoteSealDataHelper.getStuPosition(entity.getStudentList(), stuId);
            NoteSealLog.serverLog("syncScreen", "isShowPraise:" + praise);
            if (praise > -1) {
                //加上标签
                viewModel.isShowPraise = true;
                // Posting defers the animation to the view's message queue instead of starting it
                // inside this loop.
                noteSealLottieView.post(() -> {
                    noteSealLottieView.startPriseAnimation();
                });
                break;
            }
        }
    }

    @Override
    protected void initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment.
        viewModel = ViewModelProviders.of(this).get(NoteSealVM.class);
    }

    @Override
    protected LeleInteractFragmentNoteSealBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleInteractFragmentNoteSealBinding.inflate(inflater);
    }

    @Override
    protected void start(InteractModel model) {
        // interactInfo is filled before the entrance view, so a capture started from it carries
        // this interaction's ids.
        interactData(model);
        startEntranceView(true);
    }

    @Override
    protected void answer(InteractModel model) {
        super.answer(model);
        getMessageAnswerManger().handleAnswer(model);
    }

    @Override
    protected void stop(InteractModel model) {
        // Stop only tears down the capture and animations; the fragment itself stays.
        NoteSealLog.serverLog("stop", "stop", model.toString());
        //停止拍照
        stopNoteStamp();
    }

    @Override
    protected void syncScreen(InteractModel model) {
        super.syncScreen(model);
        // Any open capture is closed before the sync-screen data is applied; an exception while
        // reading or handling the data is logged, and the mask is still shown afterwards.
        stopNoteStamp();
        try {
            JSONObject data = model.getData();
            getMessageRevertManager().dealSyncScreenMessage(data);
        } catch (Exception e) {
            NoteSealLog.serverLog("syncScreen", "syncScreen Exception" + e.getMessage());
        }
        handleSyncScreenStart();
    }

    @Override
    protected void finish(InteractModel model) {
        removeFragment();
        stopNoteStamp();

        try {
            // Clears Glide's memory cache; any exception thrown here is ignored.
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {

        }
    }

    @Override
    protected void revert(InteractModel interactModel) {
        // interactInfo is refreshed before the message is replayed, so a capture reopened by the
        // replay uses the new ids.
        interactData(interactModel);
        //处理收到的消息
        getMessageRevertManager().handleRevert(interactModel);

        // If either capture reference is set after the replay, seat names are shown again,
        // matching what startTakePhoto does.
        if (iTakePhotoControl != null || iPhotoHandler != null) {
            notificationSeatNameDisplay(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Built on first use; onDetach drops it so a later call builds a fresh one.
     */
    public MessageRevertManager getMessageRevertManager() {
        if (messageRevertManager == null) {
            messageRevertManager = new MessageRevertManager(this);
        }
        return messageRevertManager;
    }


    public MessageAnswerManger getMessageAnswerManger() {
        if (messageAnswerManger == null) {
            messageAnswerManger = new MessageAnswerManger(this, viewModel);
        }
        return messageAnswerManger;
    }

    /**
     * Each step is null-guarded, so calling it repeatedly is harmless; clearing both references
     * lets the guard in startTakePhoto allow a new capture.
     */
    public void stopNoteStamp() {
        if (iTakePhotoControl != null) {
            iTakePhotoControl.removeTakePhotoView();
            iTakePhotoControl = null;
            iPhotoHandler = null;
        }
        if (noteStampStartTipsView != null) {
            noteStampStartTipsView.setVisibility(View.GONE);
        }
        if (noteSealLottieView != null) {
            noteSealLottieView.clearAnimation();
            noteSealLottieView.setVisibility(View.GONE);
        }
    }

    private void interactData(InteractModel interactModel) {
        viewModel.interactData(interactModel);
        // Copies the activity id and event type into the shared info.
        interactInfo.interactID = interactModel.getActId();
        interactInfo.queType = interactModel.getInteractEventType().getType();
        List<String> questionIds = interactModel.getQuestionIds();
        // queId is cleared when no ids are present, because interactInfo is one reused instance.
        if (questionIds != null && questionIds.size() != 0) {
            // Only the first question id is used.
            interactInfo.queId = questionIds.get(0);
        } else {
            interactInfo.queId = null;
        }
    }

    /**
     * With the animation, the tips view replaces the Lottie view once closeEntranceView is called
     * back; without it, the swap happens at once. In both cases the camera click listener is set
     * again on each call.
     */
    public void startEntranceView(boolean isNeedAnimator) {

        if (isNeedAnimator) {
            noteSealLottieView.setVisibility(View.VISIBLE);
            noteSealLottieView.startEnterAnimation(new NoteStampEntranceListener() {
                @Override
                public void closeEntranceView() {
                    noteSealLottieView.setVisibility(View.GONE);
                    noteStampStartTipsView.setVisibility(View.VISIBLE);
                    noteStampStartTipsView.initData();
                }
            });
        } else {
            noteSealLottieView.setVisibility(View.GONE);
            noteStampStartTipsView.setVisibility(View.VISIBLE);
            noteStampStartTipsView.initData();
        }

        noteStampStartTipsView.setNoteStampStartClickCamera(new NoteStampStartClickCameraListener() {
            @Override
            public void clickCamera() {
                TrackManager.clickTrackNew(TrackConstant.NOTE_SEAL_CLICK_TACK_PHOTO.name, null, null, false);
                startTakePhoto();
            }
        });
    }

    /**
     * 开始拍照
     */
    private void startTakePhoto() {
        // Nothing is done while the fragment is not attached to an activity and context.
        if (getActivity() == null || getContext() == null) {
            return;
        }
        // Without camera permission the request is shown and the method returns, so the user has
        // to tap again after granting it.
        if (!isCameraPermission()) {//判断权限
            String[] permission = {Manifest.permission.CAMERA};
            if (XesPermission.isExceedRegulationsTime(getActivity(), permission)) {
                new HashMap<>().put("error_msg", "2");
            }
            XesPermissionUtils.requestPermission((Activity) getContext(), PermissionRequestDialog.PermissionType.CAMERA);
            return;
        }
        // No capture is opened unless the live room has been entered.
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            return;
        }

        // Blocks a second capture while one is already open.
        if (iTakePhotoControl != null || iPhotoHandler != null) {
            return;
        }

        iTakePhotoControl = new TakePhotoView(getContext(), true);
        // When the photo view is removed, both references are cleared and seat names are hidden
        // again.
        iTakePhotoControl.setOnRemoveListener(new AbsTakePhotoView.OnRemoveListener() {
            @Override
            public void onRemoved() {
                iPhotoHandler = null;
                iTakePhotoControl = null;
                notificationSeatNameDisplay(false);

            }
        });
        iTakePhotoControl.setOnAnswerResult(resultTag -> {
            // Only a true result ends the capture and hides the tips view; a false result leaves
            // the capture state untouched.
            if (resultTag) {
                iPhotoHandler = null;
                iTakePhotoControl = null;
                noteStampStartTipsView.setVisibility(View.GONE);
            }
        });

        iTakePhotoControl.bindView(mRootView);

        // A new handler per capture, bound to the shared interactInfo before it is passed to the
        // preview.
        iPhotoHandler = new NoteStampPhotoHandler();
        iPhotoHandler.bindData(interactInfo);
        iTakePhotoControl.startPreview(iPhotoHandler);

        // Seat names are shown for as long as the capture view is open.
        notificationSeatNameDisplay(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Closes any capture, releases the shared seat view model, and drops both message managers
        // so the lazy getters rebuild them with fresh references.
        stopNoteStamp();
        getOuterVm(SeatInteractServiceVM.class).release();
        messageRevertManager = null;
        messageAnswerManger = null;

    }

    /**
     * 判断是否有摄像头权限
     */
    private boolean isCameraPermission() {
        Context context = getContext();
        if (context == null) {
            return false;
        } else {
            int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
            // Any state other than PERMISSION_DENIED counts as granted.
            return permission != PackageManager.PERMISSION_DENIED;
        }
    }

    /**
     * 通知是否全局展示学生座位姓名
     */
    private void notificationSeatNameDisplay(boolean isTop) {
        // The flag goes to the seat view model obtained through getOuterVm, which decides whether
        // student seat names are shown.
        getOuterVm(SeatInteractServiceVM.class)

                .setShowSeatName(isTop);
    }
}
