/*
 * Shows one voice clip as a row with a play/pause control, a progress bar, duration text and
 * upload state, and plays it through a single AliPlayer shared by all instances. Static fields
 * hold that player, the view currently bound to playback, the last reported position and the last
 * reported player state. The player listeners write these fields, and the click handler,
 * configPlayer and the stop methods read them to decide whether to start, resume, pause or rebuild
 * the player. A VoiceBean passed to setData drives all drawing through invalidateViewByData, which
 * branches first on upload status and then on play status. While a clip plays, an AudioHandler
 * loop copies the position into the bean every 100 ms and redraws the text and progress until it
 * is told to stop or the end is reached.
 */
package com.garrora.xes.plugin.classgroup.views.audiorecorder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.ViewUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * 语音UI控件
 */

public class VoiceView extends FrameLayout {

	/**
	 * Refreshes progress and then reschedules itself every 100 ms; MSG_REMOVE_UPDATE cancels the
	 * pending refreshes, which ends the loop.
	 */
	private static final int MSG_UPDATE_PROGRESS = 1;
	private static final int MSG_REMOVE_UPDATE = 2;

	private Context mContext;
	private ProgressBar pbAudio;
	private TextView tvAudioUploadFailed;
	private ImageView ivAnim;
	private TextView tvAudioState;
	private TextView tvAudioUploading;
	private ImageView ivControlBtn;
	private ImageView ivAudioDel;
	private ProgressBar pbUploading;
	/**
	 * The object passed to setData is kept by reference, so the playStatus and curDuration written
	 * here during playback also change the caller's bean.
	 */
	private VoiceBean mData;

	/**
	 * Set when playback is configured and cleared on stop, completion or release; setData compares
	 * against this view's bean to carry live state onto a rebound view.
	 */
	private static VoiceView sVoiceView; //正在播放的语音控件

	private Timer mAudioPlayTimer;
	/**
	 * One player serves every instance; in some state combinations it is released and recreated
	 * rather than reused (see configPlayer).
	 */
	private static AliPlayer sAliyunPlayer;
	/**
	 * Last position reported by the player's info listener; it is divided by voiceDuration and
	 * compared with the player's getDuration().
	 */
	private static long mCurrentPosition = 0;
	/**
	 * Last value from the state listener; the code branches on the raw values 2, 3, 4 and 5 and
	 * resets it to 0 on stop, completion and release.
	 */
	private static int aliPlayerState = 0;
	/**
	 * Handler bound to the looper of the thread that constructs the view; it holds the view only
	 * weakly.
	 */
	private AudioHandler audioHandler = new AudioHandler(VoiceView.this);

	private AudioManager mAudioManager;

	private OnDeleteListener onDeleteListener;
	private OnRetryUploadListener onRetryUploadListener;

