/*
 * Keeps one timestamp, removeTime, in the lele_ls_resources preferences. It reads 0 until set, and
 * clear wipes the whole file.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2.storage

import com.tormetra.lele.lib_base.business.utility.SharedPref

object SpResStorage {
    private const val REMOVE_TIME = "remove_time"

    private val resPref = SharedPref.create("lele_ls_resources")

    var removeTime: Long
        get() = resPref.getLong(REMOVE_TIME, 0L)
        set(value) {
            resPref.setLong(REMOVE_TIME, value)
        }

    fun clear() {
        resPref.clear()
    }
}
