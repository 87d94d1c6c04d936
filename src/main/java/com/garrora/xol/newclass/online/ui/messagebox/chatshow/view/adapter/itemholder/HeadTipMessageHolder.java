/*
 * Displays a tip row with a single TextView: onCreateViewHolder inflates the head-tip layout into
 * a new holder, and onBindViewHolder casts the bundle to IHeatTipMessage and shows its tip text.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IHeatTipMessage;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;

public class HeadTipMessageHolder extends MessageHolder {

    private TextView tvHeadTipMsg;

    public HeadTipMessageHolder(@NonNull View itemView) {
        super(itemView);
        tvHeadTipMsg = itemView.findViewById(R.id.tv_head_tip_msg);
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.online_xolsc_item_message_head_tip, parent, false);
        return new HeadTipMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(IMessageBundle message) {
        // The cast throws ClassCastException if a bundle of any other type is bound to this
        // holder.
        IHeatTipMessage iHeatTipMessage = (IHeatTipMessage) message;
        tvHeadTipMsg.setText(iHeatTipMessage.getTipMessage());
    }

}
