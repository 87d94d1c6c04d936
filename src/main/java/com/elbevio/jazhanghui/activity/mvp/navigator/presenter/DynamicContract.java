/*
 * Contract for the dynamic card feed. The presenter pages card data, posts a card's click action
 * and checks the app version. The view gets full responses on success, plus a code and message
 * when loading cards fails.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;

public interface DynamicContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * type is an integer here but is sent to the server as a string.
         */
        void getCardData(int type, String studentId, int page);
        void sendAction(CardNotices notices);
        void getAppVersionInfo(String versionName,String platform);
    }

    interface View extends BaseView {
        void getCardDataSuccess(BaseResponse<Cards> response);
        void sendActionSuccess(BaseResponse<CardNotices> response);
        void onGetCardDataFailed(int code, String msg);
        void OnGetAppVersionInfoSucc(BaseResponse<AppVersionModel> response);
    }
}
