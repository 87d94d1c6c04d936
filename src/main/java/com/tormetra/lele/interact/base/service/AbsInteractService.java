/*
 * Base for an interaction service that hosts interaction fragments inside a given container view
 * and links them to other services found through findService. The constructor binds the fragment
 * manager to the container's activity and builds two listeners. The first forwards seat, PK, game
 * and feedback requests to whichever service exists. The second records the latest InteractStatus
 * and toggles the nav, help and tools views. It then runs installView, initOuterData and
 * initConsumer in that order before registering the state listener on the activity-scoped message
 * view model. Game data and pause/resume commands reach the courseware only when their
 * interactType equals configInteractType() and the courseware has loaded; otherwise
 * onCourseWareLoadDone replays the stored values later. Recovery messages either force-remove
 * every fragment when data is null or hand each recovered model to the message manager.
 */
package com.tormetra.lele.interact.base.service;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.interact.base.manager.IInteractRequestIncentiveListener;
import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.manager.NewInteractMessageManager;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.InteractStatus;
import com.tormetra.lele.interact.base.model.InteractToGameModel;
import com.tormetra.lele.interact.base.servicevm.CourseInteractServiceVM;
import com.tormetra.lele.interact.base.servicevm.VideoInteractServiceVM;
import com.tormetra.lele.interact.base.utility.InteractModelHelper;
import com.tormetra.lele.interact.base.utils.InteractLog;
import com.tormetra.lele.interact.base.utils.InteractMessageHelper;
import com.tormetra.lele.interact.base.view.BaseTransactionFragment;
import com.tormetra.lele.interact.base.view.InteractTransactionWrapper;
import com.tormetra.lele.interact.base.vm.InteractMessageViewModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.incentive.AnswerFeedbackBundle;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.abs.InteractService;
import com.synenix.services.api.courseware.CoursewareService;
import com.synenix.services.api.courseware.GraffitiService;
import com.synenix.services.api.incentive.IncentivePKPanelService;
import com.synenix.services.api.seats.SeatPlaybackService;
import com.synenix.services.api.seats.SeatService;
import com.synenix.services.api.system.IHelpService;
import com.synenix.services.api.system.NavService;
import com.synenix.services.api.system.SystemService;
import com.synenix.services.api.tools.ToolsService;
import com.garrora.service_provider.AbsService;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsInteractService extends AbsService implements InteractService {
    private static final String TAG = "AbsInteractService";
    /**
     * Host view whose id becomes the layout id for interaction fragments and whose context
     * supplies the activity; set to null by release.
     */
    private ViewGroup container;
    private NewInteractMessageManager.IInteractStateListener interactStateListener;
    private FragmentActivity activity;
    private IInteractRequestIncentiveListener outerListener;
    /**
     * Latest non-null status from the state listener; null until the first report, which makes
     * isInteractStatus return false.
     */
    private InteractStatus currentInteractStatus;
    // 用于标记是否为刷新后恢复互动
    private boolean isRefreshActionForInteractionResume = false;

    public AbsInteractService(ViewGroup container) {
        this.container = container;
        // The cast throws ClassCastException when the container's context is not a
        // FragmentActivity.
        activity = (FragmentActivity) container.getContext();
        InteractFragmentManager.getInstance().init(InteractTransactionWrapper.getInstance(), activity);
        // Interaction fragments are placed into the view carrying this container's id, so the
        // container must have an id set.
        InteractTransactionWrapper.getInstance().setInteractLayoutId(container.getId());
        // Each callback looks up its target service at call time and does nothing when that
        // service is absent.
        outerListener = new IInteractRequestIncentiveListener() {

            @Override
            public void handleSeatServiceSameGroupStage(boolean isStage, String stuIds) {
                AppGlobal appGlobal = AppGlobal.getInstance();
                // Live and study-hall lessons go to the live seat service; every other course type
                // goes to the playback seat service.
                if (appGlobal.getCourseStatusType().isLiveOrStudyHallLesson()) {
                    SeatService seatService = findService(SeatService.class);
                    if (seatService != null) {
                        seatService.handleSameGroupStage(isStage, stuIds);
                    }
                } else {
                    SeatPlaybackService playbackService = findService(SeatPlaybackService.class);
                    if (playbackService != null) {
                        playbackService.handleSameGroupStage(isStage, stuIds);
                    }
                }
            }

            @Override
            public void handlePkInteractStatus(boolean isStart, boolean isRevert, String actId) {
                IncentivePKPanelService service = findService(IncentivePKPanelService.class);
                if (service != null) {
                    service.handlePkInteractStatus(isStart, isRevert, actId);
                }
            }

            @Override
            public String getSeatServiceData() {
                SeatPlaybackService playbackService = findService(SeatPlaybackService.class);
                // Without a playback seat service the caller receives an empty string rather than
                // null.
                if (playbackService == null) {
                    return "";
                }
                return playbackService.getSeatsData();
            }

            @Override
            public void handlePauseOrResumeGame(boolean resumeOrPause) {
                CoursewareService coursewareService = findService(CoursewareService.class);
                if (coursewareService != null) {
                    coursewareService.handlePauseOrResumeGame(resumeOrPause);
                }
            }

            @Override
            public void handleAnswerFeedBack(AnswerFeedbackBundle.AnswerPatternResultType resultForPatternAnswering) {
                SystemService service = findService(SystemService.class);
                if (service != null) {
                    service.handleAnswerFeedBack(resultForPatternAnswering);
                }
            }

            @Override
            public void handleGestureFeedBack(AnswerFeedbackBundle.AnswerPatternResultType result) {
                SystemService service = findService(SystemService.class);
                if (service != null) {
                    service.handleGestureFeedBack(result);
                }
            }

            @Override
            public void handleSeatServiceSameGroupStageAlignment(boolean status) {
                // Unlike the stage and MVP callbacks, this one only targets the playback seat
                // service, whatever the course type.
                SeatPlaybackService playbackService = findService(SeatPlaybackService.class);
                if (playbackService != null) {
                    playbackService.handleSameGroupStageAlignment(status);
                }
            }

            @Override
            public void handleSeatServicePkGroupMvpStage(String stuId) {
                AppGlobal appGlobal = AppGlobal.getInstance();
                if (appGlobal.getCourseStatusType().isLiveOrStudyHallLesson()) {
                    SeatService seatService = findService(SeatService.class);
                    if (seatService != null) {
                        seatService.handleSeatsMvpStatus(stuId);
                    }
                } else {
                    SeatPlaybackService playbackService = findService(SeatPlaybackService.class);
                    if (playbackService != null) {
                        playbackService.handleSeatsMvpStatus(stuId);
                    }
                }
            }
        };
        // Receives status changes from the message manager once it is registered at the end of the
        // constructor.
        interactStateListener = new NewInteractMessageManager.IInteractStateListener() {


            @Override
            public void result(InteractStatus value) {
                // Null reports are dropped, leaving the stored status and the other views as they
                // were.
                if (value == null) {
                    return;
                }
                currentInteractStatus = value;
                NavService navService = findService(NavService.class);
                if (navService != null) {
                    navService.handleOnInteractStatusChanged(value.isInteracting);
                }
                IHelpService helpService = findService(IHelpService.class);
                if (helpService != null) {
                    helpService.handleOnInteractStatusChanged(value.isInteracting);
                }
                ToolsService toolsService = findService(ToolsService.class);
                if (toolsService != null) {
                    // Tool operations are shown only while no interaction runs, hence the
                    // negation.
                    toolsService.handleOnOperateViewDisplay(!value.isInteracting);
                }

            }
        };
        // These abstract hooks run inside the superclass constructor, so field initializers
        // declared in a subclass have not yet run when they execute. The state listener is
        // registered last, after the subclass setup.
        installView();
        initOuterData();
        initConsumer();
        // getActivity returns the activity cached above, so this view model is the same instance
        // every caller on that activity gets.
        ViewModelProviders.of(getActivity()).get(InteractMessageViewModel.class).getMessageManager().setInteractStateListener
                (getInteractStateListener());
    }

    protected abstract void installView();

    protected abstract void initConsumer();

    protected void initOuterData() {
        // Observers are tied to the activity's lifecycle, so LiveData delivers the current value
        // when they become active and stops delivering when the activity is destroyed.
        getOuterVm(CourseInteractServiceVM.class).getToGameData().observe(getActivity(), new Observer<InteractToGameModel<JSONObject>>() {
            @Override
            public void onChanged(InteractToGameModel<JSONObject> interactToGameModel) {
                if (interactToGameModel == null) {
                    return;
                }
                CoursewareService coursewareService = findService(CoursewareService.class);
                // Data for another interaction type, or data arriving before the courseware has
                // loaded, is not sent here; onCourseWareLoadDone replays the stored value once
                // loading finishes.
                if (coursewareService != null && TextUtils.equals(interactToGameModel.interactType, configInteractType()) && coursewareService.isCourseWareLoadDone()) {
                    InteractLog.log(TAG, "GameData send " + interactToGameModel);
                    coursewareService.onReceiveInteractDataToMcc(configInteractType(), interactToGameModel.interactId, interactToGameModel.data);
                }
            }
        });
        getOuterVm(CourseInteractServiceVM.class).getPauseOrResumeGame().observe(getActivity(), new Observer<InteractToGameModel<Boolean>>() {
            @Override
            public void onChanged(InteractToGameModel<Boolean> booleanInteractToGameModel) {
                if (booleanInteractToGameModel == null) {
                    return;
                }
                CoursewareService coursewareService = findService(CoursewareService.class);
                // Same type and load-state checks as the game data above, with the same replay in
                // onCourseWareLoadDone.
                if (coursewareService != null && TextUtils.equals(booleanInteractToGameModel.interactType, configInteractType()) && coursewareService.isCourseWareLoadDone()) {
                    InteractLog.log(TAG, "PauseOrResumeGame send " + booleanInteractToGameModel);
                    coursewareService.handlePauseOrResumeGame(booleanInteractToGameModel.data);
                }
            }
        });
    }

    @Override
    public void handleRefresh(String source) {
        // Only marks that the next courseware load follows a refresh; source is not used.
        isRefreshActionForInteractionResume = true;
    }

    @Override
    public void onCourseWareLoadDone() {
        // Reads the value last held by the view model, which may belong to another interaction
        // type, so the send below is filtered by type.
        InteractToGameModel<JSONObject> toGameData = getOuterVm(CourseInteractServiceVM.class).getToGameData().getValue();
        try {
            final AppGlobal appGlobal = AppGlobal.getInstance();
            boolean playbackOrRecordLesson = appGlobal.getCourseStatusType().isPlaybackOrRecordLesson();
            // 回放或录播课且为刷新恢复时，resumeAnsweringState 置为 true
            if (toGameData != null) {
                // The flag is written into the stored JSONObject itself and before the type check,
                // so later readers of that value see it too. Example: a playback lesson after
                // handleRefresh gets true, while a live lesson gets false even after a refresh.
                toGameData.data.put("resumeAnsweringState", playbackOrRecordLesson && isRefreshActionForInteractionResume);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (toGameData != null && TextUtils.equals(toGameData.interactType, configInteractType())) {
            InteractLog.log(TAG, "onCourseWareLoadDone send " + toGameData);
            CoursewareService coursewareService = findService(CoursewareService.class);
            if (coursewareService != null) {
                coursewareService.onReceiveInteractDataToMcc(configInteractType(), toGameData.interactId, toGameData.data);
            }
        }

        // Replays the last pause/resume command for this type so a courseware that loaded late
        // still receives it.
        InteractToGameModel<Boolean> pauseOrResumeGame = getOuterVm(CourseInteractServiceVM.class).getPauseOrResumeGame().getValue();
        if (pauseOrResumeGame != null && TextUtils.equals(pauseOrResumeGame.interactType, configInteractType())) {
            InteractLog.log(TAG, "onCourseWareLoadDone send pauseOrResumeGame" + pauseOrResumeGame);
            CoursewareService coursewareService = findService(CoursewareService.class);
            if (coursewareService != null) {
                coursewareService.handlePauseOrResumeGame(pauseOrResumeGame.data);
            }
        }
        // Cleared after every load, so only the first courseware load after a refresh sees the
        // resume flag as true.
        isRefreshActionForInteractionResume = false;
    }


    /**
     * Student ids are not used by this base class.
     */
    @Override
    public void setStuIds(List<String> stuIds) {

    }

    @Override
    public void handleVideoPlaying(Boolean playing) {
        // Only forwarded while a fragment of this service's type is shown, so a service with
        // nothing on screen does not write its playing state into the shared video view model.
        if (isActive()) {
            InteractLog.log(TAG, configInteractType() + " handleVideoPlaying:" + playing);
            getOuterVm(VideoInteractServiceVM.class).setVideoPlaying(playing);
        }
    }

    protected boolean isActive() {
        // Returns true as soon as one non-null fragment's type string equals configInteractType(),
        // and false when the set is null or has no match.
        Set<BaseTransactionFragment> fragments = InteractFragmentManager.getInstance().getAllInteractFragment();
        if (fragments != null) {
            for (BaseTransactionFragment f : fragments) {
                if (f == null) {
                    continue;
                }
                if (TextUtils.equals(f.type.getType(), configInteractType())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void handleCommitAnswerResult(JSONObject data) {
        InteractLog.log(TAG, "handleCommitAnswerResult:" + data);
        // The interaction type is attached so the view model can tell which service's answer
        // result this is.
        getOuterVm(CourseInteractServiceVM.class).onCommitAnswerResult(configInteractType(), data);
    }

    @Override
    public void handleInteractRecoveryMessages(String source, final JSONObject data) {
        // A null payload means there is nothing to recover, so the tools view is shown again and
        // every interaction fragment is force-removed.
        if (data == null) {
            try {
                InteractLog.log(TAG, "no interact recovery msg, need show tools op");
                ToolsService toolsService = findService(ToolsService.class);
                if (toolsService != null) {
                    toolsService.handleOnOperateViewDisplay(true);
                }
            } catch (Exception ignored) {
            }
            // 没有恢复消息时，强制移除所有互动，并通知课件停止游戏

            Set<BaseTransactionFragment> fragments = InteractFragmentManager.getInstance().getAllInteractFragment();
            if (fragments != null) {
                for (Fragment f : fragments) {
                    if (f == null) {
                        continue;
                    }
                    // The removal callback receives the fragment's model, which may be null. For a
                    // non-null model it sends "stop" with that model's type, act id and page id,
                    // then a false pause-or-resume flag for the same type.
                    InteractFragmentManager.getInstance()
                            .dealTransactionFragmentRemoveByForce(f, model -> {
                                if (model != null) {
                                    InteractLog.log("互动强制恢复", "force: " + model);
                                    getOuterVm(CourseInteractServiceVM.class).handleGameDataToCourse("stop"
                                            , model.getInteractEventType().getType(), model.getActId(),
                                            InteractModelHelper.getPageID(model));

                                    getOuterVm(CourseInteractServiceVM.class).handlePauseOrResumeGame(model.getInteractEventType().getType(), false);
                                }
                            });
                }
            }
            // Returning here keeps null data away from the recovery parser below.
            return;
        }

        InteractLog.log("handleInteractRecoveryMessages", data.toString());
        // Same activity-scoped view model the constructor used, reached through the container's
        // context, so this needs container to be non-null, as it is before release.
        InteractMessageViewModel vm = ViewModelProviders.of((FragmentActivity) container.getContext()).get(InteractMessageViewModel.class);
        ((NewInteractMessageManager) vm.getMessageManager()).getInteractMessageHelper().dealRevertInteractMsg(data.toString(),
                new InteractMessageHelper.InteractResult() {
                    @Override
                    public void onInteractResult(InteractModel interactModel) {
                        // An existing fragment of a non-filter type is removed and the manager
                        // reset. For a filter type it is removed only when its act id differs, and
                        // kept when the act ids match or it has no model. Example: running act A
                        // and recovering act B of the same filter type removes A, resets, then
                        // recovers B. In every case the model then goes to handleInteractRecover.
                        BaseTransactionFragment fragment = InteractFragmentManager.getInstance().getCurrentInteractFragment(interactModel.getInteractEventType());
                            if (fragment != null) {
                                if (!InteractEventType.isFilterTypeForRecovery(interactModel.getInteractEventType())) {
                                    InteractFragmentManager.getInstance().dealTransactionFragmentRemove(fragment);
                                    ((NewInteractMessageManager) vm.getMessageManager()).reset();
                                } else {
                                    BaseTransactionFragment baseTransactionFragment = fragment;
                                    if (fragment.interactModel != null) {
                                        // 判断正在执行的互动与要恢复的互动是否为同一个
                                        if (!Objects.equals(fragment.interactModel.getActId(), interactModel.getActId())) {
                                            InteractFragmentManager.getInstance().dealTransactionFragmentRemove(fragment);
                                            ((NewInteractMessageManager) vm.getMessageManager()).reset();
                                            InteractLog.log("handleInteractRecoveryMessages", "同类型互动 不是同一个");
                                        } else {
                                            InteractLog.log("handleInteractRecoveryMessages", "同一个互动 暂不销毁测试");
                                        }
                                    }
                                }
                            }
                        // 交给消息管理器处理互动恢复
                        vm.getMessageManager().handleInteractRecover(interactModel);
                    }
                });
    }

    protected <T extends BaseViewModel> T getOuterVm(Class<T> clazz) {
        // Each class resolves to one instance per activity, so every service on that activity
        // shares these view models.
        return ViewModelProviders.of(getActivity()).get(clazz);
    }

    public InteractStatus getCurrentInteractStatus() {
        // Null until the state listener has received a non-null status.
        return currentInteractStatus;
    }

    public IInteractRequestIncentiveListener getOuterListener() {
        return outerListener;
    }

    public NewInteractMessageManager.IInteractStateListener getInteractStateListener() {
        return interactStateListener;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void release() {
        super.release();
        // Destroys the shared fragment manager and then drops the listener, activity and
        // container. The outer listener and last status are kept, and methods that use activity or
        // container cannot run afterwards.
        InteractFragmentManager.getInstance().destroy();
        interactStateListener = null;
        activity = null;
        container = null;
    }

    @Override
    public boolean isInteractStatus() {
        // False before any status has been reported.
        return currentInteractStatus != null && currentInteractStatus.isInteracting;
    }

    @Override
    public void handleForceFinishInteraction(String interactType) {
        // Removes the current fragment for the given type string regardless of its act id. The
        // graffiti view is returned whenever that service exists.
        BaseTransactionFragment fragment = InteractFragmentManager.getInstance().getCurrentInteractFragment(InteractEventType.getInteractType(interactType));
        InteractFragmentManager.getInstance().dealTransactionFragmentRemove(fragment);
        AppGlobal appGlobal = AppGlobal.getInstance();
        // Only playback or recorded lessons reset the message manager here; live lessons keep its
        // state.
        if (appGlobal.getCourseStatusType().isPlaybackOrRecordLesson()) {
            InteractMessageViewModel vm = ViewModelProviders.of((FragmentActivity) container.getContext())
                    .get(InteractMessageViewModel.class);
            ((NewInteractMessageManager) vm.getMessageManager()).reset();
        }
        // 收回手绘视图
        GraffitiService graffitiService = findService(GraffitiService.class);
        if (graffitiService != null){
                graffitiService.returnGraffitiView();
        }
    }
}
