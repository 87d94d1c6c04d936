package com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.MMKVUtils;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.base.CurrentAvailablePoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The classroom's incentive service, found through its route as the classroom asks for it. */
@RunWith(RobolectricTestRunner.class)
public class IncentiveManagerServiceTest {

    @Test
    public void theClassroomFindsTheServiceAndItPaysAVoiceSetFromTheBalance() {
        Application app = RuntimeEnvironment.getApplication();
        // What the classroom module's start (OnlineInit) and the app's start tasks (ARouter.init) do.
        OnlineApplication.APPLICATION = app;
        MMKVUtils.Companion.getInstance().init(app);
        ARouter.init(app);

        IIncentiveManagerService service = ARouter.getInstance().navigation(IIncentiveManagerService.class);
        assertTrue(service instanceof IncentiveManagerServiceImpl);

        CurrentAvailablePoints.getInstance().setPointsValue(20);
        Result result = service.getVoiceSetQuestionsPoints(3, 1, 1, 0, 0);
        assertTrue(result.isPoint);
        assertEquals(4, result.num);
    }
}
