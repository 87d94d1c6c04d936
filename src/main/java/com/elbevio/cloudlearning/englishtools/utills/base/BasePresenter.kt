/*
 * Holds a nullable view reference, which attachView sets and detachView clears.
 */
package com.elbevio.cloudlearning.englishtools.utills.base

open class BasePresenter<V : BaseView> {
    var mView: @JvmSuppressWildcards V?= null

    open fun attachView(baseView: V){
        mView = baseView
    }
    fun detachView(){
        mView = null
    }
}
