/*
 * Answers whether the device has a decoder that can handle a given codec at a given size and frame
 * rate, by walking every codec from MediaCodecList. canDecode is the core check. canDecode4K and
 * canDecode4K60 fix the size at 3840x2160, with no rate check or with 60 fps. dumpDecoders only
 * logs each matching decoder's supported ranges. The object keeps no results, so every call
 * queries the codec list anew.
 */
package com.evrirex.jiuzhang.modules.video

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.util.Log

/**
 * 查询设备对 4K 解码能力
 */
object Video4KCapability {

    // 常用编码 mime 类型
    const val MIME_HEVC = MediaFormat.MIMETYPE_VIDEO_HEVC   // "video/hevc"
    const val MIME_AV1  = MediaFormat.MIMETYPE_VIDEO_AV1    // "video/av01"
    /**
     * A plain string here, but it is matched case-insensitively like the others.
     */
    const val MIME_VP9  = "video/x-vnd.on2.vp9"
    const val MIME_AVC  = MediaFormat.MIMETYPE_VIDEO_AVC    // "video/avc"
    private const val TAG = "Video4KCapability"

    /**
     * 通用能力检测：是否有硬件/系统解码器可解码 (width x height @ fps)
     * 常用 4K60: width=3840,height=2160,fps=60.0
     */
    fun canDecode(mime: String, width: Int, height: Int, fps: Double): Boolean {
        // Any exception or error while querying codecs makes the answer false instead of
        // propagating.
        return try {
            val list = MediaCodecList(MediaCodecList.ALL_CODECS)
            // any stops at the first decoder that passes, so only that decoder is logged.
            list.codecInfos.any { info ->
                if (info.isEncoder) return@any false //只要解码器
                // 检查 supportedTypes 中是否包含目标 mime
                if (!info.supportedTypes.any { it.equals(mime, ignoreCase = true) }) return@any false
                val caps: MediaCodecInfo.CodecCapabilities =
                    info.getCapabilitiesForType(mime) ?: return@any false
                val vc = caps.videoCapabilities ?: return@any false
                // 首先检查尺寸是否支持
                if (!vc.isSizeSupported(width, height)) return@any false
                // 如果要求 fps，检查 size+rate 是否支持
                if (fps > 0) {
                    if (!vc.areSizeAndRateSupported(width, height, fps)) return@any false
                }
                Log.d(TAG, "Supported by decoder: ${info.name}")
                true
            }
        } catch (e: Throwable) {
            Log.w(TAG, "Capability check failed", e)
            false
        }
    }

    /** 是否支持解码 4K (3840x2160) */
    fun canDecode4K(mime: String): Boolean =
        canDecode(mime, 3840, 2160, -1.0)

    /** 是否支持解码 4K@60fps */
    fun canDecode4K60(mime: String): Boolean =
        canDecode(mime, 3840, 2160, 60.0)


    // 列出设备上解码器对指定 mime 的 SizeRange（用于调试/日志）
    fun dumpDecoders(mime: String) {
        val list = MediaCodecList(MediaCodecList.ALL_CODECS)
        for (info: MediaCodecInfo in list.codecInfos) {
            if (info.isEncoder) continue
            if (!info.supportedTypes.any { it.equals(mime, ignoreCase = true) }) continue
            // A failure on one codec is swallowed, so the loop goes on to the next decoder.
            try {
                val caps = info.getCapabilitiesForType(mime)
                val vc = caps.videoCapabilities ?: continue
                val widthRange = vc.supportedWidths
                val heightRange = vc.supportedHeights
                val fpsRange = vc.supportedFrameRates
                Log.d(TAG, "Decoder=${info.name} widths=$widthRange heights=$heightRange fps=$fpsRange")
            } catch (ex: Throwable) {
                // ignore
            }
        }
    }
}
