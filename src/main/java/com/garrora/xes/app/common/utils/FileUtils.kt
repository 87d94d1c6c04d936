/*
 * Saves and reads strings as plain files in the app cache directory, with the key as the file
 * name. put overwrites the file with the value and writes an empty file for null. getString reads
 * the file back and returns null when it is absent. Both methods print I/O errors and swallow them
 * instead of throwing.
 */
package com.garrora.xes.app.common.utils

import android.content.Context
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

/**
 * FileUtils
 */
object FileUtils {
    fun put(context: Context, key: String, value: String?) {
        val cacheFile = File(context.cacheDir.toString() + "/" + key)
        var out: BufferedWriter? = null
        try {
            if (!cacheFile.exists()) {
                cacheFile.createNewFile()
            }
            out = BufferedWriter(FileWriter(cacheFile), 1024)
            out.write(value ?: "")
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                out?.flush()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun getString(context: Context, key: String): String? {
        val cacheFile = File(context.cacheDir.toString() + "/" + key)
        if (!cacheFile.exists()) {
            return null
        }
        var reader: BufferedReader? = null
        var md5: String? = null
        try {
            reader = BufferedReader(FileReader(cacheFile))
            var tempString: String?
            val builder = StringBuilder()
            // readLine drops line breaks, so lines are joined: a value written as "a\nb" comes
            // back as "ab".
            while (reader.readLine().also { tempString = it } != null) {
                builder.append(tempString)
            }
            md5 = builder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Stays null if reading fails partway, since md5 is assigned only after the whole file has
        // been read.
        return md5
    }
}
