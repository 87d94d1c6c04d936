/*
 * Holds a handler name paired with its list of ShowImageBean entries, serializable so both travel
 * together as one object.
 */
package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 * <pre>
 *     desc: 展示图片的Bean
 * </pre>
 */
data class HandlerShowImageBean(
        /**
         * 方法名
         */
        val handlerName: String,

        /**
         * 方法的参数
         */
        val handlerResult: List<ShowImageBean>
)
:Serializable {
    /**
     * Replaces the generated data-class toString, differing only by quoting handlerName.
     */
    override fun toString(): String {
        return "HandlerShowImageBean(handlerName='$handlerName', handlerResult=$handlerResult)"
    }
}
