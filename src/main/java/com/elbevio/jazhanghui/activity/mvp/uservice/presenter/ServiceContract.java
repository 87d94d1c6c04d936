/*
 * Declares the card screen's contract. getCardData reports back through getCardDataSuccess or
 * onGetCardDataFailed, and sendAction reports through sendActionSuccess.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.presenter;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;

import java.util.Map;

public interface ServiceContract {
    interface View extends BaseView {
        /**
         * isRefresh and isShowError are copied from the getCardData call.
         */
        void getCardDataSuccess(boolean isRefresh, BaseResponse<Cards> data,boolean isShowError);
        /**
         * In ServicePresenter, errorCode is a constant chosen by the presenter, not a code taken
         * from the server response.
         */
        void onGetCardDataFailed(boolean isRefresh, int errorCode);
        /**
         * ServicePresenter passes the pos argument of sendAction into type.
         */
        void sendActionSuccess(String id,int type);
    }

    interface Prenster extends BasePresenter<View> {
        void getCardData(int type, String currentPage, int pageSize, boolean isRefresh,boolean isShowError);
        void sendAction(Map<String,String> header, String url, String id, CardNotices.Actions body,int pos);
    }
}
