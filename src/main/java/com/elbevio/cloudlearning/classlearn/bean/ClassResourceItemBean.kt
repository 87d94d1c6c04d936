package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 班级资料的一项：type 0 讲义、6 笔记、9 文件或文件夹（isFolder，文件夹的子项在 list），其他为补充资料；
 * fileType 是文件的扩展名（mp3、mp4、pdf、图片…），itemParams 是打开笔记、资料时带的参数
 */
class ClassResourceItemBean(
        var type: Int = 0,
        var isFolder: Boolean = false,
        var itemName: String? = "",
        var itemUrl: String? = "",
        var fileType: String? = "",
        var itemParams: String? = "",
        var list: List<ClassResourceItemBean>? = null
) : Serializable
