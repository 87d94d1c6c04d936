/*
 * Shows a compact strip with one entry per check result: the entry's own icon plus a tick or
 * warning badge taken from isPass. A connector line is drawn after every entry except the last.
 * Lookup helpers match entries by item type alone.
 */
package com.garrora.online_new_phone.courseready.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.courseready.bean.BaseResult;
import com.garrora.xol.newclass.business.courseready.bean.CheckResult;

import java.util.List;

public class CsTaskStatusAdapter extends BaseQuickAdapter<BaseResult, BaseViewHolder> {
    public CsTaskStatusAdapter(List<BaseResult> data) {
        super(R.layout.online_xolsc_phone_layout_csready_task_status_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseResult item) {
        helper.setImageResource(R.id.iv_csready_task_image, item.statusIconResId);
        // Uses INVISIBLE rather than GONE on the last row, so all rows keep the same width.
        helper.setVisible(R.id.view_csready_task_status_line, helper.getLayoutPosition() != getData().size() - 1);
        // Casts to CheckResult, so every item in the list must be one, or binding throws
        // ClassCastException.
        helper.setImageResource(R.id.iv_csready_task_status_icon, ((CheckResult) item).isPass() ? R.drawable.online_pad_csready_status_right : R.drawable.online_pad_csready_status_warning);
    }

    public boolean hasItemData(BaseResult baseResult) {
        for (int i = 0; i < getData().size(); i++) {
            if (baseResult.getItemType() == getData().get(i).getItemType()) {
                return true;
            }
        }
        return false;
    }

    public int getItemPosition(BaseResult baseResult) {
        for (int i = 0; i < getData().size(); i++) {
            if (baseResult.getItemType() == getData().get(i).getItemType()) {
                return i;
            }
        }
        // Returns -1 when no row has the type, unlike CsTaskReadyAdapter, which returns 0.
        return -1;
    }
}
