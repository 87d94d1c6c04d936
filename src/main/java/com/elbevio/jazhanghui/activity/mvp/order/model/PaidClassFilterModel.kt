package com.elbevio.jazhanghui.activity.mvp.order.model

import com.elbevio.classroom.view.model.ClassFilterModel
import com.elbevio.classroom.view.model.ClassProductTypeModel

import java.io.Serializable

class PaidClassFilterModel : ClassFilterModel(), Serializable {
    var termList: MutableList<TermModel>? = null

    // Turns each term into a product type entry for the filter
    fun initData() {
        // A null termList sets productList to null, replacing any earlier list; term order is
        // kept.
        productList = termList?.map { itemone ->
            ClassProductTypeModel(itemone.termId, itemone.termName)
        }?.toMutableList()
    }
}
