package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 *
 * @Description:   选择图片类
 */

data class ShowSelectBean(
        val clipImage: Int = 1,
        val clipImageSizeType: Int = 0,
        val maxPhotoCount: Int = 0,
        val maxSizeOfSinglePhoto: Int,       //单张图片大小上限
        val takeType: String
): Serializable
