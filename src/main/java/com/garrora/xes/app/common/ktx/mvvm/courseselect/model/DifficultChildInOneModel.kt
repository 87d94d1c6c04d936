package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import java.io.Serializable

/**
 * 难度__第二个选择层级: one difficulty level under a DifficultInOneModel. diffId and diffName are
 * mirrored into the base id and name; classDegreeStar is the level's star count and
 * classDegreeDesc its description.
 */
open class DifficultChildInOneModel(
    subDiffId: String? = null,
    subDiffName: String? = null,
    parentId: String? = null,
    parentName: String? = null,
    dataType: DataType = DataType.TYPE_NO_TYPE,
    type: Int = -1,
    isOrder: Int = -1,
    subDiff: Int = 0,
    subDiffDesc: String? = null,
    isSchoolContext: Boolean = false,
    schoolTagContent: String? = null
) : DataTypeChildBean(subDiffId, subDiffName, parentId, parentName, type, dataType, order = isOrder), Serializable {

    var diffId: String? = null
        set(value) {
            field = value
            id = value
        }

    var diffName: String? = null
        set(value) {
            field = value
            name = value
        }

    var classDegreeStar: Int = 0
    var classDegreeDesc: String? = null
    var isNeedTest: Boolean? = null
    var testMsg: String? = null
    var isSchoolContext: Boolean = false
    var schoolTagContent: String? = null
    /** 1 when the server marks this level as the one to select first (the long-term list's difficulty tabs). */
    var defaultDiffTag: Int? = null

    init {
        this.diffId = subDiffId
        this.diffName = subDiffName
        this.classDegreeStar = subDiff
        this.classDegreeDesc = subDiffDesc
        this.isSchoolContext = isSchoolContext
        this.schoolTagContent = schoolTagContent
    }

    /**
     * 使用此方法改变当前属性值 (after Gson filled diffId/diffName, this copies them into id/name)
     */
    fun initData(diffId: String?, diffName: String?) {
        this.diffId = diffId
        this.diffName = diffName
    }
}
