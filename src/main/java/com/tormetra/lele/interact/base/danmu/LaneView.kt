package com.tormetra.lele.interact.base.danmu

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 弹幕跑道: shows the items handed to [show] as views that move from the right edge to the left
 * across the view, one row (lane) after another. [createView] makes an item's view, [bindView]
 * fills it with the item, [onItemClick] reports a click on it. [pause] stops the movement,
 * [resume] goes on from where it stopped.
 */
class LaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** How items move. */
    sealed class Speed {
        /** Every item crosses the view in [duration], so all move at one speed. */
        object Sync : Speed()
    }

    /** What happens when the items have crossed. */
    sealed class Loop {
        /** Each item crosses once and is then taken away. */
        object Once : Loop()
    }

    var speedMode: Speed = Speed.Sync
    var loopMode: Loop = Loop.Once

    /** Time in milliseconds an item takes to cross the view. */
    var duration: Long = 8000L

    var createView: (() -> View?)? = null
    var bindView: ((Any, View?) -> Unit)? = null
    var onItemClick: ((View, Any?) -> Unit)? = null

    private val items = ArrayList<Pair<View, ViewPosition>>()
    private var running = true
    private var lastFrame = 0L

    private val ticker = object : Runnable {
        override fun run() {
            if (!running || items.isEmpty()) return
            val now = SystemClock.uptimeMillis()
            step(now - lastFrame)
            lastFrame = now
            if (items.isNotEmpty()) postOnAnimation(this)
        }
    }

    /** Replaces what is shown by these items, each starting at the right edge in its own lane. */
    fun show(data: List<Any>) {
        clearItems()
        val laneHeight = if (height > 0 && data.isNotEmpty()) height / data.size else 0
        data.forEachIndexed { index, item ->
            val view = createView?.invoke() ?: return@forEachIndexed
            bindView?.invoke(item, view)
            view.setOnClickListener { v -> onItemClick?.invoke(v, item) }
            val position = ViewPosition(width, index * laneHeight, item)
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            view.translationX = position.left.toFloat()
            view.translationY = position.top.toFloat()
            items.add(view to position)
        }
        start()
    }

    fun pause() {
        running = false
        removeCallbacks(ticker)
    }

    fun resume() {
        if (running) return
        running = true
        start()
    }

    private fun start() {
        removeCallbacks(ticker)
        if (!running || items.isEmpty()) return
        lastFrame = SystemClock.uptimeMillis()
        postOnAnimation(ticker)
    }

    /** Moves every item left by the distance its speed gives for [elapsed] ms. */
    private fun step(elapsed: Long) {
        if (duration <= 0) return
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val (view, position) = iterator.next()
            val distance = (width + view.width).toFloat()
            position.left -= (distance * elapsed / duration).toInt()
            view.translationX = position.left.toFloat()
            if (position.left + view.width < 0 && loopMode == Loop.Once) {
                removeView(view)
                iterator.remove()
            }
        }
    }

    private fun clearItems() {
        removeCallbacks(ticker)
        items.forEach { removeView(it.first) }
        items.clear()
    }
}
