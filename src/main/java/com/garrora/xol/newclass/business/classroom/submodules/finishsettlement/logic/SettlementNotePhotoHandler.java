/*
 * Handles photos for stamping class notes: postPhoto uploads each compressed file under the
 * current interaction's id with the NOTE_SEAL event type, and answer sends the uploaded image list
 * through FinishSettlementLogic, relaying success or error to the caller. The constructor
 * registers a result callback on the routed subject-box service. At most three photos are taken.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.logic;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.newclass.interact.base.takephoto.IPhotoHandler;
import com.garrora.xol.newclass.interact.subjective.subjectbox.ISubjectboxService;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.io.File;
import java.util.List;

/**
 * 课堂笔记加戳拍照处理工具
 */
public class SettlementNotePhotoHandler extends IPhotoHandler {

    public SettlementNotePhotoHandler(){
        // The cast and the next call assume the route resolves to an ISubjectboxService.
        ISubjectboxService iSubjectboxService = (ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer").navigation();
        iSubjectboxService.setAnswerResultCallback(new ISubjectboxService.IAnswerResult() {

            @Override
            public void onSuccess(String eId, boolean isComplete, String why) {
                // Results for other interaction ids are ignored; errors are not filtered by id.
                if (TextUtils.equals(eId, mInteractInfo.interactID)) {
                    SettlementNotePhotoHandler.this.onJudgeResult(isComplete, why);
                }
            }

            @Override
            public void onError() {
                onJudgeResult(false, "");
            }
        });
    }

    @Override
    public void postPhoto(File compressedFile, PostPhotoListener callback) {
        ossUploadImage(mInteractInfo.interactID, compressedFile, InteractEventType.NOTE_SEAL.getType(), callback);
    }

    @Override
    public void answer(List<String> imTokens, String imageTK, @Nullable final IAnswerResult callback) {
        //只要上传到oss就给学生加戳
        FinishSettlementLogic.noteSealSupplement(imTokens, new FinishSettlementLogic.FinishSettlementLogicCallBack() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }
        });

    }

    @Override
    public int getMaxImageTake() {
        return 3;
    }
}
