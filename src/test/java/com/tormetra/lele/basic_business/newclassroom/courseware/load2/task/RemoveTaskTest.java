/*
 * Runs the cleanup task on the real download roots: zips and lesson folders last modified eight
 * days ago are removed unless named in the retained list, while recent files stay. The task
 * reports completion through the callback it is given, which counts down a latch the test awaits.
 * A second run the same day must remove nothing, so the stored removal time is saved when the test
 * instance is built and put back in tearDown.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.storage.SpResStorage;
import com.tormetra.lele.lib_base.business.SyncTimerManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveTaskTest {
    /**
     * Computed once when the class loads; eight days is past the one-week limit the test name
     * describes.
     */
    private static final long EIGHT_DAYS_AGO = System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000;

    /**
     * createNewFile is asserted so a file left over from an earlier run fails the test at once
     * instead of passing by accident; setLastModified backdates the file.
     */
    private static File file(File dir, String name, boolean old) throws Exception {
        File f = new File(dir, name);
        assertTrue(f.createNewFile());
        if (old) {
            f.setLastModified(EIGHT_DAYS_AGO);
        }
        return f;
    }

    /**
     * Fails if the completion callback does not arrive within five seconds.
     */
    private static void run(List<String> retains) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        new RemoveTask(retains, done::countDown).runTask();
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * Read when the test instance is built, before the test sets the removal time to 0.
     */
    private final long removedBefore = SpResStorage.INSTANCE.getRemoveTime();

    @After
    public void tearDown() {
        SpResStorage.INSTANCE.setRemoveTime(removedBefore);
        OnlineStart.restore();
    }

    @Test
    public void downloadsOlderThanAWeekGoExceptTheRetainedOnesAndOnlyOnceADay() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        SpResStorage.INSTANCE.setRemoveTime(0); // no removal has run today in this process (the store is the process's)
        // the class clock is the process's too: another test's class may have set a class's server time
        SyncTimerManager.getInstance().setmCurrentServiceTime(System.currentTimeMillis());
        File zipRoot = new File(DownloadConfig.getDownloadZipRootPath());
        zipRoot.mkdirs();
        File oldZip = file(zipRoot, "md5old", true);
        File keptZip = file(zipRoot, "md5kept", true);
        File freshZip = file(zipRoot, "md5fresh", false);
        File unzipRoot = new File(DownloadConfig.getDownloadUnzipRootPath());
        File oldLesson = new File(unzipRoot, "123_LIVE_CLASS");
        oldLesson.mkdirs();
        file(oldLesson, "index.html", true);
        // The folders are backdated after the file is made inside, since creating a file updates
        // its folder's modified time.
        oldLesson.setLastModified(EIGHT_DAYS_AGO);
        unzipRoot.setLastModified(EIGHT_DAYS_AGO);

        // md5kept is as old as md5old but retained by name.
        run(List.of("md5kept"));

        assertFalse(oldZip.exists());
        assertFalse(oldLesson.exists());
        assertTrue(keptZip.exists());
        assertTrue(freshZip.exists());

        // A second old file and an empty retained list: the file stays only because the day's
        // removal has already run.
        File laterOldZip = file(zipRoot, "md5later", true);
        run(List.of());
        assertTrue("the day's removal has run already", laterOldZip.exists());
    }
}
