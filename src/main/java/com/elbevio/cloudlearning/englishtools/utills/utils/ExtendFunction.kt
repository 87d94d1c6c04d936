/*
 * Extension helpers for EnglishBaseActivity that show error text and network failures as
 * DialogUtilsEnglish dialogs or short EnToastUtil toasts. When isCallBack is true, the dialog is
 * given a callback that finishes the activity. A separate helper attaches one click listener to
 * several views.
 */
package com.elbevio.cloudlearning.englishtools.utills.utils

import android.content.Context
import android.view.View
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity
import com.elbevio.cloudlearning.englishtools.utills.dtoast.EnToastUtil
import com.elbevio.cloudlearning.englishtools.utills.manager.DialogUtilsEnglish

fun EnglishBaseActivity.getEnBaseContext(): Context? {
    return this
}

fun EnglishBaseActivity.showEnLoadingDialog() {

}


/**
 * When isCallBack is true, the dialog gets a callback that calls finish(). Otherwise the same
 * message is shown with no callback, and the activity stays open.
 */
fun EnglishBaseActivity.showEnError(error: String, isCallBack: Boolean) {
    if (isCallBack) {
        DialogUtilsEnglish.getInstance().showSimpleTextToast(this,
                error
        ) { dialog -> finish() }
    } else {
        DialogUtilsEnglish.getInstance().showSimpleTextToast(this, error)
    }
}


fun dismissEnLoadingDialog() {

}


fun EnglishBaseActivity.showEnToastMsg(msg: String) {
    EnToastUtil.showShortToast(this, msg)
}


fun EnglishBaseActivity.onEnNetFailure(
        clHttpException: ClHttpException?,
        isCallBack: Boolean = false
) {
    // Nothing is shown when the exception or its code is null, even if a message exists.
    // isCallBack defaults to false, so callers that omit it keep the activity open.
    if (clHttpException != null && clHttpException.code != null) {
        if (isCallBack) {
            DialogUtilsEnglish.getInstance().showSimpleTextToast(
                    this,
                    clHttpException.message
            ) { dialog -> finish() }
        } else {
            DialogUtilsEnglish.getInstance().showSimpleTextToast(this, clHttpException.message)
        }
    }
}


/**
 * 设置多个view的点击监听
 */
fun setOnClick(onClickListener: View.OnClickListener, vararg views: View) {
    // Every view receives the same listener instance, and an empty vararg does nothing.
    views.forEach {
        it.setOnClickListener(onClickListener)
    }
}
