/*
 * Hosts the course-highlights panel in a given container, loads its data over the network and
 * sends seeks to the timeline service. The constructor adds the view, starts the first data
 * request and then registers a signal consumer. That consumer calls updateInteractResult, which
 * finds the item's index in the view's pre list or no-pre list and refetches just that interaction
 * to refresh it. Play positions arrive in milliseconds and reach the view at most once per whole
 * second unless the user seeked. release unregisters the consumer and drops the view, so later
 * network callbacks skip all UI work.
 */
package com.tormetra.lele.playback.courseimportant.service;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Constraints;

import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.playback.courseimportant.CourseImportantLog;
import com.tormetra.lele.playback.courseimportant.model.CourseImportantData;
import com.tormetra.lele.playback.courseimportant.model.CourseImportantListData;
import com.tormetra.lele.playback.courseimportant.view.CourseImportantView;
import com.synenix.services.api.playback.ICourseImportantService;
import com.synenix.services.api.playback.ITimeLineService;
import com.garrora.service_provider.AbsService;

import java.util.List;

public class CourseImportantServiceImpl extends AbsService implements ICourseImportantService, CourseImportantView.CourseImportantListener {

    private static final String TAG = "CourseImportantServiceImpl";
    /**
     * Created in registerSignalConsumers and unregistered in release.
     */
    private CourseImportantSignalConsumer courseImportantSignalConsumer;
    private CourseImportantView mCourseImportantView;
    /**
     * Last position sent to the view, in whole seconds; onPlayPosition uses it to throttle
     * updates.
     */
    private long currentPosition = 0;
    /**
     * Latest raw position in milliseconds, re-applied to the view after each data load so the new
     * data lines up with playback.
     */
    private long currentPositionMs = 0;

    /**
     * Start/end intervals from the last load that parsed; null until then, and kept as is when a
     * later response fails to parse.
     */
    List<CourseImportantListData.InteractData> mGameDemoMarkList;

    /**
     * The view is built before the data request and the signal registration, so their callbacks
     * find it in place.
     */
    public CourseImportantServiceImpl(ViewGroup container) {
        initView(container);
        initData();
        registerSignalConsumers();
        CourseImportantLog.serverLog(TAG, "init CourseImportantServiceImpl");
    }

    private void registerSignalConsumers() {
        courseImportantSignalConsumer = new CourseImportantSignalConsumer(this);
        courseImportantSignalConsumer.register();
    }

