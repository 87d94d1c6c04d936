/*
 * Shows a teacher's course service descriptions as title and description rows. Data is supplied
 * with setData, which replaces the whole list and redraws every row. Each row's divider is hidden
 * only on the last item.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.ItemTeacherDetailBinding

class TeacherDetailAdapter : RecyclerView.Adapter<TeacherDetailAdapter.ViewHolder>() {

    /**
     * The list starts empty, so nothing is shown until setData is called.
     */
    private var dataList: List<TeacherInfo.TeacherRemarksBean.CourseServicesBean.ServiceDescribeBean> =
        ArrayList<TeacherInfo.TeacherRemarksBean.CourseServicesBean.ServiceDescribeBean>()


    /**
     * The given list is stored by reference, not copied. Any later change to it outside this
     * adapter is not shown until another refresh.
     */
    fun setData(dataList:List<TeacherInfo.TeacherRemarksBean.CourseServicesBean.ServiceDescribeBean>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row's binding comes from the ViewHolderViewBinding delegate, so the views are
         * reached through mBinding rather than findViewById.
         */
        val mBinding: ItemTeacherDetailBinding by ViewHolderViewBinding(ItemTeacherDetailBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_teacher_detail, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = dataList[position]
        holder.mBinding.classBeforeTitle.text = dataBean.title
        holder.mBinding.classBeforeInfo.text = dataBean.describe
        //最后一个没有分割线
        if (position == itemCount - 1) {
            holder.mBinding.imgLines.visibility = View.GONE
        } else {
            // The divider is made visible again explicitly, because a recycled holder may have
            // hidden it for an earlier last row.
            holder.mBinding.imgLines.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
