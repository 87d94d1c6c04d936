/*
 * Shows the preview-class download screen inside a given container view, starts and stops the
 * download, and reacts to the shared download view model. handleLoadFragment has to run first,
 * because it creates the fragment and records the fragment manager that the other handlers rely
 * on. Until then, those handlers leave the fragment alone. When the view model reports that the
 * download finished, the fragment is removed, the resource downloader is released, and the
 * courseware service is told to start loading.
 */
package com.tormetra.lele.preview.download.service;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.preview.download.PreviewDownloadFragment;
import com.tormetra.lele.preview.download.vm.PreviewDownloadVM;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.synenix.services.api.preview.IPreviewClassInitService;
import com.synenix.services.api.preview.IPreviewCoursewareService;
import com.synenix.services.api.preview.IPreviewDownLoadService;
import com.garrora.service_provider.AbsService;

public class PreviewDownLoadServiceImpl extends AbsService implements IPreviewDownLoadService {

    private static final String TAG = "PreviewDownLoadService";

    private ViewGroup container;
    private FragmentActivity activity;
    /**
     * Assigned only in handleLoadFragment, so handleRemoveFragment skips the fragment transaction
     * until a load has happened.
     */
    private FragmentManager manager;
    /**
     * Non-null only between handleLoadFragment and handleRemoveFragment; it also acts as the guard
     * against adding a second download fragment.
     */
    private PreviewDownloadFragment downloadFragment;
    private PreviewDownloadVM downloadVM;

    public PreviewDownLoadServiceImpl(ViewGroup rootView) {
        container = rootView;
        // The root view's context must be a FragmentActivity, or this cast throws
        // ClassCastException.
        activity = (FragmentActivity) rootView.getContext();

        // Scoped to the activity, so any caller asking the same activity for PreviewDownloadVM
        // gets this instance and its LiveData.
        downloadVM = ViewModelProviders.of(activity).get(PreviewDownloadVM.class);
        // Bound to the activity's lifecycle; a false value, such as the one written by
        // PreviewDownloadVM.clear, is logged and ignored.
        downloadVM.getFinishStatus().observe(activity, aBoolean -> {
            PreviewClassLog.logD(TAG, "aBoolean == " + aBoolean);
            if (!aBoolean) {
                return;
            }

            // The order matters: the download screen is taken down and the downloader released
            // before the courseware service begins loading.
            handleRemoveFragment();
            handleCoursewareLoaded();

        });

        // Only logs the API-response flag; nothing here depends on it.
        downloadVM.getIsResponse().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                PreviewClassLog.logD(TAG, "getIsResponse aBoolean == " + aBoolean);
            }
        });


    }

    private void handleCoursewareLoaded() {
        // The courseware service may not be registered; in that case nothing starts.
        final IPreviewCoursewareService service = findService(IPreviewCoursewareService.class);
        if (service != null) {
            service.startLoadComponent();
        }
    }

    @Override
    public void handleLoadFragment() {
        // A repeated call while the fragment exists does nothing.
        if (downloadFragment != null) {
            return;
        }

        PreviewClassLog.logD(TAG, "预习课 加载 下载页面");
        // 加载 下载 Fragment
        downloadFragment = new PreviewDownloadFragment();
        manager = activity.getSupportFragmentManager();
        // replace removes whatever fragment already sits in the container, and
        // commitAllowingStateLoss lets the commit happen even after the activity's state has been
        // saved.
        manager.beginTransaction()
                .replace(container.getId(), downloadFragment)
                .commitAllowingStateLoss();

        // The commit is only scheduled, so the listener set here is in place before the new
        // fragment runs its lifecycle.
        downloadFragment.setStatusFragmentListener(new PreviewDownloadFragment.IStatusFragmentListener() {
            @Override
            public void onInitComplete() {
                // After the fragment reports its initialization, the init service switches to the
                // full-screen background if it is registered.
                final IPreviewClassInitService initService = findService(IPreviewClassInitService.class);
                if (initService != null) {
                    initService.setFullScreenBg();
                }

            }

            @Override
            public void onDownloadEnd() {
                //nothing
            }

            @Override
            public void refreshRequest() {
                // nothing
            }
        });


    }


    @Override
    public void handleDownloadAction() {
        // Deferred onto the container's message queue; executeDownloadAction checks for the
        // fragment again when it runs, so a removal in between turns it into a no-op.
        container.post(this::executeDownloadAction);
    }


    @Override
    public void handleRemoveFragment() {
        PreviewClassLog.logI(TAG, "预习课 移除下载页面");

        if (manager != null && downloadFragment != null) {
            // 重置下载UI
            downloadFragment.reset();
            manager.beginTransaction()
                    .remove(downloadFragment)
                    .commitAllowingStateLoss();
            // Clearing the reference lets the next handleLoadFragment create a fresh fragment.
            downloadFragment = null;
        }

        // 下载资源文件 停止
        ResourcesDownloader.getInstance().release();

    }

    @Override
    public void handlePracticeType(String type) {
        // Has no effect unless the download fragment currently exists.
        setBackGroundByType(type);
    }

    private void setBackGroundByType(String type) {
        if (downloadFragment != null) {
            downloadFragment.setThemeType(type);
        }
    }

    private void executeDownloadAction() {
        PreviewClassLog.logI(TAG, "预习课 执行下载功能");
        // 启动 下载 类

        if (downloadFragment != null) {
            downloadFragment.actionDownload();
        }
    }


    @Override
    public void release() {
        // Only the base release runs; the fragment stays until handleRemoveFragment is called.
        super.release();
    }
}
