/*
 * Holds the request fields for the adviser QR code endpoint; each is a nullable string defaulting
 * to null, except tabType.
 */
package com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model

import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

/**
 * tabType is computed at construction; when no home base info implementation or request tab is
 * found, the nullable toString call gives tabType the text "null" rather than a null value.
 */
data class AdviserRequestBean(
    var buttonText: String? = null,  // 按钮文案
    var cityName: String? = null,  // 城市名称
    var city: String? = null,  // 选课城市
    var gradeName: String? = null,  // 年级名称
    var gradeId: String? = null,
    var isComplete: String? = null,  // (分流)
    var uid: String? = null,
    var channelId: String? = null, //渠道id
    var type: String? = null, // 入口类型
    var subjectId: String? = null,
    var classId: String? = null,
    // 默认取首页当前请求 tab 的 id
    var tabType: String? =
        getImplementation(IHomeBaseInfoManager::class.java)?.getHomeTab4Request()?.id.toString(),
    var selectCity: String? = null) //选课城市id
