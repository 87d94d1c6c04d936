/*
 * Tests the voice-question reward against the shared points balance. Counts of excellent, fine and
 * common answers go to getVoiceSetQuestionsPoints, and the test checks the result and the balance
 * left. Each test sets the balance first because CurrentAvailablePoints is a singleton that
 * outlives a single test. setUp starts the online module and tearDown restores it.
 */
package com.garrora.xol.online.incentive.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.online.incentive.base.model.VoiceIncentiveBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The voice question's reward: a tier of points by the share of good answers, paid from the class's balance. */
@RunWith(RobolectricTestRunner.class)
public class SetQuestionsTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    /**
     * In the expectations below, excellent and fine answers count as good and common ones do not.
     */
    private static VoiceIncentiveBean answers(int excellent, int fine, int common) {
        VoiceIncentiveBean bean = new VoiceIncentiveBean();
        bean.excellentNum = excellent;
        bean.fineNum = fine;
        bean.commonNum = common;
        return bean;
    }

    @Test
    public void fourGoodAnswersOfFiveEarnTheSecondTierFromTheBalance() {
        // Of five answers, four are good (3 excellent and 1 fine), a share of 0.8. That share is
        // expected to earn 4 points, and 20 minus 4 leaves the 16 asserted below.
        CurrentAvailablePoints.getInstance().setPointsValue(20);

        Result result = SetQuestions.getVoiceSetQuestionsPoints(answers(3, 1, 1));

        assertTrue(result.isPoint);
        assertEquals(4, result.num);
        assertEquals(16, CurrentAvailablePoints.getInstance().getCurrentAvailablePoints());
    }

    @Test
    public void aBalanceBelowTheThresholdGivesOnePraisePerGoodAnswerAndKeepsTheBalance() {
        // A balance of 3 is below the threshold, so the two good answers give 2 praises and no
        // point is taken.
        CurrentAvailablePoints.getInstance().setPointsValue(3);

        Result result = SetQuestions.getVoiceSetQuestionsPoints(answers(1, 1, 0));

        assertFalse(result.isPoint);
        assertEquals(2, result.num);
        assertEquals(3, CurrentAvailablePoints.getInstance().getCurrentAvailablePoints());
    }
}
