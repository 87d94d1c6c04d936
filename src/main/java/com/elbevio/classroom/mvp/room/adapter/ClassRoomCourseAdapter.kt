/*
 * Lists ClassBean courses, each drawn by a ClassRoomCourseItemView, and passes every action on an
 * item to a single Callback set by the owner. Assigning data redraws the whole list. Binding
 * pushes a bean and the two display flags into the item view. A listener set once per holder turns
 * view events into Callback calls, and these calls are dropped while itemCallback is null.
 * isHiddenTopBtn and isNotStartClassList are read only at bind time, so set them before data or
 * rows already shown keep their old look.
 */
package com.elbevio.classroom.mvp.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.classroom.R
import com.elbevio.classroom.mvp.room.model.ClassBean
import com.elbevio.classroom.view.ClassRoomCourseItemView

class ClassRoomCourseAdapter : RecyclerView.Adapter<ClassRoomCourseAdapter.VHolder>() {
    /**
     * Assigning any list, including null, redraws every row; null gives zero items.
     */
    var data: List<ClassBean>? = null
        set(value) {
            field = value;
            notifyDataSetChanged();
        }

    var itemCallback: Callback? = null
    var isHiddenTopBtn = false
    var isNotStartClassList = false

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): VHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.classroom_item_class_course, parent, false)
        return VHolder(inflate)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        // getItemCount returns 0 while data is null, so positions only reach here when a list is
        // set.
        holder.setData(data?.get(position), position)
    }

    override fun getItemCount() = this.data?.size ?: 0

    inner class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val courseItemView = itemView.findViewById<ClassRoomCourseItemView>(R.id.courseItemView)

        private var holderData: ClassBean? = null

        init {
            // The listener is set once in init rather than on every bind; each event passes the
            // bean supplied by the item view.
            courseItemView.setOpeListener(object : ClassRoomCourseItemView.OnOpeListener() {
                override fun onItemClick(classBean: ClassBean?) {
                    // Events with a null bean are dropped, as are the join and unfinished-task
                    // events below.
                    classBean?.let { itemCallback?.onCourseItemClick(classBean) }
                }

                override fun onJoinClassClick(classBean: ClassBean?) {
                    classBean?.let { itemCallback?.onJoinClassClick(it) }
                }

                override fun onItemExpand() {
                    itemCallback?.onCourseItemOpen()
                }

                override fun onToppingBtnClick(classBean: ClassBean) {
                    // layoutPosition is read when the button is clicked, so it gives the row's
                    // current place in the list rather than the place it had when bound.
                    itemCallback?.onToppingBtnClick(classBean, layoutPosition)
                }

                override fun onCancelToppingBtnClick(classBean: ClassBean) {
                    itemCallback?.onCancelToppingBtnClick(classBean, layoutPosition)
                }

                override fun onMarkCompleteOperation(classBean: ClassBean, isCompleted: Boolean) {
                    // The callback takes only the bean, so isCompleted is not passed on.
                    itemCallback?.onMarkComplete(classBean)
                }

                override fun onItemUnfinishedTaskClick(classBean: ClassBean?) {
                    classBean?.let { itemCallback?.onCourseItemUnfinishedTaskClick(classBean) }
                }

                override fun onClickCollectBtn(classBean: ClassBean) {
                    itemCallback?.onClickCollectBtn(classBean)
                }

                override fun onClickFoldBtn(classBean: ClassBean) {
                    itemCallback?.onClickFoldBtn(classBean)
                }

            })
        }

        fun setData(data: ClassBean?, position: Int) {
            this.holderData = data
            // In the not-started list, a bean with no cardList is given an empty one; this changes
            // the bean itself, so the change stays for later binds.
            if (isNotStartClassList && data?.cardList == null) data?.cardList = ArrayList()
            // The second argument is the inverse of isHiddenTopBtn, so hiding the top button
            // passes false and then true.
            courseItemView.setCourseData(holderData, !isHiddenTopBtn, isHiddenTopBtn)
        }
    }

    interface Callback {
        fun onCourseItemClick(item: ClassBean);

        fun onCourseItemOpen()
        fun onToppingBtnClick(classBean: ClassBean, position: Int)
        fun onCancelToppingBtnClick(classBean: ClassBean, position: Int)
        fun onCourseItemUnfinishedTaskClick(classBean: ClassBean)
        fun onJoinClassClick(item: ClassBean)

        /**
         * 点击完成课程了
         */
        fun onMarkComplete(classBean: ClassBean)

        fun onClickCollectBtn(classBean: ClassBean)
        fun onClickFoldBtn(classBean: ClassBean)
    }
}
