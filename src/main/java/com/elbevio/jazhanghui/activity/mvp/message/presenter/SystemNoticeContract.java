/*
 * Defines what the system-notice screen and its presenter expect of each other. The presenter
 * loads card pages and evaluation info, and the view receives card pages with a refresh flag, card
 * errors as a message and code, and evaluation info.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;

import java.util.Map;

public interface SystemNoticeContract {
    interface Presenter extends BasePresenter<View> {
        void getCardData(Map<String, String> map, String systemNoticeType, int size, String lastId, boolean isRefsh);

        void getEvaluationInfo();
    }

    interface View extends BaseView {
        void getCardDataSuccess(Cards list, boolean isRefsh);

        /**
         * SystemNoticePresenter calls this with a null message and code -1 when the response
         * itself is null.
         */
        void getCardDataError(String error, int what);

        void onGetEvaluationSucc(EvauationInfo info);
    }
}
