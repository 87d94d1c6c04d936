/*
 * A router-provided service contract: register a callback first, then request a change to the
 * given target uid.
 */
package com.garrora.xes.business.course.mvvm.detail.util

import com.alibaba.android.arouter.facade.template.IProvider

interface IChangeStudent:IProvider {

    fun addCallback(callback:IChangeStudentCallback)

    fun doChangeStudent(targetUid:String)

}
