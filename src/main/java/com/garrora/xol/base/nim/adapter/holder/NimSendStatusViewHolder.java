/*
 * Shows a chat message's send state on the ChatSendStatusView of a recycled row, and makes a tap
 * on its warning icon resend the message. The constructor calls initView, which first removes any
 * attach listener an earlier bind left on the status view. It then installs a new listener that
 * turns the MsgStatusEnum into a numeric status whenever the view attaches to a window, and sets
 * the warning-click callback. Each listener is kept in the view's tag, so the next bind of the
 * same recycled view can find and remove it.
 */
package com.garrora.xol.base.nim.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.garrora.xol.base.nim.weight.ChatSendStatusView;

public class NimSendStatusViewHolder extends RecyclerView.ViewHolder {

    public NimSendStatusViewHolder(View view, @NonNull BaseViewHolder helper, Context mContext,
                                   MsgStatusEnum status, ChatP2PViewModel chatP2PViewModel, IMMessage message) {
        super(view);
        initView(helper, mContext, status, chatP2PViewModel, message);
    }

    private void initView(@NonNull BaseViewHolder helper, Context mContext, MsgStatusEnum status,
                          ChatP2PViewModel chatP2PViewModel, IMMessage message) {
        ChatSendStatusView chatSendStatusView = helper.getView(R.id.icon_send_status);
        // The tag holds the listener from this view's previous bind; removing it first keeps old
        // listeners from piling up and writing an earlier message's status on the next attach.
        if (chatSendStatusView.getTag() instanceof View.OnAttachStateChangeListener) {
            chatSendStatusView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) chatSendStatusView.getTag());
        }
        // Android does not call onViewAttachedToWindow for a view that is already attached when
        // the listener is added, so the status is applied only on the view's next attach.
        View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // 1 = loading, 0 = none, 2 = warning
                switch (status) {
                    // The mapping is sending to 1, success to 0 and fail to 2; any other status
                    // hits default and leaves whatever status the recycled view already showed.
                    case sending:
                        chatSendStatusView.setStatus(1);
                        break;
                    case success:
                        chatSendStatusView.setStatus(0);
                        break;
                    case fail:
                        chatSendStatusView.setStatus(2);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        chatSendStatusView.setTag(attachListener);
        chatSendStatusView.addOnAttachStateChangeListener(attachListener);

        chatSendStatusView.setOnListener(new ChatSendStatusView.OnListener() {
            @Override
            public void onWarningClick() {
                // A warning tap resends only when both the view model and the message are
                // non-null; otherwise it does nothing.
                if (chatP2PViewModel != null)
                    if (message != null) {
                        chatP2PViewModel.resendMessage(message);
                    }
            }
        });
    }
}
