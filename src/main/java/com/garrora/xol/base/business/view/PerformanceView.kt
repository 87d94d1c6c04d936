/*
 * A FrameLayout overlay that shows FPS values from FpsPlugin and live and total thread counts
 * refreshed every two seconds. It offers a toggle to start or stop FPS monitoring and a close
 * button that removes it from its parent. The FPS listener and the refresh loop start in init, and
 * both are torn down in onDetachedFromWindow.
 */
package com.garrora.xol.base.business.view

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.online.performance.ThreadHookUtil
import com.garrora.xol.base.business.databinding.OnlineXolscPerformanceViewBinding
import com.garrora.xol.base.business.utility.FpsPlugin

class PerformanceView(context: Context) : FrameLayout(context) {
    private var fpsListener: FpsPlugin.OnFpsListener? = null
    internal lateinit var binding: OnlineXolscPerformanceViewBinding
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the view must be built
     * on such a thread.
     */
    val mainHandler = Handler()

    companion object {
        fun add(viewGroup: ViewGroup) {
            val performanceView = PerformanceView(viewGroup.context)
            val layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            performanceView.layoutParams = layoutParams
            viewGroup.addView(performanceView)
        }

    }

    init {

        binding = OnlineXolscPerformanceViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {

        fpsListener = FpsPlugin.OnFpsListener {fps->
            post {
                binding.tvFpsNum.setText("fps : $fps")

            }

        }

        FpsPlugin.getInstance().addFpsListener(fpsListener)

        binding.tvClose.setOnClickListener {
            (this.parent as ViewGroup) .removeView(this)
        }
        // The runnable reposts itself every 2000ms; only removeCallbacksAndMessages in
        // onDetachedFromWindow ends the loop.
        mainHandler.post(object :Runnable{
            override fun run() {
                binding.tvThreadNum.setText("活跃线程数|总数:${Thread.activeCount()}｜${ThreadHookUtil.getThreadCount()}")
                mainHandler.postDelayed({run()},2000)
            }
        })
        // The checked state is set before the listener is attached, so restoring it does not start
        // or stop monitoring.
        binding.toggleButton.isChecked = FpsPlugin.getInstance().isMonitorStarted()
        binding.toggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                FpsPlugin.getInstance().startMonitor()

            } else {
                FpsPlugin.getInstance().stopMonitor()
                // Clears the last FPS value so no stale number stays on screen.
                binding.tvFpsNum.setText("")
            }

        }

    }

    override fun onDetachedFromWindow()
    {
        super.onDetachedFromWindow()
        // Passing null drops every pending callback, which stops the thread-count refresh loop.
        mainHandler.removeCallbacksAndMessages(null)
        FpsPlugin.getInstance().removeFpsListener(fpsListener)

    }
}
