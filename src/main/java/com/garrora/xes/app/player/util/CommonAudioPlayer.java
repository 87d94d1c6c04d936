/*
 * Wraps one Android MediaPlayer that plays a single audio source at a time, either from a URL or
 * from an asset file descriptor, and reports each stage to an optional listener. A state field
 * tracks the player as idle, preparing, playing or paused, and the is* queries read it. A separate
 * flag, audioReady, records whether the current source has finished preparing, so that a later
 * play call can start right away instead of preparing again. The toggle and seek entry points
 * reset the player when the URL changes, load the source and call prepareAsync; the prepared
 * callback then starts playback and applies any pending seek. The inner focus manager pauses,
 * stops, ducks or resumes playback as the system's audio focus changes.
 */
package com.garrora.xes.app.player.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;

import java.io.IOException;

public class CommonAudioPlayer {
	private static final int STATE_IDLE = 0;
	private static final int STATE_PREPARING = 1;
	private static final int STATE_PLAYING = 2;
	private static final int STATE_PAUSE = 3;
	private MediaPlayer mediaPlayer;
	private int state = STATE_IDLE;
	private AudioFocusManager mAudioFocusManager;
	private OnEnAudioPlayerListener mAudioPlayerListener;
	private String mUrl;
	/**
	 * True once the current source has been prepared. resetMedia and destroy clear it, because
	 * setDataSource only works on a reset player.
	 */
	private boolean audioReady;
	/**
	 * Milliseconds to seek to after preparation finishes. Zero means play from the beginning.
	 */
	private int pendingSeekMsec;

