package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean
import java.io.Serializable

/**
 * One course-select tab: its condition type, title, list data, the conditions gathered under the
 * more tab (moreData), its order, the selection from the request (requestSelect) and the
 * selection taken when the tab was first built (firstRequestSelect); haveSelectSite: whether a site is
 * among the selections, which shows the class-form tab's site point view.
 */
class ViewFragmentModel : Serializable {
    var dataType: DataType = DataType.TYPE_NO_TYPE
    var title: String? = null
    var data: List<ParentBean<out DataTypeChildBean>>? = null
    var moreData: List<ParentBean<out DataTypeChildBean>>? = null
    var order: Int = -1
    var requestSelect: MutableList<DataTypeChildBean>? = null
    var firstRequestSelect: MutableList<DataTypeChildBean>? = null
    var haveSelectSite: Boolean = false
}
