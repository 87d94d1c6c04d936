/*
 * Declares the presenter and view for a card message detail screen. The presenter can load or
 * refresh the card list for a group type, advance the page counter, send a card action, fetch
 * evaluation info and clear an unread count for a chat. The view hears back about list loads, sent
 * actions and evaluation info.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;

import java.util.Map;

public interface MessageDetailContract {
    interface Presenter extends BasePresenter<View> {
        void getMessageDetailList(String cardGroupType);

        void addPageNum();

        void refreshMsgDetailList(String cardGroupType);

        void sendAction(Map<String, String> params, String uuid, String cardGroupAccid, CardNotices.Actions action);

        void getEvaluationInfo();

        void clearUnReadCount(String chatId, String cardGroupAccid);

    }

    interface View extends BaseView {
        void getMessageDetailListSuccess(BaseResponse<Cards> data);

        /**
         * Failure carries only a reason string, with no numeric code, unlike the other list
         * contracts here.
         */
        void getMessageDetailListFail(String reason);
        void sendActionSuccess();

        void onGetEvaluationSucc(EvauationInfo evauationInfo);
    }

}
