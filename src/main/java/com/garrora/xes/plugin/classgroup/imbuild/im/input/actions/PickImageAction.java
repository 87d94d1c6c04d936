/*
 * Base for an input action that opens the media picker and sends the picked items into the chat. A
 * click asks for the storage permission, then starts the picker with a request code built from
 * RequestCode.PICK_IMAGE. The result arrives in onActivityResult as a list of Photo items. Images
 * go through SendImageHelper and then to the subclass's onPicked. Every other type is sent here as
 * a video message, either to the single account or, when none is set, to each entry of
 * getAccounts.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input.actions;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.bean.MixSendBean;
import com.garrora.xes.plugin.classgroup.views.imagepicker.api.MediaPicker;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class PickImageAction extends BaseAction {
    /**
     * Route passed to MediaPicker.build; when it is null, clicks do nothing.
     */
    private String routerPath;

    protected PickImageAction(int iconResId, int titleId, String routerPath) {
        super(iconResId, titleId);
        this.routerPath = routerPath;
    }

    @Override
    public void onClick() {
        if (routerPath == null) {
            return;
        }
        String readExternalStorage = getActivity().getString(R.string.nim_permission_read_external_storage);
        // The picker starts only inside the grant callback, and the request code travels as text
        // in otherJson after String.valueOf.
        XesPermission.requestPermission(getActivity(), new PermissionBean(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                readExternalStorage, String.format(getActivity().getString(R.string.nim_permission_to_apply_for),
                readExternalStorage), getActivity().getString(R.string.nim_permission_read_external_storage_intro)), () -> MediaPicker.build(getActivity(), routerPath).action(2).otherJson(String.valueOf(makeRequestCode(RequestCode.PICK_IMAGE))).start(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String errorMsg = NimHelper.getmContext().getString(R.string.classgroup_im_pick_imageac_tion_get_photos_error);
        // With no result intent there is nothing to send, so only the error toast is shown.
        if (data == null) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
            return;
        }

        /**
         * 是否选中原图
         */
        boolean isOriginal = data.getBooleanExtra("is_original_image", false);
        /**
         * 选中的多媒体元素
         */
        Serializable serializable = data.getSerializableExtra("own_data");
        // own_data holds the picked items as a Serializable cast to List<Photo>; if it is absent
        // the list stays null and the error toast below fires.
        List<Photo> typicalUrlImageList = null;
        if (serializable != null) {
            typicalUrlImageList = (List<Photo>) serializable;
        }
        /**
         * 相册图片
         */
        List<Photo> selectPtotoList = typicalUrlImageList;

        if (selectPtotoList == null) {
            Toast.makeText(NimHelper.getmContext(), errorMsg, Toast.LENGTH_LONG).show();
            return;
        }

        // Items are handled in picked order, and every image gets its own SendImageHelper call
        // with the same isOriginal flag.
        for (Photo selectedImage : selectPtotoList) {

            // type 1 为图片
            if (selectedImage.type == 1) {
                SendImageHelper.sendImageAfterSelfImagePicker(getActivity(), isOriginal, selectedImage, new SendImageHelper.Callback() {
                    @Override
                    public void sendImage(File imagePath, boolean isOriginal) {
                        onPicked(imagePath);
                    }
                });
            } else {
                //发送视频消息
                sendVideoMsg(selectedImage.mediaPath);
            }
        }

    }

    /**
     * Reads duration and frame size from a MediaPlayer; if no player can be made, all three values
     * stay 0 and the message is still sent.
     */
    private void sendVideoMsg(String videoPath) {
        File file = new File(videoPath);

        MediaPlayer mediaPlayer = getVideoMediaPlayer(file);
        long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        int videoHeight = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
        int videoWidth = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
        if (mediaPlayer != null) {
            // The player is released right after the three reads because it is only needed for
            // metadata.
            mediaPlayer.release();
        }

        // An empty account means a multi-target send: one video message per MixSendBean, using its
        // sendId and sendType, all passed to a single sendMessages call.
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

    /**
     * Returns null when creation throws; MediaPlayer.create can also return null on failure, and
     * callers treat both cases the same way.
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
     * Called with the image file prepared by SendImageHelper, once for each picked image.
     */
    protected abstract void onPicked(File file);

}
