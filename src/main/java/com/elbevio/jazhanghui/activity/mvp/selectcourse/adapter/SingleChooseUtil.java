package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import com.elbevio.jazhanghui.activity.common.BaseBean;

import java.util.List;

/**
 * Single choice in a list of beans (the course detail's teacher picker): the tapped row becomes the selected one.
 */
public class SingleChooseUtil {

    /**
     * Selects the item at {@code position}. Names chosen (the callers pass false, true):
     *
     * @param canCancel   a tap on the row already selected clears it
     * @param clearOthers the other rows are cleared, so at most one stays selected
     */
    public static void chooseItem(List<? extends BaseBean> list, int position, boolean canCancel, boolean clearOthers) {
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        BaseBean chosen = list.get(position);
        boolean select = !(canCancel && chosen.isSelectedApp());
        if (clearOthers) {
            for (BaseBean bean : list) {
                if (bean != chosen) {
                    bean.setSelectedApp(false);
                }
            }
        }
        chosen.setSelectedApp(select);
    }
}
