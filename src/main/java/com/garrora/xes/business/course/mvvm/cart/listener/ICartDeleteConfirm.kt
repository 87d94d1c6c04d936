/*
 * Declares checked-state access by a nullable class id, plus a count of checked items.
 */
package com.garrora.xes.business.course.mvvm.cart.listener

/**
 * 删除回调处理
 */
interface ICartDeleteConfirm {
    fun onItemCheckedChange(claId: String?, check: Boolean)
    fun isChecked(claId: String?): Boolean
    fun getCheckCount(): Int
}
