/*
 * Carries the ids and year that describe one class, plus its stage list, for a request; it uses
 * Java serialization only, with no Parcel support.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model

import java.io.Serializable

data class ScholarshipClassRequestBean(var classId: String? = "",
                                       var subjectId: String? = "",
                                       var gradeId: String? = "",
                                       var termId: String? = "",
                                       var year: String? = "",
                                       var stages: List<ClassInfoBean.Stages>? =null
                                ): Serializable {


}
