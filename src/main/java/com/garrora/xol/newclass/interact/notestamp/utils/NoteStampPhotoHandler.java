/*
 * Handles note stamp photos for an interaction. postPhoto uploads a compressed image, and answer
 * sends image URLs and a token as a photo message; both are tagged with the NOTE_SEAL event type.
 * Both read the interaction id and question fields from mInteractInfo in the base class, so it
 * must be set first. Answer results reach the caller only through IAnswerResult, and
 * getMaxImageTake caps a submission at three images.
 */
package com.garrora.xol.newclass.interact.notestamp.utils;

import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.newclass.interact.base.takephoto.IPhotoHandler;
import com.garrora.xol.newclass.interact.photowall.model.logic.SendMessageLogic;
import com.garrora.xol.newclass.interact.subjective.subjectbox.utils.SubjectLog;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteStampPhotoHandler extends IPhotoHandler {

    @Override
    public void postPhoto(File compressedImg, PostPhotoListener postPhotoListener) {
        ossUploadImage(mInteractInfo.interactID, compressedImg, InteractEventType.NOTE_SEAL.getType(), postPhotoListener);
    }


    @Override
    public void answer(List<String> imgUrls, String imageToken, final IAnswerResult iAnswerResult) {
        String interactID = mInteractInfo.interactID;
        // The bundle copies queId and queType from mInteractInfo and is sent along with the URLs
        // and token.
        BaseQuestionBundle bundle = new BaseQuestionBundle();
        bundle.queId = mInteractInfo.queId;
        bundle.queType = mInteractInfo.queType;
        SendMessageLogic.sendPhotoMessage(interactID, imageToken, imgUrls, bundle, InteractEventType.NOTE_SEAL.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message revMsg) {
                // Only a body code of exactly 200 counts as success. Any other code, or a "code"
                // that is missing or not an int (JSONException), reports onError. If iAnswerResult
                // is null, the result is dropped without notice.
                JSONObject respBody = revMsg.getBodyJson();
                try {
                    int code = respBody.getInt("code");
                    SubjectLog.aliLog("PhotoHandler", "answer消息提交成功 code = " + code);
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
            public void connectError(EPomeloConnectError error) {
                // A connection failure also reports onError, so callers get one error path whether
                // the submission was rejected, could not be parsed or was never sent.
                SubjectLog.aliLog("PhotoHandler", "answer消息连接异常");
                if (iAnswerResult != null) {
                    iAnswerResult.onError();
                }
            }
        });
    }
    @Override
    public int getMaxImageTake() {
        return 3;
    }
}
