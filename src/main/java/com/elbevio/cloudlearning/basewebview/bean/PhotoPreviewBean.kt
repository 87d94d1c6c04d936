package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 *
 * @Description:    图片预览类
 */

data class PhotoPreviewBean(
        val current:String,
        val urls: java.util.ArrayList<String>
): Serializable
