package com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import java.io.Serializable

/**
 * 足迹左右列表，列表基础配置接口 适配器专用
 * @param [dataType] 类型实体类 默认为无
 * @property [type] 多布局类型 作为[itemType]返回
 *
 */
open class MultipleSelectItem(
    /** 类型 扩展字段 默认为无*/
    var dataType: DataType = DataType.TYPE_NO_TYPE
    , /**类型 扩展字段 专用于 多布局的区分*/
    var type: Int = -1) : SelectItem(), MultiItemEntity,Serializable{

    /**
     * Read on each access, so reassigning type changes itemType; items that never set type report
     * -1.
     */
    override fun getItemType(): Int = type
}
