/*
 * Data holder for a class-transfer data result: pattern, data presence, error flag, empty-state
 * text, message and state code, mostly nullable with defaults.
 */
package com.garrora.xes.business.transf.event

import com.garrora.xes.business.transf.entity.TargetListTextBean

data class TransferClassDataEvent(

    var classPattern: Int? = -1,
    var isHaveData: Boolean? = false,

    var isError: Boolean? = false,
    var emptyDes: TargetListTextBean? = null,
    var msg: String? = null,
    var emptyState: Int? = null
) {

    /**
     * Only classPattern and isHaveData are printed; the error and empty-state fields are left out.
     */
    override fun toString(): String {
        return "TransferClassDataEvent(classPattern=$classPattern, isHaveData=$isHaveData)"
    }


}
