/*
 * Fetches the practice's resource list and downloads it, reporting through three LiveData.
 * apiResponse turns true when the API answers. downloadProgressAndStatus carries progress, or -1
 * on failure or empty data. downloadFinishStatus turns true once a non-empty download finishes.
 * actionDownload requests the list for the current course task's taskGroupId, installs a callback
 * on the shared ResourcesDownloader, then resets and starts it. After onCleared, late fetch
 * results are ignored and the callback is dropped.
 */
package com.tormetra.lele.ai.expression.download.vm;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadListener;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import io.reactivex.Flowable;

public class AiDownloadVM extends BaseViewModel {

    private MutableLiveData<Integer> downloadProgressAndStatus;
    private MutableLiveData<Boolean> downloadFinishStatus;
    private MutableLiveData<Boolean> apiResponse;
    /**
     * Set in onCleared and read in the fetch callback, so a response that arrives after teardown
     * touches no LiveData.
     */
    private boolean cleared;

    public AiDownloadVM(Application application) {
        super(application);
        downloadProgressAndStatus = new MutableLiveData<>();
        downloadFinishStatus = new MutableLiveData<>();
        apiResponse = new MutableLiveData<>();
    }

    public LiveData<Integer> getProgressAndStatus() {
        return downloadProgressAndStatus;
    }

    public LiveData<Boolean> getFinishStatus() {
        return downloadFinishStatus;
    }

    public MutableLiveData<Boolean> getIsResponse() {
        return apiResponse;
    }

    public void actionDownload() {
        DownloadResourcesFetcher.aiExpressionFetch(getPracticeApi(),
                data -> {
                    if (cleared) {
                        return;
                    }
                    // setValue only works on the main thread, so this callback and the downloader
                    // callbacks below must be delivered there.
                    apiResponse.setValue(true);

                    // The callback is installed before reset and startDownload, so progress from
                    // this run is already reported.
                    ResourcesDownloader.getInstance().setDownloadCallback(new DownloadListener() {
                        @Override

                        public void onProgress(int stage, int progress) {
                            downloadProgressAndStatus.setValue(progress);
                        }

                        @Override
                        public void onFinished() {
                            // An empty resource list counts as a failure: onFinished then posts -1
                            // instead of setting the finish flag.
                            if (data.isEmpty()) {
                                downloadProgressAndStatus.setValue(-1);
                                return;
                            }
                            downloadFinishStatus.setValue(true);
                        }

                        @Override
                        public void onFailed() {
                            downloadProgressAndStatus.setValue(-1);
                        }
                    });

                    ResourcesDownloader.getInstance().reset();
                    ResourcesDownloader.getInstance().startDownload(data);
                });
    }

    private Flowable<String> getPracticeApi() {

        return AnyNetWorkManager.getInstance().getApi().getAIExpressionGameResource(
                Integer.valueOf(AppGlobal.getInstance().getCourseTask().taskGroupId));
    }

    /**
     * Resets every flag, to 0, false and false; observers that act only on true ignore these
     * values.
     */
    public void clear() {
        downloadProgressAndStatus.setValue(0);
        downloadFinishStatus.setValue(false);
        apiResponse.setValue(false);
    }

    @Override
    protected void onCleared() {
        cleared = true;
        // Dropping the callback keeps the downloader singleton from holding this VM's LiveData
        // after teardown.
        ResourcesDownloader.getInstance().setDownloadCallback(null);
        super.onCleared();
    }

}
