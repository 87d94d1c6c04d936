package com.elbevio.cloudlearning.basewebview.homework

import android.content.Context
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil

/**
 * The homework share page's tracking: the page shown (with where the share came from) and each share made (type
 * "0" WeChat friends, "1" moments, "2" saved picture, with how many answers it holds). Event ids chosen: the tree
 * names none; they follow the page's name.
 */
object HomeShareDataBuriedPointUtil {

    fun sensorsTaskClassEntranceShow(context: Context, shareSource: String?, classId: String?, curriculumId: String?) {
        val map = LinkedHashMap<String, Any?>()
        map["share_source"] = shareSource
        map["class_id"] = classId
        map["curriculum_id"] = curriculumId
        map["stu_id"] = ClUserInfo.getInstance().studentId
        TrackUtil.track("view", "homework_share_show", map)
    }

    fun sensorsFriendShare(shareType: String, answerCount: String, classId: String?, curriculumId: String?, shareSource: String?) {
        val map = LinkedHashMap<String, Any?>()
        map["share_type"] = shareType
        map["answer_count"] = answerCount
        map["class_id"] = classId
        map["curriculum_id"] = curriculumId
        map["share_source"] = shareSource
        map["stu_id"] = ClUserInfo.getInstance().studentId
        TrackUtil.track("click", "homework_share_click", map)
    }
}
