/*
 * Builds the chat messages the current user sends to the tutor as JSON, posts them over a Pomelo
 * connection, uploads recorded wav audio, and makes local system notices. The voice, text and
 * emoji senders each fill in a type-specific body and hand it to sendMessage. sendMessage adds
 * sender details read from AppGlobal, wraps the body in a typed envelope, and addresses the result
 * to the tutor. uploadWav reads server config to pick direct multipart upload or storage upload
 * followed by path registration, and both paths report through IUploadWavCallback.
 */
package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.UploadWavModel;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ChatVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.EmojiMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.NormalMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.SystemMessageBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TutorSendMessageLogic {

    public static void sendVoiceMessage(ChatVoiceMessageBundle bundle,PomeloConnectManager.IPostMessageCallback callback){

        JsonObject voiceObject = new JsonObject();
        voiceObject.addProperty("url", bundle.getUrl());
        // Concatenating with "" sends the duration as a JSON string rather than a number.
        voiceObject.addProperty("length", "" + bundle.getVoiceLength());
        voiceObject.addProperty("text", bundle.getContent());
        voiceObject.addProperty("abuseText", "");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fromRole", "1");
        jsonObject.addProperty("messageType", "voice");
        jsonObject.add("voice", voiceObject);

        sendMessage(bundle, jsonObject, callback);
    }

    public static void sendTextMessage(NormalMessageBundle bundle, PomeloConnectManager.IPostMessageCallback callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fromRole", "1");
        jsonObject.addProperty("messageType", "words");
        // subType is set only for ask-help and pat replies; every other type leaves the key out,
        // and one type can match at most one of the two checks.
        if (bundle.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_ASK_HELP)
            jsonObject.addProperty("subType", "askForHelp");
        if (bundle.getMessageType() == MESSAGEBOXTYP.MESSAGEBOXTYPE_PAT_REPLY)
            jsonObject.addProperty("subType", "pat");
        jsonObject.addProperty("word", stringToUnicode(bundle.getContent()));
        sendMessage(bundle, jsonObject, callback);
    }

    public static void sendCustomEmojiMessage(EmojiMessageBundle bundle, PomeloConnectManager.IPostMessageCallback callback) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fromRole", "1");
        jsonObject.addProperty("messageType", "emoji");
        jsonObject.addProperty("emojiId", bundle.getEmojiId());
        jsonObject.addProperty("emojiName", bundle.getEmojiName());
        jsonObject.addProperty("word", "");
        sendMessage(bundle, jsonObject, callback);
    }


    /**
     * Shared tail of every send: it completes the body with sender and live info, nests it in an
     * envelope, then nests that envelope as a string in the outer routing packet.
     */
    private static void sendMessage(IMessageBundle bundle,JsonObject jsonObject, PomeloConnectManager.IPostMessageCallback callback) {

        // Group info may be null, so the group fields below fall back to empty strings instead of
        // throwing.
        GroupInfo groupInfo = AppGlobal.getInstance().getmGroupInfo();

        JsonObject fromUserInfo = new JsonObject();
        fromUserInfo.addProperty("headIcon", AppGlobal.getInstance().getUserInfo().avatar);
        fromUserInfo.addProperty("nickName", AppGlobal.getInstance().getUserInfo().userName);
        fromUserInfo.addProperty("userId", "" + AppGlobal.getInstance().getUserInfo().stuId);
        fromUserInfo.addProperty("headFrame","");

        // Group name and id are added only in group classes; other live types send the sender
        // block without them.
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType().equals(LiveInfo.LiveType.GROUP_CLASS)) {
            fromUserInfo.addProperty("groupName", groupInfo == null ? "" : groupInfo.mGroupName);
            fromUserInfo.addProperty("groupId", groupInfo == null ? "" : groupInfo.mGroupId);
        }

        jsonObject.add("fromUserInfo", fromUserInfo);
        jsonObject.addProperty("liveId",AppGlobal.getInstance().getmLiveInfo().liveId);


        JsonObject body = new JsonObject();
        body.addProperty("type", "message");
        // sendTime comes from the bundle, so the receiver sees the time the message was created
        // locally, not the time it was posted.
        body.addProperty("sendTime", bundle.getSendTime());
        body.add("body", jsonObject);


        JsonObject messageJo = new JsonObject();
        messageJo.addProperty("target", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        messageJo.addProperty("route", "onChat");
        // content holds the envelope serialized to a string, so the inner JSON is double-encoded
        // inside the outer packet.
        messageJo.addProperty("content", body.toString());
        // clientMsgId carries the bundle's own message id.
        messageJo.addProperty("clientMsgId", bundle.getMessageId());

        // Small classes post through the solo manager; every other live type, group classes
        // included, goes through TutorPomeloManager.
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType()== LiveInfo.LiveType.SMALL_CLASS){
            TutorSoloPomeloManager.getInstance().postMessage(messageJo, callback);
        }else {
            TutorPomeloManager.getInstance().postMessage(messageJo, callback);
        }

        LogUtil.d(() -> "message:" + messageJo);
    }



    // Escapes every character as a four-digit \\uXXXX sequence
    public static String stringToUnicode(String string) {
        StringBuffer unicode = new StringBuffer();

        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            String hexString = Integer.toHexString(c);
            while (hexString.length() < 4) {
                hexString = "0" + hexString;
            }
            unicode.append("\\u" + hexString);
        }

        return unicode.toString();
    }


    public static void uploadWav(String liveId, String classType, File resFile, IUploadWavCallback uploadWavCallback) {

        // "file" stays the default if reading the nested config throws; any other value, null
        // included, selects the storage path.
        String audioUploadType = "file";
        try {
            audioUploadType = AppGlobal.getInstance().getServerConfig().mClassConfig.uploadType.audioUploadType;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("file".equals(audioUploadType)) {
            LogUtil.d("VOICE",()->"服务器文件上传");
            uploadWavV1(liveId,classType,resFile,uploadWavCallback);
        } else {
            LogUtil.d("VOICE",()->"Oss图片链接上传");
            uploadWavV2(liveId, classType, resFile, uploadWavCallback);
        }
    }

    private static void uploadWavV1(String liveId, String classType, File resFile, IUploadWavCallback uploadWavCallback){
        // The wav file is sent as the multipart form field "FILE" with media type audio/x-wav.
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/x-wav"), resFile);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("FILE", resFile.getName(), requestBody);

        final String audioFileStolenType = Constant.APP_STORAGE;
        final String clientId = Constant.APP_CLIENTID;
        HashMap<String, String> params = new HashMap<>();
        Log.d("VOICE", "file:" + resFile.getAbsolutePath() + "-----" + resFile.getPath());
        Flowable<String> flowable = AnyNetWorkManager.getInstance().getApi().uploadWavFile(liveId, "audioIdentify", classType, clientId, audioFileStolenType, fileBody, params);
        AnyNetWorkManager.getInstance().request(flowable, new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String str) {
                Log.d("VOICE", "str:" + str);

                Gson gson = new Gson();
                // The reply is parsed as a JSON array. Only the first element's url is passed on,
                // and a null or empty list counts as a failure.
                List<UploadWavModel> models = gson.fromJson(str, new TypeToken<List<UploadWavModel>>() {
                }.getType());
                if (models != null && models.size() > 0) {
                    uploadWavCallback.uploadSucc(models.get(0).url);
                } else {
                    uploadWavCallback.uploadFail();
                }
            }

            @Override
            public void onErr(Throwable t) {
                uploadWavCallback.uploadFail();
                Log.d("VOICE", "t:" + t.toString());
            }
        });
    }


    /**
     * Two stages: the file is uploaded to remote storage first, and only on success is its path
     * registered with the server.
     */
    private static void uploadWavV2(String liveId, String classType, File resFile, IUploadWavCallback uploadWavCallback) {
        AliyunUploadManager.getInstance().uploadFile(resFile.getAbsolutePath(), AliyunUploadManager.FileType.AUDIO, new AliyunUploadManager.PostResultListener() {

            @Override
            public void onSuccess(String uploadFilePath) {
                super.onSuccess(uploadFilePath);
                Log.d("VOICE", "uploadFilePath:" + uploadFilePath);
                final String audioFileStolenType = Constant.APP_STORAGE;
                final String clientId = Constant.APP_CLIENTID;

                Flowable<String> flowable = AnyNetWorkManager.getInstance().getApi().uploadWavFileV2(liveId, "audioIdentify", classType, clientId, audioFileStolenType, uploadFilePath);

                AnyNetWorkManager.getInstance().request(flowable, new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String str) {

                        if (uploadWavCallback != null) {
                            // Success reports the storage path, not anything from the server
                            // reply, which is only logged.
                            uploadWavCallback.uploadSucc(uploadFilePath);
                        }

                        Log.d("VOICE", "onResponse:" + str);
                    }

                    @Override
                    public void onErr(Throwable t) {
                        if (uploadWavCallback != null) {
                            uploadWavCallback.uploadFail();
                        }
                        Log.d("VOICE", "onErr:" + t.toString());
                    }
                });
            }

            @Override
            public void path(String path) {

            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (uploadWavCallback != null) {
                    uploadWavCallback.uploadFail();
                }

                Log.d("VOICE", "onFailure:");
            }

        });
    }


    /**
     * Each upload path ends by calling one of these two methods, from the network or upload
     * callbacks.
     */
    public interface IUploadWavCallback {
        void uploadSucc(String url);

        void uploadFail();
    }


    /**
     * Builds a local notice that is already marked successful and stamped with the current time in
     * seconds from SyncTimerManager; it is returned and never posted.
     */
    public static SystemMessageBundle getSystemMessageBundle(String messageContent){

        SystemMessageBundle systemMessageBundle = new SystemMessageBundle();
        systemMessageBundle.mSystemContent = messageContent;
        systemMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
        systemMessageBundle.setSendTime(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());

        return systemMessageBundle ;
    }


}
