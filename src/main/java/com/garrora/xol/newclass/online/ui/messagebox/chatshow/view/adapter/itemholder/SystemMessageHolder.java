/*
 * Shows a system notice in the chat list as a single line of text taken from the bundle's content.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ISystemMessageBundle;

public class SystemMessageHolder extends com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder.MessageHolder {

    private TextView mTvSystemMessage;

    public SystemMessageHolder(View itemView) {
        super(itemView);
        mTvSystemMessage = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder.MessageHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_xolsc_item_message_system, parent, false);
        return new SystemMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(IMessageBundle message) {
        // The adapter must pass an ISystemMessageBundle here, or the cast throws.
        final ISystemMessageBundle systemMessageBundle = (ISystemMessageBundle) message;
        mTvSystemMessage.setText(systemMessageBundle.getContent());
    }

}
