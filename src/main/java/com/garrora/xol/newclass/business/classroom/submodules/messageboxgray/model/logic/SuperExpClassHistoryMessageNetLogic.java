/*
 * Requests the v2 history message list for a student and live record through the shared network
 * manager, then passes the raw response string or the error to a HistoryNetCall.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

public class SuperExpClassHistoryMessageNetLogic {
    /**
     * v2消息列表接口
     */
     public static void getSuperExpClassV2HistoryMessage(String studentId,
     String liveRecordId,HistoryNetCall historyNetCall) {
         AnyNetWorkManager.getInstance().request(
                 AnyNetWorkManager.getInstance().getApi()
                         .getSuperExpClassV2HistoryMessages(studentId, liveRecordId),
                 new CustomResourceSubscriber<String>() {
                     @Override
                     public void onResponse(String response) {
                         // The response body is handed over unparsed, so the caller must parse it.
                         historyNetCall.onHistorySuccess(response);
                     }

                     @Override
                     public void onErr(Throwable e) {
                         historyNetCall.onErr(e);
                     }
                 });
        
     
     }
     /**
      * Result callback for the history request: exactly one of these two methods is called for
      * each request.
      */
     public interface HistoryNetCall{
         void onHistorySuccess(String historyEntity);
         void  onErr(Throwable e);
     }

}
