/*
 * Shows a class's evaluation summary in the course detail screen: a count header, up to three tag
 * chips and the first evaluation entry. The host passes the class detail and a UI state to
 * setData. Success with a non-empty list leads to showViewWithData, success without one hides the
 * whole view, and failure shows an error panel whose button asks the host to reload through
 * callback. Taps on a tag, the entry, the root or tvMore all go to toEvaluateActivity, which does
 * nothing until setData has stored a non-null class detail.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.widget.FlowLayoutManager
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewDetailEvaluateBinding
import com.garrora.xes.business.course.mvvm.detail.ClassEvaluateActivity
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailEvaluateAdapter
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailEvaluateLabelsAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean

class DetailEvaluateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: CourseViewDetailEvaluateBinding by ViewCustomizeBinding(
        CourseViewDetailEvaluateBinding::class.java
    )

    private var labelsAdapter: DetailEvaluateLabelsAdapter? = null
    private var evaluateInfoAdapter: DetailEvaluateAdapter? = null
    private var detailBean: ClassDetailBean? = null
    /**
     * Visibility is reset to VISIBLE first, so a view hidden by an earlier empty result can
     * reappear. evaluateBean is replaced only on success with data, so after a failure the
     * previous bean still supplies the total used when opening the activity.
     */
    fun setData(classDetail: ClassDetailBean?, uiState: BaseMvvmUiState<EvaluateBean>) {
        detailBean = classDetail
        visibility = View.VISIBLE

        if (uiState.isSuccess) {
            // True only when data exists and its evaluateList is non-null and has at least one
            // entry.
            val isShowView: Boolean = uiState.data?.evaluateList.isNullOrEmpty().not()
            if (uiState.data != null && isShowView) {
                this.evaluateBean = uiState.data
                showViewWithData()
            } else {
                visibility = View.GONE
            }
        } else {
            showLoadFailView()
        }
    }

    /**
     * Holds the last successful data and is read later by tag clicks and by toEvaluateActivity.
     */
    private var evaluateBean: EvaluateBean? = null

    init {
        // The layout is inflated into this view first, so the child views that mBinding reaches
        // below already exist.
        View.inflate(context, R.layout.course_view_detail_evaluate, this)
        mBinding.rvEvaluateLabels.layoutManager = FlowLayoutManager()
        labelsAdapter = DetailEvaluateLabelsAdapter(false, 1).apply {
            itemClickListener = object : DetailEvaluateLabelsAdapter.OnItemClickListener {
                override fun onItemClicked(position: Int, item: EvaluateBean.TagItem) {
                    // Passes the tapped tag together with the full tag list (nulls dropped), not
                    // just the three shown. An empty list is sent as null.
                    toEvaluateActivity(item, evaluateBean?.evaluateTags?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { ArrayList(it) })
                }
            }
        }
        mBinding.rvEvaluateLabels.adapter = labelsAdapter
        mBinding.rvEvaluateInfo.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // A tap on the entry, like a tap on the root, opens the activity with no preselected tag.
        evaluateInfoAdapter = DetailEvaluateAdapter {
            toEvaluateActivity(null, null)
        }
        mBinding.rvEvaluateInfo.adapter = evaluateInfoAdapter
        mBinding.root.onNoDoubleClick {
            toEvaluateActivity(null, null)
        }
        mBinding.tvMore.onNoDoubleClick {
            // claId may be null, but requestId falls back to "" and strategyInfo falls back to an
            // empty map.
            val map = HashMap<String, Any?>().apply {
                put("cla_id", detailBean?.claId)
                put("request_id", detailBean?.requestId ?: "")
                put("strategy_info", detailBean?.strategyInfo ?: LinkedHashMap<String, Any>())
            }
            TrackAgent.getInstance().track("click", "129-3316", map)
            toEvaluateActivity(null, null)

        }
        // Reloading is left to the host. If no callback is set, the tap does nothing.
        mBinding.btnEmpty.onNoDoubleClick {
            callback?.onReloadClick()
        }
        // Until setData is called, only the placeholder frame is visible.
        showFrameView()
    }

    private fun showFrameView() {
        mBinding.apply {
            ivFrame.visibility = View.VISIBLE
            vEmpty.visibility = View.GONE
            rvEvaluateInfo.visibility = View.GONE
            rvEvaluateLabels.visibility = View.GONE
            spaceCenter.visibility = View.GONE
            tvEvaluateCount.visibility = View.GONE
            tvMore.visibility = View.GONE
        }
    }

    /**
     * The error panel gets 64dp of top padding and 96dp of bottom padding, converted to pixels for
     * this screen.
     */
    private fun showLoadFailView() {
        mBinding.apply {
            vEmpty.visibility = View.VISIBLE
            ivEmpty.setImageResource(R.mipmap.common_ktx_net_error)
            tvEmpty.text = resources.getString(R.string.course_detail_net_error)
            btnEmpty.visibility = View.VISIBLE
            vEmpty.setPadding(
                0,
                ScreenUtil.dip2px(context, 64F),
                0,
                ScreenUtil.dip2px(context, 96F)
            )
            ivFrame.visibility = View.GONE
            rvEvaluateInfo.visibility = View.GONE
            rvEvaluateLabels.visibility = View.GONE
            spaceCenter.visibility = View.GONE
            tvEvaluateCount.visibility = View.GONE
            tvMore.visibility = View.GONE
        }
    }

    private fun showViewWithData() {
        // Repeats the check done in setData, so this method stays correct if it is called on its
        // own.
        if (evaluateBean?.evaluateList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        mBinding.apply {
            vEmpty.visibility = View.GONE
            ivFrame.visibility = View.GONE
            tvEvaluateCount.visibility = View.VISIBLE
            tvEvaluateCount.text =
                resources.getString(R.string.course_detail_evaluate_student_remind, evaluateBean?.totalCount.toString())
            // INVISIBLE keeps the layout space. For example, a totalCount of 1 or null (treated as
            // 0) hides the link, while 5 shows it.
            tvMore.visibility =
                if ((evaluateBean?.totalCount ?: 0) > 1) View.VISIBLE else View.INVISIBLE

            // The view event is sent every time a successful setData shows the link, not just
            // once.
            if (tvMore.visibility == View.VISIBLE) {
                val map = HashMap<String, Any?>().apply {
                    put("cla_id", detailBean?.claId)
                    put("request_id", detailBean?.requestId ?: "")
                    put("strategy_info", detailBean?.strategyInfo ?: LinkedHashMap<String, Any>())
                }
                TrackAgent.getInstance().track("view", "129-3315", map)
            }

            if (evaluateBean?.evaluateTags.isNullOrEmpty()) {
                rvEvaluateLabels.visibility = View.GONE
                spaceCenter.visibility = View.GONE
            } else {
                rvEvaluateLabels.visibility = View.VISIBLE
                spaceCenter.visibility = View.VISIBLE
                // The labels adapter receives at most the first three non-null tags.
                labelsAdapter?.setData(getEvaluateLabels(evaluateBean?.evaluateTags?.filterNotNull()))
            }

            if (evaluateBean?.evaluateList.isNullOrEmpty()) {
                rvEvaluateInfo.visibility = View.GONE
            } else {
                rvEvaluateInfo.visibility = View.VISIBLE
                // Only the first entry is shown. The non-empty check above guarantees that index 0
                // exists.
                evaluateInfoAdapter?.setData(evaluateBean?.evaluateList?.subList(0, 1))
            }
        }

    }

    /**
     * Does nothing when detailBean is null. Non-null teacher numbers are collected, the tag is
     * cast to Parcelable, and the total defaults to 0.
     */
    private fun toEvaluateActivity(item: EvaluateBean.TagItem?, tagList: ArrayList<EvaluateBean.TagItem>?) {
        detailBean?.apply {
            val teacherNos = ArrayList<String>().apply {
                teacher?.forEach {
                    it?.teacherNo?.let { no ->
                        add(no)
                    }
                }
            }
            context.startActivity(
                Intent(context, ClassEvaluateActivity::class.java)
                    .putStringArrayListExtra("teacherNos", teacherNos)
                    .putExtra("tagItem", item as Parcelable?)
                    .putParcelableArrayListExtra("tagList", tagList)
                    .putExtra("total", evaluateBean?.totalCount ?: 0)
            )
        }
    }

    /**
     * Set by the host to handle reload requests from the error panel.
     */
    var callback: Callback? = null

    interface Callback {
        fun onReloadClick()
    }

    // Keeps at most the first three tags
    private fun getEvaluateLabels(tags: List<EvaluateBean.TagItem>?): List<EvaluateBean.TagItem>? {
        // A null list, or one with three or fewer tags, is returned as the same instance. Longer
        // lists are copied: with 5 tags, the copy stops after adding the third, because
        // return@apply leaves the apply block from inside the inline forEach.
        return if (tags != null && tags.size > 3) {
            ArrayList<EvaluateBean.TagItem>().apply {
                tags.listIterator().forEach {
                    add(it)
                    if (size >= 3) {
                        return@apply
                    }
                }
            }
        } else {
            tags
        }
    }
}
