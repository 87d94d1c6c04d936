/*
 * Wraps a live SDK recording view model to run local camera preview and stream publishing for the
 * current user, and nearly every call is forwarded only while a model is attached. Attaching a
 * model registers one SDK listener for each distinct model. That listener's callbacks fan publish
 * success, snapshots and volume changes out to the registered status listeners, and it hands PCM
 * frames to a background handler thread, which passes them to the audio record callback. Preview
 * targets come from a queue manager keyed by user id: pushing stores a view, and popping removes
 * one and moves a running preview to the new top view.
 */
package com.garrora.xol.newclass.online.live;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.online.model.LiveSdkDeviceErrorModel;
import com.cytato.livecore.viewmodel.RecordingViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

class PublishStreamHelper implements IPublishStreamHelper {

	private static final String TAG = PublishStreamHelper.class.getName();

	private RecordingViewModel mRecordingViewModel;
	/**
	 * The last model that was given the SDK listener. Detaching does not clear it, so attaching
	 * that same model again registers no second listener.
	 */
	private RecordingViewModel mListenedViewModel;

    /**
     * 处理录音
     */
    private static final int ON_WAV_WRITE = 0x96;
    /**
     * Its looper runs childHandler, so audio frames reach the record callback on this thread
     * rather than on the thread that raised the SDK callback.
     */
    private HandlerThread mHandlerThread = new HandlerThread("handlerThread");
    private final Handler childHandler;
    /**
     * May be null. Frames that arrive while it is null are dequeued and dropped.
     */
    private IPublishAudioRecordCallback mIAudioRecordCallback;
	private PlayViewQueueManager mQueueManager;
	/**
	 * Copy-on-write, so listeners can be added or removed while a dispatch loop is running.
	 * registPublishStreamStatusListener keeps entries unique and non-null.
	 */
	private CopyOnWriteArrayList<IPublishStreamStatusListener> mPublishStreamStatusListeners = new CopyOnWriteArrayList<>();
	/**
	 * The TextureView last handed to the SDK's startPreview. startPreview(FrameLayout, int)
	 * compares against it to avoid restarting a preview on the same view, and stopPreview and
	 * onDetachViewModel clear it.
	 */
	private TextureView preView;

