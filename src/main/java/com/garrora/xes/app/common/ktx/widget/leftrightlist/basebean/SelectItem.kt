package com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean

import java.io.Serializable

/**
 * 足迹左右列表，列表基础配置接口
 * @param [id] 唯一值
 * @param [name] 标题名称
 * @param [isSelect] 选择项 默认false
 * @param [isClick] 点击状态值 默认false
 * @property [onClick] 默认切换点击状态，可自行override修改
 */
open class SelectItem @JvmOverloads constructor(
    /**唯一值*/
    var id: String? = null
    /**标题名称*/
    , var name: String? = null
    /**选中状态值 false为没选择,true为已选择*/
    , var isSelect: Boolean = false
    /**点击状态 false为没点击,true为已点击*/
    , var isClick: Boolean = false

    , var selectSize : Int = 0
    , var isCanSelect: Boolean = true

) :Serializable{

    /**
     * Only isClick is toggled; isSelect is left as it is, so a subclass that wants a click to
     * select must override this.
     */
    open fun onClick() {
        isClick = !isClick
    }

}
