/*
 * Bridges the courseware fragment and the activity-scoped EnlightenCoursewareViewModel with the
 * other classroom services, which it finds through findService. Events posted by the view model
 * (settlement, question progress, loading finished, full screen) become calls on the settlement,
 * nav, loading, correction and scaffold services. Calls coming in from those services are passed
 * on to the view model or to the fragment. The load entry points startLoadComponent,
 * goToCorrection and lookParseRightQue create the fragment first if it is missing, then ask the
 * view model to initialise the current courseware. Every method shares the fragment and view model
 * fields, and release clears both.
 */
package com.tormetra.lele.enlighten.courseware;

import android.graphics.RectF;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.base.webview.api.ToJsMessageComposer;
import com.tormetra.lele.enlighten.courseware.biz.EnlightenMccQuotaCacheMgr;
import com.tormetra.lele.enlighten.courseware.viewmodel.EnlightenCourseLoadState;
import com.tormetra.lele.enlighten.courseware.viewmodel.EnlightenCoursewareViewModel;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.track.EnlightenTrackReportLogic;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.enlighten.LevelPracticeQueEntity;
import com.synenix.services.api.enlighten.IEnlightenCorrectionService;
import com.synenix.services.api.enlighten.IEnlightenCoursewareService;
import com.synenix.services.api.enlighten.IEnlightenInitService;
import com.synenix.services.api.enlighten.IEnlightenNavService;
import com.synenix.services.api.enlighten.IEnlightenScaffoldService;
import com.synenix.services.api.enlighten.IEnlightenSettlementService;
import com.synenix.services.api.playback.SeekLoadingService;
import com.garrora.service_provider.AbsService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects the courseware fragment and its activity-scoped view model to the other classroom
 * services. All event observers are registered once here and removed again in release.
 */
public class EnlightenCoursewareServiceImpl extends AbsService implements IEnlightenCoursewareService {
    private static final String TAG = "EnlightenCoursewareServiceImpl";

    /**
     * Set by initEnlightenCourseware and cleared by removeCourseWareFragment; every use in this
     * class checks it for null because it only exists between those two calls.
     */
    private EnlightenCourseWareFragment mFragment;
    /**
     * Host view: its context is cast to FragmentActivity to reach the view model, the fragment
     * manager and the observer owner, and its id is the slot the fragment is placed into.
     */
    private ViewGroup container;

    /**
     * The BizWebAction subclasses get the same activity-scoped instance through ViewModelProviders
     * on the same activity; this reference is set to null in release.
     */
    private EnlightenCoursewareViewModel mViewModel;

