/*
 * Implements the home base-info interface by forwarding every interface call to
 * HomeBaseInfoManager through Kotlin class delegation.
 */
package com.garrora.xes.business.course

import android.content.Context
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesGradeBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abstraction.home.TabConfigBean

class HomeBaseInfoManagerWrapper : IHomeBaseInfoManager by HomeBaseInfoManager
