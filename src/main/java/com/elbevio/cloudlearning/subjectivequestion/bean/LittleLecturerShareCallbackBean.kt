package com.elbevio.cloudlearning.subjectivequestion.bean

import java.io.Serializable

/**
 * 小讲师分享结果（EventBus，原样以 JSON 回给 H5）：shareStatus 1 分享已发出，0 未分享
 */
class LittleLecturerShareCallbackBean : Serializable {
    var shareStatus: Int = 0
}
