package com.elbevio.cloudlearning.subjectivequestion.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Joins recorded MP3 files into one (the picture book's read-aloud pages): MP3 is a stream of self-contained
 * frames, so the files' frames are written one after another, each file's ID3v2 tag left out after the first.
 */
object PicbookMp3MergeUtil {

    /** resultCode 1: merged into the result file; 0: failed */
    fun interface MergeResultListener {
        fun onMergeResult(resultCode: Int)
    }

    fun heBingMp3(files: List<String>, resultFile: File, listener: MergeResultListener) {
        try {
            resultFile.parentFile?.mkdirs()
            FileOutputStream(resultFile).use { out ->
                files.forEachIndexed { index, path ->
                    val bytes = File(path).readBytes()
                    val start = if (index == 0) 0 else id3v2Length(bytes)
                    out.write(bytes, start, bytes.size - start)
                }
            }
            listener.onMergeResult(1)
        } catch (e: IOException) {
            listener.onMergeResult(0)
        }
    }

    /** The length of an ID3v2 tag at the start of the file ("ID3", version, flags, four 7-bit size bytes), or 0. */
    private fun id3v2Length(bytes: ByteArray): Int {
        if (bytes.size < 10 || bytes[0] != 'I'.code.toByte() || bytes[1] != 'D'.code.toByte() || bytes[2] != '3'.code.toByte()) {
            return 0
        }
        val size = (bytes[6].toInt() and 0x7f shl 21) or (bytes[7].toInt() and 0x7f shl 14) or
                (bytes[8].toInt() and 0x7f shl 7) or (bytes[9].toInt() and 0x7f)
        return minOf(bytes.size, 10 + size)
    }
}
