package com.garrora.xol.base.business.databus;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Observer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBusTest {

    @After
    public void tearDown() {
        LiveDataBus.get().destroy();
    }

    @Test
    public void withDeliversOnlyValuesSetAfterSubscribing() {
        LiveDataBus.get().with("live_stream_state", String.class).setValue("before");
        List<String> seen = new ArrayList<>();
        Observer<String> observer = seen::add;
        LiveDataBus.get().with("live_stream_state", String.class).observeForever(observer);
        LiveDataBus.get().with("live_stream_state", String.class).setValue("after");
        LiveDataBus.get().with("live_stream_state", String.class).removeObserver(observer);
        LiveDataBus.get().with("live_stream_state", String.class).setValue("removed");
        assertEquals(List.of("after"), seen);
    }

    @Test
    public void withStickyHandsTheLatestValueToANewObserver() {
        LiveDataBus.get().withSticky("courseware_position", String.class).setValue("latest");
        List<String> seen = new ArrayList<>();
        LiveDataBus.get().withSticky("courseware_position", String.class).observeForever(seen::add);
        assertEquals(List.of("latest"), seen);
    }
}
