/*
 * Sends a coupon-release request through the course API and exposes the outcome as observable UI
 * state. sendCouponReleaseList passes the API call as a lambda, together with sendCourseRelease,
 * to request. Results therefore reach observers through that shared LiveData rather than through a
 * return value.
 */
package com.garrora.xes.business.course.mvvm.detail.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.course.api.API
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponRelease
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponReleaseResponse
import com.garrora.xes.business.course.net.CourseNetManager

class CouponReleaseViewModel : BaseViewModel() {

    /**
     * The cast to API happens when the view model is constructed, and it throws ClassCastException
     * if CourseNetManager.api is of another type.
     */
    private val api = CourseNetManager.api as API
    val sendCourseRelease = MutableLiveData<BaseMvvmUiState<List<SendCouponReleaseResponse>>>()

    fun sendCouponReleaseList(sendCouponRelease: SendCouponRelease){
        request({
            api.sendCoupon(sendCouponRelease)
        },sendCourseRelease)
    }

}
