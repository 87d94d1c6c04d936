/*
 * Bridges the tutor and lecturer pomelo managers to one MessagePomeloListener: tutor raw messages
 * become receipts, and chat messages from either manager, plus JSON payloads from a tutor client
 * callback, become ChatMessage deliveries. registerMessagePomeloCallBack builds and attaches the
 * callbacks, and removePomelo detaches them and clears the fields, so calls are expected in that
 * order.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.pomelo.ILecturePomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.ITeacherPomeloManagerClientCallback;
import com.garrora.xol.base.business.pomelo.ITutorPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class MessagePomeloLogic {

    /**
     * The three callback fields keep the exact instances that were registered, so removePomelo can
     * hand the same objects back to the managers when unregistering.
     */
    private ITutorPomeloManagerCallback mCallBack;
    private ILecturePomeloManagerCallback mLectureCallBack;
    private ITeacherPomeloManagerClientCallback clientCallback;

    public interface MessagePomeloListener {
        void onMessageReceipt(JSONObject jsonMessage);

        void onMessageReceive(TeacherPomeloManager.ChatMessage chatMessage);
    }


    /***
     * pomlo消息监听
     */
    public void registerMessagePomeloCallBack(final MessagePomeloListener listener) {
        AliyunLogManager.logger()
                .addMainModule("MessagePomeloLogic")
                .addSubModule("registerMessagePomeloCallBack")
                .log();
        // Callbacks are created only when the field is null, so a second registration reuses the
        // existing ones, which still hold the listener from the first call.
        if (mCallBack == null) {
            mCallBack = new ITutorPomeloManagerCallback() {
                @Override
                public void kickPomelo() {

                }

                @Override
                public void gateErrorPomelo() {

                }

                @Override
                public void connectErrorPomelo() {

                }

                @Override
                public void connectClosePomelo() {

                }

                @Override
                public void getPomeloMessage(JSONObject message) {
                    // The raw JSON is passed on unchanged as a receipt, and this tutor callback is
                    // the only one here that forwards receipts.
                    listener.onMessageReceipt(message);
                }

                @Override
                public void closeGatePomelo() {

                }


                @Override
                public void haveChatMessage(TeacherPomeloManager.ChatMessage chatMessage) {
                    // nullableToString keeps the log text buildable even when the chat message is
                    // null, and the same text goes to both the local log and the Aliyun log.
                    String mMessageText = "haveChatMessage " + CommonUtils.nullableToString(chatMessage);
                    LogUtil.e("MessagePomelogic", () -> "Tutor Pomelo haveChatMessage ..." + mMessageText);
                    AliyunLogManager.logger()
                            .addMainModule("MessagePomeloLogic")
                            .addSubModule("tutor-haveChatMessage")
                            .addContent(mMessageText)
                            .log();
                    if (null != listener) {
                        listener.onMessageReceive(chatMessage);
                    }
                }
            };
        }

        if (mLectureCallBack == null) {
            mLectureCallBack = new ILecturePomeloManagerCallback() {
                @Override
                public void kickPomelo() {

                }

                @Override
                public void gateErrorPomelo() {

                }

                @Override
                public void connectErrorPomelo() {

                }

                @Override
                public void connectClosePomelo() {

                }

                // Raw lecturer messages are dropped, so this channel only delivers chat messages.
                @Override
                public void getPomeloMessage(JSONObject message) {

                }

                @Override
                public void closeGatePomelo() {

                }


                @Override
                public void haveChatMessage(TeacherPomeloManager.ChatMessage chatMessage) {
                    if (null != listener) {
                        listener.onMessageReceive(chatMessage);
                    }
                }
            };
        }

        TutorPomeloManager.getInstance().addObserver(mCallBack);
        LecturerPomeloManager.getInstance().addObserver(mLectureCallBack);
        // The payload's "msg" field is itself a JSON string whose own "body" is a further JSON
        // string, so parsing happens twice: for example, msg
        // {"sendTime":5,"type":"t","body":"{\"k\":1}"} yields sendTime 5, type "t" and a body map
        // holding k. Any missing key or malformed JSON throws, is caught, printed and logged with
        // the whole object, and the listener is not called.
        clientCallback = object -> {
            try {
                String contentJson = object.getString("msg");
                JSONObject jsonObject=new JSONObject(contentJson);
                String body=jsonObject.getString("body");
                TeacherPomeloManager.ChatMessage chatMessage=new TeacherPomeloManager.ChatMessage();
                chatMessage.sendTime=jsonObject.getLong("sendTime");
                chatMessage.type=jsonObject.getString("type");
                chatMessage.body= GsonManager.getModel(HashMap.class,body);
                listener.onMessageReceive(chatMessage);
            } catch (Exception e) {
                e.printStackTrace();
                GsonManager.aliLogException(e, object.toString());
            }

        };
        TutorPomeloManager.getInstance().addPomeloClientCallback(clientCallback);
    }

    public void removePomelo() {
        // The client callback is removed only inside this branch, because registration sets it
        // together with mCallBack.
        if (mCallBack != null) {
            TutorPomeloManager.getInstance().removeObserve(mCallBack);
            TutorPomeloManager.getInstance().removePomeloClientCallback(clientCallback);
        }
        if (mLectureCallBack != null) {
            LecturerPomeloManager.getInstance().removeObserve(mLectureCallBack);
        }
        // Nulling the fields lets a later registration build fresh callbacks bound to the new
        // listener.
        mCallBack = null;
        clientCallback = null;
        mLectureCallBack = null;
    }

}
