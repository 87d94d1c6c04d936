/*
 * Builds each animation scene's relative asset paths and matching absolute paths under filesDir
 * for its JSON file and images folder. The data paths are the asset paths prefixed with filesDir,
 * which is where copyAssetsToData puts a copied asset of the same relative name.
 */
package com.garrora.xol.newclass.online.notice.lottie

import android.content.Context

import java.io.File

object Folder {

  // Emblem 勋章
  object Emblem {
    val path = "online_lottie/emblem"
    val json = "emblem.json"
    val image = "img_1.png"
  }

  // AutoGroup 自动分组
  object AutoGroup {
    val path = "online_lottie/auto_group"
    val json = "auto_group.json"
    val image = "img_1.png"
  }

  val images: String = "images"

  /**
   * Emblem gives "online_lottie/emblem/emblem.json". An identity not listed in Identity leaves
   * both parts null, and the concatenation then yields "null/null".
   */
  fun getJsonPathAtAssets(identity: Int): String {
    var path: String? = null
    var json: String? = null
    when (identity) {
      Identity.emblem -> {
        path = Emblem.path
        json = Emblem.json
      }
      Identity.autoGroup -> {
        path = AutoGroup.path
        json = AutoGroup.json
      }
    }
    return path + File.separator + json
  }

  fun getJsonPathAtData(context: Context, identity: Int): String {
    // For example, emblem gives "<filesDir>/online_lottie/emblem/emblem.json".
    return context.filesDir.absolutePath + File.separator + getJsonPathAtAssets(identity)
  }

  /**
   * The result is the scene folder plus "images", such as "online_lottie/auto_group/images" for
   * autoGroup.
   */
  fun getImagePathAtAssets(identity: Int): String {
    var path: String? = null
    when (identity) {
      Identity.emblem -> {
        path = Emblem.path
      }
      Identity.autoGroup -> {
        path = AutoGroup.path
      }
    }
    return path + File.separator + images
  }

  /**
   * This is the same folder as getImagePathAtAssets, placed under filesDir. An unknown identity
   * gives ".../null/images".
   */
  fun getImagePathAtData(context: Context, identity: Int): String {
    var path: String? = null
    when (identity) {
      Identity.emblem -> {
        path = Emblem.path
      }
      Identity.autoGroup -> {
        path = AutoGroup.path
      }
    }
    return context.filesDir.absolutePath + File.separator + path + File.separator + images
  }

  fun getFilename(type: String, level: Int, url: String): String {
    // The suffix keeps everything from the last '.' after the last '/' on. For example, type
    // "emblem", level 3 and url "x/y.json" give "emblem_3.json"; a file part with no '.' gives none.
    val name = url.substring(url.lastIndexOf("/") + 1)
    val dot = name.lastIndexOf(".")
    val suffix = if (dot >= 0) name.substring(dot) else ""
    return "${type}_$level$suffix"
  }
}
