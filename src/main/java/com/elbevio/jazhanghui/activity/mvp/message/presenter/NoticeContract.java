/*
 * Declares the presenter and view for a card notice screen. The presenter loads card data for a
 * group with a page size, an option and an isBack flag. It also checks the app version, sends a
 * card action and fetches evaluation info. The view receives the card data together with an isBack
 * flag, a failure message with a result code, the raw version response, and the action and
 * evaluation results.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;

import java.util.Map;

public interface NoticeContract {
    interface Presenter extends BasePresenter<View> {
        void getCardData(Map<String, String> map, String cardGroupType, int pageSize, String option, boolean isBack);

        void checkVersion(String obj, String version);

        void sendAction(Map<String, String> actionMap, String cardUuid, String cardGroupId, CardNotices.Actions action);

        void getEvaluationInfo();
    }

    interface View extends BaseView {
        void getCardDataSuccess(Cards data, boolean isBack);

        void getCardDataFail(String msg, int result);

        void version(BaseResponse<AppVersionModel> data);

        void sendActionSuccess();

        void onGetEvaluationSucc(EvauationInfo evauationInfo);
    }

}
