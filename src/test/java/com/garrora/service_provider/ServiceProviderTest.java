/*
 * Exercises ServiceProvider's registry through AbsService subclasses. install registers a service
 * under the IService interface it implements, and release removes it. findService called from
 * inside a service returns the registered one, or null once none is registered. The provider is a
 * shared singleton, so tearDown releases everything and sets debug to true before the next test.
 */
package com.garrora.service_provider;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;

/** Services register under their one IService interface and find each other from inside a service. */
public class ServiceProviderTest {
    interface IAlpha extends IService { }

    interface IBeta extends IService { }

    static class Alpha extends AbsService implements IAlpha { }

    static class OtherAlpha extends AbsService implements IAlpha { }

    static class Beta extends AbsService implements IBeta {
        IAlpha lookUpAlpha() {
            return findService(IAlpha.class);
        }
    }

    /**
     * Implements two IService interfaces at once, which install is expected to refuse.
     */
    static class Both extends AbsService implements IAlpha, IBeta { }

    @After
    public void tearDown() {
        ServiceProvider.getInstance().release();
        ServiceProvider.getInstance().setDebug(true);
    }

    @Test
    public void serviceFindsAnotherByItsInterfaceUntilItIsReleased() {
        Alpha alpha = new Alpha();
        Beta beta = new Beta();
        alpha.install();
        beta.install();
        // Beta's lookup goes through AbsService.findService, the in-service path.
        assertSame(alpha, beta.lookUpAlpha());

        alpha.release();
        // Once the only IAlpha service is released, the lookup yields null rather than throwing.
        assertNull(beta.lookUpAlpha());
    }

    @Test
    public void secondServiceOfOneInterfaceAndServiceOfTwoInterfacesAreRefused() {
        new Alpha().install();
        try {
            new OtherAlpha().install();
            fail("two services of IAlpha");
        } catch (ServiceException expected) {
        }
        try {
            new Both().install();
            fail("one service of two interfaces");
        } catch (ServiceException expected) {
        }
    }

    @Test
    public void lookUpFromOutsideAServiceIsRefusedInDebug() {
        new Alpha().install();
        try {
            // The same lookup made on the provider directly, outside any service, has to throw
            // while debug is on.
            ServiceProvider.getInstance().findService(IAlpha.class);
            fail("looked up outside a service");
        } catch (ServiceException expected) {
        }
    }
}
