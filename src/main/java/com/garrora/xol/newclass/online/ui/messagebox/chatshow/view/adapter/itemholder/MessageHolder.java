/*
 * Base class for chat rows in a RecyclerView: each subclass builds new holders of its own type
 * through onCreateViewHolder and fills them from an IMessageBundle in onBindViewHolder. Subclasses
 * use the listener passed to setHeadListener to report clicks.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.MessageAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;

public abstract  class MessageHolder extends RecyclerView.ViewHolder{

    protected MessageAdapter.MessageListener mListener;


    public void setHeadListener(MessageAdapter.MessageListener mListener) {
        this.mListener = mListener;

    }

    public MessageHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract MessageHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(IMessageBundle message);

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {}

    public  void onViewRecycled(){}

    /**
     * Returns null, or a string of at most maxEms characters, unchanged; a longer one keeps its
     * first maxEms characters plus "...", so "abcdefghij" with 8 gives "abcdefgh...".
     */
    public String ellipsizeEnd(String content, int maxEms) {
        if (content != null && content.length() > maxEms) {
            return content.substring(0, maxEms) + "...";
        }
        return content;
    }
}
