/*
 * Declares the Retrofit service for search. Each suspend method POSTs its argument as the request
 * body to a fixed backend path and returns the payload wrapped in BaseResponse, so callers must
 * run these calls from a coroutine.
 */
package com.garrora.xes.business.search.api

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.search.entity.SearchRequestModel
import com.garrora.xes.business.search.entity.SearchResultRequestModel
import com.garrora.xes.business.search.entity.SearchResultResponse
import com.garrora.xes.business.search.entity.SearchSuggestResponse
import com.garrora.xes.business.search.entity.SearchVoiceTransferResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suggestions take a SearchRequestModel, voice transfer takes a plain string map, and result
 * search takes a SearchResultRequestModel.
 */
interface API {

    //搜索提示词
    @POST("/backstage/xes/course/v2/datacube/suggest")
    suspend fun suggest(@Body model: SearchRequestModel): BaseResponse<SearchSuggestResponse>

    //语音搜索
    @POST("/backstage/xes/course/v1/datacube/voiceTransfer")
    suspend fun voiceTransfer(@Body baseData: Map<String, String>): BaseResponse<SearchVoiceTransferResponse>

    /**
     * 搜索结果
     */
    @POST("/backstage/xes/course/v2/datacube/search")
    suspend fun search(@Body requestModel: SearchResultRequestModel): BaseResponse<SearchResultResponse>

}
