/*
 * Drives the local camera preview, stream publishing, raw audio capture and AIGC sessions by
 * delegating to a RecordingViewModel, and passes that view model's callbacks on to registered
 * status listeners. onAttachViewModel must run first, because it stores the view model and
 * subscribes to it. Until then almost every call does nothing or returns false, null or -1.
 * Preview targets come from a PlayViewQueueManager keyed by the current user id: doQueuePush adds
 * an entry, startPreview shows the top entry, and doQueuePop removes one and shows the new top
 * while previewing. Audio frames are posted to a private HandlerThread, so the audio record
 * callback always runs on that thread.
 */
package com.tormetra.lele.basic_business.online.live;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.cytato.livecore.viewmodel.RecordingViewModel;
import com.cytato.livesdk.entity.AigcConfig;
import com.cytato.livesdk.entity.AigcMessageInfo;
import com.cytato.livesdk.entity.AigcStatus;
import com.cytato.livesdk.entity.AigcTextStatus;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 *  推流帮助类
 */
class PublishStreamHelper implements IPublishStreamHelper {

    private final static String TAG = PublishStreamHelper.class.getName();

    /**
     * The message code for audio frames on childHandler. Its value only has to differ from other
     * codes sent to the same handler, and closeAudioRecord removes pending messages by this code.
     */
    private static final int ON_WAV_WRITE = 150;
    private RecordingViewModel mRecordingViewModel;
    /**
     * Started in the constructor, so every helper owns a live looper thread from creation. Its
     * looper backs childHandler.
     */
    private final HandlerThread mHandlerThread; //录音线程
    private final Handler childHandler;
    private PlayViewQueueManager mQueueManager;
    /**
     * The copy-on-write list lets listeners be added or removed from other threads while the
     * dispatch loops below are iterating.
     */
    private CopyOnWriteArrayList<IPublishStreamStatusListener> mPublishStreamStatusListeners;
    /**
     * Holds the TextureView last handed to the view model's startPreview. The private startPreview
     * compares against it to avoid restarting preview on the same view. stopPreview and
     * onDetachViewModel reset it to null.
     */
    private TextureView preView; // 本地预览

    private IPublishAudioRecordCallback mIAudioRecordCallback;

