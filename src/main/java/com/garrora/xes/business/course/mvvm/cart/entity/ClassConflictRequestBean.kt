/*
 * A serializable request that wraps a nullable, mutable list of selected classes.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import java.io.Serializable

class ClassConflictRequestBean(var classInfo: MutableList<FutureClassInfo.SelectedClassBean>? = null
) : Serializable
