package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 *
 * @Description:    Native 基础信息数据
 */

data class NativeInfoBean<T>(
        val userInfo: UserInfo,
        val deviceInfo: DeviceInfo,
        val extendInfo: T,
        val envInfo: EnvInfo
): Serializable