    public PublishStreamHelper() {
        mHandlerThread = new HandlerThread("handlerThread");
        mPublishStreamStatusListeners = new CopyOnWriteArrayList<>();
        mHandlerThread.start();
        // Binding the handler to the handler thread's looper makes handleMessage run there rather
        // than on the thread that posted the frame.
        childHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // arg1 and arg2 carry the two ints packed by onAudioRecordCallback, and obj
                // carries the byte array. The callback field is read at delivery time, so frames
                // still queued after setAudioRecordCallback(null) are dropped silently.
                if (msg.what == ON_WAV_WRITE) {
                    if (mIAudioRecordCallback != null) {
                        mIAudioRecordCallback.recordAudioData((byte[]) msg.obj, msg.arg1, msg.arg2);
                    }
                }
            }
        };
    }

    @Override
    public void onAttachViewModel(RecordingViewModel recordingViewModel) {
        // Each attach calls registListener, which adds one new listener to the view model.
        // Attaching twice therefore means each event is dispatched twice.
        mRecordingViewModel = recordingViewModel;
        registListener();
    }

    @Override
    public void onDetachViewModel() {
        // Detach clears only local state, the preview reference and the status listeners. It makes
        // no call on the view model, which keeps whatever listener registListener added.
        preView = null;
        mPublishStreamStatusListeners.clear();
    }

    /**
     * 离开房间的时候需要释放资源
     */
    public void leaveRoom() {
        // Drops every pending message, including audio frames not yet delivered. The handler
        // thread itself keeps running, so the helper can still be used afterwards.
        childHandler.removeCallbacksAndMessages(null);
    }

    public void setQueueManager(PlayViewQueueManager queueManager) {
        this.mQueueManager = queueManager;
    }

    /**
     * 开启录音
     */
    public void openAudioRecord() {

        if (mRecordingViewModel == null) {
            return;
        }
        // Does nothing before a view model is attached. closeAudioRecord passes the same two
        // numbers with false.
        mRecordingViewModel.enableAudioRecord(true, 16000, 1);

    }

    /**
     * 关闭录音
     */
    public void closeAudioRecord() {

        log("调用 关闭录音");

        // Pending frames are removed before recording is turned off, so the callback receives no
        // frames that were queued before the close. A frame already inside handleMessage still
        // finishes.
        if (childHandler != null) {
            childHandler.removeMessages(ON_WAV_WRITE);
        }

        if (mRecordingViewModel == null) {
            return;
        }
        mRecordingViewModel.enableAudioRecord(false, 16000, 1);

    }

    @Override
    public boolean isPreviewing() {
        if (mRecordingViewModel == null) {
            return false;
        }
        boolean previewing = mRecordingViewModel.isPreviewing();
        log("是否正在预览 isPreviewing: 【 " + previewing + " 】");
        return previewing;
    }

    /**
     * 开始预览
     *
     * @param frameLayout
     * @param videoMode
     */
    private void startPreview(FrameLayout frameLayout, int videoMode) {

        // Read before the view is created, so the decision below reflects the state before this
        // call.
        boolean previewing = isPreviewing();
        log("调用 开始预览 frameLayout : " + frameLayout + " , videoMode : " + videoMode + " , isPreviewing: 【 " + previewing + " 】");

        // Only reached through doQueuePeek, which has already checked mQueueManager. frameLayout
        // is null when the queue had no entry for this user.
        TextureView textureView = mQueueManager.createAndAddView(getMyUserId(), frameLayout);
        if (mRecordingViewModel != null) {
            // There are three cases. If preview is running on the same TextureView, nothing
            // happens. If preview is running on a different view, it restarts on the new one. If
            // no preview is running, it starts. preView is updated only in the last two cases.
            if (previewing) {
                if (textureView == preView) {
                    log("已经在预览替换view textureView : " + textureView + " , videoMode : " + videoMode + " , isPreviewing: " + isPreviewing() + " , frameLayout " + frameLayout);
                } else {
                    log("未在预览 textureView : " + textureView + " , videoMode : " + videoMode + "  , frameLayout 【 " + frameLayout + " 】");
                    mRecordingViewModel.startPreview(textureView, videoMode);
                    preView = textureView;
                }
            } else {
                log("未在预览 textureView : " + textureView + " , videoMode : " + videoMode + "  , frameLayout 【 " + frameLayout + " 】");
                mRecordingViewModel.startPreview(textureView, videoMode);
                preView = textureView;
            }

        }

    }

    /**
     * 开始预览
     */
    public void startPreview() {
        // Previews into whatever view is currently on top of this user's queue, and falls back to
        // a null layout when there is none.
        doQueuePeek(getMyUserId());
    }

    /**
     * 停止预览
     */
    public void stopPreview() {

        if (mRecordingViewModel != null) {
            mRecordingViewModel.stopPreview();
        }

        // Cleared even when no view model is attached, so the next startPreview always treats its
        // view as new.
        preView = null;

    }

    /**
     * 从队列中移除
     *
     * @param key
     */
    public void doQueuePop(IStreamLiveManager.PlayViewKey key) {

        if (mQueueManager != null) {
            log("推流移除view PublishStreamHelper doQueuePop userId : [ " + getMyUserId() + " ] , key [ " + key + " ] ");
            // Pop and push both use the id from getMyUserId at call time. If the user info changes
            // in between, they address different queue entries.
            mQueueManager.popPlayView(getMyUserId(), key);
        }
        // Re-peeking after a pop moves a running preview onto the entry now on top. When nothing
        // remains, doQueuePeek falls back to a null layout with mode 1.
        if (isPreviewing()) {
            doQueuePeek(getMyUserId());
        }

    }

    /**
     * 向队列中添加新的view
     *
     * @param key
     */
    public void doQueuePush(IStreamLiveManager.PlayViewKey key, FrameLayout view, int videoMode) {

        if (mQueueManager != null) {
            log("推流向队列中添加view PublishStreamHelper doQueuePush userId : [ " + getMyUserId() + " ] , key [ " + key + " ] , view [ " + view + " ] ");
            // Pushing only records the entry. Nothing is shown until startPreview or doQueuePop
            // calls doQueuePeek.
            PlayViewInfo playViewInfo = new PlayViewInfo();
            playViewInfo.setKey(key);
            playViewInfo.setPlayview(view);
            playViewInfo.setUserId(getMyUserId());
            playViewInfo.setViewMode(videoMode);
            mQueueManager.push(playViewInfo);
        }

    }

    /**
     * 开始展示上推流队列中的view
     */
    private void doQueuePeek(String userId) {

        if (mQueueManager != null) {
            log("PublishStreamHelper doQueuePeek userId : [ " + userId + " ]");
            // Reads the top entry without removing it, so repeated peeks keep returning the same
            // view until a pop.
            PlayViewInfo playViewInfo = mQueueManager.peek(userId);
            if (playViewInfo != null) {
                startPreview(playViewInfo.getPlayview(), playViewInfo.getViewMode());
            } else {
                log("PublishStreamHelper doQueuePeek 未找到栈顶view  [ " + userId + "]");
                // Typed as FrameLayout so the call resolves to the private two-argument
                // startPreview.
                FrameLayout frameLayout = null;
                startPreview(frameLayout, 1);
            }
        }
    }

    /**
     * 静音推流
     */
    public void setRecordAudio(boolean isOpenAudio) {
        log("调用 静音推流 mRecordingViewModel ： " + mRecordingViewModel + " ， isOpenAudio： " + isOpenAudio);
        if (mRecordingViewModel != null) {
            mRecordingViewModel.setRecordAudio(isOpenAudio);
        }
    }

    public boolean isRecordAudio() {
        if (mRecordingViewModel != null) {
            // Reports the view model's audio-publish state, which setRecordAudio changes.
            return mRecordingViewModel.isAudioPublish();
        }
        return false;
    }

    public boolean isRecordVideo() {
        if (mRecordingViewModel != null) {
            return mRecordingViewModel.isVideoPublish();
        }
        return false;
    }

    /**
     * 开始推流
     */
    public void startPublish() {
        log("调用开始推流");
        if (mRecordingViewModel != null) {
            // Success is not returned here; it reaches listeners through onPublishSuccess and
            // doPublishSuccess.
            mRecordingViewModel.startPublish();
        }
    }

    /**
     * 恢复预览默认分辨率
     */
    public void setPreviewToDefaultResolution() {
        log("恢复预览默认分辨率");
        if (mRecordingViewModel != null) {
            mRecordingViewModel.setPreviewToDefaultResolution();
        }
    }

    /**
     * 设置预览分辨率
     *
     * @param width
     * @param height
     */
    public void setPreviewResolution(int width, int height) {
        log("设置预览分辨率 width 【 " + width + " 】height 【 " + height + " 】");
        if (mRecordingViewModel != null) {
            mRecordingViewModel.setPreviewResolution(width, height);
        }
    }

    /**
     * 恢复推流默认分辨率
     */
    public void setPushingToDefaultResolution() {
        log("恢复推流默认分辨率");
        if (mRecordingViewModel != null) {
            mRecordingViewModel.setPushingToDefaultResolution();
        }
    }

    /**
     * 设置推流分辨率
     *
     * @param width
     * @param height
     */
    public void setPushingResolution(int width, int height) {
        log("设置推流分辨率 width 【 " + width + " 】height 【 " + height + " 】");
        if (mRecordingViewModel != null) {
            mRecordingViewModel.setPushingResolution(width, height);
        }
    }

    /**
     * 设置推流码率
     *
     * @param bitRate
     */
    public void setVideoBitRate(int bitRate) {
        log("设置推流码率 bitRate 【 " + bitRate + " 】");
        if (mRecordingViewModel != null) {
            mRecordingViewModel.setVideoBitRate(bitRate);
        }
    }

    /**
     * 设置默认推流码率
     */
    public void setVideoToDefaultBitRate() {
        log("设置默认推流码率");
        if (mRecordingViewModel != null) {
            mRecordingViewModel.setVideoToDefaultBitRate();
        }
    }

    @Override
    public void setAudioRecordCallback(IPublishAudioRecordCallback audioRecordCallback) {
        this.mIAudioRecordCallback = audioRecordCallback;
    }

    @Override
    public void registPublishStreamStatusListener(IPublishStreamStatusListener publishStreamStatusListener) {
        // Null listeners and duplicates are ignored, so each registered listener receives each
        // event once.
        if (publishStreamStatusListener != null) {
            if (!mPublishStreamStatusListeners.contains(publishStreamStatusListener)) {
                mPublishStreamStatusListeners.add(publishStreamStatusListener);
            }
        }
    }

    @Override
    public void removePublishStreamStatusListener(IPublishStreamStatusListener listener) {
        if (listener != null) {
            mPublishStreamStatusListeners.remove(listener);
        }
    }

    /**
     * 切换前后置摄像头
     *
     * @param isFront
     */
    public void switchCamera(boolean isFront) {
        log("切换前后置摄像头 【 " + isFront + " 】");

        // Maps true to camera position 0 and false to position 1.
        if (isFront) {
            if (mRecordingViewModel != null) {
                mRecordingViewModel.setCameraPosition(0);
                LogUtil.d("开启---前置");
            }
        } else {
            if (mRecordingViewModel != null) {
                LogUtil.d("开启---后置");
                mRecordingViewModel.setCameraPosition(1);
            }
        }
    }

    @Override
    public void setMirrorMode(int mirrorMode) {
        if (mRecordingViewModel != null) {
            mRecordingViewModel.setMirrorMode(mirrorMode);
            LogUtil.d("setMirrorMode mirrorMode =" + mirrorMode);
        }
    }

    /**
     * 本地屏幕预览截屏
     */
    public void takeLocalViewSnapshot() {
        log("本地预览截图");
        if (mRecordingViewModel != null) {
            // The bitmap is not returned here; it arrives through onTakeLocalViewSnapshot and is
            // passed to every listener by doTakeLocalViewSnapshot.
            mRecordingViewModel.takeLocalViewSnapshot();
        }
    }

    /**
     * 是否正在推流
     *
     * @return true：正在推流 false：未推流
     */
    public boolean isPublishing() {
        if (mRecordingViewModel != null) {
            boolean publishing = mRecordingViewModel.isPublishing();
            log("是否正在推流 ：[ " + publishing + " ]");
            return publishing;
        }
        return false;
    }

    /**
     * 进入后台
     */
    public void goBackground() {
        if (mRecordingViewModel != null) {
            mRecordingViewModel.goBackground();
        }
    }

    /**
     * 回到前台
     */
    public void backForeground() {
        if (mRecordingViewModel != null) {
            mRecordingViewModel.backForeground();
        }
    }

    /**
     * 停止推流
     */
    public void stopPublish() {

        log("停止推流 mRecordingViewModel [ " + mRecordingViewModel + " ]");

        if (mRecordingViewModel != null) {
            mRecordingViewModel.stopPublish();
        }

    }

    public void setRecordVideo(boolean recordVideo) {
        log("是否推视频流 【 " + recordVideo + " 】");
        if (mRecordingViewModel != null) {
            mRecordingViewModel.setRecordVideo(recordVideo);
        }
    }

    public String startAigc(AigcConfig config) {
        log("开始AIGC  config == " + config);
        if (mRecordingViewModel != null) {
            // Returns whatever the view model returns, or null when no view model is attached.
            return mRecordingViewModel.startAigc(config);
        }

        return null;

    }

    public void stopAigc() {
        log("停止AIGC");
        if (mRecordingViewModel != null) {
            mRecordingViewModel.stopAigc();
        }
    }

    public int sendAigcMessage(AigcMessageInfo messageInfo) {
        log("更新AIGC messageInfo == " + messageInfo);
        if (mRecordingViewModel != null) {
            // Returns -1 when no view model is attached, otherwise the view model's own result.
            return mRecordingViewModel.sendAigcMessage(messageInfo);
        }
        return -1;
    }

    private void doTakeLocalViewSnapshot(Bitmap bitmap) {
        // Every dispatch method uses this loop: it walks the listener list by index and skips null
        // entries. A listener that throws stops delivery to the listeners after it.
        for (int i = 0; i < mPublishStreamStatusListeners.size(); i++) {
            IPublishStreamStatusListener listener = mPublishStreamStatusListeners.get(i);
            if (listener != null) {
                listener.onLocalViewSnapshot(bitmap);
            }
        }
    }

    private void doPublishSuccess(String streamId) {
        log("推流成功【 " + streamId + " 】");

        for (int i = 0; i < mPublishStreamStatusListeners.size(); i++) {
            IPublishStreamStatusListener listener = mPublishStreamStatusListeners.get(i);
            if (listener != null) {
                listener.publishSuccess(streamId);
            }
        }

    }

    private void doAudioVolumeChange(int volume) {

        for (int i = 0; i < mPublishStreamStatusListeners.size(); i++) {
            IPublishStreamStatusListener listener = mPublishStreamStatusListeners.get(i);
            if (listener != null) {
                listener.onAudioVolumeChange(volume);
            }
        }

    }

    /**
     * 设备异常
     *
     * @param deviceName
     * @param errorCode
     */
    private void doDeviceError(String deviceName, int errorCode) {
        for (int i = 0; i < mPublishStreamStatusListeners.size(); i++) {
            IPublishStreamStatusListener listener = mPublishStreamStatusListeners.get(i);
            if (listener != null) {
                listener.onDeviceError(deviceName, errorCode);
            }
        }
    }

    /**
     * AIGC 状态回调
     * @param aigcStatus
     * @param reason
     */
    private void doAigcStatus(AigcStatus aigcStatus, String reason) {
        for (int i = 0; i < mPublishStreamStatusListeners.size(); i++) {
            IPublishStreamStatusListener listener = mPublishStreamStatusListeners.get(i);
            if (listener != null) {
                listener.onAigcStatus(aigcStatus,reason);
            }
        }
    }

    /**
     * AIGC 文本回调
     */
    private void doAigcText(String uid, AigcTextStatus textStatus, String text) {
        for (int i = 0; i < mPublishStreamStatusListeners.size(); i++) {
            IPublishStreamStatusListener listener = mPublishStreamStatusListeners.get(i);
            if (listener != null) {
                listener.onAigcText( uid,textStatus, text);
            }
        }
    }

    /**
     * AIGC TTS文本回调
     */
    private void doAigcTTSMessage(String uid, String ttsText) {
        for (int i = 0; i < mPublishStreamStatusListeners.size(); i++) {
            IPublishStreamStatusListener listener = mPublishStreamStatusListeners.get(i);
            if (listener != null) {
                listener.onAigcTTSMessage(uid ,ttsText);
            }
        }
    }

    private void registListener() {

        if (mRecordingViewModel != null) {
            // Each override calls the superclass method and then forwards the event.
            // onTakeLocalViewSnapshot logs first, and it logs a byte count of 0 for a null bitmap.
            RecordingViewModel.SimpleListener simpleListener = new RecordingViewModel.SimpleListener() {
                @Override
                public void onPermissionDenied(String permission) {
                    super.onPermissionDenied(permission);
                    log("onPermissionDenied 推流权限拒绝");
                }

                @Override
                public void onPublishSuccess(String streamId) {
                    super.onPublishSuccess(streamId);
                    log("onPublishSuccess 推流成功  streamId " + streamId);
                    doPublishSuccess(streamId);
                }

                @Override
                public void onPublishStop(int erroCode) {
                    super.onPublishStop(erroCode);
                    // The stop code is only logged; no listener is told about it.
                    log("推流停止 【 " + erroCode + " 】");
                }

                @Override
                public void onTakeLocalViewSnapshot(Bitmap bitmap) {
                    log("onTakeLocalViewSnapshot [ " + (bitmap != null ? bitmap.getByteCount() : 0) + " ]");
                    super.onTakeLocalViewSnapshot(bitmap);
                    doTakeLocalViewSnapshot(bitmap);
                }

                @Override
                public void onAudioRecordCallback(byte[] bytes, int sampleRate, int numberOfChannels) {
                    super.onAudioRecordCallback(bytes, sampleRate, numberOfChannels);
                    if (childHandler != null) {
                        // obtainMessage puts sampleRate in arg1, numberOfChannels in arg2 and the
                        // array in obj. The array is posted as the same reference, not copied,
                        // before handleMessage passes it on.
                        Message message = childHandler.obtainMessage(ON_WAV_WRITE, sampleRate, numberOfChannels, bytes);
                        childHandler.sendMessage(message);
                    }
                }

                @Override
                public void onAudioVolumeChange(int volumeLevel) {
                    super.onAudioVolumeChange(volumeLevel);
                    doAudioVolumeChange(volumeLevel);
                }

                @Override
                public void onDeviceError(String deviceName, int errorCode, boolean isReload) {
                    super.onDeviceError(deviceName, errorCode, isReload);

                    // 错误码 100 不上报
                    if (errorCode == 100) {
                        return;
                    }
                    log("设备异常 deviceName ==" + deviceName + ", errorCode【 " + errorCode + " 】");

                    // Errors other than 100 go to full-link tracking first and then to the status
                    // listeners.
                    CommonFullLinkTrackManager.logBaseInfoLiveAction(deviceName, errorCode);
                    doDeviceError(deviceName, errorCode);

                }

                @Override
                public void onAigcStatus(AigcStatus aigcStatus, String reason) {
                    super.onAigcStatus(aigcStatus, reason);
                    log("onAigcStatus  AIGC状态回调 aigcStatus == " + aigcStatus + ", reason == " + reason);
                    doAigcStatus(aigcStatus, reason);
                }

                @Override
                public void onAigcText(String uid ,AigcTextStatus textStatus, String text) {
                    super.onAigcText(uid ,textStatus, text);
                    log("onAigcText  AIGC文本回调 uid == " + uid + ", textStatus == " + textStatus + ", text == " + text);
                    doAigcText(uid ,textStatus, text);
                }

                @Override
                public void onAigcTTSMessage(String uid ,String ttsText) {
                    super.onAigcTTSMessage(uid ,ttsText);
                    log("onAigcText  AIGC TTS文本回调 onAigcTTSMessage uid == " + uid + " ,ttsText == " + ttsText);
                    doAigcTTSMessage(uid ,ttsText);
                }
            };

            mRecordingViewModel.addListener(simpleListener);

        }

    }

    public String getMyUserId() {

        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        if (userInfo != null) {
            // Concatenating with an empty string turns stuId into text whatever its type.
            return "" + userInfo.stuId;
        }
        // Without user info, every queue operation and log line shares this fixed id, so queue
        // entries pushed under a real id cannot be found until that user info returns.
        return "preview_unknow_studId";
    }

    private void log(String info) {
        // Every log line is tagged with the current user id by computing getMyUserId on each call.
        StreamLiveManager.info(getMyUserId(), info);
    }
}
