/*
 * Places the practice-question fragment into a given container and links its activity-scoped view
 * model to other services. The constructor observes the view model's settlement and loading
 * events, with the activity as owner. initEnlightenAllQues stores the ext string, swaps in a new
 * fragment synchronously, shows loading and can load the URL at once. release removes the fragment
 * and both observers. The container's context is cast to FragmentActivity throughout, so it must
 * be one.
 */
package com.tormetra.lele.enlighten.allques;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.enlighten.allques.vm.EnlightenAllQuesViewModel;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.synenix.services.api.enlighten.IEnlightenAllQuesService;
import com.synenix.services.api.enlighten.IEnlightenSettlementService;
import com.synenix.services.api.playback.SeekLoadingService;
import com.garrora.service_provider.AbsService;

import org.json.JSONObject;

public class EnlightenAllQuesServiceImpl extends AbsService implements IEnlightenAllQuesService {
    private static final String TAG = "EnlightenAllQuesServiceImpl";
    private ViewGroup container;
    private EnlightenAllQuesViewModel mViewModel;
    private EnlightenAllQuesFragment mFragment;
    private Observer<Void> mSettlementObserver;
    private Observer<Boolean> mSetLoadingObserver;

    public EnlightenAllQuesServiceImpl(ViewGroup container) {
        this.container = container;
        // Resolves the same activity-scoped view model the fragment uses, so events posted by the
        // fragment reach the observers below.
        mViewModel = ViewModelProviders.of((FragmentActivity) container.getContext()).get(EnlightenAllQuesViewModel.class);
        mViewModel.settlementEvent.observe((FragmentActivity) container.getContext(), mSettlementObserver = new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // On settlement, the current course task's group id and task id are handed to the
                // settlement service if it is registered. The fragment is then removed either way.
                IEnlightenSettlementService enlightenSettlementService = findService(IEnlightenSettlementService.class);
                if (enlightenSettlementService != null) {
                    enlightenSettlementService.handResumeData(
                            AppGlobal.getInstance().getCourseTask().taskGroupId,
                            AppGlobal.getInstance().getCourseTask().taskId);
                }
                removeCourseWareFragment();
            }
        });
        mViewModel.setLoadingEvent.observe((FragmentActivity) container.getContext(), mSetLoadingObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                // Any loading event hides the loading cover, including one carrying true.
                findService(SeekLoadingService.class).hideLoading();
            }
        });
    }

    /**
     * Does nothing when no fragment is held. The removal is committed asynchronously, even after
     * state is saved.
     */
    private void removeCourseWareFragment() {
        EnlightenLog.logD(TAG, "移除AllQues课件页面");

        FragmentTransaction fTransaction = ((FragmentActivity) container.getContext()).getSupportFragmentManager().beginTransaction();
        if (mFragment != null) {
            fTransaction.remove(mFragment).commitAllowingStateLoss();
            mFragment = null;
        }
    }

    @Override
    public void initEnlightenAllQues(String originalExtString, boolean loadUrl) {
        mViewModel.originalExtString = originalExtString;

        FragmentTransaction fTransaction = ((FragmentActivity) container.getContext()).getSupportFragmentManager().beginTransaction();
        mFragment = new EnlightenAllQuesFragment();

        // Runs the transaction immediately, so the fragment's view and web view can exist before
        // loadAllQuesUrl below uses them.
        fTransaction.replace(container.getId(), mFragment).commitNowAllowingStateLoss();

        findService(SeekLoadingService.class).showLoading(true);

        if (loadUrl){
            loadAllQuesUrl();
        }
    }

    @Override
    public void loadAllQuesUrl() {
        if (mFragment != null) {
            mFragment.loadAllQuesUrl();
        } else {
            EnlightenLog.logE(TAG, "loadAllQuesUrl mFragment == null");
        }
    }

    /**
     * The observers were registered with the activity as owner, so they are removed here instead
     * of living until the activity is destroyed.
     */
    @Override
    public void release() {

        super.release();

        removeCourseWareFragment();

        if (mViewModel != null) {
            mViewModel.settlementEvent.removeObserver(mSettlementObserver);
            mViewModel.setLoadingEvent.removeObserver(mSetLoadingObserver);
        }
        mViewModel = null;

    }

    @Override
    public void onReceiveInteractDataToMcc(String channel, String fromId, JSONObject data) {

    }

    /**
     * Always reports not ready.
     */
    @Override
    public boolean isCourseWareLoadReady() {
        return false;
    }


    /**
     * Always reports not done.
     */
    @Override
    public boolean isCourseWareLoadDone() {
        return false;
    }

    @Override
    public void startLoadComponent() {

    }

    @Override
    public void handleResetPlaySpeed(float aPlaybackSpeed) {

    }

    @Override
    public void handleEndClassStatus() {

    }

    @Override
    public void handlePauseOrPlayMedia(boolean isPlay) {

    }

    @Override
    public void handlePauseOrResumeGame(boolean isResume) {

    }
}
