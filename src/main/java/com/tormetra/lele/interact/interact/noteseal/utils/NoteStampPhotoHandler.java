/*
 * Uploads classroom-note photos and submits them as an answer. postPhoto uploads one file under
 * the NOTE_SEAL type, and answer sends the collected image URLs through SendMessageLogic over the
 * Pomelo connection. The inherited mInteractInfo supplies the interaction and question ids to
 * both, so it must be set before either runs. Each submission outcome is mapped to iAnswerResult
 * onSuccess or onError, and a null iAnswerResult is skipped.
 */
package com.tormetra.lele.interact.interact.noteseal.utils;

import com.tormetra.lele.basic_business.newclassroom.takephoto.control.IPhotoHandler;
import com.tormetra.lele.interact.base.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.interact.noteseal.NoteSealLog;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：课堂笔记选取图片处理类
 */
public class NoteStampPhotoHandler extends IPhotoHandler {

    private static final String TAG = "NoteStampPhotoHandler";


    @Override
    public void postPhoto(File imgFile, PostPhotoListener postPhotoListener) {
        ossUploadImage(mInteractInfo.interactID, imgFile, InteractEventType.NOTE_SEAL.getType(), postPhotoListener);
    }

    @Override
    public void answer(List<String> imgUrls, String answer, IAnswerResult iAnswerResult) {
        // The interaction id serves as the actId of the submission, and the question id and type
        // are copied into a fresh bundle for the answer entry.
        String actionId = mInteractInfo.interactID;
        BaseQuestionBundle showQuestionBundle = new BaseQuestionBundle();
        showQuestionBundle.queId = mInteractInfo.queId;
        showQuestionBundle.queType = mInteractInfo.queType;

        // The answer argument is not image content; SendMessageLogic puts it in ext.token, while
        // the URLs go into the answers array.
        SendMessageLogic.sendPhotoMessage(actionId, answer, imgUrls, showQuestionBundle, InteractEventType.NOTE_SEAL.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message response) {
                JSONObject bodyJson = response.getBodyJson();
                try {
                    int code = bodyJson.getInt("code");
                    // Only code 200 in the response body counts as success; any other code, a
                    // missing code field (getInt throws) or a connection error reaches onError.
                    if (code == 200) {
                        if (iAnswerResult != null) {
                            iAnswerResult.onSuccess();
                        }
                    } else {
                        if (iAnswerResult != null) {
                            iAnswerResult.onError();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (iAnswerResult != null) {
                        iAnswerResult.onError();
                    }
                }
            }

            @Override
            public void connectError(EPomeloConnectError pomeloConnectErrorType) {
                NoteSealLog.serverLog(TAG,"connectError：" + pomeloConnectErrorType.name());
                if (iAnswerResult != null) {
                    iAnswerResult.onError();
                }
            }
        });
    }

    /**多图片上传规范*/
    @Override
    public int getMaxImageTake() {
        // Fixed at three images, regardless of the interaction data.
        return 3;
    }

}
