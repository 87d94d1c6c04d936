/*
 * Holds one shared network manager instance typed to this module's API interface.
 */
package com.garrora.xes.business.course.net

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.business.course.api.API

object CourseNetManager : NetManager<API>()
