/*
 * Shows a bottom dialog for picking a city from two linked lists: the left list holds CityBean
 * groups and the right list holds the CityDtoBean cities of the chosen group. initData reads the
 * list and the current city from the arguments, connects both adapters and preselects the group
 * that holds the current city. Each onResume starts a location lookup whose callbacks save the
 * located city to PreferenceUtil and then call updateUI to show the located city or a failure
 * label. A city picked from the right list or from the located-city row goes to onRightItemClick,
 * which saves it and reports it to IHomeBaseInfoManager.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.location.CommonXesLocationUtil
import com.garrora.xes.app.common.ktx.mvvm.location.model.CityInfoBean
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.resource.permission.PermissionUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeDialogCityLeftAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.HomeDialogCityRightAdapter
import com.garrora.xes.business.course.mvvm.home.entity.CityBean
import com.garrora.xes.business.course.mvvm.home.entity.CityDtoBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager
import org.greenrobot.eventbus.EventBus

class HomeCityDialogFragment : BottomAnimDialog() {

    companion object {
        /**
         * The cast needs the list to be a java.util.ArrayList at runtime, or it fails with
         * ClassCastException. The "cityList" and "city" keys are the ones initData reads back.
         */
        fun newInstance(cityList: List<CityBean>?, city: String): HomeCityDialogFragment {
            val fragment = HomeCityDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList("cityList", cityList as java.util.ArrayList<out Parcelable>?)
                putString("city", city)
            }
            return fragment
        }
    }

    /**
     * Set in initData, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var city: String
    /**
     * Value passed to BottomAnimDialog for the dialog's height.
     */
    override fun getLayoutHeight(): Float {
        return 0.8f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The two-argument inflate attaches the view to container when container is non-null.
        return inflater.inflate(R.layout.course_fragment_dialog_city, container)
    }

    private lateinit var cityList: MutableList<CityBean>
    /**
     * Filled by the location callbacks. When the location row is tapped, this is used before the
     * code saved in preferences.
     */
    var myLocationCity: CityInfoBean? = null
    private var locationUtil: CommonXesLocationUtil? = null
    /**
     * Written in updateUI on every call and only read there.
     */
    private var isGpsOpen: Boolean? = false
    private var isPermission: Boolean? = false
    /**
     * Calls requireView throughout, so it must run after the view exists. A missing argument list
     * becomes an empty ArrayList, and a missing city becomes an empty string.
     */
    override fun initData() {
        cityList = (arguments?.getParcelableArrayList<CityBean>("cityList") ?: ArrayList())
        city = arguments?.getString("city") ?: ""
        // A separate copy, so the fallback at the empty-city step leaves city unchanged. The
        // left-click listener captures this var and reads it at click time, so it sees that
        // fallback.
        var tempCity = city
        requireView().findViewById<TextView>(R.id.tvHomeDialogCityRefresh).onNoDoubleClick {
            getLocationInfo()
            TrackAgent.getInstance().track("click", "click_FNtJ5m1K", null)
        }
        requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation).onNoDoubleClick {
            // Tapping the location row selects the located city by its code. Without one, it uses
            // the saved code, but only if both the code and the name are non-empty. A code that
            // matches no node does nothing.
            myLocationCity?.cityCode?.let { cityCode ->
                getRightSelectedCity(cityCode)
            } ?: run {
                val cityCode = PreferenceUtil.getStr("user_location_city_code")
                val cityName = PreferenceUtil.getStr("user_location_city_name")
                if (cityCode.isNotEmpty() && cityName.isNotEmpty()) {
                    getRightSelectedCity(cityCode)
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        val rightAdapter = HomeDialogCityRightAdapter(requireContext(), cityList)
        requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityRight).layoutManager =
            LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
        requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityRight).adapter =
            rightAdapter
        // Every pick from the right list takes the same path as a pick from the location row.
        rightAdapter.setOnCitySelectedListener(object :
            HomeDialogCityRightAdapter.OnCitySelectedListener {
            override fun onCitySelected(beanNode: CityDtoBean) {
                //选择城市逻辑
                onRightItemClick(beanNode)
            }
        })
        // A group tap reloads the right list for that group id. It then decides which area to
        // scroll to: the user's city code, replaced by the saved location area code when some node
        // in any group has that area.
        val listener = object : HomeDialogCityLeftAdapter.OnItemClick {
            override fun onItemClick(cityId: Int) {
                rightAdapter.refresh(cityId, tempCity)
                var localCityId: String? = XesCityUtils.getUserCity().cityCode
                val locationAreaCode = PreferenceUtil.getStr("user_location_area_code")
                // An empty saved area code makes every group skip at its first node, so
                // localCityId stays the user's code. Example: if the saved area is "X" and a node
                // in the second group has area "X", localCityId becomes "X" and the search stops.
                loop@ for (bean in cityList) {
                    if (bean.cityDtoList == null) {
                        continue
                    }
                    for (node in bean.cityDtoList!!) {
                        if (TextUtils.isEmpty(locationAreaCode)) {
                            continue@loop
                        } else if (locationAreaCode == node.area) {
                            localCityId = locationAreaCode
                            break@loop
                        }
                    }
                }
                // Scrolls the right list to the first entry whose area equals localCityId. If none
                // matches, it does not scroll.
                if (!TextUtils.isEmpty(localCityId) && rightAdapter.cityDtoList != null) {
                    for (i in 0 until rightAdapter.cityDtoList!!.size) {
                        if (rightAdapter.cityDtoList!![i].area == localCityId) {
                            requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityRight)
                                .scrollToPosition(i)
                            break
                        }
                    }
                    return
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityLeft).layoutManager =
            LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
        val leftAdapter = HomeDialogCityLeftAdapter(requireContext(), cityList, listener)
        requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityLeft).adapter =
            leftAdapter
        // Without a passed city, the first group's first city is used. An empty cityList throws
        // IndexOutOfBoundsException, which is caught, so tempCity stays empty and nothing is
        // preselected.
        if (TextUtils.isEmpty(tempCity)) {
            try {
                tempCity = cityList[0].cityDtoList?.get(0)?.localCity ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Every group holding a node whose localCity equals tempCity sets the left adapter's
        // userCityId, reloads the right list and scrolls the left list. The loop does not stop at
        // a match, so the last matching group decides the final state.
        if (!TextUtils.isEmpty(tempCity)) {
            for (position in cityList.indices) {
                val bean = cityList[position]
                if (bean.cityDtoList == null) {
                    continue
                }
                for (node in bean.cityDtoList!!) {
                    if (node.localCity == tempCity) {
                        bean.id?.let { cityId ->
                            leftAdapter.userCityId = cityId.toString()
                            rightAdapter.refresh(cityId, tempCity)
                        }
                        requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityLeft)
                            .scrollToPosition(position)
                    }
                }
            }
        }
    }

    /**
     * Returns early once the fragment is detached, because the checks and getString need a
     * context.
     */
    private fun updateUI() {
        if (context == null) {
            return
        }
        isGpsOpen = PermissionUtil.isGpsOpened(context)
        isPermission = PermissionUtil.checkPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // GPS on and coarse permission granted: a saved city name shows the located row, and no
        // name shows the failure label. The refresh button's visibility is left as it is in this
        // branch.
        if (isGpsOpen == true && isPermission == true) {
            val cityName = PreferenceUtil.getStr("user_location_city_name")
            if (!TextUtils.isEmpty(cityName)) {
                showLocationSucc()
            } else {
                requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvHomeDialogCityLabel)
                    .text = getString(R.string.course_home_location_fail)
            }
            return
        }
        // GPS off or permission missing: the row is hidden, the failure label is shown and the
        // refresh button is made visible so the user can ask again.
        requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvHomeDialogCityLabel)
            .text = getString(R.string.course_home_location_fail)
        requireView().findViewById<TextView>(R.id.tvHomeDialogCityRefresh).visibility = View.VISIBLE
    }

    /**
     * Reads only the saved preferences, not myLocationCity.
     */
    private fun showLocationSucc() {
        val cityCode = PreferenceUtil.getStr("user_location_city_code")
        val cityName = PreferenceUtil.getStr("user_location_city_name")
        // If the name or the code is missing, or there are no cities, the whole location block is
        // hidden. The divider's top margin is set to zero so no gap is left.
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityCode) || ListUtils.isEmpty(
                cityList
            )
        ) {
            (requireView().findViewById<View>(R.id.divHomeDialogCityB).layoutParams
                    as ConstraintLayout.LayoutParams).topMargin = 0
            requireView().findViewById<LinearLayout>(R.id.layoutHomeDialogCity).visibility = View.GONE
            return
        }
        requireView().findViewById<LinearLayout>(R.id.layoutHomeDialogCity).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvHomeDialogCityLabel)
            .text = getString(R.string.course_home_location_succ)
        requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation)
            .text = getCurrentLocation()
    }

    /**
     * Builds the location text. The parent is the first node in any group whose localCity equals
     * the saved city code. The child is a later node in the same group whose localCity equals the
     * saved area code and whose hasSchool is true.
     */
    private fun getCurrentLocation(): String {
        val localCity = PreferenceUtil.getStr("user_location_city_code")
        val area = PreferenceUtil.getStr("user_location_area_code")
        var parentBean: CityDtoBean? = null
        var childBean: CityDtoBean? = null
        for (bean in cityList) {
            if (bean.cityDtoList == null) {
                continue
            }
            for (node in bean.cityDtoList!!) {
                if (parentBean == null) {
                    if (localCity == node.localCity) {
                        parentBean = node
                    }
                } else if (area == node.localCity && node.hasSchool == true) {
                    childBean = node
                    break
                }
            }
            // The search stops after the group that held the parent, so a child is never looked
            // for in other groups.
            if (parentBean != null) {
                break
            }
        }
        // Example: parent "A" with child "B" gives "A > B". Parent only gives "A". No parent gives
        // an empty string.
        return if (childBean != null) {
            "${parentBean?.name} > ${childBean.name}"
        } else {
            parentBean?.let {
                "${it.name}"
            } ?: ""
        }
    }

    override fun onResume() {
        super.onResume()
        // isRefresh is false, so a user who already refused permission is not asked again on each
        // resume; the UI is only updated.
        getLocationInfo(false)
    }

    /**
     * Releases the previous location util before creating a new one, so only the newest lookup
     * delivers callbacks.
     */
    private fun getLocationInfo(isRefresh: Boolean = true) {
        activity?.run {
            locationUtil?.release()
            locationUtil = CommonXesLocationUtil(this)
            locationUtil?.setPermissionCallback(object : CommonXesLocationUtil.IPermissionNew {
                // Both a location fix and an IP lookup store the code and the name, and set
                // myLocationCity before updating the UI. A refusal or an error only updates the UI
                // from whatever is already saved.
                override fun acceptLocation(location: CityInfoBean) {
                    PreferenceUtil.put(
                        "user_location_city_code", location.cityCode
                    )
                    PreferenceUtil.put(
                        "user_location_city_name", location.city
                    )
                    myLocationCity = location
                    updateUI()
                }

                override fun refuse() {
                    updateUI()
                }

                override fun getInfoError() {
                    updateUI()
                }

                override fun getLocationByIP(location: CityInfoBean) {
                    PreferenceUtil.put(
                        "user_location_city_code", location.cityCode
                    )
                    PreferenceUtil.put(
                        "user_location_city_name", location.city
                    )
                    myLocationCity = location
                    updateUI()
                }
            })
            //开始定位
            requireView().findViewById<TextView>(R.id.tvHomeDialogCityLabel)
                .text = getString(R.string.common_ktx_location_loading)
            // Asks for permission unless permission was refused and this is not a refresh.
            // Example: after a refusal the refresh button asks again, but onResume goes straight
            // to updateUI.
            if (!(locationUtil?.isLocationPermissionRefused() == true && !isRefresh)) {
                locationUtil?.getPermissionNew("3")
            } else {
                updateUI()
            }
        }
    }

    /**
     * Finds the first node in any group whose localCity equals the given code, skipping null or
     * empty groups, and handles it like a right-list pick. No match does nothing.
     */
    private fun getRightSelectedCity(cityID: String) {
        loop@ for (bean in cityList) {
            if (bean.cityDtoList.isNullOrEmpty()) {
                continue
            }
            for (node in bean.cityDtoList!!) {
                if (node.localCity == cityID) {
                    onRightItemClick(node)
                    break@loop
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location util along with the fragment so it stops sending callbacks.
        locationUtil?.release()
    }

    private fun onRightItemClick(beanNode: CityDtoBean) {
        // Only guests or users still on the default city get the pick written to preferences. The
        // node's area goes to user_city_code and its localCity goes to local_city.
        if (LoginSpiManager.instance.isGuest() || XesCityUtils.isDefault()) {
            PreferenceUtil.put(
                mapOf(
                    "user_city_code" to beanNode.area,
                    "user_city_name" to beanNode.name,
                    "local_city" to beanNode.localCity,
                    "local_city_name" to beanNode.name
                ), true
            )
            if(LoginSpiManager.instance.isGuest()){
                XesCityUtils.City(beanNode.localCity!!, beanNode.name!!, beanNode.area?:"")
            }
        }
        // If no IHomeBaseInfoManager is found, nothing is reported and no event is posted.
        getImplementation(IHomeBaseInfoManager::class.java)?.let {
            //多类型城市
            it.takeIf { it.tabConfigBean != null }?.run {
                // With a tab config, the area picks the kind: a special city is stored as the
                // specific type and posts EventHomeCityGradeChange(0, 0). Otherwise it is stored
                // as the nationwide type and posts (0, 1).
                if (it.isSpecialCity(beanNode.area ?: "")) {
                    it.setUserSelectedSpecificTypeCity(
                        XesCityUtils.City(
                            beanNode.localCity ?: "", beanNode.name
                                ?: "", beanNode.area?:""
                        )
                    )

                    // 发送城市变化事件
                    EventBus.getDefault().post(
                        EventHomeCityGradeChange(0, 0)
                    )
                    // With exactly one configured tab, the home tabs are replaced by a set led by
                    // the matching recommend tab: the specific-city tab here, the nationwide tab
                    // in the other branch.
                    if (tabConfigBean?.tabCount == 1) {
                        it.setHomeTabs(
                            arrayOf(
                                IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                                IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                                IHomeBaseInfoManager.HomeTab.TAB_AI,
                                IHomeBaseInfoManager.HomeTab.TAB_MINE
                            )
                        )
                    }
                } else {
                    it.setUserSelectedNationwideTypeCity(
                        XesCityUtils.City(
                            beanNode.localCity ?: "", beanNode.name
                                ?: "", beanNode.area?:""
                        )
                    )

                    // 发送城市变化事件
                    EventBus.getDefault().post(
                        EventHomeCityGradeChange(0, 1)
                    )
                    if (tabConfigBean?.tabCount == 1) {
                        it.setHomeTabs(
                            arrayOf(
                                IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND,
                                IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM,
                                IHomeBaseInfoManager.HomeTab.TAB_AI,
                                IHomeBaseInfoManager.HomeTab.TAB_MINE
                            )
                        )
                    }
                }
            } ?: run {
                // Runs only when tabConfigBean is null, since the block above always returns Unit.
                // The city is then stored as the specific type, and (0, 0) is posted without any
                // tab change.
                it.setUserSelectedSpecificTypeCity(
                    XesCityUtils.City(
                        beanNode.localCity ?: "", beanNode.name ?: "",
                        beanNode.area ?: ""
                    )
                )

                // 发送城市变化事件
                EventBus.getDefault().post(
                    EventHomeCityGradeChange(0, 0)
                )
            }
        }
    }
}
