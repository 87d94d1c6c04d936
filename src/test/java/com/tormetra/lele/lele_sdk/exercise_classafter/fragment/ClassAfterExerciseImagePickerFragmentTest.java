/*
 * Registers a fake media provider, adds the picker to a bare activity's content area and drives it
 * only by clicking its views. The activity-scoped ClassAfterExerciseVM gets a select limit of one
 * before the picker is added. The last assertion reads that view model's close flag, so the test
 * depends on the picker using the same instance. The list fills after the fragment is added, so
 * each step polls the main looper until the expected change shows.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * The after-class exercise's photo picker over the device's images: it lists them, a tick selects one and the
 * confirm button counts it, a tap opens the image page over the picker, and back asks the host to close.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassAfterExerciseImagePickerFragmentTest {

    /** The device's media store, holding two pictures. */
    public static class Images extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the DATA column is offered and every argument is ignored, so each query yields
            // the same two file paths; they become the two rows waited for below.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/page1.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/page2.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served: insert gives null, and delete and update report no rows
            // changed.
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
     * Polls for up to ten seconds, idling the main looper every 10 ms so posted work runs. On
     * timeout or interrupt it returns quietly, and the assertion that follows reports the failure.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void aTickSelectsAPictureATapOpensItAndBackAsksToClose() {
        // "media" is the authority of MediaStore's content URIs, so the picker's image query
        // reaches Images.
        Robolectric.buildContentProvider(Images.class).create("media");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClassAfterExerciseVM vm = ViewModelProviders.of(activity).get(ClassAfterExerciseVM.class);
        vm.setMaxSelectCount(1);
        ClassAfterExerciseImagePickerFragment picker = new ClassAfterExerciseImagePickerFragment();
        // commitNow creates the view at once, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();

        RecyclerView list = picker.requireView().findViewById(R.id.rv_content);
        TextView confirm = picker.requireView().findViewById(R.id.tv_confirm);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        // With nothing ticked, the confirm label counts zero and the button is disabled.
        assertEquals("完成 (0)", confirm.getText().toString());
        assertFalse(confirm.isEnabled());

        // The item layout's ids come from the basic_business module's R, not this module's.
        list.getChildAt(1).findViewById(com.tormetra.lele.basic_business.R.id.tv_check).performClick();
        // The button becoming enabled shows that the tick reached the selection; the label then
        // counts one.
        waitFor(() -> confirm.isEnabled());
        assertEquals("完成 (1)", confirm.getText().toString());

        list.getChildAt(0).findViewById(com.tormetra.lele.basic_business.R.id.iv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment added last is the one on top, here the page the tap opened.
        Fragment top = activity.getSupportFragmentManager().getFragments()
                .get(activity.getSupportFragmentManager().getFragments().size() - 1);
        assertTrue(top instanceof ImageDetailFragment);
        // The image page shows the same count as the picker, so both read one selection.
        assertEquals("完成 (1)", ((TextView) top.requireView().findViewById(R.id.tv_confirm)).getText().toString());

        picker.requireView().findViewById(R.id.iv_back).performClick();
        // getValue returns a Boolean that assertTrue unboxes; a null value would throw instead of
        // failing the assertion.
        assertTrue(vm.getCloseTakePhoto().getValue());
    }
}
