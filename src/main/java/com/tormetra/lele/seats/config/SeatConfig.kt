/*
 * Builds the seat feature config once from h5Teaching when constructed, and keeps a separate init
 * flag that starts false and can be changed later.
 */
package com.tormetra.lele.seats.config

import com.tormetra.lele.seats.config.classtype.SeatFunctionConfigFactory

class SeatConfig(h5Teaching: Boolean) {
    val seatFunctionConfig = SeatFunctionConfigFactory.createdFunctionConfig(h5Teaching)
    var initStatus = false

    override fun toString(): String {
        return "SeatConfig(seatFunctionConfig=$seatFunctionConfig, initStatus=$initStatus)"
    }


}
