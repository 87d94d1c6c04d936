/*
 * Converts a parsed value to an Int when it is numeric, dropping any fraction, and to its string
 * form otherwise.
 */
package com.tormetra.lele.seats.utils

object SeatPomeloParseUtils {
    fun getObjectValue(o: Any): Any {
        if (o is Int) {
            return o.toInt()
        } else if (o is Double) {
            return o.toInt()
        } else if (o is Number) {
            return o.toInt()
        }
        return o.toString()
    }
}
