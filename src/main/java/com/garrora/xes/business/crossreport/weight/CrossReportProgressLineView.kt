/*
 * Draws one node of a step progress line as an icon between a top and a bottom dashed segment.
 * setProgressState sets the icon level and picks a drawable for each segment. setFirst, setLast
 * and setNormal only change which segments are visible, so they work independently of the state
 * and can be called in either order.
 */
package com.garrora.xes.business.crossreport.weight

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.databinding.CrossreportProgressLineLayoutBinding

class CrossReportProgressLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding : CrossreportProgressLineLayoutBinding by ViewCustomizeBinding(CrossreportProgressLineLayoutBinding::class.java)

    private var drawableFinished = R.drawable.crossreport_progress_dash_line_fa9e00

    private var drawableNotStart = R.drawable.crossreport_progress_dash_line_dcdee0

    /**
     * level is passed to setImageLevel, so the icon drawable picks its look by 0, 1 or 2.
     */
    enum class ProgressState(var level: Int) {
        NOT_START(0), PROCEEDING(1), FINISHED(2)
    }

    /**
     * The layout must be inflated into this view before the binding is read, since the binding
     * looks up its child views; both segments are then rotated 90 degrees.
     */
    init {
        inflate(context, R.layout.crossreport_progress_line_layout, this)
        binding.vProgressTop.setRotation(90F)
        binding.vProgressBottom.setRotation(90F)
    }

    fun setProgressState(state: ProgressState) {
        binding.ivProgressIcon.setImageLevel(state.level)
        when (state) {
            ProgressState.NOT_START -> {
                binding.vProgressTop.setBackgroundResource(drawableNotStart)
                binding.vProgressBottom.setBackgroundResource(drawableNotStart)
            }
            // The top segment gets the finished drawable and the bottom gets the not-started one,
            // so the line changes color at this node.
            ProgressState.PROCEEDING -> {
                binding.vProgressTop.setBackgroundResource(drawableFinished)
                binding.vProgressBottom.setBackgroundResource(drawableNotStart)
            }
            ProgressState.FINISHED -> {
                binding.vProgressTop.setBackgroundResource(drawableFinished)
                binding.vProgressBottom.setBackgroundResource(drawableFinished)
            }
        }
        invalidate()
    }

    /**
     * For the first node there is nothing above it, so only the bottom segment stays visible;
     * setLast does the reverse.
     */
    fun setFirst() {
        binding.vProgressTop.gone()
        binding.vProgressBottom.visible()
    }

    fun setLast() {
        binding.vProgressTop.visible()
        binding.vProgressBottom.gone()
    }

    fun setNormal() {
        binding.vProgressTop.visible()
        binding.vProgressBottom.visible()
    }

}
