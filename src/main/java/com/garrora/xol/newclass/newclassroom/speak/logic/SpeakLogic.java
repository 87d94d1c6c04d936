/*
 * Holds the speak state strings, reads whether press-to-speak is enabled in the server config, and
 * posts press state changes with a synced timestamp. Results come back through NetWorkCallBack.
 */
package com.garrora.xol.newclass.newclassroom.speak.logic;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

public class SpeakLogic {

    public static final String SPEAK_AUTHOR = "authorized";
    public static final String SPEAK_OPEN = "open";
    public static final String SPEAK_CLOSE = "close";


    public static boolean isLoadByServiceConfig() {
        boolean isStart = false;
        // Any exception along the config chain, such as a missing object, leaves the result false.
        try {
            isStart = AppGlobal.getInstance().getServerConfig().mClassConfig.isStartPress;
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpeakLog.logI("loadSpeakHold", "isStart:" + isStart);

        return isStart;
    }

    /**
     * @param state  按住状态  open close
     * @param callBack
     */
    public static void postPressRequest(String state , final  NetWorkCallBack<String> callBack) {
        // The body carries the state as action and the synced clock's current millisecond time as
        // timestamp; the callback may be null.
        JsonObject jsonObject = new JsonObject();
        final long postTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        jsonObject.addProperty("action", state);
        jsonObject.addProperty("timestamp", postTime);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().postPressSpeak(
                jsonObject), new CustomResourceSubscriber<String>(){
            @Override
            public void onResponse(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void onErr(Throwable e) {
                if (callBack != null) {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of passing null.
                    callBack.onError("" + e.getMessage());
                }
            }
        });
    }

    /**
     * Result callback for postPressRequest, invoked with the response string or an error message.
     */
    public interface NetWorkCallBack<T> {
        void onSuccess(T objectParser);

        void onError(String message);
    }


}
