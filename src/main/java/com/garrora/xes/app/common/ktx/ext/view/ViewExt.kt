package com.garrora.xes.app.common.ktx.ext.view

import android.view.View

/** Clicks closer together than this (ms) count as one. */
const val NO_DOUBLE_CLICK_INTERVAL = 500L

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shown when [visible] holds, gone otherwise. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The view-first forms of the above, as some callers write them (visibleOrGone(view, visible)). */
@JvmName("visibleOrGoneOf")
fun visibleOrGone(view: View, visible: Boolean) = view.visibleOrGone(visible)

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

/** Runs [action] on a click, ignoring further clicks within [interval] ms of the last one taken. */
fun View.onNoDoubleClick(interval: Long = NO_DOUBLE_CLICK_INTERVAL, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - lastClick >= interval) {
            lastClick = now
            action(v)
        }
    }
}
