/*
 * Runs the loading stage shown before an after-class exercise: it adds a progress fragment into
 * the given container and, once that fragment reports it is ready, picks a step from the exercise
 * type. Steps are 1 fetch server config then resources, 2 fetch and download resources, 3 retry
 * the downloader, 4 simulated progress plus server config only; mRequestPosition remembers the
 * current or failed step so the fragment's refresh reruns it. Success reaches the caller through
 * IOnDownloadStatus.onDownloadEnd, unsupported types through closeFinish, and release tears
 * everything down.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadItemPoint;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadListener;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;
import com.tormetra.lele.enlighten.load.EnlightenLoadFragment;
import com.tormetra.lele.lele_sdk.exercise_classafter.fragment.ClassAfterExerciseDownloadFragment;
import com.tormetra.lele.lele_sdk.exercise_classafter.log.ClassAfterExerciseLog;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseIntentModel;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseType;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import java.util.List;

/**
 * 下载管理
 */

public class ClassAfterExerciseDownloadManager {
    private static final String TAG = "DownloadPageManager";

    /**
     * Created at most once per manager by testTimer; cancelled in release.
     */
    private CountDownTimer mCountDownTimer;
    private FragmentManager manager;
    private ClassAfterExerciseDownloadFragment downloadFragment;
    private EnlightenLoadFragment enlightenLoadFragment;
    /**
     * Length of the simulated progress run in milliseconds; also the base of its percent
     * arithmetic.
     */
    private static final int millisFuture = 2000;
    private final ViewGroup container;
    private final ClassAfterExerciseIntentModel mExerciseIntentModel;
    //需要发送的请求
    private int mRequestPosition;
    /**
     * Last parsed server config; also published to AppGlobal, including null when parsing yields
     * nothing.
     */
    private ServerConfig serverConfig;
    /**
     * Cleared in release so later callbacks no longer reach the caller.
     */
    private IOnDownloadStatus onDownloadStatus;

    public ClassAfterExerciseDownloadManager(ViewGroup container, IOnDownloadStatus onDownloadStatus, ClassAfterExerciseIntentModel exerciseIntentModel) {
        this.container = container;
        this.onDownloadStatus = onDownloadStatus;
        this.mExerciseIntentModel = exerciseIntentModel;
        init();
    }

    private void init() {
        // The container must belong to a FragmentActivity or this cast throws. The request flow
        // starts only from the fragment's onInitComplete, not from the constructor.
        manager = ((FragmentActivity) container.getContext()).getSupportFragmentManager();
        downloadFragment = new ClassAfterExerciseDownloadFragment();
        manager.beginTransaction().add(container.getId(), downloadFragment).commitAllowingStateLoss();
        downloadFragment.setOnDownloadStatus(new ClassAfterExerciseDownloadFragment.IDownloadFragmentListener() {
            @Override
            public void onInitComplete() {
                initRequest();
            }

            @Override
            public void refreshRequest() {
                // Reruns the step recorded by the last failure or the last executed step.
                executeDownloadProcedure(mRequestPosition);
            }
        });
    }


    /**
     * 下载进入到具体的页面
     */
    public void executeDownloadProcedure(int position) {
        // Positions other than 1 to 4 only log. Position 4 starts the fake progress before the
        // config request, so the bar moves though nothing is downloaded.
        ClassAfterExerciseLog.logD(TAG, "executeDownloadProcedure=" + position);
        mRequestPosition = position;
        switch (position) {
            case 1:
                requestCloudData(1);
                break;
            case 2:
                downloadSources();
                break;
            case 3:
                ResourcesDownloader.getInstance().retryDownload();
                break;
            case 4:
                testTimer();
                requestCloudData(4);
                break;
        }
    }

    /**
     * 请求云控数据
     *
     * @param requestCode
     */
    private void requestCloudData(int requestCode) {
        // Failures record the requesting step, so a retry repeats the whole request, e.g. a
        // failure under step 1 reruns config and then resources.
        CustomResourceSubscriber<String> subscriber = new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String s) {
                ClassAfterExerciseLog.logD(TAG, "获取云控onResponse , " + s);
                // A null parse result is still stored globally and the flow continues;
                // initScriptMap runs only on a non-null config.
                serverConfig = GsonUtils.parseJsonWithGson(s, ServerConfig.class);
                if (serverConfig != null) {
                    serverConfig.initScriptMap();
                }
                AppGlobal.getInstance().setServerConfig(serverConfig);
                // Step 4 ends here; any other code goes on to fetch and download resources.
                if (requestCode == 4) {
                    onDownloadEnd();
                } else {
                    downloadSources();
                }

            }

