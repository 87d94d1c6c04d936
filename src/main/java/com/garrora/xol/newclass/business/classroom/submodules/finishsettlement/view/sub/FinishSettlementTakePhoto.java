/*
 * Opens a take-photo view inside this frame for a note-seal interaction and reports a successful
 * answer back to the settlement view holder. showTakePhoto builds the photo control and a
 * SettlementNotePhotoHandler, binds the interaction data, attaches the control to this frame and
 * makes the frame visible. The two fields also act as a busy flag: while either is set, further
 * calls are ignored, and the remove listener clears both so that a new session can start.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.sub;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.logic.SettlementNotePhotoHandler;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.viewholder.FinishSettlementItemViewHolder;
import com.garrora.xol.newclass.interact.base.takephoto.IPhotoHandler;
import com.garrora.xol.newclass.interact.base.takephoto.ITakePhotoControl;
import com.garrora.xol.newclass.interact.base.takephoto.model.InteractInfo;
import com.garrora.xol.newclass.interact.base.takephoto.view.AbsTakePhotoView;
import com.garrora.xol.newclass.interact.base.takephoto.view.TakePhotoView;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

public class FinishSettlementTakePhoto extends FrameLayout {

    /**
     * Both fields are set together in showTakePhoto and cleared together when the control is
     * removed.
     */
    private ITakePhotoControl iTakePhotoControl;
    private IPhotoHandler iPhotoHandler;

    public FinishSettlementTakePhoto(@NonNull Context context) {
        super(context);
    }

    public FinishSettlementTakePhoto(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FinishSettlementTakePhoto(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showTakePhoto(Activity activity, String eid,
                              FinishSettlementItemViewHolder finishSettlementItemViewHolder) {
        //拍照控件已存在时视为重复点击
        if (iTakePhotoControl != null || iPhotoHandler != null) {
            aliYunLog("showTakePhoto", "去拍照：重复点击");
            return;
        }
        iTakePhotoControl = new TakePhotoView(activity);
        iPhotoHandler = new SettlementNotePhotoHandler();
        InteractInfo interactInfo = new InteractInfo();
        // The eid passed in becomes the interaction id, and the question type is always the
        // note-seal type.
        interactInfo.interactID = eid;
        interactInfo.queType = InteractEventType.NOTE_SEAL.getType();
        iPhotoHandler.setFromSource(5);
        iPhotoHandler.bindData(interactInfo);
        iTakePhotoControl.setOnAnswerResult(new ITakePhotoControl.OnAnswerResult() {
            @Override
            public void onAnswerResult(boolean success) {
                // A failed answer leaves the holder's pending item untouched, so the user can try
                // again. A success marks the item claimable through changeAsyncReceiveStatus.
                if (success) {
                    finishSettlementItemViewHolder.changeAsyncReceiveStatus();
                }
            }
        });

        iTakePhotoControl.setOnRemoveListener(new AbsTakePhotoView.OnRemoveListener() {
            @Override
            public void onRemoved() {
                // Clearing both fields is what lets the next showTakePhoto call get past the
                // repeat-click check.
                iTakePhotoControl = null;
                iPhotoHandler = null;
            }
        });
        // The control is given this frame as its host before the preview starts with the handler.
        iTakePhotoControl.bindView(FinishSettlementTakePhoto.this);
        iTakePhotoControl.startPreview(iPhotoHandler);
        setVisibility(View.VISIBLE);
    }

    /**
     * Entries use the view holder's main module name, so they are grouped with the holder's own
     * log entries.
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "FinishSettlementItemViewHolder";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
