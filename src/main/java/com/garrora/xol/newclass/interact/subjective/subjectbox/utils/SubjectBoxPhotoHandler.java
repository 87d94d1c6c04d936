/*
 * Handles subjective-question photos for the subject box. It uploads each photo by the configured
 * method, submits the photo urls over a Pomelo message, and records tracking events for the user's
 * actions. The constructor registers with the ARouter answer service, so judged results come back
 * through onJudgeResult. answer reads the code field of the server response to choose success or
 * error, and reports the outcome as a track event. It uses the inherited mInteractInfo and
 * mFromSource, which must be set before any of these methods run.
 */
package com.garrora.xol.newclass.interact.subjective.subjectbox.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.newclass.interact.base.takephoto.IPhotoHandler;
import com.garrora.xol.newclass.interact.photowall.model.logic.SendMessageLogic;
import com.garrora.xol.newclass.interact.subjective.subjectbox.ISubjectboxService;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectBoxPhotoHandler extends IPhotoHandler {

    public SubjectBoxPhotoHandler() {
        // Looks up the service by route path and casts it. The callback stays registered for as
        // long as the service keeps it.
        ISubjectboxService subjectboxService = (ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation();
        subjectboxService.setAnswerResultCallback(new ISubjectboxService.IAnswerResult() {
            @Override
            public void onSuccess(String interactId, boolean isPass, String audioUrl) {
                // Passes true on any onSuccess, whatever isPass holds, together with the audio
                // url.
                onJudgeResult(true, audioUrl);
            }

            @Override
            public void onError() {
                // On error there is no audio, so an empty url is passed.
                onJudgeResult(false, "");
            }
        });
    }

    @Override
    public void postPhoto(File file, PostPhotoListener postPhotoListener) {
        // 1. 开始上传图片
        String type = "file";
        // If reading the server config throws, type stays "file" and the upload goes through the
        // backend service.
        try {
            type = AppGlobal.getInstance().getServerConfig().mClassConfig.uploadType.imageUploadType;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any value other than "file", null included, takes the OSS path; for example "oss" goes
        // to ossUploadImage.
        if (!"file".equals(type)) {
            SubjectLog.log("oss 开始上传");
            ossUploadImage(mInteractInfo.interactID, file, InteractEventType.SUBJECTIVE.getType(), postPhotoListener);
        } else {
            SubjectLog.log("后端服务文件上传");
            uploadImageV1(mInteractInfo.interactID, file, InteractEventType.SUBJECTIVE.getType(), postPhotoListener);
        }
    }

    @Override
    public void answer(List<String> photoUrected, String tk, final IAnswerResult iAnswerResult) {
        // 2. 提交作答结果
        String interactID = mInteractInfo.interactID;
        BaseQuestionBundle baseQuestionBundle = new BaseQuestionBundle();
        baseQuestionBundle.queId = mInteractInfo.queId;
        baseQuestionBundle.queType = mInteractInfo.queType;

        // Sends the interaction id, tk, the photo url list and the question id and type in one
        // message, tagged as the SUBJECTIVE interact type.
        SendMessageLogic.sendPhotoMessage(interactID, tk, photoUrected, baseQuestionBundle,InteractEventType.SUBJECTIVE.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {
                JSONObject jsonObject = msg.getBodyJson();
                HashMap<String,String> params = new HashMap<>();
                // Records which source triggered the submit, from the inherited mFromSource.
                params.put("trigger_time", "" + mFromSource);
                try{
                    int code = jsonObject.getInt("code");
                    SubjectLog.aliLog("PhotoHandler", "answer消息提交成功 code = " + code );
                    // Only code 200 counts as success and is tracked as "1". Any other code, or a
                    // body with no int code, is tracked as "2".
                    if(code == 200){
                        params.put("photo_submited_result", "1");
                        if(iAnswerResult != null){
                            iAnswerResult.onSuccess();
                        }
                    }else{
                        params.put("photo_submited_result", "2");
                        if(iAnswerResult != null){
                            iAnswerResult.onError();
                        }
                    }
                }catch (JSONException e){
                    SubjectLog.aliLog("PhotoHandler", "answer消息异常");
                    params.put("photo_submited_result", "2");
                    e.printStackTrace();
                    if(iAnswerResult != null){
                        iAnswerResult.onError();
                    }
                }
                // The submit event is reported after both success and failure. A connection error
                // skips it and only calls onError.
                SubjectLog.reportTrack("146-5314", mInteractInfo.interactID, params);
            }

            @Override
            public void connectError(EPomeloConnectError eError) {
                SubjectLog.aliLog("PhotoHandler", "answer消息连接异常");
                if(iAnswerResult != null){
                    iAnswerResult.onError();
                }
            }
        });
    }

    @Override
    public void continueTakeClick() {
        // Tracking events for continue, commit and delete clicks carry the interaction id and the
        // trigger source. The commit event also carries the photo count.
        SubjectLog.reportTrack("146-5310", mInteractInfo.interactID, mFromSource);
    }

    @Override
    public void commitPhotoClick(int photoNum) {
        HashMap<String,String> params = new HashMap<>();
        params.put("photo_number", "" + photoNum);
        params.put("trigger_time", "" + mFromSource);
        SubjectLog.reportTrack("146-5312", mInteractInfo.interactID, params);
    }

    @Override
    public void deletePhotoClick() {
        SubjectLog.reportTrack("146-5311", mInteractInfo.interactID, mFromSource);
    }

    @Override
    public int getMaxImageTake() {
        // Allows at most four photos per submission.
        return 4;
    }
}
