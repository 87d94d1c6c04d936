/*
 * Shows the district list for one chosen city in the A/B-test city-switch dialog, and lets the
 * user pick one district. refresh() finds the city bean whose id matches the given city id in
 * cityList, takes its cityDtoList, stores the local-city id and redraws the list. Each row is a
 * plain TextView built in code. A row is highlighted when its localCity equals the stored id or
 * its isSelect flag is set. Tapping a row makes it the only selected entry, stores its localCity,
 * redraws the list and posts a LoginAbChangeCityEvent with "2" on the default EventBus. No rows
 * show until refresh() has found a matching city.
 */
package com.garrora.xes.xeslogin.view.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.logabtest.model.LoginAbCityBean
import com.garrora.xes.logabtest.model.LoginAbCityDtoBean
import com.garrora.xes.xeslogin.R
import com.garrora.xes.xeslogin.view.event.LoginAbChangeCityEvent

import org.greenrobot.eventbus.EventBus

/**
 * desc : 登录A/B测试切换城市弹框--省市adapter
 */
class LoginAbDialogCityRightAdapter(val context: Context, private val cityList: List<LoginAbCityBean>?) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * 列表条目的内边距
     */
    val padding = ScreenUtil.dip2px(context, 24f)

    /**
     * 当前高亮颜色--#FFEBEB
     */
    private val bgColorFirstLight = ContextCompat.getColor(context, R.color.COLOR_FFEBEB)

    /**
     * 背景颜色--白色
     */
    private val bgColorWhite = ContextCompat.getColor(context, R.color.COLOR_WHITE)

    /**
     * 品牌色
     */
    private val textColorBrand = ContextCompat.getColor(context, R.color.COLOR_TEXT_NEW_BRAND)

    /**
     * 字号颜色
     */
    private val textColorMajor = ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR)

    /**
     * localCity是最后一级城市区域的id
     */
    private var mLocalCity = ""

    /**
     * 当前选中的城市id
     */
    private var mCityId: Int? = null

    /**
     * 最后一级城市区域列表
     */
    var cityDtoList: List<LoginAbCityDtoBean>? = null

    /**
     * 强制刷新
     * 区县列表->cityDto集合，localCity是每个区的id，cityId是区所属市的id
     */
    fun refresh(cityId: Int, localCity: String) {
        // The id is stored before the list is looked up, so the next bind already highlights the
        // matching district.
        mLocalCity = localCity
        mCityId = cityId
        // If cityList is null nothing is redrawn. If no bean matches, the previous cityDtoList
        // stays in place.
        cityList?.let { list ->
            list.forEach { bean ->
                if (bean.id == cityId) {
                    // Each matching bean overwrites the previous one, so with duplicate ids the
                    // last match in cityList wins.
                    cityDtoList = bean.cityDtoList
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 55f))
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setPadding(padding, 0, 0, 0)
        textView.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR))
        textView.textSize = 14f
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_WHITE))
        return object : androidx.recyclerview.widget.RecyclerView.ViewHolder(textView) {}
    }

    override fun getItemCount(): Int {
        // The list is null until refresh() finds a match, so the count is 0 and no rows are
        // created.
        return cityDtoList?.size ?: 0
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val bean = cityDtoList?.get(position)

        (holder.itemView as TextView).text = bean?.name ?: ""

        // A row is highlighted if either test holds. For example, a district with localCity equal
        // to the id passed to refresh() shows in brand colour on the light background even when
        // its isSelect is false.
        if (mLocalCity == bean?.localCity || bean?.isSelect == true) {
            (holder.itemView as TextView).setTextColor(textColorBrand)
            holder.itemView.setBackgroundColor(bgColorFirstLight)
        } else {
            (holder.itemView as TextView).setTextColor(textColorMajor)
            holder.itemView.setBackgroundColor(bgColorWhite)
        }

        holder.itemView.setOnClickListener {
            // Sets isSelect to true only for the tapped position and false for every other row, so
            // at most one flag stays set.
            cityDtoList?.indices!!.forEach { i ->
                cityDtoList?.get(i)?.isSelect = position == i
                if (position == i) {
                    mLocalCity = cityDtoList?.get(i)?.localCity.toString()
                }
            }
            // Redraws every row so the old highlight is cleared and the new one is painted.
            notifyDataSetChanged()
            EventBus.getDefault().post(if (bean == null) null else LoginAbChangeCityEvent(bean, "2"))
        }
    }
}