	public VoiceView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public VoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}


	/**
	 * The layout is inflated without a parent and then added, so the row becomes this
	 * FrameLayout's child; listeners are wired before attaching.
	 */
	private void init(Context context, AttributeSet attrs, int defStyleAttr) {
		mContext = context;
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		View rootView = LayoutInflater.from(context).inflate(R.layout.classgroup_intimacy_audio_item, null, false);
		pbAudio = rootView.findViewById(R.id.pb_audio);
		ivAnim = rootView.findViewById(R.id.iv_anim);
		tvAudioState = rootView.findViewById(R.id.tv_audio_state);
		ivControlBtn = rootView.findViewById(R.id.iv_control_btn);
		tvAudioUploadFailed = rootView.findViewById(R.id.tv_audio_upload_failed);
		tvAudioUploading = rootView.findViewById(R.id.tv_audio_uploading);
		ivAudioDel = rootView.findViewById(R.id.iv_audio_del);
		pbUploading = rootView.findViewById(R.id.pb_uploading);

		initListener();
		addView(rootView);
	}

	private void initListener() {
		// The progress bar itself acts as the play toggle; each guard below returns early, with or
		// without a toast, so configPlayer runs only for a bean with a usable source.
		pbAudio.setOnClickListener(v -> {
			MethodAgent.onViewClicked(v);
			// A stored flag for an open floating window blocks playback and shows a long toast
			// instead.
			if (PreferenceUtil.getBoolFalse("FLOATINGWINDOWOPEN")) {
				Toast.makeText(mContext, mContext.getResources().getString(R.string.classgroup_bcm_floating_window_open), Toast.LENGTH_LONG).show();
				return;
			}
			if (ViewUtil.isFastClick(500L)) {    //500毫秒内操作无效
				return;
			}

			if (mData == null || (TextUtils.isEmpty(mData.voiceAddress) && TextUtils.isEmpty(mData.voiceUrl))) {
				ToastUtil.show(getContext(), getContext().getResources().getString(R.string.classgroup_intimacy_audio_file_no_exsit));
				return;
			}

			// A voiceAddress that does not start with http is treated as a local file path and
			// must exist on disk.
			if (!TextUtils.isEmpty(mData.voiceAddress) && !mData.voiceAddress.startsWith("http") && !(new File(mData.voiceAddress).exists())) {
				ToastUtil.show(getContext(), getContext().getResources().getString(R.string.classgroup_intimacy_audio_file_no_exsit));
				return;
			}

			// Unlike voiceAddress, voiceUrl must be an http address.
			if (!TextUtils.isEmpty(mData.voiceUrl) && !mData.voiceUrl.startsWith("http")) {
				ToastUtil.show(getContext(), getContext().getResources().getString(R.string.classgroup_intimacy_audio_file_no_exsit));
				return;
			}

			// Remote sources need a network; without one the tap is ignored with no message.
			if ((!TextUtils.isEmpty(mData.voiceAddress) && mData.voiceAddress.startsWith("http")) || (!TextUtils.isEmpty(mData.voiceUrl) && mData.voiceUrl.startsWith("http"))) {
				if (!NetworkUtil.isNetAvailable(NimHelper.getmContext())) {    //没网络
					return;
				}
			}

			// Example: view A is playing and the user taps view B with a different source; A is
			// stopped and reset, which clears sVoiceView and may release the player, and then B
			// configures fresh playback.
			if (sVoiceView != null) {
				//切换到另一条语音时，先停止正在播放的语音
				if (sVoiceView != VoiceView.this
						&& (sVoiceView.mData == null || sVoiceView.mData.voiceAddress == null || !sVoiceView.mData.voiceAddress.equals(mData.voiceAddress))
						&& (sVoiceView.mData.voiceUrl == null || !sVoiceView.mData.voiceUrl.equals(mData.voiceUrl))) {
					sVoiceView.stopRecordPlaying();
					configPlayer();
					return;
				}
				// The same clip tapped again while its bean is idle, the player reports state 5
				// and no position has been reported: the player is dropped so that configPlayer
				// builds a new one.
				if (sVoiceView.mData.playStatus == VoiceBean.PLAY_IDLE && sAliyunPlayer != null && aliPlayerState == 5 && mCurrentPosition == 0) {
					releaseMediaPlayer();
				}
			}

			configPlayer();

		});

		ivAudioDel.setOnClickListener(v -> {
			MethodAgent.onViewClicked(v);
			if (onDeleteListener != null) {
				onDeleteListener.onDelete(VoiceView.this, mData);
			}
		});

		tvAudioUploadFailed.setOnClickListener(v -> {
			MethodAgent.onViewClicked(v);
			if (onRetryUploadListener != null) {
				onRetryUploadListener.onRetryUpload(VoiceView.this, mData);
			}
		});
	}

	/**
	 * Works out from the shared state what a tap means: last state 4 resumes, state 3 pauses, and
	 * anything else stops the player, rebinds its listeners and prepares the bean's source from
	 * scratch. Any exception falls back to stopRecordPlaying.
	 */
	private void configPlayer() {

		// In state 2, or in state 3 with no reported position, the existing player is released and
		// a new one is created below.
		if (sAliyunPlayer != null && (aliPlayerState == 2 || (aliPlayerState == 3 && mCurrentPosition == 0))) {
			releaseMediaPlayer();
		}

		if (sAliyunPlayer == null) {
			sAliyunPlayer = AliPlayerFactory.createAliPlayer(NimHelper.getmContext());
		}
		// Claims shared playback for this view before any listener fires, so later callbacks and
		// setData on other views treat it as current.
		sVoiceView = VoiceView.this;

		// Both listeners write only statics and are registered again on every call, so the shared
		// fields follow whatever the one player reports.
		sAliyunPlayer.setOnStateChangedListener(newState -> aliPlayerState = newState);

		sAliyunPlayer.setOnInfoListener(infoBean -> {
			if (infoBean.getCode() == InfoCode.CurrentPosition) {
				mCurrentPosition = infoBean.getExtraValue();
			}
		});


		try {
			if (aliPlayerState == 3 || aliPlayerState == 4) {

				if (aliPlayerState == 4) {
					sVoiceView = VoiceView.this;
					// Resuming from a pause switches on the bean status, animation, button and
					// progress loop, then starts the player and the loop.
					mData.playStatus = VoiceBean.PLAYING;
					startAnim();
					setPauseBtn();
					sAliyunPlayer.start();
					startTimer();
				} else {
					// In state 3 with the position still 0 the player is released, so
					// pauseRecordPlaying finds no player and only the bean and UI change to PAUSE.
					if (sAliyunPlayer != null && mCurrentPosition == 0) {
						releaseMediaPlayer();
					}
					pauseRecordPlaying();
				}

			} else {
				//设置音频资源地址
				sAliyunPlayer.stop();
				// Playback starts only once preparation completes; the UI switches to playing
				// later, on first rendering.
				sAliyunPlayer.setOnPreparedListener(() -> sAliyunPlayer.start());

				sAliyunPlayer.setOnRenderingStartListener(() -> {

					sVoiceView = VoiceView.this;
					mData.playStatus = VoiceBean.PLAYING;

					startAnim();
					setPauseBtn();

					startTimer();

				});

				// On completion the bar shows full progress and the text shows the total length;
				// the loop stops and the bean and shared state are reset, so the next tap goes
				// through a fresh prepare.
				sAliyunPlayer.setOnCompletionListener(() -> {
					if(pbAudio!=null) {
						pbAudio.setProgress(100);
					}

					// Total length in whole seconds, e.g. a voiceDuration of 6000 gives 6.
					int seconds = Math.round(mData.voiceDuration / 1000);

					String secondsTxt = String.format(getContext().getString(R.string.classgroup_intimacy_audio_pause_with_duration), seconds);

					if(tvAudioState!=null) {
						tvAudioState.setText(secondsTxt);
					}

					pauseTimer();

					mData.playStatus = VoiceBean.PLAY_IDLE;
					aliPlayerState = 0;
					mCurrentPosition = 0;
					mData.curDuration = 0;
					// The full redraw runs 100 ms later through the view's message queue, after
					// playStatus has become PLAY_IDLE, so it takes the idle branch.
					postDelayed(new Runnable() {
						@Override
						public void run() {
							invalidateViewByData();
						}
					},100);

					sVoiceView = null;
				});

				// Any player error resets this view and clears sVoiceView by the same path used
				// when switching clips.
				sAliyunPlayer.setOnErrorListener(errorInfo -> stopRecordPlaying());
				UrlSource urlSource = new UrlSource();
				// voiceAddress, which may be a local path or an http address, takes precedence;
				// voiceUrl is used only when voiceAddress is empty.
				urlSource.setUri(TextUtils.isEmpty(mData.voiceAddress) ? mData.voiceUrl : mData.voiceAddress);
				sAliyunPlayer.setDataSource(urlSource);
				//准备播放
				sAliyunPlayer.prepare();
			}

		} catch (Exception e) {
			if (sAliyunPlayer != null) {
				stopRecordPlaying();
			}
		}

	}

	private void setPlayBtn() {
		if (ivControlBtn != null) {
			ivControlBtn.setBackgroundResource(R.drawable.classgroup_intimacy_play_btn);
		}
	}


	/**
	 * Enables or disables the progress bar, which also serves as the play button.
	 */
	public void enableControlBtn(boolean enable) {
		if (pbAudio != null) {
			pbAudio.setEnabled(enable);
		}
	}

	public void enableDeleteBtn(boolean enable) {
		if (ivAudioDel != null) {
			ivAudioDel.setEnabled(enable);
		}
	}

	/**
	 * When the incoming bean has the same address or URL as the clip now playing, its playStatus
	 * and curDuration are copied from the playing bean, so a rebound view shows the live state. A
	 * null bean keeps the previous one but still triggers a redraw.
	 */
	public void setData(VoiceBean data) {
		if (data != null) {
			if (sVoiceView != null && sVoiceView.mData != null && ((!TextUtils.isEmpty(data.voiceAddress) && data.voiceAddress.equals(sVoiceView.mData.voiceAddress)) ||
					(!TextUtils.isEmpty(data.voiceUrl) && data.voiceUrl.equals(sVoiceView.mData.voiceUrl)))) {
				data.playStatus = sVoiceView.mData.playStatus;
				data.curDuration = sVoiceView.mData.curDuration;
			}
			this.mData = data;
		}

		invalidateViewByData();
	}

	public VoiceBean getData() {
		return mData;
	}

	/**
	 * This setter and setPlayStatus need setData to have been called first; without a bean they
	 * only log.
	 */
	public void setUploadStatus(int uploadStatus) {
		if (mData == null) {
			LogUtil.e("VoiceView", "need invoke setData() method before call setUploadStatus()");
			return;
		}

		mData.setUploadStatus(uploadStatus);
		invalidateViewByData();
	}

	public void setPlayStatus(int playStatus) {
		if (mData == null) {
			LogUtil.e("VoiceView", "need invoke setData() method before call setPlayStatus()");
			return;
		}
		mData.setPlayStatus(playStatus);
		invalidateViewByData();
	}

	/**
	 * Upload status picks the layout: UPLOADING and UPLOAD_FAILED each have their own branch, and
	 * any other value is drawn as uploaded.
	 */
	private void invalidateViewByData() {
		if (mData == null) {
			return;
		}

		if (mData.uploadStatus == VoiceBean.UPLOADING) {
			invalidateWhenUploading();
		} else if (mData.uploadStatus == VoiceBean.UPLOAD_FAILED) {
			invalidateWhenUploadFailed();
		} else {
			invalidateWhenUploadSucceed();
		}
	}

	/**
	 * 当上传成功的刷新ui
	 */
	private void invalidateWhenUploadSucceed() {
		if (pbUploading != null) {
			pbUploading.setVisibility(View.GONE);
		}
		if (ivAudioDel != null) {
			ivAudioDel.setVisibility(View.VISIBLE);
		}
		if (tvAudioUploadFailed != null) {
			tvAudioUploadFailed.setVisibility(View.GONE);
		}
		if (tvAudioUploading != null) {
			tvAudioUploading.setVisibility(View.GONE);
		}
		if (pbAudio != null) {
			pbAudio.setEnabled(true);
		}

		//显示的进度
		if (mData.playStatus == VoiceBean.PLAY_IDLE) {    //未播放

			setSecondsTxt();
			stopAnim();
			setPlayBtn();
			setProgress();
		} else if (mData.playStatus == VoiceBean.PLAYING) {    //播放中
			// Elapsed seconds come from the shared position; e.g. a position of 2400 with a
			// voiceDuration of 6000 gives 0.4, then 2.4, which rounds to 2.
			if (sAliyunPlayer != null) {
				float percent = 1.0f * mCurrentPosition / mData.voiceDuration;
				int seconds = Math.round(mData.voiceDuration * percent / 1000);

				String secondsTxt = String.format(getContext().getString(R.string.classgroup_intimacy_audio_pause_with_duration), seconds);
				if (tvAudioState != null) {
					tvAudioState.setText(secondsTxt);
				}
			}

			startAnim();
			setPauseBtn();

			// Restarts the 100 ms loop so that a view redrawn during playback keeps updating.
			audioHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);

		} else {    //已暂停

			// PAUSE and any other play status are drawn like idle; they differ only through
			// curDuration in the text and the bar.
			setSecondsTxt();
			stopAnim();
			setPlayBtn();
			setProgress();
		}
	}

	/**
	 * 当上传失败的刷新ui
	 */
	private void invalidateWhenUploadFailed() {
		// A failed upload clears the duration text and disables playback, and both the retry label
		// and the delete button become visible.
		if(tvAudioState!=null){
			tvAudioState.setText("");
		}
		stopAnim();
		setPlayBtn();
		if (pbAudio != null) {
			pbAudio.setEnabled(false);
		}

		if (pbUploading != null) {
			pbUploading.setVisibility(View.GONE);
		}
		if (ivAudioDel != null) {
			ivAudioDel.setVisibility(View.VISIBLE);
		}
		if (tvAudioUploadFailed != null) {
			tvAudioUploadFailed.setVisibility(View.VISIBLE);
		}
		if (tvAudioUploading != null) {
			tvAudioUploading.setVisibility(View.GONE);
		}
	}

	/**
	 * While uploading, the total length is shown, playback is disabled and the delete button is
	 * hidden; the bar is zeroed only when no playback position is stored.
	 */
	private void invalidateWhenUploading() {
		int seconds;
		seconds = Math.round(mData.voiceDuration / 1000);

		String secondsTxt = String.format(getContext().getString(R.string.classgroup_intimacy_audio_play_with_duration), seconds);
		if(tvAudioState!=null) {
			tvAudioState.setText(secondsTxt);
		}
		stopAnim();
		setPlayBtn();
		if (pbAudio != null) {
			pbAudio.setEnabled(false);

			if (mData.curDuration <= 0) {
				pbAudio.setProgress(0);
			}
		}

		if (pbUploading != null) {
			pbUploading.setVisibility(View.VISIBLE);
		}
		if (ivAudioDel != null) {
			ivAudioDel.setVisibility(View.GONE);
		}
		if (tvAudioUploadFailed != null) {
			tvAudioUploadFailed.setVisibility(View.GONE);
		}
		if (tvAudioUploading != null) {
			tvAudioUploading.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns the view bound to the shared player, or null after a stop, completion or release.
	 */
	public static VoiceView getCurVoiceView() {
		return sVoiceView;
	}

	/**
	 * Requests transient focus on the voice call stream with no change listener, so focus loss is
	 * not reported back to this view.
	 */
	public void requestAudioFocus(){
		if(mAudioManager!=null){
			mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		}
	}

	public void abandonAudioFocus(){
		mAudioManager.abandonAudioFocus(null);
	}

	/**
	 * Clears only the static pointer; the player and this view's bean stay as they are.
	 */
	public void resetVoiceView() {
		sVoiceView = null;
	}

	public void setOnDelteListener(OnDeleteListener onDelteListener){
		onDeleteListener = onDelteListener;
	}

	public void setOnRetryUploadListener(OnRetryUploadListener onRetryUploadListener){
		this.onRetryUploadListener = onRetryUploadListener;
	}

	/**
	 * 暂停播放
	 */
	private void pauseRecordPlaying() {
		// Pauses the player only in state 3; in either case the bean, animation, loop, text and
		// button move to PAUSE, and the text shows elapsed time from curDuration.
		try {
			if (sAliyunPlayer != null && aliPlayerState == 3) {
				sAliyunPlayer.pause();
			}
			mData.playStatus = VoiceBean.PAUSE;

			stopAnim();

			pauseTimer();

			setSecondsTxt();
			setPlayBtn();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止播放
	 */
	public void stopPlay() {
		// Stops the player in state 3 or 2, zeroes the bean and shared position, redraws as idle
		// and cancels the progress loop. Unlike stopRecordPlaying, it never releases the player
		// and leaves sVoiceView set.
		try {
			if (mData == null) {
				return;
			}
			if (sAliyunPlayer != null && (aliPlayerState == 3 || aliPlayerState == 2)) {
				sAliyunPlayer.stop();
			}

			mData.playStatus = VoiceBean.PLAY_IDLE;
			mData.curDuration = 0;
			mCurrentPosition = 0;
			aliPlayerState = 0;

			setSecondsTxt();
			stopAnim();
			setPlayBtn();
			setProgress();

			stopTimer();
			if (audioHandler != null) {
				audioHandler.sendEmptyMessage(MSG_REMOVE_UPDATE);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Recreates the handler if remvoveHandler dropped it, then sends one immediate refresh, which
	 * schedules the ones after it.
	 */
	private void startTimer() {

		if (audioHandler != null) {
		} else {
			audioHandler = new AudioHandler(VoiceView.this);
		}

		audioHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
	}


	/**
	 * The animation drawable is assigned again on every call, replacing the background before the
	 * animation is started.
	 */
	private void startAnim() {
		if (ivAnim != null) {
			ivAnim.setBackgroundResource(R.drawable.classgroup_intimacy_play_audio_anim);
			if (ivAnim.getBackground() instanceof AnimationDrawable) {
				AnimationDrawable anim = (AnimationDrawable) ivAnim.getBackground();
				if (anim != null && !anim.isRunning()) {
					anim.start();
				}
			}
		}

	}

	/**
	 * Maps curDuration onto 0 to 100, e.g. 1500 of 6000 gives 25. With a voiceDuration of 0 and no
	 * position, the float division gives NaN rather than throwing, and Math.round returns 0.
	 */
	private void setProgress() {
		if (pbAudio != null && mData != null && mData.curDuration >= 0) {
			float percent = 1.0f * mData.curDuration / mData.voiceDuration;
			pbAudio.setProgress(Math.round(percent * 100));
		}
	}

	private void setPauseBtn() {
		if (ivControlBtn != null) {
			ivControlBtn.setBackgroundResource(R.drawable.classgroup_intimacy_stop_btn);
		}
	}

	/**
	 * 停止播放
	 */
	private void stopRecordPlaying() {
		// Releases the player under the same condition configPlayer uses, or otherwise stops it in
		// state 3 or when paused. It then resets the bean, shared position and state, redraws as
		// idle and clears sVoiceView, so the next tap prepares again.
		try {
			if (sAliyunPlayer != null && (aliPlayerState == 2 || (aliPlayerState == 3 && mCurrentPosition == 0))) {
				releaseMediaPlayer();
			}
			if (sAliyunPlayer != null && (aliPlayerState == 3 || mData.playStatus == VoiceBean.PAUSE)) {
				sAliyunPlayer.stop();
			}

			//停止播放
			mData.playStatus = VoiceBean.PLAY_IDLE;
			stopAnim();

			pauseTimer();

			mData.curDuration = 0;
			mCurrentPosition = 0;
			aliPlayerState = 0;

			if (pbAudio != null) {
				pbAudio.setProgress(0);
			}
			setSecondsTxt();
			setPlayBtn();

			sVoiceView = null;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}




	/**
	 * Leaves the player running; it only cancels pending progress refreshes, recreating the
	 * handler first if needed.
	 */
	private void pauseTimer() {
		if (audioHandler != null) {
		} else {
			audioHandler = new AudioHandler(VoiceView.this);
		}
		audioHandler.sendEmptyMessage(MSG_REMOVE_UPDATE);
	}




	/**
	 * Releases and drops the shared player, resets the shared position and state and clears
	 * sVoiceView; the next configPlayer creates a new player.
	 */
	public static void releaseMediaPlayer() {
		try {
			if (sAliyunPlayer != null) {
				sAliyunPlayer.release();
				sAliyunPlayer = null;
				mCurrentPosition = 0;
				aliPlayerState = 0;
			}

			if (sVoiceView != null) {
				sVoiceView = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void stopTimer() {
		if (mAudioPlayTimer != null) {
			mAudioPlayTimer.cancel();
			mAudioPlayTimer = null;
		}
	}

	/**
	 * Stops any running animation and restores the still frame drawable.
	 */
	private void stopAnim() {
		if (ivAnim.getBackground() instanceof AnimationDrawable) {
			AnimationDrawable anim = (AnimationDrawable) ivAnim.getBackground();
			if (anim != null && anim.isRunning()) {
				anim.stop();
			}
		}

		if (ivAnim != null) {
			ivAnim.setBackgroundResource(R.drawable.classgroup_intimacy_audio_3);
		}
	}

	/**
	 * Once curDuration is positive, the text shows elapsed seconds in the pause format, capped at
	 * the total (e.g. curDuration 7400 with voiceDuration 7000 gives 7). Otherwise it shows the
	 * total length in the play format.
	 */
	private void setSecondsTxt() {
		String secondsTxt = "";
		int seconds;
		if (mData.curDuration > 0) {
			seconds = Math.round(mData.curDuration / 1000);

			if (seconds > mData.voiceDuration / 1000) {
				seconds = (int) (mData.voiceDuration / 1000);

			}
			secondsTxt = String.format(getContext().getString(R.string.classgroup_intimacy_audio_pause_with_duration), seconds);
		} else {
			seconds = Math.round(mData.voiceDuration / 1000);
			secondsTxt = String.format(getContext().getString(R.string.classgroup_intimacy_audio_play_with_duration), seconds);
		}
		if (tvAudioState != null) {
			tvAudioState.setText(secondsTxt);
		}
	}

	/**
	 * Static and holding only a weak reference, so queued messages do not keep a detached view
	 * reachable.
	 */
	static class AudioHandler extends Handler {
		private final WeakReference<VoiceView> reference;

		public AudioHandler(VoiceView voiceView) {
			reference = new WeakReference<>(voiceView);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_UPDATE_PROGRESS:
					// Drops any queued duplicate first, so at most one refresh is pending once
					// this message reschedules.
					removeMessages(MSG_UPDATE_PROGRESS);
					try {
						if (reference.get() != null) {
							VoiceView voiceView = reference.get();
							if (voiceView != null && sAliyunPlayer != null && voiceView.mData != null && voiceView.mData.playStatus == VoiceBean.PLAYING) {

								// Reaching the player's duration ends the loop: the bean and
								// shared state reset, the player stops, the view redraws as idle,
								// and returning skips the reschedule below.
								if(mCurrentPosition>=sAliyunPlayer.getDuration()){//已播放到末尾，重置状态并停止计时

									voiceView.mData.playStatus = VoiceBean.PLAY_IDLE;

									//重置播放时长
									voiceView.mData.curDuration = 0;
									sAliyunPlayer.stop();

									voiceView.invalidateViewByData();
									mCurrentPosition = 0;
									aliPlayerState = 0;

									return;
								}

								// The position becomes the bean's curDuration, which setData
								// copies onto rebound views and setSecondsTxt shows after a pause.
								voiceView.mData.curDuration = mCurrentPosition;

								if (voiceView.mData.curDuration > 0) {
									int seconds = 0;
									// Same calculation as the playing branch of
									// invalidateWhenUploadSucceed, capped at the total seconds.
									float percent = 1.0f * voiceView.mData.curDuration / voiceView.mData.voiceDuration;
									seconds = Math.round(voiceView.mData.voiceDuration * percent / 1000);

									if (seconds > voiceView.mData.voiceDuration / 1000) {
										seconds = (int) (voiceView.mData.voiceDuration / 1000);
									}

									String secondsTxt = String.format(voiceView.getContext().getString(R.string.classgroup_intimacy_audio_pause_with_duration), seconds);
									if (voiceView.tvAudioState != null) {
										voiceView.tvAudioState.setText(secondsTxt);
									}
									if (voiceView.pbAudio != null) {
										voiceView.pbAudio.setProgress(Math.round(percent * 100));
									}

								}
							}

						}
					}catch (Exception e){

					}
					// Rescheduled even when the view is gone, not playing or threw, so the loop
					// runs until MSG_REMOVE_UPDATE or the end-of-clip branch.
					sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 100);
					break;
				case MSG_REMOVE_UPDATE:
					// Only cancels the queued refresh; the player and the bean are untouched.
					removeMessages(MSG_UPDATE_PROGRESS);
					break;
			}

		}
	}

	/**
	 * Removes every queued message and drops the handler; startTimer and pauseTimer create a new
	 * one when next used.
	 */
	public void remvoveHandler() {
		if (audioHandler != null) {
			audioHandler.removeCallbacksAndMessages(null);
			audioHandler = null;
		}
	}

	/**
	 * Called on a tap of the delete button, with this view and its current bean, which may be
	 * null.
	 */
	public interface OnDeleteListener {
		void onDelete(VoiceView voiceView, VoiceBean voiceBean);
	}

	/**
	 * Called on a tap of the upload-failed label, with this view and its current bean.
	 */
	public interface OnRetryUploadListener {
		void onRetryUpload(VoiceView voiceView, VoiceBean voiceBean);
	}
}
