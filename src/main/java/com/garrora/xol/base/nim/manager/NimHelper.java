/*
 * Wraps the NIM SDK for the app: a lazily created singleton logs in and out, reports connection
 * status, registers message observers, sends or resends text, image, audio, video and file
 * messages, downloads attachments and uploads SDK logs. init must run first, because the static
 * application context it stores is used for the login toasts and for reading audio and video
 * metadata, and init also initializes NimRecordAudioHelper. A successful doLogin stores the
 * returned LoginInfo, which logout clears and getSdkLogUpload reports. logout also resets
 * ChatBaseViewModel.mSessionId, which the log upload reads as the current session.
 */
package com.garrora.xol.base.nim.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatBaseViewModel;
import com.garrora.xol.base.nim.kit.corekit.im.provider.FetchCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class NimHelper {
    static String TAG = "NimHelper-\u4e91\u4fe1";
    /**
     * Static and taken from the application context, so keeping it in the singleton does not hold
     * on to an Activity.
     */
    private static Context mContext;
    /**
     * Account returned by the last successful doLogin; null before any login and after logout.
     */
    private LoginInfo loginInfos;

    private NimHelper() {
    }

    /**
     * The JVM initializes Holder once, on the first call here, so every caller gets the same
     * instance without explicit locking.
     */
    public static NimHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Must run before login, sending audio or video, or recording; passing an Activity is fine
     * because only its application context is kept, both here and in NimRecordAudioHelper.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        NimRecordAudioHelper.getInstance().init(context);
    }

    public Context getMContext() {
        return mContext;
    }

    /**
     * Returns null until a login succeeds, and again after logout.
     */
    public LoginInfo getLoginInfo() {
        return loginInfos;
    }

    private static final class Holder {
        public static final NimHelper INSTANCE = new NimHelper();
    }

    /**
     * Builds LoginInfo with the given app key and logs in asynchronously; the method returns
     * before the login completes, and each outcome goes to the optional callback and to a remote
     * log entry through AliyunLogManager.
     */
    public void doLogin(String account, String token, String appKey, final FetchCallback<LoginInfo> callback) {
        LoginInfo info = LoginInfo.LoginInfoBuilder.loginInfoDefault(account, token).withAppKey(appKey).build();
        RequestCallback<LoginInfo> loginCallback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i(TAG, () ->"login success");
                if (callback != null) {
                    callback.onSuccess(param);
                }
                AliyunLogManager.logger()
                        .addMainModule(NimHelper.class.getSimpleName())
                        .addSubModule("doLogin")
                        .addObjContent(param != null ? param.getAccount() : null)
                        .log();
                // Assigned after the caller's callback and the log call have run, so getLoginInfo
                // called from inside callback.onSuccess still returns the previous value.
                loginInfos = param;
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
                // Only codes 302, 408, 415, 416 and 1000 show a toast; any other failure code
                // still reaches the callback and the remote log but gives the user no feedback.
                switch (code) {
                    case 302:
                        ToastUtil.show(mContext, "账号密码错误");
                        break;
                    case 408:
                        ToastUtil.show(mContext, "连接超时");
                        break;
                    case 415:
                        ToastUtil.show(mContext, "网络断开或者与云信服务器建立连接失败");
                        break;
                    case 416:
                        ToastUtil.show(mContext, "调用频次过高");
                        break;
                    case 1000:
                        ToastUtil.show(mContext, "登录成功之前，调用本地数据库相关接口（手动登录的情况下数据库未打开）");
                        break;
                }
                AliyunLogManager.logger().addMainModule(NimHelper.class.getSimpleName())
                        .addSubModule("doLogin").addObjContent("onFailed:" + code).log();
            }

            @Override
            public void onException(Throwable exception) {
                // The remote log entry in this branch is written only when a callback was
                // supplied.
                if (callback != null) {
                    callback.onException(exception);
                    AliyunLogManager.logger()
                            .addMainModule(NimHelper.class.getSimpleName())
                            .addSubModule("doLogin")
                            .addObjContent("onException:" + exception.getMessage()).log();
                }
            }
        };
        NIMClient.getService(AuthService.class).login(info).setCallback(loginCallback);
    }

    /**
     * Does nothing unless NimConfig reports the SDK as initialized. The status observers are
     * unregistered before the SDK logout, then the stored account and the shared session id are
     * cleared.
     */
    public void logout() {
        if (NimConfig.getInstance().nimSdkIsInit) {
            LoginSyncDataStatusObserver.getInstance().registerUserStatus(false);
            LoginSyncDataStatusObserver.getInstance().registerLoginSyncDataStatus(false);
            NIMClient.getService(AuthService.class).logout();
            loginInfos = null;
            ChatBaseViewModel.mSessionId = "";
        }
    }

    /**
     * Only NET_BROKEN counts as a network error; every other status returns false.
     */
    public boolean isNetError() {
        StatusCode statusCode = NIMClient.getStatus();
        return statusCode == StatusCode.NET_BROKEN;
    }

    public boolean isLogined() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /**
     * Changes only the name field of the current user's profile; the result is not reported to the
     * caller.
     */
    public void updateNimUserInfo(String userName) {
        Map<UserInfoFieldEnum, Object> map = new HashMap<>(1);
        map.put(UserInfoFieldEnum.Name, userName);
        NIMClient.getService(UserService.class).updateUserInfo(map).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {

            }
        });
    }

    /**
     * Pass true to subscribe and false to unsubscribe; each observer field holds one instance, so
     * the false call removes the same objects the true call added. An exception stops the
     * remaining registrations and is swallowed.
     */
    public void registerObservers(boolean register) {
        try {
            LoginSyncDataStatusObserver.getInstance().registerUserStatus(register);
            LoginSyncDataStatusObserver.getInstance().registerLoginSyncDataStatus(register);
            MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
            observe.observeMsgStatus(statusObserver, register);
            //消息接收
            observe.observeReceiveMessage(messageReceiverObserver, register);
            //监听附件下载状态
            observe.observeAttachmentProgress(attachmentProgressObserver, register);
        } catch (Exception e) {

        }
    }

    /**
     * Logs the content of each message whose status changes.
     */
    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            String content = message.getContent();
            LogUtil.i(() -> "content=" + content);
        }
    };
    /**
     * Logs each non-empty batch of incoming messages.
     */
    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            if (imMessages != null && imMessages.size() > 0) {
                LogUtil.i(() -> imMessages.toString());
            }
        }
    };
    private Observer<AttachmentProgress> attachmentProgressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress attachmentProgress) {

        }
    };

    /**
     * Downloads the attachment of msg, or only its thumbnail when thumb is true, and forwards each
     * outcome to the optional callback.
     */
    public void downloadAttachment(IMMessage msg, boolean thumb, final FetchCallback<Void> callback) {
        NIMClient.getService(MsgService.class).downloadAttachment(msg, thumb).setCallback(
                new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (callback != null) {
                            callback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                        }
                    }
                });
    }

    /**
     * Sends a new text message; isTeamChat selects a team session, otherwise a one-to-one session.
     */
    public void sendTextMessage(String sessionId, String text, boolean isTeamChat) {
        sendTextMessage(sessionId, text, isTeamChat, false, null);
    }

    /**
     * Resends an existing message; sessionId and text are null because the message already carries
     * them.
     */
    public void resendTextMessage(IMMessage message, boolean isTeamChat) {
        sendTextMessage(null, null, isTeamChat, true, message);
    }

    /**
     * When isResend is true the given message is sent unchanged and sessionId, text and isTeamChat
     * are ignored; otherwise a new message is built and message is ignored. The flag is also
     * passed to sendMessage so the SDK handles the message as a resend. Example:
     * resendTextMessage(msg, true) arrives here as (null, null, true, true, msg) and sends msg as
     * is.
     */
    public void sendTextMessage(String sessionId, String text, boolean isTeamChat, boolean isResend, IMMessage message) {
        IMMessage mTextMessage = message;
        if (!isResend) {
            mTextMessage = MessageBuilder.createTextMessage(sessionId, isTeamChat ? SessionTypeEnum.Team : SessionTypeEnum.P2P, text);
        }
        NIMClient.getService(MsgService.class).sendMessage(mTextMessage, isResend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    public void sendImageMessage(String sessionId, boolean isTeamChat, String fileUrl) {
        sendImageMessage(sessionId, isTeamChat, fileUrl, false, null);
    }

    public void resendImageMessage(IMMessage message, boolean isTeamChat) {
        sendImageMessage(null, isTeamChat, null, true, message);
    }

    /**
     * Same resend rule as sendTextMessage. A new image message needs a non-null fileUrl, since the
     * File constructor rejects null, and uses the file's own name as its display name.
     */
    public void sendImageMessage(String sessionId, boolean isTeamChat, String fileUrl, boolean isResend, IMMessage message) {
        IMMessage mImageMessage = message;
        if (!isResend) {
            SessionTypeEnum mSessionTypeEnum = isTeamChat ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
            File file = new File(fileUrl);
            mImageMessage = MessageBuilder.createImageMessage(sessionId, mSessionTypeEnum, file, file.getName());
        }
        NIMClient.getService(MsgService.class).sendMessage(mImageMessage, isResend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    public void sendAudioMessage(String sessionId, boolean isTeamChat, String fileUrl) {
        sendAudioMessage(sessionId, isTeamChat, fileUrl, false, null);
    }

    public void resendAudioMessage(IMMessage message, boolean isTeamChat) {
        sendAudioMessage(null, isTeamChat, null, true, message);
    }

    /**
     * Same resend rule as sendTextMessage; unlike the text path, every step sits inside the try,
     * so a bad path or SDK error ends the call without notice.
     */
    public void sendAudioMessage(String sessionId, boolean isTeamChat, String fileUrl, boolean isResend, IMMessage message) {
        try {
            IMMessage mAudioMessage = message;
            if (!isResend) {
                SessionTypeEnum mSessionTypeEnum = isTeamChat ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
                File file = new File(fileUrl);
                // MediaPlayer is opened only to read the clip length in milliseconds and is
                // released at once; if the file cannot be opened, create returns null and the
                // duration becomes 0.
                MediaPlayer mediaPlayer = MediaPlayer.create(mContext, Uri.fromFile(file));
                int mDuration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
                if (mediaPlayer != null) mediaPlayer.release();
                mAudioMessage = MessageBuilder.createAudioMessage(sessionId, mSessionTypeEnum, file, mDuration);
            }
            NIMClient.getService(MsgService.class).sendMessage(mAudioMessage, isResend).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {

                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        } catch (Exception e) {

        }
    }

    public void sendVideoMessage(String sessionId, boolean isTeamChat, String fileUrl) {
        sendVideoMessage(sessionId, isTeamChat, fileUrl, false, null);
    }

    public void resendVideoMessage(IMMessage message, boolean isTeamChat) {
        sendVideoMessage(null, isTeamChat, null, true, message);
    }

    public void sendVideoMessage(String sessionId, boolean isTeamChat, String fileUrl, boolean isResend, IMMessage message) {
        try {
            IMMessage mVideoMessage = message;
            if (!isResend) {
                SessionTypeEnum mSessionTypeEnum = isTeamChat ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
                File file = new File(fileUrl);
                // Reads duration, width and height the same way as the audio path; for example a
                // 5-second 1280x720 clip yields 5000, 1280 and 720, while a file MediaPlayer
                // cannot open yields 0 for all three.
                MediaPlayer mediaPlayer = MediaPlayer.create(mContext, Uri.fromFile(file));
                long mDuration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
                int mWidth = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
                int mHeight = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
                if (mediaPlayer != null) mediaPlayer.release();
                mVideoMessage = MessageBuilder.createVideoMessage(sessionId, mSessionTypeEnum, file, mDuration, mWidth, mHeight, null);
            }
            NIMClient.getService(MsgService.class).sendMessage(mVideoMessage, isResend).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {

                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        } catch (Exception e) {

        }
    }

    public void sendFileMessage(String sessionId, boolean isTeamChat, String fileUrl) {
        sendFileMessage(sessionId, isTeamChat, fileUrl, false, null);
    }

    public void resendFileMessage(IMMessage message, boolean isTeamChat) {
        sendFileMessage(null, isTeamChat, null, true, message);
    }

    /**
     * Same resend rule as sendTextMessage; a new file message is named after the file at fileUrl,
     * which must be non-null.
     */
    public void sendFileMessage(String sessionId, boolean isTeamChat, String fileUrl, boolean isResend, IMMessage message) {
        IMMessage mFileMessage = message;
        if (!isResend) {
            SessionTypeEnum mSessionTypeEnum = isTeamChat ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
            File file = new File(fileUrl);
            mFileMessage = MessageBuilder.createFileMessage(sessionId, mSessionTypeEnum, file, file.getName());
        }
        NIMClient.getService(MsgService.class).sendMessage(mFileMessage, isResend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Asks the SDK to upload its logs and records the outcome remotely: each branch builds a JSON
     * object with the logged-in account and ChatBaseViewModel.mSessionId, plus the log URL, the
     * failure code or the exception message.
     */
    public void getSdkLogUpload() {
        NIMClient.getService(MiscService.class).getSdkLogUpload(false, "", "").setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String logUrl) {
                try {
                    LogUtil.e(() -> ("logUrl:" + logUrl));
                    JSONObject obj = new JSONObject();
                    // putOpt skips null values, so the loginInfo key is absent when no account is
                    // logged in.
                    obj.putOpt("loginInfo", loginInfos != null ? loginInfos.getAccount() : null);
                    obj.putOpt("teacherSessionId", ChatBaseViewModel.mSessionId);
                    obj.putOpt("logUrl", logUrl);
                    AliyunLogManager.logger()
                            .addMainModule(NimHelper.class.getSimpleName())
                            .addSubModule("getSdkLogUpload.onSuccess")
                            .addObjContent(obj).log();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailed(int code) {
                try {
                    LogUtil.e(() -> ("code:" + code));
                    JSONObject obj = new JSONObject();
                    obj.putOpt("loginInfo", loginInfos != null ? loginInfos.getAccount() : null);
                    obj.putOpt("teacherSessionId", ChatBaseViewModel.mSessionId);
                    obj.putOpt("code", String.valueOf(code));
                    AliyunLogManager.logger()
                            .addMainModule(NimHelper.class.getSimpleName())
                            .addSubModule("getSdkLogUpload.onFailed")
                            .addObjContent(obj).log();
                } catch (Exception e) {

                }
            }

            @Override
            public void onException(Throwable exception) {
                try {
                    LogUtil.e(() -> ("exception:" + exception.getMessage()));
                    JSONObject obj = new JSONObject();
                    obj.putOpt("loginInfo", loginInfos != null ? loginInfos.getAccount() : null);
                    obj.putOpt("teacherSessionId", ChatBaseViewModel.mSessionId);
                    obj.putOpt("exception", exception.getMessage());
                    AliyunLogManager.logger()
                            .addMainModule(NimHelper.class.getSimpleName())
                            .addSubModule("getSdkLogUpload.onException")
                            .addObjContent(obj).log();
                } catch (Exception e) {

                }

            }
        });
    }
}
