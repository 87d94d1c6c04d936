/*
 * Tests sticky delivery on the shared RxBus singleton. Events posted before a subscription reach
 * it in posting order once the main looper runs. Each test removes what it posted, so the
 * singleton carries no sticky event into the next test.
 */
package com.garrora.xes.app.resource.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A sticky event reaches a subscriber that comes later, until it is removed. */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void aStickyEventReachesALaterSubscriberUntilItIsRemoved() {
        RxBus bus = RxBus.getInstance();
        bus.postSticky("toLogin-42");
        List<String> first = new ArrayList<>();
        // Delivery goes through the main looper, so the list stays empty until the idle that
        // follows.
        bus.doSubscribeSticky(String.class, 500, first::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("toLogin-42"), first);

        bus.removeStickyEvent("toLogin-42");
        List<String> later = new ArrayList<>();
        // A fresh subscriber now gets nothing. This shows that removal clears the stored event,
        // not just the earlier delivery.
        bus.doSubscribeSticky(String.class, 500, later::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), later);
    }

    @Test
    public void twoStickyEventsPostedBeforeSubscribingBothReachTheSubscriber() {
        RxBus bus = RxBus.getInstance();
        bus.postSticky("toLogin-7");
        bus.postSticky("blackListUser");
        List<String> got = new ArrayList<>();
        bus.doSubscribeSticky(String.class, 500, got::add);
        shadowOf(Looper.getMainLooper()).idle();
        // Removal happens before the assertion, so even a failing check leaves the singleton
        // without these sticky events.
        bus.removeStickyEvent("toLogin-7");
        bus.removeStickyEvent("blackListUser");
        assertEquals(List.of("toLogin-7", "blackListUser"), got);
    }
}
