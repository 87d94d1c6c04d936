/*
 * Renders the right column of the city-picker dialog: the CityDtoBean entries of one CityBean from
 * the list passed at construction. The owner calls refresh with a group id and a local-city value
 * to highlight, which swaps in that group's sub-list and redraws. Rows whose localCity equals that
 * value get brand text on a light tinted background. A tap hands the row's bean to the registered
 * OnCitySelectedListener and then records a click event carrying the city name and the stored
 * student id.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.CityBean
import com.garrora.xes.business.course.mvvm.home.entity.CityDtoBean

import java.util.LinkedHashMap

class HomeDialogCityRightAdapter(
    val context: Context,
    private val cityList: MutableList<CityBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * The colours and the 24dp left padding are resolved once here and reused on every bind.
     */
    val padding: Int
    val bgColorFirstLight: Int
    val bgColorWhite: Int
    val textColorBrand: Int
    val textColorMajor: Int
    /**
     * Set by refresh; each row's localCity is compared to it to decide highlighting.
     */
    var mLocalCity: String? = null
    /**
     * Group id from the last refresh call.
     */
    var mCityId: Int? = null
    var mOnCitySelectedListener: OnCitySelectedListener? = null
    /**
     * Rows actually shown; it stays null, leaving the column empty, until refresh finds a matching
     * group.
     */
    var cityDtoList: List<CityDtoBean>? = null

    init {
        padding = ScreenUtil.dip2px(context, 24f)
        bgColorFirstLight = ContextCompat.getColor(context, R.color.COLOR_FFEBEB)
        bgColorWhite = ContextCompat.getColor(context, R.color.COLOR_WHITE)
        textColorBrand = ContextCompat.getColor(context, R.color.COLOR_TEXT_NEW_BRAND)
        textColorMajor = ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are 55dp TextViews with vertically centred text inset by the left padding; their
        // colours are reset in onBindViewHolder.
        val textView = TextView(context)
        textView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 55f))
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setPadding(padding, 0, 0, 0)
        textView.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR))
        textView.textSize = 14f
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_WHITE))
        return object : RecyclerView.ViewHolder(textView) {

        }
    }

    override fun getItemCount(): Int {
        return cityDtoList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        val name = cityDtoList?.get(position)?.name ?: ""
        textView.text = name

        val localCity = cityDtoList?.get(position)?.localCity
        // Both branches set the text and background colours, so a recycled row never keeps an
        // earlier highlight. Example: with mLocalCity "A" and rows whose localCity is "A" and "B",
        // the first row gets brand text on the light tint and the second gets major text on white.
        if(mLocalCity ==  localCity){
            textView.setTextColor(textColorBrand)
            holder.itemView.setBackgroundColor(bgColorFirstLight)
        }else {
            textView.setTextColor(textColorMajor)
            holder.itemView.setBackgroundColor(bgColorWhite)
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener runs first, and only when one is set and the row exists; the
                // tracking below runs on every tap either way.
                if (mOnCitySelectedListener != null && cityDtoList?.get(position)!=null) {
                    mOnCitySelectedListener!!.onCitySelected(cityDtoList?.get(position)!!)
                }
                // Builds an insertion-ordered map of event properties: the city name (empty when
                // missing) and the student id read from stored preferences.
                val map = LinkedHashMap<String, String>()
                val cityName = cityDtoList?.get(position)?.name ?: ""
                map["city_name"] = cityName
                val studentId: String = PreferenceUtil.getStr("student_id")
                map["student_id"] = studentId
                TrackAgent.getInstance().track("click_oJwWrVBM", map)
            }
        })
    }

    /**
     * Stores the id and highlight value, then takes the sub-list of the CityBean whose id equals
     * cityId. With duplicate ids the last match wins, and with no match the previous sub-list
     * stays shown. When cityList is null nothing is redrawn, although the stored values still
     * change.
     */
    fun refresh(cityId: Int,localCity: String){
        mCityId = cityId
        mLocalCity = localCity
        if(cityList != null)
        {
            for (cityItem in cityList){
                if(cityItem.id != null &&  cityItem.id == cityId)
                {
                    cityDtoList = cityItem.cityDtoList
                }
            }
            // The redraw follows the lookup so that getItemCount reflects the new sub-list.
            notifyDataSetChanged()
        }
    }

    /**
     * Same effect as assigning mOnCitySelectedListener directly; a later call replaces the earlier
     * listener.
     */
    fun setOnCitySelectedListener(listener: OnCitySelectedListener){
        this.mOnCitySelectedListener = listener
    }


    /**
     * Receives the whole tapped CityDtoBean rather than its position.
     */
    interface OnCitySelectedListener {
        fun onCitySelected(beanNode: CityDtoBean)
    }
}
