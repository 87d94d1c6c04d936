package com.garrora.xes.app.message.session.viewholder;

import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.R;

/** An image message: its picture in the bubble (the thumbnail, else the picture's own file). */
public class MsgViewHolderPicture extends MsgViewHolderThumbBase {

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_message_item_picture;
    }

    /** The picture's own file serves as its thumbnail (the thumbnail view decodes it at the size it shows). */
    @Override
    protected String thumbFromSourceFile(String path) {
        return path;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
