/*
 * Input action that lets the user shoot a photo or a video in CameraActivity and sends the result
 * into the chat. onClick picks a temp write path and asks for camera, storage and audio
 * permissions. On grant, requestPermissionsSuccess opens CameraActivity with that path under
 * file_path. The returned intent's from extra tells whether a picture or a video came back, and
 * onActivityResult routes it to sendPicMsg or sendVideoMsg. Both send one message to getAccount
 * or, when that is empty, one message per MixSendBean from getAccounts in a single batch.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input.actions;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.im.support.storeage.StorageType;
import com.garrora.xes.app.im.support.storeage.StorageUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.bean.MixSendBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoAction extends BaseAction {

    /**
     * Temp path chosen on each click and read later in requestPermissionsSuccess, so onClick must
     * run first.
     */
    private String mPhotoOutPath;
    /**
     * Code for the permission request, kept apart from the CAPTURE_VIDEO code used for the camera
     * result.
     */
    private static final int GET_PERMISSION_REQUEST = 100;

    public VideoAction(int iconResId) {
        super(iconResId, R.string.classgroup_im_photograph);
    }

    @Override
    public void onClick() {

        // Set before the request so the path is ready when the grant callback opens the camera.
        mPhotoOutPath = tempFile();
        // A grant opens the camera; a denial leaves the action idle. The two true flags and the
        // request code are passed to XesPermission as they are.
        XesPermission.requestPermission(getActivity(),getPermissions(), new XesPermissionListGrantedCallback() {
            @Override
            public void call() {
                requestPermissionsSuccess();
            }
        }, new XesPermissionListDeniedCallback() {
            @Override
            public void call(List<PermissionBean> deniedPermissionList, boolean needForward) {

            }
        }, true, true,getPermissionsRequestCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a CAPTURE_VIDEO result that carries data is handled; a from value other than
        // picturePath or videoPath is ignored.
        if (requestCode == RequestCode.CAPTURE_VIDEO && data != null) {
            String from = data.getStringExtra("from");
            if (TextUtils.equals("picturePath", from)) {
                sendPicMsg(data);
            } else if (TextUtils.equals("videoPath", from)) {
                sendVideoMsg(data);
            }
        }
    }

    private void sendPicMsg(Intent data) {
        // file_path holds the picture CameraActivity returns; its file name is also passed to
        // createImageMessage as the name.
        String picPth = data.getStringExtra("file_path");
        File file = new File(picPth);
        // With no single account, one image message is built per MixSendBean from its sendId and
        // sendType, and all go out in one sendMessages call.
        if (TextUtils.isEmpty(getAccount())) {
            List<IMMessage> messageList = new ArrayList<>();
            for (MixSendBean sendBean : getAccounts()) {
                IMMessage message2 = MessageBuilder.createImageMessage(sendBean.sendId, sendBean.sendType, file, file.getName());
                messageList.add(message2);
            }
            sendMessages(messageList);
        } else {
            IMMessage message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
            sendMessage(message);
        }

    }

    private void sendVideoMsg(Intent data) {
        String videoPath = data.getStringExtra("videoPath");
        data.getStringExtra("picturePath");
        File file = new File(videoPath);

        // Duration, height and width come from a short-lived MediaPlayer; if none can be created,
        // all three are 0.
        MediaPlayer mediaPlayer = getVideoMediaPlayer(file);
        long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        int videoHeight = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
        int videoWidth = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
        // Released at once because it only serves to read metadata.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // Same split as for pictures: a batch over getAccounts when the account is empty,
        // otherwise one message to getAccount with getSessionType.
        if (TextUtils.isEmpty(getAccount())) {
            List<IMMessage> messageList = new ArrayList<>();
            for (MixSendBean sendBean : getAccounts()) {
                IMMessage message2 = MessageBuilder.createVideoMessage(sendBean.sendId, sendBean.sendType, file, duration, videoWidth, videoHeight, "");
                messageList.add(message2);

            }
            sendMessages(messageList);

        } else {
            IMMessage message = MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file, duration, videoWidth, videoHeight, "");
            sendMessage(message);
        }

    }

    private String tempFile() {
        // Gets a temp-storage write path for the video_picture name from StorageUtil;
        // CameraActivity receives this path as file_path.
        return StorageUtil.getWritePath("video_picture", StorageType.TYPE_TEMP);
    }

    /**
     * Yields null when create throws, and MediaPlayer.create itself returns null on failure; both
     * lead to zero metadata.
     */
    private MediaPlayer getVideoMediaPlayer(File videoFile) {
        try {
            Uri uri = Uri.fromFile(videoFile);
            return MediaPlayer.create(getActivity(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取权限列表
     */
    public List<PermissionBean> getPermissions() {
        // Builds the three permissions the capture needs (camera, storage and audio), each with a
        // label, a formatted apply-for message and an intro text from resources.
        List<PermissionBean> permissions = new ArrayList<PermissionBean>();
        String permission_camera = getActivity().getString(R.string.nim_permission_permission_camera);
        String readExternalStorage = getActivity().getString(R.string.nim_permission_read_external_storage);
        String recordAudio = getActivity().getString(R.string.nim_permission_record_audio);

        permissions.add(new PermissionBean(Manifest.permission.CAMERA,
                permission_camera, String.format(getActivity().getString(R.string.nim_permission_to_apply_for),
                permission_camera),
                getActivity().getString(R.string.nim_permission_video_camera)));
        permissions.add(new PermissionBean(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                readExternalStorage, String.format(getActivity().getString(R.string.nim_permission_to_apply_for),
                readExternalStorage),
                getActivity().getString(R.string.nim_permission_video_storage)));
        permissions.add(new PermissionBean(Manifest.permission.RECORD_AUDIO,
                recordAudio, String.format(getActivity().getString(R.string.nim_permission_to_apply_for),
                recordAudio),
                getActivity().getString(R.string.nim_permission_video_record)));
        return permissions;
    }

    public void requestPermissionsSuccess() {
        // makeRequestCode wraps CAPTURE_VIDEO, and startActivityForResult runs on the host
        // activity, so the result comes back through that activity.
        int toRequestCode = makeRequestCode(RequestCode.CAPTURE_VIDEO);
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("file_path", mPhotoOutPath);
        getActivity().startActivityForResult(intent, toRequestCode);
    }

    /**
     * Always returns 100, the constant above.
     */
    public int getPermissionsRequestCode() {
        return GET_PERMISSION_REQUEST;
    }

}
