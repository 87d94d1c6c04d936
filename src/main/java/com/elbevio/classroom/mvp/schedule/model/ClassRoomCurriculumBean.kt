package com.elbevio.classroom.mvp.schedule.model

import java.io.Serializable

/**
 * @description 班级本周（周一到周日）的课次，随未完成任务查询一起上送
 */
class ClassRoomCurriculumBean : Serializable {
    /**
     * 一个课次。Fields chosen: the tree reads none of them; they carry the lesson's id and number as
     * ClassBean names its next lesson (nextCurriculumId, nextCurriculumNo).
     */
    class CurriculumListBean : Serializable {
        var curriculumId: String? = null
        var curriculumNo: String? = null
    }
}

/** ClassBean's current lessons are the same objects the task query sends. */
typealias CurriculumListBean = ClassRoomCurriculumBean.CurriculumListBean
