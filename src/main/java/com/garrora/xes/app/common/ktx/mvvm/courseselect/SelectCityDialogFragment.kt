/*
 * Shows a bottom dialog for picking a city, with provinces in the left list and the cities of one
 * province in the right, both read from the LiveData passed in. Tapping a province fills the right
 * list with that province's cities. Tapping a city writes its name and code into the held response
 * bean, re-posts the LiveData so observers see the change, and closes the dialog. On setup, the
 * province that holds the current city is found and its cities are shown first. The adapters do
 * not watch their data, so every change is followed by an explicit notifyDataSetChanged.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CityBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ProvinceBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SearchCityResponseBean
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.common.utils.ScreenUtil

/**
 * The LiveData is both input and output: both adapters read its value on every bind, and a city
 * pick is written back into that same value.
 */
class SelectCityDialogFragment(private val cityInfo: MutableLiveData<BaseMvvmUiState<SearchCityResponseBean>>? = null) : BottomAnimDialog() {
    var selectedProvince: String? = null//选中的Id 不是当前城市

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.transf_fragment_dialog_city, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no data there is nothing to list, so the dialog closes at once and returns before
        // super.onViewCreated does its setup.
        if (this.cityInfo == null) {
            dismiss()
            return
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        super.initView()

        val provinceAdapter = ProvinceAdapter()
        // The right list's adapter is looked up at click time and cast to CityAdapter; it is set
        // further down in this method, before any row can be tapped.
        provinceAdapter.itemClickListener = { item ->
            val cityAdapter = this.requireView().findViewById<RecyclerView>(R.id.rvCityRight)?.adapter as CityAdapter
            cityAdapter.cityList = item.cityDtoList
            selectedProvince = item.id
            provinceAdapter.notifyDataSetChanged()
            this.requireView().findViewById<RecyclerView>(R.id.rvCityRight)?.adapter?.notifyDataSetChanged()
        }
        this.requireView().findViewById<RecyclerView>(R.id.rvCityLeft).adapter = provinceAdapter

        val cityAdapter = CityAdapter()
        // Only a different city changes the bean; tapping the city that is already current just
        // closes the dialog.
        cityAdapter.itemClickListener = { item ->
            if (!item.localCity.equals(cityInfo?.value?.data?.currentSelectedCity)) {
                cityInfo?.value?.data?.currentSelectedCityName = item.name
                cityInfo?.value?.data?.currentSelectedCity = item.localCity
                // Assigning the same object back is what notifies observers, because changing the
                // fields alone does not; LiveData dispatches on every setValue, even when the
                // value is unchanged.
                cityInfo?.value = cityInfo?.value
            }
            this.dismiss()
        }
        this.requireView().findViewById<RecyclerView>(R.id.rvCityRight).adapter = cityAdapter

        // Finds the province whose city list holds the current city and shows that list. If
        // several provinces hold it, the last one wins; if none does, the right list stays empty
        // and currentSelectedProvince keeps its old value.
        this.cityInfo?.value?.data?.sellCities?.forEach { p: ProvinceBean ->
            p.cityDtoList?.forEach { c: CityBean ->
                if (c.localCity.equals(this.cityInfo?.value?.data?.currentSelectedCity ?: "")) {
                    // Recording this province makes its row the white, brand-coloured one in
                    // ProvinceAdapter.
                    cityInfo?.value?.data?.currentSelectedProvince = p.id
                    cityAdapter.cityList = p.cityDtoList
                    cityAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getLayoutHeight(): Float {
        return 0.8f
    }

    inner class ProvinceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var itemClickListener: ((item: ProvinceBean) -> Unit)? = null //单独处理相关逻辑，这里只抛回点击事件
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            // -1 is MATCH_PARENT, so each row spans the list width at a fixed height of 49dp.
            textView.layoutParams = ViewGroup.LayoutParams(-1, ScreenUtil.dip2px(parent.context, 49f))
            textView.gravity = Gravity.CENTER
            textView.textSize = 14f
            // The bean comes from the view tag set in onBindViewHolder, so a recycled row reports
            // the item it currently shows.
            textView.onNoDoubleClick {
                itemClickListener?.invoke(it.tag as ProvinceBean)
            }
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows index straight into sellCities, the same list getItemCount counts.
            val item = cityInfo?.value?.data?.sellCities?.get(position)
            (holder.itemView as TextView).text = item?.name ?: ""
            holder.itemView.tag = item

            (holder.itemView as TextView).setBackgroundColor(resources.getColor(if (item?.id == cityInfo?.value?.data?.currentSelectedProvince) R.color.COLOR_WHITE else R.color.COLOR_BACKGROUND_LIGHT))
            (holder.itemView as TextView).setTextColor(
                resources.getColor(
                    when {
                        // Example: if the current city is in province A and the user taps B, A's
                        // row is white with brand text and B's row keeps the light background with
                        // major text. All other rows get hint text.
                        item?.id.equals(cityInfo?.value?.data?.currentSelectedProvince) -> R.color.COLOR_TEXT_NEW_BRAND //当前城市
                        item?.id.equals(selectedProvince) -> R.color.COLOR_TEXT_MAJOR//选中省
                        else -> R.color.COLOR_TEXT_HINT
                    }
                )
            )
        }

        override fun getItemCount(): Int = cityInfo?.value?.data?.sellCities?.size ?: 0
    }

    inner class CityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var itemClickListener: ((item: CityBean) -> Unit)? = null
        /**
         * The setter only stores the list; callers must call notifyDataSetChanged themselves, as
         * both code paths in initView do.
         */
        var cityList: List<CityBean>? = null
            set(value) {
                field = value
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            textView.layoutParams = ViewGroup.LayoutParams(-1, ScreenUtil.dip2px(parent.context, 49f))
            textView.gravity = Gravity.CENTER
            textView.textSize = 14f
            textView.onNoDoubleClick {
                itemClickListener?.invoke(it.tag as CityBean)
            }
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only the row whose localCity matches the current city gets the light highlight and
            // brand text; every other row is white with major text.
            val item = cityList?.get(position)
            (holder.itemView as TextView).text = item?.name ?: ""
            holder.itemView.tag = item

            (holder.itemView as TextView).setBackgroundColor(resources.getColor(if (item?.localCity == cityInfo?.value?.data?.currentSelectedCity) R.color.COLOR_FIRST_LIGHT else R.color.COLOR_WHITE))
            (holder.itemView as TextView).setTextColor(
                resources.getColor(
                    if (item?.localCity.equals(cityInfo?.value?.data?.currentSelectedCity)) R.color.COLOR_TEXT_NEW_BRAND //当前城市
                    else R.color.COLOR_TEXT_MAJOR //其它城市
                )
            )
        }

        /**
         * The list shows zero rows until a province's city list is assigned.
         */
        override fun getItemCount(): Int = cityList?.size ?: 0
    }
}
