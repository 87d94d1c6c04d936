package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 企业微信：status 0 时跳到小程序（miniProgramId，页面 path 加编码后的 url），否则提示 toastMsg
 */
class EnterpriseWechatBean(
        var status: Int = 0,
        var toastMsg: String? = "",
        var miniProgramId: String? = "",
        var path: String? = "",
        var url: String? = ""
) : Serializable
