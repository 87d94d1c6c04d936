/*
 * Models a first-level difficulty entry whose diffId, diffName and subDiffs setters copy each
 * value into the base id, name and childList. The constructor first passes its arguments to
 * ParentBean, then the init block runs initData. initData assigns the same values again through
 * those setters and prepares each child before it is stored.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean

import java.io.Serializable

/**
 * 自适应选择难度__第一个选择层级
 *
 */
open class AdjustDifficultInOneModel(diffId: String? = "", diffName: String? = "", diffChildList: List<AdjustDifficultChildInOneModel>? = null,
                                     dataType: DataType = DataType.TYPE_NO_TYPE,
                                     isAddParentToChild: Boolean = true,
                                     isAddBottomLine: Boolean = true, order: Int = -1,
                                     targetListText: AdjustDifficultDescModel? = null) : ParentBean<AdjustDifficultChildInOneModel>(diffId, diffName, dataType, diffChildList, isAddParentToChild, isAddBottomLine, order = order), Serializable {


    var diffId: String? = ""
        set(value) {
            field = value
            id = value
        }
    var diffName: String? = ""
        set(value) {
            field = value
            name = value
        }
    var subDiffs: List<AdjustDifficultChildInOneModel>? = null
        set(value) {
            field = value
            childList = value
        }
    var targetListText:AdjustDifficultDescModel? = null
    /**
     * Each child's initData is called with its own diffId and diffName before the list is stored.
     * A null list skips that step and leaves both subDiffs and childList null.
     */
    fun initData(diffId: String?, diffName: String?, diffChildList: List<AdjustDifficultChildInOneModel>? = null, targetListText: AdjustDifficultDescModel? = null) {
        this.diffId = diffId
        this.diffName = diffName
        diffChildList?.forEach { it.initData(it.diffId, it.diffName) }
        subDiffs = diffChildList
        this.targetListText = targetListText
    }

    /**
     * This block comes after the property initializers, which set only the backing fields. Because
     * of that order, the values assigned here are not reset to the "" and null defaults.
     */
    init {
        initData(diffId, diffName, diffChildList, targetListText)
    }

}