    public EnlightenCoursewareServiceImpl(ViewGroup container) {
        this.container = container;
        // The context must be a FragmentActivity or this cast throws ClassCastException; the view
        // model lives as long as the activity, not as long as this service.
        mViewModel = ViewModelProviders.of((FragmentActivity) container.getContext()).get(EnlightenCoursewareViewModel.class);

        // Observers use the activity as lifecycle owner, so they fire only while it is at least
        // started and detach on destroy. A null task is ignored; otherwise the settlement service
        // is told which task group and task to resume.
        mViewModel.settlementEvent.observe((FragmentActivity) container.getContext(), task -> {
            if (task != null) {
                EnlightenLog.logD(TAG, "课件结算: " + task);
                IEnlightenSettlementService settlementService = findService(IEnlightenSettlementService.class);
                if (settlementService != null) {
                    settlementService.handResumeData(task.taskGroupId, task.taskId);
                }
            }
        });

        // 更新当前题目进度
        mViewModel.updateQueProgressEvent.observe((FragmentActivity) container.getContext(), new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> progress) {
                IEnlightenNavService navService = findService(IEnlightenNavService.class);
                if (navService != null) {
                    navService.handleUpdateProcess(progress.first, progress.second);
                    // The nav bar is hidden for video pages and in correction mode; for example, a
                    // video page still updates progress but gets handleNavVisible(false).
                    navService.handleNavVisible(!(mViewModel.isVideoType() || mViewModel.isCorrectionMode()));
                }
            }
        });

        // 隐藏Loading状态
        mViewModel.setLoadingEvent.observe((FragmentActivity) container.getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The posted Boolean is not read: any value ends loading by hiding the seek
                // loading view, the fragment mask and the correction UI.
                findService(SeekLoadingService.class).hideLoading();
                if (mFragment != null) {
                    mFragment.showLoadingMask(false);
                }
                // 隐藏纠错 UI
                IEnlightenCorrectionService correctionService = findService(IEnlightenCorrectionService.class);
                if(null != correctionService){
                    correctionService.hideCorrectionUI();
                }
            }
        });

        // 沉浸式模式
        mViewModel.setFullScreenEvent.observe((FragmentActivity) container.getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFullScreen) {
                IEnlightenScaffoldService scaffoldService = findService(IEnlightenScaffoldService.class);
                if (scaffoldService != null) {
                    scaffoldService.setFullScreenMode(isFullScreen);
                }

                IEnlightenNavService navService = findService(IEnlightenNavService.class);
                if (navService != null) {
                    // Full screen hides every nav element: isFullScreen true gives
                    // handleAllNavVisible(false), and false shows them all again.
                    navService.handleAllNavVisible(!isFullScreen);
                }
            }
        });
    }

    /**
     * Uses commitAllowingStateLoss, which runs asynchronously and does not throw if the activity
     * has already saved its state. The field is cleared so the next load creates a new fragment.
     */
    private void removeCourseWareFragment() {
        EnlightenLog.logD(TAG, "移除课件页面");
        // 创建并提交事务，以移除Fragment
        FragmentTransaction transaction = ((FragmentActivity) container.getContext()).getSupportFragmentManager().beginTransaction();
        if (mFragment != null) {
            transaction.remove(mFragment).commitAllowingStateLoss();
            mFragment = null;
        }
    }

    /**
     * Full load sequence: make sure a fragment exists, show the mask and the seek loading view,
     * reset isUrlLoaded, then start the view model. Loading ends when setLoadingEvent fires.
     */
    @Override
    public void startLoadComponent() {
        if (mViewModel != null) {
            // 确保课件实例已准备好
            if (mFragment == null) {
                initEnlightenCourseware();
            }
            if (mFragment != null) {
                mFragment.showLoadingMask(true);
            }
            findService(SeekLoadingService.class).showLoading(true);
            // Cleared before initCurrentCourseWare runs, so that call starts from the not-loaded
            // state.
            mViewModel.isUrlLoaded = false;
            // 触发课件组件加载
            mViewModel.initCurrentCourseWare();
        }
    }

    /**
     * Refresh rebuilds only the fragment's web view; it does not recreate the fragment or run
     * initCurrentCourseWare again. With no fragment, only the loading view is shown, and the click
     * is still tracked.
     */
    @Override
    public void handleRefresh(String from) {
        EnlightenLog.logI(TAG, "分级练刷新，来自: " + from);
        SeekLoadingService loadingService = findService(SeekLoadingService.class);
        loadingService.showLoading(true);

        if (mFragment != null) {
            mFragment.showLoadingMask(true);
            mFragment.reBuildWebView();
        }
        // 上报刷新按钮埋点事件
        EnlightenTrackReportLogic.enlightenAnswerPageRefreshClickTrack(true);
    }

    /**
     * Must be called before release: release sets mViewModel to null and this reads it without a
     * check, as does isCourseWareLoadDone.
     */
    @Override
    public boolean isCourseWareLoadReady() {
        return mViewModel.courseLoadReady;
    }

    @Override
    public boolean isCourseWareLoadDone() {
        // True only when the LiveData holds DONE; before any value is set getValue returns null
        // and this gives false.
        return mViewModel.courseLoadState.getValue() == EnlightenCourseLoadState.DONE;
    }

    @Override
    public void onReceiveInteractDataToMcc(String interactType, String interactId, JSONObject data) {

    }

    /**
     * Builds a native-to-JS message with command pauseOrResumeGame, an empty id and ext {"action":
     * "pause" or "resume"}, then hands it to the page through injectDataToMcc; isPause true gives
     * {"action":"pause"}.
     */
    @Override
    public void handlePauseOrResumeGame(boolean isPause) {
        JSONObject extJson = new JSONObject();
        try {
            extJson.put("action", isPause ? "pause" : "resume");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject arg = ToJsMessageComposer.generateNativeMessageToJs("pauseOrResumeGame", "", extJson);

        if (mViewModel != null) {
            // LiveData.setValue must run on the main thread, and unlike postValue it delivers to
            // active observers synchronously.
            mViewModel.injectDataToMcc.setValue(arg);
        }
    }

    @Override
    public void handlePauseOrPlayMedia(boolean isPause) {
        if (null != mViewModel) {
            mViewModel.setGamePauseOrPlay(isPause);
        }
    }

    @Override
    public void handleSafeCourseWareChanged(RectF bodyRectF, RectF coursewareRectF) {
        if (mViewModel != null) {
            mViewModel.updateCoursewareRectF(bodyRectF, coursewareRectF);
        }
    }

    @Override
    public void handleEndClassStatus() {

    }

    @Override
    public void handleResetPlaySpeed(float speed) {

    }

    /**
     * replace removes any fragment already in the container, and commitNow runs synchronously, so
     * the fragment is attached before callers such as startLoadComponent use mFragment.
     */
    @Override
    public void initEnlightenCourseware() {
        // 创建并提交事务，以添加Fragment
        FragmentTransaction transaction = ((FragmentActivity) container.getContext()).getSupportFragmentManager().beginTransaction();
        // 创建 EnlightenCourseWareFragment 实例
        mFragment = new EnlightenCourseWareFragment();
        transaction.replace(container.getId(), mFragment).commitNowAllowingStateLoss();
        EnlightenLog.serverLog("LayerCoursewareController", "initCourseWareFragment: 创建 EnlightenCourseWareFragment 并添加");
    }

    @Override
    public void handlePracticeQueData(LevelPracticeQueEntity queEntity) {
        if (null != mViewModel) {
            mViewModel.setPracticeQueData(queEntity);
        }
    }

    /**
     * Unlike lookParseRightQue, this shows no loading overlay. It sets the correction background,
     * initialises the courseware, passes the wrong-question pages and step to the view model, then
     * opens the correction UI.
     */
    @Override
    public void goToCorrection(List<LevelPracticeQueEntity.PageListDTO> pageList, int step) {
        if (mFragment == null) {
            initEnlightenCourseware();
        }
        IEnlightenInitService enlightenInitService = findService(IEnlightenInitService.class);
        if (enlightenInitService != null) {
            enlightenInitService.setCorrectionAnswerBg();
        }

        if (mViewModel != null) {
            mViewModel.initCurrentCourseWare();
            mViewModel.handleCorrectionWrongQue(pageList, step);
        }
        setCorrectionPage();
    }

    /**
     * isOnlyVideo true loads only the question videos. Otherwise the parse pages are loaded and
     * the next page id is set at once, whereas the correction path delays that step.
     */
    @Override
    public void lookParseRightQue(List<LevelPracticeQueEntity.PageListDTO> pageList, boolean isOnlyVideo) {
        if (mFragment == null) {
            initEnlightenCourseware();
        }
        if (mFragment != null) {
            mFragment.showLoadingMask(true);
        }
        findService(SeekLoadingService.class).showLoading(true);

        if (mViewModel != null) {
            mViewModel.initCurrentCourseWare();
            if (isOnlyVideo) {
                mViewModel.handleRightQueVideo(pageList);
            } else {
                mViewModel.handleRightQueParse(pageList);
                mViewModel.setCourseNextPageId();
            }
        }
    }

    /**
     * With no correction service nothing happens here, including the delayed page jump.
     */
    private void setCorrectionPage() {
        IEnlightenCorrectionService correctionService = findService(IEnlightenCorrectionService.class);
        if(null != correctionService){
            correctionService.showCorrectionUI(true);
            //跳转到错题页
            container.postDelayed(() -> {
                if (mViewModel != null) {
                    mViewModel.setCourseNextPageId();
                }
            }, 2500);
        }
    }

    /**
     * Not a plain query: when correction mode is on and the settlement service exists, it leaves
     * correction mode and returns true. Leaving means resetting the fragment's transition UI,
     * resuming settlement for the global course task, exiting full screen and pausing media. If
     * the settlement service is missing, the fragment UI is still reset, but the mode stays on and
     * false is returned.
     */
    @Override
    public boolean isCorrectionMode() {
        if (null != mViewModel && mViewModel.isCorrectionMode()) {
            if (mFragment != null) {//恢复
                mFragment.resetAnswerTransitionUi();
            }
            IEnlightenSettlementService service = findService(IEnlightenSettlementService.class);
            if(null != service) {
                service.handResumeData(AppGlobal.getInstance().getCourseTask().taskGroupId, AppGlobal.getInstance().getCourseTask().taskId);
                // Setting false through setFullScreenEvent reaches this class's own observer,
                // which restores the scaffold and shows all nav elements.
                mViewModel.setFullScreenEvent.setValue(false);
                mViewModel.setCorrectionMode(false);
                handlePauseOrPlayMedia(true);
                return true;
            }
        }
        return false;
    }

    /**
     * The fragment is removed and the observers are detached while container and mViewModel can
     * still be used. mViewModel is cleared last, so the null checks elsewhere turn later calls
     * into no-ops.
     */
    @Override
    public void release() {
        super.release();
        removeCourseWareFragment();
        EnlightenMccQuotaCacheMgr.getInstance().updateDestroyTimeAndReason("quit_room");
        if (mViewModel != null) {
            FragmentActivity activity = (FragmentActivity) container.getContext();
            mViewModel.settlementEvent.removeObservers(activity);
            mViewModel.updateQueProgressEvent.removeObservers(activity);
            mViewModel.setLoadingEvent.removeObservers(activity);
            mViewModel.setFullScreenEvent.removeObservers(activity);
        }
        mViewModel = null;
    }
}
