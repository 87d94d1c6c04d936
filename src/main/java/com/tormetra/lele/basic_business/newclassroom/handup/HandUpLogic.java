/*
 * Reports a hand up or down to the server through AnyNetWorkManager, sending the option as the
 * state field. The string reply or the error is passed, together with the option, to an optional
 * callback.
 */
package com.tormetra.lele.basic_business.newclassroom.handup;

import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 上下麦上报逻辑(主要是进行网络请求)
 */
public class HandUpLogic {

    /**
     * 时间的记录
     */
    private static long handUpTime;
    private static long handDownTime;

    public static void clearData(){
        handUpTime = 0;
        handDownTime = 0;
    }

    /**
     * msg is not sent, because only the option goes into the request map; a null callBack is
     * allowed and simply drops the outcome.
     */
    public static void reports(final String option, String msg, final OnlineNetCallBack<String> callBack) {
        final Map<String, String> map = new HashMap<>();
        map.put("state", option);
        if(HandUpEvent.HAND_DOWN.equals(option)){
            clearData();
        }

        // The option is captured so each callback branch can tell which action the reply belongs
        // to.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().handUpOrDown(map),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String s) {
                        if(callBack != null){
                            callBack.onSuccess(s,option);
                        }
                    }

                    @Override
                    public void onErr(Throwable throwable) {
                        if(callBack != null){
                            callBack.onError(throwable,option);
                        }
                    }
                });
    }
}
