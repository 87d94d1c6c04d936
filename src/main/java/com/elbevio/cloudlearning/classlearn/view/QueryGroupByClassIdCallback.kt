package com.elbevio.cloudlearning.classlearn.view

import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog

/**
 * 班级群：the class's group id came back, so the class group's messages open; a failure shows its message, as the pad
 * page does. Screen chosen: the tree opens no group by its id, so the app's class-group message list is opened.
 */
class QueryGroupByClassIdCallback(private val activity: ClassLearnDetailActivity) :
    NetDialogCallback<Map<String, String>>() {

    override fun onSuccess(data: Map<String, String>?) {
        if (data.isNullOrEmpty()) {
            ToastDialog.getInstance().showSimpleTextToast(activity, "暂无班级群")
            return
        }
        RouteManager.build("/classgroup/message/MessageListActivity").navigation(activity)
    }

    override fun onError(exception: ClHttpException?, message: String?) {
        ToastDialog.getInstance().showSimpleTextToast(activity, message ?: "")
    }
}
