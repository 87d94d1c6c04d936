package com.garrora.xes.plugin.classgroup.base.listener;

import com.garrora.xes.plugin.classgroup.base.viewholder.NewBaseViewHolder;

/**
 * <div>Item when using multiple types of layouts</div>
 */

public interface IMultiItem {

    /**
     * 布局资源id
     */
    int getLayoutRes();

    /**
     * 占用的span数
     */
    int getSpanSize();

    /**
     * Binds this item's data into a holder built from getLayoutRes().
     */
    void convert(NewBaseViewHolder helper);
}
