/*
 * ARouter provider contract that registers a navigation-toggle callback and pushes the class-rank
 * toggle state.
 */
package com.tormetra.lele.lib_base.model.incentive;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IIncentiveInteractService extends IProvider {

    public interface INavigationToggleState {

        void setToTopNavigationToggleState(boolean onOff); // 开关状态
    }

    void setINavigationToggleState(INavigationToggleState toggleState);

    void setClassRankToggleState(boolean onOff);

}
