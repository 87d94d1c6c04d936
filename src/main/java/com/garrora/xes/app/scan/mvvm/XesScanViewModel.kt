/*
 * Holds the two scan requests and the LiveData that RichScanActivity observes:
 * getIdentifyQRCodeData sends raw decoded text and fills identifyCodeData, and getScanResultData
 * sends the three parsed values and fills scanViewData. Each call hands its API call and target
 * LiveData to the shared request helper.
 */
package com.garrora.xes.app.scan.mvvm

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.scan.api.API
import com.garrora.xes.app.scan.entity.IdentifyQRCodeResponse
import com.garrora.xes.app.scan.entity.RichScanBean
import com.garrora.xes.app.scan.net.XesScanNetManager

/**
 * 扫描ViewModel
 */
class XesScanViewModel : BaseViewModel() {
    /**
     * The API instance comes from XesScanNetManager and is not created here.
     */
    private val api: API = XesScanNetManager.api

    val scanViewData: MutableLiveData<BaseMvvmUiState<RichScanBean>> = MutableLiveData()

    val identifyCodeData: MutableLiveData<BaseMvvmUiState<IdentifyQRCodeResponse>> = MutableLiveData()

    /**
     * 扫描结果请求
     *
     * @param mBatchNo 批号
     * @param mId      二维码ID
     * @param mPass    二维码密码
     */
    fun getScanResultData(
        mBatchNo: String?,
        mId: String?,
        mPass: String?
    ) {
        request({
            api.RichScanRequest(mBatchNo, mId, mPass)
        }, scanViewData)
    }

    /**
     * 二维码识别接口请求
     *
     * @param text 二维码识别文本字符串
     */
    fun getIdentifyQRCodeData(text: String?) {
        // The decoded text is sent under the key "text"; the cast to Map<String, String> is
        // unchecked, so a null text stays in the map as a null value.
        val params = mapOf("text" to text)
        request({
            api.identifyQRCode(params as Map<String, String>)
        }, identifyCodeData)
    }

}
