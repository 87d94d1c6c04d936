/*
 * Report intervals; MAX_LIMIT is derived as twice DEFAULT, giving 120000.
 */
package com.garrora.xes.xesapm.config

enum class ReportInterval(val value: Long) {

    P0(1000L),
    P1(5000L),
    P2(30000L),
    DEFAULT(60000L),
    MAX_LIMIT(2 * DEFAULT.value)
    ;
}
