/*
 * Records 16 kHz mono 16-bit PCM from the microphone on a background thread. It reports a loudness
 * value for each chunk read and, after a stop, the whole recording as a Base64 string. startRecord
 * first cancels any earlier session, requests audio focus, creates the AudioRecord and starts a
 * thread running writeDataToBuffer. stopRecord only sets the STOP status; the loop sees it after
 * its next read, stops the recorder, and ends once a read returns no data. It then delivers the
 * Base64 result and calls canel. recordThread marks the current session, so a thread that a newer
 * start has replaced ends without delivering anything.
 */
package com.garrora.xes.business.search.utils

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Base64

import com.garrora.xes.app.common.utils.LogUtil

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlin.math.log10

class AudioRecorder(context: Context) {

    /**
     * Used both as the AudioRecord buffer size and as the chunk read per call; 16000 bytes is 8000
     * samples, half a second at 16 kHz 16-bit mono.
     */
    private val bufferSizeInBytes: Int = 16000
    private var audioRecord: AudioRecord? = null
    private var data: ByteArrayOutputStream? = null
    @Volatile
    private var status = Status.STATUS_NO_READY
    @Volatile
    private var recordThread: Thread? = null
    private val audioFocusManager: AudioFocusManager
    

    enum class Status {
        STATUS_READY,
        STATUS_START,
        STATUS_STOP,
        STATUS_NO_READY;
    }


    companion object {
        private const val AUDIO_INPUT = MediaRecorder.AudioSource.MIC //麦克风
        private const val AUDIO_SAMPLE_RATE = 16000 //16k采样率
        private const val AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO //单声道
        private const val AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT //16bit
        private var audioRecorder: AudioRecorder? = null

        /**
         * Later calls return the first instance no matter which context they pass.
         */
        fun getInstance(context: Context): AudioRecorder? {
            if (audioRecorder == null)
                audioRecorder = AudioRecorder(context)
            return audioRecorder
        }
    }


    /**
     * 初始化录音实例
     */
    init {

        audioFocusManager = AudioFocusManager(context.applicationContext)


        status = Status.STATUS_READY

    }

    fun startRecord(
        listener: RecordStreamListener?,
        recordDbListener: RecordDbListener?
    ) {

        // Releases any earlier recorder and focus and resets status to READY before a new session
        // begins.
        canel()

        audioFocusManager.requestFocus()

        audioRecord = AudioRecord(
            AUDIO_INPUT,
            AUDIO_SAMPLE_RATE,
            AUDIO_CHANNEL,
            AUDIO_ENCODING,
            bufferSizeInBytes
        )
        if (status == Status.STATUS_NO_READY) {
            throw IllegalStateException("录音尚未初始化,请检查是否禁止了录音权限~");
        }
        if (status == Status.STATUS_START) {
            throw IllegalStateException("正在录音");
        }
        LogUtil.d("AudioRecorder===startRecord===${audioRecord?.state}")
        audioRecord?.startRecording()
        status = Status.STATUS_START
        // Replacing recordThread makes any older loop see it is no longer current and stop
        // reading.
        val thread = Thread(Runnable { writeDataToBuffer(listener, recordDbListener) })
        recordThread = thread
        thread.start()
    }

    private fun writeDataToBuffer(
        listener: RecordStreamListener?,
        recordDbListener: RecordDbListener?
    ) {
        val audiodata = ByteArray(bufferSizeInBytes)
        var readsize: Int
        // If this first read returns 0 or a negative error code, the loop never runs and nothing
        // is delivered.
        readsize = audioRecord!!.read(audiodata, 0, bufferSizeInBytes)
        data = ByteArrayOutputStream()

        while (readsize > 0) {
            if (readsize > 0) {
                System.arraycopy(audiodata, 0, ByteArray(readsize), 0, readsize)
                data!!.write(audiodata, 0, readsize)
                // 计算分贝值
                var total: Long = 0
                // Samples are little-endian: bytes 0x34 then 0x12 give 0x1234 = 4660; the loop
                // sums the squares of all samples in the chunk.
                for (i in 0 until readsize / 2) {
                    val sample = ((audiodata[2 * i + 1].toInt() shl 8) or
                            (audiodata[2 * i].toInt() and 0xff)).toShort().toLong()
                    total += sample * sample
                }
                // Ten times log10 of the mean square: if every sample is 100, the mean square is
                // 10000 and db is 40; a silent chunk gives negative infinity.
                val db = 10 * log10(total / (readsize / 2).toDouble())

                recordDbListener?.call(db)
            }
            // Reads again only while this thread is still the current session; otherwise 0 ends
            // the loop.
            readsize =
                if (recordThread !== Thread.currentThread()) 0 else audioRecord?.read(
                    audiodata, 0, bufferSizeInBytes
                ) ?: 0


            // After stop, reads keep the loop going only while they still return data.
            if (status == Status.STATUS_STOP) {
                if (audioRecord != null) {
                    try {
                        audioRecord!!.stop()
                    } catch (e: Exception) {
                        LogUtil.e("audioRecord Exception")
                    }
                }
            }
        }

        // A replaced thread returns here without delivering audio or cancelling the newer session.
        if (recordThread !== Thread.currentThread()) return
        // The audio is delivered only after stopRecord; a session ended by canel delivers nothing.
        if (null != listener && status == Status.STATUS_STOP) {

            listener.call(
                Base64.encodeToString(data?.toByteArray(), Base64.NO_WRAP)
            )
            try {
                data?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        canel()
    }


    /**
     * Releases focus at once but leaves the recording thread to stop the recorder and deliver the
     * result.
     */
    fun stopRecord() {
        audioFocusManager.releaseAudioFocus()
        status = Status.STATUS_STOP
    }

    fun canel() {
        if (audioRecord != null) {
            audioRecord?.release()
        }
        status = Status.STATUS_READY
        audioFocusManager.releaseAudioFocus()
    }


    /**
     * Unlike canel, drops the recorder reference and sets NO_READY.
     */
    fun release() {
        if (audioRecord != null) {
            audioRecord?.release()
            audioRecord = null
        }

        audioFocusManager.releaseAudioFocus()
        status = Status.STATUS_NO_READY
    }


    abstract class RecordStreamListener {
        abstract fun call(data: String)
    }

    abstract class RecordDbListener {
        abstract fun call(db: Double)
    }
}
