/*
 * A Robolectric test of TalMMPController playing one media item. Static init logs in and records
 * the result through a listener. A controller is given a one-item source, and play adds a
 * SurfaceView to its view group. Robolectric makes no real surface, so the test calls the
 * surfaceCreated callbacks itself. After the main looper is idled, the states and errors recorded
 * in the shared seen list are checked, then the controller is paused and uninitialized.
 */
package com.elbevio.ps.psplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elbevio.ps.psplayer.listener.PlayerStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The PS player SDK opening one item, showing it once its surface exists, and pausing it. */
@RunWith(RobolectricTestRunner.class)
public class TalMMPControllerTest {

    /**
     * Holds the login results and the Recorder's events as strings, in arrival order.
     */
    private final List<String> seen = new ArrayList<>();

    @Test
    public void anOpenedItemStartsOnceItsSurfaceExistsAndPauses() {
        Context context = RuntimeEnvironment.getApplication();
        // Records "login ok" or "login error" followed by the code, for the assertions below.
        TalMMPController.init(context, "app", "key", "secret", "uuid", "sid", new TalMMPController.LoginListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                seen.add("login error " + errorCode);
            }

            @Override
            public void onSuccess() {
                seen.add("login ok");
            }
        });
        TalMMPController controller = new TalMMPController();
        controller.setOnPlayerStateListener(new Recorder());
        TalMMPController.TalMMPSourceItem item = new TalMMPController.TalMMPSourceItem();
        item.mediaId = "lesson-1";
        item.mp4UrlList.add("http://127.0.0.1/lesson-1.mp4");
        TalMMPController.TalMMPSource source = new TalMMPController.TalMMPSource();
        source.mediaItems = new ArrayList<>();
        source.mediaItems.add(item);
        // The source holds the single item, with openMode set to true.
        source.openMode = true;

        assertEquals(0, controller.play(source));
        // The first child of the controller's view group is the player's surface. Its shadow's
        // fake holder keeps the registered callbacks but never calls them, so each one gets
        // surfaceCreated here.
        SurfaceView surface = (SurfaceView) controller.TalViewGroup.getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Runs the main-thread work the surface callbacks queued, so the state and media-id
        // callbacks reach the recorder before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // no PS service here: the login is refused, yet the item plays from its address
        assertTrue(seen.toString(), seen.contains("login error -1"));
        assertTrue(seen.toString(), seen.contains("state TalMMP_BASEPLAYER_STARTED lesson-1"));
        assertTrue(seen.toString(), seen.contains("shown lesson-1"));
        // getStatus returns the numeric value of the player status enum, so the comparison uses
        // getValue.
        assertEquals(BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_STARTED.getValue(), controller.getStatus());

        assertEquals(0, controller.pause());
        assertEquals(BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_PAUSED.getValue(), controller.getStatus());
        // Uninitializes the controller at the end of the test.
        controller.UnInit();
    }

    /**
     * Records state changes, errors and media-id changes as strings in seen; position, log and
     * URL-change callbacks are ignored.
     */
    private class Recorder implements PlayerStateListener {
        @Override
        public void onPlayerState(BasePlayer.PLAYER_STATUS state, String mediaId) {
            seen.add("state " + state + " " + mediaId);
        }

        @Override
        public void OnCurrentPosition(long position, String mediaId, long bufferedPosition, long duration) {
        }

        @Override
        public void OnError(int code, String mediaId, TalMMPController.TalErrorInfo info) {
            seen.add("error " + code + " " + mediaId);
        }

        @Override
        public void OnLogger(String log) {
        }

        @Override
        public void OnMediaIdChanged(String mediaId) {
            seen.add("shown " + mediaId);
        }

        @Override
        public void onTalMMPURLChange(String mediaId, String oldUrl, String newUrl) {
        }
    }
}
