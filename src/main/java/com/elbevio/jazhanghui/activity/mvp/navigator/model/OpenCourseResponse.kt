/*
 * Data holder for a course URL, image URL, open flag and size, with width 1029 and height 192 by
 * default.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model

data class OpenCourseResponse(
        var courseUrl: String?,
        var height: Int? = 192,
        var imageUrl: String?,
        var isOpen: Int?,
        var width: Int? = 1029
)
