/*
 * Tests LivePlayViewQueue, which orders play views by the priority of their keys. peek returns the
 * highest-priority entry whatever the push order, and pop by key name removes that entry so the
 * next one shows. Pushing an existing key again keeps its place but replaces its view.
 */
package com.tormetra.lele.basic_business.online.live;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LivePlayViewQueueTest {

    /**
     * Gives every entry the same user id, so only the key and the layout differ between entries.
     */
    private static PlayViewInfo view(IStreamLiveManager.PlayViewKey key, FrameLayout layout) {
        PlayViewInfo info = new PlayViewInfo();
        info.setKey(key);
        info.setUserId("stu1");
        info.setPlayview(layout);
        return info;
    }

    @Test
    public void theHighestPriorityViewShowsTheStreamAndPoppingItHandsTheStreamBack() {
        FrameLayout seat = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout stage = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout photoWall = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout newSeat = new FrameLayout(RuntimeEnvironment.getApplication());
        LivePlayViewQueue queue = new LivePlayViewQueue();

        queue.push(view(IStreamLiveManager.PlayViewKey.PhotoWallPreView, photoWall));
        queue.push(view(IStreamLiveManager.PlayViewKey.SeatPreView, seat));
        queue.push(view(IStreamLiveManager.PlayViewKey.StagePreView, stage));
        // Traced: photo wall 9, stage 2, seat 0, so the photo wall wins even though it was pushed
        // first.
        assertSame("priority 9 above 2 and 0, whatever the order pushed", photoWall, queue.peek().getPlayview());

        queue.pop(IStreamLiveManager.PlayViewKey.PhotoWallPreView.getName());
        assertSame(stage, queue.peek().getPlayview());

        // Seat is pushed a second time with a new layout; once stage is popped, seat is on top and
        // must show newSeat.
        queue.push(view(IStreamLiveManager.PlayViewKey.SeatPreView, newSeat));
        queue.pop(IStreamLiveManager.PlayViewKey.StagePreView.getName());
        assertSame("a key pushed again keeps its place and takes the new view", newSeat, queue.peek().getPlayview());

        queue.pop(IStreamLiveManager.PlayViewKey.SeatPreView.getName());
        // An empty queue peeks null, and popping a name that was never pushed returns null.
        assertNull(queue.peek());
        assertNull(queue.pop("absent"));
    }
}
