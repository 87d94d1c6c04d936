/*
 * Handles the reply to a live-broadcast subscribe request made from LiveListDialog. On success it
 * shows a confirmation toast, marks the shared BroadcastBean as appointed and redraws the notice
 * list. Server and network failures both show the error text.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean;

class LiveListDialog$1 extends NetSubscriber<BaseResponse> {
    final LiveListDialog dialog;
    final BroadcastBean broadcastBean;

    LiveListDialog$1(LiveListDialog dialog, BaseView baseView, BroadcastBean broadcastBean) {
        super(baseView);
        this.dialog = dialog;
        this.broadcastBean = broadcastBean;
    }

    /**
     * The bean is updated before notifyDataSetChanged so rebound rows show the new appointment
     * state. If the adapter is null, only the bean changes.
     */
    public void onDataWithoutView(BaseResponse baseResponse) {
        super.onDataWithoutView(baseResponse);
        ToastUtil.show(this.dialog.mContext, this.dialog.mContext.getString(R.string.live_subscribe_succeed));
        this.broadcastBean.setIsAppointment(1);
        if (this.dialog.liveNoticeAdapter != null) {
            this.dialog.liveNoticeAdapter.notifyDataSetChanged();
        }

    }

    public void onFailed(int errorNo, String errorMsg) {
        super.onFailed(errorNo, errorMsg);
        // TextUtils.isEmpty covers both null and "", so either one falls back to the generic
        // network_service_error string.
        ToastUtil.show(this.dialog.mContext, TextUtils.isEmpty(errorMsg) ? this.dialog.mContext.getString(R.string.network_service_error) : errorMsg);
    }

    public void onNetFailed(int errorNo, String errorMsg) {
        super.onNetFailed(errorNo, errorMsg);
        // Transport failures get the same toast and fallback as server-side failures.
        ToastUtil.show(this.dialog.mContext, TextUtils.isEmpty(errorMsg) ? this.dialog.mContext.getString(R.string.network_service_error) : errorMsg);
    }
}
