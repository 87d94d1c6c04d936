/*
 * Binds a DiagnoseTips search result into an introduce view. It wraps the tip's context, title and
 * diagnose URL in DiagnosisContext, DiagnoseData and CoursePkgHeaderBean, and passes them along
 * with the request id for the tip's page. Like the class cards, it sends exposure event "129-3528"
 * on each window attach and click event "129-3529", with recall type "诊断" and an empty cla_id. A
 * click first calls gotoTest, which opens the diagnose URL in the app web view only when the login
 * check passes. The attach listener field keeps one listener per holder across rebinds.
 */
package com.garrora.xes.business.search.mvvm.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.entity.course.DiagnoseData
import com.garrora.xes.app.common.ktx.entity.course.DiagnosisContext
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchDiagnoseListItemLayoutBinding
import com.garrora.xes.business.search.entity.DiagnoseTips
import com.garrora.xes.business.search.entity.SearchResultDataType
import com.garrora.xes.business.search.mvvm.adapter.SearchResultMultiAdapter

class DiagnoseViewHolder(parent: ViewGroup, adapter: SearchResultMultiAdapter) : SearchViewHolderBase(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.search_diagnose_list_item_layout, parent, false),
    adapter
) {

    private val binding by ViewHolderViewBinding(SearchDiagnoseListItemLayoutBinding::class.java)

    /**
     * The listener from the latest bind. It is kept so the next convert can detach it before
     * adding a new one.
     */
    private var attachListener: View.OnAttachStateChangeListener? = null

    override fun convert(item: SearchResultDataType, position: Int) {
        super.convert(item, position)
        val itemData = itemData as DiagnoseTips

        // initView(3) runs only once per view. Later binds of a recycled holder skip it and only
        // call setData.
        if (!binding.civIntroduceView.isInit) {
            binding.civIntroduceView.initView(3)
        }
        // Only the diagnose part is filled in; the first two constructor arguments are passed as
        // null.
        val coursePkgHeaderBean = CoursePkgHeaderBean(
            null,
            null,
            DiagnoseData(
                DiagnosisContext(itemData.context, itemData.title),
                null,
                itemData.diagnoseUrl
            )
        )
        binding.civIntroduceView.setData(coursePkgHeaderBean, adapter.trackerData.requestId.get(itemData.page, ""))


        // 诊断曝光埋点
        attachListener?.let { itemView.removeOnAttachStateChangeListener(it) }
        // The listener captures this bind's itemData, which is why a stale listener must be
        // removed above. Otherwise a recycled row would report the old tip as well.
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

                LogUtil.d("DiagnoseViewHolder itemView onViewAttachedToWindow")

                val map = HashMap<String, Any?>()
                map["cla_id"] = ""
                map["teacherid"] = ""
                // A null strategyInfo is replaced by an empty map, so the key is always present in
                // the event.
                map["strategy_info"] = itemData.strategyInfo ?: emptyMap<String, Any>()
                map["request_id"] = adapter.trackerData.requestId.get(itemData.page, "")
                map["query_word"] = adapter.trackerData.queryWord
                map["recall_type"] = "诊断"
                // This reads the tip's own displayPosition, so the sort number follows the data
                // and not the adapter position.
                map["sort_No"] = itemData.displayPosition.toString()
                TrackAgent.getInstance().track("view", "129-3528", map)
                LogUtil.d("搜索召回结果埋点 $map")

            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        }
        attachListener = listener
        itemView.addOnAttachStateChangeListener(listener)

        // Navigation is attempted before tracking. The click event is sent even when gotoTest
        // sends the user to login instead.
        itemView.onNoDoubleClick {
            // 进入测试
            gotoTest(itemData)

            val map = HashMap<String, Any?>()
            map["cla_id"] = ""
            map["teacherid"] = ""
            map["strategy_info"] = itemData.strategyInfo ?: emptyMap<String, Any>()
            map["request_id"] = adapter.trackerData.requestId.get(itemData.page, "")
            map["query_word"] = adapter.trackerData.queryWord
            map["recall_type"] = "诊断"
            map["sort_No"] = itemData.displayPosition.toString()
            TrackAgent.getInstance().track("129-3529", map)
            LogUtil.d("搜索召回结果埋点 $map")

        }

    }

    fun gotoTest(diagnoseTips: DiagnoseTips?) {
        // 未登录时先跳转登录
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            LogUtil.d("DiagnoseViewHolder 点击诊断跳转")
            // isReadH5Title is passed as true to the web page. A null diagnoseTips gives a null
            // url extra.
            ARouter.getInstance()
                .build("/xes/app/AppWebViewActivity")
                .withString("url", diagnoseTips?.diagnoseUrl)
                .withBoolean("isReadH5Title", true)
                .navigation(context)
        }
    }
}
