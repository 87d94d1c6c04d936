/*
 * Drives the stage challenge web game, which is shown in a fragment inside the given container,
 * and relays events from an activity-scoped view model to sibling services found with findService.
 * initStageChallenge must run first: it loads the question entity into the view model and installs
 * the fragment. The later correction, practice, right-answer, load and refresh calls act on that
 * fragment only while it exists. State flows both ways through the view model: these methods set
 * the entity and correction mode, while JS actions fire settlement, progress and loading events
 * that the constructor's observers turn into service calls. release removes the fragment and
 * detaches those observers.
 */
package com.tormetra.lele.enlighten.stage;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.enlighten.stage.vm.EnlightenStageViewModel;
import com.tormetra.lele.enlighten.track.EnlightenTrackReportLogic;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.enlighten.GradedQueEntity;
import com.synenix.services.api.enlighten.IEnlightenCorrectionService;
import com.synenix.services.api.enlighten.IEnlightenInitService;
import com.synenix.services.api.enlighten.IEnlightenNavService;
import com.synenix.services.api.enlighten.IEnlightenSettlementService;
import com.synenix.services.api.enlighten.IEnlightenStageService;
import com.synenix.services.api.playback.SeekLoadingService;
import com.garrora.service_provider.AbsService;

import org.json.JSONObject;

/**
 * @des : 启蒙落实阶段接口实现类
 */
public class EnlightenStageServiceImpl extends AbsService implements IEnlightenStageService {

    private static final String TAG = "EnlightenStageServiceImpl";
    /**
     * Set by initStageChallenge and cleared by removeCourseWareFragment; every use is
     * null-checked, so calls made before initialisation or after release skip the fragment work.
     */
    private EnlightenStageFragment mFragment;
    /**
     * Supplies the FragmentActivity through its context and the view id that the fragment replaces
     * into. It also posts the delayed page change in setCorrectionPage.
     */
    private ViewGroup container;
    /**
     * Null only after release(). Most methods check it, but initStageChallenge uses it without a
     * check.
     */
    private EnlightenStageViewModel mViewModel;

