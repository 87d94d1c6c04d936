/*
 * An adapter for the right-hand list maps two item types to their layouts and binds each row by
 * its view type. A header row shows only the item's name. A teacher row shows the name and an
 * avatar loaded through TeacherImageHelper.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.utils.TeacherImageHelper
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightBaseAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean

// Item types: 4 = header, 11 = teacher entry
class TeacherListMoreAdapter<T: DataTypeChildBean>(dataList: MutableList<T>?) :
    RightBaseAdapter<T>(null,
        mutableListOf(
            Pair(RecyclerViewItemType.TYPE_TEACHER_MORE_HEADER, R.layout.common_ktx_item_teacher_list_more_header_layout),
            Pair(RecyclerViewItemType.TYPE_TEACHER_MORE_ITEM, R.layout.common_ktx_item_teacher_list_more_layout)
        ), dataList){



    override fun convert(helper: BaseViewHolder?, item: T) {
        // Rows are matched by their literal view type numbers. Any other type, or a null holder,
        // binds nothing.
        if (helper!=null && 4==helper.itemViewType){
            helper.getView<TextView>(R.id.name).text= item.name
        }else if(helper!=null && 11==helper.itemViewType){
            val img = helper.getView<ImageView>(R.id.img)

            // Only TeacherChildModel items carry an avatar. Any other item passes null to
            // TeacherImageHelper.
            val teacherAvatar:String? = if (item is TeacherChildModel){
                item.teacherAvatar
            }else{null}

            TeacherImageHelper.show(teacherAvatar,img)

            helper.getView<TextView>(R.id.name).text= item.name

        }
    }



}
