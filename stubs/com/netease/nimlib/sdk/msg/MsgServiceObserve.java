// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import java.util.List;

public interface MsgServiceObserve {
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
    void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register);
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);
    void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register);
    void observeRevokeMessage(Observer<com.netease.nimlib.sdk.msg.model.RevokeMsgNotification> observer, boolean register);
}
