/*
 * Takes and gives up transient exclusive audio focus for media playback through AudioManager, and
 * forwards focus changes to an optional listener. On API 26 and above it builds one
 * AudioFocusRequest on first use and keeps it. That request sets media usage and music content,
 * pauses when ducked, and uses this object as listener, and the same request is used for both
 * request and abandon. Below 26 it uses the stream-based calls with this object as the listener.
 * The raw request result goes to the result listener. Both listeners may be set or cleared at any
 * time.
 */
package com.garrora.xes.business.search.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusManager(context: Context) :
    AudioManager.OnAudioFocusChangeListener {
    private val mAudioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var mOnRequestFocusResultListener: OnRequestFocusResultListener? = null
    private var mAudioFocusChangeListener: OnAudioFocusChangeListener? = null
    /**
     * Created on the first requestFocus call on API 26+, and then reused; releaseAudioFocus
     * abandons only this same request.
     */
    private var mFocusRequest: AudioFocusRequest? = null
    private var mAudioAttributes: AudioAttributes? = null

    fun requestFocus() {
        // Request audio focus for playback
        val result: Int =
            // API 26
            if (Build.VERSION.SDK_INT >= 26) {
                // Building happens once, so repeated requests hand the system the identical
                // request object.
                if (mFocusRequest == null) {
                    if (mAudioAttributes == null) {
                        mAudioAttributes = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    }
                    // 新的 API
                    mFocusRequest =
                        mAudioAttributes?.let {
                            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                                .setAudioAttributes(
                                    it
                                )
                                .setWillPauseWhenDucked(true)
                                .setOnAudioFocusChangeListener(this)
                                .build()
                        }
                }
                // 获取焦点
                mFocusRequest?.let {
                    // Returns an AUDIOFOCUS_REQUEST_* code, such as AUDIOFOCUS_REQUEST_GRANTED,
                    // which becomes the result.
                    mAudioManager.requestAudioFocus(
                        it
                    )
                }!!
            } else {
                // Uses the music stream and this object as the change listener; abandonAudioFocus
                // later matches on the same listener.
                mAudioManager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
                )
            }

        // Sends the raw result code; nothing is sent if no result listener is set.
        mOnRequestFocusResultListener?.onHandleResult(result)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // System focus changes (loss, transient loss, gain) are passed on as-is; with no listener
        // set they are dropped.
        mAudioFocusChangeListener?.onAudioFocusChange(focusChange)
    }

    /**
     * 释放焦点
     */
    fun releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= 26) {
            // If focus was never requested on API 26+, there is no request and nothing is
            // abandoned.
            if (mFocusRequest != null) {
                mAudioManager.abandonAudioFocusRequest(mFocusRequest!!)
            }
        } else {
            mAudioManager.abandonAudioFocus(this)
        }
    }

    /**
     * 请求焦点结果
     *
     * @param listener
     */
    fun setOnHandleResultListener(
        listener: OnRequestFocusResultListener?
    ) {
        mOnRequestFocusResultListener = listener
    }

    /**
     * 让系统持有，焦点改变回调
     *
     * @param l
     */
    fun setOnAudioFocusChangeListener(l: OnAudioFocusChangeListener?) {
        mAudioFocusChangeListener = l
    }

    /**
     * 保持系统原焦点监听器
     */
    interface OnAudioFocusChangeListener {
        /**
         * On audio focus change.
         *
         * @param focusChange the focus change
         */
        fun onAudioFocusChange(focusChange: Int)
    }

    /**
     * 请求焦点结果
     */
    interface OnRequestFocusResultListener {
        /**
         * 返回结果
         *
         * @param result
         */
        fun onHandleResult(result: Int)
    }
}
