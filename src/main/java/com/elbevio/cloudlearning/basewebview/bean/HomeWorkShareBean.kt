package com.elbevio.cloudlearning.basewebview.bean

/**
 * 作业分享实体类数据类
 */
data class HomeWorkShareBean(
        /**
         * 课程名称
         */
        val curriculumName: String?,
        /**
         * 发送任务
         */
        val submitTaskNumber: String?,
        /**
         * 任务总数
         */
        val summationTaskNumber: String?,
        /**
         * 提交量
         */
        val submitQuestionNumber: Int?,
        /**
         * 排名
         */
        val taskList: List<String>?
        )
