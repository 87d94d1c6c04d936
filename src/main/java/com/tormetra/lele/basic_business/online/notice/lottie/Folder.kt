package com.tormetra.lele.basic_business.online.notice.lottie

import android.content.Context

import java.io.File

/**
 *@desc : data lottie Folder
 */
object Folder {
    val images = "images"

    fun getImagePathAtAssets(identify: Int): String {
        val path = when (identify) {
            Identity.emblem -> Emblem.path
            Identity.autoGroup -> AutoGroup.path
            else -> null
        }
        // An unknown identify gives a null path, which string concatenation turns into the text
        // "null".
        return path + File.separator + images
    }

    fun getJsonPathAtAssets(identify: Int): String {
        val lottieFile = when (identify) {
            Identity.emblem -> Emblem.path to Emblem.json
            Identity.autoGroup -> AutoGroup.path to AutoGroup.json
            else -> null to null
        }
        return lottieFile.first + File.separator + lottieFile.second
    }

    fun getJsonPathAtData(context: Context, identity: Int): String {
        val jsonPathAtAssets = getJsonPathAtAssets(identity)
        // Mirrors the assets layout under filesDir, e.g.
        // filesDir/online_lottie/emblem/emblem.json.
        return context.filesDir.absolutePath + File.separator + jsonPathAtAssets
    }

    fun getImagePathAtData(context: Context, identify: Int): String {
        val path = when (identify) {
            Identity.emblem -> Emblem.path
            Identity.autoGroup -> AutoGroup.path
            else -> null
        }
        return context.filesDir.absolutePath + File.separator + path + File.separator + images
    }

    fun getFilename(type: String, level: Int, url: String): String {
        // Keeps the extension from the last dot, dot included: type "auto", level 3, url
        // ".../a.png" gives "auto_3.png". Only the part after the last slash is searched, and a
        // file part with no dot gives no extension.
        val name = url.substring(url.lastIndexOf("/") + 1)
        val dot = name.lastIndexOf(".")
        val substring = if (dot >= 0) name.substring(dot) else ""
        return "${type}_$level$substring"
    }


    object Emblem {
        val path = "online_lottie/emblem"
        val json = "emblem.json"
        val image = "img_1.png"
    }

    object AutoGroup {
        val path = "online_lottie/auto_group"
        val json = "auto_group.json"
        val image = "img_1.png"
    }
}
