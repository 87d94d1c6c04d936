package com.garrora.xes.app.message.session.viewholder;

import android.widget.TextView;

import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.R;

/** A tip (a local line such as the adviser's out-of-hours note): its text in the middle of the list. */
public class MsgViewHolderTip extends MsgViewHolderBase {

    private TextView tipView;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_message_item_notification;
    }

    @Override
    protected void inflateContentView() {
        tipView = findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        tipView.setText(message.getContent());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
