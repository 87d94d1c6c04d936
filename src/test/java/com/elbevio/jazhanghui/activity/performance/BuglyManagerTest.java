package com.elbevio.jazhanghui.activity.performance;

import static org.junit.Assert.assertEquals;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bugly as the crash backend: its start tags the reports with the stored student. */
@RunWith(RobolectricTestRunner.class)
public class BuglyManagerTest {

    @Test
    public void theFirstStartTagsReportsWithTheStudent() {
        PreferenceUtil.put("student_id", "stu_42");
        new BuglyManager().doInit(RuntimeEnvironment.getApplication(), false);
        assertEquals("stu_42", CrashReport.getUserId());
    }
}
