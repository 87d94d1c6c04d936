/*
 * Declares top-level int constants that distinguish class-content cells from purchase-history
 * entries.
 */
package com.garrora.xes.business.transf.entity

val TRANSF_CLASS_CONTENT = 1 //课程cell上的内容
val TRANSF_CLASS_PAY_HISTORY = 2 //历史购买
