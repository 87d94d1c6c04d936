/*
 * Binds class resource rows: each item gets an icon chosen by type, a share button whose
 * visibility depends on type, and its name. Taps on the share button go to the adapter's
 * child-click listener rather than to the row's item click.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.ClassResourceItemBean

class ClassResourceAdapter(data: List<ClassResourceItemBean>) : BaseQuickAdapter<ClassResourceItemBean, BaseViewHolder>(
    R.layout.classlearn_item_class_resource,
    data
) {
    override fun convert(helper: BaseViewHolder?, item: ClassResourceItemBean?) {
        val ivIcon = helper?.getView<ImageView>(R.id.ivResourceIcon)
        val ivShare = helper?.getView<ImageView>(R.id.ivShare)
        if (ivIcon != null) {
            // Types 0 and 6 have their own icons; every other type, and a null item or type, gets
            // the third icon.
            when (item?.type) {
                0 -> ivIcon.setImageResource(R.drawable.classlearn_class_resource_jiangyi_icon)
                6 -> ivIcon.setImageResource(R.drawable.classlearn_class_resource_biji_icon)
                else -> ivIcon.setImageResource(R.drawable.classlearn_class_resource_buchong_icon)
            }
        }
        if (ivShare != null) {
            // Type 0 hides the button with INVISIBLE, which keeps its space in the layout. Type 9
            // shows it only when isFolder is exactly false, so a null flag hides it too.
            when (item?.type) {
                0 -> {
                    ivShare.visibility = View.INVISIBLE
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
        helper?.addOnClickListener(R.id.ivShare)
    }
}
