/*
 * Fills each row of the class-form introduction list from a CourseStyle: an image loaded with
 * Glide, center-cropped and rounded, plus the name and introduction text.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.entity.course.CourseStyle
import com.garrora.xes.app.common.utils.ScreenUtil

class ClassFormIntroduceAdapter(data: List<CourseStyle>? = null) :
    BaseQuickAdapter<CourseStyle, BaseViewHolder>(R.layout.common_ktx_dialog_class_form_introduce_item_layout, data) {
    override fun convert(holder: BaseViewHolder, item: CourseStyle) {
        val imgItem = holder.getView<ImageView>(R.id.img)
        val titleItem = holder.getView<TextView>(R.id.title)
        val introduce1Item = holder.getView<TextView>(R.id.introduce1)

        val imageUrl: String? = item.imageUrl

        // With a URL, Glide bypasses its memory cache, shows the error mipmap if loading fails,
        // and crops before rounding the corners by 4dp. With no URL, any pending load is cleared,
        // so a recycled row doesn't keep another item's image.
        imageUrl ?.let {
            Glide.with(mContext).load(it)
                .skipMemoryCache(true)
                .error(R.mipmap.common_ktx_class_form_introduce_error)
                .transform(CenterCrop(), RoundedCorners(ScreenUtil.dip2px(mContext, 4f)))
                .into(imgItem)
        } ?: Glide.with(mContext).clear(imgItem)

        titleItem.text = item.name
        introduce1Item.text = item.introduce
    }

}
