/*
 * Callback that hands over three lists of selections plus an int order.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import java.util.List;

public interface OnOtherSelectCallback<X , E , S> {
    void onOtherSelect(List<S> selectSiteBeans, List<X> selectTermBeans, List<E> selectDiffBeans, int selectOrder);
}
