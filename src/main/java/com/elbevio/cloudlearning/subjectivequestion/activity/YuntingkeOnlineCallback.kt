/*
 * Handles the online-parameter response for YuntingkeActivity: a usable response loads the
 * returned URL in the activity's web view, and anything else shows a toast.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetCallback
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.subjectivequestion.bean.YuntingkeOnlineParam

class YuntingkeOnlineCallback(private val activity: YuntingkeActivity) : NetCallback<YuntingkeOnlineParam>() {

    override fun onSuccess(t: YuntingkeOnlineParam?) {
        // Only a non-null response with supportStatus 1 loads a page; a null body or any other
        // status falls to the toast.
        if (t != null && 1 == t.supportStatus) {
            val ytkUrl = t.ytkUrl
            activity.videourl = ytkUrl
            // Both videourl and h5Url end up holding the same URL.
            activity.h5Url = activity.videourl
            if (activity.h5Url != null) {
                activity.mWebView?.loadUrl(activity.h5Url)
            }
        } else {
            ToastUtil.showShortToast(activity, t?.toastMsg)
        }
    }

    override fun onError(clHttpException: ClHttpException?, s: String?) {
        ToastUtil.showToastShort(activity, clHttpException?.message)
    }
}
