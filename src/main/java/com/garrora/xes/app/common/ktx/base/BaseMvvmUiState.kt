/*
 * Holds a request outcome for the UI, built either from defaults or from a BaseResponse, and
 * parses its status string into an integer code.
 */
package com.garrora.xes.app.common.ktx.base

import com.garrora.xes.app.netbusiness.model.BaseResponse

/**
 * 状态回传封装基类
 */
data class BaseMvvmUiState<T> @JvmOverloads constructor(var isSuccess: Boolean=true,var code: String="",var data: T?=null,var errorMsg: String?="",
                                   var requestId: String?="",var isNetCache: Boolean=false,var status: String?=null,var requestParams:Any?=null) {
    /**
     * Fills both code and status from response.status, while requestParams keeps its null default.
     */
    constructor(response: BaseResponse<T>) : this(
        response.isSuccess,
        response.status,
        response.data,
        response.msg,
        response.requestId,
        response.isNetCache,
        response.status
    )

    /**
     * A status of "200" gives 200, and a null or non-numeric status such as "ok" gives -1.
     */
    fun getStatusCode(): Int {
        val statusCode = try {
            status?.toInt()
        } catch (e: Exception) {
            -1
        }
        return statusCode ?: -1
    }
}
