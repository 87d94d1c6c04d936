/*
 * A textbook entry whose materialId and materialName setters copy each value into the base id and
 * name. An instance is built either by copying another DataTypeChildBean's fields or from explicit
 * arguments.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean

import java.io.Serializable

/**
 * 教材入口 第一级数据源
 *
 */
open class BookInOneChildModel : DataTypeChildBean, Serializable {
    var materialId: String? = ""
        set(value) {
            field = value
            id = value
        }
    var materialName: String? = ""
        set(value) {
            field = value
            name = value
        }
    fun initData(materialId: String?, materialName: String?) {
        this.materialId = materialId
        this.materialName = materialName
    }

    /**
     * With a null child, id and name become null, both flags become false, selectSize becomes 0
     * and type becomes -1.
     */
    constructor(child: DataTypeChildBean?) : super() {
        materialId = (child?.id)
        materialName = (child?.name)
        isSelect = (child?.isSelect ?: false)
        isClick = (child?.isClick ?: false)
        selectSize = (child?.selectSize ?: 0)
        parentId = (child?.parentId)
        parentName = (child?.parentName)
        type = (child?.type ?: -1)
    }

    @JvmOverloads
    constructor(id: String?, name: String?, parentId: String? = "", parentName: String? = "", type: Int = -1, dataType: DataType = DataType.TYPE_NO_TYPE, materialId: String? = "", materialName: String? = "", order: Int = -1) {
        this.materialId = materialId
        this.materialName = materialName
        // id and name end up as the material values
        this.materialId = id
        this.materialName = name
        // These fields are written straight to the base class because this class has no mirroring
        // properties for them.
        this.parentId = parentId
        this.parentName = parentName
        this.type = type
        this.dataType = dataType
        this.order = order
    }
}
