/*
 * Base for photo-answer handlers that compress a captured bitmap, upload it and pair the upload
 * with a judge result that arrives on its own. ossUploadImage uploads the file to OSS and passes
 * the returned url to uploadImageV2, which registers it with the backend and stores the returned
 * model in mImageModel. Judge results come through onJudgeResult before or after the upload
 * finishes. One that cannot be matched yet is held in haveJudgeResult, judgeImageToken and
 * mJudgeImageUrl and replayed when an upload returns. Once matched, the outcome goes to the
 * IOnJudgeResult listener and all pairing state is reset, mImageModel included.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.control;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.takephoto.TakePhotoLog;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.TakePhotoImageModel;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.TakePhotoInteractInfo;
import com.tormetra.lele.basic_business.newclassroom.takephoto.util.AsyncPhotoTask;
import com.tormetra.lele.basic_business.newclassroom.takephoto.util.UpLoadImageLogic;
import com.tormetra.lele.basic_business.online.databus.MyStudentDeviceState;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.thread.AppTaskServiceMan;

import java.io.File;
import java.util.List;

public abstract class IPhotoHandler {
    protected static final String TAG = "PhotoHandler";
    /**
     * True from the moment a judge result arrives until it is dispatched; uploadImageV2 checks it
     * to replay a pending result.
     */
    private boolean haveJudgeResult = false;
    /**
     * Token of a pending successful result; null after a failure or a dispatch, and replays read a
     * null token as failure.
     */
    private String judgeImageToken;
    /**
     * Url of a pending successful result, used to match it against the uploaded image when a
     * replay passes an empty url.
     */
    private String mJudgeImageUrl;
    public abstract int getMaxImageTake();

    /**
     * 绑定数据
     */
    public void bindData(TakePhotoInteractInfo mInteractionInfo) {
        this.mInteractInfo =mInteractionInfo;
    }

    protected TakePhotoInteractInfo mInteractInfo;
    /**
     * Backend record of the latest upload, set only by uploadImageV2 on success and cleared after
     * a result is dispatched.
     */
    protected TakePhotoImageModel mImageModel;

    public abstract void answer(List<String> imageToken,String interactID,IAnswerResult iAnswerResult);

    public interface IAnswerResult {
        public void onSuccess();
        public void onError();
    }

    /**
     * Replaced by each compressPhoto call, so only the latest task stays referenced.
     */
    protected AsyncPhotoTask mCompressPhotoTask;

    /**
     * 默认空实现，子类按需覆写
     */
    public void commitPhotoClick(int currentSize) {

    }

    /**
     * 默认空实现，子类按需覆写
     */
    public void continueTakeClick() {

    }

    /**
     * 默认空实现，子类按需覆写
     */
    public void deletePhotoClick() {

    }

    /**
     * 压缩图片得到指定目录file
     */
    public void compressPhoto(Bitmap bitmap, final AsyncPhotoTask.CompressCallback mCompressCallback) {
        mCompressPhotoTask = new AsyncPhotoTask(mCompressCallback);
        // The bitmap is passed as the task parameter, and the callback runs once the task's
        // onPostExecute checks the written file.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(mCompressPhotoTask, bitmap);
    }

    /**
     * 还原预览与推流的默认状态
     */
    public void recoverGroupPre() {
        if (GroupLiveManager.getInstance().liveManager() != null) {
            IPublishStreamHelper publisher = GroupLiveManager.getInstance().liveManager().publisher();
            if (publisher != null) {
                // Read before the publisher is reset, so the camera returns to the side the
                // student device state records.
                boolean camera = MyStudentDeviceState.getIsOpen(MyStudentDeviceState.CAMERA_FRONT);
                publisher.doQueuePop(IStreamLiveManager.PlayViewKey.SubjectPreView);
                publisher.setPreviewToDefaultResolution();
                publisher.setPushingToDefaultResolution();
                publisher.switchCamera(camera);
            }
        }
    }

    public void switchCamera(boolean isFront) {
        IPublishStreamHelper publisher = GroupLiveManager.getInstance().liveManager().publisher();
        publisher.switchCamera(isFront);

    }

    protected IOnJudgeResult iOnJudgeResult;

    public interface IOnJudgeResult {
        void onJudgeSuccess(JudgeResult judgeResult);

        void onJudgeFail();
    }

    public void setOnJudgeResultListener(IOnJudgeResult iOnJudgeResult) {
        this.iOnJudgeResult = iOnJudgeResult;
    }

    /**
     * Example: a success with url U arrives first and is stored. The upload later returns a model
     * with url U, uploadImageV2 calls back here with an empty url, the stored U matches, and
     * onJudgeSuccess gets that model and the stored token. A stored failure leaves the url null,
     * so the replay skips the url check and reports onJudgeFail for whichever image uploaded.
     */
    public void onJudgeResult(boolean isSuccess, String imageToken, String judgeImageUrl) {
        // Set before any early return, so a result that cannot be dispatched now is replayed by
        // uploadImageV2.
        haveJudgeResult = true;

        // No upload has finished: keep the token and url only on success, then wait for
        // uploadImageV2 to replay.
        if (mImageModel == null) {
            this.mJudgeImageUrl = isSuccess ? judgeImageUrl : null;
            judgeImageToken = isSuccess ? imageToken : null;
            return;
        }
        // A result url (the given one, else the stored one) that differs from the uploaded image's
        // url means the result belongs to another image. The method keeps that result and returns
        // so it can pair with a later upload.
        String compareUrl = TextUtils.isEmpty(judgeImageUrl) ? this.mJudgeImageUrl : judgeImageUrl;
        if (!TextUtils.isEmpty(compareUrl)) {
            if (!TextUtils.equals(compareUrl, mImageModel.url)) {
                if (!TextUtils.isEmpty(judgeImageUrl)) {
                    this.mJudgeImageUrl = isSuccess ? judgeImageUrl : null;
                    judgeImageToken = isSuccess ? imageToken : null;
                }
                TakePhotoLog.serverLog(TAG, "iOnJudgeResult ImageUrl不一致" + "return 继续等待");
                return;
            }
        }

        if (isSuccess) {
            TakePhotoLog.serverLog(TAG, "iOnJudgeResult " + iOnJudgeResult + "图片检黄成功" + " url = " + mImageModel);
            if (iOnJudgeResult != null) {
                // On a replay the token here is the stored judgeImageToken, paired with the model
                // the upload just returned.
                JudgeResult judgeResult = new JudgeResult(mImageModel, imageToken);
                iOnJudgeResult.onJudgeSuccess(judgeResult);
            }
        } else {

            TakePhotoLog.serverLog(TAG, "图片检黄失败" + " url = " + mImageModel.url);
            if (iOnJudgeResult != null) {
                iOnJudgeResult.onJudgeFail();
            }
        }

        // Cleared after dispatch, so a later result waits for a new upload instead of reusing this
        // image.
        haveJudgeResult = false;
        judgeImageToken = null;
        this.mJudgeImageUrl = null;
        mImageModel = null;

    }

    /**
     * Inner class instance, so each one is created through an IPhotoHandler; it pairs the uploaded
     * model with its judge token.
     */
    public class JudgeResult {

        public TakePhotoImageModel imageModel;
        public String imageToken;

        public JudgeResult(TakePhotoImageModel imagePost, String imageToken) {
            this.imageModel = imagePost;
            this.imageToken = imageToken;
        }

    }

    /**
     * First upload stage: a failure here calls onPostError and never reaches the backend step or
     * the judge replay.
     */
    protected void ossUploadImage(final String interactionId, final File imgFile, final String interactionModel, final PostPhotoListener postPhotoListener) {
        AliyunUploadManager.getInstance().uploadFile(
                imgFile.getAbsolutePath(),
                AliyunUploadManager.FileType.PICTURE,
                interactionModel,
                new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void path(String mimetype) {
                    }

                    @Override
                    public void onSuccess(String url) {

                        TakePhotoLog.serverLog(TAG, "oss 上传成功 " + "图片url=" + url);
                        // Success continues into the backend registration with the OSS url; the
                        // listener hears nothing until that second step ends.
                        uploadImageV2(interactionId, url, interactionModel, postPhotoListener);
                    }

                    @Override
                    public void onFailure() {
                        TakePhotoLog.serverLog(TAG, "oss 上传失败");

                        if (postPhotoListener != null) {
                            postPhotoListener.onPostError();
                        }

                    }
                });
    }

    /**
     * The model returned on success is stored before the listener is told, so a judge result
     * arriving during the listener call already sees it.
     */
    protected void uploadImageV2(String interactionId, String url, String model, final PostPhotoListener postPhotoListener) {
        UpLoadImageLogic.uploadImageV2(interactionId, model, url, new UpLoadImageLogic.UpLoadNetCallBack() {
            @Override
            public void onSuccess(TakePhotoImageModel imagePost) {
                TakePhotoLog.serverLog(TAG, "上传后端成功 haveJudgeResult == " + haveJudgeResult + " ,url=" + imagePost.url);
                mImageModel = imagePost;
                if (postPhotoListener != null) {
                    postPhotoListener.onPostSuccess(imagePost);
                }
                // Replays a result that arrived before this upload finished, with an empty url so
                // the stored url decides the match.
                if (haveJudgeResult) {
                    onJudgeResult(judgeImageToken != null, judgeImageToken, "");
                }
            }

            @Override
            public void onErr(String error) {
                TakePhotoLog.serverLog(TAG, "上传后端失败" + " error=" + error);
                if (postPhotoListener != null) {
                    postPhotoListener.onPostError();
                }
                // mImageModel is unchanged on failure, so the replay matches against a still-held
                // earlier image, or is stored again if none is held.
                if (haveJudgeResult) {
                    onJudgeResult(judgeImageToken != null, judgeImageToken, "");
                }
            }
        });
    }

    public abstract void postPhoto(final File imgFile, final PostPhotoListener postPhotoListener);

    public interface PostPhotoListener {
        void onPostSuccess(TakePhotoImageModel imagePost);

        void onPostError();
    }

}
