package com.garrora.xes.app.message.session.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.R;

import java.util.Map;

/**
 * A message of a type this app does not show: in the middle of the list, the "unsupported message" title and what
 * text the message carries (its content, else the "content" of its remote extension).
 */
public class MsgViewHolderUnknown extends MsgViewHolderBase {

    private TextView titleView;
    private TextView descView;

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_message_item_unknown;
    }

    @Override
    protected void inflateContentView() {
        titleView = findViewById(R.id.message_item_unsupport_title);
        descView = findViewById(R.id.message_item_unsupport_desc);
    }

    @Override
    protected void bindContentView() {
        titleView.setText(R.string.classgroup_im_msgview_holder_notalking_unknow_message_remind);
        String content = message.getContent();
        if (TextUtils.isEmpty(content)) {
            Map<String, Object> extension = message.getRemoteExtension();
            Object value = extension == null ? null : extension.get("content");
            content = value == null ? null : value.toString();
        }
        descView.setText(content);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
