/*
 * A FrameLayout that runs a photo-taking session for one settlement reward item. showTakePhoto
 * builds a TakePhotoView control and a SettlementNotePhotoHandler, binds them to this layout,
 * starts the preview and records the activity id. handleJudgeResult passes a judge result on to
 * that handler only when its id matches the recorded one. A successful upload asks the view model
 * to receive the star for the item. When the photo view is removed, both session objects are
 * cleared so a later showTakePhoto call can start a new session.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormetra.lele.basic_business.newclassroom.takephoto.control.IPhotoHandler;
import com.tormetra.lele.basic_business.newclassroom.takephoto.control.ITakePhotoControl;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.TakePhotoInteractInfo;
import com.tormetra.lele.basic_business.newclassroom.takephoto.view.AbsTakePhotoView;
import com.tormetra.lele.basic_business.newclassroom.takephoto.view.TakePhotoView;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.classafter.settlement.logics.SettlementNotePhotoHandler;
import com.tormetra.lele.classafter.settlement.model.SettlementBean;
import com.tormetra.lele.classafter.settlement.viewmodel.SettlementViewModel;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

/**
 * 结算奖励-上传图片布置
 */
public class FinishSettlementTakePhoto extends FrameLayout {
    private static final String TAG = "FinishSettlementTakePho";
    private IPhotoHandler iPhotoHandler;
    private ITakePhotoControl iTakePhotoControl;
    /**
     * This is the id of the session last started. It is not cleared on removal, so a matching late
     * result is only dropped by the null handler check.
     */
    private String curActId;

    public FinishSettlementTakePhoto(@NonNull Context context) {
        super(context);
    }

    public FinishSettlementTakePhoto(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FinishSettlementTakePhoto(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextUtils.equals treats two nulls as equal. A call with a null id before any session has
     * started therefore passes this check and is then logged by the null-handler branch.
     */
    public void handleJudgeResult(String actId, boolean judgeResult, String waterUrl, String imgUrl) {
        if (!TextUtils.equals(curActId, actId)) {
            SettlementLog.serverLog(TAG, "handleJudgeResult" + curActId + "!=" + actId);
            return;
        }
        if (iPhotoHandler != null) {
            iPhotoHandler.onJudgeResult(judgeResult, waterUrl, imgUrl);
        } else {
            SettlementLog.serverLog(TAG, "iPhotoHandler == null");
        }
    }

    public void showTakePhoto(Activity activity, String actId, SettlementViewModel viewModel, int position, SettlementBean.DataListItem dataListItem) {
        // This only proceeds when no session is active, so a second call while the photo view is
        // showing does nothing.
        if (iTakePhotoControl == null && iPhotoHandler == null) {
            curActId = actId;
            iTakePhotoControl = new TakePhotoView(activity, false);
            iPhotoHandler = new SettlementNotePhotoHandler();
            TakePhotoInteractInfo param = new TakePhotoInteractInfo();
            param.interactID = actId;
            param.queType = InteractEventType.NOTE_SEAL.getType();
            // The handler gets its interaction info, with the id and the NOTE_SEAL question type,
            // before startPreview hands it to the control.
            iPhotoHandler.bindData(param);
            iTakePhotoControl.setOnAnswerResult(new ITakePhotoControl.OnAnswerResult() {
                @Override
                public void onAnswerResult(boolean isSuccess) {
                    if (isSuccess) {  //上传拍照成功后再调接口
                        // A failed upload triggers nothing here. On success the star is requested
                        // for the same position and item that were passed to showTakePhoto.
                        viewModel.receiveStarBean(position, dataListItem, "");
                    }
                }
            });
            iTakePhotoControl.setOnRemoveListener(new AbsTakePhotoView.OnRemoveListener() {
                @Override
                public void onRemoved() {
                    // Both session fields are nulled after the view model is told
                    // changeClick(true), which opens the guard in showTakePhoto again.
                    viewModel.changeClick(true);
                    iTakePhotoControl = null;
                    iPhotoHandler = null;
                }
            });
            // The control attaches to this layout before the preview starts, and only then is the
            // layout made visible.
            iTakePhotoControl.bindView(this);
            iTakePhotoControl.startPreview(iPhotoHandler);
            setVisibility(VISIBLE);
        }
    }
}