	public PublishStreamHelper() {
        mHandlerThread.start();
        childHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ON_WAV_WRITE:
                        if (mIAudioRecordCallback != null) {
                        	// arg1 holds the channel count and arg2 the sample rate, in the order
                        	// onAudioRecordCallback packed them. The callback field is read at
                        	// delivery time, not at enqueue time.
                        	mIAudioRecordCallback.recordAudioData((byte[]) msg.obj, msg.arg1, msg.arg2);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onAttachViewModel(RecordingViewModel recordingViewModel) {
		LogUtil.e(TAG, () -> "onAttachViewModel " + recordingViewModel);		
		mRecordingViewModel = recordingViewModel;
		// The SDK listener is added once per model; attaching the same model again adds none.
		registListener();
	}

    @Override
    public void onDetachViewModel() {
    	// The SDK listener stays on the detached model and the handler thread keeps running. Only
    	// the view, the model reference and the status listeners are dropped, so those listeners
    	// must register again after the next attach.
    	preView = null;
    	mRecordingViewModel = null;
    	mPublishStreamStatusListeners.clear();
	}

	@Override
	public void leaveRoom() {
    	// This discards every pending message, including audio frames not yet delivered. It does
    	// not stop preview or publishing.
    	childHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void setQueueManager(PlayViewQueueManager queueManager) {
		mQueueManager = queueManager;
	}

	@Override
	public void openAudioRecord() {
		if (mRecordingViewModel == null) return;
		mRecordingViewModel.enableAudioRecord(true, 16000, 1);
	}

	@Override
	public void closeAudioRecord() {
		log("调用 关闭录音");
    	if (childHandler != null) {
        	// Queued frames are discarded before the model check, so this runs even when no model
        	// is attached.
        	childHandler.removeMessages(ON_WAV_WRITE);
    	}		
		if ( mRecordingViewModel == null ) return;
		// Uses the same rate and channel arguments as openAudioRecord, with the flag turned off.
		mRecordingViewModel.enableAudioRecord(false, 16000, 1);
	}

	@Override
	public boolean isPreviewing() {
		if (mRecordingViewModel == null) return false;
		return mRecordingViewModel.isPreviewing();
	}

	/**
	 * Only doQueuePeek calls this, and it has already checked that mQueueManager is non-null.
	 * frameLayout may be null when the queue is empty.
	 */
	private void startPreview(FrameLayout frameLayout, int videoMode) {
		boolean isPreviewing = isPreviewing();
		TextureView textureView = mQueueManager.createAndAddView(getMyUserId(), frameLayout);
		if (mRecordingViewModel != null) {
			// Example: a preview is running on view A, and the queue manager returns A again, so
			// only a log line is written. If it returns view B instead, the SDK restarts the
			// preview on B and preView becomes B.
			if (isPreviewing && textureView == preView) {
				// 已经在预览 单独替换view
				log("已经在预览替换view textureView : " + textureView + " , videoMode : " + videoMode + " , isPreviewing: " + isPreviewing() + " , frameLayout " + frameLayout);
			} else {
				// 未在预览 启动预览
				log("未在预览 textureView : " + textureView + " , videoMode : " + videoMode + "  , frameLayout 【 " + frameLayout + " 】");
				mRecordingViewModel.startPreview(textureView, videoMode);
				preView = textureView;
			}
		}
	}

	@Override
	public void startPreview() {
		// Previews on the top queued view for the current user, or passes a null layout with mode
		// 1 if the queue has none. Without a queue manager, nothing happens.
		doQueuePeek(getMyUserId());
	}

	@Override
	public void stopPreview() {
		if (mRecordingViewModel != null) {
			mRecordingViewModel.stopPreview();
		}
    	preView = null;
	}

	@Override
	public void doQueuePop(IStreamLiveManager.PlayViewKey key) {
		if (mQueueManager != null) {
			log("推流移除view PublishStreamHelper doQueuePop userId : [ " + getMyUserId() + " ] , key [ " + key + " ] ");
			mQueueManager.popPlayView(getMyUserId(), key);
		}
		// A preview that is running follows the queue to its new top view. If no preview is
		// running, popping does not start one.
		if (isPreviewing()) {
			doQueuePeek(getMyUserId());
		}
	}

	@Override
	public void doQueuePush(IStreamLiveManager.PlayViewKey key, FrameLayout view, int videoMode) {
		if (mQueueManager != null) {
			log("推流向队列中添加view PublishStreamHelper doQueuePush userId : [ "+getMyUserId() +" ] , key [ " + key + " ] , view [ " + view + " ] ");
			// Pushing only records the view under the current user id. The preview does not move
			// until startPreview or a later pop peeks the queue.
			PlayViewInfo playViewInfo = new PlayViewInfo();
			playViewInfo.setKey(key);
			playViewInfo.setPlayview(view);
			playViewInfo.setUserId(getMyUserId());
			playViewInfo.setViewMode(videoMode);
			mQueueManager.push(playViewInfo);
		}
	}

	private void doQueuePeek(String userId) {
		if (mQueueManager != null) {
			log("PublishStreamHelper doQueuePeek userId : [ " + userId + " ]");
			PlayViewInfo playViewInfo = mQueueManager.peek(userId);
			if (playViewInfo != null) {
				startPreview(playViewInfo.getPlayview(), playViewInfo.getViewMode());
			} else {
				log("PublishStreamHelper doQueuePeek 未找到栈顶view  [ " + userId + "]");
				// This fallback still goes through createAndAddView, now with a null container.
				startPreview(null, 1);
			}
		}
	}

	@Override
	public void setRecordAudio(boolean isOpenAudio) {
		log("调用 是否推音频流 mRecordingViewModel ： " + mRecordingViewModel + " ， isOpenAudio： " + isOpenAudio);
		if (mRecordingViewModel != null) {
			mRecordingViewModel.setRecordAudio(isOpenAudio);
		}
	}

	@Override
	public boolean isRecordAudio() {
		if (mRecordingViewModel != null) {
			return mRecordingViewModel.isAudioPublish();
		}
		return false;
	}

	@Override
	public boolean isRecordVideo() {
		if (mRecordingViewModel != null) {
			return mRecordingViewModel.isVideoPublish();
		}
		return false;
	}

	@Override
	public void startPublish() {
		log("调用开始推流");
		if (mRecordingViewModel != null) {
			mRecordingViewModel.startPublish();
		}
	}

	@Override
	public void setPreviewToDefaultResolution() {
		log("恢复预览默认分辨率");
		if (mRecordingViewModel != null) {
			mRecordingViewModel.setPreviewToDefaultResolution();
		}
	}

	@Override
	public void setPreviewResolution(int width, int height) {
		log("设置预览分辨率 width 【 " + width + " 】height 【 " + height + " 】");
		if (mRecordingViewModel != null) {
			mRecordingViewModel.setPreviewResolution(width, height);
		}
	}

	@Override
	public void setPushingToDefaultResolution() {
		log("恢复推流默认分辨率");
		if (mRecordingViewModel != null) {
			mRecordingViewModel.setPushingToDefaultResolution();
		}
	}

	@Override
	public void setPushingResolution(int width, int height) {
		log("设置推流分辨率 width 【 " + width + " 】height 【 " + height + " 】");
		if (mRecordingViewModel != null) {
			mRecordingViewModel.setPushingResolution(width, height);
		}
	}

	@Override
	public void setVideoBitRate(int bitRate) {
		log("设置推流码率 bitRate 【 " + bitRate + " 】");
		if (mRecordingViewModel != null) {
			mRecordingViewModel.setVideoBitRate(bitRate);
		}
	}

	@Override
	public void setVideoToDefaultBitRate() {
		log("设置默认推流码率");
		if (mRecordingViewModel != null) {
			mRecordingViewModel.setVideoToDefaultBitRate();
		}
	}

	@Override
	public void setAudioRecordCallback(IPublishAudioRecordCallback audioRecordCallback) {
		mIAudioRecordCallback = audioRecordCallback;
	}

	@Override
	public void registPublishStreamStatusListener(IPublishStreamStatusListener publishStreamStatusListener) {
		// Null listeners and listeners already in the list are ignored, so each one is notified at
		// most once per event.
		if (publishStreamStatusListener != null && !mPublishStreamStatusListeners.contains(publishStreamStatusListener)) {
			mPublishStreamStatusListeners.add(publishStreamStatusListener);
		}
	}

	@Override
	public void removePublishStreamStatusListener(IPublishStreamStatusListener iPushAudioVolumeChangeListener) {
		if (iPushAudioVolumeChangeListener != null) {
			mPublishStreamStatusListeners.remove(iPushAudioVolumeChangeListener);
		}
	}

    @Override
    public void switchCamera(boolean isFront) {
        log("切换前后置摄像头 【 " + isFront + " 】");
		// true maps to camera position 0 and false to position 1. Nothing happens without a model.
		if (isFront) {
			if (mRecordingViewModel != null) {
				mRecordingViewModel.setCameraPosition(0);
				LogUtil.d(() -> "开启---前置");
			}
		} else {
			if (mRecordingViewModel != null) {
				LogUtil.d(() -> "开启---后置");
				mRecordingViewModel.setCameraPosition(1);
			}
		}
    }

	@Override
	public void setMirrorMode(int mirrorMode) {
		if (mRecordingViewModel != null) {
			mRecordingViewModel.setMirrorMode(mirrorMode);
			LogUtil.d(() -> "setMirrorMode mirrorMode =" + mirrorMode);
		}
	}

    @Override
    public void takeLocalViewSnapshot() {
    	log("本地预览截图");
    	if (mRecordingViewModel != null) {
    		mRecordingViewModel.takeLocalViewSnapshot();
    	}
    }

	@Override
	public boolean isPublishing() {
        if (mRecordingViewModel != null) {
        	return mRecordingViewModel.isPublishing();
		}
		return false;
	}

    /**
     * goBackground/backForeground and onBackground/onForeground call different SDK methods.
     * onForeground maps to onBackForeground.
     */
    @Override
    public void goBackground() {
        if (mRecordingViewModel != null) {
            mRecordingViewModel.goBackground();
        }
    }

    @Override
    public void backForeground() {
        if (mRecordingViewModel != null) {
            mRecordingViewModel.backForeground();
        }    	
    }

	@Override
	public void onBackground() {
		if (mRecordingViewModel != null) {
			mRecordingViewModel.onBackground();
		}
	}

	@Override
	public void onForeground() {
		if (mRecordingViewModel != null) {
			mRecordingViewModel.onBackForeground();
		}
	}

	@Override
	public void stopPublish() {
		log("停止推流 mRecordingViewModel [ "+ (mRecordingViewModel) +" ]");

		if (mRecordingViewModel != null) {
			mRecordingViewModel.stopPublish();
		}
	}

	@Override
	public void setRecordVideo(boolean recordVideo) {
		if (mRecordingViewModel != null) {
			mRecordingViewModel.setRecordVideo(recordVideo);
		}
	}

	private void doTakeLocalViewSnapshot(Bitmap bitmap) {
		// Like the two dispatchers below, this walks the list by index, skips null entries, and
		// runs on the thread that delivered the SDK callback.
		for ( int index = 0 ; index < mPublishStreamStatusListeners.size() ; index++ ) {
			IPublishStreamStatusListener iPushAudioVolumeChangeListener = mPublishStreamStatusListeners.get(index);
			if (iPushAudioVolumeChangeListener != null) {
				iPushAudioVolumeChangeListener.onLocalViewSnapshot(bitmap);
			}
		}
	}

	private void doPublishSuccess(String streamId) {
		log("推流成功【 " + streamId + " 】");
		for ( int index = 0 ; index < mPublishStreamStatusListeners.size() ; index++ ) {
			IPublishStreamStatusListener iPushAudioVolumeChangeListener = mPublishStreamStatusListeners.get(index);
			if (iPushAudioVolumeChangeListener != null) {
				iPushAudioVolumeChangeListener.publishSuccess(streamId);
			}
		}
	}

    private void doAudioVolumeChange(int value) {
		for ( int index = 0 ; index < mPublishStreamStatusListeners.size() ; index++ ) {
			IPublishStreamStatusListener iPushAudioVolumeChangeListener = mPublishStreamStatusListeners.get(index);
			if (iPushAudioVolumeChangeListener != null) {
				iPushAudioVolumeChangeListener.onAudioVolumeChange(value);
			}
		}    	
    }

	private void registListener() {
		// The anonymous listener calls back into this helper, so each event goes to whatever
		// status listeners and audio callback are current when it fires.
		if (mRecordingViewModel != null && mRecordingViewModel != mListenedViewModel) {
			mListenedViewModel = mRecordingViewModel;
			mRecordingViewModel.addListener(new RecordingViewModel.SimpleListener() {
				@Override
				public void onPermissionDenied(String permission) {
					super.onPermissionDenied(permission);
					log("onPermissionDenied 推流权限拒绝");
				}

				// 当推流成功后回调
				@Override
				public void onPublishSuccess(String streamId) {
					super.onPublishSuccess(streamId);
					doPublishSuccess(streamId);
				}

                @Override
                public void onPublishStop(int result) {
                    super.onPublishStop(result);
                    log("推流停止 【 " + result + " 】");
                }

				@Override
				public void onTakeLocalViewSnapshot(Bitmap bitmap) {
					log("onTakeLocalViewSnapshot [ " + (bitmap != null ? bitmap.getByteCount() : 0) + " ]");
					super.onTakeLocalViewSnapshot(bitmap);
					doTakeLocalViewSnapshot(bitmap);
				}

				@Override
				public void onAudioRecordCallback(byte[] pcmData, int channels, int sampleRate) {
					super.onAudioRecordCallback(pcmData, channels, sampleRate);
					if (childHandler != null) {
						// Packs channels into arg1, sample rate into arg2 and the buffer into obj.
						// The handler delivers frames one at a time, in the order they were sent.
						Message message = childHandler.obtainMessage(ON_WAV_WRITE, channels, sampleRate, pcmData);
						childHandler.sendMessage(message);
					}
				}

				@Override
				public void onAudioVolumeChange(int value) {
					super.onAudioVolumeChange(value);
					doAudioVolumeChange(value);
				}

				/**
				 * 采集设备异常回调：上报日志，提示用户，并通过LiveDataBus通知
				 */
				@Override
				public void onDeviceError(String device, int ret, boolean relatedRTC) {
					super.onDeviceError(device, ret, relatedRTC);
					AliyunLogManager.logger().addMainModule("PublishStreamHelper").addSubModule("onDeviceError").addObjContent("deviceName:" + device + ", errorCode:" + ret).log();
					// A toast appears only when the device name contains "camera" or "microphone"
					// and ret is neither -3 nor 100. Example: ("camera", 5) gives the video toast,
					// while ("camera", 100) gives none. The camera check comes first, so a name
					// containing both words gets the video message.
					if (device != null && device.contains("camera") && ret != -3
							&& ret != 100) {
						Toasty.showToastCenter(OnlineApplication.APPLICATION,
								"视频服务异常，请重启设备后重试");
					} else if (device != null && device.contains("microphone") && ret != -3
							&& ret != 100) {
						Toasty.showToastCenter(OnlineApplication.APPLICATION,
								"音频服务异常，请重启设备后重试");
					}
					// Every device error is logged and posted on this bus key, whether or not a
					// toast was shown.
					LiveDataBus.get().with("live_sdk_report_device_error", LiveSdkDeviceErrorModel.class)
							.postValue(new LiveSdkDeviceErrorModel(ret, device, relatedRTC));
				}
			});
		}
	}

	/**
	 * Queue lookups, the queue pushes and every log line are keyed by this value. Without user
	 * info, they all fall under the fixed placeholder id.
	 */
	public String getMyUserId() {
		UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
		String myUid = "";
		if (userInfo != null) {
			// Appending to an empty string turns stuId into text whatever its declared type.
			myUid += userInfo.stuId;
		} else {
			myUid = "preview_unknow_studId";
		}
		return myUid;
	}

	private void log(String msg) {
		// Reads the user info again on every call, so log lines carry whichever user id is current
		// at that moment.
		StreamLiveManager.info(getMyUserId(), msg);
	}	
}
