/*
 * Binds a small row of teacher avatars on a long-term course class card. Each row shows the
 * teacher's name, an optional type label and a round avatar. A tap opens either a teacher detail
 * page or a detail dialog, then sends a tracking event. courseBean supplies the row count, the
 * class id passed to both detail views and the strategy info sent with the event, so it should be
 * set before the list is shown.
 */
package com.garrora.xes.business.course.widget.courseview.adapter

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherDetailDialog
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.entity.Teacher
import kotlin.math.min

/**
 * description :老师头像列表的适配器
 *
 */
class LongTermCourseClassCardTeacherAdapter(
    var pageName: String? = "",
    var isItemClickable: Boolean = true
) :
    BaseMultiItemQuickAdapter<Teacher, BaseViewHolder>(null) {



    /**
     * The card these teachers belong to; while null, the count is zero and a tap passes a null
     * classId and request id.
     */
    var courseBean: CoursePkgCardBean? = null



    /**
     * Only Teacher.TEACHER is mapped to a layout, and convert binds only that view type.
     */
    init {
        addItemType(Teacher.TEACHER,R.layout.course_item_long_course_card_teacher_layout)
    }
    override fun convert(holder: BaseViewHolder, item: Teacher) {

        when (holder.itemViewType) {
            Teacher.TEACHER-> {
                holder.getView<TextView>(R.id.tvTeacherName).text = item.teacherName
                // A null type name hides the label, so a recycled row does not keep the label of
                // the teacher it showed before.
                item.teacherTypeName?.let {
                    holder.getView<TextView>(R.id.tvTeacherType).text = it
                    holder.getView<View>(R.id.tvTeacherType).visible()
                }?: holder.getView<View>(R.id.tvTeacherType).gone()

                ImageLoaderManager.getInstance().loadCircleBorderTopImage(item.teacherUrl,R.mipmap.common_ktx_teacher_defalut_avatar,holder.getView<View>(R.id.ivTeacherImg) as ImageView,0f,0)
                holder.itemView.setOnClickListener {
                    // The listener is attached on every bind, so this flag is read at tap time and
                    // can change after binding.
                    if (!isItemClickable) return@setOnClickListener
                    // Type 0 goes to the activity through the router; any other type opens the
                    // dialog, which needs mContext to be an AppCompatActivity or the cast throws.
                    if(item.teacherType == 0){
                        ARouter.getInstance().build("/xes/app/TeacherDetailActivity").withString("teacher_id", item.teacherId).withBoolean("is_main_teacher", true).withBoolean("autoPlayVideo", false).withString("teacherNo", item.teacherEmpNo).withString("homePageUrl", item.homePageUrl).run {
                            withString("classId", courseBean?.classId).navigation(it.context)
                        }
                    }else{
                        TeacherDetailDialog.showDialog(
                            (mContext as AppCompatActivity).supportFragmentManager,
                            item.teacherId, courseBean?.classId, item.teacherType.toString() == "0", false,0.76f,"1")

                    }

                    // The event is sent after either path, and is skipped along with them when
                    // isItemClickable is false.
                    val params = HashMap<String, Any?>()
                    params["page_name"] = pageName
                    params["from"] = "点击班级卡片上的老师头像"
                    params["request_id"] =
                        courseBean?.strategyInfo?.get("requestId")?.toString()
                    params["strategy_info"] = courseBean?.strategyInfo ?: mapOf<Any,Any>()
                    TrackAgent.getInstance().track("view", "129-3392", params)
                }
            }

        }


    }

    /**
     * Count comes from courseBean rather than the adapter's own items and is capped at two: five
     * teachers give two rows, and a null bean or teacher list gives none.
     */
    override fun getItemCount(): Int {
        return min(courseBean?.teachers?.size ?: 0,2)
    }





}
