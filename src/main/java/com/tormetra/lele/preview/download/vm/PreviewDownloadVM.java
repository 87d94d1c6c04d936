/*
 * Holds the preview download state as LiveData and runs the fetch-then-download sequence.
 * actionDownload queries the practice slide resource for the current course task and hands the
 * result to a fetcher that yields a URL list. It then points the singleton ResourcesDownloader's
 * callback at this view model and starts the download, so progress, failure and completion come
 * back through the three LiveData fields. clear resets those fields, and onCleared detaches the
 * callback so that late downloader events stop reaching this instance.
 */
package com.tormetra.lele.preview.download.vm;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadListener;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseTask;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import io.reactivex.Flowable;

public class PreviewDownloadVM extends BaseViewModel {

    /**
     * Download progress; -1 marks a failure or an empty URL list, and clear sets it to 0.
     */
    private MutableLiveData<Integer> downloadProgressAndStatus;
    /**
     * Becomes true only when a download finishes with at least one URL, which is the value the
     * download service acts on.
     */
    private MutableLiveData<Boolean> downloadFinishStatus;
    private MutableLiveData<Boolean> apiResponse;
    /**
     * Set in onCleared so that a fetch result arriving afterwards is dropped.
     */
    private boolean cleared;

    public PreviewDownloadVM(Application application) {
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

    /**
     * Unlike the other getters, this one exposes the mutable type, so callers can write the flag.
     */
    public MutableLiveData<Boolean> getIsResponse() {
        return apiResponse;
    }

    public void actionDownload() {

        final Flowable<String> flowable = getPracticeApi();
        DownloadResourcesFetcher.aiExpressionFetch(flowable, urls -> {
            // Ignores results that arrive after the view model has been cleared.
            if (cleared) {
                return;
            }
            apiResponse.setValue(true);

            // The downloader is a singleton, so this replaces any callback set before, including
            // one from an earlier actionDownload.
            ResourcesDownloader.getInstance().setDownloadCallback(new DownloadListener() {
                @Override
                public void onProgress(int stage, int progress) {
                    downloadProgressAndStatus.setValue(progress);
                }

                @Override
                public void onFinished() {

                    // An empty URL list is reported as a failure (-1) rather than as finished, so
                    // the finish observer never fires for it.
                    if (urls.isEmpty()) {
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
            // The shared downloader is reset before the new URL list is started.
            ResourcesDownloader.getInstance().reset();
            ResourcesDownloader.getInstance().startDownload(urls);
        });

    }

    private Flowable<String> getPracticeApi() {
        API api = AnyNetWorkManager.getInstance().getApi();
        CourseTask entity = AppGlobal.getInstance().getCourseTask();
        // taskGroupId is held as text and parsed here; a non-numeric value throws
        // NumberFormatException.
        return api.queryPracticeSlideResource(Integer.valueOf(entity.taskGroupId), entity.slideId, entity.slideVersion);
    }

    public void clear() {
        // Resets progress to 0 and both flags to false; the download service's finish observer
        // returns early on false.
        downloadProgressAndStatus.setValue(0);
        downloadFinishStatus.setValue(false);
        apiResponse.setValue(false);
    }

    @Override
    protected void onCleared() {
        cleared = true;
        // Detaches the singleton downloader so its later events cannot write into this view
        // model's LiveData.
        ResourcesDownloader.getInstance().setDownloadCallback(null);
        super.onCleared();
    }

}
