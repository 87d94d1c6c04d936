/*
 * Presenter for the chat screen that handles three jobs: fetching the accompany-study IM info,
 * recording voice messages, and picking or capturing photos. IM info results reach the NimViewable
 * only while a view is attached. Recording goes through NimRecordAudioHelper with one shared
 * callback. That callback sends finished audio through the last ChatP2PViewModel handed in and
 * posts pause or resume signals for video playback on LiveDataBus. takePhoto stores the capture
 * path so that getPicturePath can return it later.
 */
package com.garrora.xol.base.nim.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.picker.photo.widget.TakePhotoUtils;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.garrora.xol.base.nim.manager.NimRecordAudioHelper;
import com.garrora.xol.base.nim.manager.XesRequestPermissionHelper;
import com.garrora.xol.base.nim.model.logics.NimInfoNetWorkLogic;
import com.garrora.xol.base.nim.view.NimViewable;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;

public class NimPresenter extends BasePresenter<NimViewable> implements NimPresenterable {

    /**
     * Both fields stay null until takePhoto's permission-granted branch sets them.
     */
    private String photoSavePath = null;
    private String photoSaveName = null;
    /**
     * The view model most recently passed to start or end recording; onRecordSuccess sends audio
     * through it.
     */
    private ChatP2PViewModel chatP2PViewModel;

    /**
     * Each click is first reported to MethodAgent. When MethodAgent.trackSwitch is set, handling
     * stops there.
     */
    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        switch (v.getId()) {
            default:
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Relays the network result to the view. The result is dropped when the view has detached
     * before the response arrives.
     */
    @Override
    public void getAccompanyStudyImInfo() {
        NimInfoNetWorkLogic.getAccompanyStudyImInfo(new NimInfoNetWorkLogic.AccompanyStudyImInfoCallBack() {
            @Override
            public void onSuccess() {
                if (getView() != null) getView().dealAccompanyStudyImInfo();
            }

            @Override
            public void onError() {
                if (getView() != null) getView().accompanyStudyImInfoFailure();
            }
        });
    }

    /**
     * Returns without recording, and without replacing the stored view model, when no view is
     * attached or the activity is null or finishing.
     */
    @Override
    public void starRecordAudio(Activity context, ChatP2PViewModel chatP2PViewModel) {
        if (getView() == null || context == null
                || context.isFinishing()) {
            return;
        }
        this.chatP2PViewModel = chatP2PViewModel;
        NimRecordAudioHelper.getInstance().startRecord(context, audioRecordCallback);
    }

    /**
     * Unlike starting, ending performs no view or activity check. The view model is stored before
     * completing, so a success callback sends through this one.
     */
    @Override
    public void endRecordAudio(boolean isCancel, ChatP2PViewModel chatP2PViewModel) {
        this.chatP2PViewModel = chatP2PViewModel;
        NimRecordAudioHelper.getInstance().completeRecord(isCancel);
    }

    /**
     * One instance serves every recording. Ready pauses video playback with type 1, while success,
     * failure and cancel each resume it with type 2.
     */
    private IAudioRecordCallback audioRecordCallback = new IAudioRecordCallback() {
        @Override
        public void onRecordReady() {
            //开始录音回调停止原生视频播放
            startOrStopPlayBackVideo(1);
        }

        @Override
        public void onRecordStart(File file, RecordType recordType) {

        }

        @Override
        public void onRecordSuccess(File file, long time, RecordType recordType) {
            // Audio is sent only if a view model was stored, but playback resumes in either case.
            if (chatP2PViewModel != null)
                chatP2PViewModel.sendAudioMessage(file, time);
            //录音结束回调开始原生视频播放
            startOrStopPlayBackVideo(2);
        }

        @Override
        public void onRecordFail() {
            //录音失败回调开始原生视频播放
            startOrStopPlayBackVideo(2);
        }

        @Override
        public void onRecordCancel() {
            //录音取消回调开始原生视频播放
            startOrStopPlayBackVideo(2);
        }

        // Hands the limit back to the helper; this callback does not itself resume video playback.
        @Override
        public void onRecordReachedMaxTime(int maxTime) {
            NimRecordAudioHelper.getInstance().recordReachMaxTime(maxTime);
        }
    };

    /**
     * 处理原生视频界面语音播放
     *
     * @param type 1 - 暂停   2 - 播放
     */
    private void startOrStopPlayBackVideo(int type) {
        LiveDataBus.get().with("nim_start_or_stop_video_play").postValue(type);
    }

    /**
     * Once storage access is granted, opens an image content picker whose result comes back under
     * request code 300. Denial does nothing.
     */
    @Override
    public void selectAlum(Activity activity) {
        XesRequestPermissionHelper.INSTANCE.requestReadWriteSdcardHead(activity, () -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, 300);
        }, isDenied -> {
        }, true, true);
    }

    /**
     * Requests camera permission with localized rationale texts. On grant, it makes sure
     * cacheDir/Xes/cache exists, names the file after the current milliseconds with a .png suffix,
     * and starts capture under request code 301. Denial does nothing.
     */
    @Override
    public void takePhoto(AppCompatActivity activity) {
        XesPermission.requestPermission(activity, new ArrayList<PermissionBean>() {{
            add(new PermissionBean(new String[]{Manifest.permission.CAMERA}, activity.getResources().getString(R.string.permission_permission_camera), String.format(activity.getResources().getString(R.string.permission_to_apply_for), activity.getResources().getString(R.string.permission_permission_camera)), activity.getResources().getString(R.string.permission_camera_head)));
        }},
                () -> {
                    File cameraPhotoPath = new File(activity.getCacheDir(), "Xes/cache");
                    if (!cameraPhotoPath.exists()) {
                        cameraPhotoPath.mkdirs();
                    }
                    // This string must name the same directory that was created just above, so the
                    // two have to change together.
                    photoSavePath = activity.getCacheDir() + "/Xes/cache/";
                    // Two captures only share a name, and overwrite each other, if they start in
                    // the same millisecond.
                    photoSaveName = System.currentTimeMillis() + ".png";
                    TakePhotoUtils.startActionCapture(activity, 301, new File(photoSavePath, photoSaveName));
                },
                (denied, onceDenied) -> {
                },
                true,
                true,
                1
        );
    }

    /**
     * Reflects the most recent capture target, and only after takePhoto has reached its granted
     * branch.
     */
    @Override
    public String getPicturePath() {
        return photoSavePath + photoSaveName;
    }
}
