package com.garrora.xes.app.common.ktx.ext.viewbinding

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The view-binding class a screen declares as a type argument of its direct superclass
 * (e.g. `BaseMvvmActivity<XBinding, XViewModel>`): the first argument that is a ViewBinding class.
 */
@Suppress("UNCHECKED_CAST")
fun <VB> getVBClazz(obj: Any): Class<VB> {
    val args = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    return args.first { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<VB>
}
