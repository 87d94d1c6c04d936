/*
 * Fills an assessment header card from an EntranceSchoolAssessHeaderBean and wires its two
 * actions. setData sets the title, and picks the content text and its style from showLevelStatus.
 * It shows or hides the report entry depending on reportUrl and re-anchors the contact button to
 * match. It also sets click listeners that send tracking events. The contact action goes through
 * onGetCourseAdviser, which requests adviser info and hands a non-null result to
 * CommonCourseAdviserRequest.processClickRequestResult, posting a user-info refresh event first
 * when a city comes back.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseEntranceSchoolAssessHeaderViewBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailEvaluateLabelsAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.EntranceSchoolAssessHeaderBean
import com.elbevio.business.model.Event_PleaseRefreshUserInfo
import org.greenrobot.eventbus.EventBus

class EntranceSchoolAssessHeaderView @JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null,
                                                               defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: CourseEntranceSchoolAssessHeaderViewBinding by ViewCustomizeBinding(CourseEntranceSchoolAssessHeaderViewBinding::class.java)

    init {
        inflate(context, R.layout.course_entrance_school_assess_header_view, this)
    }

    var callback: DetailEvaluateLabelsAdapter.OnItemClickListener? = null

    fun setData(data: EntranceSchoolAssessHeaderBean) {
        mBinding.tvEntranceSchoolTitle.text = data.title

        // A status of 0 shows a fixed placeholder at 20dp in grey; any other value shows
        // data.content at 22dp in red.
        if (data.showLevelStatus == 0) {
            mBinding.tvEntranceSchoolContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            mBinding.tvEntranceSchoolContent.setTextColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_565D66))
            mBinding.tvEntranceSchoolContent.text = "暂无课程推荐"
        } else {
            mBinding.tvEntranceSchoolContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
            mBinding.tvEntranceSchoolContent.setTextColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_FF4B4B))
            mBinding.tvEntranceSchoolContent.text = data.content
        }

        // 是否需要显示红色
        if (!data.classListEmpty && !TextUtils.isEmpty(data.reportUrl)) {
            mBinding.tvViewConnectTeacher.setTextColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_565D66))
        } else {
            mBinding.tvViewConnectTeacher.setTextColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_FF4B4B))
        }

        // TextUtils.isEmpty is true for both null and "", so either one hides the divider and the
        // report entry.
        if (TextUtils.isEmpty(data.reportUrl)) {
            mBinding.viewBottomDivider.visibility = View.GONE
            mBinding.tvViewReport.visibility = View.GONE

            // With the report entry gone, the contact button anchors to the parent's start, and
            // the params are set back so the layout updates.
            val layoutParams = mBinding.tvViewConnectTeacher.layoutParams as LayoutParams
            layoutParams.startToStart = LayoutParams.PARENT_ID
            mBinding.tvViewConnectTeacher.layoutParams = layoutParams
        } else {
            mBinding.viewBottomDivider.visibility = View.VISIBLE
            mBinding.tvViewReport.visibility = View.VISIBLE

            val layoutParams = mBinding.tvViewConnectTeacher.layoutParams as LayoutParams
            // With the report shown, the contact button anchors to the spacer view's start; here
            // the existing params object is changed in place.
            layoutParams.startToStart = mBinding.viewBottomDividerSpace.id

            // The click opens the web view route with the report URL, then sends the report
            // tracking event.
            mBinding.tvViewReport.setOnClickListener {
                ARouter.getInstance()
                    .build("/xes/app/AppWebViewActivity")
                    .withString("url", data.reportUrl)
                    .navigation()

                // 【点击】查看课程评级报告
                val map = HashMap<String, Any?>(3)
                map["classid"] = data.classId
                map["class_name"] = data.className
                map["from"] = data.fromPage
                TrackAgent.getInstance().track("click", "click_CXbkPr6h", map)
            }
        }

        // The listener is replaced on each setData, so it always uses the latest bean.
        mBinding.tvViewConnectTeacher.setOnClickListener {
            onGetCourseAdviser(data)

            // 【点击】联系老师
            val map = HashMap<String, Any?>(3)
            map["classid"] = data.classId
            map["class_name"] = data.className
            map["from"] = data.fromPage
            TrackAgent.getInstance().track("click", "click_WTiSu31u", map)
        }
    }

    private fun onGetCourseAdviser(data: EntranceSchoolAssessHeaderBean) {
        // The request is built only from the bean's channel id and selected city.
        val bean = AdviserRequestBean()
        bean.channelId = data.channelId
        bean.selectCity = data.selectCity
        CommonCourseAdviserRequest.getAdviserInfo(bean, object : CommonCourseAdviserRequest.CallBack {
            override fun onSuccess(bean: AdviserWechatBean?) {
                // A null result is dropped without any message.
                if (bean != null && context != null) {
                    // A non-empty city posts Event_PleaseRefreshUserInfo before the result is
                    // processed.
                    if (!TextUtils.isEmpty(bean.city)) {
                        EventBus.getDefault().post(Event_PleaseRefreshUserInfo())
                    }
                    CommonCourseAdviserRequest.processClickRequestResult(context, bean)
                }
            }

            override fun onFailure(errorMsg: String) {
                // On failure the error message is shown as a toast.
                ToastUtil.show(context, errorMsg)
            }
        }, true)
    }

}
