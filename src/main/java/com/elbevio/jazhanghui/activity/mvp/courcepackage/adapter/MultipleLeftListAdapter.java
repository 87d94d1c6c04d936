/*
 * Binds the left-hand column of a two-level picker, where each row shows a
 * MultipleItemParentBean's name. The row whose isClick flag is set gets a light background and
 * accent text; the others get no background and dark text. The name's start margin is one of two
 * pixel sizes, computed once on the first bind and cached in fields, and setTime chooses which one
 * applies.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.cloudlearning.bcmpt.utils.DisplayUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.MultipleItemParentBean;

import java.util.List;

public class MultipleLeftListAdapter<T extends MultipleItemParentBean> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MultipleLeftListAdapter(List<T> data) {
        super(R.layout.multiple_left_list_item_layout, data);
    }

    /**
     * Zero means the sizes are not computed yet; convert fills both on its first call and reuses
     * them afterwards.
     */
    private int dp23;
    private int dp10;
    /**
     * Read on every bind, and setTime does not refresh the list, so rows already on screen keep
     * their margin until they are bound again.
     */
    private boolean isTime;


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item == null) {
            return;
        }

        if (dp23 == 0) {
            dp23 = DisplayUtil.sp2px(mContext, 23.0F);
            dp10 = DisplayUtil.sp2px(mContext, 10.0F);
        }
        TextView name = helper.getView(R.id.name);
        if (name != null) {
            ViewGroup.LayoutParams layoutParams = name.getLayoutParams();
            // The margin changes only when the label's parent is a ConstraintLayout; under any
            // other parent the layout's own margin stays.
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                if (isTime) {
                    ((ConstraintLayout.LayoutParams) layoutParams).setMarginStart(dp23);
                } else {
                    ((ConstraintLayout.LayoutParams) layoutParams).setMarginStart(dp10);
                }
            }
            name.setText(item.getName());

            if (item.isClick()) {
                helper.itemView.setBackgroundColor(helper.itemView.getResources().getColor(R.color.COLOR_FAFAFA));
                name.setTextColor(mContext.getResources().getColor(R.color.COLOR_FFAA0A));
            } else {
                helper.itemView.setBackground(null);
                name.setTextColor(mContext.getResources().getColor(R.color.COLOR_333333));
            }
        }
    }

    public void setTime(boolean time) {
        isTime = time;
    }
}
