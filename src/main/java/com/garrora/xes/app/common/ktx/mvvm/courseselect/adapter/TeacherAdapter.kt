/*
 * Binds the rows of a right-hand list, choosing what to do from each holder's view type. Teacher
 * rows show a checkbox for selection state, an avatar and a name. Tapping the avatar or the name
 * opens teacher details and then reports the tap to the optional listener. Header rows and type 2
 * rows only get their horizontal margins set. The isInMore flag chooses the narrower margins (15
 * or 20 dp) instead of 24 dp.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnSelectItemClickListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherDetailDialog
import com.garrora.xes.app.common.ktx.utils.TeacherImageHelper
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightBaseAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.ScreenUtil

// View types: 12 = teacher item, 0 = header, 2 = course row
class TeacherAdapter<T : DataTypeChildBean> @JvmOverloads constructor(data : MutableList<T>? = null, private val onSelectItemClickListener : OnSelectItemClickListener? = null, private val isInMore: Boolean = true) :
    RightBaseAdapter<T>(
        layoutHashMap = mutableListOf(Pair(RecyclerViewItemType.TYPE_TEACHER_ITEM, R.layout.common_ktx_item_teacher_in_one_layout)),
        data = data
    ) {

    /**
     * A null holder, or any other view type, leaves the row untouched.
     */
    override fun convert(helper : BaseViewHolder?, item : T) {
        if (helper != null && 12 == helper.itemViewType) {
            // If the item is not a TeacherChildModel, this is null. The avatar then gets a null
            // URL, and a tap goes to the dialog branch with a null teacher id.
            val teacherChildModel = item as? TeacherChildModel
            val checkBox = helper!!.getView<TextView>(R.id.checkBox)
            // The item's selection is shown through the view's selected state, not through any
            // text.
            checkBox?.isSelected = item.isSelect
            val layoutParamsCheckBox = checkBox?.layoutParams as? ConstraintLayout.LayoutParams
            // The existing layout params are edited in place. For example, isInMore gives 15 dp;
            // otherwise the margin is 24 dp. dip2px converts either value to pixels.
            layoutParamsCheckBox?.marginStart = ScreenUtil.dip2px(context!!, if (isInMore) 15f else 24f)
            val imageView = helper.getView<ImageView>(R.id.img)
            if (imageView != null) {
                TeacherImageHelper.show(teacherChildModel?.teacherAvatar, imageView)
                imageView.onNoDoubleClick {
                    if (teacherChildModel?.teacherType == "0") {
                        // Teachers whose type is "0" open the detail activity. It receives the id,
                        // the employee number and the homepage URL, with is_main_teacher set to
                        // true and video autoplay off.
                        ARouter.getInstance().build("/xes/app/TeacherDetailActivity")
                            .withString("teacher_id", teacherChildModel?.teacherId)
                            .withBoolean("is_main_teacher", true)
                            .withBoolean("autoPlayVideo", false)
                            .withString("teacherNo", teacherChildModel?.teacherEmpNo)
                            .withString("homePageUrl", teacherChildModel?.homePageUrl)
                            .navigation(it.context)
                    } else {
                        val manager = getFragmentManager(context!!)
                        // The flag passed here is always false, because this branch runs only when
                        // teacherType is not "0".
                        TeacherDetailDialog.showDialog(manager, teacherChildModel?.teacherId, "0" == teacherChildModel?.teacherType)
                    }
                    // The listener is called after either the activity or the dialog is opened.
                    onSelectItemClickListener?.onClick(true, null, item, true)
                }
            }
            val name = helper.getView<TextView>(R.id.name)
            if (name != null) {
                name.text = item.name
                // This repeats the avatar's click handling exactly, so a change to one block needs
                // the same change in the other.
                name.onNoDoubleClick {
                    if (teacherChildModel?.teacherType == "0") {
                        ARouter.getInstance().build("/xes/app/TeacherDetailActivity")
                            .withString("teacher_id", teacherChildModel?.teacherId)
                            .withBoolean("is_main_teacher", true)
                            .withBoolean("autoPlayVideo", false)
                            .withString("teacherNo", teacherChildModel?.teacherEmpNo)
                            .withString("homePageUrl", teacherChildModel?.homePageUrl)
                            .navigation(it.context)
                    } else {
                        val manager = getFragmentManager(context!!)
                        TeacherDetailDialog.showDialog(manager, teacherChildModel?.teacherId, "0" == teacherChildModel?.teacherType)
                    }
                    onSelectItemClickListener?.onClick(true, null, item, true)
                }
            }
        } else if (helper != null && 0 == helper.itemViewType) {
            val header_title = helper!!.getView<TextView>(R.id.header_title)
            val layoutParams = header_title?.layoutParams as? ConstraintLayout.LayoutParams
            // Header titles get the same value on both sides: 20 dp when isInMore is set, 24 dp
            // otherwise.
            layoutParams?.marginStart = ScreenUtil.dip2px(context!!, if (isInMore) 20f else 24f)

            val layoutParams2 = header_title?.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams2?.marginEnd = ScreenUtil.dip2px(context!!, if (isInMore) 20f else 24f)
        } else if (helper != null && 2 == helper.itemViewType) {
            // Type 2 rows move their whole item view, using RecyclerView params, and only the
            // start margin is set.
            val layoutParams = helper.itemView.layoutParams as? RecyclerView.LayoutParams
            layoutParams?.marginStart = ScreenUtil.dip2px(context, if (isInMore) 20f else 24f)
        }
    }
}
