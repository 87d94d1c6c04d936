/*
 * Lists entrance-school assessment results. The item at position 0 is drawn as a header built from
 * its diagnoseResult, and every later item is drawn as a list of classes built from its classList.
 * getItemViewType and onBindViewHolder both key off position 0, so the casts in onBindViewHolder
 * depend on that shared rule. Binding a content row also sends a "view" tracking event with the
 * row's class ids. It then installs a click hook on the row's inner adapter that sends a "click"
 * event for the chosen class.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ClassAdapterClickBean
import com.garrora.xes.business.course.mvvm.detail.entity.EntranceSchoolAssessHeaderBean
import com.garrora.xes.business.course.mvvm.detail.entity.EntranceSchoolAssessResultBean
import com.garrora.xes.business.course.mvvm.detail.view.EntranceSchoolAssessHeaderView
import com.garrora.xes.business.course.mvvm.detail.view.EntranceSchoolAssessListContentView

/**
 * These values feed the header bean and every tracking map. They are read at bind time, so
 * changing them only affects rows bound afterwards.
 */
class EntranceSchoolAssessAdapter(
    var channelId: String?,
    var selectCity: String?,
    var classId: String?,
    var className: String?,
    var fromPage: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val contentType = 2
        const val headerType = 1
    }

    /**
     * addData appends and clearData empties. Both redraw everything, so a fresh load needs
     * clearData first, or the old first item stays the header.
     */
    private val data: MutableList<EntranceSchoolAssessResultBean> = mutableListOf()
    var mItemClickListener: (() -> Unit)? = null
    fun addData(list: List<EntranceSchoolAssessResultBean>) {
        this.data.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        this.data.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Only position 0 gets headerType from getItemViewType, so in practice there is exactly
        // one header view, at the top.
        return if (viewType == headerType) {//逻辑上也只有一个头
            HeaderViewHolder(EntranceSchoolAssessHeaderView(parent.context))
        } else {
            ContentViewHolder(EntranceSchoolAssessListContentView(parent.context))
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data[position]
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This cast is safe only because getItemViewType returns headerType for position 0, which
        // makes onCreateViewHolder build a header view there.
        if (position == 0) {
            val headerView = holder.itemView as EntranceSchoolAssessHeaderView
            headerView.layoutParams = params
            // Null text fields are passed as empty strings. The last flag is true when the list
            // holds only the header item, meaning there are no class rows below it.
            headerView.setData(
                EntranceSchoolAssessHeaderBean(
                    channelId ?: "",
                    bean.diagnoseResult?.remindText ?: "",
                    bean.diagnoseResult?.showLevelName ?: "",
                    bean.diagnoseResult?.reportUrl ?: "",
                    selectCity,
                    classId,
                    className,
                    fromPage,
                    bean.diagnoseResult?.showLevelStatus,
                    data.size == 1
                )
            )
        } else {
            val contentView = holder.itemView as EntranceSchoolAssessListContentView
            contentView.layoutParams = params
            // A null classList leaves the content view unbound and sends no tracking event.
            bean.classList?.let {
                contentView.setData(it, selectCity)
                val map: MutableMap<String, String?> = HashMap(3)
                map["classid"] = classId
                map["class_name"] = className
                map["from"] = fromPage
                // Joins the class ids with commas and no trailing comma, for example ids A, B and
                // C give "A,B,C".
                val builder = StringBuilder()
                for (position in it.indices) {
                    builder.append(it[position].classId)
                    if (position != it.size - 1) {
                        builder.append(",")
                    }
                }
                map["cla_id"] = builder.toString()
                // This fires on every bind, so a row that scrolls out and back in reports its view
                // again.
                TrackAgent.getInstance().track("view", "view_Ba3DSAMU", map)
                // The listener is replaced on each bind, so the tracked fields reflect the values
                // current at the most recent bind of this row.
                contentView.getAdapter()?.setItemClickListener { itBean: ClassAdapterClickBean ->
                    val mmap: MutableMap<String, String?> = HashMap(3)
                    mmap["classid"] = classId
                    mmap["class_name"] = className
                    mmap["from"] = fromPage
                    mmap["cla_id"] = itBean.classId
                    TrackAgent.getInstance().track("click", "click_fpt0ulKV", mmap)
                }
            }
        }
    }
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            headerType
        } else {
            contentType
        }
    }
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
