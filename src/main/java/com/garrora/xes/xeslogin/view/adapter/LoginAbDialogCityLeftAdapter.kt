/*
 * Lists cities in a left column, with one selected row on a white background and the user's own
 * city in the brand colour. The selection starts at index 0 and moves when userCityId is set, to
 * the last row with that id, or when a row is tapped. A tap reports the city id through
 * OnItemClick, then marks the row selected and rebinds every row.
 */
package com.garrora.xes.xeslogin.view.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.logabtest.model.LoginAbCityBean
import com.garrora.xes.xeslogin.R

class LoginAbDialogCityLeftAdapter(val context: Context, private val cityList: List<LoginAbCityBean>?, private val onItemClick: OnItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val colorBgUnselected = ContextCompat.getColor(context, R.color.COLOR_BACKGROUND_LIGHT)
    private val colorBgSelected = ContextCompat.getColor(context, R.color.COLOR_WHITE)
    private val colorTxtUnSelected = ContextCompat.getColor(context, R.color.COLOR_TEXT_HINT)
    private val colorTxtSelected = ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR)
    private val textColorBrand = ContextCompat.getColor(context, R.color.COLOR_TEXT_NEW_BRAND)
    /**
     * Index of the row drawn with the selected background; 0 until userCityId or a click changes
     * it.
     */
    private var currentSelectIndex: Int = 0
    /**
     * Set by the dialog after construction; the row with this id becomes the highlighted row.
     */
    var userCityId:String? = null
        set(value) {
            field = value
            // Ids are compared as strings, so an id of 12 matches "12"; an id with no row leaves
            // the selection unchanged.
            cityList?.indexOfLast { "${it.id}" == value }?.takeIf { it >= 0 }?.let { currentSelectIndex = it }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = TextView(context)
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 49f))
        itemView.gravity = Gravity.CENTER
        itemView.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_HINT))
        itemView.setBackgroundColor(colorBgUnselected)
        itemView.textSize = 14f
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun getItemCount(): Int {
        return cityList?.size ?: 0
    }

    init {
        // This runs during construction while userCityId is still null, so no row matches and the
        // index stays 0; the setter does the matching later.
        if (cityList != null && cityList.isNotEmpty()) {
            for (i in cityList.indices) {
                if (("${cityList[i].id}") == userCityId) {
                    currentSelectIndex = i
                }
            }

        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder.itemView as TextView).text = cityList?.get(position)?.name ?: ""
        // Background follows the selection, while text colour ranks the user's city first: it
        // stays brand-coloured whether or not it is the selected row.
        if (currentSelectIndex == position) holder.itemView.setBackgroundColor(colorBgSelected) else holder.itemView.setBackgroundColor(colorBgUnselected)
        //仅针对左侧市级列表
        if (userCityId == "${cityList?.get(position)?.id}") { //识别用户位置，用颜色标注
            (holder.itemView as TextView).setTextColor(textColorBrand)
        } else if (currentSelectIndex == position) {
            (holder.itemView as TextView).setTextColor(colorTxtSelected)
        } else {
            (holder.itemView as TextView).setTextColor(colorTxtUnSelected)
        }
        holder.itemView.setOnClickListener {
            cityList?.let {
                // A city without an id sends no callback, yet the row still becomes selected
                // below.
                it[position]?.id?.let { cityId -> onItemClick.onItemClick(cityId) }
            }

            currentSelectIndex = position
            notifyDataSetChanged()
        }

    }


    interface OnItemClick {

        /**
         * Receives the tapped city's id.
         */
        fun onItemClick(cityId: Int)
    }
}
