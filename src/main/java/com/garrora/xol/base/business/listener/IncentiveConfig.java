package com.garrora.xol.base.business.listener;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The incentive (reward) configuration service, found through ARouter at
 * "/online_new_config/newIncentiveConfig": the dispatch asks it to fetch the class's reward
 * configuration before the class starts.
 */
public interface IncentiveConfig extends IProvider {
    void getIncentiveConfig();
}
