/*
 * Displays the text of the first message of a system-message group in a single TextView. Like the
 * other holders, it is created only through its lazily built shared Factory and keeps the bound
 * group for getEntity.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageSystem;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.StateItem;

public class SystemMessageHolder extends BaseViewHolder {
    public static final Integer SYSTEM_VIEW_TYPE = 102;

    private final TextView tvMessage;

    private StateItem<IMessageSystem> entity;

    private SystemMessageHolder(View itemView) {
        super(itemView);
        tvMessage = itemView.findViewById(R.id.tv_system_message);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, StateItem t) {
        entity = t;
        // Only the first message is read; the group must not be empty and its entries must
        // implement IMessageSystem, or the cast fails.
        String content = ((IMessageSystem) t.getEntities().get(0)).getMessage();
        tvMessage.setText(content);
    }

    @Override
    public StateItem getEntity() {
        return entity;
    }

    /**
     * The Factory is built once, on the first getFactory call, through class initialisation.
     */
    private static class Holder {
        private static Factory INSTANCE = new Factory();
    }

    public static BaseHolderFactory getFactory() {
        return Holder.INSTANCE;
    }

    private static class Factory implements BaseHolderFactory {
        @Override
        public BaseViewHolder create(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.online_xolsc_item_system_message, parent, false);
            return new SystemMessageHolder(view);
        }
    }
}
