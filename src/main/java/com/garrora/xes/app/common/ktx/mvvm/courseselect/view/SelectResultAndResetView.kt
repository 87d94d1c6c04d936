/*
 * Shows the list of chosen conditions with a reset button, and hides itself when nothing is
 * chosen. Assigning data stores a copy, passes another copy to the inner SelectResultView, sets
 * visibility, and sends a tracking event whenever the list is non-empty. The reset button reports
 * the stored data through mOnResultChangeListener. That same listener is also forwarded to the
 * inner result view, so both share one callback.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.ConditionRequestHelper
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.trackersdk.TrackAgent

class SelectResultAndResetView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attributes, defaultStyle) {

    /**
     * This is found after inflation in initView, and stays null if the layout has no result view.
     */
    private var result: SelectResultView? = null

    //选择的结果
    var data: List<DataTypeChildBean>? = null
        set(list) {
            // The stored list and the list passed on are separate copies, so later changes to the
            // caller's list do not reach either.
            field = list?.toMutableList()
            result?.setData(list?.toMutableList())
            this@SelectResultAndResetView.visibility =
                if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The event fires on every non-empty assignment, not only on a change, so setting the
            // same list twice tracks twice.
            if (this@SelectResultAndResetView.visibility == View.VISIBLE) {
                //通知埋点
                val callBackMap = hashMapOf<String, Any?>()
                callBackMap["page_name"] =
                    ConditionRequestHelper.ConditionType.getPageName(conditionType)
                TrackAgent.getInstance().track("click", "129-3422", callBackMap)
            }
        }

    /**
     * This is read only when tracking, so it must be set before data for the right page name to be
     * sent.
     */
    var conditionType = 0
    var mOnResultChangeListener: SelectResultView.OnResultChangeListener? = null
        set(value) {
            field = value
            result?.mOnResultChangeListener = value
        }


    init {
        initView()
    }

    private fun initView() {
        View.inflate(
            context,
            R.layout.common_ktx_select_result_reset_layout,
            this@SelectResultAndResetView
        )
        result = findViewById(R.id.result)
        // Leaves 40 units at the end of the results row.
        result?.endPadding = 40
        findViewById<TextView>(R.id.reset)?.onNoDoubleClick {
            // Sends the current selection (empty if none) with flags false and true to signal a
            // reset. This view does not clear its own data here.
            mOnResultChangeListener?.onChange(data.orEmpty(), false, true)
        }
    }

    /**
     * Only type 1 does anything. It makes the root, the reset button and this view transparent,
     * shows the right mask and passes the type on. Any other value leaves the current look
     * unchanged.
     */
    fun setBackgroundType(type: Int) {
        if (type == 1) {
            findViewById<View>(R.id.rlRoot).setBackgroundColor(Color.TRANSPARENT)
            findViewById<TextView>(R.id.reset).setBackgroundColor(Color.TRANSPARENT)
            findViewById<View>(R.id.rightMask).visible()
            setBackgroundColor(Color.TRANSPARENT)
            result?.setBackgroundType(type)
        }
    }

}
