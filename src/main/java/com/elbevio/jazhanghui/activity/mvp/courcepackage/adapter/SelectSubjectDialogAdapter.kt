/*
 * Binds SelectItemBean items to subject rows, showing each item's name and using its isSelect flag
 * to choose white text on one rounded background or dark text on another.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean

class SelectSubjectDialogAdapter(
		subjectList: List<SelectItemBean>? = null

) : BaseQuickAdapter<SelectItemBean, BaseViewHolder>(R.layout.layout_item_subject,subjectList){
	override fun convert(helper: BaseViewHolder, item: SelectItemBean?) {
		// A null item returns early, so the recycled row keeps whatever it showed before.
		item?:return

		helper.getView<TextView>(R.id.title).apply {
			text = item.name
			setTextColor( if (item.isSelect) mContext.resources.getColor(R.color.white)
			 else mContext.resources.getColor(R.color.COLOR_232B36))
			background = if (item.isSelect) mContext.resources.getDrawable(R.drawable.bg_corners_25_ffaa0a)
			else mContext.resources.getDrawable(R.drawable.bg_corners_25_c2c6d0)
			// The view's own selected state is also set from the flag, next to the explicit color
			// and background.
			isSelected = item.isSelect
		}
	}
}
