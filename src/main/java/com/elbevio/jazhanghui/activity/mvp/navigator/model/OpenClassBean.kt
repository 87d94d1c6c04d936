/*
 * Serializable record for one open class: course text, video and speaker fields, start time,
 * status and view count.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model

import java.io.Serializable

class OpenClassBean : Serializable {
    var course_name = ""
    var course_desc = ""
    var video_url = ""
    var speaker_img = ""
    var speaker_title = ""
    var speaker_name = ""
    var start_time: Long = 0
    var status = 0
    var view_num = 0
    var start_play_date = ""
}
