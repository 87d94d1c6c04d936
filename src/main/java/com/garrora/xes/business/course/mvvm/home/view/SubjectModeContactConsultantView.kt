/*
 * Shows a contact-consultant card in one of two layouts and routes taps to the scheme handler
 * activity through ARouter. setData stores the bean and shows either the consultant group (title,
 * text, QR image, button) or the error group, filling null texts from string resources. The
 * consultant button and QR image open the bean's jumpUrl only when WeChat is installed, while the
 * error button opens jumpUrl or, without one, a customer-service scheme. Handlers read the bean at
 * tap time, so they use whatever setData stored last.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewSubjectModeContactConsultantLayoutBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectContactConsultantBean

class SubjectModeContactConsultantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr){
    
    private val mBinding by ViewCustomizeBinding(CourseViewSubjectModeContactConsultantLayoutBinding::class.java)
    private var mConsultantBean:HomeSubjectContactConsultantBean? = null
    init {
        // Inflates with attachToRoot true, so the layout's views are children of this
        // ConstraintLayout before the click setup below reaches them through mBinding.
        LayoutInflater.from(context).inflate(R.layout.course_view_subject_mode_contact_consultant_layout,this,true)
        
        mBinding.textContactBtn.onNoDoubleClick {
            targetContactConsultant()
        }
        
        mBinding.imgQrCode.onNoDoubleClick {
            targetContactConsultant()
        }
        
        mBinding.tvErrorBtn.onNoDoubleClick {
            targetCustomService()
        }
    }
    
    private fun targetContactConsultant(){
        //未安装微信时提示并返回
        if (!XesShareTool.isShareAppInstalled(context, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show(context, context.getString(com.garrora.xes.app.common.ktx.R.string.common_ktx_adviser_wechat_unbind))
            return
        }
        // jumpUrl is null if setData has not run yet; navigation starts from this view's context.
        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
            .withString("xes_url", mConsultantBean?.jumpUrl)
            .navigation(context)
    }

    private fun targetCustomService(){
        ARouter.getInstance()
            .build("/xes/app/SchemeManagerActivity")
            .withString("xes_url", mConsultantBean?.jumpUrl ?: "talxessaas://current/customer_service/open")
            .withString("ingress", "1")
            .withString("tracker_from", CustomerServiceManager.CustomerChannel.OTHER.desc)
            .navigation()
    }
    
    fun setData(data:HomeSubjectContactConsultantBean){
        mConsultantBean = data
        // Type 1 or a missing QR code both select the error layout, so type 0 with an empty qrCode
        // still shows the error text and button.
        if (data.type == 1 || TextUtils.isEmpty(data.qrCode)){
            mBinding.consultantGroup.visibility = View.GONE
            // Only null falls back to a resource string; a non-null server text is shown as given.
            mBinding.tvErrorBtn.text = data.buttonText ?: context.getString(R.string.course_subject_mode_contact_consultant_no_qrcode_btn)
            mBinding.tvErrorText.text = data.title ?: context.getString(R.string.course_subject_mode_contact_consultant_no_qrcode)
            mBinding.errorGroup.visibility = View.VISIBLE
        }else{
            mBinding.consultantGroup.visibility = View.VISIBLE
            // 设置顾问数据
            mBinding.textContactBtn.text = data.buttonText ?: context.getString(R.string.course_subject_mode_contact_consultant_button)
            mBinding.tvTitle.text = data.title ?: context.getString(R.string.course_subject_mode_contact_consultant_title)
            mBinding.tvContent.text = data.subTitle ?: context.getString(R.string.course_subject_mode_contact_consultant_des)

            if (TextUtils.isEmpty(data.qrCode)){
                mBinding.imgQrCode.visibility = View.GONE
            }else{
                Glide.with(context).load(data.qrCode).into(mBinding.imgQrCode)
                mBinding.imgQrCode.visibility = View.VISIBLE
            }
            // Each branch sets both groups' visibility, so a later setData call switches layouts
            // cleanly.
            mBinding.errorGroup.visibility = View.GONE
        }
    }
}
