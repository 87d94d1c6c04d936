/*
 * Joins two results for one image that can arrive in either order. The upload path, OSS then
 * backend through UploadImageHelper, yields the image URL, and handleJudgeResult delivers a
 * separate judge result for that URL. Whichever arrives first is parked under the URL: a judge
 * result goes into resultMap, while an upload's callback goes into callbackMap with a 10-second
 * timeout kept in runnableMap. The second arrival completes the pair and calls the callback.
 * release cancels pending timeouts and clears all three maps.
 */
package com.tormetra.lele.interact.interact.workswall.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.model.ImageModel;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.HashMap;

/**
 * 图片上传检黄辅助工具 类
 */
public class WorksWallImageHelper {
    private static final String TAG = "WorksWallImageHelper";
    private HashMap<String, IWorkWallOnJudgeCallBack> callbackMap = new HashMap<>();//ws检黄结果回调map
    private HashMap<String, String> resultMap = new HashMap<>();//ws检黄结果结果map
    private HashMap<String, Runnable> runnableMap = new HashMap<>();//ws检黄超时任务map
    private Handler handler = new Handler(Looper.getMainLooper());
    private UploadImageHelper uploadImageHelper = new UploadImageHelper();

    //上传图片到oss，检黄，上传后端
    public void uploadImage(final String interactionId, byte[] byteArray, final IWorkWallOnJudgeCallBack onJudgeResult) {
        uploadImageHelper.ossUploadImage(interactionId, byteArray, InteractEventType.WORKS_WALL.getType(), new UploadImageHelper.PostPhotoListener() {
            @Override
            public void onPostSuccess(ImageModel imageModel) {
                // A null model becomes an empty URL, which uploadPostResult turns into
                // onJudgeFail.
                uploadPostResult(onJudgeResult, imageModel != null ? imageModel.url : "");
            }

            @Override
            public void onPostError(String error) {
                WorksWallLog.serverLog(TAG, "onPostError url " + error);
                if (handler != null) {
                    // If only the backend step failed, the error value is the OSS URL, so the
                    // image can still be matched with a judge result. An empty value from an OSS
                    // failure ends in onJudgeFail.
                    handler.post(() -> uploadPostResult(onJudgeResult, error));
                }
            }
        });

    }


    //接收ws检黄结果
    public void handleJudgeResult(boolean forbidden, String imageUrl, String imageToken) {
        WorksWallLog.serverLog(TAG, "handleJudgeResult callbackMap:" + callbackMap + " imageUrl:" + imageUrl + " imageToken:" + imageToken);
        // The upload finished first: deliver the result now, cancel the pending timeout and drop
        // the waiting callback.
        if (callbackMap.containsKey(imageUrl)) {
            IWorkWallOnJudgeCallBack iWorkWallOnJudgeCallBack = callbackMap.get(imageUrl);
            callbackJudgeResult(iWorkWallOnJudgeCallBack, forbidden, imageUrl, imageToken);
            stopTimeOutTask(imageUrl);
            callbackMap.remove(imageUrl);
        } else {
            // The judge result came first, so it is parked with the token, or with an empty string
            // when forbidden is false, for uploadPostResult to pick up. Entries stay here until
            // release.
            resultMap.put(imageUrl, !forbidden ? "" : imageToken);
        }
    }


    private void uploadPostResult(IWorkWallOnJudgeCallBack onJudgeResult, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            WorksWallLog.serverLog(TAG, "uploadPostResult imageUrl " + imageUrl);
            if (onJudgeResult != null) {
                onJudgeResult.onJudgeFail();
            }
            return;
        }
        if (resultMap.containsKey(imageUrl)) {
            String imageToken = resultMap.get(imageUrl);
            // 失败结果以空串保存
            callbackJudgeResult(onJudgeResult, !TextUtils.isEmpty(imageToken), imageUrl, imageToken);
        } else {
            // No judge result has been seen yet, so the callback waits for one, bounded by the
            // timeout.
            callbackMap.put(imageUrl, onJudgeResult);
            startTimeOutTask(imageUrl, onJudgeResult);
        }
        WorksWallLog.serverLog(TAG, "uploadPostResult callbackMap:" + callbackMap + " resultMap:" + resultMap + " imageUrl:" + imageUrl);
    }


    private void callbackJudgeResult(IWorkWallOnJudgeCallBack onJudgeResult, boolean forbidden, String imageUrl, String imageToken) {
        WorksWallLog.serverLog(TAG, "callbackJudgeResult callbackMap include " + imageUrl + " imageToken =" + imageToken);
        // Only a true flag reaches onJudgeSuccess. With a null callback, either branch does
        // nothing but log.
        if (forbidden) {
            WorksWallLog.serverLog(TAG, "iOnJudgeResult 图片检黄成功 url = " + imageUrl + " imageToken =" + imageToken);
            if (onJudgeResult != null) {
                onJudgeResult.onJudgeSuccess(new WorkWallJudgeResult(imageUrl, imageToken));
            }
        } else {
            WorksWallLog.serverLog(TAG, "图片检黄失败 url = " + imageUrl);
            if (onJudgeResult != null) {
                onJudgeResult.onJudgeFail();
            }
        }
    }

    private void startTimeOutTask(String imageUrl, IWorkWallOnJudgeCallBack onJudgeResult) {
        WorksWallLog.logD("startTimeOutTask", "启动检黄超时任务" + imageUrl);
        // On timeout, the caller gets onJudgeFail and both pending entries for the URL are
        // dropped, so a judge result that arrives later is parked in resultMap instead.
        Runnable runnable = () -> {
            WorksWallLog.serverLog(TAG, "检黄超时:onJudgeResult:" + onJudgeResult + " url:" + imageUrl);
            if (onJudgeResult != null) {
                onJudgeResult.onJudgeFail();
            }
            if (callbackMap != null && callbackMap.containsKey(imageUrl)) {
                callbackMap.remove(imageUrl);
            }
            if (runnableMap != null && runnableMap.containsKey(imageUrl)) {
                runnableMap.remove(imageUrl);
            }
        };
        runnableMap.put(imageUrl, runnable);
        if (handler != null) {
            // 10 * 1000L is 10 seconds in milliseconds.
            handler.postDelayed(runnable, 10 * 1000L);
        }
    }

    private void stopTimeOutTask(String imageUrl) {
        if (handler != null) {
            if (runnableMap.containsKey(imageUrl)) {
                // removeCallbacks needs the same Runnable instance that was posted, which is why
                // runnableMap keeps it.
                handler.removeCallbacks(runnableMap.get(imageUrl));
                runnableMap.remove(imageUrl);
                WorksWallLog.logD("stopTimeOutTask", "移除检黄超时任务");
            }
        }
    }


    public void release() {
        if (handler != null) {
            // Passing null removes every pending timeout and any other queued message on this
            // handler, including a reposted onPostError.
            handler.removeCallbacksAndMessages(null);
        }
        callbackMap.clear();
        resultMap.clear();
        runnableMap.clear();
    }

    public interface IWorkWallOnJudgeCallBack {
        void onJudgeSuccess(WorkWallJudgeResult judgeResult);

        void onJudgeFail();
    }

    /**
     * A non-static inner class, so each instance holds a reference to the helper that created it.
     */
    public class WorkWallJudgeResult {
        public String imageUrl;
        public String imageToken;

        public WorkWallJudgeResult(String imageUrl, String imageToken) {
            this.imageUrl = imageUrl;
            this.imageToken = imageToken;
        }
    }
}
