package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 * <pre>
 *     desc: 播放视频的Bean
 * </pre>
 */
data class HandlerShowVideoBean(
        /**
         * 方法名
         */
        val handlerName: String,

        /**
         * 方法的参数
         */
        val handlerResult: List<ShowVideoBean>
)
:Serializable
