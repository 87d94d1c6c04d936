/*
 * Fetches the resource list for the current practice type, drives ResourcesDownloader, and
 * publishes progress and completion through two LiveData values. actionDownload picks the API
 * through getPracticeApi, which also sets isAllPracticeQues. Lecture-practice resources finish at
 * once. Other types run the downloader and report progress, -1 on failure or on an empty list, and
 * true on completion. clear resets both values, and onCleared stops further callbacks from
 * reaching this instance.
 */
package com.tormetra.lele.enlighten.load.vm;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadListener;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseTask;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import io.reactivex.Flowable;

public class EnlightenDownloadVM extends BaseViewModel {
    /**
     * Holds downloaded-part counts while a download runs, -1 for a failed or empty download, and 0
     * after clear.
     */
    private MutableLiveData<Integer> downloadProgressAndStatus = new MutableLiveData<>();
    private MutableLiveData<Boolean> downloadFinishStatus = new MutableLiveData<>();
    private boolean isAllPracticeQues;
    /**
     * Set by onCleared and checked in the fetch callback, so a result that arrives after the view
     * model is gone starts no download.
     */
    private boolean cleared;

    public EnlightenDownloadVM(Application application) {
        super(application);
    }

    public LiveData<Integer> getProgressAndStatus() {
        return downloadProgressAndStatus;
    }

    public LiveData<Boolean> getFinishStatus() {
        return downloadFinishStatus;
    }

    public void actionDownload() {

        // Java evaluates arguments left to right, so getPracticeApi runs first and the
        // isAllPracticeQues passed here already reflects the current practice type.
        DownloadResourcesFetcher.enlightenFetch(getPracticeApi(), isAllPracticeQues, data -> {
            if (cleared) {
                return;
            }

            // For ALL_PRACTICE_QUESTIONS nothing is downloaded; completion is reported directly.
            if (isAllPracticeQues) {
                downloadFinishStatus.setValue(true);
                return;
            }

            // The callback is set before the downloader is reset and started; onCleared later
            // replaces it with null.
            ResourcesDownloader.getInstance().setDownloadCallback(new DownloadListener() {

                @Override
                public void onProgress(int id, int downloadedPart) {
                    downloadProgressAndStatus.setValue(downloadedPart);
                }

                @Override
                public void onFinished() {
                    // An empty resource list is reported as -1, the same as onFailed, so the
                    // finish flag stays unset and the page is not removed through this path.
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
        API api = AnyNetWorkManager.getInstance().getApi();

        // The practice type comes from the global course info; the course task supplies the group,
        // slide id and slide version sent to the API.
        EnlightenMiddleClassType enlightenType = EnlightenMiddleClassType.getEnlightenType(AppGlobal.getInstance().getCourseInfo().practiceType);
        CourseTask courseTask = AppGlobal.getInstance().getCourseTask();

        if (courseTask == null) {
            EnlightenLog.logE("getPracticeApi", "核心CourseTask参数 = null");
            return null;
        }

        Flowable<String> apiLinkQuestions = null;
        // Reset on every call so an earlier lecture-practice run does not carry over into this
        // one.
        isAllPracticeQues = false;

        switch (enlightenType) {
            case STAGE_CHALLENGE:
                // 描述: 闯关
                apiLinkQuestions = api.getStageGameResource(Integer.valueOf(courseTask.taskGroupId));
                break;
            // GRADED_PRACTICE falls through and shares the slide request with
            // ALL_PRACTICE_QUESTIONS, but only the latter sets the flag. For example, graded
            // practice leaves the flag false and goes through the downloader.
            case GRADED_PRACTICE:
                // 描述: 分层练习
            case ALL_PRACTICE_QUESTIONS:
                // 描述: 讲练题
                if (enlightenType.equals(EnlightenMiddleClassType.ALL_PRACTICE_QUESTIONS)) {
                    isAllPracticeQues = true;
                }
                apiLinkQuestions = api.queryPracticeSlideResource(Integer.valueOf(courseTask.taskGroupId), courseTask.slideId,
                        courseTask.slideVersion);
                break;
            case EXPRESSION_PRACTICE:
                // 描述: 表达力发展
                apiLinkQuestions = api.getExpressionPracticeResource(Integer.valueOf(courseTask.taskGroupId));
                break;
        }

        return apiLinkQuestions;
    }

    public void clear() {
        // 0 and false put both streams back to idle; the service's finish observer ignores the
        // false.
        downloadProgressAndStatus.setValue(0);
        downloadFinishStatus.setValue(false);
    }

    @Override
    protected void onCleared() {
        cleared = true;
        // Clearing the callback stops the shared downloader from writing into this instance's
        // LiveData.
        ResourcesDownloader.getInstance().setDownloadCallback(null);
        super.onCleared();
    }

}
