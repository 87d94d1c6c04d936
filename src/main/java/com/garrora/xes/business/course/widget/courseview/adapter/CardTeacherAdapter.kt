/*
 * Binds a short row of teacher avatars for a course card and lets a "more" row open the full
 * teacher list. Item layouts are registered per type in init, and convert fills a teacher row or a
 * more row. A tap on a teacher row opens a detail dialog or a routed detail screen. A tap on a
 * more row groups every entry of dataList by type name for a list dialog or for the
 * onTeacherDialogShow callback. The row count is capped at three, and the tracking events carry
 * the page name and the card's strategy data.
 */
package com.garrora.xes.business.course.widget.courseview.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInOneModel
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherDetailDialog
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherListMoreDialog
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.entity.Teacher

/**
 * dataList is the data passed to the base adapter and also the full source for the more-teachers
 * grouping; a null list gives zero rows.
 */
class CardTeacherAdapter(
    var dataList: List<Teacher>? = null,
    var mPageName:String? = "",
    var courseBean:CoursePkgCardBean? = null,
    var isItemClick: Boolean = true,
    var smallStyle: Boolean = false
) :
    BaseMultiItemQuickAdapter<Teacher, BaseViewHolder>(dataList as MutableList<Teacher>?) {

    /**
     * smallStyle is read only here, so changing it after construction does not switch the teacher
     * layout.
     */
    init {
        if (smallStyle) {
            addItemType(Teacher.TEACHER, R.layout.course_item_course_card_teacher_layout_small)
        } else {
            addItemType(Teacher.TEACHER, R.layout.course_item_course_card_teacher_layout)
        }
        addItemType(Teacher.TEACHER_MORE, R.layout.course_item_course_card_teacher_more_layout)
    }

    /**
     * 更多老师点击且上下文不是AppCompatActivity时的回调
     */
    var onTeacherDialogShow:(teachers: List<TeacherInOneModel>?) -> Unit = {

    }

    /**
     * The branch follows the holder's view type, which the base adapter takes from each item's own
     * type rather than its position; a row of any other type is left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: Teacher) {
        val typeChild = holder.itemViewType
        if (typeChild == Teacher.TEACHER) {
            val tvTeacherName: TextView = holder.getView(R.id.tvTeacherName)
            // An empty or null name hides the label instead of leaving a blank gap; the type label
            // below follows the same rule.
            if (TextUtils.isEmpty(item.teacherName)) {
                tvTeacherName.visibility = View.GONE
            } else {
                tvTeacherName.visibility = View.VISIBLE
                tvTeacherName.text = item.teacherName
            }

            val tvTeacherType: TextView = holder.getView(R.id.tvTeacherType)
            if (TextUtils.isEmpty(item.teacherTypeName)) {
                tvTeacherType.visibility = View.GONE
            } else {
                tvTeacherType.visibility = View.VISIBLE
                tvTeacherType.text = item.teacherTypeName
            }

            //加载图片
            ImageLoaderManager.getInstance()
                .loadCircleBorderTopImage(
                    item.teacherUrl,
                    R.mipmap.common_ktx_teacher_defalut_avatar,
                    holder.getView(R.id.ivTeacherImg),
                    0f, 0
                )
            // The listener is set again on every bind, replacing the one left on a recycled row,
            // and captures this row's item.
            holder.itemView.setOnClickListener {
                // With isItemClick false the tap does nothing at all, not even the tracking event.
                if (!isItemClick){
                    return@setOnClickListener
                }
                // A nonzero teacherType opens the detail dialog, but only when the adapter context
                // is an AppCompatActivity; otherwise nothing opens, though the tap is still
                // tracked. Type 0 routes to the detail screen instead.
                if (item.teacherType != 0) {
                    val activity = mContext as? AppCompatActivity
                    //点击老师，弹出老师的详情Dialog
                    if (activity != null) TeacherDetailDialog.showDialog(
                        activity.supportFragmentManager,
                        item.teacherId,
                        courseBean?.classId,
                        "0" == item.teacherType.toString(),
                        false,
                        0.76f,
                        "1"
                    )
                } else {
                    ARouter.getInstance()
                        .build("/xes/app/TeacherDetailActivity")
                        .withString("teacher_id", item.teacherId)
                        .withBoolean("is_main_teacher", true)
                        .withBoolean("autoPlayVideo", false)
                        .withString("teacherNo", item.teacherEmpNo)
                        .withString("homePageUrl", item.homePageUrl)
                        .withString("classId", courseBean?.classId)
                        .navigation(it.context)
                }

                TrackAgent.getInstance().track(
                    "view","129-3392",
                    hashMapOf<String, Any?>().apply {
                        put("page_name", mPageName)
                        put("from", "点击班级卡片上的老师头像")
                        // request_id is the strategy map's requestId entry as a string, or null if
                        // absent; a missing strategy map is sent as an empty map.
                        put("request_id",courseBean?.strategyInfo?.get("requestId")?.toString())
                        put("strategy_info", courseBean?.strategyInfo ?: emptyMap<String, Any>())
                    })
            }
        } else if (typeChild == Teacher.TEACHER_MORE) {
            // This exposure event fires on every bind of the more row, so scrolling the row back
            // into view records it again.
            TrackAgent.getInstance().track(
                "view","129-3394",
                hashMapOf<String, Any?>().apply {
                    put("page_name", mPageName)
                    put("cla_id", courseBean?.classId)
                    put("request_id",courseBean?.strategyInfo?.get("requestId")?.toString())
                    put("strategy_info", courseBean?.strategyInfo ?: emptyMap<String, Any>())
                    put("is_show","1")

                })
            holder.itemView.setOnClickListener {
                // The list is rebuilt on each tap; if dataList is null it stays null and is passed
                // on as null.
                var chilldList: MutableList<TeacherInOneModel>? = null
                // Grouping covers all of dataList, not only the three rows shown. mutableMapOf
                // keeps first-seen order, so types [A, B, A] give group A with the first and third
                // teachers, then group B with the second. A null type name forms its own group.
                dataList?.let { list ->
                    val teachersByType:MutableMap<String?, MutableList<Teacher>> = mutableMapOf()
                    list.forEach { data ->
                        val key = data.teacherTypeName
                        var newValue = teachersByType[key]
                       if (newValue == null) {
                           newValue = mutableListOf()
                           teachersByType[key] = newValue
                       }
                        newValue.add(data)
                    }
                    chilldList = mutableListOf()
                    teachersByType.forEach { (key, value) ->
                        val childNode = TeacherInOneModel(key,key,DataType.TYPE_TEACHER,value.map { data ->
                            TeacherChildModel(data.teacherId,data.teacherName, null, null, 11, DataType.TYPE_TEACHER, teacherType = data.teacherType.toString(), teacherAvatar = data.teacherUrl)
                        }.toMutableList(), false, false)
                        chilldList!!.add(childNode)
                    }

                }

                // Without an AppCompatActivity to host the dialog, the grouped list goes to
                // onTeacherDialogShow, which does nothing unless it is assigned.
                if (mContext is AppCompatActivity) {
                    TeacherListMoreDialog.showDialog((mContext as AppCompatActivity).supportFragmentManager,
                        chilldList,   classId = courseBean?.classId ?: "")
                } else {
                    onTeacherDialogShow(chilldList)
                }
                TrackAgent.getInstance().track("129-3393",
                    hashMapOf<String, Any?>().apply {
                        put("page_name", mPageName)
                        put("cla_id", courseBean?.classId)
                        put("request_id",courseBean?.strategyInfo?.get("requestId")?.toString())
                        put("strategy_info", courseBean?.strategyInfo ?: emptyMap<String, Any>())
                    })
            }
        }
    }

    /**
     * Shows at most three rows: five teachers give 3, two give 2, and a null list gives 0.
     */
    override fun getItemCount(): Int {
        return dataList?.let {
            if (it.size > 2) {
                3
            } else {
                it.size
            }
        } ?: 0
    }
}
