/*
 * Drives VideoPreviewActivity through its static start method with a PhotoInfo for a small file in
 * the cache directory. The file is registered with ShadowMediaPlayer as five seconds long so the
 * player can prepare it. After the activity is made visible and the looper idled, playback must
 * have started and the thumbnail must be hidden. The play control must then pause it, and send
 * must finish with RESULT_OK and the PhotoInfo under "photo_list". The second test opens the
 * activity without a video and expects send only to toast the missing-video message.
 */
package com.garrora.xes.app.picker.album.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.model.PhotoInfo;
import com.garrora.xes.app.player.view.XesAudioView;
import com.garrora.xes.app.player.view.XesVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The video preview: the picked video plays; send hands it back as the picker's result. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {

    @Test
    public void playsTheVideoAndSendsItBack() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Four bytes suffice, because playback runs through ShadowMediaPlayer, which needs
            // only the data source registered below.
            out.write(new byte[]{0, 0, 0, 24});
        }
        // MediaInfo(5_000, 0) means a duration of 5,000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5_000, 0));
        PhotoInfo info = new PhotoInfo();
        info.setAbsolutePath(video.getAbsolutePath());
        info.setFilePath(video.getAbsolutePath());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start launches for result; the caller's shadow captures that intent to replay into the
        // real activity.
        VideoPreviewActivity.start(caller, info, "Send video");
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;

        // visible() attaches the activity's window so its views are laid out and shown.
        VideoPreviewActivity activity = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().visible().get();
        // Idling runs the tasks posted during setup, including the player's preparation.
        shadowOf(Looper.getMainLooper()).idle();

        XesVideoView videoView = activity.findViewById(R.id.photo_video_view);
        assertEquals(XesAudioView.STATE_PLAYING, videoView.getCurrentPlayState());
        // Once playing, the thumbnail overlay is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_video_thumb).getVisibility());

        // From the playing state, the same control pauses.
        activity.findViewById(R.id.tv_video_play).performClick();
        assertEquals(XesAudioView.STATE_PAUSED, videoView.getCurrentPlayState());

        View send = activity.findViewById(R.id.nim_tv_send_button);
        send.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<?> photos = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("photo_list");
        assertEquals(video.getAbsolutePath(), ((PhotoInfo) photos.get(0)).getAbsolutePath());
    }

    @Test
    public void sendWithoutAVideoSaysTheVideoIsMissing() {
        // An empty intent carries no PhotoInfo.
        VideoPreviewActivity activity = Robolectric.buildActivity(VideoPreviewActivity.class, new Intent()).setup().visible().get();
        activity.findViewById(R.id.nim_tv_send_button).performClick();
        // With no video, send leaves the activity open and only shows the toast.
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.photo_video_not_exit), ShadowToast.getTextOfLatestToast());
    }
}
