/*
 * Uses LiveDataBus channels looked up by name, plain through with and sticky through withSticky,
 * and observes them with observeForever, so no lifecycle owner is needed. Each call to with or
 * withSticky with the same name is expected to reach the same channel. The @After destroy clears
 * the channels between tests.
 */
package com.tormetra.lele.lib_base.business.databus;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBusTest {

    @After
    public void clearBus() {
        LiveDataBus.get().destroy();
    }

    @Test
    public void aPlainChannelDeliversOnlyValuesSetAfterSubscribing() {
        // The value is set before anyone observes, so a plain channel must not replay it; the list
        // proves that.
        LiveDataBus.get().with("courseware_ready", Boolean.class).setValue(true);
        List<Boolean> seen = new ArrayList<>();
        Observer<Boolean> observer = seen::add;
        LiveDataBus.get().with("courseware_ready", Boolean.class).observeForever(observer);

        LiveDataBus.get().with("courseware_ready", Boolean.class).setValue(false);
        // After removal the final true is not delivered, so the list holds only the false.
        LiveDataBus.get().with("courseware_ready", Boolean.class).removeObserver(observer);
        LiveDataBus.get().with("courseware_ready", Boolean.class).setValue(true);

        assertEquals(List.of(false), seen);
    }

    @Test
    public void aStickyChannelHandsANewObserverTheLastValue() {
        LiveDataBus.get().withSticky("navigation_open_more_view", String.class).setValue("open");
        List<String> seen = new ArrayList<>();
        LiveDataBus.get().withSticky("navigation_open_more_view", String.class).observeForever(seen::add);

        assertEquals(List.of("open"), seen);
    }

    @Test
    public void destroyDropsTheChannels() {
        // After destroy, asking for the same sticky name yields a channel with no value, so the
        // earlier "stage" is gone.
        LiveDataBus.get().withSticky("student_area_actions", String.class).setValue("stage");
        LiveDataBus.get().destroy();

        assertEquals(null, LiveDataBus.get().withSticky("student_area_actions", String.class).getValue());
    }
}
