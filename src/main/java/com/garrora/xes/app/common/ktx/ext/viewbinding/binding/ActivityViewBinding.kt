package com.garrora.xes.app.common.ktx.ext.viewbinding.binding

import android.app.Activity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.garrora.xes.app.resource.base.BaseFullScreenActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of the layout the activity set as its content (bound on first use); for the app's base screens
 * (BaseFullScreenActivity) that is the layout of getLayout() inside the base layout's content container.
 */
class ActivityViewBinding<T : ViewBinding>(private val classes: Class<T>, activity: Activity) :
    ReadOnlyProperty<Activity, T> {
    private var viewBinding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val content = (thisRef as? BaseFullScreenActivity)?.contentView?.takeIf { it.childCount > 0 }
            ?: thisRef.findViewById<ViewGroup>(android.R.id.content)
        val root = if (classes.isMergeBinding()) content else contentRoot(content)
        return classes.bindTo(root).also { viewBinding = it }
    }
}
