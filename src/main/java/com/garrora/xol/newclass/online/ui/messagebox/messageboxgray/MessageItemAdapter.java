/*
 * RecyclerView adapter for the chat message list, where each row is a StateItem grouping
 * consecutive messages that share a non-empty aggregation key. For each message, the add methods
 * either merge it into the row before or after the insertion point or insert a new row, and
 * matchKey is the rule for that choice. Rows are built by factories registered per view type in
 * the constructor. Listeners set on the adapter are handed to each holder when it is created. The
 * list-based add methods and setmList change the data without notifying RecyclerView, so their
 * callers must notify.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.StateItem;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.BaseHolderFactory;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.BaseViewHolder;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.ChatMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.ExcitationMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.SystemMessageHolder;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder.TimeMessageHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Live row list: getmList hands out this same reference and setmList replaces it, neither with
     * a notification.
     */
    private List<StateItem> mList = new ArrayList<>();

    private ChatMessageBoxGrayView.OnResendListener mResendListener;
    private ChatMessageBoxGrayView.OnItemClickListener mOnItemClickListener;

    /**
     * Maps the value from StateItem.getItemType to the factory that builds its holder; a type must
     * be registered here before a holder for it can be created.
     */
    private HashMap<Integer, BaseHolderFactory> holderFactory = new HashMap<>();

    public MessageItemAdapter() {
        holderFactory.put(ChatMessageHolder.CHAT_VIEW_TYPE, ChatMessageHolder.getFactory());
        holderFactory.put(SystemMessageHolder.SYSTEM_VIEW_TYPE, SystemMessageHolder.getFactory());
        holderFactory.put(TimeMessageHolder.TIME_VIEW_TYPE, TimeMessageHolder.getFactory());
        holderFactory.put(ExcitationMessageHolder.EXCITATION_VIEW_TYPE,
                ExcitationMessageHolder.getFactory());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Listeners are read only at creation time, so setting them later reaches only holders
        // created afterwards.
        BaseViewHolder holder = holderFactory.get(type).create(viewGroup);
        holder.setOnResendListener(mResendListener);
        holder.setOnItemClickListener(mOnItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Any exception from binding is logged and the row is hidden so old content is not shown.
        try {
            baseViewHolder.itemView.setVisibility(View.VISIBLE);
            baseViewHolder.onBindViewHolder(baseViewHolder, mList.get(i));
        } catch (Exception e) {
            Log.e("MessageItemAdapter", "bind failed at position " + i, e);
            baseViewHolder.itemView.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end yields view type 0.
        if (mList != null && mList.size() > position) {
            return mList.get(position).getItemType();
        }
        return 0;
    }

    public void clearList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public List<StateItem> getmList() {
        return mList;
    }

    /**
     * 获取当前的Message
     */
    public List<IMessage> getCurMessages() {
        // Flattens every row's messages into a new list, in row order and then in each row's
        // entity order.
        List<IMessage> datas = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (StateItem stateItem : mList) {
                datas.addAll(stateItem.getEntities());
            }
        }
        return datas;
    }

    /**
     * 在尾部新增一条信息
     *
     * @return 新增消息的index，如果为-1则表示消息不符合规则或者错误未能新增
     */
    public int addTail(IMessage message, boolean needAnimation) {
        // The row count grows only when add inserted a new StateItem; a merge into an existing row
        // was already reported by add as a change.
        int oldSize = mList.size();
        int index = add(message, oldSize);
        if (mList.size() > oldSize) {
            try {
                notifyItemInserted(oldSize);
            } catch (Exception e) {
            }
        }
        return index;
    }

    /**
     * 新增一条信息
     *
     * @return 新增消息的index，如果为-1则表示消息不符合规则或者错误未能新增
     */
    public int add(IMessage message, int index) {
        // index may equal mList.size() to append; an index outside 0..size, or a null message,
        // returns -1 and changes nothing.
        if (index < 0 || index > mList.size() || message == null) {
            return -1;
        }
        StateItem front = null;
        StateItem next = null;
        if (index > 0) {
            front = mList.get(index - 1);
        }
        if (index < mList.size()) {
            next = mList.get(index);
        }
        //聚合 如果前段message合并的群组与当前群组相同则聚合到该群组
        if (front != null && matchKey(front.getAggregationKey(), message.getAggregationKey())) {
            front.aggregateTail(message);
            try {
                notifyItemChanged(index - 1);
            } catch (Exception e) {
            }
            return index - 1;
        }
        //如果后段message合并的群组与当前消息相同则聚合到该群组
        else if (next != null && matchKey(next.getAggregationKey(), message.getAggregationKey())) {
            next.aggregateHead(message);
            try {
                notifyItemChanged(index);
            } catch (Exception e) {
            }
            return index;
        }
        // A new row is inserted here without a notification; addTail sends notifyItemInserted, and
        // other callers must notify themselves.
        StateItem addItem = new StateItem(message);
        if (index == mList.size()) {
            mList.add(addItem);
        } else {
            mList.add(index, addItem);
        }
        return index;
    }

    /**
     * 添加到头部
     */
    public void addHead(List<IMessage> data) {
        // With index 0 there is no front row, so a message can only merge with the current first
        // row or start a new one.
        add(data, 0);
    }

    /**
     * Works in two passes. First, leading messages that match the row before index are appended to
     * it. Then the rest are walked from the end, each either prepended to the row now at index or
     * inserted there as a new row. Rows [A] with data [A, B, B, C] at index 1: A joins row 0, C is
     * inserted at 1, the last B is inserted at 1 before it, and the first B joins that B row,
     * giving rows [A, B, C].
     */
    public void add(List<IMessage> data, int index) {
        if (data == null || data.size() <= 0) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        //合并头部消息聚合群组
        String keyFront = (index - 1 >= 0) ? mList.get(index - 1).getAggregationKey() : "";
        // Stays at data.size() when every message merged into the front row, which makes the
        // second loop run zero times.
        int frontIndex = data.size();
        for (int i = 0; i < data.size(); i++) {
            IMessage message = data.get(i);
            if (matchKey(keyFront, message.getAggregationKey())) {
                mList.get(index - 1).aggregateTail(message);
            } else {
                frontIndex = i;
                break;
            }
        }
        // 合并尾部聚合群组
        String keyTail = (index < mList.size()) ? mList.get(index).getAggregationKey() : "";
        for (int i = data.size() - 1; i >= frontIndex; i--) {
            IMessage message = data.get(i);
            if (matchKey(keyTail, message.getAggregationKey())) {
                mList.get(index).aggregateHead(message);
            } else {
                StateItem addItem = new StateItem(message);
                if (index == mList.size()) {
                    mList.add(addItem);
                } else {
                    mList.add(index, addItem);
                }
                // Inserting at index pushes earlier new rows right, so the row at index is always
                // the one just inserted, and keyTail must follow it.
                keyTail = addItem.getAggregationKey();
            }
        }
    }

    /**
     * 在尾步插入所有消息
     */
    public void add(List<IMessage> data) {
        add(data, mList.size());
    }


    /**
     * 同一个聚合群组的判断
     */
    public boolean matchKey(String keyFront, String keyTail) {
        // Null or empty keys never match, even each other, so a message without a key always gets
        // its own row.
        return !TextUtils.isEmpty(keyFront) && TextUtils.equals(keyFront, keyTail);
    }

    /**
     * Searches rows from the last one backwards and replaces the first entity whose message id
     * equals the new one's, in the list returned by getEntities. It then redraws that row; an
     * unknown id changes nothing.
     */
    public void refreshMessage(IMessage newMessage) {
        int lastIndex = -1;
        for (int i = mList.size() - 1; i >= 0; i--) {
            StateItem item = mList.get(i);
            List<IMessage> entities = item.getEntities();
            for (int j = 0; j < entities.size(); j++) {
                IMessage message = entities.get(j);
                if (TextUtils.equals(message.getMessageId(), newMessage.getMessageId())) {
                    entities.set(j, newMessage);
                    lastIndex = i;
                    break;
                }
            }
            if (lastIndex != -1) {
                break;
            }
        }
        if (lastIndex != -1) {
            try {
                notifyItemChanged(lastIndex);
            } catch (Exception e) {
            }
        }
    }

    public void setResendListener(ChatMessageBoxGrayView.OnResendListener resendListener) {
        this.mResendListener = resendListener;
    }

    public void setmList(List<StateItem> mList) {
        this.mList = mList;
    }

    public void setItemClickListener(ChatMessageBoxGrayView.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
