/*
 * Opens a camera capture session for the challenge inside this view and refuses to open one when
 * it cannot or should not. showTakePhoto checks camera permission, checks that the live room has
 * been entered and checks that no session is already open. It then creates a TakePhotoView and a
 * NewChallengePhotoHandler, binds the handler to the event ID and starts the preview. The two
 * fields act as the open-session flag: they are set together and cleared together when the photo
 * view reports removal, which lets the next call start again. Early returns and answer outcomes
 * are logged to Aliyun under TAG.
 */
package com.garrora.xol.newclass.interact.newchallenge.view.subview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.interact.base.takephoto.ITakePhotoControl;
import com.garrora.xol.newclass.interact.base.takephoto.model.InteractInfo;
import com.garrora.xol.newclass.interact.base.takephoto.view.AbsTakePhotoView;
import com.garrora.xol.newclass.interact.base.takephoto.view.TakePhotoView;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

import java.util.HashMap;

public class NewChallengeTakePhotoView extends FrameLayout {

    public static final String TAG = "NewChallengeTakePhotoView";
    private ITakePhotoControl iTakePhotoControl;
    private NewChallengePhotoHandler iPhotoHandler;

    public NewChallengeTakePhotoView(@NonNull Context context) {
        super(context);
    }

    public NewChallengeTakePhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewChallengeTakePhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null whenever no capture session is open.
     */
    public NewChallengePhotoHandler getiPhotoHandler() {
        return iPhotoHandler;
    }

    public void showTakePhoto(Activity activity, String eid, String data) {
        if (!isCameraPermission()) {
            // The tracking event is sent only when the regulation time is exceeded, but the
            // permission request always follows and the method returns without opening anything.
            if (XesPermission.isExceedRegulationsTime(activity, new String[]{Manifest.permission.CAMERA})) {
                HashMap<String, String> map = new HashMap<>();
                map.put("error_msg", String.valueOf(2));
                TrackManager.viewTrackNew("view_errorinform_interaction", map, null, false);
            }
            // Requests permission using this view's own context rather than the activity argument,
            // so that context must be an Activity or the cast throws ClassCastException.
            XesPermissionUtils.requestPermission((Activity) getContext(), PermissionRequestDialog.PermissionType.CAMERA);
            return;
        }
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            aliYunLog("startTakePhoto", "还未进入房间");
            return;
        }
        // Either field being non-null means a session is still open, so repeated taps are ignored
        // until onRemoved clears both fields.
        if (iTakePhotoControl != null || iPhotoHandler != null) {
            aliYunLog("showTakePhoto", "去拍照：重复点击");
            return;
        }
        iTakePhotoControl = new TakePhotoView(activity);
        iPhotoHandler = new NewChallengePhotoHandler(data);
        InteractInfo interactInfo = new InteractInfo();
        interactInfo.interactID = eid;
        interactInfo.queType = InteractEventType.NOTE_SEAL.getType();
        iPhotoHandler.setFromSource(6);
        iPhotoHandler.bindData(interactInfo);

        // The answer outcome is only logged here; the answer itself travels through the handler's
        // bus post and result listener.
        iTakePhotoControl.setOnAnswerResult(new ITakePhotoControl.OnAnswerResult() {
            @Override
            public void onAnswerResult(boolean isAnswered) {
                if (isAnswered) {
                    aliYunLog("showTakePhoto", "拍照成功");
                } else {
                    aliYunLog("showTakePhoto", "拍照失败");
                }
            }
        });
        iTakePhotoControl.setOnRemoveListener(new AbsTakePhotoView.OnRemoveListener() {
            @Override
            public void onRemoved() {
                // Clearing both fields reopens the guard above, allowing the next showTakePhoto
                // call to start a fresh session.
                iTakePhotoControl = null;
                iPhotoHandler = null;
            }
        });
        // The photo view is bound to this container before the preview starts, so the preview has
        // a parent to draw into.
        iTakePhotoControl.bindView(this);
        iTakePhotoControl.startPreview(iPhotoHandler);
        setVisibility(VISIBLE);
    }

    /**
     * 判断相机权限
     */
    private boolean isCameraPermission() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        int storeState = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        // checkSelfPermission returns either GRANTED or DENIED, so anything other than DENIED
        // counts as granted; a null context is treated as no permission.
        return storeState != PackageManager.PERMISSION_DENIED;
    }

    private void aliYunLog(String subModule, String msg) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = msg;
        AliyunLogManager.log(model);
    }
}
