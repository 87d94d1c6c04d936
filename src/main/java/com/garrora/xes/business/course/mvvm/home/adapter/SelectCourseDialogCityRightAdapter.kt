/*
 * Displays the cities of one group as a full-width list and reports taps through EventBus. refresh
 * picks which group's CityDtoBean list to show from cityList by id and records the local city key
 * to highlight; onBindViewHolder then colours the matching row and, on click, posts
 * SubjectChangeCityEvent when type is 1 or SelectCourseChangeCityEvent otherwise. Until refresh or
 * setCityDtoList supplies a list, the adapter shows no rows.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.CityBean
import com.garrora.xes.business.course.mvvm.home.entity.CityDtoBean
import com.garrora.xes.business.course.mvvm.home.event.SelectCourseChangeCityEvent
import com.garrora.xes.business.course.mvvm.home.event.SubjectChangeCityEvent
import org.greenrobot.eventbus.EventBus

/**
 * 科目选择城市详情
 */
class SelectCourseDialogCityRightAdapter(
    val context: Context,
    private val cityList: List<CityBean>?,
    private var type: Int? = 0
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows currently shown; replaced by refresh or setCityDtoList, and null counts as zero items.
     */
    private var cityDtoList: List<CityDtoBean>? = null
    /**
     * localCity key of the highlighted row, compared against each CityDtoBean.localCity during
     * binding.
     */
    private var mLocalCity: String? = null
    private var mCityId: Int? = null
    val padding = ScreenUtil.dip2px(context, 24f)
    /**
     * Colours are resolved once here so binding only swaps cached ints; both the highlight and
     * plain pairs are reapplied on every bind because recycled views keep the previous row's
     * colours.
     */
    val bgColorFirstLight = ContextCompat.getColor(context, R.color.COLOR_FFEBEB)
    val bgColorWhite = ContextCompat.getColor(context, R.color.COLOR_WHITE)
    val textColorBrand = ContextCompat.getColor(context, R.color.COLOR_TEXT_NEW_BRAND)
    val textColorMajor = ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR)

    fun getType(): Int? {
        return type
    }

    /**
     * type is read when a row is clicked, so changing it affects rows that are already bound
     * without rebinding.
     */
    fun setType(type: Int?) {
        this.type = type
    }

    fun getCityDtoList(): List<CityDtoBean>? {
        return cityDtoList
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must notify for the RecyclerView to show
     * the new list.
     */
    fun setCityDtoList(cityDtoList: List<CityDtoBean>?) {
        this.cityDtoList = cityDtoList
    }

    fun getMCityId(): Int? {
        return mCityId
    }

    fun setMCityId(mCityId: Int?) {
        this.mCityId = mCityId
    }

    fun getMLocalCity(): String? {
        return mLocalCity
    }

    fun setMLocalCity(mLocalCity: String?) {
        this.mLocalCity = mLocalCity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row is a bare TextView built in code, 55dp tall with 24dp left padding;
        // onBindViewHolder casts itemView back to TextView and relies on this.
        val textView = TextView(context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.dip2px(context, 55f)
        )
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setPadding(padding, 0, 0, 0)
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.COLOR_TEXT_MAJOR
            )
        )
        textView.textSize = 14f
        textView.setBackgroundColor(
            ContextCompat.getColor(context, R.color.COLOR_WHITE)
        )
        return object : RecyclerView.ViewHolder(textView) {}
    }

    override fun getItemCount(): Int {
        return cityDtoList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A missing name or localCity falls back to an empty string for both the row text and the
        // posted event.
        val cName = cityDtoList?.get(position)?.name ?: ""
        val cityLocal = cityDtoList?.get(position)?.localCity ?: ""
        (holder.itemView as TextView).text = cName

        // Compares the raw localCity rather than the empty-string fallback, so a null mLocalCity
        // matches a row whose localCity is null.
        if (mLocalCity == cityDtoList?.get(position)?.localCity) {
            (holder.itemView as TextView).setTextColor(textColorBrand)
            holder.itemView.setBackgroundColor(bgColorFirstLight)
        } else {
            (holder.itemView as TextView).setTextColor(textColorMajor)
            holder.itemView.setBackgroundColor(bgColorWhite)
        }
        // The listener captures this row's name and key as they were at bind time.
        holder.itemView.setOnClickListener {
            if (type == 1) {
                EventBus.getDefault().post(SubjectChangeCityEvent(cName, cityLocal))
            } else {
                EventBus.getDefault().post(SelectCourseChangeCityEvent(cName, cityLocal))
            }
        }
    }

    /**
     * Stores the highlight key, then takes cityDtoList from the CityBean whose id equals cityId;
     * with duplicate ids the last match wins, and with no match the previous list stays. Example:
     * with cityList ids [1, 5], refresh(5, key) shows group 5's cities.
     */
    fun refresh(cityId: Int, localCity: String) {
        mCityId = cityId
        mLocalCity = localCity
        // If cityList is null nothing is reloaded or notified, though mCityId and mLocalCity are
        // still updated.
        cityList?.let {
            for (cityBean in cityList) {
                if (cityBean.id == cityId) {
                    cityDtoList = cityBean.cityDtoList
                }
            }
            notifyDataSetChanged()
        }
    }
}
