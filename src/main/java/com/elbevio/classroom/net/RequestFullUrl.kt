/*
 * Builds two full endpoint URLs from the host, read when the object is first used.
 */
package com.elbevio.classroom.net

import com.elbevio.business.Business

object RequestFullUrl {
    val COURSE_LIST = Business.getInstance().host + "backstage/xes/study/getClassList"
    val CALENDAR_TIME_TABLE_LIST =
        Business.getInstance().host + "backstage/xes/study/getTimetableList"
}