	public CommonAudioPlayer() {
		mAudioFocusManager = new AudioFocusManager(AppConfigManager.getApplication());
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Applies a seek that was asked for before preparation ended. For example,
				// play(url, 5000) stores 5000, then playback starts here and jumps to 5000 ms.
				if (pendingSeekMsec > 0) {
					playAudio(pendingSeekMsec);
				} else {
					playAudio();
				}
				// Cleared after use so that a later preparation of another source does not inherit
				// the old position.
				pendingSeekMsec = 0;
				audioReady = true;
				sendCallbackAudioReady();
			}
		});
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				sendCallbackAudioFinished();
			}
		});
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				ToastUtil.show(AppConfigManager.getApplication(), "音频无法播放");
				if (mAudioPlayerListener != null) {
					mAudioPlayerListener.onErrorListener("音频无法播放");
				}
				// Returning false lets MediaPlayer go on to call the completion listener, which
				// sets state back to idle and abandons focus.
				return false;
			}
		});
	}

	/**
	 * 设置监听器
	 */
	public void setAudioPlayerListener(OnEnAudioPlayerListener listener) {
		mAudioPlayerListener = listener;
	}

	private void sendCallbackAudioFinished() {
		// On completion the player drops back to idle and releases audio focus for other apps.
		state = STATE_IDLE;
		if (mAudioFocusManager != null) {
			mAudioFocusManager.abandonAudioFocus();
		}
		if (null != mAudioPlayerListener) {
			mAudioPlayerListener.onAudioFinished(mUrl);
		}
	}

	private void sendCallbackAudioReady() {
		if (null != mAudioPlayerListener) {
			mAudioPlayerListener.onAudioReady(mUrl);
		}
	}

	/**
	 * Stops the URL if it is playing and otherwise loads and plays it. A URL different from the
	 * current one first discards the old source.
	 */
	public void toggleAudio(String url) {
		if (StringUtils.isNullOrEmpty(url)) {
			ToastUtil.show(AppConfigManager.getApplication(), "录音Url为空！");
			return;
		}
		// Sent before any state check, so receivers get it even when this call ends up stopping
		// playback.
		sendMediaBeginPlayBroadcast();
		if (!TextUtils.isEmpty(mUrl) && !mUrl.equals(url)) {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					stop();
					resetMedia();
				}
				resetMedia();
			}
		}
		withUrl(url);
		// Toggling the same URL while it plays only pauses and rewinds it. The prepared source is
		// kept.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			stop();
		} else {
			// When not playing, the player is reset and prepared again from the URL each time.
			// mUrl is set again because resetMedia cleared it.
			resetMedia();
			withUrl(url);
			try {
				play(url);
				if (mAudioFocusManager != null) {
					mAudioFocusManager.requestAudioFocus();
				}
			} catch (IOException e) {
				e.printStackTrace();
				if (null != mAudioPlayerListener) {
					mAudioPlayerListener.onErrorListener("音频无法播放");
				}
			}
		}
	}

	/**
	 * Asset counterpart of the URL toggle. It never sets mUrl, so the listener callbacks receive
	 * mUrl as it stands, which is null after the reset.
	 */
	public void toggleAudio(AssetFileDescriptor assetFileDescriptor) {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			stop();
			resetMedia();
		} else {
			resetMedia();
			try {
				sendMediaBeginPlayBroadcast();
				if (!audioReady) {
//					播放声音一些裸流
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
							assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
					prepareAsync();
				} else {
					playAudio();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void withUrl(String url) {
		mUrl = url;
	}

	/**
	 * 加载播放音频
	 *
	 * @param url
	 * @throws IOException
	 */
	public void play(String url) throws IOException {
		// Prepares only a source that is not yet prepared; playback then starts in the prepared
		// callback. A prepared source starts at once.
		if (!audioReady) {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(url);
			prepareAsync();
			// state is set after prepareAsync, so the preparing callback runs while isPreparing
			// still reports the earlier state.
			state = STATE_PREPARING;
		} else {
			playAudio();
		}
	}

	/**
	 * 播放方法
	 * 指定进度
	 *
	 * @param url
	 * @param msec
	 * @throws IOException
	 */
	public void play(String url, int msec) throws IOException {
		if (!audioReady) {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(url);
			// Stored before prepareAsync so that the prepared callback can read it.
			pendingSeekMsec = msec;
			prepareAsync();
			state = STATE_PREPARING;
		} else {
			playAudio(msec);
		}
	}

	private void prepareAsync() {
		if (mediaPlayer != null) {
			mediaPlayer.prepareAsync();
		}
		// The listener is notified right after the asynchronous prepare starts. The prepared
		// listener set in the constructor completes the sequence.
		sendCallbackAudioPreparing();
	}

	private void sendCallbackAudioPreparing() {
		if (null != mAudioPlayerListener) {
			mAudioPlayerListener.onAudioPreparing(mUrl);
		}
	}

	private void playAudio() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
			state = STATE_PLAYING;
		}
		if (null != mAudioPlayerListener) {
			mAudioPlayerListener.play(mUrl);
		}
	}

	/**
	 * 读跳转进度设置参数
	 *
	 * @param msec
	 */
	private void playAudio(int msec) {
		if (mediaPlayer != null) {
			mediaPlayer.start();
			// Starts playback first and then seeks, so audio begins at the current position and
			// jumps to msec.
			mediaPlayer.seekTo(msec);
			state = STATE_PLAYING;
		}
		if (null != mAudioPlayerListener) {
			mAudioPlayerListener.play(mUrl);
		}
	}

	/**
	 * 暂停
	 */
	public void pause() {
		// Only a playing player is paused, but the listener is told of a pause in every case.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			state = STATE_PAUSE;
		}
		if (null != mAudioPlayerListener) {
			mAudioPlayerListener.onPauseListener(mUrl);
		}
	}


	/**
	 * 开始播放
	 */
	public void startPlayerAudio() {
		// Only resumes from paused, so an idle, preparing or released player is left alone.
		if (!isPausing()) {
			return;
		}
		if (mediaPlayer != null) {
			mediaPlayer.start();
			state = STATE_PLAYING;
		}
		if (null != mAudioPlayerListener) {
			mAudioPlayerListener.play(mUrl);
		}
	}

	/**
	 * 停止播放
	 */
	public void stop() {
		// Focus is abandoned even when nothing is playing.
		if (mAudioFocusManager != null) {
			mAudioFocusManager.abandonAudioFocus();
		}
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			// A stop is a pause plus a rewind to zero that keeps the source prepared. state
			// becomes idle, so startPlayerAudio will not resume it.
			mediaPlayer.pause();
			mediaPlayer.seekTo(0);
			state = STATE_IDLE;
		}
		// The listener's stop is sent only while the player exists, that is, before destroy.
		if (null != mAudioPlayerListener)
			if (null != mediaPlayer) {
				mAudioPlayerListener.stop();
			}
	}

	/**
	 * 重置播放器
	 */
	public void realStop() {
		if (mediaPlayer != null) {
			// Unlike resetMedia, this leaves audioReady, mUrl and pendingSeekMsec unchanged.
			mediaPlayer.reset();
			state = STATE_IDLE;
		}
	}

	/**从指定进度播放*/
	public void seekTo(String url,int msec){
		if (TextUtils.isEmpty(url)){
			ToastUtil.show(AppConfigManager.getApplication(),"音频url为空！");
			return;
		}
		if (!TextUtils.isEmpty(mUrl) && !mUrl.equals(url)){
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					stop();
					resetMedia();
				}
				resetMedia();
			}
		}
		withUrl(url);
		if (mediaPlayer != null && mediaPlayer.isPlaying()){
			stop();
		}else {
			try {
				// A prepared source starts and seeks at once. Otherwise the seek waits in
				// pendingSeekMsec for the prepared callback.
				play(url,msec);
			} catch (IOException e) {
				e.printStackTrace();
				if (null != mAudioPlayerListener) {
					mAudioPlayerListener.onErrorListener("音频无法播放");
				}
			}
		}
	}

	/**
	 * Clears the readiness flag, URL and pending seek so that a new data source can be set.
	 */
	private void resetMedia() {
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			audioReady = false;
			mUrl = null;
			pendingSeekMsec = 0;
			state = STATE_IDLE;
		}
	}

	public void destroy() {
		// The guard makes a second destroy do nothing. Afterwards mediaPlayer is null, and methods
		// that check for null skip the player.
		if (mediaPlayer != null) {
			if (mAudioFocusManager != null) {
				mAudioFocusManager.abandonAudioFocus();
			}
			mediaPlayer.release();
			mediaPlayer = null;
			audioReady = false;
			state = STATE_IDLE;
			mUrl = null;
		}
	}

	/**
	 * 判断是否在播
	 *
	 * @return true 正在播放
	 */
	public boolean isPlaying() {
		// Reads the tracked state rather than the MediaPlayer, so it reports playing until
		// completion, stop, pause or a reset changes state.
		return state == STATE_PLAYING;
	}

	/**
	 * 判断是否暂停播放
	 *
	 * @return true 暂停播放
	 */
	public boolean isPausing() {
		return state == STATE_PAUSE;
	}

	/**
	 * 判断是否处于准备状态
	 *
	 * @return true 准备状态
	 */
	public boolean isPreparing() {
		return state == STATE_PREPARING;
	}

	/**
	 * 判断是否空闲
	 *
	 * @return true 空闲
	 */
	public boolean isIdle() {
		return state == STATE_IDLE;
	}

	/**
	 * 发送通知，开始播放了
	 */
	public void sendMediaBeginPlayBroadcast() {
		Intent intent = new Intent("dealSeizeAudioFocus");
		// Limits the broadcast to this app's own package.
		intent.setPackage(AppConfigManager.getApplication().getPackageName());
		AppConfigManager.getApplication().sendBroadcast(intent);
	}

	/**
	 * 音频焦点监听 来电不会重头播放
	 */
	class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

		private AudioManager audioManager;
		/**
		 * Set when a transient focus loss paused playback, so that only those pauses are resumed
		 * when focus returns.
		 */
		private boolean isPausedByFocusLossTransient;

		AudioFocusManager(Context context) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}

		public boolean requestAudioFocus() {
			return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		}

		public void abandonAudioFocus() {
			audioManager.abandonAudioFocus(this);
		}

		@Override
		public void onAudioFocusChange(int focusChange) {
			switch (focusChange) {
				case AudioManager.AUDIOFOCUS_GAIN:
					// startPlayerAudio resumes only from paused, so a player that was stopped in
					// the meantime stays stopped.
					if (isPausedByFocusLossTransient) {
						startPlayerAudio();
					}
					if (mediaPlayer != null) {
						// Restores full volume after a can-duck loss lowered it to half.
						mediaPlayer.setVolume(1.0f, 1.0f);
					}
					isPausedByFocusLossTransient = false;
					break;
				case AudioManager.AUDIOFOCUS_LOSS:
					// On a permanent loss, stop rewinds playback and also abandons focus.
					stop();
					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					pause();
					isPausedByFocusLossTransient = true;
					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					if (mediaPlayer != null) {
						mediaPlayer.setVolume(0.5f, 0.5f);
					}
					break;
			}
		}
	}

	/**
	 * 音频播放器监听
	 */
	public interface OnEnAudioPlayerListener {
		/**
		 * 音频播放完成
		 */
		void onAudioFinished(String tag);

		/**
		 * 加载完成
		 */
		void onAudioReady(String tag);

		/**
		 * 播放
		 */
		void play(String tag);

		/**
		 * 停止播放
		 */
		void stop();

		/**
		 * 准备加载
		 */
		void onAudioPreparing(String tag);

		/**
		 * 暂停回调
		 */
		void onPauseListener(String tag);

		/**
		 * 播放错误回调
		 */
		void onErrorListener(String errorMsg);
	}
}
