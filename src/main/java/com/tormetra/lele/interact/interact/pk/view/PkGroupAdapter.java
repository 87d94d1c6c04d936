/*
 * Shows ranking groups one page at a time, at most four per page, each drawn by PKGroupView with
 * the current from tag. getItemCount and getItem both offset into the full list by pageIndex times
 * pageSize, so positions are relative to the current page.
 */
package com.tormetra.lele.interact.interact.pk.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.pk.model.RankModel;

import java.util.List;

public class PkGroupAdapter extends BaseQuickAdapter<RankModel, BaseViewHolder> {
    private int pageIndex = 0;
    private final int pageSize = 4;
    private String from = "";

    public PkGroupAdapter(List<RankModel> data) {
        super(R.layout.lele_pk_rank_group_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankModel item) {
        PKGroupView rankGroupView = helper.getView(R.id.rank_item_group_view);
        rankGroupView.setData(item, from);
    }


    public void setPageIndex(int index) {
        // Nothing is refreshed here, so the list shows the new page only after the adapter is
        // notified.
        pageIndex = index;
    }

    @Override
    public RankModel getItem(int position) {
        // For example, with 10 groups and pageIndex 2, positions map to 8 and 9, and getItemCount
        // returns min(4, 10 − 8) = 2. Out-of-range positions return null.
        int realPosition = pageIndex * pageSize + position;
        if (null != mData && realPosition >= 0 && realPosition < mData.size()) {
            return mData.get(realPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (null != mData) {
            int count = Math.max(0, mData.size() - pageIndex * pageSize);
            return Math.min(pageSize, count);
        }
        return 0;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
