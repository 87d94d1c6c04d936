package com.garrora.xes.app.common.ktx.ext.viewbinding.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method

/** The generated binding class's static inflate(LayoutInflater). */
fun Class<*>.inflateMethod(): Method = getMethod("inflate", LayoutInflater::class.java)

/** The generated binding class's static inflate(LayoutInflater, ViewGroup, boolean). */
fun Class<*>.inflateMethods(): Method =
    getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
