/*
 * Fetches a page of chat history for a group and hands the raw response string, or the failure, to
 * a caller-supplied HistoryNetCall. getHistoryMessage passes its arguments unchanged to the
 * getHistoryMessagesV1 API and subscribes with a small adapter that forwards each outcome to that
 * callback.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

public class HistoryMessageNetLogic {

    public static void getHistoryMessage(String groupId, String isPlayBack, String studentId, String lastMsgSendTime,
                                         String token, String perPage, int chatStatus, HistoryNetCall historyNetCall) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getHistoryMessagesV1(groupId,
                isPlayBack, studentId, lastMsgSendTime, token, perPage, chatStatus),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String s) {
                        historyNetCall.onHistorySuccess(s);
                    }

                    @Override
                    public void onErr(Throwable e) {
                        //抛出网络请求失败
                        historyNetCall.onErr(e);
                    }
                });

    }

    /**
     * Receives the unparsed response body on success or the Throwable on failure; no parsing
     * happens in this class.
     */
    public interface HistoryNetCall {
        void onHistorySuccess(String s);
        void onErr(Throwable t);
    }


}
