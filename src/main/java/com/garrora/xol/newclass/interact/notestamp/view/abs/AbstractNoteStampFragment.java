/*
 * Runs the note-stamp classroom interaction as a base fragment whose subviews are supplied by
 * subclasses. Start and revert first record the interaction details. They then either play an
 * entrance and show start tips or, when a reverted student has already answered, go straight to
 * the notebook list. Tapping the tips opens a camera preview whose photo handler shares the
 * interactInfo record; answer messages pass photo judge results back to that handler, award
 * points, refresh the student's notes and, for correctResult broadcasts, open this student's
 * stamped notebook and feed the other-students list. Stop and finish both tear down the camera
 * view and remove the fragment.
 */
package com.garrora.xol.newclass.interact.notestamp.view.abs;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.takephoto.IPhotoHandler;
import com.garrora.xol.newclass.interact.base.takephoto.ITakePhotoControl;
import com.garrora.xol.newclass.interact.base.takephoto.model.InteractInfo;
import com.garrora.xol.newclass.interact.base.takephoto.view.AbsTakePhotoView;
import com.garrora.xol.newclass.interact.base.takephoto.view.TakePhotoView;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteDetailViewType;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListAdapterData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListItemData;
import com.tormetra.lele.interact.interact.noteseal.model.NoteSubmitPointViewData;
import com.garrora.xol.newclass.interact.notestamp.utils.NoteStampPhotoHandler;
import com.garrora.xol.newclass.interact.notestamp.view.NoteStampEntranceView;
import com.garrora.xol.newclass.interact.notestamp.view.NoteStampOtherStudentNoteList;
import com.garrora.xol.newclass.interact.notestamp.vm.NoteStampVM;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses give the binding type T and must assign the view fields before initData runs, because
 * initListener and startEntranceView use the main, detail, other-list, entrance and tips views
 * without null checks.
 */
public abstract class AbstractNoteStampFragment<T extends ViewBinding> extends BaseInteractFragment<T, NoteStampVM> {

    private static final String TAG = "AbstractNoteStampFragment";

    protected AbsNoteStampMainView noteStampMainView;

    protected AbsNoteStampDetailView noteStampDetailView;

    protected NoteStampEntranceView noteStampEntranceView;

    protected AbsNoteStampStartTipsView noteStampStartTipsView;

    protected NoteStampOtherStudentNoteList studentNoteListView;

    /**
     * Photo handler of the current camera session, which receives IDENTIFY judge results in
     * answer; it is set and cleared together with iTakePhotoControl, so null means no session is
     * open.
     */
    private IPhotoHandler iPhotoHandler;

    /**
     * Camera preview control of the current session; it stays non-null from startTakePhoto until
     * the view is removed, the answer succeeds, or stopNoteStamp runs, and each of these also
     * clears the handler.
     */
    private ITakePhotoControl iTakePhotoControl;

    protected ViewGroup mRootView;

