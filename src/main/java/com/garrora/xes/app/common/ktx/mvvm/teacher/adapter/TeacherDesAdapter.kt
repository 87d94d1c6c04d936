/*
 * A RecyclerView adapter lists a teacher's service descriptions, one row per entry, showing its
 * title and describe text. setData swaps in a new list and redraws every row. Each row has a
 * divider line, and the last row hides it.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.databinding.CommonKtxItemTeacherDesBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo

class TeacherDesAdapter: RecyclerView.Adapter<TeacherDesAdapter.ViewHolder>() {

    /**
     * Holds the exact list passed to setData, not a copy. Later changes by the caller appear only
     * after another notify.
     */
    private var dataList:List<TeacherInfo.TeacherRemarksBean.CourseServicesBean.ServiceDescribeBean> = mutableListOf()

    fun setData(list:List<TeacherInfo.TeacherRemarksBean.CourseServicesBean.ServiceDescribeBean>){
        dataList= list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.common_ktx_item_teacher_des, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serviceDescribeBean = dataList[position]

        holder.mBinding.class1.text=serviceDescribeBean.title
        holder.mBinding.classInfo1.text=serviceDescribeBean.describe

        // The divider is set in both branches because a recycled holder may still carry GONE from
        // an earlier last row.
        if (position==itemCount-1){
            holder.mBinding.imgLines.visibility=View.GONE
        }else{
            holder.mBinding.imgLines.visibility=View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(CommonKtxItemTeacherDesBinding::class.java)
    }
}
