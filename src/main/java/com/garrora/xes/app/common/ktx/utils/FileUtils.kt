/*
 * Stores and reads string values as plain files in the app cache directory, one file per key. put
 * replaces the whole file content. getString returns null when the file is missing or reading
 * throws. Otherwise it joins all lines without their line breaks, so "a\nb" reads back as "ab".
 */
package com.garrora.xes.app.common.ktx.utils

import android.content.Context
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

object FileUtils {
    fun put(context: Context, key: String, value: String?) {
        val file = File(context.cacheDir.toString() + "/" + key)
        var writer: BufferedWriter? = null
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            writer = BufferedWriter(FileWriter(file), 1024)
            // A null value is written as an empty file, which getString then returns as "" rather
            // than null.
            writer.write(value ?: "")
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Flush and close run even after a failed write; any error there is only printed.
            writer?.let {
                try {
                    it.flush()
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    }

    fun getString(context: Context, key: String): String? {
        val file = File(context.cacheDir.toString() + "/" + key)
        if (!file.exists()) return null
        var reader: BufferedReader? = null
        var str: String? = null
        try {
            reader = BufferedReader(FileReader(file))
            val sb = StringBuilder()
            var line: String? = null
            while ((reader.readLine().also { line = it } != null)) {
                sb.append(line)
            }
            str = sb.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            reader?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return str
    }
}
