package com.elbevio.cloudlearning.subjectivequestion.presenter

/**
 * 各 Presenter 基类
 * @param V 具体 View 接口
 */
open class BasePresenter<V : BaseView> {
    var mView: V? = null

    /**
     * 获取到具体 View
     * @param baseView
     */
    open fun attachView(baseView: V) {
        this.mView = baseView
    }

    /**
     * 防止内存泄漏，将 view 释放
     */
    fun detachView() {
        // The view must be null-checked before each use, since it is null again after this call.
        this.mView = null
    }
}
