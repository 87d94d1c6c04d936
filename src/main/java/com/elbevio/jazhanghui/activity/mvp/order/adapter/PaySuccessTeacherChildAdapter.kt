/*
 * Renders a card for each TeacherInfo. It loads a circular avatar and picks a display name. It
 * then rewires the name view's ConstraintLayout constraints and shows or hides the title, course
 * name, divider and default-course text. Which views appear depends on whether the entry is a
 * default one and which fields are present. A button opens channelCustomerLinkUrl through the
 * ARouter scheme route and sends a click event built from the entry, PaySuccessModelHelper data
 * and the stored student id.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.PyItemTeacherChildAdapterBinding
import com.elbevio.jazhanghui.activity.mvp.order.manager.PaySuccessModelHelper
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.TeacherInfo
import com.elbevio.jazhanghui.activity.utils.TrackUtil

class PaySuccessTeacherChildAdapter(var teacherList: List<TeacherInfo>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(PyItemTeacherChildAdapterBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.py_item_teacher_child_adapter,
                parent, false
            )
        )
    }

    /**
     * A null teacherList yields zero rows.
     */
    override fun getItemCount(): Int {
        return if (teacherList != null) teacherList!!.size else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val data = teacherList?.get(position)
        // The lecturer's image is preferred over the teacher's, and an empty string is used when
        // both are null. The default avatar resource is passed along with the URL.
        val headerUrl = data?.lecturerHeadImg ?: data?.teacherHeadImg ?: ""
        headerUrl.let {
            ImageLoaderManager.getInstance()
                .loadCircleImage(
                    it, R.mipmap.common_ktx_teacher_defalut_avatar,
                    holder.itemView.findViewById<ImageView>(R.id.img_teacher_avatar),
                )
        }
        // lecturer wins over teacherName when both are present.
        val name = data?.lecturer?: data?.teacherName
        // The name is cleared first, so a recycled row shows no stale name when the chosen name is
        // null or empty.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_name).text = ""
        name?.let {
            if (!TextUtils.isEmpty(it)) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_name).text = it
            }
        }
        // The existing params object is changed in place and then assigned back after all the
        // branches. Reassigning layoutParams makes the new constraints take effect for this bind.
        var params =
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_name).layoutParams as ConstraintLayout.LayoutParams
        params.startToEnd = holder.itemView.findViewById<AppCompatImageView>(R.id.img_teacher_avatar).id
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

        // Default entries pin the name to the parent's top and hide the title, course name and
        // divider. Their className goes into tv_default_course instead, and only when it is
        // non-empty.
        if (data?.isDefault == true) {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_title).visibility =
                View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_course_name).visibility =
                View.GONE
            holder.itemView.findViewById<View>(R.id.view_teacher_divider_line).visibility =
                View.GONE
            if (!TextUtils.isEmpty(data?.className)) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_default_course).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_default_course).text =
                    data?.className
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_default_course).visibility =
                    View.GONE
            }
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_default_course).visibility =
                View.GONE

            // A non-null lecturerTitle, even an empty one, top-aligns the name and shows the
            // title. Otherwise the name's top and bottom are both tied to the avatar, which
            // centres it vertically beside the avatar.
            data?.lecturerTitle?.let {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_title).text = it
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_title).visibility =
                    View.VISIBLE
            } ?: kotlin.run {
                params.topToTop =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_teacher_avatar).id
                params.bottomToBottom =
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_teacher_avatar).id
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_title).visibility =
                    View.GONE
            }
            // Unlike the default branch, this only checks for null. An empty className still shows
            // the course view and divider with blank text.
            data?.className?.let {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_course_name).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<View>(R.id.view_teacher_divider_line).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_course_name).text = it
            } ?: kotlin.run {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_course_name).visibility =
                    View.GONE
                holder.itemView.findViewById<View>(R.id.view_teacher_divider_line).visibility =
                    View.GONE
            }
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_name).layoutParams = params

        // The button is hidden for default entries and whenever buttonText or the link URL is
        // empty.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_button).let {
            it.text = data?.buttonText
            it.visibility =
                if (data?.isDefault == true || TextUtils.isEmpty(data?.buttonText) || TextUtils.isEmpty(
                        data?.channelCustomerLinkUrl
                    )
                ) View.GONE else View.VISIBLE
            // A new listener is set on every bind, replacing the recycled one, and it captures
            // this row's data.
            it.setOnClickListener {
                // Navigation happens only with a non-null URL. The tracking below runs either way.
                data?.channelCustomerLinkUrl?.let { url ->
                    ARouter.getInstance()
                        .build("/xes/app/SchemeManagerActivity")
                        .withString("xes_url", url)
                        .navigation(it.context)
                }
                val map = mutableMapOf<String, String>()
                // For example, a non-default entry gives "1", while a default entry or null data
                // gives "2".
                map["card_type"] = if (data != null && !data.isDefault) "1" else "2"
                // getData() may return null, and then classId and orderNo fall back to empty
                // strings.
                map["cla_id"] = PaySuccessModelHelper.getData()?.classId ?: ""
                map["order_No"] = PaySuccessModelHelper.getData()?.orderNo ?: ""
                map["product_type"] = ""
                map["stuId"] = PreferenceUtil.getStr("student_id")
                map["teacher_id"] = data?.teacherEmpNo ?: ""
                TrackUtil.track("click", "click_VXnEr9OZ", map)

            }
        }

    }
}
