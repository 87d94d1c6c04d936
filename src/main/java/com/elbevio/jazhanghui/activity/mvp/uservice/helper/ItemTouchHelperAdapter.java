package com.elbevio.jazhanghui.activity.mvp.uservice.helper;

/**
 * 在RV的适配器中实现该接口
 */
public interface ItemTouchHelperAdapter {
    //数据交换
    boolean onItemMove(int fromPosition, int toPosition);
    /**
     * 移除数据
     */
    void onItemDismiss(int position);


}
