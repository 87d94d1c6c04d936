/*
 * Reports to the server that a student asked a tutor for help in a live session, sending liveId,
 * stuId and tutorId as the request map for recordAskHelp. The outcome is only logged with the
 * three ids, and the caller gets no result back.
 */
package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics;

import com.google.android.exoplayer2.util.Log;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

import java.util.HashMap;
import java.util.Map;

public class TutorAskHelpMessageLogics {

    private static final String TAG = "TutorAskHelpMessageLogi";
    public static void recordAskHelpMessage(final String liveId, final String stuId, final String tutorId){
        Map<String,String> map = new HashMap<>();
        map.put("liveId",liveId);
        map.put("stuId",stuId);
        map.put("tutorId",tutorId);

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().recordAskHelp(map),new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String jsonText) {
                Log.e(TAG,"上报求助成功"+liveId+"_"+stuId+"_"+tutorId);
            }

            @Override
            public void onErr(Throwable message) {
                // Failures are only logged with the stack trace; they are not retried or passed on
                // to the caller.
                Log.e(TAG,"上报求助失败"+liveId+"_"+stuId+"_"+tutorId);
                message.printStackTrace();
            }
        });
    }
}
