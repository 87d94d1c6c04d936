/*
 * Shows a bottom dialog with a two-level city picker: a left list of groups, a right list of the
 * cities in the selected group, and a row for the device's located city. newInstance stores the
 * group list and the preselected city code in the arguments, and initData reads them back and
 * wires the two click handlers. Each onResume calls getCityCode. Its location callbacks are the
 * only callers of refreshData, so both lists are built only after a location result, a refusal or
 * an error. Tapping the located city, or locating while no city was preselected, posts a
 * LoginAbChangeCityEvent built by getCityInfoByID.
 */
package com.garrora.xes.xeslogin.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.location.CommonXesLocationUtil
import com.garrora.xes.app.common.ktx.mvvm.location.model.CityInfoBean
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.logabtest.model.LoginAbCityBean
import com.garrora.xes.logabtest.model.LoginAbCityDtoBean
import com.garrora.xes.xeslogin.R
import com.garrora.xes.xeslogin.view.adapter.LoginAbDialogCityLeftAdapter
import com.garrora.xes.xeslogin.view.adapter.LoginAbDialogCityRightAdapter
import com.garrora.xes.xeslogin.view.event.LoginAbChangeCityEvent
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class LoginAbCityDialogFragment : BottomAnimDialog() {

    companion object {
        @JvmStatic
        fun newInstance(cityList: List<LoginAbCityBean>?,city:String): LoginAbCityDialogFragment {
            return LoginAbCityDialogFragment().apply {
                arguments = Bundle().apply {
                    // Because of the cast, cityList must be an ArrayList or null; a null list is
                    // read back as an empty list by initData.
                    putParcelableArrayList("cityList", cityList as ArrayList<LoginAbCityBean>?)
                    putString("city", city)
                }
            }
        }
    }

    /**
     * Assigned in initData; refreshData and getCityInfoByID read it, and reading it before
     * assignment throws.
     */
    private lateinit var cityList: List<LoginAbCityBean>
    /**
     * City code matched against each entry's localCity. An empty string means no city was
     * preselected, which also makes a successful location post its own event.
     */
    private lateinit var city: String

    /**
     * Recreated on every getCityCode call and released again in onDestroy.
     */
    private var locationUtil: CommonXesLocationUtil? = null
    /**
     * Set only by acceptLocation; until then, clicking the location row does nothing.
     */
    var myLocation: CityInfoBean? = null
    var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.login_ab_fragment_dialog_city, container)
    }

    override fun initData() {
        cityList = arguments?.getParcelableArrayList<LoginAbCityBean>("cityList") ?: ArrayList()
        city = arguments?.getString("city")?:""

        // Calls getCityCode with isRefresh true, so the refused-permission shortcut is skipped and
        // permission is requested again.
        requireView().findViewById<TextView>(R.id.request_location_text)
            .onNoDoubleClick { getCityCode() }

        requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation)
            .onNoDoubleClick {
                myLocation?.let {
                    // Posts the entry whose code matches the location, or a bean built from the
                    // location when none matches.
                    EventBus.getDefault().post( LoginAbChangeCityEvent(getCityInfoByID(it),"2"))
                }
            }
    }

    private fun refreshData() {
        var localCity = city
        // New adapters are built on every call, so each location callback replaces the previous
        // lists.
        val right = LoginAbDialogCityRightAdapter(requireContext(), cityList)

        requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityRight).apply {
            layoutManager = LinearLayoutManager(this@LoginAbCityDialogFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = right
        }

        val left = LoginAbDialogCityLeftAdapter(
            requireContext(),
            cityList,
            object : LoginAbDialogCityLeftAdapter.OnItemClick {
                // Loads the clicked group into the right list, then scrolls to the first entry
                // whose localCity equals the preselected code. The return leaves onItemClick
                // itself because forEachIndexed is inline, so later matches are ignored.
                override fun onItemClick(cityId: Int) {
                    right.refresh(cityId,localCity)
                    if (!TextUtils.isEmpty(localCity) && right.cityDtoList != null) {
                        right.cityDtoList!!.forEachIndexed { index,item->
                            if(item.localCity==localCity){
                                requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityRight)
                                    .scrollToPosition(index)
                                return
                            }

                        }
                    }
                }
            }
        )

        requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityLeft).apply {
            layoutManager = LinearLayoutManager(this@LoginAbCityDialogFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = left
        }

        // Scans every entry of every group without stopping, so when the preselected code appears
        // in several groups, the last one wins. With matches in groups 0 and 2, the left adapter
        // ends with group 2's id, the right list shows group 2, and the left list scrolls to index
        // 2.
        if (!TextUtils.isEmpty(localCity)) {
            for (i in 0 until cityList.size) {
                val cityBean = cityList[i]
                if (cityBean.cityDtoList != null) {
                    for (j in 0 until cityBean.cityDtoList!!.size) {
                        if (cityBean.cityDtoList!![j].localCity == localCity) {
                            // A group with a null id is still scrolled to, but it is not marked or
                            // loaded.
                            cityBean.id?.let {
                                left.userCityId= it.toString()
                                right.refresh(it,localCity)
                            }
                            requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityLeft)
                                .scrollToPosition(i)
                        }
                    }

                }
            }
        } else {
            // With no preselected city, the first group is shown with nothing marked; an empty
            // cityList leaves both lists unloaded.
            if (cityList.firstOrNull() != null) {
                val city = cityList[0]
                left.userCityId=""
                city.id?.let {
                    right.refresh(it,"")
                }
                requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityLeft)
                    .scrollToPosition(0)
            }
        }
    }

    /**
     * isRefresh is false only when called from onResume. In that case a previously refused
     * permission is not requested again, and the lists are built at once with the not-permitted
     * text.
     */
    private fun getCityCode(isRefresh: Boolean = true) {
        activity?.let { ctx ->
            locationUtil?.release()
            locationUtil = CommonXesLocationUtil(ctx)

            locationUtil?.setPermissionCallback(object : CommonXesLocationUtil.IPermissionNew {
                override fun acceptLocation(location: CityInfoBean) {
                    myLocation = location

                    requireView().findViewById<TextView>(R.id.tvHomeDialogLocationState)
                        ?.text = ctx.resources.getString(R.string.common_ktx_location_succ)
                    requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation)
                        ?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation)
                        ?.text = location.city
                    // Posts the located city automatically only when the dialog was opened without
                    // a preselected code.
                    if(TextUtils.isEmpty(city)){
                        EventBus.getDefault().post( LoginAbChangeCityEvent(getCityInfoByID(location),"2"))

                    }
                    refreshData()
                }

                override fun refuse() {
                    requireView().findViewById<TextView>(R.id.tvHomeDialogLocationState)
                        ?.text = ctx.resources.getString(R.string.common_ktx_location_permission_not)
                    requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation)
                        ?.visibility = View.GONE
                    refreshData()
                }

                // IP-based results are ignored, so this path neither updates the status text nor
                // builds the lists.
                override fun getLocationByIP(location: CityInfoBean) {
                }

                override fun getInfoError() {
                    refreshData()

                    requireView().findViewById<TextView>(R.id.tvHomeDialogLocationState)
                        ?.text =
                        ctx.resources.getString(R.string.common_ktx_location_permission_not)
                    requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation)
                        ?.visibility = View.GONE
                }
            })

            // Shown while waiting; acceptLocation, refuse, getInfoError and the refused shortcut
            // below each overwrite it.
            requireView().findViewById<TextView>(R.id.tvHomeDialogLocationState)?.text =
                ctx.resources.getString(R.string.common_ktx_location_loading)

            if (!isRefresh && locationUtil!!.isLocationPermissionRefused()) {
                refreshData()
                requireView().findViewById<TextView>(R.id.tvHomeDialogLocationState)
                    ?.text = ctx.resources.getString(R.string.common_ktx_location_permission_not)
                requireView().findViewById<TextView>(R.id.tvHomeDialogCityLocation)
                    ?.visibility = View.GONE
                return
            }
            // Starts the permission and location request; the outcome arrives through the callback
            // set above.
            locationUtil?.getPermissionNew("2")

        }
    }

    // Falls back to a bean built from the located city when it is not in the list
    private fun getCityInfoByID(cityInfo: CityInfoBean): LoginAbCityDtoBean {
        // Linear search over every group's entries that returns the first one whose localCity
        // equals the location's cityCode; groups with a null cityDtoList are skipped.
        cityList.let {
            for (i in it.indices) {
                val city = it[i]
                city.cityDtoList?.let {
                    for (x in it.indices) {
                        val cityData = it[x]
                        if (cityData.localCity == cityInfo.cityCode) {
                            return cityData
                        }

                    }
                }
            }
            // Built from the location alone, with cityCode passed in two positions and the city
            // name taken from the location.
            return LoginAbCityDtoBean(cityInfo.cityCode, false, 0, cityInfo.cityCode, cityInfo.city,"",false)
        }
    }

    /**
     * Runs on every resume with isRefresh false, so the location and both lists are rebuilt each
     * time the dialog returns to the front.
     */
    override fun onResume() {
        super.onResume()
        disposable?.dispose()
        getCityCode(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the util created by the most recent getCityCode call.
        locationUtil?.release()
    }


    override fun getLayoutHeight(): Float {
        return 0.8F
    }
}
