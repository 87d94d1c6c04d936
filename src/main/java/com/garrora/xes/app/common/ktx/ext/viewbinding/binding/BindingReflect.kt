package com.garrora.xes.app.common.ktx.ext.viewbinding.binding

import android.view.View
import android.view.ViewGroup
import java.lang.reflect.Method

/** The generated binding class's static bind(View). */
internal fun <T> Class<T>.bindMethod(): Method = getMethod("bind", View::class.java)

@Suppress("UNCHECKED_CAST")
internal fun <T> Class<T>.bindTo(view: View): T = bindMethod().invoke(null, view) as T

/**
 * True for the binding of a <merge> layout: its generated class has only inflate(inflater, parent),
 * so its root is the parent the layout was merged into.
 */
internal fun Class<*>.isMergeBinding(): Boolean = methods.none {
    it.name == "inflate" && it.parameterTypes.size == 3
}

/** The root of the layout set as content of a window: the first child of android.R.id.content. */
internal fun contentRoot(content: ViewGroup): View =
    if (content.childCount > 0) content.getChildAt(0) else content
