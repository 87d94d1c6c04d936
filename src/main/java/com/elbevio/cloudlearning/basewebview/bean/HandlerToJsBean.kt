package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 * A native-to-H5 call sent through the one bridge handler: the H5 function's name and its
 * argument (left out of the JSON when null).
 */
data class HandlerToJsBean<T>(
        val handlerName: String,
        val handlerResult: T
) : Serializable
