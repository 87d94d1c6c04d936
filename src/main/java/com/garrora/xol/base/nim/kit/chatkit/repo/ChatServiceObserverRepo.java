/*
 * Bridges NIM SDK observer registration to app-side callbacks. Each method forwards a register
 * flag and an SDK Observer to the matching MsgServiceObserve or AuthServiceObserver call. Three
 * methods take an EventObserver and get the inner SDK Observer from it. When registering, they
 * give it a function that converts SDK models (IMMessage, MessageReceipt) into IMMessageInfo or
 * IMMessageReceiptInfo. When unregistering, they pass null instead of a function. The other three
 * forward a raw SDK Observer unchanged.
 */
package com.garrora.xol.base.nim.kit.chatkit.repo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.garrora.xol.base.nim.kit.chatkit.model.IMMessageInfo;
import com.garrora.xol.base.nim.kit.chatkit.model.IMMessageReceiptInfo;
import com.garrora.xol.base.nim.kit.corekit.im.model.EventObserver;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class ChatServiceObserverRepo {

    /**
     * Only messages whose session id equals sessionId are kept. Under sessionId a, a batch from
     * sessions a, b, a yields two infos. An empty or null sessionId yields an empty list, and a
     * null batch maps to null.
     */
    public static void observeReceiveMessage(String sessionId, EventObserver<List<IMMessageInfo>> observer, boolean register) {
        Observer<List<IMMessage>> observerInner = null;
        if (register) {
            observerInner = observer.getObserverInner((Function1<? super List<IMMessage>, ? extends List<IMMessageInfo>>) messageList->{
                if (messageList == null) return null;
                List<IMMessageInfo> infoList = new ArrayList<>();
                for (IMMessage message:messageList){
                    if (!TextUtils.isEmpty(sessionId)
                            && sessionId.equals(message.getSessionId())) {
                        infoList.add(new IMMessageInfo(message));
                    }
                }
                return infoList;
            });
        } else {
            // Unregistering supplies no converter, and the SDK call below gets register false with
            // whatever inner observer getObserverInner returns.
            observerInner = observer.getObserverInner(null);
        }

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observerInner, register);
    }

    public static void observeMsgStatus(EventObserver<IMMessageInfo> observer, boolean register){

        Observer<IMMessage> observerInner = null;
        if (register) {
            // Every status change maps one-to-one to a new IMMessageInfo wrapper, with no session
            // filtering, unlike observeReceiveMessage.
            observerInner = observer.getObserverInner(new Function1<IMMessage, IMMessageInfo>() {
                @Override
                public IMMessageInfo invoke(IMMessage message) {

                    return new IMMessageInfo(message);
                }
            });
        } else {
            observerInner = observer.getObserverInner(null);
        }

        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(observerInner, register);
    }

    public static void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register){
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(observer, register);
    }

    public static void observeCustomNotification(Observer<CustomNotification> observer, boolean register){
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(observer, register);
    }

    public static void observeMessageReceipt(EventObserver<List<IMMessageReceiptInfo>> observer, boolean register){
        Observer<List<MessageReceipt>> observerInner = null;
        if (register) {
            observerInner = observer.getObserverInner(new Function1<List<MessageReceipt>, List<IMMessageReceiptInfo>>() {
                @Override
                public List<IMMessageReceiptInfo> invoke(List<MessageReceipt> messageReceipts) {
                    // Null input passes through as null; otherwise every receipt is wrapped in
                    // order, so the output list has the same size as the input.
                    if (messageReceipts == null) return null;
                    List<IMMessageReceiptInfo> list = new ArrayList<>();
                    for (MessageReceipt receipt : messageReceipts) {
                        list.add(new IMMessageReceiptInfo(receipt));
                    }
                    return list;
                }
            });
        } else {
            observerInner = observer.getObserverInner(null);
        }

        NIMClient.getService(MsgServiceObserve.class).observeMessageReceipt(observerInner, register);
    }

    public static void observeOnlineStatus(Observer<StatusCode> observer, boolean register){
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, register);
    }
}
