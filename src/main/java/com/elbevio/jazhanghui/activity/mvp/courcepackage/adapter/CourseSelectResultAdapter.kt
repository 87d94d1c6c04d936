/*
 * Binds each string in the list to the name text view of the course select result row, showing an
 * empty string when the item is null.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.jazhanghui.activity.R

class CourseSelectResultAdapter(
	dataList : List<String>? = null
) : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_course_select_result_layout,dataList) {

	var searchText: List<String>? = null

	override fun convert(helper: BaseViewHolder, item: String?) {

		helper.getView<TextView>(R.id.name)?.apply {
			text = item ?: ""
		}
	}
}
