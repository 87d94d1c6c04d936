package com.elbevio.cloudlearning.subjectivequestion.bean

import java.io.Serializable

/**
 * 小讲师视频提交成功的事件（EventBus）：小讲师页收到后以提交后的状态重新打开
 */
class LecturerEventBusBean : Serializable
