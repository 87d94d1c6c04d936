/*
 * Tests that the SDK's practice entry point checks the grade given at init against per-subject
 * grade lists in the user's config. setUp binds a real SdkConfigService in-process and fills it
 * through an SdkInitHelper with a config. The knowledge-list path and grade lists in that config
 * are what the test depends on. Only afterwards does each test init MTMathAnswer for a grade.
 * tearDown uninits the SDK and clears the JWT token so the next test starts signed out.
 */
package com.evrirex.jiuzhang.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evrirex.jiuzhang.modules.AiBusinessConfig;
import com.evrirex.jiuzhang.modules.SdkConfigManager;
import com.evrirex.jiuzhang.modules.SdkConfigService;
import com.evrirex.jiuzhang.modules.SdkInitHelper;
import com.evrirex.jiuzhang.modules.buss.domain.ConfigBean;
import com.evrirex.jiuzhang.modules.camera.domain.SubjectReference;
import com.evrirex.jiuzhang.modules.web.HomeQaBrowserActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MTMathAnswerTest {
    private Application app;
    private Activity caller;
    /**
     * A one-element array lets the anonymous callback set a flag the test method reads.
     */
    private final boolean[] initialized = new boolean[1];

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ASK_HOST is static, so this local address stays in place for later tests in the same
        // run.
        AiBusinessConfig.ASK_HOST = "http://127.0.0.1:9";
        SdkConfigService service = Robolectric.buildService(SdkConfigService.class).create().get();
        // Makes bindService for SdkConfigService deliver the binder of the service built above, so
        // binding works inside the test process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, SdkConfigService.class),
                new ComponentName(app, SdkConfigService.class), service.onBind(null));
        // The config service already holds the user's config (math for grades 7 and 8, physics for grade 8).
        SdkInitHelper earlier = new SdkInitHelper();
        // The completion callback returns kotlin.Unit.INSTANCE because it is a Kotlin function
        // type.
        earlier.bindService(app, "u1", "app1", app.getPackageName(), null, config -> kotlin.Unit.INSTANCE);
        // The bind result arrives through the main looper, so the helper is connected only after
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        // Positional arguments; the test relies on the base URL, JWT jwt-1, app id, user u1, the
        // knowledge-list path with hidetitle=1 and the grade lists [7, 8] (math) and [8]
        // (physics).
        earlier.setData(new ConfigBean(null, null, null, null, null, "http://127.0.0.1:8080", null, null,
                null, null, null, "jwt-1", "app1", null, null, null, null, null, "u1", null,
                "/v2/focus-drills/knowledge-list?hidetitle=1", null, Arrays.asList(7, 8), null, Arrays.asList(8), null));
        shadowOf(Looper.getMainLooper()).idle();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        MTMathAnswer.unInit();
        SdkConfigManager.getInstance().setJwtToken(null);
    }

    private void initForGrade(int grade) {
        // Grade 7 is in math's list but not in physics'.
        MTMathAnswer.init(app, "u1", "app1", null, "default", false, grade, new MTMathAnswer.Callback() {
            @Override
            public void onInitSuccess() {
                initialized[0] = true;
            }

            @Override
            public void onInitFailure() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Init reports success through the callback only once the main looper has run.
        assertTrue(initialized[0]);
    }

    /** A subject's practice list opens only for a grade the config lists under that subject. */
    @Test
    public void subjectPracticeFollowsTheGradesOfTheSubject() {
        initForGrade(7);

        assertTrue(MTMathAnswer.startExercises(caller, SubjectReference.MATH.intValue()));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(HomeQaBrowserActivity.class.getName(), intent.getComponent().getClassName());
        // The home browser reads its address from the extra_url extra.
        Uri url = Uri.parse(intent.getStringExtra("extra_url"));
        // The path comes from the configured knowledge-list path; of its query only the added
        // subject parameter is checked.
        assertEquals("/v2/focus-drills/knowledge-list", url.getPath());
        assertEquals("2", url.getQueryParameter("subject"));

        // Physics lists only grade 8 and Chinese has no list, so both calls return false for grade
        // 7.
        assertFalse(MTMathAnswer.startExercises(caller, SubjectReference.PHYSICS.intValue()));
        assertFalse(MTMathAnswer.startExercises(caller, SubjectReference.CHINESE.intValue()));
        // Neither refused call may start anything.
        assertNull(shadowOf(caller).getNextStartedActivity());
    }
}
