/*
 * Drives a photo-wall interaction. It loads the question from the interaction template, compresses
 * the photo on the IO executor, and uploads it either directly or through an Aliyun upload
 * followed by URL registration. It then sends the answer over Pomelo, polls for recommended
 * answers, and sends like, dislike and scan messages. Every outcome is published through fields of
 * PhotoWallModel. Timeouts and retries run on a main-looper Handler, and isCloseInteract set by
 * destroy makes late callbacks drop their results. start or recoverBScreen must run first because
 * every request keys on mActionId; setImageAndTutorData supplies the token and result sent with
 * the answer.
 */
package com.garrora.xol.newclass.interact.photowall.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.photowall.model.AsyncPhotoTask;
import com.garrora.xol.newclass.interact.photowall.model.ImageModel;
import com.garrora.xol.newclass.interact.photowall.model.PhotoWallLogic;
import com.garrora.xol.newclass.interact.photowall.model.PhotoWallModel;
import com.garrora.xol.newclass.interact.photowall.model.RecommendAnswerModel;
import com.garrora.xol.newclass.interact.photowall.model.logic.PhotoWallTrackLogic;
import com.garrora.xol.newclass.interact.photowall.model.logic.ScreenRecommendLogic;
import com.garrora.xol.newclass.interact.photowall.model.logic.SendMessageLogic;
import com.garrora.xol.newclass.interact.photowall.model.logic.UpLoadImageLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.thread.AppTaskServiceMan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoWallVM extends BaseInteractFragmentVM {


    private static final String TAG = "PhotoWallVM";


    private PhotoWallModel photoWallModel;
    private PhotoWallLogic photoWallLogic;

    private BaseQuestionBundle mShowQuestionBundle;
    private Result mResultBundle;

    /**
     * Stays empty until start or recoverBScreen sets it.
     */
    private String mActionId = "";
    private String mActTempId;
    private String interactionType = "";
    private String mQuesId;//题目id


    /**
     * Delay in milliseconds (8 s) from postPhoto until TimeOutTask reports a failure.
     */
    private static final int SEND_TIME_OUT = 8000;
    /**
     * Wait in milliseconds (5 s) before the recommend request is retried after an empty list or an
     * error.
     */
    private static final int RECOMMEND_DELAY = 5000;

    /**
     * Page size sent with the recommend request and the initial capacity of the resulting id list.
     */
    private static final int PAGE_SIZE = 20;


    /**
     * Reset to 0 by start, by both upload error paths, by submitAnswer and by TimeOutTask.
     */
    private int mSysNum = 0;


    /**
     * Never null: setImageAndTutorData maps a null token to "".
     */
    private String mImageToken = "";

    private TimeOutTask mTimeOutTask;//上传图片超时
    private RecommendTask mRecommendTask;//推荐答案逻辑计时线程
    private ImageModel mImageModel;//图片地址
    private Handler mHandler;

    /**
     * True from the start of a recommend request until a non-empty result arrives; it stays true
     * while a retry is pending, so outside calls to getRecommendAnswers are ignored meanwhile.
     */
    private boolean isRequestRecommends = false;
    /**
     * Set by destroy and cleared by start and recoverBScreen; callbacks that see it set discard
     * their results.
     */
    private boolean isCloseInteract = false;

    private AsyncPhotoTask mCompressPhotoTask;

    public PhotoWallVM(Application application) {
        super(application);
        photoWallModel = new PhotoWallModel();
        // Bound to the main looper so both runnables run on the main thread, where their setValue
        // calls are made.
        mHandler = new Handler(Looper.getMainLooper());

    }

    public PhotoWallModel getPhotoWallModel() {
        return photoWallModel;
    }


    /**
     * The bitmap is passed to AsyncPhotoTask on the IO executor; success publishes the file to
     * compressPhoto and failure sets compressErr. Only the latest task is kept, so destroy can
     * cancel only that one.
     */
    public void compressPhoto(Bitmap bitmap) {
        mCompressPhotoTask = new AsyncPhotoTask(new AsyncPhotoTask.CompressCallback() {
            @Override
            public void onCompressSuccess(File file) {
                photoWallModel.compressPhoto.setValue(file);
            }

            @Override
            public void onComperssError() {
                photoWallModel.compressErr.setValue(true);
            }
        });
        AppTaskServiceMan.getInstance().getIOTaskService().execute(mCompressPhotoTask, bitmap);
        InteractUtility.alLog(TAG, "compressPhoto", null);

    }

    /**
     * Resumes polling and posting for an action by resetting only the action id and the two flags;
     * the question, template id, type and mSysNum are kept as they were.
     */
    public void recoverBScreen(String actionId) {
        this.mActionId = actionId;
        this.isCloseInteract = false;
        this.isRequestRecommends = false;
    }

    /**
     * Resets per-interaction state and then loads the question synchronously; question_type is
     * sent later with the answer, and image_upload is the queType the template question must have.
     */
    public void start(String actionId, String actTempId, String quesId, String question_type, String image_upload) {
        this.mActionId = actionId;
        this.mActTempId = actTempId;
        this.interactionType = question_type;
        this.mQuesId = quesId;
        mSysNum = 0;
        isCloseInteract = false;
        isRequestRecommends = false;

        AppGlobal.getInstance().isHandwritingEnable();
        getQuestion(image_upload);
    }


    public void setImageAndTutorData(String imageToken, Result resultBundle) {
        this.mImageToken = imageToken == null ? "" : imageToken;
        this.mResultBundle = resultBundle;
    }

    private void getQuestion(String image_upload) {
        // Called before getTemplateMapInfo() is read; a missing tasks map and a missing entry for
        // mQuesId both end in questionErr.
        getInteractModel();
        if (getTemplateMapInfo().tasks == null) {
            dealExceptionState();
            return;
        }
        InteractionTemplateInfo.QueBodyModel questionBody = getTemplateMapInfo().tasks.get(mQuesId);
        if (questionBody == null) {
            dealExceptionState();
            return;
        }
        dealPhotoWallQuestionBody(questionBody,image_upload);

    }


    private void dealPhotoWallQuestionBody(InteractionTemplateInfo.QueBodyModel questionBody, String image_upload) {

        // The try only guards the log line, which reads fields of questionBody.
        try {
            InteractUtility.alLog(TAG, "getQuestion", "questionType:" + questionBody.queType + "->questionId" + questionBody.queId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The question is accepted only when its queType equals image_upload exactly; any other
        // type is reported through questionErr.
        if (image_upload.equals(questionBody.queType)) {
            mShowQuestionBundle = new BaseQuestionBundle();
            mShowQuestionBundle.queId = questionBody.queId;
            mShowQuestionBundle.queType = questionBody.queType;
            photoWallModel.questionSuccess.setValue(true);
        } else {
            dealExceptionState();
        }
    }


    private void dealExceptionState() {
        photoWallModel.questionErr.setValue(true);
    }


    public void postPhoto(File photoFile, String image_upload) {
        // The timeout is armed first so it covers both upload paths.
        startTimeOutTask();
        String imageUploadType;
        try {
            // Any exception while reading the config chain falls back to "file".
            imageUploadType = AppGlobal.getInstance().getServerConfig().mClassConfig.uploadType.imageUploadType;
        } catch (Exception e) {
            e.printStackTrace();
            imageUploadType = "file";

        }
        // Only the exact value "file" selects direct upload; any other value, null included, goes
        // through the Aliyun path.
        if ("file".equals(imageUploadType)) {
            LogUtil.d(TAG, () -> "服务器文件上传");
            uploadImageV1(photoFile,image_upload);
        } else {
            LogUtil.d(TAG, () -> "Oss图片链接上传");
            ossUploadImage(photoFile,image_upload);
        }


    }

    /**
     * Works in two steps: the file goes to Aliyun, and the returned URL is then registered through
     * uploadImageV2. A failure cancels the timeout and publishes a fixed error message.
     */
    private void ossUploadImage(File imgFile, String image_upload) {
        long startUploadTime = System.currentTimeMillis();
        AliyunUploadManager.getInstance().uploadFile(imgFile.getAbsolutePath(),
                AliyunUploadManager.FileType.PICTURE, new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void onSuccess(String otsUrl) {
                        uploadImageV2(otsUrl,image_upload);
                    }

                    @Override
                    public void path(String path) {
                    }

                    @Override
                    public void onFailure() {
                        photoWallModel.postPhotoErr.setValue("oss图片上传失败");
                        removeTimeOutTask();
                    }
                });
    }

    /**
     * On success it stores mImageModel and signals postPhotoSuccess but, unlike uploadImageV1,
     * does not call submitAnswer, so the timeout stays armed until submitAnswer or
     * removeTimeOutTask runs.
     */
    private void uploadImageV2(String imgUrl, String image_upload) {
        UpLoadImageLogic.uploadImageV2(mActionId, image_upload, imgUrl, new UpLoadImageLogic.UpLoadNetCallBack() {
            @Override
            public void onSuccess(ImageModel imageModel) {
                mImageModel = imageModel;
                photoWallModel.postPhotoSuccess.setValue(true);
                // Tracking gets "1" on upload success and "2" on upload failure.
                PhotoWallTrackLogic.photoWallUploadImage(mActionId, "1");
            }

            @Override
            public void onErr(String desc) {
                mSysNum = 0;
                photoWallModel.postPhotoErr.setValue(desc);
                PhotoWallTrackLogic.photoWallUploadImage(mActionId, "2");
                removeTimeOutTask();
            }
        });
    }

    /**
     * After a successful direct upload the answer is submitted at once, and submitAnswer also
     * cancels the timeout.
     */
    private void uploadImageV1(File photoFile, String image_upload) {
        UpLoadImageLogic.uploadImage(mActionId, image_upload, photoFile, new UpLoadImageLogic.UpLoadNetCallBack() {
            @Override
            public void onSuccess(ImageModel imageModel) {
                mImageModel = imageModel;
                photoWallModel.postPhotoSuccess.setValue(true);
                PhotoWallTrackLogic.photoWallUploadImage(mActionId, "1");
                submitAnswer();

            }

            @Override
            public void onErr(String desc) {
                mSysNum = 0;
                photoWallModel.postPhotoErr.setValue(desc);
                PhotoWallTrackLogic.photoWallUploadImage(mActionId, "2");
                removeTimeOutTask();
            }
        });
    }


    /**
     * One runnable is reused; removing it before posting restarts the 8 s window instead of
     * leaving two timeouts pending.
     */
    private void startTimeOutTask() {
        if (mTimeOutTask == null) {
            mTimeOutTask = new TimeOutTask();
        }
        mHandler.removeCallbacks(mTimeOutTask);
        mHandler.postDelayed(mTimeOutTask, SEND_TIME_OUT);
    }

    /**
     * Does nothing if no timeout was ever started.
     */
    public void removeTimeOutTask() {
        if (this.mTimeOutTask != null) {
            mHandler.removeCallbacks(this.mTimeOutTask);
        }
    }

    /**
     * Returns "" until an upload has succeeded.
     */
    public String getImageUrl() {
        return mImageModel != null ? mImageModel.url : "";
    }


    /**
     * 获取推荐答案
     */
    public void getRecommendAnswers() {
        // Polls until the list is non-empty. An empty list or an error reposts RecommendTask after
        // 5 s with the flag still true, and RecommendTask clears the flag and calls back in here.
        // The runnable is created before the flag check so it exists both for the retry and for
        // destroy to remove.
        InteractUtility.alLog(TAG, "getRecommendAnswers", "closeInteract:" + isCloseInteract + "->" + "isRequestRecommends:" + isRequestRecommends);
        if (isCloseInteract) {
            return;
        }
        if (this.mRecommendTask == null) {
            this.mRecommendTask = new RecommendTask();
        }
        if (isRequestRecommends) {
            return;
        }
        isRequestRecommends = true;
        ScreenRecommendLogic.getScreenRecommendAnswers(mActionId, PAGE_SIZE, new ScreenRecommendLogic.RecommendNetCallback() {
            @Override
            public void onSuccess(RecommendAnswerModel recommendAnswerModel) {
                // Checked because a response can arrive after destroy, which only removes
                // runnables that are already posted.
                if (isCloseInteract) {
                    return;
                }
                // Drops the response if the flag was reset by start or recoverBScreen while the
                // request was in flight.
                if (isRequestRecommends) {
                    if (recommendAnswerModel.stuInfoList == null || recommendAnswerModel.stuInfoList.size() == 0) {
                        mHandler.postDelayed(mRecommendTask, RECOMMEND_DELAY);
                    } else {
                        isRequestRecommends = false;
                        // Only each answer's stuId is published, in the order the server returned
                        // them.
                        List<String> datas = new ArrayList<>(PAGE_SIZE);
                        for (RecommendAnswerModel.RecommendAnswer answer : recommendAnswerModel.stuInfoList) {
                            datas.add(answer.stuId);
                        }
                        photoWallModel.recommendAnswer.setValue(datas);
                    }
                }
            }

            @Override
            public void onErr(String desc) {
                if (isCloseInteract) {
                    return;
                }
                if (isRequestRecommends) {
                    mHandler.postDelayed(mRecommendTask, RECOMMEND_DELAY);
                }
            }
        });
    }


    /**
     * 提交答案前停止超时计时
     */
    public void submitAnswer() {
        // Sends the stored result, token, image model, question bundle and type. The success
        // branch reads mImageModel.url, so an upload must have succeeded first. A response code of
        // 200 publishes the URL to photoCompatible; any other code, or a body without an integer
        // code, sets sendMessageErr.
        mSysNum = 0;
        removeTimeOutTask();
        SendMessageLogic.sendPhotoMessage(mResultBundle, mActionId, mImageToken, mImageModel, mShowQuestionBundle, interactionType, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {
                JSONObject body = msg.getBodyJson();
                try {
                    if (body.getInt("code") == 200) {
                        photoWallModel.photoCompatible.setValue(mImageModel.url);
                    } else {
                        photoWallModel.sendMessageErr.setValue(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    photoWallModel.sendMessageErr.setValue(true);
                }
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                // Uses postValue, unlike the other branches, which use setValue.
                photoWallModel.sendMessageErr.postValue(true);
            }
        });
        InteractUtility.alLog(TAG, "submitAnswer", "actionid" + mActionId + "->imagetoken:" + mImageToken);
    }

    /**
     * 点赞
     */
    public void like(String stuId) {
        // Sends a "like" comment for the student under the current action; no response is handled.
        SendMessageLogic.sendCommentMessage(stuId, "like", mActionId);
        InteractUtility.alLog(TAG, "like", "stuId:" + stuId);
    }


    /**
     * 取消赞
     */
    public void unLike(String stuId) {
        // Same message as like but with the "dislike" action.
        SendMessageLogic.sendCommentMessage(stuId, "dislike", mActionId);
        InteractUtility.alLog(TAG, "unLike", "stuId:" + stuId);
    }

    /**
     * 销毁时停止计时任务并取消压缩任务
     */
    public void destroy() {
        // The flag is set first so callbacks still in flight discard their results. Then both
        // pending runnables are removed, and the compress task is cancelled with false if it is
        // not already cancelled.
        isCloseInteract = true;
        removeTimeOutTask();
        if (this.mRecommendTask != null) {
            mHandler.removeCallbacks(this.mRecommendTask);
        }
        if (mCompressPhotoTask != null && !mCompressPhotoTask.isCancelled()) {
            LogUtil.d(() -> ("取消任务："));
            mCompressPhotoTask.cancel(false);
        }
    }

    /**
     * 上报浏览
     */
    public void reportScan(String stuId) {
        // Sends a scan report for the student under the current action; no response is handled.
        SendMessageLogic.sendScanMessage(stuId, mActionId);
        InteractUtility.alLog(TAG, "reportScan", "stuId:" + stuId);
    }


    /**
     * 上传图片超时
     *
     */
    class TimeOutTask implements Runnable {

        @Override
        public void run() {
            // Runs 8 s after postPhoto unless an upload error, the Aliyun failure or submitAnswer
            // removed it first; it reports through the same sendMessageErr signal as a failed
            // send.
            InteractUtility.alLog(TAG, "mTimeOutTask", null);
            photoWallModel.sendMessageErr.setValue(true);
            mSysNum = 0;
        }
    }


    /**
     * 推荐答案定时任务
     *
     */
    class RecommendTask implements Runnable {

        @Override
        public void run() {
            // Cleared first because otherwise getRecommendAnswers would return at its own
            // isRequestRecommends guard.
            isRequestRecommends = false;
            getRecommendAnswers();
        }
    }

}
