/*
 * Checks that a challenge point threshold in the global server config changes whether a set of
 * questions pays points or gives praise. setUp takes the Robolectric application and starts the
 * online module. The helper stores a server config that carries only this threshold, then asks the
 * routed incentive-config service to read it. tearDown reapplies "5" before restoring the module,
 * so later tests do not inherit the higher threshold.
 */
package com.garrora.xol.online.incentive.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.listener.IncentiveConfig;
import com.garrora.xol.newclass.newclassroom.incentive.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dispatch's reward-config service, found through its route: the server's reward config reaches the rewards. */
@RunWith(RobolectricTestRunner.class)
public class ImiIncentiveConfigTest {
    /**
     * Kept for the helper, whose ARouter navigation is given this application as its context.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
    }

    @After
    public void tearDown() {
        // the rewards' settings are process-wide: back to the default threshold
        applyChallengePointThreshold("5");
        OnlineStart.restore();
    }

    /**
     * The threshold goes in as text because the innermost content field is a string. Every level
     * of the reward config chain is built here before that field is set.
     */
    private void applyChallengePointThreshold(String points) {
        ServerConfig serverConfig = new ServerConfig();
        serverConfig.mRewardConfig = new ServerConfig.RewardConfig();
        serverConfig.mRewardConfig.testPointReward = new ServerConfig.RewardConfig.TestPointReward();
        serverConfig.mRewardConfig.testPointReward.pointMax = new ServerConfig.RewardConfig.RewardContent();
        serverConfig.mRewardConfig.testPointReward.pointMax.content = points;
        AppGlobal.getInstance().setServerConfig(serverConfig);
        // The cast relies on the route resolving to an IncentiveConfig. The test relies on
        // getIncentiveConfig to carry the stored server config into the rewards.
        IncentiveConfig config = (IncentiveConfig) ARouter.getInstance()
                .build("/online_new_config/newIncentiveConfig").navigation(app);
        config.getIncentiveConfig();
    }

    @Test
    public void theServersPointThresholdDecidesBetweenPointsAndPraise() {
        // With a balance of 20, the default threshold and an accuracy of 0.8, the set pays points.
        CurrentAvailablePoints.getInstance().setPointsValue(20);
        Result withDefault = SetQuestions.getSetQuestionsPoints(4, 0.8f);
        assertTrue(withDefault.isPoint);

        // A threshold of 50 lies above the balance of 20, so the same four questions give four
        // praises and the balance stays at 20.
        applyChallengePointThreshold("50");
        // The balance is reset so that the second call starts from the same 20 as the first.
        CurrentAvailablePoints.getInstance().setPointsValue(20);
        Result withServerConfig = SetQuestions.getSetQuestionsPoints(4, 0.8f);

        assertFalse(withServerConfig.isPoint);
        assertEquals(4, withServerConfig.num);
        assertEquals(20, CurrentAvailablePoints.getInstance().getCurrentAvailablePoints());
    }
}
