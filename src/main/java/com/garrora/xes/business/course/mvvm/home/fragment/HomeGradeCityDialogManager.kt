/*
 * Coordinates the grade and city picker dialogs for an activity and reacts to the grade and city
 * lists that CityAndGradeViewModel loads. Each time the view model's LiveData emits a list, the
 * list is cached, and a default grade or local city may be written to preferences. Each dialog
 * field holds at most one dialog. A show call returns early while that dialog is added, and the
 * dialog's dismiss listener clears the field. The city dialog needs an already loaded city list;
 * without one, showing it only starts a query, and nothing opens the dialog when the list arrives.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.garrora.xes.app.common.ktx.utils.FileUtils
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.garrora.xes.business.course.mvvm.home.viewmodel.CityAndGradeViewModel
import com.elbevio.business.abstraction.home.ISelectGradeOrCity
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.business.util.CityHelper

class HomeGradeCityDialogManager(val activity: FragmentActivity): ISelectGradeOrCity {

    private var gradeDialog: HomeGradeDialogFragment? = null
    private var cityDialog: HomeCityDialogFragment? = null

    /**
     * Scoped to the activity, so other users of ViewModelProviders.of with the same activity share
     * this instance and its loaded lists.
     */
    val viewModel: CityAndGradeViewModel = ViewModelProviders.of(activity).get(
        CityAndGradeViewModel::class.java
    )

    /**
     * Both observers use the activity as lifecycle owner. LiveData delivers an already set value
     * on observe, so a list loaded earlier is processed immediately.
     */
    init {
        viewModel.run {
            setOwner(activity)
            viewDataGrade.observe(activity) {
                onGetGradeList()
            }
            viewDataCity.observe(activity) {
                onGetCityList()
            }
        }

    }

    /**
     * dismissAllowingStateLoss does not throw after the activity has saved its state, unlike
     * dismiss.
     */
    fun dismissAll() {
        gradeDialog?.dismissAllowingStateLoss()
        cityDialog?.dismissAllowingStateLoss()
    }

    override fun showSelectGradeDialog(city: XesCityUtils.City) {
        if(gradeDialog?.isAdded == true) {
            return
        }
        // The location action on the grade dialog opens the city dialog for the same city.
        gradeDialog = HomeGradeDialogFragment(R.string.course_select_child_city, city, object :
            HomeGradeDialogFragment.OnLocationClick {
            override fun onLocationClick() {
                showSelectCityDialog(city)
            }

        })
        // Clearing the field on dismiss lets the next call build a fresh dialog.
        gradeDialog?.setOnFragmentDialogDismissListener(object : BaseDialogFragment.OnFragmentDialogDismissListener {
            override fun onFragmentDismiss() {
                gradeDialog = null
            }
        })
        gradeDialog?.show(activity.supportFragmentManager, "HomeParentGradeDialog")
    }

    override fun showSelectCityDialog(city: XesCityUtils.City) {
        if(cityDialog?.isAdded == true) {
            return
        }
        // Example: on the first call no city list is loaded yet, so only queryCityList runs. A
        // later call, after a successful result, opens the dialog with that list and
        // city.cityCode.
        if (viewModel.viewDataCity.value?.data != null) {
            cityDialog =
                HomeCityDialogFragment.newInstance(viewModel.viewDataCity.value?.data, city.cityCode)
            cityDialog?.setOnFragmentDialogDismissListener(object :
                BaseDialogFragment.OnFragmentDialogDismissListener {
                override fun onFragmentDismiss() {
                    cityDialog = null
                }
            })
            cityDialog?.show(activity.supportFragmentManager, "HomeParentCityDialog")
        } else {
            viewModel.queryCityList()
        }
    }

    /**
     * 获取年级
     */
    private fun onGetGradeList() {
        // The grade list is cached under "user_grade_cache_key_" followed by the current user city
        // code. The code then checks whether the stored grade id appears in any group's gridInfo.
        val livadata = viewModel.viewDataGrade.value
        if (livadata?.data != null) {
            val data = livadata.data
            data?.let {
                FileUtils.put(
                    activity.applicationContext,
                    "user_grade_cache_key_" + XesCityUtils.getUserCity().cityCode,
                    GsonUtil.gson().toJson(it)
                )
                val userId = HomeUtils.getPYSelectCourseGradeId()
                var isContains = false
                data.forEach {
                    it.gridInfo?.forEach {
                        if (it.gridId == userId) {
                            isContains = true
                        }
                    }
                }
                // If the stored id is absent, the code falls back to the first grade of the first
                // group. With an empty list or an empty first group, nothing changes. For guests,
                // the fallback is also written under the user_grade_* preference keys.
                if (!isContains) {
                    if (data.size > 0 && data[0].gridInfo != null && data[0].gridInfo!!.size > 0) {
                        val bean = data[0].gridInfo!![0]
                        HomeUtils.setPYSelectCourseGrade(
                            bean.gridId,
                            bean.gridName,
                            bean.schoolYear
                        )
                        if (LoginSpiManager.instance.isGuest()) {
                            PreferenceUtil.put(
                                mapOf<String, Any?>(
                                    "user_grade_id" to bean.gridId,
                                    "user_grade_name" to bean.gridName,
                                    "user_grade_school_year" to bean.schoolYear
                                ), true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only successful, non-empty results are saved through CityHelper.
     */
    private fun onGetCityList() {
        val data = viewModel.viewDataCity.value!!
        if (data?.isSuccess == true) {
            if (null != data?.data && data.data!!.isNotEmpty()) {
                val json: String = com.garrora.xes.app.common.utils.GsonUtil.gson().toJson(data.data)
                CityHelper.saveCityListInfo(json)
                val currentCody = XesCityUtils.getUserCity().cityCode
                // With no user city code, local_city is taken from the first entry of the first
                // group. The catch turns an empty or missing entry into null, so nothing is
                // stored.
                if (TextUtils.isEmpty(currentCody)) {
                    var onLocationCity: String? = null
                    onLocationCity = try {
                        data.data!![0]?.cityDtoList?.get(0)?.localCity
                    } catch (e: Exception) {
                        null
                    }
                    if (!TextUtils.isEmpty(onLocationCity)) {
                        PreferenceUtil.put("local_city", onLocationCity)
                    }
                } else {
                    // With a user city but no local city code, every entry whose area equals the
                    // user city code writes its localCity, so the last match wins.
                    if (TextUtils.isEmpty(XesCityUtils.getLocalCity().cityCode)) {
                        data.data!!.forEach { item ->
                            item.cityDtoList?.forEach {
                                if (it.area == currentCody) {
                                    PreferenceUtil.put(
                                        "local_city",
                                        it.localCity
                                    )
                                    LogUtil.i(
                                        "userCityDtoId++",
                                        "${item.id},${it.id}"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the city list is re-queried here; the grade list is not.
     */
    fun refreshData() {
        viewModel.queryCityList()
    }
}
