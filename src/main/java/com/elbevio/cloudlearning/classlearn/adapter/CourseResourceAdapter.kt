/*
 * Binds course resource rows much like the class resource list, but with a share-button rule that
 * also reads paperId and jyButton. It adds an optional material tag and an update-time line. Each
 * view's visibility is set on every bind, so a reused row never keeps an earlier item's state.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.CourseResourceItemBeanV0303

/**
 * 课中学习 之 资源列表适配器
 */
class CourseResourceAdapter(data: List<CourseResourceItemBeanV0303>) : BaseQuickAdapter<CourseResourceItemBeanV0303, BaseViewHolder>(
    R.layout.classlearn_item_course_resource,
    data
) {
    override fun convert(helper: BaseViewHolder?, item: CourseResourceItemBeanV0303?) {
        val ivIcon = helper?.getView<ImageView>(R.id.ivResourceIcon)
        val ivShare = helper?.getView<ImageView>(R.id.ivShare)
        val materialTagTv = helper?.getView<TextView>(R.id.tv_material_tag)
        val materialUpdateTimeTv = helper?.getView<TextView>(R.id.tv_material_update_time)
        if (ivIcon != null) {
            when (item?.type) {
                0 -> ivIcon.setImageResource(R.drawable.classlearn_course_resource_jiangyi_icon)
                6 -> ivIcon.setImageResource(R.drawable.classlearn_course_resource_biji_icon)
                else -> ivIcon.setImageResource(R.drawable.classlearn_course_resource_buchong_icon)
            }
        }
        if (ivShare != null) {
            when (item?.type) {
                0 -> {
                    // For type 0 the button is removed with GONE when there is no paperId or when
                    // jyButton is "0". For example, paperId "" or jyButton "0" each hide it, while
                    // a non-empty paperId with jyButton "1" shows it.
                    ivShare.visibility = if (item?.paperId.isNullOrEmpty() || item?.jyButton == "0") {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                1 -> {
                    ivShare.visibility = View.VISIBLE
                }
                9 -> {
                    ivShare.visibility = if (item?.isFolder == false) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
                else -> {
                    ivShare.visibility = View.VISIBLE
                }
            }
        }
        helper?.setText(R.id.tvResourceItem, item?.itemName)
        // Registers the share icon for child clicks, so taps on it reach the adapter's
        // OnItemChildClickListener.
        helper?.addOnClickListener(R.id.ivShare)

        //设置资料标签(资料标签名称)
        materialTagTv?.visibility = if (item?.dataLabelName.isNullOrEmpty()) View.GONE else View.VISIBLE
        helper?.setText(R.id.tv_material_tag, item?.dataLabelName)
        //设置资料资源更新时间
        materialUpdateTimeTv?.visibility = if (item?.dataUpdateTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The text is always set. When the time is null or empty, the view was already hidden
        // above, so the bare prefix never shows.
        helper?.setText(R.id.tv_material_update_time, "更新于:" + item?.dataUpdateTime)
    }
}