    private void initView(ViewGroup container) {
        mCourseImportantView = new CourseImportantView(container.getContext());
        mCourseImportantView.setCourseImportantListener(this);
        container.addView(mCourseImportantView, new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Seeks only when an ITimeLineService is found; otherwise the call does nothing beyond
     * logging.
     */
    public void seekToPosition(long position) {
        CourseImportantLog.logE(TAG, "seekToPosition:" + position);
        CourseImportantLog.serverLog(TAG, "seekToPosition:" + position);
        ITimeLineService service = findService(ITimeLineService.class);
        if (service != null) {
            service.seekToPosition(position, false, true);
        }
    }

    /**
     * With isEndInteract false, a target inside a mark's half-open range [start, end) moves to
     * that mark's start, and the first matching mark wins. For a mark 10000..20000, 15000 becomes
     * 10000, while 20000 stays as is. With isEndInteract true the position passes through
     * unchanged.
     */
    @Override
    public void seekToPosition(long position, boolean isEndInteract) {
        if (!isEndInteract) {
            //直接跳转的 判断是否是答题中
            if (mGameDemoMarkList != null && !mGameDemoMarkList.isEmpty()) {
                for (CourseImportantListData.InteractData gameDemoMark : mGameDemoMarkList) {
                    if (gameDemoMark.getStartOffset() <= position && position < gameDemoMark.getEndOffset()) {
                        CourseImportantLog.serverLog(TAG, "seekToPosition:gameDemoMark:" + gameDemoMark.getName() + " start:" + gameDemoMark.getStartOffset() + " end:" + gameDemoMark.getEndOffset());
                        position = gameDemoMark.getStartOffset();
                        break;
                    }
                }
            }
        }
        seekToPosition(position);
    }

    /**
     * Both 12300 and 12900 give second 12, so the second call is skipped unless seekByUser is
     * true; a user seek always reaches the view. currentPosition changes only while a view exists.
     */
    @Override
    public void onPlayPosition(long position, boolean seekByUser) {
        this.currentPositionMs = position;
        long nextPosition = position / 1000;
        LogUtil.d("CourseImportant_onPlayPosition", "nextPosition:" + position);
        if (currentPosition == nextPosition && !seekByUser) {
            return;
        }
        if(mCourseImportantView != null) {
            currentPosition = nextPosition;
            LogUtil.e("CourseImportant_onPlayPosition", "position:" + position);
            mCourseImportantView.updateProgress(position, seekByUser);
        }
    }

    public void updateInteractResult(String interactId) {
        CourseImportantLog.logD(TAG, "updateInteractResult:interactId:" + interactId);
        CourseImportantLog.serverLog(TAG, "updateInteractResult:interactId:" + interactId);
        if (TextUtils.isEmpty(interactId) || mCourseImportantView == null) {
            return;
        }
        // A result of -1 means not found, so the pre list is searched first and the no-pre list
        // only as a fallback.
        boolean finalIsPreInteract = true;
        int finalRefreshPreIndex = mCourseImportantView.needRefreshPreList(interactId);
        CourseImportantLog.logD(TAG, "updateInteractResult:refreshPreIndex" + finalRefreshPreIndex);
        if (finalRefreshPreIndex == -1) {
            finalIsPreInteract = false;
            finalRefreshPreIndex = mCourseImportantView.needRefreshNoPreList(interactId);
            CourseImportantLog.logD(TAG, "updateInteractResult:refreshNoPreIndex" + finalRefreshPreIndex);
        }
        // If the id is in neither list, no request is made.
        if (finalRefreshPreIndex == -1) {
            return;
        }
        CourseImportantLog.logD(TAG, "updateInteractResult:finalIsPreInteract:"+finalIsPreInteract+" finalRefreshPreIndex:"+finalRefreshPreIndex);

        // Copies are needed because the anonymous subscriber can only capture effectively final
        // locals, and finalIsPreInteract is reassigned above.
        boolean finalIsPreInteract1 = finalIsPreInteract;
        int finalRefreshPreIndex1 = finalRefreshPreIndex;
        // Fetches this one interaction; an empty body or a parse failure leaves interactData null,
        // and nothing is refreshed.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCourseImportantInteractData(interactId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String data) {
                CourseImportantLog.serverLog(TAG, "updateInteractResult:onResponse:" + data);
                CourseImportantListData.InteractData interactData = null;
                try {
                    if (!TextUtils.isEmpty(data)) {
                        interactData = GsonUtils.parseJsonWithGson(data, CourseImportantListData.InteractData.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The view may have been released while the request was in flight.
                if (interactData != null && mCourseImportantView != null) {
                    mCourseImportantView.refreshInteractList(finalIsPreInteract1, finalRefreshPreIndex1, interactData);
                }
            }

            @Override
            public void onErr(Throwable t) {
                CourseImportantLog.serverLog(TAG, "updateInteractResult: onErr" + t.getMessage());
            }
        });
    }

    /**
     * The source argument is ignored; any refresh reloads the whole dataset.
     */
    @Override
    public void handleRefresh(String from) {
        initData();
    }

    /**
     * On a response the view always gets the parsed data, which can be null after a parse failure,
     * and then the current progress as if the user had seeked. The mark list is replaced only on a
     * successful parse. On an error the view shows its empty state.
     */
    private void initData() {
        CourseImportantLog.serverLog(TAG, "initData");
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getCourseImportantData(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String data) {
                CourseImportantLog.serverLog(TAG, "initData:onResponse:" + data);
                CourseImportantData courseImportantData = null;
                try {
                    if (!TextUtils.isEmpty(data)) {
                        courseImportantData = GsonUtils.parseJsonWithGson(data, CourseImportantData.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(mCourseImportantView != null) {
                    mCourseImportantView.setExpandData(courseImportantData);
                    mCourseImportantView.updateProgress(currentPositionMs, true);
                }
                if(courseImportantData != null) {
                    mGameDemoMarkList = courseImportantData.getGameDemoMarkList();
                }
            }

            @Override
            public void onErr(Throwable t) {
                if (mCourseImportantView != null) {
                    mCourseImportantView.showEmpty();
                }
                CourseImportantLog.serverLog(TAG, "initData:onErr:" + t.getMessage());
            }
        });

    }

    /**
     * Nulling the view makes pending request callbacks skip their UI updates.
     */
    @Override
    public void release() {
        super.release();
        if (courseImportantSignalConsumer != null) {
            courseImportantSignalConsumer.unregister();
        }
        mCourseImportantView = null;
    }

}
