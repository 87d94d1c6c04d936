/*
 * Pairs a presenter that takes one string of voice data with a view that receives either the
 * resulting text or a failure message.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

public interface VoiceSearchContract {

    interface Presenter extends BasePresenter<View> {
        void voiceTransfer(String baseData);
    }

    interface View extends BaseView {
        void voiceTransferSucceed(String text);

        void voiceTransferFail(String errorMessage);
    }
}
