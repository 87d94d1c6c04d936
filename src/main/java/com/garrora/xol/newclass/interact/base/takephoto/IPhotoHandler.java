/*
 * Base class for the photo-answer flow: it compresses a captured bitmap off the calling thread,
 * uploads it, pairs the upload with an asynchronous content-check result and restores the camera
 * stream. Subclasses supply postPhoto, answer and getMaxImageTake and can reuse the protected
 * upload helpers. ossUploadImage sends the file to OSS and then passes the returned URL to
 * uploadImageV2, while uploadImageV1 posts the file straight to the backend. Upload and check
 * results may arrive in either order. mImageModel, haveJudgeResult and judgeImageToken hold
 * whichever arrives first, so the listener fires once both are present and the state is then
 * reset.
 */
package com.garrora.xol.newclass.interact.base.takephoto;

import android.graphics.Bitmap;

import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.interact.base.takephoto.model.InteractInfo;
import com.garrora.xol.newclass.interact.photowall.model.AsyncPhotoTask;
import com.garrora.xol.newclass.interact.photowall.model.ImageModel;
import com.garrora.xol.newclass.interact.photowall.model.logic.UpLoadImageLogic;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.tormetra.lele.basic_business.online.databus.MyStudentDeviceState;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.thread.AppTaskServiceMan;

import java.io.File;
import java.util.List;

/**
 * Description: 处理不同的上传图片的方式
 */

public abstract class IPhotoHandler {
    protected static final String TAG = "PhotoHandler";

    protected int mFromSource = 1;

    protected AsyncPhotoTask mCompressPhotoTask; //压缩任务
    /**
     * Null until an upload succeeds; onJudgeResult treats null as "image not ready yet" and clears
     * the field again after it has notified the listener.
     */
    protected ImageModel mImageModel; // 获取上传成功后图片的信息

    protected InteractInfo mInteractInfo; // 互动信息

    // 检黄结果回调
    protected IOnJudgeResult iOnJudgeResult;

    public void setFromSource(int fromSource) {
        mFromSource = fromSource;
    }

    public void bindData(InteractInfo interactInfo) {
        this.mInteractInfo = interactInfo;
    }

    //region 过程一：处理拍照的过程
    public void compressPhoto (
            Bitmap srcBitmap,
            AsyncPhotoTask.CompressCallback callback) {
        // 耗时操作 通过异步任务完成
        mCompressPhotoTask = new AsyncPhotoTask(callback);
        // The task is kept in mCompressPhotoTask and run on the IO task service with the bitmap as
        // its only parameter; the compressed result reaches the caller only through callback.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(mCompressPhotoTask, new Bitmap[]{srcBitmap});
    }

    // 恢复默认的推流预览
    public void recoverGroupPre() {
        // Both the live manager and its publisher are checked; if either is missing, the stream
        // steps are skipped but the exit event below is still posted.
        if (GroupLiveManager.getInstance().liveManager() != null
                && GroupLiveManager.getInstance().liveManager().publisher() != null) {
            IPublishStreamHelper publisher = GroupLiveManager.getInstance().liveManager().publisher();
            // The camera state to restore comes from MyStudentDeviceState and is applied last,
            // after the subject preview view is popped and the preview and push resolutions are
            // back at their defaults.
            boolean open = MyStudentDeviceState.getIsOpen(1);
            publisher.doQueuePop(IStreamLiveManager.PlayViewKey.SubjectPreView);
            publisher.setPreviewToDefaultResolution();
            publisher.setPushingToDefaultResolution();
            publisher.switchCamera(open);
        }
        // 拍照模式退出
        LiveDataBus.get().with("live_class_take_my_seat_stream").postValue(false);
    }

    public void switchCamera(boolean isFront) {
        // Unlike recoverGroupPre, this checks neither the live manager nor the publisher, so an
        // active publisher is required.
        GroupLiveManager.getInstance().liveManager().publisher().switchCamera(isFront);
    }

    public void setOnJudgeResultListener(IOnJudgeResult judgeResult) {
        iOnJudgeResult = judgeResult;
    }

    private boolean haveJudgeResult = false;
    private String judgeImageToken;

    /**
     * isFinish true means the image passed the check and judgeToken is its token. Example: if the
     * check passes with token t before the upload returns, only t is stored; when the upload
     * succeeds, the call is replayed as (true, t) and onJudgeSuccess receives the image model with
     * t. A failed check stores null, so the replay becomes (false, null) and onJudgeFail fires.
     */
    public void onJudgeResult(boolean isFinish, String judgeToken) {
        haveJudgeResult = true;
        if (mImageModel == null) {
            //图片还没上传成功，先记下检黄结果，成功记下Token，失败清空Token
            judgeImageToken = isFinish ? judgeToken : null;
            return;
        }
        if (isFinish) {
            SubjectLog.aliLog(TAG, "iOnJudgeResult " + iOnJudgeResult + "图片检黄成功 url = " + mImageModel);
            if (iOnJudgeResult != null) {
                JudgeResult judgeResult = new JudgeResult(mImageModel, judgeToken);
                iOnJudgeResult.onJudgeSuccess(judgeResult);
            }
        } else {
            SubjectLog.aliLog(TAG, "图片检黄失败 url = " + mImageModel.url);
            if (iOnJudgeResult != null) {
                iOnJudgeResult.onJudgeFail();
            }
        }
        //重置检黄状态 每次只对应一张图片的检黄和上传
        haveJudgeResult = false;
        judgeImageToken = null;
        mImageModel = null;
    }

