/*
 * Connects the post-class note photo flow to the shared photo handler. Photos are uploaded with
 * the NOTE_SEAL event type, and the resulting URLs are submitted through FinishSettlementLogic,
 * whose outcome is passed on to the answer listener.
 */
package com.tormetra.lele.classafter.settlement.logics;

import com.tormetra.lele.basic_business.newclassroom.takephoto.control.IPhotoHandler;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.io.File;
import java.util.List;

/**
 * -----------
 * Description:拍照作答实现
 * -----------
 */
public class SettlementNotePhotoHandler extends IPhotoHandler {
    @Override
    public void postPhoto(File imgFile, final PostPhotoListener postPhotoListener) {
        // Needs mInteractInfo from the base class to be set, since its interactID is read here.
        ossUploadImage(mInteractInfo.interactID, imgFile, InteractEventType.NOTE_SEAL.getType(), postPhotoListener);
    }


    @Override
    public void answer(List<String> imageUrlsList, String aiJson, IAnswerResult iAnswerResult) {
        // aiJson is not sent, only the image URLs. A null listener simply drops the result.
        FinishSettlementLogic.noteSealSupplement(imageUrlsList, new FinishSettlementLogic.FinishSettlementLogicCallBack() {
            @Override
            public void onSuccess() {
                if (iAnswerResult != null) {
                   iAnswerResult.onSuccess();
                }
            }

            @Override
            public void onError() {
                if (iAnswerResult!=null){
                    iAnswerResult.onError();
                }
            }
        });
    }

    @Override
    public int getMaxImageTake() {
        // Reports three as the maximum number of photos for one answer.
        return 3;
    }
}
