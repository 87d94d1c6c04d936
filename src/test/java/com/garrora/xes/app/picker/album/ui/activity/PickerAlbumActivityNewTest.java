/*
 * Drives PickerAlbumActivityNew over a fake media store registered under the "media" authority,
 * whose rows name real files written to the app's files directory. openPicker seeds five images in
 * two buckets and opens the picker in multi mode with a limit of one. It then idles the main
 * looper until the scan sets the grid adapter. The tests switch albums through the title's popup,
 * select pictures, and check the limit toast and the result list. In video mode they check that a
 * video longer than the duration limit is refused. The provider's row arrays are static and shared
 * across tests.
 */
package com.garrora.xes.app.picker.album.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.model.PhotoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** The album picker: the media store's pictures grouped by folder, picked up to the limit, handed back on "done". */
@RunWith(RobolectricTestRunner.class)
public class PickerAlbumActivityNewTest {

    /** The device's media store: the pictures listed in ROWS, no thumbnails. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each row follows the column order built in query: path, id, bucket name, size in bytes.
         */
        static Object[][] rows = new Object[0][];
        /**
         * Video rows are added under the caller's own projection, so each row's length must match
         * it; the video test gives path, id, bucket, size and a duration in milliseconds.
         */
        static Object[][] videos = new Object[0][];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Thumbnail queries get an empty cursor, so no picture has a thumbnail.
            if (uri.getPath().contains("thumbnails")) {
                return new MatrixCursor(new String[]{"image_id", "_data"});
            }
            // Matched on the path text: any URI containing "video" answers with the video rows.
            if (uri.getPath().contains("video")) {
                MatrixCursor cursor = new MatrixCursor(projection);
                for (Object[] row : videos) {
                    cursor.addRow(row);
                }
                return cursor;
            }
            // Every other URI, image queries included, gets these four fixed columns; projection,
            // selection and sort order are ignored, so any filtering happens in the picker.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes size zero bytes and returns the absolute path, so each media row points to an
     * existing file of the stated length.
     */
    private static String file(Application app, String name, int size) throws IOException {
        File f = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f.getAbsolutePath();
    }

    private String pictureA;

    /** Opens the picker (multi mode, limit 1) over two albums and waits for its scan. */
    private PickerAlbumActivityNew openPicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted first so the picker's permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pictureA = file(app, "a.jpg", 2048);
        // Camera gets four rows and Screenshots one; tiny.jpg at 100 bytes and the HEIC file are
        // the two the grid is expected to drop, leaving a.jpg and b.jpg.
        MediaStoreProvider.rows = new Object[][]{
                {pictureA, 1, "Camera", 2048L},
                {file(app, "tiny.jpg", 100), 2, "Camera", 100L},
                {file(app, "c.heic", 2048), 3, "Camera", 2048L},
                {file(app, "b.jpg", 2048), 4, "Camera", 2048L},
                {file(app, "s.png", 4096), 5, "Screenshots", 4096L},
        };
        // Registers the provider under "media", the authority MediaStore URIs use, so the picker's
        // queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

        // The extra keys are spelled "muti" exactly as the picker reads them; the limit of 1
        // drives the refusal tested below.
        Intent intent = new Intent(app, PickerAlbumActivityNew.class)
                .putExtra("muti_select_mode", true)
                .putExtra("muti_select_size_limit", 1);
        PickerAlbumActivityNew activity = Robolectric.buildActivity(PickerAlbumActivityNew.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_photo);
        // The scan completes asynchronously, so the loop idles the looper and sleeps 10 ms until
        // the adapter appears, giving up after 1000 rounds, about 10 seconds.
        for (int i = 0; i < 1000 && grid.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("the scan fills the grid", grid.getAdapter());
        return activity;
    }

    @Test
    public void theTitleOpensTheAlbumListAndAnotherAlbumShowsItsPictures() throws Exception {
        PickerAlbumActivityNew activity = openPicker();
        TextView title = activity.findViewById(R.id.base_tv_title);
        title.performClick();
        // The album list is a PopupWindow; the application's shadow keeps the latest one shown.
        PopupWindow albums = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(albums.isShowing());
        RecyclerView list = albums.getContentView().findViewById(R.id.rvAlbum);
        shadowOf(Looper.getMainLooper()).idle();
        // One album per bucket: Camera and Screenshots.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is Screenshots, holding only s.png.
        list.getChildAt(1).performClick();
        assertEquals("Screenshots", title.getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
    }

    @Test
    public void picksPicturesUpToTheLimitAndHandsThemBack() throws Exception {
        PickerAlbumActivityNew activity = openPicker();
        String a = pictureA;
        RecyclerView grid = activity.findViewById(R.id.rv_photo);
        TextView title = activity.findViewById(R.id.base_tv_title);
        // The picker opens on Camera, the first bucket.
        assertEquals("Camera", title.getText().toString());
        // the small picture and the HEIC one are left out
        assertEquals(2, grid.getAdapter().getItemCount());

        // Selection goes through the tv_photo_select view inside the cell, not through the cell
        // itself.
        grid.getChildAt(0).findViewById(R.id.tv_photo_select).performClick();
        TextView done = activity.findViewById(R.id.tv_finish);
        assertTrue(done.isEnabled());
        // The done label is the string resource followed by the count in parentheses.
        assertEquals(activity.getString(R.string.photo_complete_new) + "(1)", done.getText().toString());

        // the limit is one: a second picture is refused
        grid.getChildAt(1).findViewById(R.id.tv_photo_select).performClick();
        // The toast text has the limit, 1, formatted in, and the count stays at one.
        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.photo_complete_new) + "(1)", done.getText().toString());

        done.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the selection under "photo_list" as a serializable list of PhotoInfo.
        List<?> photos = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("photo_list");
        assertEquals(1, photos.size());
        assertEquals(a, ((PhotoInfo) photos.get(0)).getAbsolutePath());
    }

    @Test
    public void aVideoAsLongAsTheLimitIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One 4096-byte video lasting 120,000 ms, beyond the 90,000 ms limit set below.
        MediaStoreProvider.videos = new Object[][]{
                {file(app, "long.mp4", 4096), 7, "Movies", 4096L, 120_000L},
        };
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Intent intent = new Intent(app, PickerAlbumActivityNew.class)
                .putExtra("type", PickerAlbumActivityNew.VIDEO_TYPE)
                .putExtra("durationLimit", 90_000L);
        PickerAlbumActivityNew activity = Robolectric.buildActivity(PickerAlbumActivityNew.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_photo);
        for (int i = 0; i < 1000 && grid.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("the scan fills the grid", grid.getAdapter());
        assertEquals("Movies", ((TextView) activity.findViewById(R.id.base_tv_title)).getText().toString());
        // In video mode the cell itself is tapped.
        grid.getChildAt(0).performClick();
        // The toast gives the limit in minutes: 90,000 ms / 60,000 = 1.5, shown with two decimals
        // as 1.50.
        assertEquals("请选择1.50分钟以内的视频", ShadowToast.getTextOfLatestToast());
        // No activity is started for the refused video.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