            @Override
            public void onErr(Throwable throwable) {
                ClassAfterExerciseLog.logD(TAG, "获取云控onErr, " + throwable.toString());
                showFailurePage(requestCode);
            }
        };
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getServerConfig(
                "leleSlides,leleCommon", OnlineApplication.TERMINAL), subscriber);
    }

    /**
     * 下载资源文件
     */
    private void downloadSources() {
        ClassAfterExerciseLog.logD(TAG, "downloadSources==" + mExerciseIntentModel.toString());
        DownloadResourcesFetcher.fetch(AnyNetWorkManager.getInstance().getApi().getClassAfterExerciseResources(
                mExerciseIntentModel.homeworkId,
                mExerciseIntentModel.version,
                mExerciseIntentModel.queId), new DownloadResourcesFetcher.Callback() {
            @Override
            public void onResponse(List<DownloadItemPoint> list) {
                if (list == null || list.isEmpty()) {
                    showFailurePage(2);
                }
                // The listener is installed on the shared downloader singleton before reset and
                // start, replacing any earlier one; a download failure records step 3, so a retry
                // calls retryDownload instead of refetching the list.
                ResourcesDownloader.getInstance().setDownloadCallback(new DownloadListener() {
                    @Override
                    public void onProgress(int type, int progress) {
                        updateProgress(progress);
                        ClassAfterExerciseLog.logD(TAG, "onProgress==" + progress);
                    }

                    @Override
                    public void onFinished() {
                        onDownloadEnd();
                        ClassAfterExerciseLog.logD(TAG, "onFinished==");
                    }

                    @Override
                    public void onFailed() {
                        ClassAfterExerciseLog.logE(TAG, "onFailed==");
                        showFailurePage(3);
                    }
                });
                ResourcesDownloader.getInstance().reset();
                // Download starts only for a non-empty list.
                if (list != null && list.size() > 0) {
                    ClassAfterExerciseLog.logD(TAG, "executeDownloadProcedure==" + list.size());
                    ResourcesDownloader.getInstance().startDownload(list);
                }
            }
        });
    }

    /**
     * Notifies the caller first, then the fragment; either may be null after release.
     */
    public void onDownloadEnd() {
        if (onDownloadStatus != null) {
            onDownloadStatus.onDownloadEnd();
        }
        if (downloadFragment != null) {
            downloadFragment.onDownloadEnd();
        }
    }

    /**
     * 模拟下载的时候进度
     */
    public void testTimer() {
        // Because of this null check, a later call while the timer exists does not restart it.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(millisFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // millisFuture / 100 is 20, so remaining milliseconds map to percent done:
                    // 2000 left gives 0, about 1000 left gives 50; onFinish then sets 100.
                    int i = (int) (100 - millisUntilFinished / (millisFuture / 100));
                    updateProgress(i);
                }

                @Override
                public void onFinish() {
                    updateProgress(100);
                }
            }.start();
        }
    }

    private void initRequest() {
        // A missing model or questionType closes the exercise instead of loading.
        if (mExerciseIntentModel == null || TextUtils.isEmpty(mExerciseIntentModel.questionType)) {
            if (onDownloadStatus != null) {
                onDownloadStatus.closeFinish();
            }
            return;
        }
        // Question, small-teacher and self-exploration types take the full path from step 1;
        // expressionPractice and any unknown type fall through to closeFinish.
        if (mExerciseIntentModel.questionType.equals(ClassAfterExerciseType.VIDEO.getExerciseType())) {
            //视频练习类型只需要请求数据，不需要下载课件
            executeDownloadProcedure(4);
        } else if (mExerciseIntentModel.questionType.equals(ClassAfterExerciseType.QUESTIONS.getExerciseType())) {
            executeDownloadProcedure(1);
        } else if (mExerciseIntentModel.questionType.equals(ClassAfterExerciseType.SMALL_TEACHER.getExerciseType())) {
            executeDownloadProcedure(1);
        } else if (mExerciseIntentModel.questionType.equals(ClassAfterExerciseType.SELF_EXPLORATION.getExerciseType())) {
            executeDownloadProcedure(1);
        } else {
            if (onDownloadStatus != null) {
                onDownloadStatus.closeFinish();
            }
        }
    }

    /**
     * 更新进度条
     *
     * @param progress
     */
    private void updateProgress(int progress) {
        if (downloadFragment != null) {
            downloadFragment.updateProgress(progress);
        }
    }

    /**
     * 错误页面展示
     *
     * @param position
     */
    private void showFailurePage(int position) {
        // The failed step is stored even after release, when only the fragment call and its log
        // are skipped.
        mRequestPosition = position;
        if (downloadFragment != null) {
            downloadFragment.showFailurePage();
            ClassAfterExerciseLog.logE(TAG, "showFailurePage=" + mRequestPosition);
        }
    }

    /**
     * 释放
     */
    public void release() {
        // The fragment is told of success before removal. The manager then drops its fragment,
        // caller listener and timer and releases the shared downloader, so later progress or end
        // callbacks reach neither the fragment nor the caller.
        if (downloadFragment != null) {
            downloadFragment.onLoadSuccess();
        }
        ClassAfterExerciseLog.logD(TAG, "移除下载页面");
        if (manager != null && downloadFragment != null) {
            manager.beginTransaction().remove(downloadFragment).commitAllowingStateLoss();
            downloadFragment.onDestroyView();
            downloadFragment = null;
        }
        onDownloadStatus = null;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        ResourcesDownloader.getInstance().release();
    }


    /**
     * 加载状态回调
     */
    public interface IOnDownloadStatus {
        //资源下载完毕回调
        void onDownloadEnd();

        //关闭课后练习
        void closeFinish();
    }
}
