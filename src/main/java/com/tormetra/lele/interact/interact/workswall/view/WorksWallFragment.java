/*
 * Runs the works-wall interaction, which shows pages of student works on a home wall plus a
 * single-student detail view, and follows the teacher's screen sync. The lifecycle hooks start,
 * stop, answer, revert, syncScreen and finish either open the wall or pass the message to the
 * answer and revert managers. LiveData observers in initData drive the views: the my-works bitmap
 * triggers the student fetch, a loaded group list is routed by viewModel.syncScreenStatus, and the
 * detail index switches between home and detail. Answers that arrive while the list is still
 * loading are cached per group id and merged into the list once it arrives. The holders and
 * managers are created lazily and share this fragment's view model.
 */
package com.tormetra.lele.interact.interact.workswall.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.listener.AnimationListenerAdapter;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.databinding.LeleInteractFragmentWorksWallBinding;
import com.tormetra.lele.interact.interact.base.game.BaseGameFragment;
import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.helper.WorksWallConstant;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallGroupData;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallSyncScreenListData;
import com.tormetra.lele.interact.interact.workswall.view.holder.WorksWallDetailHolder;
import com.tormetra.lele.interact.interact.workswall.view.holder.WorksWallHomeHolder;
import com.tormetra.lele.interact.interact.workswall.view.sub.MyWorksImageView;
import com.tormetra.lele.interact.interact.workswall.vm.WorksWallVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Plugs the works-wall layout binding and WorksWallVM into the base game fragment and overrides
 * its interaction hooks.
 */
public class WorksWallFragment extends BaseGameFragment<LeleInteractFragmentWorksWallBinding, WorksWallVM> {

    private static final String TAG = "WorksWallFragment";
    private ConstraintLayout worksWallLayer;
    private FrameLayout worksWallMaskLayer;
    private ImageView rootBg;
    /**
     * Full-size overlay of the current student's own work. It animates into its wall cell and is
     * hidden when that animation ends or when a sync screen message arrives.
     */
    private MyWorksImageView worksWallMyWork;
    private WorksWallHomeHolder worksWallHomeHolder;
    private WorksWallDetailHolder worksWallDetailHolder;
    /**
     * Lottie view played when the first teacher sync message arrives; it hides itself when it
     * finishes.
     */
    private InteractLottieAnimationView syncScreenStartAnimation;

    /**
     * Built on first use by getHandleAnswerManager and getHandleRevertManager, with this fragment
     * and the shared view model.
     */
    private HandleAnswerManager handleAnswerManager;
    private HandleRevertManager handleRevertManager;

    //缓存在加载学生工作时，收到的答题信息，学生加载完成之后，需要将其addOrUpdate到学生列表中
    private HashMap<String, List<WorksWallGroupData.WorksWallStudent>> cacheAnswerStudentList = new HashMap<>();

    @Override
    protected void initViewModel() {
        // The view model is scoped to this fragment, and onDestroy releases it.
        viewModel = ViewModelProviders.of(this).get(WorksWallVM.class);
    }

