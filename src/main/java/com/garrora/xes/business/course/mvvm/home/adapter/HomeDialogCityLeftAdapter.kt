/*
 * Renders the left column of a city-picker dialog as one fixed-height text row per CityBean, with
 * exactly one selected row drawn on a white background. The selection index starts at the first
 * row. It moves to the row matching userCityId when the dialog sets that value, and to any row the
 * user taps. A tap passes the row's numeric id to the OnItemClick callback and redraws every row.
 * The row matching userCityId always keeps the brand text colour, whether or not it is selected.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.CityBean

class HomeDialogCityLeftAdapter(
    val context: Context,
    private val cityList: MutableList<CityBean>?,
    private val onItemClick: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var userCityCode: String?
    /**
     * Set by the dialog once it has found the user's group, after construction, so the row with
     * this id becomes the selected row here.
     */
    var userCityId: String? = null
        set(value) {
            field = value
            // The id is compared as text, so an Int id 8 matches "8". indexOfLast means that with
            // ids [5, 8, 8] and value "8" the selection moves to index 2. With no match (-1) the
            // selection is left unchanged. No redraw is requested here, so rows already bound
            // change only on the next notify.
            cityList?.indexOfLast { "${it.id}" == value }?.takeIf { it >= 0 }?.let { currentSelectIndex = it }
        }
    /**
     * Starts at 0, so the first row shows as selected until userCityId names a row or a row is
     * clicked.
     */
    private var currentSelectIndex: Int = 0
    /**
     * Resolved once here so binding does not look colours up per row: white background and major
     * text for the selected row, light background and hint text for the others.
     */
    private val colorBgSelected: Int
    private val colorBgUnselected: Int
    private val colorTxtSelected: Int
    private val colorTxtUnSelected: Int

    /**
     * Text colour for the row whose id equals userCityId; onBindViewHolder gives it priority over
     * the selection colours.
     */
    private val textColorBrand: Int

    init {
        // userCityCode is seeded from the stored user city and later overwritten with a tapped
        // row's id.
        val city = XesCityUtils.getUserCity()
        userCityCode = city.cityCode
        colorBgUnselected = ContextCompat.getColor(context, R.color.COLOR_BACKGROUND_LIGHT)
        colorBgSelected = ContextCompat.getColor(context, R.color.COLOR_WHITE)
        colorTxtUnSelected = ContextCompat.getColor(context, R.color.COLOR_TEXT_HINT)
        colorTxtSelected = ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR)
        textColorBrand = ContextCompat.getColor(context, R.color.COLOR_TEXT_NEW_BRAND)
        if (!cityList.isNullOrEmpty()){
            for (index in 0 until cityList.size) {
                if ("${cityList[index].id}" == userCityId) {
                    LogUtil.i(javaClass.name, "id:" +cityList[index].id + "   " + index)
                    currentSelectIndex = index
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are plain 49dp TextViews built without inflation; the colours set here are only
        // defaults that onBindViewHolder replaces on every bind.
        val textView = TextView(context)
        textView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 49f))
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_HINT))
        textView.setBackgroundColor(colorBgUnselected)
        textView.textSize = 14f
        return object : RecyclerView.ViewHolder(textView) {}
    }

    override fun getItemCount(): Int {
        // A null list shows as an empty column rather than failing.
        return cityList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        // A missing name binds as an empty string, so a recycled row does not keep the previous
        // city's text.
        val name = cityList?.get(position)?.name ?: ""
        textView.text = name

        if (currentSelectIndex == position) {
            textView.setBackgroundColor(colorBgSelected)
        } else {
            textView.setBackgroundColor(colorBgUnselected)
        }

        val id = cityList?.get(position)?.id
            // Text colour is chosen in priority order: brand for the user's own row even when
            // another row is selected, then the selected colour, then hint. Example: userCityId
            // "8" with the selection on row 0 (id 5) gives row 0 the selected colour and the row
            // with id 8 the brand colour.
            if (userCityId == "$id") {
                textView.setTextColor(textColorBrand)
            } else if (currentSelectIndex == position) {
                textView.setTextColor(colorTxtSelected)
            } else {
                textView.setTextColor(colorTxtUnSelected)
            }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                userCityCode = "${cityList?.get(position)?.id}"
                notifyDataSetChanged()
                // A row with a null id skips the callback but is still marked selected on the next
                // line.
                cityList?.get(position)?.id?.let { onItemClick.onItemClick(it) }
                currentSelectIndex = position
                // A full refresh redraws both the previously selected row and the tapped one.
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Implemented by the adapter's owner to learn which city row was tapped; it receives the row's
     * id, not its position.
     */
    interface OnItemClick {
        fun onItemClick(cityId: Int)
    }
}
