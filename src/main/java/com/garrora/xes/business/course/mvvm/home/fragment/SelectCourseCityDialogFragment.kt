/*
 * Shows a two-column city picker in a bottom dialog: the left list holds the CityBean groups and
 * the right list shows the cities of the group picked there. The two adapters are linked only
 * through the left adapter's click callback, which calls refresh on the right adapter with the
 * tapped group's id and the current selection. On start it picks one city to highlight, taken from
 * cityCode or else the first city of the first group. It then marks that city's group in the left
 * list, fills the right list and scrolls the left list to the group.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.adapter.HomeDialogCityLeftAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.SelectCourseDialogCityRightAdapter
import com.garrora.xes.business.course.mvvm.home.entity.CityBean

class SelectCourseCityDialogFragment(
    private val cityList: MutableList<CityBean>? = null,
    val cityCode: String? = null,
    var type: Int? = 0

) : BottomAnimDialog() {
    private var rotate: ObjectAnimator? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.course_select_course_fragment_dialog_city, container)
    }

    override fun initData() {
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // With a null list, only the close button is wired, and neither list gets an adapter.
        if (null != cityList) {
            // This is a var because the click listener below captures the variable, not its
            // current value, so the default chosen further down is also what later taps pass to
            // the right adapter.
            var selectedCity = cityCode ?: ""
            val context = requireContext()
            val cityRightAdapter = SelectCourseDialogCityRightAdapter(context, cityList, type)
            requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityRight).layoutManager =
                LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL, false
                )
            requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityRight).adapter =
                cityRightAdapter

            requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityLeft).layoutManager =
                LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false)
            val cityLeftAdapter = HomeDialogCityLeftAdapter(requireContext(),cityList,object : HomeDialogCityLeftAdapter.OnItemClick {
                override fun onItemClick(cityId: Int) {
                    cityRightAdapter.refresh(cityId,selectedCity)
                }

            })
            requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityLeft).adapter = cityLeftAdapter
            if (TextUtils.isEmpty(selectedCity)) {//用户未选地区看默认
                // An empty cityList or an empty first cityDtoList throws here; the catch leaves
                // selectedCity empty, so nothing is preselected.
                try {
                    selectedCity =
                        cityList[0].cityDtoList?.get(0)?.localCity ?: ""
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(selectedCity)) {
                val allCitySize = cityList.size
                // Scans every group without stopping at a match, so if the same localCity appears
                // in several groups, the last match sets the left highlight, the right contents
                // and the scroll position.
                for (i in 0 until allCitySize) {
                    val cityBean = cityList[i]
                    cityBean.cityDtoList?.let {
                        val size = cityBean.cityDtoList!!.size
                        for (j in 0 until size) {
                            //刚进进来之后默认选中当前城市
                            if (cityBean.cityDtoList!![j].localCity == selectedCity) {
                                cityBean.id?.let {
                                    cityLeftAdapter.userCityId = it.toString()
                                    cityRightAdapter.refresh(it, selectedCity)
                                }
                                //滑到所在的一级城市
                                requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityLeft).scrollToPosition(
                                    i)
                            }
                        }
                    }
                }
            }
        }
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        rotate?.cancel()
    }

    override fun getLayoutHeight(): Float {
        return 0.8f
    }


}
