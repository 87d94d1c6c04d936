/*
 * Looks up IIncentiveManagerService through ARouter after the online module starts, and checks
 * that the route resolves to IncentiveManagerServiceImpl. It then has the service pay a voice set
 * from a 20-point balance. tearDown restores the module's start.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.base.CurrentAvailablePoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The classroom's incentive service, found through its route as the classroom asks for it. */
@RunWith(RobolectricTestRunner.class)
public class IncentiveManagerServiceTest {

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void theClassroomFindsTheServiceAndItPaysAVoiceSetFromTheBalance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them

        // The lookup is by interface class and comes after agreePolicy, which starts the
        // classrooms.
        IIncentiveManagerService service = ARouter.getInstance().navigation(IIncentiveManagerService.class);
        assertTrue(service instanceof IncentiveManagerServiceImpl);

        CurrentAvailablePoints.getInstance().setPointsValue(20);
        // The first three counts, 3, 1 and 1, match the voice case in SetQuestionsTest. The same 4
        // points are expected here, so both paths agree.
        Result result = service.getVoiceSetQuestionsPoints(3, 1, 1, 0, 0);
        assertTrue(result.isPoint);
        assertEquals(4, result.num);
    }
}
