/*
 * Holds one process-wide NetManager typed to the teacher API interface.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.net

import com.garrora.saas.corebusiness.network.NetManager
import com.garrora.xes.app.common.ktx.mvvm.teacher.API

object TeacherNetManager : NetManager<API>()
