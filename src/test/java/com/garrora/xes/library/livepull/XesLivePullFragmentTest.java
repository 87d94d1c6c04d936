/*
 * Robolectric tests of XesLivePullFragment and the singleton XesLivePullManager it pulls streams
 * through. show() adds a TEXTURE fragment to a FragmentActivity, the fragment's startPull calls
 * hand it lines, and the tests read the result from the manager's state, its playing flag and its
 * current line. The listener records callbacks into heard in order, and tearDown destroys the
 * singleton so that no state or listener carries over into the next test.
 */
package com.garrora.xes.library.livepull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.TextureView;

import androidx.fragment.app.FragmentActivity;

import com.cytato.weiduan.player.LineInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The live pull fragment: its play view, and pulling a stream through XesLivePullManager. */
@RunWith(RobolectricTestRunner.class)
public class XesLivePullFragmentTest {

    /**
     * Callback names in the order the manager calls them, one entry per call.
     */
    private final List<String> heard = new ArrayList<>();
    private final XesLivePullManager.PullStreamListener listener = new XesLivePullManager.PullStreamListener() {
        @Override public void onPullViewCreated() { heard.add("view"); }
        @Override public void onStartPull() { heard.add("start"); }
        @Override public void onStopPull() { heard.add("stop"); }
    };

    @After
    public void tearDown() {
        // The manager is a process-wide singleton, so without this the state left by one test
        // would show up in the next.
        XesLivePullManager.getInstance().destroy();
    }

    private XesLivePullFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The TEXTURE play type gives a TextureView as the play view, as the first test checks.
        XesLivePullFragment fragment = XesLivePullFragment.newInstance(XesLivePullManager.PlayViewType.TEXTURE);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void startPullPlaysTheFirstLineOnTheFragmentsView() {
        // The listener is set before the fragment is shown, so it also hears the view-created
        // callback.
        XesLivePullManager.getInstance().setPullStreamListener(listener);
        XesLivePullFragment fragment = show();
        assertTrue(fragment.getPlayView() instanceof TextureView);

        LineInfo first = new LineInfo("rtmp://127.0.0.1/live/a", "1", "2");
        // Given two lines, the manager plays the first one; the assertSame below checks that it is
        // the same LineInfo instance.
        fragment.startPull("u1", "teacher", Arrays.asList(first, new LineInfo("rtmp://127.0.0.1/live/b", "2", "2")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(XesLivePullManager.XesLiveState.START, XesLivePullManager.getInstance().getLiveState());
        assertTrue(XesLivePullManager.getInstance().isPlaying());
        assertSame(first, XesLivePullManager.getInstance().getCurrentLineInfo());
        // The view is reported as created before the pull starts.
        assertEquals(Arrays.asList("view", "start"), heard);

        XesLivePullManager.getInstance().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(XesLivePullManager.XesLiveState.STOP, XesLivePullManager.getInstance().getLiveState());
        assertEquals(Arrays.asList("view", "start", "stop"), heard);
    }

    @Test
    public void pullingAgainAfterAStopReportsTheStreamStarted() {
        // No listener is set here: the previous test's listener was dropped when tearDown
        // destroyed the manager.
        XesLivePullFragment fragment = show();
        List<LineInfo> lines = Collections.singletonList(new LineInfo("rtmp://127.0.0.1/live/a", "1", "2"));
        fragment.startPull("u1", "teacher", lines);
        XesLivePullManager.getInstance().stop();
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh pull after a stop, started through the mode variant with mode 1, again reports
        // START and playing.
        fragment.startPullByMode("u1", "teacher", lines, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(XesLivePullManager.getInstance().isPlaying());
        assertEquals(XesLivePullManager.XesLiveState.START, XesLivePullManager.getInstance().getLiveState());
    }

    @Test
    public void noLinesMakesNoPlayer() {
        XesLivePullFragment fragment = show();
        // With an empty line list there is nothing to play: the state stays IDLE and nothing
        // plays.
        fragment.startPull("u1", "teacher", Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(XesLivePullManager.XesLiveState.IDLE, XesLivePullManager.getInstance().getLiveState());
        assertEquals(false, XesLivePullManager.getInstance().isPlaying());
    }
}
