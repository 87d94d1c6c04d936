/*
 * Groups a list of Function items under a title; the List itself is read-only, but the property
 * can be reassigned.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

data class FunctionMap(
    var functionList: List<Function>,
    var title: String
)
