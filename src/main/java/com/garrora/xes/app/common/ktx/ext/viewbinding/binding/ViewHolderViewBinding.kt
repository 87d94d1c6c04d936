package com.garrora.xes.app.common.ktx.ext.viewbinding.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** `val binding by ViewHolderViewBinding(XBinding::class.java)`: the binding of the holder's itemView. */
class ViewHolderViewBinding<T : ViewBinding>(private val classes: Class<T>) :
    ReadOnlyProperty<RecyclerView.ViewHolder, T> {
    private var viewBinding: T? = null

    override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T {
        return viewBinding ?: classes.bindTo(thisRef.itemView).also { viewBinding = it }
    }
}

/** `val binding: XBinding by ViewHolderViewBinding()`: the same, the binding's class taken from the property's type. */
inline fun <reified T : ViewBinding> ViewHolderViewBinding(): ViewHolderViewBinding<T> = ViewHolderViewBinding(T::class.java)
