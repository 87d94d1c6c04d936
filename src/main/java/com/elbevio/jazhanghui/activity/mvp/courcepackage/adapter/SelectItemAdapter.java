/*
 * Binds option chips for choosing a course type, each drawn by a SelectItemView from a
 * SelectItemBean's name, clicked state, selected state and selected count. The isCenter flag
 * switches every row between filling the parent's width and wrapping its content, and both choices
 * replace the row's layout params so the height matches the parent.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SelectItemView;

import java.util.List;

/**
 * 选课类型adapter
 */
public class SelectItemAdapter extends BaseQuickAdapter<SelectItemBean, BaseViewHolder> {

    public SelectItemAdapter(List<SelectItemBean> data) {
        super(R.layout.item_select_layout, data);
    }

    public SelectItemAdapter(List<SelectItemBean> data, boolean center) {
        super(R.layout.item_select_layout, data);
        this.isCenter = center;
    }

    /**
     * Applied on each bind, and setCenter does not refresh the list, so rows already shown keep
     * their width until they are bound again.
     */
    private boolean isCenter;

    public void setCenter(boolean center) {
        this.isCenter = center;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectItemBean item) {
        if (helper == null || item == null) {
            return;
        }
        if (isCenter) {
            helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        SelectItemView selectItemView = helper.getView(R.id.select_item);
        if (selectItemView != null) {
            selectItemView.setItemName(item.getName());
            selectItemView.setItemClick(item.isClick());
            selectItemView.setItemSelect(item.isSelect());

            int selectSize = item.getSelectSize();
            // The count shows only when an item has selections and is not the clicked one. A count
            // of 3 on an unclicked item shows 3, while the clicked item, or a count of 0, hides
            // the count. INVISIBLE keeps the space the count takes, so the chip's size does not
            // jump.
            if (selectSize > 0 && item.isClick() == false) {
                selectItemView.setItemNum(View.VISIBLE, selectSize);
            } else {
                selectItemView.setItemNum(View.INVISIBLE, 0);
            }
        }
    }
}
