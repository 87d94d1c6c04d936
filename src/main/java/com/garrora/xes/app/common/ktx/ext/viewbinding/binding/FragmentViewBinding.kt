package com.garrora.xes.app.common.ktx.ext.viewbinding.binding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.ext.addObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of the fragment's view. It is dropped when the view is destroyed, so a new view
 * gets a new binding.
 */
class FragmentViewBinding<T : ViewBinding>(private val classes: Class<T>, fragment: Fragment) :
    ReadOnlyProperty<Fragment, T> {
    private var viewBinding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val binding = classes.bindTo(thisRef.requireView())
        thisRef.viewLifecycleOwner.lifecycle.addObserver { viewBinding = null }
        viewBinding = binding
        return binding
    }
}
