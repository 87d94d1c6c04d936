/*
 * Robolectric tests of the class group's picture and video pages: the daily-practice photo review,
 * the picker's preview, a chat picture shown full size and saved, and a chat video. Each page is
 * built from the Intent that the app or the previous screen starts. A new ClassGroupServer is
 * created for each test and stopped after it, and its static idle and waitFor helpers drive the
 * main looper. setUp starts the IM through NimStart. Local files come from picture() or from files
 * written in the cache directory, and the phone's media store is replaced by a content provider
 * registered under MediaStore.AUTHORITY.
 */
package com.garrora.xes.plugin.classgroup;

import static com.garrora.xes.plugin.classgroup.ClassGroupServer.idle;
import static com.garrora.xes.plugin.classgroup.ClassGroupServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.player.view.XesAudioView;
import com.garrora.xes.app.player.view.XesVideoView;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity;
import com.garrora.xes.plugin.classgroup.business.dailypractice.activity.PhotoReviewActivity;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.UpLoadFileBean;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ShowYunXinImageActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoPreActivity;
import com.garrora.xes.plugin.classgroup.utils.FileUtil;
import com.garrora.xes.plugin.classgroup.views.imagepicker.api.MediaPicker;
import com.garrora.xes.plugin.classgroup.views.imagepicker.manager.DisplayManager;
import com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePickerActivity;
import com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePickerActivityTest;
import com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The class group's picture and video pages, each opened as the app opens it: the daily practice's photo review,
 * the picker's preview of the chosen pictures, a chat picture in full size, a chat video played.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassGroupPicturesTest {

    /**
     * Local server serving the chat media; the tests build page URLs from its url().
     */
    private ClassGroupServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new ClassGroupServer();
        app = RuntimeEnvironment.getApplication();
        // Idled right after, so the IM start's posted work runs before any page opens.
        NimStart.start(); // the IM as the home screen starts it
        idle();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aReviewedPhotoIsDeletedAndTheRestGoBack() throws Exception {
        ArrayList<UpLoadFileBean> photos = new ArrayList<>();
        // Two real PNG files, p1 and p2, whose paths become the photos' imageUrl.
        for (String name : new String[]{"p1.png", "p2.png"}) {
            UpLoadFileBean photo = new UpLoadFileBean();
            photo.imageUrl = picture(name).getPath();
            photos.add(photo);
        }
        Intent open = new Intent(app, PhotoReviewActivity.class);
        open.putExtra(DailyPracticeSubmitActivity.PHOTO_FLAG, photos);
        // Position 1 is the second photo, so the title reads "2/2": the position plus one, over a
        // count of two.
        open.putExtra(DailyPracticeSubmitActivity.CURRENT_POSITION, 1);
        open.putExtra(DailyPracticeSubmitActivity.FROM, DailyPracticeSubmitActivity.NAME);
        ActivityController<PhotoReviewActivity> review = Robolectric.buildActivity(PhotoReviewActivity.class, open).setup();
        TextView title = review.get().findViewById(R.id.tv_title_review);
        assertEquals("2/2", title.getText().toString());

        // Deleting the shown photo p2 leaves one, so the title becomes "1/1".
        review.get().findViewById(R.id.iv_photo_preview_delete).performClick();
        assertEquals("1/1", title.getText().toString());
        review.get().findViewById(R.id.iv_photo_back).performClick();
        // Going back returns RESULT_OK with the remaining photos under "imgs"; only p1 is left.
        assertEquals(Activity.RESULT_OK, shadowOf(review.get()).getResultCode());
        ArrayList<?> left = (ArrayList<?>) shadowOf(review.get()).getResultIntent().getSerializableExtra("imgs");
        assertEquals(1, left.size());
        assertTrue(((UpLoadFileBean) left.get(0)).imageUrl.endsWith("p1.png"));
        review.pause().stop().destroy();
    }

    @Test
    public void theChosenPictureIsPreviewedAndUnchosenThere() throws Exception {
        // The shared Media provider reads this static path for its one picture row.
        ImagePickerActivityTest.Media.picture = picture("photo_1.png").getPath();
        Robolectric.setupContentProvider(ImagePickerActivityTest.Media.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared before the picker opens so that chosen media left over from another test does
        // not count here.
        DisplayManager.clearData(); // the picker's count of chosen media is static: as a closed picker leaves it
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPicker.build(chat, DisplayManager.ACTIVITY_P2P_MESSAGE).action(2).otherJson("0").start();
        ActivityController<ImagePickerActivity> picker =
                Robolectric.buildActivity(ImagePickerActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        RecyclerView grid = picker.get().findViewById(R.id.rv_picker);
        // Waits for the grid to hold its one item, then idles so that item's row is laid out
        // before it is clicked.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        idle();
        grid.getChildAt(0).findViewById(R.id.rl_select).performClick();
        picker.get().findViewById(R.id.tv_preview).performClick();
        // The preview is started for a result, so it is read from the for-result record.
        Intent previewIntent = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), previewIntent.getComponent().getClassName());

        ActivityController<ImagePreviewActivity> preview = Robolectric.buildActivity(ImagePreviewActivity.class, previewIntent).setup();
        TextView send = preview.get().findViewById(R.id.tv_send);
        String done = DisplayManager.sClickSend;
        // With one picture chosen, the send button shows sClickSend followed by the count, e.g.
        // sClickSend + "(1)".
        assertEquals(done + "(1)", send.getText().toString());
        preview.get().findViewById(R.id.tv_select).performClick();
        // Unchoosing the only picture drops the count from the label, disables sending and sets
        // the item's choose field to 0.
        assertEquals(done, send.getText().toString());
        assertFalse(send.isEnabled());
        assertEquals(0, DisplayManager.getCurrectPreviewData().get(0).choose);
        preview.pause().stop().destroy();
        picker.pause().stop().destroy();
    }

    /** The phone's media store, holding one video. */
    public static class Videos extends ImagePickerActivityTest.Media {
        /**
         * Path of the one video file; it is static because Robolectric creates the provider
         * itself.
         */
        static String video;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor has the video columns the picker queries.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION});
            // A row is returned only for URIs containing "video", so a picture query gets an empty
            // cursor.
            if (uri.toString().contains("video")) {
                // One row: id 2, the file path, bucket "Camera", the file's real length (64
                // bytes), a modified time and a duration of 3000 ms.
                cursor.addRow(new Object[]{2, video, "Camera", new File(video).length(), 1700000000L, 3000L});
            }
            return cursor;
        }
    }

    @Test
    public void aVideoChosenAndPreviewedInTheVideoPickerStaysChosen() throws Exception {
        File video = new File(app.getCacheDir(), "lesson.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 64 zero bytes are enough for a file that exists and has a size.
            out.write(new byte[64]);
        }
        Videos.video = video.getPath();
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DisplayManager.clearData(); // the picker's count of chosen media is static: as a closed picker leaves it
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // mediaType(2) together with the Videos provider leaves the grid with one item, the video.
        MediaPicker.build(chat, DisplayManager.ACTIVITY_P2P_MESSAGE).action(2).mediaType(2).otherJson("0").start();
        ActivityController<ImagePickerActivity> picker =
                Robolectric.buildActivity(ImagePickerActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        RecyclerView grid = picker.get().findViewById(R.id.rv_picker);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        idle();
        grid.getChildAt(0).findViewById(R.id.rl_select).performClick();
        // The row is first chosen through rl_select; tapping the row itself then opens the
        // preview.
        grid.getChildAt(0).performClick();
        Intent previewIntent = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), previewIntent.getComponent().getClassName());

        ActivityController<ImagePreviewActivity> preview = Robolectric.buildActivity(ImagePreviewActivity.class, previewIntent).setup();
        preview.get().onBackPressed();
        // Controllers built separately are not linked, so the preview's result is handed to the
        // picker by hand, as the picker would receive it on return.
        shadowOf(picker.get()).receiveResult(previewIntent, shadowOf(preview.get()).getResultCode(),
                shadowOf(preview.get()).getResultIntent());
        idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        // After the preview returns, the video is still chosen, with choose equal to 1.
        assertEquals(1, DisplayManager.getCurrectPreviewData().get(0).choose);
        preview.pause().stop().destroy();
        picker.pause().stop().destroy();
    }

    @Test
    public void aChatPictureIsShownFullAndSaved() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 60 by 40 PNG encoded in memory; its bytes are what the server serves and what the
        // saved file must match.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.raw("/im/big.png", png.toByteArray());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted external storage and a registered StatFs let the save path see free space.
        ShadowStatFs.registerStats("/", 100000, 50000, 50000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent open = new Intent(app, ShowYunXinImageActivity.class);
        open.putExtra("image_file_path", server.url() + "/im/big.png");
        open.putExtra("thumb_width", 325);
        open.putExtra("thumb_height", 490);
        ActivityController<ShowYunXinImageActivity> page = Robolectric.buildActivity(ShowYunXinImageActivity.class, open).setup();
        View loading = page.get().findViewById(R.id.pbRl);
        // The progress layout goes GONE once the picture has loaded, and only then is the image
        // drawable checked.
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertNotNull(((android.widget.ImageView) page.get().findViewById(R.id.div_main)).getDrawable());

        page.get().findViewById(R.id.iv_download).performClick();
        String saved = app.getString(R.string.classgroup_im_save_succeed);
        // The save reports through a toast, so the wait ends on the success text.
        waitFor(() -> saved.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        File[] files = FileUtil.getImageDir(page.get()).listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, files.length);
        // Exactly one .jpg is saved, and its length equals the served PNG's size, so the
        // downloaded bytes are kept as they are.
        assertEquals(png.size(), files[0].length());
        page.pause().stop().destroy();
    }

    @Test
    public void aClassSketchOffersNoSaveOnALongPress() {
        Intent open = new Intent(app, ShowYunXinImageActivity.class);
        open.putExtra("image_file_path", server.url() + "/im/sketch.png");
        // With extra_from_class_sketch set, the download button is hidden and a long press opens
        // no dialog.
        open.putExtra("extra_from_class_sketch", true);
        ActivityController<ShowYunXinImageActivity> page = Robolectric.buildActivity(ShowYunXinImageActivity.class, open).setup();
        assertEquals(View.GONE, page.get().findViewById(R.id.iv_download).getVisibility());
        page.get().findViewById(R.id.div_main).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        page.pause().stop().destroy();
    }

    @Test
    public void aChatVideoPlaysAndPausesWhenLeft() {
        String url = server.url() + "/im/lesson.mp4";
        // Registers the URL with a 3000 ms duration and no preparation delay, so the shadow player
        // can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        LongVideoPreActivity.start(chat, url, null);
        ActivityController<LongVideoPreActivity> video =
                Robolectric.buildActivity(LongVideoPreActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        XesVideoView player = video.get().findViewById(R.id.playerXvp);
        waitFor(() -> player.getCurrentPlayState() == XesAudioView.STATE_PLAYING);
        assertEquals(XesAudioView.STATE_PLAYING, player.getCurrentPlayState());

        // Pausing the activity pauses the player too.
        video.pause();
        assertEquals(XesAudioView.STATE_PAUSED, player.getCurrentPlayState());
        video.get().findViewById(R.id.iv_back).performClick();
        assertTrue(video.get().isFinishing());
        video.stop().destroy();
    }

    /**
     * Writes a 40 by 30 PNG under the given name in the cache directory and returns the file.
     */
    private File picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
