package com.elbevio.business.spi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ISPIExtTest {

    /**
     * An SPI of this test's own, registered in META-INF/services of the tests as an app module registers its own (an
     * app SPI registered there would be what the app's own lookups find first, in every test of the run).
     */
    public interface Counted extends ISPI {
        void count();
    }

    public static class Counter implements Counted {
        int counted;

        @Override
        public void count() {
            counted++;
        }
    }

    /** An SPI no module implements. */
    public interface Unimplemented extends ISPI {
    }

    @Test
    public void findsTheRegisteredImplementationAndKeepsOneInstance() {
        Counted first = ISPIExtKt.getImplementation(Counted.class);
        assertNotNull(first);
        assertTrue(first instanceof Counter);
        first.count();
        Counted second = ISPIExtKt.getImplementation(Counted.class);
        assertSame(first, second);
        assertTrue(((Counter) second).counted == 1);
    }

    @Test
    public void answersNullWhenNoModuleImplementsIt() {
        assertNull(ISPIExtKt.getImplementation(Unimplemented.class));
    }
}
