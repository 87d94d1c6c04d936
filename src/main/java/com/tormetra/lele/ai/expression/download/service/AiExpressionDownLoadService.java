/*
 * Shows and removes the practice's resource download page and starts what comes after the
 * download. The constructor attaches to the activity-scoped AiDownloadVM and watches two flags.
 * When the API-response flag turns true, the video player is told to preload. When the finish flag
 * turns true, the fragment is removed, the player goes full view and the courseware service starts
 * loading, in that order. handleLoadFragment must run first, because the download, theme and
 * removal calls only reach the fragment once it exists; each service is looked up through
 * findService per call and skipped when absent.
 */
package com.tormetra.lele.ai.expression.download.service;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.ai.expression.download.AiExpressionDownloadFragment;
import com.tormetra.lele.ai.expression.download.vm.AiDownloadVM;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.synenix.services.api.ai.IAICoursewareService;
import com.synenix.services.api.ai.IAIExpressionInitService;
import com.synenix.services.api.ai.IAiExpressionDownLoadService;
import com.synenix.services.api.ai.IAiVideoPlayerService;
import com.garrora.service_provider.AbsService;

import java.util.Map;

public class AiExpressionDownLoadService extends AbsService implements IAiExpressionDownLoadService {

    private static final String TAG = "EnlightenDownLoadService";
    private ViewGroup container;
    private FragmentActivity activity;

    private AiDownloadVM downloadVM;
    private FragmentManager manager;
    private AiExpressionDownloadFragment downloadFragment;
    public AiExpressionDownLoadService(ViewGroup container) {
        this.container = container;
        // The cast requires the container to sit directly in a FragmentActivity context; any other
        // context makes this constructor throw ClassCastException.
        activity = (FragmentActivity) container.getContext();

        // ViewModelProviders.of(activity) returns the activity-scoped instance, so this is the
        // same AiDownloadVM that anything else in this activity gets for that class.
        downloadVM = ViewModelProviders.of(activity).get(AiDownloadVM.class);
        downloadVM.getFinishStatus().observe(activity, aBoolean -> {
            AiExpressionLog.logD(TAG, "aBoolean == " + aBoolean);
            // Only a true value acts; clear() in the VM posts false, which observers receive and
            // ignore.
            if (aBoolean) {
                //资源加载完成 移除页面
                handleRemoveFragment();

                //全屏显示播放页面
                handleFullVideoService();

                //调用远程组件，加载课件
                handleCoursewareLoaded();
            }
        });

        downloadVM.getIsResponse().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                AiExpressionLog.logD(TAG, "getIsResponse aBoolean == " + aBoolean);
                if (aBoolean) {
                    // Preloading starts as soon as the resource API answers, before the download
                    // itself has finished.
                    handlePreloadVideoService();
                }
            }
        });

    }

    //通知课件组件，加载课件
    private void handleCoursewareLoaded() {
        IAICoursewareService coursewareService = findService(IAICoursewareService.class);
        if (coursewareService != null) {
            coursewareService.startLoadComponent();
        }
    }

    private void handleFullVideoService() {
        IAiVideoPlayerService videoplayerService = findService(IAiVideoPlayerService.class);
        if (videoplayerService != null)
            videoplayerService.fullView();
    }

    private void handlePreloadVideoService() {
        IAiVideoPlayerService videoplayerService = findService(IAiVideoPlayerService.class);
        if (videoplayerService != null)
            videoplayerService.preloadView();
    }

    @Override
    public void handleHeaderMap(Map<String, String> mNetHeaderMap) {

    }

    /**
     * 加载下载页面
     */
    @Override
    public void handleLoadFragment() {

        // Repeated calls add no second fragment; handleRemoveFragment nulls the field, so a later
        // call adds a fresh one.
        if (downloadFragment != null)   return;

        AiExpressionLog.logD(TAG, "Ai表达练" + " 加载 " + "下载页面");
        downloadFragment = new AiExpressionDownloadFragment();
        manager = activity.getSupportFragmentManager();
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // add can then be lost on restore.
        manager.beginTransaction().add(container.getId(), downloadFragment).commitAllowingStateLoss();
        downloadFragment.setStatusFragmentListener(new AiExpressionDownloadFragment.IStatusFragmentListener() {
            @Override
            public void refreshRequest() {

            }

            @Override
            public void onDownloadEnd() {

            }

            @Override
            public void onInitComplete() {

                // Only the init-complete event does anything: it asks the init service to apply
                // the full-screen background for the current practice type.
                IAIExpressionInitService mInitService = findService(IAIExpressionInitService.class);
                if (mInitService != null) {
                    mInitService.setFullScreenBg();
                }
            }
        });
    }

    /**
     * 执行下载
     */
    @Override
    public void handleDownloadAction() {
        // Posting to the container moves the download to a later pass of the UI thread; if no
        // fragment exists by then, executeDownloadAction does nothing.
        container.post(() -> executeDownloadAction());
    }

    /**
     * 资源下载完成，移除资源加载页面
     */
    @Override
    public void handleRemoveFragment() {
        AiExpressionLog.logI(TAG, "Ai表达练" + " 移除 " + "下载页面");
        if (manager != null && downloadFragment != null) {
            // The fragment is reset before it is removed, and the field is nulled afterwards so
            // handleLoadFragment can add a new one.
            downloadFragment.reset();
            manager.beginTransaction().remove(downloadFragment).commitAllowingStateLoss();
            downloadFragment = null;
        }
        // The downloader singleton is released even when no fragment was shown.
        ResourcesDownloader.getInstance().release();
    }

    @Override
    public void handlePracticeType(String practiceType) {
        setBackGroundByType(practiceType);
    }



    /**
     * 设置背景类型
     */
    private void setBackGroundByType(String practiceType) {
        // A theme set before handleLoadFragment has run is dropped, since there is no fragment yet
        // to receive it.
        if (downloadFragment != null) {
            downloadFragment.setThemeType(practiceType);
        }
    }

    /**
     * 执行资源下载
     */
    private void executeDownloadAction() {
        AiExpressionLog.logI(TAG, "Ai表达练" + " 执行下载功能");
        if (downloadFragment != null) {
            downloadFragment.actionDownload();
        }
    }



    @Override
    public void release() {
        // The observers from the constructor are bound to the activity lifecycle and are not
        // removed here.
        super.release();
    }
}
