/*
 * MVP contract for the message screen. The Presenter gets, adds and deletes sticky conversations
 * for RecentContact items. It also loads home-school teachers, requests a token with
 * caller-supplied headers, asks for unread important messages and fetches a white list and a top
 * list. The View receives each outcome through its own callback.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garrora.xes.app.message.model.HomeSchoolTeacher;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;
import com.garrora.xes.app.message.model.NimTokenReq;
import com.elbevio.jazhanghui.activity.mvp.message.model.StickyConversation;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageListTopBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MessageWhiteListBean;

import java.util.List;
import java.util.Map;

public interface MessageContract {
    interface Presenter extends BasePresenter<View> {
        void getStickyConversation();
        /**
         * The RecentContact item comes back in addStickyConversationSucc or
         * deleteStickyConversationSucc, so the view learns which entry the change applied to.
         */
        void addStickyConversation(RecentContact item, String conversationId);
        void deleteStickyConversation(RecentContact item, String conversationId);
        void getHomeSchoolTeacher();
        /**
         * The header map and request body are supplied by the caller, not built by the presenter.
         */
        void getOldToken(Map<String, String> headerMap, NimTokenReq request);
        void getUnreadImportentMessage(boolean isFirstOpenApp);
        void getMessageWhiteList();
        void getSharksTopList();
    }

    /**
     * Only the unread-message and white-list requests have a failure callback here; the other
     * requests declare only success callbacks.
     */
    interface View extends BaseView {
        void getHomeSchoolTeacherSuccess(HomeSchoolTeacher homeSchoolTeacher);
        void getStickyConversationSuccess(List<StickyConversation.ConversationsBean> conversationsBean);
        void addStickyConversationSucc(RecentContact item);
        void deleteStickyConversationSucc(RecentContact item);

        /**
         * Receives the whole BaseResponse rather than only the NimTokenResult.
         */
        void getOldTokenInfo(BaseResponse<NimTokenResult> nimTokenResultBaseResponse);

        void getUnreadMessageSuccess(int count);

        void getUnreadMessageError();

        void getUnreadImportantDialogMessageSucc(CardNotices cardNotices);

        void getWhiteListSucc(List<MessageWhiteListBean> listData);
        void getWhiteListFail();

        void getSharksTopListSuccess(List<MessageListTopBean> listData);
    }
}
