package com.elbevio.business.abstraction

import com.alibaba.android.arouter.facade.template.IProvider
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesGradeBean

/**
 * Completes a guest's city and grade (route /login/UserCityGradeCompleter). RegisterCityAndGradeInfo
 * holds what the guest chose before registering, for the registration to send.
 */
interface IUserCityGradeCompleter : IProvider {

    object RegisterCityAndGradeInfo {
        @JvmField
        var GradeId: String? = null

        @JvmField
        var GradeName: String? = null

        @JvmField
        var SchoolYear: String? = null

        @JvmField
        var CityId: String? = null

        @JvmField
        var CityName: String? = null
    }

    /** Saves a guest's choice; a null city or grade keeps what is stored. */
    fun syncGuest(city: XesCityUtils.City?, grade: XesGradeBean?)
}
