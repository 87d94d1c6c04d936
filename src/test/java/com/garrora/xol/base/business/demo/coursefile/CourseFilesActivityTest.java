/*
 * Opens the course-file browser through its ARouter route, after creating
 * files/course/lesson1/page.html in the app's files dir. It checks that the list shows the lesson1
 * folder as its only row. Tapping that row adds page.html beneath it as a second row, and tapping
 * it again takes it away. tearDown undoes agreePolicy with OnlineStart.restore.
 */
package com.garrora.xol.base.business.demo.coursefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CourseFilesActivityTest {

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void routeOpensTheCourseFolderTreeAndAFolderRowOpensOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The folder tree is built under the app's files dir in a course folder.
        File course = new File(app.getFilesDir(), "course");
        File folder = new File(course, "lesson1");
        folder.mkdirs();
        // An empty file is enough: only its name is shown.
        new FileOutputStream(new File(folder, "page.html")).close();

        ARouter.getInstance().build("/onlineTest/CourseFilesActivity").navigation(app);
        Intent started = null;
        // Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper each time,
        // since routing may post its start.
        for (int i = 0; i < 1000 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("the route starts an activity", started);
        assertEquals(CourseFilesActivity.class.getName(), started.getComponent().getClassName());

        CourseFilesActivity activity = Robolectric.buildActivity(CourseFilesActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Only the folder is a row at first; its file stays hidden inside it.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.file_name);
        assertEquals("lesson1", name.getText().toString());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap adds the folder's file right below it, so the list now has two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView child = list.getChildAt(1).findViewById(R.id.file_name);
        assertEquals("page.html", child.getText().toString());

        list.getChildAt(0).performClick();
        // A second tap on the folder row removes the file row again.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
