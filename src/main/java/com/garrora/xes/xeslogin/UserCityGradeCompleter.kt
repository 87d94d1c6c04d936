package com.garrora.xes.xeslogin

import android.content.Context
import com.elbevio.business.abstraction.IUserCityGradeCompleter
import com.elbevio.business.util.PrefKey
import com.garrora.saas.corebusiness.network.NetSubscriber
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesGradeBean
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.xeslogin.model.GuestBean
import com.garrora.xes.xeslogin.net.LoginNetManager
import com.garrora.xes.xeslogin.net.api.LoginApis

/**
 * Keeps a guest's city and grade on the server: the guest sync is sent the chosen city or grade (a null one
 * keeps the user's stored one) with the located city and the guest's subjects; the guest it answers is kept.
 */
object UserCityGradeCompleter : IUserCityGradeCompleter {

    override fun init(context: Context?) {
    }

    override fun syncGuest(city: XesCityUtils.City?, grade: XesGradeBean?) {
        val userCity = city ?: XesCityUtils.getUserCity()
        val gradeId = grade?.grade_id ?: PreferenceUtil.getStr("user_grade_id")
        val gradeName = grade?.grade_name ?: PreferenceUtil.getStr("user_grade_name")
        val localCity = XesCityUtils.getLocalCity()
        val bean = GuestBean.getInstance().getGuestBean(userCity.cityCode, userCity.cityName, gradeId, gradeName,
            localCity.cityCode, localCity.cityName, PrefKey.getTouritsSubject())
        val api: LoginApis = LoginNetManager.getInstance().api
        NetHelper.getInstance().request(api.sycGuest(bean), object : NetSubscriber<BaseResponse<GuestBean>>(null) {
            override fun onDataWithoutView(response: BaseResponse<GuestBean>?) {
                response?.data?.let { GuestBean.guestInfo(it) }
            }
        })
    }
}
