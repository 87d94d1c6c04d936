/*
 * Shows a list of IMessageBundle items, using each bundle's MESSAGEBOXTYP ordinal as the
 * RecyclerView view type. onCreateViewHolder looks that type up in the config's mSparseArray and
 * builds the registered MessageHolder class by reflection. It then lets that instance create the
 * holder that is actually used. Binding, recycling and attach events are forwarded to the
 * MessageHolder.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemconfig.AbstractMessageHolderConfig;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemholder.MessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.tormetra.lele.seats.messagebox.model.IUser;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Describe: 消息adapter
 * 1 注册view对应的messageHolder
 * 2 支持监听点击头像、重发两个事件
 * 3 对外接口，只需要messageList和config
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //点击、重发事件回调
    private MessageListener mListener;

    public void setMessageListener(MessageListener listener) {
        this.mListener = listener;
    }

    //消息数据
    private List<IMessageBundle> mMessageList;
    /**
     * Supplies mSparseArray, which maps a view type (a MESSAGEBOXTYP ordinal) to the MessageHolder
     * class to build.
     */
    private AbstractMessageHolderConfig mMessageConfig;
    /**
     * Keeps the caller's list reference instead of copying it, so changes to that list show here
     * once the adapter is notified.
     */
    public MessageAdapter(List<IMessageBundle> messageList,AbstractMessageHolderConfig config) {
        this.mMessageList = messageList;
        mMessageConfig = config;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        try {
            // viewType comes from getItemViewType, so this finds the class registered for that
            // message type's ordinal.
            Class messageHolderClass = mMessageConfig.mSparseArray.get(viewType);
            // Each registered class needs a public constructor that takes a single View.
            Constructor constructor = messageHolderClass.getConstructor(View.class);
            // Passes the parent ViewGroup as that View; the new instance acts as a factory, and
            // its onCreateViewHolder returns the holder that is used.
            MessageHolder messageHolder = (MessageHolder) constructor.newInstance(parent);
            MessageHolder holder = messageHolder.onCreateViewHolder(parent);

            // The listener is attached only here, at creation, so it must be set before holders
            // are created if it is to reach them.
            if (mListener != null){
                holder.setHeadListener(mListener);
            }
            viewHolder = holder;
        }catch (NoSuchMethodException | InvocationTargetException | InstantiationException | IllegalAccessException e){
            e.printStackTrace();
        }

        return viewHolder;
    }

    /**
     * 一个ViewHolder被移出的回调
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Lets a MessageHolder release its per-item state before the default handling runs.
        if (holder instanceof MessageHolder){
            ((MessageHolder) holder).onViewRecycled();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof MessageHolder){
            ((MessageHolder) holder).onViewAttachedToWindow(holder);
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder must be a MessageHolder, and it receives the bundle at this position to bind.
        IMessageBundle iMessageBundle = mMessageList.get(position);
        ((MessageHolder) holder).onBindViewHolder(iMessageBundle);
    }

    @Override
    public int getItemCount() {
        return mMessageList == null ? 0 : mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position falls back to NORMAL; for example, with 3
        // messages, position 5 gives MESSAGEBOXTYPE_NORMAL.ordinal().
        if (mMessageList != null && mMessageList.size() > position) {
            return mMessageList.get(position).getMessageType().ordinal();
        } else {
            return MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL.ordinal();
        }
    }

    /**---------------------------------------- 点击事件 ----------------------------------------*/
    public interface MessageListener{
        //点击head事件回调
        void headClickListener(View headView,IUser user);
        //重发点击事件回调
        void reSendListener(IMessageBundle messageBundle);
        //点击item
        void itemClickListener(IMessageBundle bundle);
    }

}