    /**
     * One record of interaction id, question type and first question id, filled by interactData,
     * compared with IDENTIFY messages, and bound into every new photo handler.
     */
    private final InteractInfo interactInfo = new InteractInfo();


    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(NoteStampVM.class);
    }


    @Override
    protected void initData() {
        initListener();
    }

    /**
     * Live start records the interaction and then plays the entrance animation, since isRevert is
     * false here.
     */
    @Override
    protected void start(InteractModel interactModel) {
        interactData(interactModel);
        interactStart(false);
    }

    @Override
    protected void stop(InteractModel interactModel) {
        stopNoteStamp();
    }

    /**
     * Finish tears down exactly like stop.
     */
    @Override
    protected void finish(InteractModel interactModel) {
        stopNoteStamp();
    }

    @Override
    protected void answer(InteractModel interactModel) {
        // Only messages whose module is ANSWER go further; the command then picks the
        // judge-result, own-answer or correctResult branch, each matched on a different string.
        super.answer(interactModel);
        Map<String, Object> answerMap = interactModel.getData();
        String action = (String) answerMap.get("module");
        String command = (String) answerMap.get("command");
        aliyunLog(TAG, "answerMap:" + answerMap + " interactModel:" + interactModel);
        if (!"ANSWER".equals(action)) {
            return;
        }
        // Any exception while parsing, such as a missing map, a missing key or a number not
        // delivered as Double, is caught below and only logged with the command and the whole map.
        try {
            //图片审核判断消息接受
            if ("IDENTIFY".equals(command) && TextUtils.equals(interactModel.getActId(), interactInfo.interactID)) {
                // True only for the exact string successful; a missing judgeResult gives false.
                boolean judgeResult = ("successful").equals(answerMap.get("judgeResult"));
                String imageToken = (String) answerMap.get("token");
                LogUtil.e(TAG, () -> "judgeResult:" + judgeResult + " imageToken" + imageToken);
                // The handler is null when no camera session is open, for example after it was
                // removed or the answer succeeded, so the result is then only logged.
                if (iPhotoHandler != null) {
                    iPhotoHandler.onJudgeResult(judgeResult, imageToken);
                } else {
                    aliyunLog(TAG, "iPhotoHandler == null");
                }
            }
            //作答结果消息接受
            if ("ANSWER".equals(command) && getStuId(answerMap) == AppGlobal.getInstance().getUserInfo().stuId) {
                // Reached only for this student's own stuId; the numbers arrive as Double and are
                // truncated, so 15.0 points gives 15 and 15.6 also gives 15.
                NoteSubmitPointViewData noteSubmitPointViewData = new NoteSubmitPointViewData();
                int pointInt = (int) (double) answerMap.get("point");
                int submitNumInt = (int) (double) answerMap.get("submitCount");
                List<String> achievementList = (List<String>) answerMap.get("achievements");
                noteSubmitPointViewData.setPointNum(pointInt);
                noteSubmitPointViewData.setSubmitNum(submitNumInt);
                noteSubmitPointViewData.setAchievements(achievementList);
                ((NoteStampVM) viewModel).getMyNotes();
                //学生作答成功 标注成功
                dealEncourageFragment(noteSubmitPointViewData);
            }
            // Each stuList entry may open this student's own notebook detail, feed the
            // other-students list while it is visible, and decide whether the main view replays
            // its Lottie entry.
            if ("correctResult".equals(command)) {
                LogUtil.e(TAG, () -> "correctResult answerMap:" + answerMap);
                List<NoteListItemData> otherAdapterList = new ArrayList<>();
                List<NoteListItemData> mineAdapterList = new ArrayList<>();
                List<Map<String, Object>> stuList = (List<Map<String, Object>>) answerMap.get("stuList");
                if (stuList != null && stuList.size() > 0) {
                    // Read once before the loop so every entry is compared with the same id.
                    int selfStuId = AppGlobal.getInstance().getUserInfo().stuId;
                    for (int i = 0; i < stuList.size(); i++) {
                        Map<String, Object> stuMap = stuList.get(i);
                        if (stuMap != null) {
                            int stuId = getStuId(stuMap);
                            //我自己的
                            if (selfStuId == stuId) {
                                // Shows the detail view at once with this student's stamped
                                // notebook.
                                dealMineStampMessage(stuMap);
                            }
                            if (studentNoteListView != null) {
                                //如果在看其他同学的笔记本，实时刷新
                                if (studentNoteListView.getVisibility() == View.VISIBLE) {
                                    // dealOtherStampMessage returns null for level 3 or above, and
                                    // that null is skipped.
                                    NoteListItemData otherItem = dealOtherStampMessage(stuMap);
                                    if (otherItem != null) {
                                        otherAdapterList.add(otherItem);
                                    }
                                }
                                // This filter drops only level exactly 3, so a level 4 entry
                                // counts here but not in otherAdapterList. The entry is built once
                                // for the test and again to add it, and only when
                                // studentNoteListView exists.
                                if (dealOtherStampMessageShow(stuMap) != null) {
                                    mineAdapterList.add(dealOtherStampMessageShow(stuMap));
                                }
                            }
                        }
                    }
                }
                // otherAdapterList is only filled inside the studentNoteListView null check, so
                // the view is non-null whenever this list has items.
                if (otherAdapterList.size() > 0) {
                    studentNoteListView.addStudentNoteList(otherAdapterList);
                }
                // One qualifying entry is enough, this student's own included, to replay the main
                // view's Lottie once per message.
                if (mineAdapterList.size() > 0 && noteStampMainView != null) {
                    noteStampMainView.initLottie();
                }
            }
        } catch (Exception e) {
            // Only the command and map are logged, so a failing branch leaves the later branches
            // for that message unrun.
            aliyunLog(TAG, "作答结果解析消息类型" + command + "数据map==" + answerMap);
        }
    }

    //我自己的笔记本对象
    private void dealMineStampMessage(Map<String, Object> stuMap) {
        // Builds a NOTE_STAMP detail from the stuInfo and noteInfo maps and shows it. Both maps
        // must be present and stuId and level must be Double, or the lookup throws into answer's
        // catch. sealed and answerImgs are optional and keep the data object's defaults when
        // absent.
        NoteDetailViewData noteDetailViewData = new NoteDetailViewData();
        //获取用户信息
        Map<String, Object> stuInfoMap = (Map<String, Object>) stuMap.get("stuInfo");
        noteDetailViewData.setStuId((int) (double) stuInfoMap.get("stuId"));
        noteDetailViewData.setStuName((String) stuInfoMap.get("stuName"));
        noteDetailViewData.setStuHeader((String) stuInfoMap.get("avatar"));
        //获取图章完成的内容
        Map<String, Object> noteInfoMap = (Map<String, Object>) stuMap.get("noteInfo");
        noteDetailViewData.setLevel((int) (double) noteInfoMap.get("level"));
        noteDetailViewData.setImgList((List<String>) noteInfoMap.get("replyImgs"));
        if (noteInfoMap.get("sealed") != null) {
            noteDetailViewData.setSealed((boolean) noteInfoMap.get("sealed"));
        }
        if (noteInfoMap.get("answerImgs") != null) {
            noteDetailViewData.setAnswerImgs((List<String>) noteInfoMap.get("answerImgs"));
        }
        noteDetailViewData.setNoteDetailViewType(NoteDetailViewType.NOTE_STAMP);
        targetNodeDetailView(noteDetailViewData);
    }

    //其他人的笔记本对象+学生列表view
    private NoteListItemData dealOtherStampMessage(Map<String, Object> stuMap) {
        // Returns null for level 3 or higher, so a level 2 note enters the live other-students
        // list while level 3 or 5 do not. Image lists, sealed and achievements keep their defaults
        // when missing.
        NoteListItemData listAdapterData = new NoteListItemData();
        //获取用户信息
        Map<String, Object> stuInfoMap = (Map<String, Object>) stuMap.get("stuInfo");
        listAdapterData.setStuId((int) (double) stuInfoMap.get("stuId"));
        listAdapterData.setStuName((String) stuInfoMap.get("stuName"));
        listAdapterData.setStuHeader((String) stuInfoMap.get("avatar"));
        Map<String, Object> noteInfoMap = (Map<String, Object>) stuMap.get("noteInfo");
        //获取本条是否在存入学生列表
        int level = (int) (double) noteInfoMap.get("level");
        if (level >= 3) {
            return null;
        }
        if (noteInfoMap.get("replyImgs") != null) {
            listAdapterData.setNoteImgs((List<String>) noteInfoMap.get("replyImgs"));
        }
        if (noteInfoMap.get("answerImgs") != null) {
            listAdapterData.setAnswerImgs((List<String>) noteInfoMap.get("answerImgs"));
        }
        if (noteInfoMap.get("sealed") != null) {
            listAdapterData.setSealed((boolean) noteInfoMap.get("sealed"));
        }
        if (noteInfoMap.get("achievements") != null) {
            listAdapterData.setAchievements((List<String>) noteInfoMap.get("achievements"));
        }
        return listAdapterData;
    }

    //其他学生笔记本展示
    private NoteListItemData dealOtherStampMessageShow(Map<String, Object> stuMap) {
        // Fills the same fields as dealOtherStampMessage but tests the level only after filling,
        // and rejects only level 3.
        NoteListItemData listAdapterData = new NoteListItemData();
        //获取用户信息
        Map<String, Object> stuInfoMap = (Map<String, Object>) stuMap.get("stuInfo");
        listAdapterData.setStuId((int) (double) stuInfoMap.get("stuId"));
        listAdapterData.setStuName((String) stuInfoMap.get("stuName"));
        listAdapterData.setStuHeader((String) stuInfoMap.get("avatar"));
        Map<String, Object> noteInfoMap = (Map<String, Object>) stuMap.get("noteInfo");
        //获取本条是否在存入学生列表
        int level = (int) (double) noteInfoMap.get("level");
        if (noteInfoMap.get("replyImgs") != null) {
            listAdapterData.setNoteImgs((List<String>) noteInfoMap.get("replyImgs"));
        }
        if (noteInfoMap.get("sealed") != null) {
            listAdapterData.setSealed((boolean) noteInfoMap.get("sealed"));
        }
        if (noteInfoMap.get("answerImgs") != null) {
            listAdapterData.setAnswerImgs((List<String>) noteInfoMap.get("answerImgs"));
        }
        if (noteInfoMap.get("achievements") != null) {
            listAdapterData.setAchievements((List<String>) noteInfoMap.get("achievements"));
        }
        if (level == 3) {
            //emptyList 不展示学生
            return null;
        }
        return listAdapterData;
    }

    /**
     * Reads stuInfo.stuId as a Double and truncates it, so 1024.0 gives 1024; a missing stuId
     * gives -1, while a missing stuInfo map throws instead.
     */
    private int getStuId(Map<String, Object> answerMap) {
        Map<String, Object> stuInfoMap = (Map<String, Object>) answerMap.get("stuInfo");
        Double stuId = (Double) stuInfoMap.get("stuId");
        if (stuId != null) {
            return stuId.intValue();
        }
        return -1;
    }


    @Override
    protected void revert(InteractModel interactModel) {
        // Restores state after rejoining. Only the last entry of the interaction history decides,
        // so the list must hold at least one message. START shows the notebook list when the view
        // model finds an answer, or otherwise the tips without animation; STOP tears down; any
        // other module only records data.
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        int messageSize = revertInteractMessage.interaction.size();
        RevertInteractMessage.InteractMessage message = revertInteractMessage.interaction.get(messageSize - 1);
        LogUtil.e(TAG, () -> "data:" + interactModel.getData());
        // Recorded before branching so interactInfo is ready for the photo handler and the note
        // queries.
        interactData(interactModel);
        if (message.module.equals(InteractEventState.START.getState())) {
            //回灌作答判断
            if (((NoteStampVM) viewModel).isAnswer(interactModel.getRevertInteractMessage())) {
                startMyNoteList();
            } else {
                interactStart(true);
            }
        } else if (message.module.equals(InteractEventState.STOP.getState())) {
            stopNoteStamp();
        }
    }

    private void stopNoteStamp() {
        // Removing the view and dropping both references lets a later startTakePhoto open a fresh
        // session; removeFragment runs even when no session existed.
        if (iTakePhotoControl != null) {
            //拍照片view移除
            iTakePhotoControl.removeTakePhotoView();
            iTakePhotoControl = null;
            iPhotoHandler = null;
        }
        removeFragment();
    }

    //记录互动信息
    private void interactData(InteractModel interactModel) {
        aliyunLog(TAG, "interactData->interactModel:" + interactModel);
        // Id and type are overwritten on every call, but queId changes only when the question list
        // is non-empty; otherwise the previous value stays.
        interactInfo.interactID = interactModel.getActId();
        interactInfo.queType = interactModel.getInteractEventType().getType();
        List<String> queIdList = interactModel.getQuestionIds();
        if (queIdList == null || queIdList.size() == 0) {
            SubjectLog.log("queIdList为空");
            return;
        }
        // Only the first question id is used.
        interactInfo.queId = queIdList.get(0);
    }

    //标注开始
    private void interactStart(boolean isRevert) {
        SubjectLog.aliLog(TAG, "interactStart");
        //回灌
        boolean needAnimation = !isRevert;
        // A ClassCastException from showing the views is printed and swallowed, which leaves the
        // interaction without tips.
        try {
            startEntranceView(needAnimation);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void startEntranceView(boolean needAnimation) {
        SubjectLog.aliLog(TAG, "startEntranceView");
        // With animation the tips appear only from the entrance view's completion callback; on
        // revert they appear at once.
        if (needAnimation) {
            noteStampEntranceView.setVisibility(View.VISIBLE);
            //启动入场动画
            noteStampEntranceView.startAnimation();
            //入场结束 进入开始标注view
            noteStampEntranceView.setNoteStampEntranceInterface(() -> {
                        noteStampEntranceView.setVisibility(View.GONE);
                        noteStampStartTipsView.setVisibility(View.VISIBLE);
                        noteStampStartTipsView.initData();
                    }
            );
        } else {
            noteStampEntranceView.setVisibility(View.GONE);
            noteStampStartTipsView.setVisibility(View.VISIBLE);
            noteStampStartTipsView.initData();
        }
        // Set after both branches, so the tips' camera action leads to startTakePhoto either way.
        noteStampStartTipsView.setNoteStampStartClickCamera(this::startTakePhoto);
    }

    /**
     * Wires clicks between the subviews; called from initData, so the main, detail and other-list
     * views must already exist.
     */
    private void initListener() {
        //点击查看其他同学接口
        noteStampMainView.setNoteStampClickOtherListInterface(
                this::showOtherStudentList
        );
        //点击笔记本进入笔记本详情
        noteStampMainView.setNoteStampItemClickListener(this::targetNodeDetailView);
        //点击其他学生笔记本进入笔记本详情
        studentNoteListView.setNoteStampItemClickListener(this::targetNodeDetailView);
        //笔记本详情关闭，刷新铺满图章的笔记本
        noteStampDetailView.setNoteStampDetailCloseListener(noteDetailViewType -> {
            // Only closing a NOTE_STAMP detail refetches this student's notes; other detail types
            // just close.
            if (noteDetailViewType.equals(NoteDetailViewType.NOTE_STAMP)) {
                //刷新已铺满图章的笔记本
                ((NoteStampVM) viewModel).getMyNotes();
            }
        });
    }

    //展示其他同学的笔记本列表
    private void showOtherStudentList() {
        // Tracks the page entry before the list is requested and shown.
        HashMap<String, String> properties = new HashMap<>();
        properties.put("in", "进入页面");
        TrackManager.viewTrackNew("view_uijIoNJj", properties, null, false);
        //学生笔记列表刷新
        ((NoteStampVM) viewModel).getStudentNotes(interactInfo.interactID, true);
        studentNoteListView.setBackground();
        studentNoteListView.setVisibility(View.VISIBLE);
    }

    //展示笔记本详情
    private void targetNodeDetailView(NoteDetailViewData data) {
        // Null-checked, so a correctResult or list click without a detail view does nothing.
        if (noteStampDetailView != null) {
            noteStampDetailView.setVisibility(View.VISIBLE);
            noteStampDetailView.loadData(data);
        }
    }

    /**
     * Binds three LiveData observers to this fragment before requesting the data, so the replies
     * land in the main and other-list views; each call registers the observers again.
     */
    private void startMyNoteList() {
        ((NoteStampVM) viewModel).getMyNoteList().observe(this, (NoteListAdapterData noteListAdapterData) -> {
            noteStampMainView.setData(noteListAdapterData.getAdapterList());
        });
        //其他学生笔记本数据监听 刷新剩余其他作答同学的作业
        ((NoteStampVM) viewModel).getStudentNoteList().observe(this, (NoteListAdapterData noteListAdapterData) -> {
            studentNoteListView.setData(noteListAdapterData.getAdapterList());
        });
        //是否展示其他同学入口动画
        ((NoteStampVM) viewModel).getShowOther().observe(this, (Boolean isShow) -> {
            // The main view is checked here because this callback can fire at any later time.
            if (isShow && noteStampMainView != null) {
                noteStampMainView.initLottie();
            }
        });
        //1.自己的我的图章笔记列表
        ((NoteStampVM) viewModel).getMyNotes();
        //2.获取学生的笔记列表
        ((NoteStampVM) viewModel).getStudentNotes(interactInfo.interactID, false);
        // Shown right away, before the requested notes arrive through the observers.
        noteStampMainView.setVisibility(View.VISIBLE);
        noteStampMainView.setBackground();
        TrackManager.viewTrackNew("view_8WjVTkaT", null, null, false);
        // Clears Glide's in-memory image cache once the list is shown.
        Glide.get(getContext()).clearMemory();
    }

    private void startTakePhoto() {
        // Checks run in order: host present, camera permission, room entered, then no open
        // session; each failure logs or requests and returns without opening the camera.
        if (this.getActivity() == null || getContext() == null) {
            aliyunLog("startTakePhoto", "activity null or context null");
            return;
        }
        //判断有没有相机权限
        if (!isCameraPermission()) {
            String[] permissions = {Manifest.permission.CAMERA};
            //超出申请次数时上报埋点
            boolean isPermission = XesPermission.isExceedRegulationsTime(getActivity(), permissions);
            if (isPermission) {
                HashMap<String, String> properties = new HashMap<>();
                properties.put("error_msg", "2");
                TrackManager.viewTrackNew("view_errorinform_interaction", properties, null, false);
            }
            //请求相机权限
            XesPermissionUtils.requestPermission((Activity) getContext(), PermissionRequestDialog.PermissionType.CAMERA);
            return;
        }

        //直播间没有进入直播间禁止拍照
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            aliyunLog("startTakePhoto", "还未进入房间");
            return;
        }

        // Both references null means no session is open; a second tap while the preview is open
        // only logs.
        if (iTakePhotoControl == null && iPhotoHandler == null) {
            aliyunLog("startTakePhoto", "开启拍照预览");

            // 启动拍照图片上传
            iTakePhotoControl = new TakePhotoView(getContext());
            // Removal from the view clears both references so a new session can start.
            iTakePhotoControl.setOnRemoveListener(new AbsTakePhotoView.OnRemoveListener() {
                @Override
                public void onRemoved() {
                    iPhotoHandler = null;
                    iTakePhotoControl = null;
                }
            });
            // On success the tips are hidden and the notebook list replaces them; on failure the
            // references stay set and the preview remains for another try.
            iTakePhotoControl.setOnAnswerResult(isSuccess -> {
                if (isSuccess) {
                    iPhotoHandler = null;
                    iTakePhotoControl = null;
                    noteStampStartTipsView.setVisibility(View.GONE);
                    startMyNoteList();
                }
            });
            // The view is bound first, and startPreview comes last, after the handler has the
            // interactInfo.
            iTakePhotoControl.bindView(mRootView);
            iPhotoHandler = new NoteStampPhotoHandler();
            iPhotoHandler.setFromSource(4);
            iPhotoHandler.bindData(interactInfo);
            iTakePhotoControl.startPreview(iPhotoHandler);
        } else {
            aliyunLog("startTakePhoto", "开启拍照预览 重复点击");
        }
    }

    private boolean isCameraPermission() {
        if (getContext() == null) {
            return false;
        }
        int isCamera = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        // Any state other than PERMISSION_DENIED counts as granted; a detached fragment reports no
        // permission.
        return isCamera != PackageManager.PERMISSION_DENIED;
    }

    // 添加鼓励动画控制类
    private void dealEncourageFragment(NoteSubmitPointViewData viewData) {
        // Builds a points award from the submitted points, submission count and achievements, and
        // hands it to the incentive service looked up through ARouter by path, tagged NOTE_SEAL.
        IncentiveBundle incentiveBundle = new IncentiveBundle();
        incentiveBundle.awardType = (IncentiveBundle.AwardType.Points);
        incentiveBundle.answerResult = (IncentiveBundle.AnswerResult.Complete);
        incentiveBundle.pointNum = viewData.getPointNum();
        incentiveBundle.submitNum = viewData.getSubmitNum();
        incentiveBundle.achievements = viewData.getAchievements();
        IIncentiveManagerService incentiveService =
                (IIncentiveManagerService) ARouter.getInstance()
                        .build("/online_incentive/incentive/incentivemanager")
                        .navigation();
        incentiveService.addIncentiveNumDirect(incentiveBundle,
                InteractEventType.NOTE_SEAL);
    }

    /**
     * Writes each message twice: a debug line built lazily, and a remote log entry with TAG as
     * main module and the caller's label as sub-module.
     */
    private static void aliyunLog(String subModule, String logContent) {
        LogUtil.d(TAG, () -> subModule + " " + logContent);
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = logContent;
        AliyunLogManager.log(aliyunLogModel);
    }


}
