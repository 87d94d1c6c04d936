/*
 * Shows a time card between chat messages, putting the bundle's time value straight into one text
 * view.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ITimeMessageBundle;

public class TimeMessageHolder extends MessageHolder {

    private TextView mTvTime;

    public TimeMessageHolder(View itemView) {
        super(itemView);
        mTvTime = itemView.findViewById(R.id.tv_msg_box_time_card);
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates the time card layout, which must contain tv_msg_box_time_card, and wraps it in
        // a new holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_xolsc_item_message_time, parent, false);
        return new TimeMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(IMessageBundle message) {
        // Only an ITimeMessageBundle may reach this holder, or the cast throws.
        final ITimeMessageBundle timeMessageBundle = (ITimeMessageBundle) message;
        mTvTime.setText(timeMessageBundle.getTime());
    }

}
