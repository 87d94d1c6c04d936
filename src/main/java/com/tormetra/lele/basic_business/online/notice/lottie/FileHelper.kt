/*
 * Copies a bundled asset into the app's private files directory and reads a text file back as one
 * string. getJsonFromData is how stored Lottie json is read later.
 */
package com.tormetra.lele.basic_business.online.notice.lottie

import android.content.Context

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 *@desc : 文件帮助类
 */
object FileHelper {
    fun copyAssetsToData(context: Context?, filename: String) {
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        var created: File? = null
        try {
            inputStream = context?.assets?.open(filename)
            val saveFile = File(context?.filesDir, filename)
            saveFile.parentFile?.mkdirs()
            // createNewFile returns false when the file already exists, so an existing copy is
            // kept and never refreshed.
            val newFile = saveFile.createNewFile()
            if (newFile) {
                created = saveFile
                fos = FileOutputStream(saveFile)
                val buffer = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream, which ends the loop; len holds the byte count
                // for each write.
                while (inputStream?.read(buffer).let { len = it ?: -1;len } != -1) {
                    fos.write(buffer, 0, len)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only a file created in this call is deleted, so a partial copy does not remain to
            // make later calls skip the asset.
            created?.delete()
        } finally {
            inputStream?.close()
            fos?.close()
        }
    }

    fun getJsonFromData(filename: String): String {
        var br: BufferedReader? = null
        val sb = StringBuilder()
        try {
            br = BufferedReader(
                InputStreamReader(
                    FileInputStream(File(filename)),
                    StandardCharsets.UTF_8
                )
            )
            var line: String?
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            br?.close()
        }
        return sb.toString()
    }
}