    @Override
    protected LeleInteractFragmentWorksWallBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The container is not passed, so the root view's layout parameters are not resolved
        // against a parent.
        return LeleInteractFragmentWorksWallBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // The holders are constructed on worksWallLayer, so these views must be assigned before
        // any holder getter runs.
        worksWallLayer = binding.worksWallLayer;
        worksWallMaskLayer = binding.worksWallMaskLayer;
        worksWallMyWork = binding.worksWallMyWork;
        syncScreenStartAnimation = binding.worksWallSyncScreenStart;
        rootBg = binding.worksWallLayerBg;
    }

    //我的作品所在的页和列表位置
    private int myWorkPageIndex = -1;
    /**
     * Both stay -1 until handleInitGroupListData finds the user's stuId: the page index is the
     * group's position in the list and the list index is the student's position in that group.
     * scrollToPosition clamps a page of -1 to 0.
     */
    private int myWorkListIndex = -1;
    @Override
    protected void initData() {
        super.initData();
        WorksWallLog.logD(TAG,"initData");

        // Read once here; the my-works open animation is only prepared in live or study-hall
        // lessons.
        boolean isLive = AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson();
        viewModel.getMyWorksImage().observe(getViewLifecycleOwner(), new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                WorksWallLog.logD(TAG,"onChanged：bitmap：" + bitmap);
                // Showing the mask and setting needStartOpenAnimation lets handleInitGroupListData
                // start the animation once the list exists; openAnimating stays true until the
                // animation's end callback clears it.
                if (bitmap != null && isLive) {
                    //加载我的作品
                    viewModel.setShowMaskLayer(true);
                    viewModel.needStartOpenAnimation = true;
                    viewModel.openAnimating = true;
                    worksWallMyWork.setImageBitmap(bitmap);
                } else {
                    // While a teacher sync is active, the mask stays shown because
                    // handleSyncScreenMessage relies on it.
                    if (viewModel.syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN) {
                        viewModel.setShowMaskLayer(false);
                    }
                    WorksWallLog.serverLog(TAG,"MyWorksImage bitmap == null isLive:" + isLive);
                }
                //学生列表
                initWorksWallPage(true);
            }
        });

        viewModel.getShowMaskLayer().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The mask's visibility mirrors the LiveData value, so every setShowMaskLayer call
                // elsewhere lands here.
                worksWallMaskLayer.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.getGroupDataList().observe(getViewLifecycleOwner(), new Observer<List<WorksWallGroupData>>() {
            @Override
            public void onChanged(List<WorksWallGroupData> workWallGroupData) {
                // A new list is routed by sync state: a normal load merges cached answers, a list
                // sync redraws the synced page, and a student sync places the synced student in
                // the detail view.
                int syncScreenStatus = viewModel.syncScreenStatus;
                WorksWallLog.logD(TAG,"getGroupDataList:" + syncScreenStatus);
                if (syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN) {
                    //正常加载，获取到了学生列表
                    handleInitGroupListData(workWallGroupData);
                } else if (syncScreenStatus == WorksWallConstant.SYNC_SCREEN_LIST) {
                    //投屏作品墙页面，刷新到投屏所在页
                    getWorksWallHomeHolder().refreshHomeData(viewModel.syncScreenPageNum, workWallGroupData, false);
                } else {
                    //学生详情页
                    Pair<Integer, Integer> studentPosition =  viewModel.getSyncScreenStudentIndex(viewModel.syncScreenStudent);
                    // If the synced student is not in the new list, the detail view keeps what
                    // setSyncData showed earlier.
                    if (studentPosition != null) {
                        getWorksWallDetailHolder().setDetailData(workWallGroupData, studentPosition);
                    }
                }
            }
        });
        // A non-null pair opens the detail at that position using the current group list; null
        // returns to the home wall.
        viewModel.getGroupDetailIndex().observe(getViewLifecycleOwner(), new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> integerIntegerPair) {
                WorksWallLog.logD("getGroupDataIndex Change" , "integerIntegerPair" + integerIntegerPair);
                if (integerIntegerPair != null) {
                    //显示指定位置的学生详情
                    TrackManager.viewTrackNew(TrackConstant.WORKS_WALL_VIEW_WALL_DETAIL_BY_STU.name, null, null, false);
                    getWorksWallDetailHolder().setDetailData(viewModel.getGroupDataList().getValue(), integerIntegerPair);
                    switchHomeDetailPage("detail");
                } else {
                    //返回整个列表数据
                    switchHomeDetailPage("home");
                }
            }
        });
    }

    //==========================================================================================
    //===================================          初始化作品墙                                ===
    //==========================================================================================
    void initWorksWallPage(boolean getStudent) {
        // When getStudent is true, this starts the fetch and resets to the home page; the sync
        // path passes false and only shows the wall. Both paths set the background, show the layer
        // and pause the game.
        WorksWallLog.serverLog(TAG,"initWorksWallPage:" + getStudent);

        if (getStudent) {
            viewModel.getStudentsWorks();
            //默认是打开首页
            switchHomeDetailPage("home");
            TrackManager.viewTrackNew(TrackConstant.WORKS_WALL_VIEW_WALL.name, null, null, false);
        }

        ImageManager.getInstance(getContext()).showImage(rootBg, R.drawable.lele_works_wall_background);
        worksWallLayer.setVisibility(View.VISIBLE);
        // This pause is undone by pauseOrResumeGame(false) in finish.
        pauseOrResumeGame(true);

        //播放视频的情况下，需要暂停视频回放
        showPlaybackCoverView();
    }

    public void testLoadData(int type, String sysData) {
        ImageManager.getInstance(getContext()).showImageWithoutScaleType(worksWallMyWork, "https://static.example/lele/test/workgame/sample.png");
    }

    //==========================================================================================
    //=================================          开启我的回答Animation                         ===
    //==========================================================================================
    private void startOpenAnimation() {
        // The provider resolves the target cell only when the animation asks for it, using the
        // indices recorded by handleInitGroupListData.
        worksWallMyWork.startOpenWorksImage(new MyWorksImageView.MyWorksViewProvider() {
            @Override
            public View getMyWorksView() {
                return getWorksWallHomeHolder().getMyWorksViewInList(myWorkPageIndex, myWorkListIndex);
            }
        }, new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                //去掉遮罩层
                if (viewModel.syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN) {
                    // During a sync, the mask stays up for the synced view.
                    viewModel.setShowMaskLayer(false);
                }
                viewModel.openAnimating = false;
                // Redrawing the user's own cell after the overlay lands replaces the overlay with
                // the real list item before the overlay is hidden.
                getWorksWallHomeHolder().refreshList(myWorkPageIndex, myWorkListIndex);
                worksWallMyWork.setVisibility(View.GONE);
            }
        });
        // The overlay is made visible right after the animation is set up, so the animation starts
        // from a visible view.
        worksWallMyWork.setVisibility(View.VISIBLE);
    }

    @Override
    protected void start(InteractModel model) {
        super.start(model);
        // Start only records the begin view; the wall itself opens on stop or on a sync.
        TrackManager.viewTrackNew(TrackConstant.WORKS_WALL_VIEW_BEGIN.name, null, null, false);
        WorksWallLog.logD("start", model.toString());
    }

    @Override
    protected void stop(InteractModel model) {
        super.stop(model);
        WorksWallLog.logD("stop", "interactModel:" + model.toString());
        // Opens the wall and fetches students only if no list has loaded yet, so a repeated stop
        // keeps the wall as it is.
        if (viewModel.getGroupDataList().getValue() == null) {
            initWorksWallPage(true);
        }
    }

    @Override
    protected void revert(InteractModel model) {
        super.revert(model);
        WorksWallLog.logD("revert", "interactModel:" + model.toString());
        //对互动状态进行还原
        getHandleRevertManager().handleRevert(model);
    }

    @Override
    protected void answer(InteractModel model) {
        WorksWallLog.logD("answer", "interactModel:" + model.toString());
        // Per-student answer and like updates go through HandleAnswerManager, which may use
        // handleCacheAnswerStudent and the refresh methods below.
        getHandleAnswerManager().handleAnswer(model);
    }

    @Override
    protected void syncScreen(InteractModel model) {
        // Any exception during parsing, such as a missing syncData object or contentType key, is
        // logged and skipped, but the playback cover is still shown afterwards.
        try {
            //优先隐藏开门动画
            hideMyWorkImage();
            JSONObject syncData = model.getData().optJSONObject("syncData");
            JSONObject content = syncData.optJSONObject("content");
            String contentType = (String) syncData.get("contentType");
            String contentString = "";
            if (content != null) {
                contentString = content.toString();
            }
            // When no list has loaded yet, the wall is opened without a fetch; the student branch
            // of handleSyncScreenMessage fetches if it needs to.
            if (viewModel.getGroupDataList().getValue() == null) {
                initWorksWallPage(false);
            }
            handleSyncScreenMessage(contentType, contentString, false);
        } catch (Exception e) {
            WorksWallLog.serverLog("syncScreen", "syncScreen Exception" + e.getMessage());
        }
        showPlaybackCoverView();
    }

    @Override
    protected void finish(InteractModel model) {
        super.finish(model);
        WorksWallLog.logD("finish", "interactModel:" + model.toString());
        // Resumes the game paused in initWorksWallPage, then removes this fragment.
        pauseOrResumeGame(false);
        hidePlaybackCoverView();
        removeFragment();
        //避免有大量的小图标卡顿，清理下内存
        try {
            // Clearing memory is best effort, so any failure here is ignored.
            Glide.get(getContext()).clearMemory();
        } catch (Exception ignore) {}
    }

    private void hideMyWorkImage() {
        if (worksWallMyWork != null) {
            // Clearing this flag stops handleInitGroupListData from starting the open animation
            // later.
            viewModel.needStartOpenAnimation = false;
            worksWallMyWork.stopAnimation();
            worksWallMyWork.setVisibility(View.GONE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // =============================== 互动恢复 ================================//
    ///////////////////////////////////////////////////////////////////////////////////////////
    void handleRevertAnswered(InteractModel interactModel) {
        WorksWallLog.logD("handleRevertAnswered", "interactModel:" + interactModel.toString());
        // Restores the countdown before reopening the wall with a fresh student fetch.
        revertCountDownTime(interactModel);
        initWorksWallPage(true);
    }

    void handleRevertStart(InteractModel interactModel) {
        WorksWallLog.logD("handleRevertStart", "interactModel:" + interactModel.toString());
        // A revert to the start state records the begin view again, as start does.
        TrackManager.viewTrackNew(TrackConstant.WORKS_WALL_VIEW_BEGIN.name, null, null, false);
        //将公共数据解析出来，开启游戏
        revertStartGame(interactModel);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // =================================================== 同步投影 ========================================//
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    void handleSyncScreenMessage(String contentType, String contentString, boolean fromRevert) {
        // The mask is shown before parsing, so it stays up even if the parsed data turns out null
        // and the method returns early.
        viewModel.setShowMaskLayer(true);
        WorksWallLog.serverLog("syncScreen", "contentType " + contentType + " contentString " + contentString);
        //普通学生列表
        WorksWallSyncScreenListData syncScreenListData;

        // Record lessons ignore contentString and wrap the current local list as one page: total
        // 1, pageNum 1, pageSize 1, which makes page 0 in the list branch.
        if (AppGlobal.getInstance().getCourseStatusType() == CourseStatusType.RECORD_LESSON) {
            syncScreenListData = new WorksWallSyncScreenListData();
            syncScreenListData.setTotal(1);
            syncScreenListData.setPageNum(1);
            syncScreenListData.setPageSize(1);
            List<WorksWallGroupData> data = viewModel.getGroupDataList().getValue();
            if(data == null||data.isEmpty()){
                syncScreenListData.setList(new ArrayList<>());
            }else {
                syncScreenListData.setList(data);
            }
        } else {
            // Other lesson types parse the teacher's JSON; a parse result of null stops here.
            syncScreenListData = GsonUtils.parseJsonWithGson(contentString, WorksWallSyncScreenListData.class);
        }
        if (syncScreenListData == null) {
            WorksWallLog.serverLog("syncScreen", "syncScreenListData is null");
            return;
        }
        //同步时传给列表的提示标记
        boolean needShowNotify = false;
        //需要播放同步动画
        boolean needShowAnimation = false;
        // The start animation plays only for the first sync message after normal viewing, and
        // never on revert. For example, a message arriving in NO_SYNC_SCREEN animates, while a
        // later one arriving in SYNC_SCREEN_LIST does not.
        if (!fromRevert && viewModel.syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN) {
            needShowAnimation = true;
        }
        //投屏某个学生的详细信息
        if (TextUtils.equals("student", contentType)) {
            // A repeat student sync keeps the state and sets the notify flag for the detail
            // holder.
            TrackManager.viewTrackNew(TrackConstant.WORKS_WALL_VIEW_WALL_DETAIL_BY_TEACHER.name, null, null, false);
            //已经处于详情投屏时标记提示
            if (viewModel.syncScreenStatus != WorksWallConstant.SYNC_SCREEN_STU) {
                viewModel.syncScreenStatus = WorksWallConstant.SYNC_SCREEN_STU;
            } else {
                needShowNotify = true;
            }
            List<WorksWallGroupData> groupDataList = syncScreenListData.getList();
            if (groupDataList != null && !groupDataList.isEmpty()) {
                // Only the first student of the first group is used, so a non-empty group list
                // must have a non-empty first student list. The group id is copied onto the
                // student so the index lookup can match it.
                WorksWallGroupData.WorksWallStudent student = groupDataList.get(0).getStudentList().get(0);
                student.setGroupId(groupDataList.get(0).getGroupId());
                //更新一初始位置
                viewModel.syncScreenStudent = student;
                //默认打开详情
                switchHomeDetailPage("detail");
                //如果没有学生列表信息没加载成功，先打开并设置学生信息，并获取学生列表
                Pair<Integer, Integer> studentPosition =  viewModel.getSyncScreenStudentIndex(student);
                // A known position is shown from the local list right away. Otherwise a fetch
                // starts and the bare synced student is shown; the group-list observer places that
                // student once the list arrives in SYNC_SCREEN_STU state.
                if (studentPosition != null) {
                    getWorksWallDetailHolder().setSyncPosition(viewModel.getGroupDataList().getValue(), studentPosition, student, needShowNotify);
                } else {
                    //获取学生列表
                    viewModel.getStudentsWorks();
                    //暂时使用同步下来的，学生信息，没有详细信息的
                    getWorksWallDetailHolder().setSyncData(student);
                }
            }
        } else {
            // The notify flag is set unless the previous state was a student sync. For example,
            // moving from NO_SYNC_SCREEN or from an earlier list sync notifies, while leaving a
            // student detail does not.
            TrackManager.viewTrackNew(TrackConstant.WORKS_WALL_VIEW_WALL_BY_TEACHER.name, null, null, false);
            if (viewModel.syncScreenStatus != WorksWallConstant.SYNC_SCREEN_STU) {
                needShowNotify = true;
            }
            viewModel.syncScreenStatus = WorksWallConstant.SYNC_SCREEN_LIST;
            // pageNum is 1-based and page indexes are 0-based, so pageNum 3 gives page 2.
            int page = syncScreenListData.getPageNum() - 1;
            //更新本地数据
            if (viewModel.updateSyncScreenList(syncScreenListData.getTotal(), page, syncScreenListData.getPageSize(), syncScreenListData.getList())) {
                //重新刷新首页
                getWorksWallHomeHolder().refreshHomeData(page, viewModel.getGroupDataList().getValue(), needShowNotify);
            } else {
                // When updateSyncScreenList reports no change to the local data, the wall only
                // scrolls to the page instead of redrawing it.
                getWorksWallHomeHolder().scrollToPosition(page, needShowNotify);
            }
            switchHomeDetailPage("home");
        }
        // Both branches leave a non-NO_SYNC_SCREEN state, so this effectively depends on
        // needShowAnimation.
        if (needShowAnimation && viewModel.syncScreenStatus != WorksWallConstant.NO_SYNC_SCREEN) {
            showSyncAnimation();
        }
        WorksWallLog.serverLog("syncScreen", "syncScreenListData " + syncScreenListData.toString());
    }

    private void showSyncAnimation() {
        WorksWallLog.logD("syncScreen", "showSyncAnimation");
        //播放动画
        syncScreenStartAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                syncScreenStartAnimation.setVisibility(View.GONE);
            }
        });
        // The view is made visible, then the assets folder is set before the composition so its
        // images resolve from that folder.
        syncScreenStartAnimation.setVisibility(View.VISIBLE);
        syncScreenStartAnimation.setImageAssetsFolder("lele_work_sync/images/");
        syncScreenStartAnimation.setAnimation("lele_work_sync/data.json");
        syncScreenStartAnimation.playAnimation();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // ===============================          列表初始化                ===============================//
    ///////////////////////////////////////////////////////////////////////////////////////////

    void handleInitGroupListData(List<WorksWallGroupData> workWallGroupData) {
        // Answers cached during loading are merged per group, with the group id as a string key,
        // matching handleCacheAnswerStudent.
        for (int i = 0; i < workWallGroupData.size(); i++) {
            WorksWallGroupData groupData = workWallGroupData.get(i);
            List<WorksWallGroupData.WorksWallStudent> studentList = groupData.getStudentList();
            List<WorksWallGroupData.WorksWallStudent> cacheAnswerList = cacheAnswerStudentList.get(groupData.getGroupId() + "");
            if (cacheAnswerList != null) {
                for (WorksWallGroupData.WorksWallStudent student : cacheAnswerList) {
                    //学生替换机器人
                    if (TextUtils.equals(student.getStuRole(), "stu") && student.getReplaceRobotId() != 0) {
                        // A student answer that replaces a robot swaps out that robot's entry.
                        // Other cached answers update the matching student or are appended when no
                        // match exists.
                        WorksWallLog.serverLog(TAG,"缓存数据替换机器人：" + groupData.replaceWorkStudent(student.getReplaceRobotId(), student) + " stu:" + student);
                    } else {
                        //尝试更新列表
                        if (!groupData.updateWorkStudent(student)) {
                            //更新失败，直接添加到列表中
                            studentList.add(student);
                        }
                    }
                }
            }
            //记录我的作品所在位置
            int studentIndex = groupData.containsWorkStudent(AppGlobal.getInstance().getUserInfo().stuId);
            // If the user appears in more than one group, the last match sets the indices.
            if (studentIndex >= 0) {
                myWorkPageIndex = i;
                myWorkListIndex = studentIndex;
            }
        }

        // Clearing the cache keeps a later reload from merging the same answers twice.
        cacheAnswerStudentList.clear();
        // An adapter that already exists means the wall was built before, so the data is redrawn
        // on the current page, and an open detail view is kept.
        if (getWorksWallHomeHolder().getWorksWallPageList().getAdapter() != null) {
            //刷新列表，需要保持原始页面
            int curIndex = getWorksWallHomeHolder().getPageIndex();
            getWorksWallHomeHolder().refreshHomeData(curIndex, workWallGroupData, false);
            //正在查看详情时，保持详情页
            if (viewModel.getGroupDetailIndex().getValue() != null) {
                switchHomeDetailPage("detail");
            }
            WorksWallLog.logD(TAG,"恢复-刷新-当前页 curIndex : " + curIndex);
        } else {
            //置为起始页面
            getWorksWallHomeHolder().setHomeData(workWallGroupData);
            //定位到我的作品所在页
            getWorksWallHomeHolder().scrollToPosition(Math.max(myWorkPageIndex, 0), false);
            //开启动画
            if (viewModel.needStartOpenAnimation) {
                WorksWallLog.logD(TAG,"needStartOpenAnimation");
                startOpenAnimation();
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // ===============================                列表交互            ===============================//
    ///////////////////////////////////////////////////////////////////////////////////////////

    public void handleDetailLikeMessage(int groupID, int stuID) {
        //详情中的点赞需要直接统计
        getHandleAnswerManager().handleDetailLikeMessage(groupID, stuID, true);
    }

    //false表示没有缓存
    boolean handleCacheAnswerStudent(WorksWallGroupData.WorksWallStudent student) {
        // Answers are cached only while the list is loading outside a sync. A true return tells
        // the caller the answer is held for handleInitGroupListData and must not be applied now.
        if (viewModel.isLoadingStudentList && viewModel.syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN) {
            //缓存后续刷新
            if (cacheAnswerStudentList.containsKey(student.getGroupId() + "")) {
                cacheAnswerStudentList.get(student.getGroupId() + "").add(student);
            } else {
                // The fixed-size Arrays.asList result is copied into an ArrayList so later answers
                // for the same group can be added.
                cacheAnswerStudentList.put(student.getGroupId() + "", new ArrayList<>(Arrays.asList(student)));
            }
            return true;
        }
        return false;
    }

    void refreshList(int pageIndex, int listIndex) {
        getWorksWallHomeHolder().refreshList(pageIndex, listIndex);
    }

    void refreshDetail(int studentId) {
        // Same detail refresh as replaceDetail, except that no replacement student is passed.
        getWorksWallDetailHolder().refreshList(studentId, null);
    }

    void replaceDetail(int studentId, WorksWallGroupData.WorksWallStudent student) {
        getWorksWallDetailHolder().refreshList(studentId, student);
    }

    void insertDataToList(int pageIndex) {
        getWorksWallHomeHolder().insertStudent(pageIndex);
    }

    //切换首页和详情页
    public void switchHomeDetailPage(String page) {
        // Any value other than "detail" shows the home wall, and the hide call always runs before
        // the show call.
        if ("detail".equals(page)) {
            getWorksWallHomeHolder().hideView();
            getWorksWallDetailHolder().showView();
        } else {
            getWorksWallDetailHolder().hideView();
            getWorksWallHomeHolder().showView();
        }
    }

    private HandleAnswerManager getHandleAnswerManager() {
        // Created once and reused, so the manager's state lasts for the fragment's lifetime.
        if (handleAnswerManager == null) {
            handleAnswerManager = new HandleAnswerManager(this, viewModel);
        }
        return handleAnswerManager;
    }

    private HandleRevertManager getHandleRevertManager() {
        if (handleRevertManager == null) {
            handleRevertManager = new HandleRevertManager(this, viewModel);
        }
        return handleRevertManager;
    }
    
    private WorksWallHomeHolder getWorksWallHomeHolder() {
        if (worksWallHomeHolder == null) {
            // Both holders are bound to worksWallLayer, so they are valid only after initView has
            // assigned it.
            worksWallHomeHolder = new WorksWallHomeHolder(worksWallLayer, viewModel);
        }
        return worksWallHomeHolder;
    }

    private WorksWallDetailHolder getWorksWallDetailHolder() {
        if (worksWallDetailHolder == null) {
            worksWallDetailHolder = new WorksWallDetailHolder(this, worksWallLayer, viewModel);
        }
        return worksWallDetailHolder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the view model was never assigned.
        if (viewModel != null) {
            viewModel.release();
        }
    }
}
