/*
 * Sets up the practice screen. The constructor registers an app foreground and background listener
 * and observes two LiveData on the activity-scoped AIExpressionPracticeVM. A signal on
 * showDownLoadLiveData shows the download page. Arriving question detail goes to the courseware
 * service and every IAiRecordCommonService, then triggers the download, sets the nav title and
 * student name, and opens the RTC room only for a task still "NotSubmitted". requestQueList starts
 * the detail request, setFullScreenBg pushes the course's practice type to every IEnlightenCommon
 * service, and release unregisters the app-state listener.
 */
package com.tormetra.lele.ai.expression.init;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.ai.expression.init.vm.AIExpressionPracticeVM;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.global.ActivityFrontBackgroundMonitor;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;
import com.synenix.services.api.abs.IEnlightenCommon;
import com.synenix.services.api.ai.IAICoursewareService;
import com.synenix.services.api.ai.IAIExpressionInitService;
import com.synenix.services.api.ai.IAIExpressionNavService;
import com.synenix.services.api.ai.IAIExpressionSeatService;
import com.synenix.services.api.ai.IAiCourseInfoService;
import com.synenix.services.api.ai.IAiExpressionDownLoadService;
import com.synenix.services.api.ai.IAiRecordCommonService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;
import com.elbevio.cloudlearning.bcmpt.manager.AppFrontBackHelper;

public class AIExpressionInitServiceImpl extends AbsService implements IAIExpressionInitService {


    private static final String TAG = "AIExpressionInitServiceImpl";

    private AIExpressionPracticeVM mViewModel;
    private AppFrontBackHelper.OnAppStatusListener recoverMonitor;

    public AIExpressionInitServiceImpl(final ViewGroup container) {
        initFrontOrBackMonitor();
        // The context must be a FragmentActivity; the lookup returns the activity-scoped instance
        // shared with other code in this activity.
        mViewModel = ViewModelProviders.of((FragmentActivity) container.getContext()).get(AIExpressionPracticeVM.class);

        // The Void payload carries nothing: each value set on the LiveData shows the download
        // page, and one already set is delivered when observation starts.
        mViewModel.showDownLoadLiveData.observe((LifecycleOwner) container.getContext(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                showDownloadFragment();
            }
        });

        mViewModel.quesRetailLiveData.observe((LifecycleOwner) container.getContext(), new Observer<AIExpressQuesDetailEntity>() {
            @Override
            public void onChanged(final AIExpressQuesDetailEntity quesRetailEntity) {

                    // The courseware service gets the detail first, and every record service is
                    // initialized, before the download is requested below.
                    IAICoursewareService mCourseWareService = findService(IAICoursewareService.class);
                    if (null != mCourseWareService) {
                        mCourseWareService.initAIExpressCourseware(quesRetailEntity);
                    }
                    initStatus(quesRetailEntity);
                    IAiExpressionDownLoadService mDownLoadService = findService(IAiExpressionDownLoadService.class);
                    if (mDownLoadService != null) {
                        // handleDownloadAction posts its work, so the download starts after this
                        // observer returns.
                        mDownLoadService.handleDownloadAction();
                    }
                    IAIExpressionNavService mNavService = findService(IAIExpressionNavService.class);
                    if (mNavService != null) {
                        mNavService.handleNavTitleWithLabel(quesRetailEntity.getPracticeName(),
                                quesRetailEntity.getLabel(),false);
                    }

                    IAIExpressionSeatService mSeatService = findService(IAIExpressionSeatService.class);
                    if (mSeatService != null) {
                        mSeatService.setStuName();
                        // Putting the constant first keeps a null status from throwing; any status
                        // other than "NotSubmitted", null included, skips the RTC room.
                        if ("NotSubmitted".equals(quesRetailEntity.getTaskStatus())) {
                            mSeatService.initRtcRoom();
                        }
                    }
            }
        });
    }

    private void initFrontOrBackMonitor(){
        recoverMonitor = new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                notificationAppStatus(true);
                OnlineLog.logD(TAG, "onFront() -> recoverMonitor");
            }

            @Override
            public void onBack() {
                notificationAppStatus(false);
                OnlineLog.logD(TAG, "onBack() -> recoverMonitor");
            }
        };

        // The monitor is a singleton, so this listener stays registered until release unregisters
        // it.
        ActivityFrontBackgroundMonitor.getInstance().register(recoverMonitor);
    }

    /**
     * The same front or back flag goes to both the seat service and the course-info service; a
     * service that isn't registered is skipped.
     */
    private void notificationAppStatus(boolean isFront) {
        IAIExpressionSeatService mSeatService = findService(IAIExpressionSeatService.class);
        if (mSeatService != null) {
            mSeatService.handleAppStatusChanged(isFront);
        }

        IAiCourseInfoService mInfoService = findService(IAiCourseInfoService.class);
        if (mInfoService != null) {
            mInfoService.handleAppStatusChanged(isFront);
        }
    }

    private void initStatus(AIExpressQuesDetailEntity quesRetailEntity) {
        // The loop scans every registered service instead of using findService, so each
        // IAiRecordCommonService gets the detail and then initStatus, in that order.
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            if (service instanceof IAiRecordCommonService) {
                ((IAiRecordCommonService) service).handleQuesDetail(quesRetailEntity);
                ((IAiRecordCommonService) service).initStatus();
            }
        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void setFullScreenBg() {
        // This needs course info to be set already, because courseInfo is dereferenced with no
        // null check.
        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
        AiExpressionLog.logD(TAG, "设置全局背景 practiceType: " + courseInfo.practiceType);
        noticePracticeType(courseInfo.practiceType);
    }

    private void noticePracticeType(String practiceType) {
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            if (service instanceof IEnlightenCommon) {
                ((IEnlightenCommon) service).handlePracticeType(practiceType);
            }
        }
    }

    @Override
    public void requestQueList(String offsetQuesId, String gameId) {
        // offsetQuesId is not used; gameId must be a decimal integer, for example "42" becomes 42,
        // otherwise parseInt throws NumberFormatException.
        mViewModel.requestQueDetail(Integer.parseInt(gameId));
    }

    @Override
    public void showDownloadFragment() {
        // Repeated calls are harmless, because handleLoadFragment ignores them while a fragment is
        // already shown.
        IAiExpressionDownLoadService mDownLoadService = findService(IAiExpressionDownLoadService.class);
        if (mDownLoadService != null) {
            mDownLoadService.handleLoadFragment();
        }
    }

    @Override
    public void release() {
        super.release();
        // Because the field is nulled after unregistering, a second release skips the unregister.
        if (recoverMonitor != null) {
            ActivityFrontBackgroundMonitor.getInstance().unregister(recoverMonitor);
            recoverMonitor = null;
        }
    }
}
