/*
 * Gathers home-screen helpers: grade choices written to and read back from PreferenceUtil, a
 * shared smooth scroller that brings a RecyclerView item to the top, and the countdown and
 * claim-count texts for home activities. The grade id and name getters fall back from the saved
 * selection to the user's grade and then to a default grade key. The countdown text relies on
 * secToTimes splitting milliseconds into days, hours, minutes and seconds.
 */
package com.garrora.xes.business.course.mvvm.home.utils

import android.os.SystemClock
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.PreferenceUtil
import java.text.DecimalFormat

class HomeUtils {
    companion object {

        private var smoothScroller: LinearSmoothScroller? = null

        fun setPYSelectCourseGrade(
                gradeId: String?,
                gradeName: String?,
                schoolYear: String?
        ) {
            // The three keys written here are the first ones each getter below reads.
            val map = mapOf("py_select_cource_grade_id" to gradeId,
                    "py_select_cource_grade_name" to gradeName,
                    "py_select_cource_school_year" to schoolYear)
            PreferenceUtil.put(map, true)
        }

        fun getPYSelectCourseGradeId(): String? {
            var gardeId: String? = PreferenceUtil.getStr("py_select_cource_grade_id")
            // isNullOrEmpty treats a stored empty string like a missing key, so an empty selection
            // also falls through to the next key.
            if (gardeId.isNullOrEmpty()) {
                gardeId = PreferenceUtil.getStr("user_grade_id")
            }
            if (gardeId.isNullOrEmpty()) {
                gardeId = PreferenceUtil.getStr("default_user_grade_id")
            }
            return gardeId
        }

        fun getPYSelectCourseGradeName(): String? {
            var gardeName: String? = PreferenceUtil.getStr("py_select_cource_grade_name")
            if (gardeName.isNullOrEmpty()) {
                gardeName = PreferenceUtil.getStr("user_grade_name")
            }
            if (gardeName.isNullOrEmpty()) {
                gardeName = PreferenceUtil.getStr("default_user_grade_name")
            }
            return gardeName
        }

        fun getPYSelectCourseGradeSchoolYear(): String? {
            val schoolYear: String? = PreferenceUtil.getStr("py_select_cource_school_year")
            // Unlike the id and name, the school year has only one fallback and can still come
            // back null or empty.
            return if (schoolYear.isNullOrEmpty()) PreferenceUtil.getStr(
                    "user_grade_school_year") else schoolYear

        }

        fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
            if (position < 0) {
                return
            }
            try {
                // One scroller is built on first use with that list's context and is reused for
                // every later call, even on other lists.
                if (null == smoothScroller) {
                    smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                        override fun getVerticalSnapPreference(): Int {
                            // SNAP_TO_START ends the vertical scroll with the target item aligned
                            // to the top of the list.
                            return SNAP_TO_START
                        }
                    }
                }
                smoothScroller?.targetPosition = position
                recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        const val CHANGE_STUDENT_CITY_TYPE = 0

        interface HomeActivityItemUtils {
            companion object {
                //获取当前时间
                fun getCurrentServerTime(): Long {
                    // Adds the stored offset to the milliseconds since boot, so the result is only
                    // as accurate as that offset was when it was saved.
                    return SystemClock.elapsedRealtimeNanos() / 1000000 + PreferenceUtil.getLong("server_cpu_time_gap")
                }

                fun getHomeActivityTimeText(activityDate: Long): String {
                    val times = secToTimes(activityDate)
                    var text: String? = ""
                    val day = times[0].toInt()
                    val hour = times[1].toInt()
                    val min = times[2].toInt()
                    val second = times[3].toInt()
                    // For 3725000 ms, secToTimes gives 0,1,2,5, so this yields "1时02分05秒". A span
                    // of a day or more shows only the whole days, and zero or anything under one
                    // second gives an empty string.
                    text = if (day >= 1) {
                        day.toString() + "天"
                    } else if (hour > 0) {
                        "${hour}时${unitFormat(min.toLong())}分${unitFormat(second.toLong())}秒"
                    } else if (min > 0) {
                        "${min}分${unitFormat(second.toLong())}秒"
                    } else if (second > 0) {
                        "${second}秒"
                    } else {
                        ""
                    }
                    return text
                }

                fun getHomeActivityNumber(number: Int): String {
                    // Counts of one thousand or more take the k form: 1500 gives "1.5k人已领取".
                    // Smaller counts, zero and negatives print as is.
                    if (number / 1000.0f >= 1) {
                        // "#.0" always keeps one decimal, so 1000 gives "1.0k" and 1999 rounds to
                        // "2.0k".
                        return DecimalFormat("#.0").format(number / 1000.0f) + "k人已领取"
                    }
                    return "${number}人已领取"
                }

                fun unitFormat(i: Long): String {
                    // Pads 0 to 9 to two digits and leaves negatives and numbers of 10 or more
                    // unchanged, so 5 gives "05" and 12 gives "12".
                    return if (i in 0..9) {
                        "0$i"
                    } else {
                        "" + i
                    }
                }

                /**
                 * 毫秒转换成天时分秒
                 *
                 * @param time 初始毫秒数
                 */
                fun secToTimes(time: Long): LongArray {
                    var time = time
                    val times = LongArray(4)
                    // Truncates to whole seconds, so any input under 1000 ms counts as zero below.
                    time /= 1000L //毫秒为单位的直接转化为秒
                    if (time <= 0) {
                        times[0] = 0
                        times[1] = 0
                        times[2] = 0
                        times[3] = 0
                        return times
                    }
                    val timeMin = (time / 60).toInt()
                    // Under an hour, only minutes and seconds are set; 125000 ms becomes 125 s,
                    // which gives 2 minutes and 5 seconds.
                    if (timeMin < 60) {
                        val secds = (time % 60).toInt()
                        times[0] = 0
                        times[1] = 0
                        times[2] = timeMin.toLong()
                        times[3] = secds.toLong()
                    } else {
                        val timeHour = timeMin / 60
                        val timeDay = timeHour / 24
                        val hour = timeHour % 24
                        val min = timeMin % 60
                        // Subtracting the day, hour and minute parts leaves the remainder of time
                        // divided by 60.
                        val sec = (time - timeDay * 24 * 3600 - (hour * 3600).toLong() - (min * 60).toLong()).toInt()
                        times[0] = timeDay.toLong()
                        times[1] = hour.toLong()
                        times[2] = min.toLong()
                        times[3] = sec.toLong()
                    }
                    return times
                }


            }


        }
    }
}
