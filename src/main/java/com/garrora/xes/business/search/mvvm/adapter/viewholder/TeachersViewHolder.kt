/*
 * Shows one teacher search result in a list row and reports analytics for it. Each bind casts the
 * item to TeacherSearch and fills the card. It then adds an attach listener that sends an
 * impression event whenever the row attaches to the window. It also sets a click handler that
 * opens the teacher detail route and sends a click event. Both events carry the same fields, taken
 * from the item and from the adapter's tracker data: the request id looked up by the item's page,
 * and the query word.
 */
package com.garrora.xes.business.search.mvvm.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchTeacherListItemLayoutBinding
import com.garrora.xes.business.search.entity.SearchResultDataType
import com.garrora.xes.business.search.entity.TeacherSearch
import com.garrora.xes.business.search.mvvm.adapter.SearchResultMultiAdapter

class TeachersViewHolder(parent: ViewGroup, adapter: SearchResultMultiAdapter) :
    SearchViewHolderBase(
        LayoutInflater.from(parent.context)
            .inflate(
                R.layout.search_teacher_list_item_layout,
                parent,
                false
            ), adapter
    ) {

    /**
     * The row's view binding, resolved from itemView through the delegate.
     */
    private val binding by ViewHolderViewBinding(SearchTeacherListItemLayoutBinding::class.java);

    /**
     * Keeps the listener added by the last bind so the next bind can remove it.
     */
    private var attachListener: View.OnAttachStateChangeListener? = null

    override fun convert(item: SearchResultDataType, position: Int) {
        super.convert(item, position)
        // The caller must pass a TeacherSearch here; any other SearchResultDataType fails with
        // ClassCastException.
        val teacherSearch = item as TeacherSearch
        binding.stcvTeacherCard.setData(teacherSearch)

        // Rows are recycled, so without this removal every rebind would add one more listener and
        // each attach would report several impressions.
        attachListener?.let { itemView.removeOnAttachStateChangeListener(it) }
        attachListener = object : View.OnAttachStateChangeListener {


            // Runs on every attach, not only the first, so a row scrolled off and back on screen
            // reports again.
            override fun onViewAttachedToWindow(v: View) {
                LogUtil.d("TeachersView itemView onViewAttachedToWindow")

                val map = hashMapOf<String, Any?>().also {
                    it["cla_id"] = ""
                    it["teacherid"] = item.teacherId
                    it["strategy_info"] = item.strategyInfo ?: emptyMap<Any,Any>()
                    // The request id is taken per result page, so items from different pages can
                    // carry different ids.
                    it["request_id"] = adapter.trackerData.requestId[teacherSearch.page, ""]
                    it["query_word"] = adapter.trackerData.queryWord
                    it["recall_type"] = "老师"
                    it["sort_No"] = teacherSearch.displayPosition.toString()
                }

                // The impression is sent with the "view" event type plus the event id.
                TrackAgent.getInstance().track("view", "129-3528", map)
                LogUtil.d("搜索召回结果埋点 $map")
            }

            override fun onViewDetachedFromWindow(v: View) {
                //没用
            }
        }.also { itemView.addOnAttachStateChangeListener(it) }

        // Replaces the click handler on each bind, so a click always uses the currently bound
        // item.
        itemView.onNoDoubleClick { v ->
            ARouter.getInstance().build("/xes/app/TeacherDetailActivity")
                .withString("teacher_id", item.teacherId)
                .withBoolean(
                    "is_main_teacher",
                    (item as TeacherSearch).teacherType == "0"
                )
                .withBoolean("autoPlayVideo", false)
                .withString("teacherNo", item.teacherNo)
                .withString("homePageUrl", item.homePageUrl)
                .navigation(v.context)

            // Builds the same keys and values as the impression map, so both events can be matched
            // on teacherid, request_id and sort_No.
            val map = hashMapOf<String, Any?>().also {
                it["cla_id"] = ""
                it["teacherid"] = item.teacherId
                it["strategy_info"] = item.strategyInfo ?: emptyMap<Any,Any>()
                it["request_id"] = adapter.trackerData.requestId[teacherSearch.page, ""]
                it["query_word"] = adapter.trackerData.queryWord
                it["recall_type"] = "老师"
                it["sort_No"] = teacherSearch.displayPosition.toString()
            }

            TrackAgent.getInstance().track("129-3529", map)
            LogUtil.d("搜索召回结果埋点 $map")

        }
    }
}
