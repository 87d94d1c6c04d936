/*
 * Moves Lottie resources between the app's assets and its private storage. copyAssetsToData copies
 * an asset to the same relative path under filesDir, creating parent folders first.
 * getJsonFromData reads a file back as one string.
 */
package com.garrora.xol.newclass.online.notice.lottie

import android.content.Context

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object FileHelper {

  fun copyAssetsToData(context: Context?, filename: String) {
    var os: FileOutputStream? = null
    var `is`: InputStream? = null
    var created: File? = null
    try {
      `is` = context?.assets?.open(filename)
      val file = File(context?.filesDir, filename)
      file.parentFile?.mkdirs()
      // createNewFile is false when the file already exists, so an earlier copy is kept and never
      // refreshed.
      if (file.createNewFile()) {
        created = file
        os = file.outputStream()
        val bytes = ByteArray(1024)
        var count = 0
        // A null stream, as when context is null, skips the loop and leaves an empty file.
        while (`is` != null && `is`.read(bytes).also { count = it } != -1) {
          os.write(bytes, 0, count)
        }
      }
    } catch (e: Exception) {
      // Failures are printed and a partial copy is removed; the caller gets no result either way.
      e.printStackTrace()
      created?.delete()
    } finally {
      `is`?.close()
      os?.close()
    }
  }

  fun getJsonFromData(filename: String): String {
    val stringBuilder = StringBuilder()
    var reader: BufferedReader? = null
    var isr: InputStreamReader? = null
    try {
      val file = File(filename)
      isr = InputStreamReader(file.inputStream(), StandardCharsets.UTF_8)
      reader = BufferedReader(isr)
      var data: String?
      while (reader.readLine().also { data = it } != null) {
        stringBuilder.append(data)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      reader?.close()
      isr?.close()
    }
    // On a read failure, the text read so far is returned, which may be empty.
    return stringBuilder.toString()
  }

}
