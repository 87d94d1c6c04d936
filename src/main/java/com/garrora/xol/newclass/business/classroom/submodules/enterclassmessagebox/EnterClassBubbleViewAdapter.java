/*
 * Backs the enter/leave bubble list with an in-memory list of EnterClassRoomInfoBean and binds
 * each entry to the EnterClassRoomItemView found in the inflated row. Callers append through
 * addTail, which inserts via add and notifies only when the list actually grew. clear empties the
 * list and redraws every row. While binding, the row is told whether the entry is the current
 * user, by comparing stuId with the logged-in user's stuId, and whether it is a departure, by
 * matching stuAction against "leave".
 */
package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model.EnterClassRoomInfoBean;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.view.EnterClassRoomItemView;

import java.util.ArrayList;
import java.util.List;

public class EnterClassBubbleViewAdapter extends RecyclerView.Adapter<EnterClassBubbleViewAdapter.EnterClassViewHolder> {

    private final List<EnterClassRoomInfoBean> mList = new ArrayList<>();

    @Override
    public EnterClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_xolsc_business_fragment_enter_classroom_bubble_item, parent, false);
        return new EnterClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EnterClassViewHolder holder, int position) {
        if (mList.get(position) != null) {
            EnterClassRoomInfoBean bean = mList.get(position);
            // isMe and isLeave are worked out again on every bind, so a recycled row does not
            // carry the flags of the entry it showed before.
            holder.enterClassRoomItemView.setData(bean, AppGlobal.getInstance().getUserInfo().stuId == bean.stuId, TextUtils.equals("leave", bean.stuAction));
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public int addTail(EnterClassRoomInfoBean message, boolean isNeedNotify) {
        int oldSize = mList.size();
        int index = add(message, oldSize);

        // Comparing sizes skips the notify when add rejected the message, for example a null
        // message that returns -1. With isNeedNotify false, the caller has to notify the adapter
        // itself.
        if (mList.size() > oldSize && isNeedNotify) {
            notifyItemInserted(oldSize);
        }

        return index;
    }

    /**
     * Returns the index used, or -1 for a null message or an index outside 0..size. An index equal
     * to size appends to the end.
     */
    public int add(EnterClassRoomInfoBean message, int index) {
        if (index < 0 || index > mList.size() || message == null) {
            return -1;
        }
        if (index == mList.size()) {
            mList.add(message);
        } else {
            mList.add(index, message);
        }


        return index;
    }

    public void clear() {
        if (mList.size() > 0) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public static class EnterClassViewHolder extends RecyclerView.ViewHolder {
        private final EnterClassRoomItemView enterClassRoomItemView;

        public EnterClassViewHolder(View itemView) {
            super(itemView);
            enterClassRoomItemView = itemView.findViewById(R.id.enter_classroom_item_view);
        }
    }
}
