/*
 * Teacher entry for the child side of a list. teacherId and teacherName copy into the base id and
 * name through their setters. The main constructor takes both id and name and teacherId and
 * teacherName, but it assigns id and name last, so afterwards teacherId and teacherName match id
 * and name. A second constructor builds a teacher from any DataTypeChildBean. initData renames an
 * existing teacher.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import java.io.Serializable

open class TeacherChildModel : DataTypeChildBean, Serializable {
    var teacherId: String? = ""
        set(value) {
            field = value
            this.id = field
        }
    var teacherName: String? = ""
        set(value) {
            field = value
            this.name = field
        }
    var teacherAvatar: String? =""
    var teacherType: String? = "0"
    var teacherEmpNo: String?= ""
    var homePageUrl: String? = ""

    @JvmOverloads
    constructor(id: String?,
                name: String?,
                parentId: String? = "",
                parentName: String? = "",
                type: Int = -1,
                dataType: DataType = DataType.TYPE_NO_TYPE,
                dealChildAndType: Boolean = true,
                teacherId: String? = "",
                teacherName: String? = "",
                teacherAvatar: String? = "",
                teacherType: String? = "0",
                order: Int = -1,
                teacherEmpNo: String? = "",
                homePageUrl: String? = ""
    ) : super(id, name, parentId, parentName, type, dataType, dealChildAndType, order) {
        this.teacherId = teacherId
        this.teacherName = teacherName
        this.teacherAvatar = teacherAvatar
        // These two lines override the teacherId and teacherName set above. For example, id "7"
        // with teacherId "9" first sets the base id to "9" and then resets both teacherId and the
        // base id to "7".
        this.teacherId = id
        this.teacherName = name
        this.teacherType = teacherType
        this.teacherEmpNo = teacherEmpNo
        this.homePageUrl = homePageUrl
    }

    fun initData(
            teacherId: String?="",
            teacherName: String?=""
    ){
        this.teacherId = teacherId
        this.teacherName = teacherName
    }

    /**
     * A null child gives null id, name and parent fields, type -1 and DataType.TYPE_NO_TYPE.
     * dealChildAndType and order are not passed, so the superclass defaults apply. Avatar, teacher
     * type, employee number and home page keep their initializer values.
     */
    constructor(child: DataTypeChildBean?) : super(child?.id,
        child?.name,
        child?.parentId,
        child?.parentName,
        child?.type?:-1,
        child?.dataType?:DataType.TYPE_NO_TYPE) {
        this.teacherId = child?.id
        this.teacherName = child?.name
    }
}
