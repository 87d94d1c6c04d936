package com.elbevio.business.spi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ISPIExtTest {

    /** Registered in META-INF/services of the tests, as an app module registers its own. */
    public static class CountingGuidance implements IAPPEvaluationGuidanceManager {
        int requests;

        @Override
        public void init(Context context) {
        }

        @Override
        public void tryShowAPPEvaluationGuidance(Activity activity) {
        }

        @Override
        public void requestGuidanceInfo() {
            requests++;
        }
    }

    /** An SPI no module implements. */
    public interface Unimplemented extends ISPI {
    }

    @Test
    public void findsTheRegisteredImplementationAndKeepsOneInstance() {
        IAPPEvaluationGuidanceManager first = ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class);
        assertNotNull(first);
        assertTrue(first instanceof CountingGuidance);
        first.requestGuidanceInfo();
        IAPPEvaluationGuidanceManager second = ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class);
        assertSame(first, second);
        assertTrue(((CountingGuidance) second).requests == 1);
    }

    @Test
    public void answersNullWhenNoModuleImplementsIt() {
        assertNull(ISPIExtKt.getImplementation(Unimplemented.class));
    }
}
