package com.garrora.xes.plugin.classgroup.imbuild.im.module.loadmore;

import com.garrora.xes.plugin.classgroup.R;

/**
 * The row a chat's list shows at an end while it pages in more messages: its layout and the views of its three
 * states (loading, failed, nothing more).
 */
public class MsgListFetchLoadMoreView {

    public int getLayoutId() {
        return R.layout.classgroup_msg_list_fetch_load_more;
    }

    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
