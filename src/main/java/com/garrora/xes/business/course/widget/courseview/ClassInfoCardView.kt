/*
 * A card view that shows one class: its title with capacity labels, time, count text, a horizontal
 * teacher strip and an optional study room section. setData reads a TurnClassInfoBean and hides
 * each part whose data is empty or null. Teacher entries are copied into Teacher objects and
 * passed to CardTeacherAdapter. The adapter binds each one by its item type, and its "more" item
 * opens a dialog that groups every teacher. The layout is inflated in init, so the binding is only
 * read once that has run.
 */
package com.garrora.xes.business.course.widget.courseview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInOneModel
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherListMoreDialog
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseClassInfoCardLayoutBinding
import com.garrora.xes.business.course.entity.Teacher
import com.garrora.xes.business.course.mvvm.detail.entity.TurnClassInfoBean
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils

class ClassInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by ViewCustomizeBinding(CourseClassInfoCardLayoutBinding::class.java)

    init {
        // Inflates the card layout with this view as its root, so setData has the child views to
        // fill.
        inflate(context, R.layout.course_class_info_card_layout, this)
    }

    /**
     * A null classInfo returns early and leaves earlier content on screen. A null activity still
     * shows teachers, but the "more" click then opens nothing.
     */
    fun setData(activity: FragmentActivity?, classInfo: TurnClassInfoBean?) {
        classInfo ?: return
        binding.title.setLabels(classInfo.classCapacityLabelName.orEmpty())
        binding.title.text = BracketsStringUtils.convert(context, classInfo.className)
        binding.time.text = classInfo.time
        // Hides the time row when the time is null or empty, so a blank row takes no space.
        binding.time.visibleOrGone(!TextUtils.isEmpty(classInfo.time))
        binding.numText.apply {
            text = classInfo.classCountAndScheduleTimesText.orEmpty()
            visibleOrGone(!TextUtils.isEmpty(classInfo.classCountAndScheduleTimesText))
        }
        // A null or empty teacher list hides the strip, and no adapter is created.
        if (!ListUtils.isEmpty(classInfo.teacherList)) {
            val teacherList = arrayListOf<Teacher>()
            // The list position is passed as the first Teacher argument, and the avatar comes from
            // teacherImg.
            classInfo.teacherList?.forEachIndexed { index, turnClassInfoTeacherBean ->
                teacherList.add(Teacher(
                    index,
                    teacherType = turnClassInfoTeacherBean.teacherType,
                    teacherName = turnClassInfoTeacherBean.teacherName,
                    teacherTypeName = turnClassInfoTeacherBean.teacherTypeName,
                    teacherUrl = turnClassInfoTeacherBean.teacherImg
                ))
            }
            // Each call builds a new adapter and layout manager, which replace any from an earlier
            // call.
            val cardTeacherAdapter = CardTeacherAdapter(teacherList, activity)
            binding.rvTeacherList.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = cardTeacherAdapter
                visibility = View.VISIBLE
            }
        } else {
            binding.rvTeacherList.visibility = View.GONE
        }
        classInfo.studyRoomInfo?.apply {
            // Clears the tip title on the caller's own bean before handing it to the study room
            // view.
            studyRoomTipTitle = null
            binding.studyRoomView.visibility = View.VISIBLE
            binding.studyRoomView.setData(context, this, StudyRoomItemView.StudyRoomTypeEnum.OTHER)
        } ?: kotlin.run {
            binding.studyRoomView.visibility = View.GONE
        }
    }

    class CardTeacherAdapter(
        var dataList: List<Teacher>? = null,
        var activity: FragmentActivity?
    ) :
        BaseMultiItemQuickAdapter<Teacher, BaseViewHolder>(dataList as MutableList<Teacher>?) {
        init {
            // Links each Teacher item type to its row layout, and convert switches on the same two
            // types.
            addItemType(Teacher.TEACHER, R.layout.common_ktx_teacher_list_item_layout)
            addItemType(Teacher.TEACHER_MORE, R.layout.course_item_course_card_teacher_more_layout)
        }

        override fun convert(holder: BaseViewHolder, item: Teacher) {
            when (holder.itemViewType) {
                Teacher.TEACHER -> {
                    holder.getView<TextView>(R.id.tvTeacherName).text = item.teacherName
                    holder.getView<TextView>(R.id.tvTeacherType).text = item.teacherTypeName
                    ImageLoaderManager.getInstance().loadCircleBorderTopImage(
                        item.teacherUrl,
                        R.mipmap.common_ktx_teacher_defalut_avatar,
                        holder.getView<ImageView>(R.id.ivTeacherImg),
                        0f,
                        0
                    )
                }
                Teacher.TEACHER_MORE -> {
                    // The listener is set again each time this row is bound, and only the newest
                    // one is kept.
                    holder.itemView.setOnClickListener {
                        // Group all teachers by type name for the "more" dialog
                        var list = dataList?.groupBy {
                            it.teacherTypeName
                        }?.entries?.map {
                            // The type name is used as both of the first two arguments for each
                            // group.
                            TeacherInOneModel(it.key, it.key, DataType.TYPE_TEACHER, it.value.map {
                                TeacherChildModel(it.teacherId, it.teacherName, type = 11, dataType = DataType.TYPE_TEACHER, teacherType = it.teacherType.toString(), teacherAvatar = it.teacherUrl)
                            }.toMutableList())
                        }
                        // The dialog opens only when an activity was passed and has a fragment
                        // manager.
                        activity?.supportFragmentManager?.let {
                            TeacherListMoreDialog.showDialog(it, list as MutableList<TeacherInOneModel>?, false)
                        }
                    }
                }
            }
        }

        // Shows at most three items
        override fun getItemCount(): Int {
            if (dataList != null) {
                // Lists of zero to two teachers show every row. A list of five shows three, and
                // the other two appear only in the "more" dialog.
                return if (dataList!!.size > 2) 3 else dataList!!.size
            } else {
                return 0
            }
        }
    }
}
