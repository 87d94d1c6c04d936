/*
 * A request holder pairing a nullable register id with a target id.
 */
package com.garrora.xes.business.adjust.entity

class AdjustCancelReqBean(
    var registerId: String? = "",
    var targetId: String? = ""
)
