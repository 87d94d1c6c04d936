package com.garrora.xes.app.common.ktx.ext.viewbinding.binding

import android.app.Activity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.resource.base.BaseFullScreenActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The binding of the layout the activity set as its content (bound on first use). */
class ActivityViewBinding<T : ViewBinding>(private val classes: Class<T>, activity: Activity) :
    ReadOnlyProperty<Activity, T> {
    private var viewBinding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        viewBinding?.let { return it }
        // a full-screen base activity sets its own frame as the content and puts the layout in its content_container
        val content = thisRef.findViewById<ViewGroup>(android.R.id.content).let {
            if (thisRef is BaseFullScreenActivity) it.findViewById<ViewGroup>(R.id.content_container) ?: it else it
        }
        val root = if (classes.isMergeBinding()) content else contentRoot(content)
        return classes.bindTo(root).also { viewBinding = it }
    }
}
