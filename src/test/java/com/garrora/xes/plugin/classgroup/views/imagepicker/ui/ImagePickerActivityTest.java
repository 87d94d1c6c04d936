/*
 * Robolectric tests of the album flow from the chat. A content provider registered under
 * MediaStore's authority serves one PNG written to the cache dir. The chat's first more-actions
 * item opens ImagePickerActivity, and sending a picked item starts the chat again. That new intent
 * makes the chat send an image, which the recent contact's attachment must show. Media's static
 * picture path is shared by setUp, the provider and the second test, which overwrites the file
 * with a larger bitmap before the picker reads it.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.ui;

import static com.garrora.xes.plugin.classgroup.ClassGroupServer.idle;
import static com.garrora.xes.plugin.classgroup.ClassGroupServer.waitFor;
import static org.junit.Assert.assertEquals;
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
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The chat's album picker as the chat's "相册" action opens it: the phone's pictures (the media store) in a grid, one
 * picked and sent goes back to the chat, which sends it as a picture message.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    /** The phone's media store, holding one picture. */
    public static class Media extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; setUp sets the path
         * before registering it.
         */
        public static String picture;

        @Override
        public boolean onCreate() {
            // The provider has nothing to load, so it reports itself ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns carry image and video fields alike, and the picture gets a duration of
            // 0.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION,
                    MediaStore.Images.Media.MIME_TYPE});
            // Only queries on an images URI get the row; any other query, such as one for videos,
            // returns the same columns with no rows.
            if (uri.toString().contains("images")) {
                // Id 1 in bucket "Camera", with the file's length read on every query, so the size
                // follows the second test's overwrite.
                cursor.addRow(new Object[]{1, picture, "Camera", new File(picture).length(), 1700000000L, 0L, "image/png"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Each write-side method changes nothing and reports that nothing changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The chat, kept for tearDown; each test takes down its own picker controller.
     */
    private ActivityController<P2PMessageActivity> chat;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "photo_1.png");
        // A 40x30 PNG. The quality argument of 100 has no effect for PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Media.picture = file.getPath();
        // Registered only after the path is set, under MediaStore's authority, so media-store
        // queries reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Storage permissions are granted before any activity starts, since the picker reads the
        // media store.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NimStart.start(); // the IM as the home screen starts it
        NimHelper.doLogin("stu_picker", "token");
        idle();
    }

    @After
    public void tearDown() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        NimHelper.logout();
        idle();
    }

    @Test
    public void aPicturePickedIsSentInTheChat() {
        Activity messageList = Robolectric.buildActivity(Activity.class).setup().get();
        NimHelper.startP2PSession(messageList, "teacher_picker", null);
        chat = Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(messageList).getNextStartedActivity()).setup();
        P2PMessageActivity activity = chat.get();

        // Opens the more-actions panel; the first page of its ViewPager is a grid of actions.
        activity.findViewById(R.id.buttonMoreFuntionInText).performClick();
        idle();
        GridView actions = (GridView) ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0);
        // Clicks item 0 on the first page; the check below confirms it opens the picker.
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        idle();
        // Robolectric records this start instead of launching it, so the picker is built from
        // exactly this intent.
        Intent pickerIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pickerIntent.getComponent().getClassName());

        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup();
        RecyclerView grid = picker.get().findViewById(R.id.rv_picker);
        // waitFor polls until the grid holds exactly the provider's one picture; the idle after it
        // lets the cells bind.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        idle();
        // Selects the first cell through its select area, then sends.
        grid.getChildAt(0).findViewById(R.id.rl_select).performClick();
        picker.get().findViewById(R.id.tv_send).performClick();
        idle();
        // Sending starts the chat again and does not return a result; that intent is checked here.
        Intent picked = shadowOf(picker.get()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), picked.getComponent().getClassName());

        // The intent is delivered to the chat already built, through onNewIntent.
        chat.newIntent(picked);
        // The image send reaches the recent contact later, so the test waits until that contact's
        // latest attachment is an image.
        waitFor(() -> {
            RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact("teacher_picker", SessionTypeEnum.P2P);
            return recent != null && recent.getAttachment() instanceof ImageAttachment;
        });
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact("teacher_picker", SessionTypeEnum.P2P);
        assertTrue(recent.getAttachment() instanceof ImageAttachment);
        // The picker was built in this test and is taken down here; the chat is left to tearDown.
        picker.pause().stop().destroy();
    }

    @Test
    public void aLargePictureIsSentAtMost1280PixelsLong() throws Exception {
        // Overwrites the setUp file with a 2000x1000 PNG; Media reports its new length because it
        // reads the size on each query.
        try (FileOutputStream out = new FileOutputStream(Media.picture)) {
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity messageList = Robolectric.buildActivity(Activity.class).setup().get();
        NimHelper.startP2PSession(messageList, "teacher_picker", null);
        chat = Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(messageList).getNextStartedActivity()).setup();
        P2PMessageActivity activity = chat.get();
        activity.findViewById(R.id.buttonMoreFuntionInText).performClick();
        idle();
        GridView actions = (GridView) ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0);
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        idle();
        // Same path as the first test: album action, select, send, then hand the intent back to
        // the chat.
        ActivityController<ImagePickerActivity> picker =
                Robolectric.buildActivity(ImagePickerActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        RecyclerView grid = picker.get().findViewById(R.id.rv_picker);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        idle();
        grid.getChildAt(0).findViewById(R.id.rl_select).performClick();
        picker.get().findViewById(R.id.tv_send).performClick();
        idle();

        chat.newIntent(shadowOf(picker.get()).getNextStartedActivity());
        waitFor(() -> {
            RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact("teacher_picker", SessionTypeEnum.P2P);
            return recent != null && recent.getAttachment() instanceof ImageAttachment;
        });
        // The attachment of the recent contact is the picture just sent.
        ImageAttachment sent = (ImageAttachment) NIMClient.getService(MsgService.class)
                .queryRecentContact("teacher_picker", SessionTypeEnum.P2P).getAttachment();
        // 2000x1000 is scaled so its long side is 1280: 1280 wide and 1000 × 1280 / 2000 = 640
        // high, keeping the aspect ratio.
        assertEquals(1280, sent.getWidth());
        assertEquals(640, sent.getHeight());
        picker.pause().stop().destroy();
    }
}
