/*
 * Defines the QR-code screen's contract: the presenter fetches a code for a student, and the view
 * receives the outcome through qrcodeInfo.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.QRcodeBean;

public interface QRCodeContract {
    interface View extends BaseView {
        /**
         * The argument can be null, because the presenter passes null when the network request
         * fails.
         */
        void qrcodeInfo(BaseResponse<QRcodeBean> beans);
    }

    interface Prenster extends BasePresenter<View> {
        void getQrcode(String token, String studentId);
    }
}
