/*
 * Puts a loading fragment into the given container as soon as it is constructed, then drives it
 * step by step. When the fragment reports that its init is complete, the manager sets the question
 * type, fetches cloud config, stores it globally and tells the fragment to start downloading. The
 * fragment's download end is forwarded to the IOnDownloadStatus callback. releasePracticeFragment
 * removes the fragment and releases the shared ResourcesDownloader.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.expression_practice;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.enlighten.load.EnlightenLoadFragment;
import com.tormetra.lele.lele_sdk.exercise_classafter.log.ClassAfterExerciseLog;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseIntentModel;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

public class ExpressionDownloadManager {
    private static final String TAG = "ExpressionDownloadManager";
    /**
     * Its context must be a FragmentActivity and it must have an id, because the fragment is added
     * into it by that id.
     */
    private final ViewGroup container;
    private FragmentManager manager;
    /**
     * Set to null by releasePracticeFragment. The request callbacks check for null for this
     * reason.
     */
    private EnlightenLoadFragment enlightenLoadFragment;
    private ServerConfig serverConfig;
    private IOnDownloadStatus onDownloadStatus;
    private final ClassAfterExerciseIntentModel mExerciseIntentModel;

    private static final int millisFuture = 2000;

    public ExpressionDownloadManager(ViewGroup container, IOnDownloadStatus onDownloadStatus, ClassAfterExerciseIntentModel mExerciseIntentModel) {
        this.container = container;
        this.onDownloadStatus = onDownloadStatus;
        this.mExerciseIntentModel = mExerciseIntentModel;
        // Running init from the constructor means that creating the manager already adds the
        // fragment.
        init();
    }

    public interface IOnDownloadStatus {
        void onDownloadEnd();

        void closeFinish();
    }

    private void init() {
        manager = ((FragmentActivity)container.getContext()).getSupportFragmentManager();
        enlightenLoadFragment = new EnlightenLoadFragment();
        // The transaction is scheduled rather than run at once, so the listener set next is in
        // place before the fragment's own lifecycle runs. Allowing state loss avoids an exception
        // if the activity has already saved its state.
        manager.beginTransaction().add(container.getId(), enlightenLoadFragment).commitAllowingStateLoss();
        enlightenLoadFragment.setStatusFragmentListener(new EnlightenLoadFragment.IStatusFragmentListener() {
            @Override
            public void onInitComplete() {
                // Set before the config request, so the type is known before actionDownload is
                // called.
                enlightenLoadFragment.setTypeAction(mExerciseIntentModel.questionType);
                requestCloudData();
            }

            @Override
            public void onDownloadEnd() {
                if (onDownloadStatus != null) {
                    onDownloadStatus.onDownloadEnd();
                }
            }

            @Override
            public void refreshRequest() {

            }
        });
    }

    private void requestCloudData() {
        // Asks for two config groups joined by a comma. Both the response path and the error path
        // end in actionDownload, so the download starts whether or not the config arrives.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getServerConfig("leleSlides," + "leleCommon", OnlineApplication.TERMINAL), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                ExpressionPracticeLog.logD(TAG, "获取云控onResponse , " + response);
                // If parsing yields null, initScriptMap is skipped but null is still stored and
                // set globally.
                ServerConfig config = GsonUtils.parseJsonWithGson(response, ServerConfig.class);
                if (config != null) {
                    config.initScriptMap();
                }
                serverConfig = config;
                // The global config is updated before actionDownload is called.
                AppGlobal.getInstance().setServerConfig(serverConfig);
                //获取云控完成后，再开始资源下载
                if (enlightenLoadFragment != null) {
                    enlightenLoadFragment.actionDownload();
                }
            }

            @Override
            public void onErr(Throwable e) {
                // The error is logged and the download starts with the config already held.
                ExpressionPracticeLog.logD(TAG, "获取云控onErr, " + e.toString());
                // The fragment may have been released while the request was in flight.
                if (enlightenLoadFragment != null) {
                    enlightenLoadFragment.actionDownload();
                }
            }
        });
    }

    public void releasePracticeFragment() {
        ClassAfterExerciseLog.logD(TAG,"移除表达练下载页面");
        // A second call skips this block because the fragment is already null, but the downloader
        // release below still runs every time.
        if (manager != null && enlightenLoadFragment != null) {
            manager
                    .beginTransaction()
                    .remove(enlightenLoadFragment)
                    .commitAllowingStateLoss();
            // Runs at once, while the removal itself is only scheduled.
            enlightenLoadFragment.onDestroyView();
            enlightenLoadFragment = null;
        }
        ResourcesDownloader.getInstance().release();
    }
}
