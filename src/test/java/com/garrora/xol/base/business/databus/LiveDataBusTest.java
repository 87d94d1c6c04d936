/*
 * Tests the keyed bus: with(key, type) gives the channel for a key. Plain channels skip values set
 * before an observer subscribes, even when the same observer returns with a new lifecycle, while
 * withSticky hands a new observer the latest value. tearDown destroys the bus so values set under
 * a key do not leak into the next test.
 */
package com.garrora.xol.base.business.databus;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBusTest {

    @After
    public void tearDown() {
        // Clears the bus singleton's channels, and the values they hold, between tests.
        LiveDataBus.get().destroy();
    }

    @Test
    public void withDeliversOnlyValuesSetAfterSubscribing() {
        // Set with no observer yet; the observer added next must not receive it.
        LiveDataBus.get().with("live_stream_state", String.class).setValue("before");
        List<String> seen = new ArrayList<>();
        Observer<String> observer = seen::add;
        LiveDataBus.get().with("live_stream_state", String.class).observeForever(observer);
        LiveDataBus.get().with("live_stream_state", String.class).setValue("after");
        LiveDataBus.get().with("live_stream_state", String.class).removeObserver(observer);
        LiveDataBus.get().with("live_stream_state", String.class).setValue("removed");
        // Only "after": the value set before subscribing is not replayed, and the one set after
        // removeObserver is not delivered.
        assertEquals(List.of("after"), seen);
    }

    @Test
    public void anObserverBackOnANewScreenGetsNoValueSetWhileItWasAway() {
        List<String> seen = new ArrayList<>();
        Observer<String> observer = seen::add;
        ActivityController<ComponentActivity> first = Robolectric.buildActivity(ComponentActivity.class).setup();
        LiveDataBus.get().with("live_stream_state", String.class).observe(first.get(), observer);
        // Destroying the owner drops its lifecycle-bound observer.
        first.pause().stop().destroy();
        // This value is set while no observer is attached.
        LiveDataBus.get().with("live_stream_state", String.class).setValue("while away");
        ActivityController<ComponentActivity> second = Robolectric.buildActivity(ComponentActivity.class).setup();
        // The same observer returns with a second activity, yet "while away" is not delivered
        // although it is the latest value.
        LiveDataBus.get().with("live_stream_state", String.class).observe(second.get(), observer);
        LiveDataBus.get().with("live_stream_state", String.class).setValue("back");
        assertEquals(List.of("back"), seen);
    }

    @Test
    public void withStickyHandsTheLatestValueToANewObserver() {
        LiveDataBus.get().withSticky("courseware_position", String.class).setValue("latest");
        List<String> seen = new ArrayList<>();
        // With no setValue after subscribing, the one delivered value comes from the sticky
        // replay.
        LiveDataBus.get().withSticky("courseware_position", String.class).observeForever(seen::add);
        assertEquals(List.of("latest"), seen);
    }
}
