/*
 * Wraps a lambda as a LiveData Observer, so each changed value goes straight to it.
 */
package com.garrora.xes.business.course.mvvm.cart

import androidx.lifecycle.Observer

internal class CourseCartActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
