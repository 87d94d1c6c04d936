/*
 * Pairs an image upload with an asynchronous content-check result that may arrive before or after
 * the upload finishes, and reports one success or failure per image to an IOnJudgeResult listener.
 * uploadImage resets the state and starts the upload through UploadImageHelper, while
 * onJudgeResult is called from outside with the check outcome. Whichever of the two arrives second
 * completes the exchange: an early result is stashed in haveJudgeResult and judgeImageToken, and
 * an upload that lands first starts a ten-second timeout. The timeout and the error callback run
 * on a main-looper Handler.
 */
package com.tormetra.lele.classbefore.prepare.helper;

import android.os.Handler;
import android.os.Looper;

import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.classbefore.prepare.model.ImageModel;

public class AdultContentImageHelper {

    private static final String TAG = "AdultContentImageHelper";
    /**
     * Holds an early result's token until the upload finishes; null means a failed result or none
     * yet, so onPostSuccess replays it as a success only when it is non-null.
     */
    private String judgeImageToken;
    private boolean haveJudgeResult = false;
    protected IOnJudgeResult gOnJudgeResult;
    /**
     * URL of the latest upload; onJudgeResult reports success only while it still equals
     * mImageModel.url, and stopTimeOutTask resets it to empty.
     */
    private String mCurrValidImageUrl = "";
    protected ImageModel mImageModel;//图片数据
    private Handler handler;
    private UploadImageHelper uploadImageHelper;

    /**
     * Runs 10000 ms after an upload succeeds with no result yet; it clears all pairing state, so a
     * later onJudgeResult finds no model and is only stashed.
     */
    private final Runnable timeoutTask = () -> {
        // 检黄超时
        haveJudgeResult = false;
        judgeImageToken = null;
        mImageModel = null;
        mCurrValidImageUrl = "";
        if (gOnJudgeResult != null) {
            PrepareAliLog.serverLog(TAG,"检黄超时");
            gOnJudgeResult.onJudgeFail();
        }
    };

    public AdultContentImageHelper() {
        handler = new Handler(Looper.getMainLooper());
        uploadImageHelper = new UploadImageHelper();
    }

    /**
     * 上传图片
     */
    public void uploadImage(String interactionId , String localPhotoPath, String photoPostType, String pictureIndex, IOnJudgeResult iOnJudgeResult) {
        // Each call replaces the listener and drops any stashed result, so a result that arrived
        // before this call is discarded.
        gOnJudgeResult = iOnJudgeResult;
        haveJudgeResult = false;
        judgeImageToken = null;
        uploadImageHelper.ossUploadImage(interactionId, localPhotoPath, photoPostType, pictureIndex, new UploadImageHelper.PostPhotoListener() {
            @Override
            public void onPostSuccess(ImageModel imageModel) {
                //在没有获取鉴图结果前,将当前url保存，当获取鉴图结果后，校验当前url是否是最后一张上传的url，若不是不处理回调，防止状态错乱
                mImageModel = imageModel;
                mCurrValidImageUrl = imageModel.url;
                // The result came in while the upload was still running, so it is replayed now;
                // otherwise the timeout waits for it.
                if (haveJudgeResult) {
                    onJudgeResult(judgeImageToken != null, judgeImageToken);
                } else {
                    startTimeOutTask();
                }
            }

            @Override
            public void onPostError(String url) {
                PrepareAliLog.serverLog(TAG,"onPostError: haveJudgeResult:" + haveJudgeResult + " iOnJudgeResult:" + gOnJudgeResult);
                if (handler != null) {
                    // Posted to the main thread; both branches end in onJudgeFail, and the first
                    // also clears a stashed result so the next upload cannot reuse it.
                    handler.post(() -> {
                        if (haveJudgeResult) {
                            haveJudgeResult = false;
                            judgeImageToken = null;
                            if (gOnJudgeResult != null) {
                                gOnJudgeResult.onJudgeFail();
                            }
                        } else {
                            if (gOnJudgeResult != null) {
                                gOnJudgeResult.onJudgeFail();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 接收检黄结果
     *
     * @param isSuccess  是否检黄成功
     * @param imageToken 标识符
     */
    public void onJudgeResult(boolean isSuccess, String imageToken) {
        PrepareAliLog.serverLog(TAG, isSuccess + "isSuccess imageToken= " + imageToken + " mImageModel：" + mImageModel);
        haveJudgeResult = true;
        // The upload is still running: stash the token on success, or null on failure, and let
        // onPostSuccess finish the exchange.
        if (mImageModel == null) {
            judgeImageToken = isSuccess ? imageToken : null;
            return;
        }

        if (isSuccess) {
            PrepareAliLog.serverLog(TAG, "iOnJudgeResult " + gOnJudgeResult + "图片检黄成功 url = " + mImageModel + " mCurrValidImageUrl =" + mCurrValidImageUrl);
            if (null != gOnJudgeResult) {
                //保证检黄结果为当前图片的结果
                if (mCurrValidImageUrl.equals(mImageModel.url)) {
                    JudgeResult result = new JudgeResult(mImageModel, imageToken);
                    gOnJudgeResult.onJudgeSuccess(result);
                }
            }
        } else {
            PrepareAliLog.serverLog(TAG, "图片检黄失败 url = " + mImageModel.url);
            if (null != gOnJudgeResult) {
                gOnJudgeResult.onJudgeFail();
            }

        }
        // Only the timeout task is removed; an error callback queued by onPostError still runs.
        stopTimeOutTask();

        //重置变量
        haveJudgeResult = false;
        judgeImageToken = null;
        mImageModel = null;
    }

    private void startTimeOutTask() {
        PrepareAliLog.serverLog("startTimeOutTask", "启动检黄超时任务");
        handler.postDelayed(timeoutTask, 1000 * 10);
    }


    private void stopTimeOutTask() {
        if (handler != null) {
            mCurrValidImageUrl = "";
            handler.removeCallbacks(timeoutTask);
            PrepareAliLog.serverLog("stopTimeOutTask", "移除检黄超时任务");
        }

    }


    /**
     * Stops the timeout and drops the listener; later upload or result callbacks still change
     * state but notify nobody.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
        }
        gOnJudgeResult = null;
    }

    public interface IOnJudgeResult {

        void onJudgeFail();

        void onJudgeSuccess(JudgeResult judgeResult);
    }

    /**
     * As an inner class, each instance also holds a reference to the helper that created it.
     */
    public class JudgeResult {
        public ImageModel imageModel;
        public String imageToken;

        public JudgeResult(ImageModel imageModel, String imageToken) {
            this.imageModel = imageModel;
            this.imageToken = imageToken;
        }
    }
}