    //上传图片到 oss 服务
    protected void ossUploadImage(String actionId, File imgFile,
                                  String actionType, final PostPhotoListener postPhotoListener) {
        // On OSS success the URL goes straight to uploadImageV2, which registers it with the
        // backend and replays any stored check result; OSS failure only reports onPostError, and
        // the path callback is ignored.
        AliyunUploadManager.getInstance().uploadFile(imgFile.getAbsolutePath(), AliyunUploadManager.FileType.PICTURE, new AliyunUploadManager.PostResultListener() {
            @Override
            public void onSuccess(String url) {
                SubjectLog.aliLog(TAG, "oss 上传成功 图片url=" + url);

                uploadImageV2(actionId, url, actionType, postPhotoListener);
            }

            @Override
            public void path(String path) {
            }

            @Override
            public void onFailure() {
                SubjectLog.aliLog(TAG, "oss 上传失败");
                if (postPhotoListener != null) {
                    postPhotoListener.onPostError();
                }
            }
        });
    }

    //直接上传图片文件
    protected void uploadImageV1(String interactionId, File imgFile,
                                 final String actionType, final PostPhotoListener postPhotoListener) {
        // Posts the file itself to the backend; on error it reports onPostError but, unlike
        // uploadImageV2, does not replay a stored check result.
        UpLoadImageLogic.uploadImage(interactionId, actionType, imgFile, new UpLoadImageLogic.UpLoadNetCallBack() {
            @Override
            public void onSuccess(ImageModel imageModel) {
                SubjectLog.aliLog(TAG, "上传后端成功 url=" + imageModel.url);
                // Sets mImageModel, then replays a judge result that arrived before the upload
                // finished.
                mImageModel = imageModel;
                if (postPhotoListener != null) {
                    postPhotoListener.onPostSuccess(imageModel);
                }

                //检黄结果已先返回时需要回调
                if (haveJudgeResult) {
                    // A non-null judgeImageToken is how a stored pass is told apart from a stored
                    // fail, since onJudgeResult stores null for a failed check.
                    IPhotoHandler.this.onJudgeResult(judgeImageToken != null, judgeImageToken);
                }
            }

            @Override
            public void onErr(String msg) {
                SubjectLog.aliLog(TAG, "上传后端失败");
                if (postPhotoListener != null) {
                    postPhotoListener.onPostError();
                }
            }
        });
    }

    //上传 oss 图片地址
    protected void uploadImageV2(String interactionId, String oosUrl,
                                 final String actionType,
                                 final PostPhotoListener postPhotoListener) {
        UpLoadImageLogic.uploadImageV2(interactionId, actionType, oosUrl, new UpLoadImageLogic.UpLoadNetCallBack() {
            @Override
            public void onSuccess(ImageModel imageModel) {
                SubjectLog.aliLog(TAG, "上传后端成功 url=" + imageModel.url);
                // Setting the model before the replay is what lets onJudgeResult notify the
                // listener instead of storing the result again.
                mImageModel = imageModel;
                if (postPhotoListener != null) {
                    postPhotoListener.onPostSuccess(imageModel);
                }

                //检黄结果已先返回时需要回调
                if (haveJudgeResult) {
                    IPhotoHandler.this.onJudgeResult(judgeImageToken != null, judgeImageToken);
                }
            }

            @Override
            public void onErr(String msg) {
                SubjectLog.aliLog(TAG, "上传后端失败 error=" + msg);
                if (postPhotoListener != null) {
                    postPhotoListener.onPostError();
                }

                // If no image model is set, this replay only stores the pending result again
                // inside onJudgeResult and returns without notifying anyone.
                if (haveJudgeResult) {
                    IPhotoHandler.this.onJudgeResult(judgeImageToken != null, judgeImageToken);
                }
            }
        });
    }
    //endregion 拍照过程

    //region 提供拍照界面提供的基本操作 不选择 / 确定 / 发布/互动作答
    public void continueTakeClick() { }//不选择

    /**
     * Like the other two click actions, this is an empty default that subclasses override as
     * needed.
     */
    public void commitPhotoClick(int type) { }//选择

    public void deletePhotoClick() { }//删除
    //endregion 提供基本的点击操作

    //region 过程二：上传图片 不同模式下自己实现
    public abstract void postPhoto(File imgFile, final PostPhotoListener postPhotoListener);

    //发布照片答案
    public abstract void answer(List<String> urlList, String imageToken, IAnswerResult iAnswerResult);
    //过程三：提交作答 不同模式下自己实现
    //endregion 上传过程

    //获取该主观题是否存在最大限制
    public abstract int getMaxImageTake();

    /**
     * Reports whether the submission made through answer succeeded or failed.
     */
    public interface IAnswerResult {
        /**
         * 成功
         */
        void onSuccess();

        /**
         * 失败了
         */
        void onError();
    }

    /**
     * 上传成功后的返回
     */
    public interface PostPhotoListener {
        void onPostSuccess(ImageModel imageModel);

        void onPostError();
    }

    /**
     * 图片检黄结果回调
     */
    public interface IOnJudgeResult {
        /**
         * Called from onJudgeResult only once an upload has set the image model; onJudgeFail is
         * held back the same way.
         */
        void onJudgeSuccess(JudgeResult judgeResult);

        void onJudgeFail();
    }

    /**
     * An inner, non-static class, so it is created from a handler instance as onJudgeResult does;
     * it pairs the uploaded image with the token of its passing check.
     */
    public class JudgeResult {//检黄通过的图片及其Token
        public ImageModel imageModel;
        public String imageToken;

        public JudgeResult(ImageModel imageModel, String imageToken) {
            this.imageModel = imageModel;
            this.imageToken = imageToken;
        }
    }
}
