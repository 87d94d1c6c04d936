/*
 * Shows one time label row in the message list. The shared factory inflates the time-message
 * layout and wraps it in a holder. Binding reads the first entity of the given StateItem as an
 * IMessageTime and shows its time content. The bound StateItem is kept so getEntity can return it
 * later.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageTime;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.StateItem;

public class TimeMessageHolder extends BaseViewHolder {

    public static final Integer TIME_VIEW_TYPE = 0x67;
    private StateItem<IMessageTime> entity;

    private final TextView tvTime;

    public TimeMessageHolder(View view) {
        super(view);
        tvTime = view.findViewById(R.id.tv_time_message);

    }

    public static BaseHolderFactory getFactory() {
        return Holder.INSTANCE;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, StateItem entities) {
        entity = entities;
        // Only the first entity is read: an empty list fails on get(0), and a non-IMessageTime
        // entity fails the cast. String concatenation turns a null time content into the text
        // "null".
        String timeContent = "" + ((IMessageTime) entities.getEntities().get(0)).getTimeContent();

        tvTime.setText(timeContent);
    }

    @Override
    public StateItem getEntity() {
        return entity;
    }


    /**
     * The JVM creates INSTANCE when Holder is first used, which is the first getFactory call, and
     * every caller then shares that one Factory.
     */
    private static class Holder {
        private static Factory INSTANCE = new TimeMessageHolder.Factory();
    }

    private static class Factory implements BaseHolderFactory {

        @Override
        public BaseViewHolder create(ViewGroup parent) {
            // Passing false makes the parent supply layout params without attaching the view to
            // it.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.online_xolsc_item_time_message, parent, false);
            return new TimeMessageHolder(view);
        }

    }

}
