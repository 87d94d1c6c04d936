package com.garrora.xes.app.scan.api

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.scan.entity.IdentifyQRCodeResponse
import com.garrora.xes.app.scan.entity.RichScanBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The scan screen's requests (XesScanNetManager's host). The tree names neither path: both are chosen, in the
 * scheme of the app's other backstage requests.
 */
interface API {

    /**
     * 积分卡兑换: the points card's batch number, id and password. Path chosen: the tree names none.
     */
    @GET("/backstage/xes/scan/v1/points-card/exchange")
    suspend fun RichScanRequest(
        @Query("batchNo") batchNo: String?,
        @Query("id") id: String?,
        @Query("pass") pass: String?
    ): BaseResponse<RichScanBean>

    /**
     * 二维码识别: the decoded text under "text". Path chosen: the tree names none.
     */
    @POST("/backstage/xes/scan/v1/qrcode/identify")
    suspend fun identifyQRCode(@Body params: Map<String, String>): BaseResponse<IdentifyQRCodeResponse>
}