    /**
     * The container's context must be a FragmentActivity. The view model is scoped to that
     * activity, so the fragment and every BizWebAction share this same instance. The observers
     * are removed by release().
     */
    public EnlightenStageServiceImpl(ViewGroup container) {
        this.container = container;
        // ViewModelProviders returns the instance already held for this activity, if there is one,
        // so building this service again reuses the same view model and its state.
        mViewModel = ViewModelProviders.of((FragmentActivity) container.getContext()).get(EnlightenStageViewModel.class);
        //去结算事件监听
        mViewModel.settlementEvent.observe((FragmentActivity) container.getContext(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                EnlightenLog.logD(TAG, "去阶段闯关结算页");
                IEnlightenSettlementService enlightenSettlementService = findService(IEnlightenSettlementService.class);
                if (enlightenSettlementService != null) {
                    // Settlement resumes with an empty first argument and the current course task
                    // id. If no settlement service is registered, the event is dropped.
                    enlightenSettlementService.handResumeData("", AppGlobal.getInstance().getCourseTask().taskId);
                }
            }
        });
        //更新闯关进度事件监听
        mViewModel.updateQueProgressEvent.observe((FragmentActivity) container.getContext(), new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> pairPosAndTotalCount) {
                IEnlightenNavService iEnlightenNavService = findService(IEnlightenNavService.class);
                if (iEnlightenNavService != null) {
                    // The pair is passed on unchanged: first and second go to handleUpdateProcess
                    // in that order.
                    iEnlightenNavService.handleUpdateProcess(pairPosAndTotalCount.first, pairPosAndTotalCount.second);
                }
            }
        });
        //改变页面加载状态事件监听
        mViewModel.setLoadingEvent.observe((FragmentActivity) container.getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any loading event hides the loading indicator, the fragment mask and the
                // correction UI; the Boolean value itself is never read.
                findService(SeekLoadingService.class).hideLoading();
                if (mFragment != null) {
                    mFragment.showLoadingMask(false);
                }
                //通知纠错模块关闭纠错UI
                IEnlightenCorrectionService enlightenCorrectionService = findService(IEnlightenCorrectionService.class);
                if (enlightenCorrectionService != null) {
                    enlightenCorrectionService.hideCorrectionUI();
                }
            }
        });
    }

    @Override
    public boolean isCourseWareLoadReady() {
        return false;
    }

    @Override
    public boolean isCourseWareLoadDone() {
        return false;
    }

    @Override
    public void initStageChallenge(String originalExtData, GradedQueEntity gradedQueEntity) {
        // The view model is filled before the fragment is committed. Correction mode is reset to
        // false so that isCorrectionMode does not treat a fresh challenge as a correction.
        mViewModel.originalExtString = originalExtData;
        mViewModel.setEntity(gradedQueEntity);
        mViewModel.setCorrectionMode(false);

        FragmentManager fm = ((FragmentActivity) container.getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mFragment = new EnlightenStageFragment();
        // replace drops any fragment already in the container. commitNowAllowingStateLoss runs
        // synchronously, so mFragment is attached when this returns, even after the activity state
        // was saved.
        ft.replace(container.getId(), mFragment).commitNowAllowingStateLoss();
    }

    private void removeCourseWareFragment() {
        EnlightenLog.logD(TAG, "移除阶段闯关课件页面");
        FragmentManager fm = ((FragmentActivity) container.getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mFragment != null) {
            // The commit here is asynchronous. The field is cleared at once, so later calls see no
            // fragment even before the removal executes.
            ft.remove(mFragment).commitAllowingStateLoss();
            mFragment = null;
        }
    }


    @Override
    public void goCorrectionStageQues(GradedQueEntity gradedQueEntity, int wrongQueIndex) {
        // Correction view of a wrong question: the nav bar is hidden, the answer background is
        // switched and the game URL is reloaded. The page change is then delayed by
        // setCorrectionPage.
        if (mViewModel != null) {
            mViewModel.setEntityWrongQues(gradedQueEntity, wrongQueIndex);
            mViewModel.setCorrectionMode(true);
            IEnlightenNavService enlightenNavService = findService(IEnlightenNavService.class);
            if (enlightenNavService != null) {
                enlightenNavService.handleNavVisible(false);
            }
        }
        IEnlightenInitService enlightenInitService = findService(IEnlightenInitService.class);
        if (enlightenInitService != null) {
            enlightenInitService.setCorrectionAnswerBg();
        }
        if (mFragment != null) {
            mFragment.loadGameServerUrl();
        }
        setCorrectionPage();
    }

    @Override
    public void goPracticeStageQues(GradedQueEntity gradedQueEntity, int wrongQueIndex) {
        // Unlike correction, practice keeps the nav bar visible and changes the game page at once.
        // Correction mode is still set, so isCorrectionMode later returns to settlement. The mask
        // shown below is cleared when setLoadingEvent fires.
        if (mViewModel != null) {
            mViewModel.challengeExtQues(gradedQueEntity, wrongQueIndex);
            mViewModel.setCorrectionMode(true);
            IEnlightenNavService enlightenNavService = findService(IEnlightenNavService.class);
            if (enlightenNavService != null) {
                enlightenNavService.handleNavVisible(true);
            }
        }
        findService(SeekLoadingService.class).showLoading(true);
        if (mFragment != null) {
            mFragment.showLoadingMask(true);
            mFragment.loadGameServerUrl();
        }
        if (mViewModel != null) {
            mViewModel.changeGamePage();
        }
    }

    /**
     * 查看正确答案
     * @param gradedQueEntity
     */
    @Override
    public void lookRightStageQues(GradedQueEntity gradedQueEntity) {
        // Same flow as practice, except that the view model gets the right-answer entity and the
        // nav bar is hidden.
        if (mViewModel != null) {
            mViewModel.setEntityRightQue(gradedQueEntity);
            mViewModel.setCorrectionMode(true);
            IEnlightenNavService enlightenNavService = findService(IEnlightenNavService.class);
            if (enlightenNavService != null) {
                enlightenNavService.handleNavVisible(false);
            }
        }
        findService(SeekLoadingService.class).showLoading(true);
        if (mFragment != null) {
            mFragment.showLoadingMask(true);
            mFragment.loadGameServerUrl();
        }
        if (mViewModel != null) {
            mViewModel.changeGamePage();
        }
    }

    private void setCorrectionPage() {
        IEnlightenCorrectionService enlightenCorrectionService = findService(IEnlightenCorrectionService.class);
        if (enlightenCorrectionService != null) {
            enlightenCorrectionService.showCorrectionUI(true);
            // The correction UI is shown first and the page changes 2500 ms later. Without a
            // correction service neither happens. If release has nulled mViewModel before the
            // delay ends, the change is skipped.
            container.postDelayed(() -> {
                if (mViewModel != null) {
                    mViewModel.changeGamePage();
                }
            }, 2500);
        }
    }

    @Override
    public boolean isCorrectionMode() {
        // Besides reporting the mode, a true result leaves correction: it resets the answer
        // transition UI, resumes settlement with the current task, clears the mode and pauses
        // media. Without a settlement service it returns false and the mode stays set, but the
        // fragment UI has already been reset.
        if (mViewModel != null) {
            if (mViewModel.isCorrectionMode()) {
                if (this.mFragment != null) {
                    this.mFragment.resetAnswerTransitionUi();
                }

                IEnlightenSettlementService settlementService = findService(IEnlightenSettlementService.class);
                if (settlementService != null) {
                    settlementService.handResumeData("", AppGlobal.getInstance().getCourseTask().taskId);
                    mViewModel.setCorrectionMode(false);
                    handlePauseOrPlayMedia(true);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void startLoadComponent() {
        // Shows loading and reloads the game URL. The loading is hidden again once
        // StageFrameReadyWebAction fires setLoadingEvent.
        findService(SeekLoadingService.class).showLoading(true);
        if (mFragment != null) {
            mFragment.showLoadingMask(true);
            mFragment.loadGameServerUrl();
        }
    }

    @Override
    public void handleEndClassStatus() {

    }

    @Override
    public void handlePauseOrResumeGame(boolean isPause) {

    }

    @Override
    public void handlePauseOrPlayMedia(boolean pause) {
        // Forwards the flag to the view model; does nothing after release.
        if (mViewModel != null) {
            mViewModel.setGamePauseOrPlay(pause);
        }
    }

    @Override
    public void onReceiveInteractDataToMcc(String arg, String interactionId, JSONObject data) {

    }

    @Override
    public void handleRefresh(String source) {
        EnlightenLog.logI("EnlightenStageServiceImpl", "handleRefresh from == " + source);
        // The loading indicator is shown even when there is no fragment to refresh. The refresh
        // click is tracked with false in every case.
        findService(SeekLoadingService.class).showLoading(true);
        if (mFragment!=null){
            mFragment.showLoadingMask(true);
            mFragment.handleRefresh();
        }
        EnlightenTrackReportLogic.enlightenAnswerPageRefreshClickTrack(false);
    }

    @Override
    public void handleResetPlaySpeed(float speed) {

    }

    @Override
    public void release() {
        super.release();
        removeCourseWareFragment();
        // removeObservers(activity) detaches every observer that has the activity as owner on each
        // of these events, including the constructor's. Nulling the view model afterwards turns
        // the guarded methods into no-ops.
        if (mViewModel != null) {
            FragmentActivity activity = (FragmentActivity) container.getContext();
            mViewModel.settlementEvent.removeObservers(activity);
            mViewModel.updateQueProgressEvent.removeObservers(activity);
            mViewModel.setLoadingEvent.removeObservers(activity);
        }
        mViewModel = null;
    }
}
