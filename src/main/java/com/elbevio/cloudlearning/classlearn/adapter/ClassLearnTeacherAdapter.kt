/*
 * Shows one row per class teacher with a round photo, name, role text and an online-status icon.
 * When ClConfig.isXesPhone is true, tapping a row opens a teacher detail page through ARouter. The
 * photo, both texts and the icon are set again on every bind, so each field reflects the current
 * item rather than a reused row's last one.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.ClassTeacherBean

class ClassLearnTeacherAdapter(data: MutableList<ClassTeacherBean>) :
    BaseQuickAdapter<ClassTeacherBean, BaseViewHolder>(
        R.layout.classlearn_item_teacher, data
    ) {

    override fun convert(helper: BaseViewHolder?, item: ClassTeacherBean?) {
        val ivPhoto: ImageView? = helper?.getView(R.id.ivPhoto)
        // An empty or null URL skips loading and shows the default avatar instead, so a recycled
        // view does not keep the photo it showed last.
        if (ivPhoto != null && !TextUtils.isEmpty(item?.pictureUrl)) {
            ImageLoaderManager.getInstance().loadCircleBorderTopImage(
                item?.pictureUrl,
                R.drawable.classlearn_teacher_default_avatar,
                ivPhoto,
                0f,
                0
            )
        } else {
            ivPhoto?.setImageResource(R.drawable.classlearn_teacher_default_avatar)
        }
        helper?.setText(R.id.tvName, item?.realName)
        helper?.setText(R.id.tvType, item?.teacherDisplayText)
        // Only the values 1 and 2 show the icon. Null or any other status hides it, like 0.
        when (item?.onlineStatus) {
            0 -> {
                helper?.getView<View>(R.id.ivOnlineStatus)?.visibility = View.GONE
            }
            // Status 1 shows the online image and status 2 the offline image in the same view.
            // Each case sets visibility as well as the image, because the row may earlier have
            // held a teacher whose icon was hidden.
            1 -> {
                helper?.getView<View>(R.id.ivOnlineStatus)?.visibility = View.VISIBLE
                helper?.setImageResource(R.id.ivOnlineStatus, R.drawable.classlearn_teacher_online)
            }
            2 -> {
                helper?.getView<View>(R.id.ivOnlineStatus)?.visibility = View.VISIBLE
                helper?.setImageResource(R.id.ivOnlineStatus, R.drawable.classlearn_teacher_offline)
            }
            else -> {
                helper?.getView<View>(R.id.ivOnlineStatus)?.visibility = View.GONE
            }
        }

        //xes的机型可以进入到个人简介页
        if (ClConfig.isXesPhone) {
            // The listener uses the item captured at bind time. is_main_teacher is true exactly
            // when isTutor is 0, so a null isTutor gives false. Null ids and URLs are passed on as
            // null extras.
            helper?.itemView?.setOnClickListener {
                //点击进入老师详情
                ARouter.getInstance().build("/xes/app/TeacherDetailActivity")
                    .withString("teacher_id", item?.id)
                    .withBoolean("is_main_teacher", item?.isTutor == 0)
                    .withBoolean("autoPlayVideo", false)
                    .withString("classId", item?.classId)
                    .withString("homePageUrl", item?.homePageUrl)
                    .withString("teacherNo", item?.empNo)
                    .navigation(mContext)
            }
        }
    }
}
