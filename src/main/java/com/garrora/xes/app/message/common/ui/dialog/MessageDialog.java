/*
 * Shows a dialog holding a horizontal row of icon buttons built from label and click-listener
 * pairs. Callers register pairs with addItem, which appends to two parallel lists that the inner
 * adapter reads at the same position. On show, the adapter is refreshed, and the dialog appears
 * only if at least one pair exists; onCreate then attaches that adapter to the RecyclerView. Each
 * bound item picks its icon by matching its label against string resources or fixed labels, and it
 * forwards taps to its listener.
 */
package com.garrora.xes.app.message.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.plugin.classgroup.R;

import java.util.ArrayList;

public class MessageDialog extends AlertDialog {

    /**
     * Labels by position. Index i pairs with index i of listenerList, so both lists must grow
     * together.
     */
    private ArrayList<String> nameArrayList;
    private ArrayList<View.OnClickListener> listenerList;

    private MessageAdapter messageAdapter;
    private RecyclerView recycle;
    private Context mContext;

    public MessageDialog(Context context) {
        super(context, R.style.dialog_default_style);
        messageAdapter = null;
        this.mContext = context;
        // Creates the adapter and both lists up front, so addItem works before the dialog's views
        // exist.
        initView();
    }


    private void initView() {
        messageAdapter = new MessageAdapter();
        nameArrayList = new ArrayList<String>();
        listenerList = new ArrayList<View.OnClickListener>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classgroup_message_selector);
        recycle = (RecyclerView) findViewById(R.id.recycle);
        recycle.setAdapter(messageAdapter);
        // Reverse layout is true, so position 0 sits at the end edge of the row. With three items,
        // the first one added appears last from the start edge.
        recycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true));
    }


    /**
     * 方法说明：添加相应的按钮
     *
     * @param name     按钮名称
     * @param listener 按钮事件
     */
    public void addItem(String name, View.OnClickListener listener) {
        // Both appends happen together to keep the lists the same length, since getItemCount reads
        // only the label list.
        nameArrayList.add(name);
        listenerList.add(listener);
    }

    @Override
    public void show() {
        // With no items, super.show is skipped and the dialog never appears.
        if (nameArrayList.size() <= 0) {
            return;
        }
        // Refreshes the row so that items added after an earlier show are displayed.
        messageAdapter.notifyDataSetChanged();
        super.show();
    }


    /**
     * 类说明：消息适配器
     */
    public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

        public MessageAdapter() {
            super();
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.classgroup_message_selector_item, null);
            return new MessageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            String itemString = nameArrayList.get(position);
            View.OnClickListener listener = listenerList.get(position);
            // Taps are handled on the image view rather than on the whole item view.
            holder.imageView.setOnClickListener(listener);

            // Labels are compared with localized strings at bind time. A label that matches none
            // of the branches leaves the holder's background as it was.
            if (mContext.getString(R.string.hk_msgstatus_read).equals(itemString)) {
                holder.imageView.setBackgroundResource(R.drawable.nim_unread_message);
            } else if (mContext.getString(R.string.hk_msgstatus_delete).equals(itemString)) {
                holder.imageView.setBackgroundResource(R.drawable.nim_delete);
            } else if (mContext.getString(R.string.hk_msgstatus_totop).equals(itemString)) {
                holder.imageView.setBackgroundResource(R.drawable.nim_top_message);
            } else if (mContext.getString(R.string.hk_msgstatus_canceltop).equals(itemString)) {
                holder.imageView.setBackgroundResource(R.drawable.nim_no_top_message);
            } else if ("上移".equals(itemString)) {
                holder.imageView.setBackgroundResource(R.drawable.up_to_course);
            } else if ("下移".equals(itemString)) {
                holder.imageView.setBackgroundResource(R.drawable.down_to_course);
            }
        }

        @Override
        public int getItemCount() {
            return nameArrayList.size();
        }

        public class MessageViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public MessageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.nim_message_item_imageview);
            }
        }
    }


}
