/*
 * Exposes three LiveData UI states for suggestions, voice transcription and search results, each
 * filled by the shared request helper from one API call. Query text, filter setup and paging
 * decisions are forwarded unchanged to a SearchDataHandler owned by this ViewModel, so that state
 * lasts as long as the ViewModel.
 */
package com.garrora.xes.business.search.mvvm

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.business.search.api.API
import com.garrora.xes.business.search.entity.SearchRequestModel
import com.garrora.xes.business.search.entity.SearchResultRequestModel
import com.garrora.xes.business.search.entity.SearchResultResponse
import com.garrora.xes.business.search.entity.SearchSuggestResponse
import com.garrora.xes.business.search.entity.SearchVoiceTransferResponse
import com.garrora.xes.business.search.net.SearchNetManager
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

class SearchViewModel : BaseViewModel() {
    //这里就是我的实际数据处理者
    private val handler: DataHandler = SearchDataHandler()
    private val api: API = SearchNetManager.api
    //这三个就是我的View的状态
    val suggestViewData = MutableLiveData<BaseMvvmUiState<SearchSuggestResponse>>()
    val voiceViewData = MutableLiveData<BaseMvvmUiState<SearchVoiceTransferResponse>>()
    val searchViewData = MutableLiveData<BaseMvvmUiState<SearchResultResponse>>()

    fun getSuggestData(model: SearchRequestModel) {
        // Each call starts a new request whose state is posted to suggestViewData; the same
        // pattern feeds voiceViewData and searchViewData.
        request({ api.suggest(model) }, suggestViewData)
    }

    fun getVoiceTransferData(baseData: String) {
        // The raw string is wrapped in a one-entry map under the key "baseData".
        request({ api.voiceTransfer(mapOf("baseData" to baseData)) }, voiceViewData)
    }

    fun getSearchResultData(model: SearchResultRequestModel) {
        //添加用户切换城市的 在搜索接口
        val xesHomeBaseInfoApi = getImplementation<IHomeBaseInfoManager>()
        val regionInfo =
            xesHomeBaseInfoApi?.userSelectedSpecificTypeCity
        // Mutates the caller's model; if no IHomeBaseInfoManager implementation or no selected
        // city is found, localCity is overwritten with null.
        model.localCity = regionInfo?.cityCode

        request({ api.search(model) }, searchViewData)
    }

    fun initCourseCondition(
        siftView: CourseSelectItemList,
        data: List<String>,
        onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener
    ) {
        handler.initCourseCondition(siftView, data, onRealSelectChangeListener)
    }

    fun updateSift(data: List<String>) {
        handler.updateSift(data)
    }

    fun updateQuery(data: List<String>) {
        handler.updateQuery(data)
    }

    fun updateQuery(str: String) {
        handler.updateQuery(str)
    }

    /**
     * Throws until updateQuery has been called at least once, since the handler's field is
     * lateinit.
     */
    val query: String get() = handler.getQuery()

    // 拼接搜索词，词与词之间用 &%# 分隔
    fun getQueryToSearchApi(data: List<String>): String {
        return handler.getQueryToSearchApi(data)
    }

    fun isFooterNoMoreState(data: SearchResultResponse, pageSize: Int): Boolean {
        return handler.isFooterNoMoreState(data, pageSize)
    }


}
