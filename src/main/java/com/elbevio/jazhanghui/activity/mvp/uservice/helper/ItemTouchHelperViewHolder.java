package com.elbevio.jazhanghui.activity.mvp.uservice.helper;

/**
 * 在RV管理item布局的ViewHolder中实现该接口
 */
public interface ItemTouchHelperViewHolder {
    /**
     * item选中时触发
     */
    void onItemSelected();
    /**
     * 完成拖动时触发
     */
    void onItemClear();
}
