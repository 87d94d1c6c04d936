/*
 * Declares one shared NetManager object bound to the CalendarApis type.
 */
package com.elbevio.business.calendar.net

import com.garrora.saas.corebusiness.network.NetManager

object CalendarNetManager: NetManager<CalendarApis>()
