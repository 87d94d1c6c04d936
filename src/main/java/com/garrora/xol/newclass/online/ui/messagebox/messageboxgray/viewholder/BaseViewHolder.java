/*
 * Base row holder for the gray message box list: each subclass binds a StateItem into its views
 * and hands the bound item back through getEntity. The two listener setters do nothing unless a
 * subclass overrides them.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.StateItem;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }


    abstract public void onBindViewHolder(BaseViewHolder baseViewHolder, StateItem t);
    abstract public StateItem getEntity();

    public void setOnResendListener(ChatMessageBoxGrayView.OnResendListener mListener){}
    public void setOnItemClickListener(ChatMessageBoxGrayView.OnItemClickListener mOnItemClickListener) {
    }
}
