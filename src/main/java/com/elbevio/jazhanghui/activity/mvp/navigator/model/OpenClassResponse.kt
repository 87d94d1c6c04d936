/*
 * Serializable response with an open flag, course name, more link and OpenClassBean list; the flag
 * is read and written only through is_open() and set_open().
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model

import java.io.Serializable

class OpenClassResponse : Serializable{
    private var is_open = 0
    var course_name = ""
    var more_url = ""
    var list: List<OpenClassBean> = emptyList()

    fun is_open(): Int {
        return is_open
    }

    fun set_open(open: Int) {
        is_open = open
    }
}
