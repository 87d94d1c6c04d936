package com.garrora.xes.app.common.ktx.ext.viewbinding.binding

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val binding by ViewCustomizeBinding(XBinding::class.java)` in a custom view that inflated its
 * layout into itself: a <merge> layout binds to the view, any other to the inflated child.
 */
class ViewCustomizeBinding<T : ViewBinding>(private val classes: Class<T>) :
    ReadOnlyProperty<ViewGroup, T> {
    private var viewBinding: T? = null

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val root = if (classes.isMergeBinding() || thisRef.childCount == 0) thisRef else thisRef.getChildAt(0)
        return classes.bindTo(root).also { viewBinding = it }
    }
}
