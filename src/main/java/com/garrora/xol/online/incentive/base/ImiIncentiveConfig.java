package com.garrora.xol.online.incentive.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrora.xol.base.business.listener.IncentiveConfig;
import com.garrora.xol.online.incentive.base.model.RewardConfigBean;

/**
 * The class's reward configuration, asked for by the dispatch before a class starts: the server's reward config
 * (already in AppGlobal's server config) goes to each reward strategy, and the channel's remaining points are
 * fetched for the point rewards to draw on.
 */
@Route(path = "/online_new_config/newIncentiveConfig")
public class ImiIncentiveConfig implements IncentiveConfig {

    @Override
    public void init(Context context) {
    }

    @Override
    public void getIncentiveConfig() {
        RewardConfigBean config = IncentiveConfigManager.getConfig();
        DynamicIntegration.initData(config);
        TargetEncouragement.initData(config);
        MedalDistributionStrategy.initData(config);
        SetQuestions.initData(config);
        IncentiveConfigManager.getChannelResidualPoints();
    }
}
