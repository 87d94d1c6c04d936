/*
 * Holds one EvaluateListRequestBean per screen and posts each page request, publishing the results
 * through evaluateData. initParams sets the teacher numbers and the first tag. requestFirstPage
 * and requestNextPage then rewrite the bean's page number and tag id before each call, and
 * requestPageNum advances as soon as a request is sent.
 */
package com.garrora.xes.business.course.mvvm.detail

import androidx.lifecycle.MutableLiveData

import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.business.course.api.API
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateListRequestBean
import com.garrora.xes.business.course.net.CourseNetManager

class ClassEvaluateViewModel : BaseViewModel() {

    private var requestBean: EvaluateListRequestBean? = null
    var requestTag: EvaluateBean.TagItem? = null

    private val api: API = CourseNetManager.getApi()

    /**
     * This is updated when a request is sent, not when it succeeds; the activity lowers it again
     * after a failed later page.
     */
    var requestPageNum: Int = 1

    var evaluateData = MutableLiveData<BaseMvvmUiState<EvaluateBean>>()
    fun initParams(teacherNos: ArrayList<String?>?, tagItem: EvaluateBean.TagItem?) {
        // 请求参数
        requestPageNum = 1
        requestTag = tagItem
        // When there is no tag id this sets tagId to null, while requestEvaluateData writes "" for
        // the same case.
        requestBean = EvaluateListRequestBean(
            teacherNos?.toTypedArray(),
            1, LOAD_PAGE_SIZE, if (requestTag?.id == null) null else "${requestTag?.id}"
        )
    }

    fun requestFirstPage(tag: EvaluateBean.TagItem?) {
        requestEvaluateData(1, tag)
    }

    fun requestNextPage() {
        requestEvaluateData(requestPageNum + 1, requestTag)
    }

    private fun requestEvaluateData(page: Int, tag: EvaluateBean.TagItem?) {
        if (requestBean == null) {
            // This is the fallback when initParams was never called: no teacher numbers, page 1.
            requestBean = EvaluateListRequestBean(arrayOf(), 1, LOAD_PAGE_SIZE)
        }
        if (page > 0) {
            requestPageNum = page
            requestBean?.run {
                pageNum = page
            }
        }
        requestTag = tag
        requestBean?.run {
            // Each request overwrites the tag id, so requestNextPage keeps the filter only because
            // it passes requestTag.
            tagId = if (tag?.id == null) "" else "${tag.id}"
        }
        requestBean?.let {
            request({ api.postEvaluateList(it) }, evaluateData)
        }
    }

    companion object {
        const val LOAD_PAGE_SIZE = 20
    }
}
