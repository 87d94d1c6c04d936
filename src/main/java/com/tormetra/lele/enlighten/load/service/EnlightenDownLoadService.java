/*
 * Hosts the enlightenment download page inside a given container and links it to the
 * activity-scoped EnlightenDownloadVM. The constructor subscribes to the VM's finish flag.
 * handleLoadFragment adds an EnlightenLoadFragment, and handleDownloadAction later asks that
 * fragment to start downloading. When the finish flag turns true, the fragment is removed,
 * ResourcesDownloader is released and control passes to IEnlightenInitService. The fragment and
 * manager fields are set when the page is added, and the fragment is nulled on removal, so the
 * page can be loaded again later.
 */
package com.tormetra.lele.enlighten.load.service;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.enlighten.load.EnlightenLoadFragment;
import com.tormetra.lele.enlighten.load.vm.EnlightenDownloadVM;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.synenix.services.api.enlighten.IEnlightenDownLoadService;
import com.synenix.services.api.enlighten.IEnlightenInitService;
import com.garrora.service_provider.AbsService;

import java.util.Map;

public class EnlightenDownLoadService extends AbsService implements IEnlightenDownLoadService {

    private static final String TAG = "EnlightenDownLoadService";

    private ViewGroup container;
    private EnlightenLoadFragment downloadFragment;
    private FragmentManager manager;

    private EnlightenDownloadVM downloadVM;
    private FragmentActivity activity;

    public EnlightenDownLoadService(ViewGroup viewGroup) {
        container = viewGroup;
        // The container's context must be a FragmentActivity or this cast throws; that activity
        // owns both the fragment transactions and the view model scope.
        activity = (FragmentActivity) container.getContext();
        // The model is scoped to the activity, so any other code fetching EnlightenDownloadVM from
        // the same activity gets this same instance.
        downloadVM = ViewModelProviders.of(activity).get(EnlightenDownloadVM.class);

        // The observer is tied to the activity lifecycle. False values, such as the one written by
        // the VM's clear(), are ignored, so only a completed download tears the page down.
        downloadVM.getFinishStatus().observe(activity, aBoolean -> {
            EnlightenLog.logD(TAG, "aBoolean == " + aBoolean);
            if (!aBoolean) {
                return;
            }
            handleRemoveFragment();
            IEnlightenInitService service = findService(IEnlightenInitService.class);
            if (service != null) {
                service.downloadStatusDispenser();
            }
        });
    }

    @Override
    public void handleHeaderMap(Map<String, String> mNetHeaderMap) {

    }

    @Override
    public void handleLoadFragment() {
        // Repeat calls while a page is attached do nothing, which keeps a single fragment in the
        // container.
        if (downloadFragment != null) {
            return;
        }
        EnlightenLog.logD(TAG, "加载下载页面");
        downloadFragment = new EnlightenLoadFragment();
        manager = activity.getSupportFragmentManager();
        // commitAllowingStateLoss lets the page be added even after the activity has saved its
        // state, but then this transaction is not restored.
        manager.beginTransaction().add(container.getId(), downloadFragment)
                .commitAllowingStateLoss();
        // 描述: 设置UI监听器
        downloadFragment.setStatusFragmentListener(new EnlightenLoadFragment.IStatusFragmentListener() {

            @Override
            public void onInitComplete() {
                IEnlightenInitService service = findService(IEnlightenInitService.class);
                if (service != null) {
                    service.setFullScreenBg();
                }
            }

            @Override
            public void onDownloadEnd() {
            }

            @Override
            public void refreshRequest() {

            }
        });
    }

    @Override
    public void handleDownloadAction() {
        container.post(new Runnable (){// 保证run在所有的UI变更render过后完成,也就是布局绘制完成后运行

            @Override
            public void run() {
                executeDownloadAction();
            }
        });
    }

    public void executeDownloadAction() {
        EnlightenLog.logI(TAG, "执行下载功能");
        // If handleLoadFragment was never called, the posted call only logs.
        if (downloadFragment != null) {
            downloadFragment.actionDownload();
        }
    }

    public void handleRemoveFragment() {
        EnlightenLog.logI(TAG, "移除下载页面");
        // The fragment is reset before removal and the field is nulled afterwards so
        // handleLoadFragment can create a new page. The downloader is released even when no page
        // was shown.
        if (manager != null && downloadFragment != null) {
            downloadFragment.reset();
            manager.beginTransaction().remove(downloadFragment)
                    .commitAllowingStateLoss();
            downloadFragment = null;
        }
        ResourcesDownloader.getInstance().release();
    }

    @Override
    public void handlePracticeType(String stringType) {
        // This only reaches the page once it is loaded; a type passed in before handleLoadFragment
        // is dropped.
        setBackGroundByType(stringType);
    }

    private void setBackGroundByType(String type) {
        if (downloadFragment != null) {
            downloadFragment.setTypeAction(type);
        }
    }

    @Override
    public void release() {
        super.release();
    }
}
