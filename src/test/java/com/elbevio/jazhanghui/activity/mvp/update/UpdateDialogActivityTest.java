/*
 * Builds the update screen from an intent carrying a version model and checks what it shows. An
 * optional update shows its title and notes, and has a visible close button; clicking it finishes
 * the screen and raises the stored put-off count by one. For a forced update the close button is
 * gone. Each test opens its own screen through the shared helper, which differs between tests only
 * in is_force.
 */
package com.elbevio.jazhanghui.activity.mvp.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.update.activity.UpdateDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.mvp.update.model.VersionList;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The update dialog as the version check (DownloadApk) opens it: an optional update shows its version and notes and
 * can be put off (counted), a forced one cannot be closed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogActivityTest {

    /**
     * Only is_force varies between callers, "0" for optional and "1" for forced; every other model
     * field is fixed, so the expected title and notes are the same in both tests.
     */
    private static Activity open(String isForce) {
        Application app = RuntimeEnvironment.getApplication();
        AppVersionModel model = new AppVersionModel();
        model.is_new = "0";
        model.list = new VersionList();
        model.list.version = "9.9.0";
        model.list.explain = "修复了已知问题";
        model.list.is_force = isForce;
        model.list.upgrade_url = "https://download.example/app.apk";
        Intent intent = new Intent(app, UpdateDialogActivity.class)
                .putExtra("update", model)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(UpdateDialogActivity.class, intent).setup().get();
    }

    @Test
    public void anOptionalUpdateShowsItsNotesAndCanBePutOff() {
        // The count is read before opening so the check below holds whatever earlier runs left in
        // the shared preference store; for example, a stored 2 must read 3 after one close.
        int putOffBefore = PreferenceUtil.getInt("new_update_times");
        Activity dialog = open("0");

        assertEquals("发现新版本 V9.9.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复了已知问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.img_close).getVisibility());
        dialog.findViewById(R.id.img_close).performClick();

        assertTrue(dialog.isFinishing());
        assertEquals(putOffBefore + 1, (int) PreferenceUtil.getInt("new_update_times"));
    }

    @Test
    public void aForcedUpdateHasNoClose() {
        Activity dialog = open("1");

        // GONE, not INVISIBLE, is required, so the close button must not even take space on a
        // forced update.
        assertEquals(View.GONE, dialog.findViewById(R.id.img_close).getVisibility());
    }
}
