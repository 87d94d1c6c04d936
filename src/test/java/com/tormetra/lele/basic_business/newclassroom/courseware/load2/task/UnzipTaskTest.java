/*
 * Builds a real two-entry zip at an item's zip path and runs UnzipTask directly, with a callback
 * that records finished items, progress values and the number of completion calls. The callback's
 * executingUnzipTaskId decides whether the task still counts as current: a task whose id matches
 * unzips and reports, while one whose id differs writes nothing and reports neither progress nor
 * completion.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadItemPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnzipTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Fresh for each test, since JUnit builds a new instance per test.
     */
    private final List<Long> progress = new ArrayList<>();
    private final List<DownloadItemPoint> finished = new ArrayList<>();
    /**
     * Counts onUnzipOver calls.
     */
    private int over;

    private DownloadItemPoint zipOfTwoFiles() throws Exception {
        DownloadItemPoint item = new DownloadItemPoint();
        item.zipMd5 = "abc123";
        // A declared size, not the archive's byte count; progress is expected in steps of it.
        item.zipSize = 1000L;
        item.isZipFile = true;
        item.toZipDir = tmp.newFolder("zip").getPath();
        item.toUnzipDir = tmp.newFolder("unzip").getPath();
        // Written at the item's own zip path, so the task finds it there.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(item.getFullZipFilePath()))) {
            out.putNextEntry(new ZipEntry("page/index.html"));
            out.write("<html/>".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("page/app.js"));
            out.write("go()".getBytes(StandardCharsets.UTF_8));
        }
        return item;
    }

    /**
     * The returned callback reports the given id as the one currently executing.
     */
    private UnzipTask.Callback callbackWhile(String executingId) {
        return new UnzipTask.Callback() {
            @Override
            public String executingUnzipTaskId() {
                return executingId;
            }

            @Override
            public void onFileUnzipFinished(DownloadItemPoint item) {
                finished.add(item);
            }

            @Override
            public void onProgress(long progressSize) {
                progress.add(progressSize);
            }

            @Override
            public void onUnzipOver() {
                over++;
            }
        };
    }

    @Test
    public void theCurrentTaskUnzipsEachItemAndReportsItsSizeAsDone() throws Exception {
        DownloadItemPoint item = zipOfTwoFiles();

        new UnzipTask("unzip-1", Collections.singletonList(item), callbackWhile("unzip-1")).runTask();

        assertEquals("<html/>", new String(Files.readAllBytes(new File(item.toUnzipDir, "page/index.html").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(item.toUnzipDir, "page/app.js").exists());
        assertEquals(Collections.singletonList(item), finished);
        // Two entries and a declared size of 1000 give 500 after the first entry and 1000 after
        // the second.
        assertEquals(List.of(500L, 1000L), progress);
        assertEquals(1, over);
    }

    @Test
    public void aTaskThatIsNoLongerTheCurrentOneDoesNothing() throws Exception {
        DownloadItemPoint item = zipOfTwoFiles();

        // The task is "unzip-1" while the callback names "unzip-2", so the task is not current.
        new UnzipTask("unzip-1", Collections.singletonList(item), callbackWhile("unzip-2")).runTask();

        assertFalse(new File(item.toUnzipDir, "page").exists());
        assertTrue(progress.isEmpty());
        assertEquals(0, over);
    }
}
