package com.garrora.xol.newclass.newclassroom.incentive;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The classroom's incentive interaction service (route /online_new/incentive/incentiveinteract): the class-rank
 * panels tell it when the rank is opened or closed, and it hands that on to the top navigation's toggle.
 * An ARouter IProvider, so callers get the implementation through ARouter rather than by constructing it.
 */
public interface IIncentiveInteractService extends IProvider {

    interface INavigationToggleState {

        void setToTopNavigationToggleState(boolean onOff); // 开关状态
    }

    void setINavigationToggleState(INavigationToggleState toggleState);

    void setClassRankToggleState(boolean onOff);

}
