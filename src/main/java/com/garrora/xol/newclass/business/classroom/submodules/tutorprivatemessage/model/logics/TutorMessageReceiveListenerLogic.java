/*
 * Connects the tutor private-message view to the pomelo push channels and hands every incoming
 * chat message to a single MessagePomeloListener. It registers an observer on TutorPomeloManager
 * whose haveChatMessage forwards directly, plus a client callback that parses raw JSON into a
 * ChatMessage. The client callback goes to TutorSoloPomeloManager for small classes and to
 * TutorPomeloManager otherwise. removePomelo undoes both registrations and clears the fields.
 */
package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.pomelo.ITeacherPomeloManagerClientCallback;
import com.garrora.xol.base.business.pomelo.ITutorPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;

import java.util.HashMap;

import org.json.JSONObject;

public class TutorMessageReceiveListenerLogic {
    /**
     * 接受消息的，pomelo设置回调
     */
    private ITutorPomeloManagerCallback mCallBack;
    private ITeacherPomeloManagerClientCallback clientCallback;

    /**
     * Both channels end up at the listener as ChatMessage. A repeated call first removes the
     * callbacks of the earlier one, so only the latest listener receives messages.
     */
    public void registerMessagePomeloCallBack(MessagePomeloListener messagePomeloListener) {
        removePomelo();
        // removePomelo has just set mCallBack to null, so this branch runs on every call and the
        // new observer captures the current listener.
        if (mCallBack == null) {
            mCallBack = new ITutorPomeloManagerCallback() {
                @Override
                public void getPomeloMessage(JSONObject mJson) {

                }

                // Only haveChatMessage forwards anything; the raw-message and connection events
                // are ignored here.
                @Override
                public void haveChatMessage(TeacherPomeloManager.ChatMessage messageData) {
                    messagePomeloListener.onMessageReceive(messageData);
                }

                @Override
                public void connectClosePomelo() {

                }

                @Override
                public void connectErrorPomelo() {

                }

                @Override
                public void kickPomelo() {

                }

                @Override
                public void closeGatePomelo() {

                }

                @Override
                public void gateErrorPomelo() {

                }
            };
        }
        TutorPomeloManager.getInstance().addObserver(mCallBack);


        // The client callback expects a msg field holding a JSON string with sendTime, type and
        // body, where body is itself a JSON string that GsonManager turns into a HashMap.
        clientCallback = json -> {
            try {
                String msg = json.getString("msg");
                JSONObject jsonObject = new JSONObject(msg);
                String body = jsonObject.getString("body");
                TeacherPomeloManager.ChatMessage messageData = new TeacherPomeloManager.ChatMessage();
                messageData.sendTime = jsonObject.getLong("sendTime");
                messageData.type = jsonObject.getString("type");
                messageData.body = GsonManager.getModel(HashMap.class, body);
                messagePomeloListener.onMessageReceive(messageData);
            } catch (Exception e) {
                e.printStackTrace();
                GsonManager.aliLogException(e, json.toString());
            }
        };

        // The live type decides which manager gets the client callback. removePomelo repeats the
        // same check, so it removes the callback from the right manager only if the live type has
        // not changed since registration.
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
            TutorSoloPomeloManager.getInstance().addPomeloClientCallback(clientCallback);
        } else {
            TutorPomeloManager.getInstance().addPomeloClientCallback(clientCallback);
        }
    }


    public void removePomelo() {
        // The client callback is removed only when an observer exists, because registration always
        // sets both together.
        if (mCallBack != null) {
            TutorPomeloManager.getInstance().removeObserve(mCallBack);
            if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
                TutorSoloPomeloManager.getInstance().removePomeloClientCallback(clientCallback);
            } else {
                TutorPomeloManager.getInstance().removePomeloClientCallback(clientCallback);
            }
        }
        // Clearing both fields lets the next registration start fresh, and a second removePomelo
        // call then does nothing.
        mCallBack = null;
        clientCallback = null;
    }

    public interface MessagePomeloListener {
        void onMessageReceive(TeacherPomeloManager.ChatMessage messageData);
    }
}
