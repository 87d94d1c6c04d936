/*
 * Implements the class-photo version of the photo handler. postPhoto records a click track event,
 * then hands the file to the inherited upload helper with the class-photo event type. answer then
 * submits the image URLs and token through ClassPhotoSendMsgLogic and turns the server reply into
 * onSuccess or onError on the optional result listener. Both steps read the inherited
 * mInteractInfo, so it must be filled in before either is called.
 */
package com.tormetra.lele.interact.interact.classphoto.component.logic;

import com.tormetra.lele.basic_business.newclassroom.takephoto.control.IPhotoHandler;
import com.tormetra.lele.interact.base.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.interact.classphoto.component.track.TrackConstant;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassPhotoHandler extends IPhotoHandler {

    @Override
    public void postPhoto(File file, PostPhotoListener postPhotoListener) {
        // The upload-confirm click is tracked before the upload starts, so it is recorded whatever
        // the upload's outcome.
        TrackManager.clickTrackNew(TrackConstant.CLICK_END_UPLOAD.name, null, null, false);
        ossUploadImage(mInteractInfo.interactID, file, InteractEventType.CLASS_PHOTO.getType(), postPhotoListener);
    }

    @Override
    public void answer(final List<String> imgUrls, String imageToken, final IAnswerResult iAnswerResult) {
        String actionId = mInteractInfo.interactID;
        // Only queId and queType are copied into the bundle, because those are the only fields the
        // send logic reads from it.
        BaseQuestionBundle showQuestionBundle = new BaseQuestionBundle();
        showQuestionBundle.queId = mInteractInfo.queId;
        showQuestionBundle.queType = mInteractInfo.queType;
        ClassPhotoSendMsgLogic.sendPhotoMessage(actionId, imageToken, imgUrls, showQuestionBundle,
                InteractEventType.CLASS_PHOTO.getType(),new PomeloConnectManager.IPostMessageCallback() {

                    @Override
                    public void haveResponseMessage(PomeloMessage.Message message) {
                        JSONObject body = message.getBodyJson();
                        try {
                            int code = body.getInt("code");
                            // Only code 200 counts as accepted; any other value, for example 500,
                            // reports onError.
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
                            // A body with no integer code field is treated as a failed submission,
                            // not ignored.
                            e.printStackTrace();
                            if (iAnswerResult != null) {
                                iAnswerResult.onError();
                            }
                        }


                    }

                    @Override
                    public void connectError(EPomeloConnectError code) {
                        // Connection failures are sent to the server log with the error's enum
                        // name before the listener is told.
                        ClassPhotoLog.serverLog("PhotoHandler","connectError："+code.name());
                        if (iAnswerResult != null) {
                            iAnswerResult.onError();
                        }
                    }
                });

    }

    @Override
    public int getMaxImageTake() {
        // A class photo takes exactly one image.
        return 1;
    }
}
