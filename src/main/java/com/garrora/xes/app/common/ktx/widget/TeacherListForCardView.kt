/*
 * Shows teacher cards in a horizontal list and opens a teacher's details when a card is tapped.
 * setTeachers hands the list, and optionally highlight strings and a class id, to the nested
 * adapter. convert binds the name, with the highlight strings colored, plus the type and the
 * avatar, and it attaches a tap handler that reads classId when the tap happens.
 * dispatchTouchEvent records where a gesture starts and changes whether the parent may intercept
 * the touch before the list handles it.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.entity.CardTeacher
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherDetailDialog
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import kotlin.math.abs

class TeacherListForCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : RecyclerView(context, attrs, defStyleAttr) {

    private val teacherAdapter: CardTeacherAdapter = CardTeacherAdapter()
    /**
     * X position of the latest ACTION_DOWN, used to measure horizontal movement.
     */
    private var startX: Int = 0

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = teacherAdapter
    }

    /**
     * Leaves the earlier highlight list and classId in place; while classId is empty, taps do
     * nothing.
     */
    fun setTeachers(teachers: List<CardTeacher>) {
        teacherAdapter.setNewData(teachers)
    }

    fun setTeachers(teachers: List<CardTeacher>, highlightList: List<String>?, classId: String?) {
        // Set before the new data so rows bound for it use this highlight list.
        teacherAdapter.setHighlight(highlightList)
        teacherAdapter.setNewData(teachers)
        teacherAdapter.classId = classId
    }

    /**
     * The parent may intercept on ACTION_DOWN and on any move of at least one pixel, and is
     * blocked again on ACTION_UP or ACTION_CANCEL. The event always reaches the RecyclerView
     * afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev!!.x.toInt()
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val distanceX = abs(ev!!.x.toInt() - startX)
                if (distanceX > 0) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    class CardTeacherAdapter : BaseQuickAdapter<CardTeacher, BaseViewHolder>(R.layout.common_ktx_teacher_list_item_layout) {

        private var highlightList: List<String>?= null
        var classId: String? = null

        /**
         * Reattaches the tap handler on each bind. It acts only when teacherId and classId are not
         * empty and the adapter context is a FragmentActivity.
         */
        override fun convert(holder: BaseViewHolder, item: CardTeacher) {
            holder.itemView.onNoDoubleClick {
                if (!item.teacherId.isNullOrEmpty() && !classId.isNullOrEmpty()) {
                    mContext.let { context ->
                        if (context is FragmentActivity) {
                            // Type 0 opens the detail screen through an ARouter route, and every
                            // other type opens a dialog in the host activity's fragment manager.
                            if (item.teacherType == 0) {
                                val homePageUrl = item.homePageUrl
                                ARouter.getInstance()
                                    .build("/xes/app/TeacherDetailActivity")
                                    .withString("teacher_id", item.teacherId)
                                    .withBoolean("is_main_teacher", true)
                                    .withBoolean("autoPlayVideo", false)
                                    .withString("teacherNo", item.teacherEmpNo)
                                    .withString("homePageUrl", homePageUrl)
                                    .withString("classId", classId)
                                    .navigation(it.context)
                            } else {
                                TeacherDetailDialog.showDialog(context.supportFragmentManager, item.teacherId, classId, "0" == item.teacherType.toString(), false, 0.76f, "0")
                            }
                        }
                    }
                }
            }

            val tvTeacherName = holder.getView<TextView>(R.id.tvTeacherName)
            val tvTeacherType = holder.getView<TextView>(R.id.tvTeacherType)
            val ivTeacherImg = holder.getView<ImageView>(R.id.ivTeacherImg)
            //设置教师名字
            tvTeacherName.text = item.teacherName
            val teacherName = item.teacherName
            if (teacherName != null) {
                tvTeacherName.text = HighlightStrUtil.matchHighlight(ContextCompat.getColor(mContext, R.color.COLOR_TEXT_NEW_BRAND), teacherName, highlightList)
            }
            //设置讲师类型
            tvTeacherType.text = item.teacherTypeName
            //设置教师头像
            ImageLoaderManager.getInstance().loadCircleBorderTopImage(item.teacherUrl, R.mipmap.common_ktx_teacher_head_img_def, ivTeacherImg, 0f, 0)
        }

        /**
         * Affects only rows bound after this call; it does not refresh rows already shown.
         */
        fun setHighlight(highlightList: List<String>?) {
            this.highlightList = highlightList
        }

    }

}
