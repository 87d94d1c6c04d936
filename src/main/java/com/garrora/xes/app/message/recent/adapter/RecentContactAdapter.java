/*
 * RecyclerView adapter for recent contacts that chooses a row holder by session type: team
 * sessions get TeamRecentViewHolder and all others get CommonRecentViewHolder, both inflating the
 * same row layout. Each row is keyed by session type value plus contact id. The adapter also holds
 * a RecentContactsCallback that is stored and returned through its accessors.
 */
package com.garrora.xes.app.message.recent.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.garrora.xes.app.message.common.ui.recyclerview.holder.BaseViewHolder;
import com.garrora.xes.app.message.recent.RecentContactsCallback;
import com.garrora.xes.app.message.recent.holder.CommonRecentViewHolder;
import com.garrora.xes.app.message.recent.holder.TeamRecentViewHolder;
import com.garrora.xes.plugin.classgroup.R;

import java.util.List;

/**
 * 最近联系人列表Adapter
 */

public class RecentContactAdapter extends BaseMultiItemQuickAdapter<RecentContact, BaseViewHolder> {
    /**
     * Codes registered in the constructor and returned by getViewType; the two values must differ
     * so each one maps to its own holder class.
     */
    interface ViewType {
        int VIEW_TYPE_COMMON = 1;
        int VIEW_TYPE_TEAM = 2;
    }

    /**
     * Null until setCallback is called.
     */
    private RecentContactsCallback callback;
    public RecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data, Context context) {
        super(recyclerView, data);
        // Both types share one layout, so rows differ only in which holder class binds the data.
        addItemType(ViewType.VIEW_TYPE_COMMON, R.layout.classgroup_recent_contact_list_item, CommonRecentViewHolder.class);
        addItemType(ViewType.VIEW_TYPE_TEAM, R.layout.classgroup_recent_contact_list_item, TeamRecentViewHolder.class);
    }

    @Override
    protected String getItemKey(RecentContact bean) {
        // The key joins the numeric session type value, an underscore and the contact id, so the
        // same contact id in a P2P and a team session gives two distinct keys.
        return bean.getSessionType().getValue() + "_" + bean.getContactId();
    }

    @Override
    protected int getViewType(RecentContact message) {
        // Only SessionTypeEnum.Team maps to the team holder; P2P and any other session type fall
        // back to the common holder.
        return message.getSessionType()== SessionTypeEnum.Team? ViewType.VIEW_TYPE_TEAM: ViewType.VIEW_TYPE_COMMON;
    }

    public RecentContactsCallback getCallback() {
        return callback;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }


}
