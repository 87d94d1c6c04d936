/*
 * Runs a class-photo interaction. A captured bitmap is compressed on the IO task pool, and the
 * file is uploaded to cloud storage. The returned URL is then registered with the backend under
 * the current action id. Finally, submitAnswer credits an incentive and sends a socket message
 * carrying the image details. Each stage reports to the view through the LiveData fields of the
 * shared PhotoWallModel. start (or recoverBScreen) must run first so the action id, question id
 * and type are set. An 8-second timer, started by postPhoto, raises sendMessageErr unless an
 * upload failure, submitAnswer or destroy cancels it first.
 */
package com.garrora.xol.newclass.interact.classphoto.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.photowall.model.AsyncPhotoTask;
import com.garrora.xol.newclass.interact.photowall.model.ImageModel;
import com.garrora.xol.newclass.interact.photowall.model.PhotoWallModel;
import com.garrora.xol.newclass.interact.photowall.model.logic.SendMessageLogic;
import com.garrora.xol.newclass.interact.photowall.model.logic.UpLoadImageLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.thread.AppTaskServiceMan;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassPhotoVM extends BaseInteractFragmentVM {

    private static final String TAG = "ClassPhotoVM";
    /**
     * Single LiveData hub that the view observes; each success or failure below is published
     * through one of its fields.
     */
    private final PhotoWallModel photoWallModel = new PhotoWallModel();
    private int mSysNum = 0;
    private String mImageToken = "";
    /**
     * Set only when the backend accepts an upload; getImageUrl and submitAnswer read its url from
     * here.
     */
    private ImageModel mImageModel;
    /**
     * Bound to the main looper, so TimeOutTask runs on the main thread where LiveData.setValue is
     * allowed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TimeOutTask mTimeOutTask;
    private static final int SEND_TIME_OUT = 8000;
    /**
     * Holds only the most recent compression task, which is the one destroy can cancel.
     */
    private AsyncPhotoTask mCompressPhotoTask;
    private String mActionId = "";
    private String mQuesId;
    private BaseQuestionBundle mShowQuestionBundle;
    private String interactionType = "";
    private Result mResultBundle;

    public PhotoWallModel getPhotoWallModel() {
        return photoWallModel;
    }

    public ClassPhotoVM(Application application) {
        super(application);
    }

    /**
     * Each call replaces mCompressPhotoTask. The result arrives as compressPhoto (the file) or
     * compressErr (true), which the view then feeds into postPhoto.
     */
    public void compressPhoto(Bitmap bitmap) {
        mCompressPhotoTask = new AsyncPhotoTask(new AsyncPhotoTask.CompressCallback() {
            @Override
            public void onCompressSuccess(File result) {
                photoWallModel.compressPhoto.setValue(result);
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
     * Restores only the action id and skips the question lookup, so mShowQuestionBundle keeps
     * whatever value it had, possibly null.
     */
    public void recoverBScreen(String actionId){
        mActionId = actionId;
    }

    /**
     * All per-question state is reset here before validation, so calling start again begins a
     * fresh round.
     */
    public void start(String act_id, String qus_id,String actType) {
        mActionId = act_id;
        interactionType = actType;
        mQuesId = qus_id;
        mSysNum = 0;

        getQuestion(actType);
    }


    /**
     * Failures here are only logged: when the tasks map is missing or has no entry for mQuesId,
     * questionSuccess is never set and the view gets no signal.
     */
    private void getQuestion(String actType) {
        if (getTemplateMapInfo().tasks == null) {
            dealExceptionState("tasks is null");
            return;
        }
        InteractionTemplateInfo.QueBodyModel model = getTemplateMapInfo().tasks.get(mQuesId);
        if (model == null) {
            dealExceptionState("queBodyModel is null");
            return;
        }
        dealPhotoWallQuestionBody(model, actType);
    }

    private void dealPhotoWallQuestionBody(InteractionTemplateInfo.QueBodyModel body, String actType) {
        try {
            InteractUtility.alLog(TAG, "getQuestion", "questionType:" + body.queType + "->questionId" + body.queId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The template's question type must match the requested type exactly, by String.equals.
        // For example, requesting type "A" against a template type "a" is rejected and only
        // logged.
        if (actType.equals(body.queType)) {
            mShowQuestionBundle = new BaseQuestionBundle();
            mShowQuestionBundle.queId = body.queId;
            mShowQuestionBundle.queType = body.queType;
            photoWallModel.questionSuccess.setValue(true);
        } else {    //处理异常
            dealExceptionState("题目类型不对：" + body.queType);
        }
    }

    private void dealExceptionState(String errDescribe) {
        InteractUtility.alLog(TAG, "dealExceptionState", errDescribe);
    }

    /**
     * 调取后台发送图片地址
     */
    public void postPhoto(File compressFile, String interactType) {
        // 启动超时计时
        startTimeOutTask();
        // On success, the upload chains into uploadImageV2. On failure, it cancels the timer, so
        // the view gets postPhotoErr instead of a later sendMessageErr.
        ossUploadImage(compressFile,interactType);
    }

    /**
     * The upload is by absolute path as a PICTURE. The path callback is ignored, so only the
     * success URL moves the flow forward.
     */
    private void ossUploadImage(File file,String interactType) {

        AliyunUploadManager.getInstance().uploadFile(file.getAbsolutePath(), AliyunUploadManager.FileType.PICTURE, new AliyunUploadManager.PostResultListener() {

            @Override
            public void onSuccess(String url) {
                LogUtil.e("ClassPhotoVM", () -> "OSS图片上传成功, url = " + url);
                uploadImageV2(url,interactType);
            }

            @Override
            public void onFailure() {
                photoWallModel.postPhotoErr.setValue("oss图片上传失败");
                removeTimeOutTask();
            }

            @Override
            public void path(String objectName) {

            }
        });
    }

    /**
     * 上传图片到图片墙后台
     *
     * @param imageUrl
     * @param interactType
     */
    private void uploadImageV2(String imageUrl,String interactType) {
        // Registers the image under mActionId, so start or recoverBScreen must have set it
        // beforehand.
        UpLoadImageLogic.uploadImageV2(mActionId, interactType, imageUrl, new UpLoadImageLogic.UpLoadNetCallBack() {
            @Override
            public void onSuccess(ImageModel imageModel) {
                // The timer is deliberately left running here. It is cleared only by submitAnswer,
                // so the answer must be submitted within the rest of the 8 s, or sendMessageErr
                // fires.
                mImageModel = imageModel;
                photoWallModel.postPhotoSuccess.setValue(true);
            }

            @Override
            public void onErr(String err) {
                // On failure the round state is reset and the timer cancelled, so only
                // postPhotoErr reaches the view.
                mSysNum = 0;
                photoWallModel.postPhotoErr.setValue(err);
                removeTimeOutTask();
            }
        });
    }

    /**
     * 启动超时任务，超时后通知发送失败
     */
    private void startTimeOutTask() {
        // A single Runnable is reused, and any pending copy is removed before posting. For
        // example, postPhoto at 0 s and again at 3 s yields one timeout at 11 s, not two.
        if (mTimeOutTask == null) {
            mTimeOutTask = new TimeOutTask();
        }
        mHandler.removeCallbacks(mTimeOutTask);
        mHandler.postDelayed(mTimeOutTask, SEND_TIME_OUT);
    }

    /**
     * Public so the view can also stop the timer. It does nothing if no timer was ever created.
     */
    public void removeTimeOutTask() {
        if (mTimeOutTask != null) {
            mHandler.removeCallbacks(mTimeOutTask);
        }
    }

    /**
     * Inner, not static, so it can reach photoWallModel and mSysNum. It runs on the main thread
     * through mHandler.
     */
    class TimeOutTask implements Runnable {
        @Override
        public void run() {
            photoWallModel.sendMessageErr.setValue(true);
            mSysNum = 0;
        }
    }

    /**
     * Returns an empty string until a backend upload has succeeded.
     */
    public String getImageUrl(){
        if(mImageModel != null){
            return mImageModel.url;
        }
        return "";
    }

    /**
     * The timer is cancelled first. The incentive service is then looked up by its router path,
     * and its finish result becomes the award that is credited locally before the photo message is
     * sent.
     */
    public void submitAnswer() {
        mSysNum++;
        mSysNum = 0;
        removeTimeOutTask();
        IIncentiveManagerService incentiveService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
        Result resultModel = incentiveService.getFinishModelResult(true);
        IncentiveBundle incentiveBundle = new IncentiveBundle();
        incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Complete;
        // The result picks the award kind. For example, isPoint true with num 5 gives Points and
        // pointNum 5; otherwise the same num goes into likeNum as a Like award.
        if (resultModel.isPoint) {
            incentiveBundle.awardType = IncentiveBundle.AwardType.Points;
            incentiveBundle.pointNum = resultModel.num;
        } else {
            incentiveBundle.awardType = IncentiveBundle.AwardType.Like;
            incentiveBundle.likeNum = resultModel.num;
        }
        ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).addIncentiveNumDirect(incentiveBundle, InteractEventType.CLASS_PHOTO);
        // The message carries the action id, image token, uploaded image model, question bundle
        // and interaction type gathered in the steps above.
        SendMessageLogic.sendPhotoMessage(resultModel, mActionId, mImageToken,mImageModel,mShowQuestionBundle,interactionType, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                JSONObject obj = message.getBodyJson();
                try {
                    // Only code 200 publishes the image URL to photoCompatible. Any other code, or
                    // a missing or non-integer "code" (caught as JSONException), raises
                    // sendMessageErr.
                    int errCode = obj.getInt("code");
                    if (errCode == 200) {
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
                // Uses postValue rather than setValue, so the error can be delivered whatever
                // thread this callback runs on.
                photoWallModel.sendMessageErr.postValue(true);
            }
        });
        InteractUtility.alLog(TAG, "submitAnswer", "actionid" + mActionId + "->imagetoken:" + mImageToken);
    }

    /**
     * Stops the pending timeout and cancels the latest compression task if it is not already
     * cancelled; earlier replaced tasks are not tracked.
     */
    public void destroy() {
        removeTimeOutTask();
        if (mCompressPhotoTask != null && !mCompressPhotoTask.isCancelled())
            mCompressPhotoTask.cancel(false);
    }

}
