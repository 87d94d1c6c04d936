/*
 * Parcelable header data for a course package: course styles, diagnosis data, level degrees with
 * an optional video, a client config string, and integer flags such as havingTest and isNewUser.
 */
package com.garrora.xes.app.common.ktx.entity.course

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Int flags default to 0, list and object fields default to null, and the video and config strings
 * default to empty.
 */
@Parcelize
data class CoursePkgHeaderBean(
    var context: String? = null,
    var courseStyle: List<CourseStyle>? = null,
    var diagnosisData: DiagnoseData? = null,
    var havingTest: Int = 0,
    var havingDiagnose: Int = 0,// 是否有诊断服务
    var isNewUser: Int = 0,
    var levelDegrees: List<LevelDegree>? = null,
    var levelDegreeVideoUrl: String = "",
    var levelDegreeVideoTitle: String = "",
    var clientConfig: String = ""
) : Parcelable
