/*
 * Fetches data for a class-group course purchase screen and publishes it through LiveData fields
 * that the UI observes. The attention and class-group-list methods hand a suspend API call and a
 * target LiveData to the shared request helper, together with this ViewModel, and that helper
 * fills the LiveData. Adviser info follows a separate path: a callback-based request writes
 * adviserWechatBean itself.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.business.course.base.CourseViewModel
import com.garrora.xes.business.course.entity.CourseClassGroupListBean
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.MsgCodeMode
import com.garrora.xes.business.course.mvvm.detail.entity.DetailAttentionRequestBean

/**
 * 说明：班组型 的 课程选购 ViewModel
 */
class LongTermCourseClassGroupViewModel : CourseViewModel() {
    val coursePkgHeaderBean = MutableLiveData<BaseMvvmUiState<CoursePkgHeaderBean>>()
    val courseClassGroupInfo = MutableLiveData<BaseMvvmUiState<CourseClassGroupListBean>>()
    val attentionAddResult = MutableLiveData<BaseMvvmUiState<MsgCodeMode>>()
    val attentionCancelResult = MutableLiveData<BaseMvvmUiState<MsgCodeMode>>()

    //商品 加入关注
    fun requestAttentionAdd(coursePkgCardBean: CoursePkgCardBean) {
        request(this, {
            val request = DetailAttentionRequestBean(coursePkgCardBean.classId)
            api.postAttentionAdd(request)
        }, attentionAddResult)
    }

    //商品 解除关注
    fun requestAttentionCancel(coursePkgCardBean: CoursePkgCardBean) {
        // With a null classId the method returns before any request, so attentionCancelResult
        // receives no new state and observers get nothing for this tap.
        val classId = coursePkgCardBean.classId ?: return
        request(this, {
            api.postAttentionCancel(classId)
        }, attentionCancelResult)
    }

    // 课程选购列表
    fun getCourseClassGroupList(coursePkgCardListReqBean: CoursePkgCardListReqBean, scene_source: String) {
        // The request bean and scene_source go to the API unchanged; the outcome lands in
        // courseClassGroupInfo.
        request(this, { api.getCourseClassGroupList(coursePkgCardListReqBean, scene_source) }, courseClassGroupInfo)
    }


    /**
     * 私教个人信息
     */
    var adviserWechatBean = MutableLiveData<BaseMvvmUiState<AdviserWechatBean>>()

    //获取私教个人信息
    fun getAdviserWechat(selectCity: String? = "") {
        // The caller's selectCity is copied as given, so a null is passed through; omitting the
        // argument sends the default empty string.
        val adviserRequest = AdviserRequestBean().apply {
            this.channelId = "9"
            this.selectCity = selectCity
        }
        CommonCourseAdviserRequest.getAdviserInfo(adviserRequest, object : CommonCourseAdviserRequest.CallBack {
            override fun onSuccess(bean: AdviserWechatBean?) {
                // A null bean on success is dropped, so observers see no change in that case.
                bean?.let {
                    adviserWechatBean.value = BaseMvvmUiState(true, data = it)
                }
            }

            // Failures are ignored, so adviserWechatBean keeps whatever value it held before.
            override fun onFailure(errorMsg: String) {

            }
        })
    }

}
