/*
 * Follows a group file from the list screen to the PDF viewer, against a local ClassGroupServer.
 * The server answers the file-list and file-detail endpoints, and the detail's oss_url points back
 * at the same server, which serves the raw PDF bytes, so the download finishes without network.
 * The test opens the list for one group and taps the row, which starts the detail screen with the
 * file code. It waits for the details, taps download, waits for the open control and checks the
 * saved file. Finally it taps open and expects the PDF viewer.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.activity;

import static com.garrora.xes.plugin.classgroup.ClassGroupServer.idle;
import static com.garrora.xes.plugin.classgroup.ClassGroupServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.ClassGroupServer;
import com.garrora.xes.plugin.classgroup.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * The group's file cloud as the team chat's "群文件" entry opens it: the group's files listed from the group API; a
 * file tapped shows its details, is downloaded from its address and then opens in the PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class FileCloudTest {

    /**
     * Created before its data is registered, so server.url() can be built into the detail's
     * download address.
     */
    private ClassGroupServer server;

    @Before
    public void setUp() throws Exception {
        server = new ClassGroupServer();
        server.data("/chameleon/class/group/group/get_group_file_list",
                "[{\"file_id\":\"f_1\",\"group_id\":\"cg_team_1\",\"file_name\":\"课堂笔记\",\"file_size\":\"12\","
                        + "\"file_unit\":\"KB\",\"file_type\":\"PDF\",\"up_time\":\"2026-12-01\",\"teacher_name\":\"王老师\","
                        + "\"group_file_code\":\"gf_1\"}]")
                .data("/chameleon/class/group/group/get_cloud_file_detail_info",
                        "{\"id\":\"f_1\",\"group_id\":\"cg_team_1\",\"name\":\"课堂笔记\",\"size\":\"12\",\"type\":\"pdf\","
                                + "\"oss_url\":\"" + server.url() + "/files/notes.pdf\",\"up_time\":\"2026-12-01\","
                                + "\"group_file_code\":\"gf_1\"}")
                .raw("/files/notes.pdf", "%PDF-1.4 notes".getBytes(StandardCharsets.US_ASCII));
        NimStart.start(); // the IM as the home screen starts it
        idle();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aListedFileIsDownloadedAndOpens() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupFileListActivity.class);
        open.putExtra("groupId", "cg_team_1");
        ActivityController<GroupFileListActivity> list = Robolectric.buildActivity(GroupFileListActivity.class, open).setup();
        RecyclerView files = list.get().findViewById(R.id.rl_clound_disk);
        // Polls until the first row's view type is the file-row layout, not merely until the
        // adapter has items.
        waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() > 0
                && files.getAdapter().getItemViewType(0) == R.layout.classgroup_item_group_file);
        // One more idle lets the RecyclerView lay the row out before getChildAt reads it.
        idle();
        View row = files.getChildAt(0);
        // The list entry gives file_type in upper case, yet the row shows the name followed by a
        // lower-case .pdf.
        assertEquals("课堂笔记.pdf", ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());

        row.performClick();
        // The detail screen is keyed by group_file_code, not file_id: gf_1 rather than f_1.
        Intent detailIntent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(FileDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("gf_1", detailIntent.getStringExtra("filecode"));
        ActivityController<FileDetailActivity> detail = Robolectric.buildActivity(FileDetailActivity.class, detailIntent).setup();
        FileDetailActivity activity = detail.get();
        View download = activity.findViewById(R.id.ll_downfile);
        TextView name = activity.findViewById(R.id.tv_file_name);
        waitFor(() -> "课堂笔记.pdf".equals(name.getText().toString()));
        // The recorded request to the detail endpoint goes into the failure message, to show what
        // the screen asked for.
        assertEquals("details: " + server.request("/chameleon/class/group/group/get_cloud_file_detail_info"),
                "课堂笔记.pdf", name.getText().toString());
        assertEquals(View.VISIBLE, download.getVisibility());

        // Download fetches oss_url from the local server; the open control becoming visible marks
        // the end of the download.
        download.performClick();
        View openFile = activity.findViewById(R.id.ll_file_open);
        waitFor(() -> openFile.getVisibility() == View.VISIBLE);
        // On a failure the message shows whether the file was requested, along with the latest
        // toast.
        assertEquals("file asked: " + server.request("/files/notes.pdf") + ", toast: "
                + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), View.VISIBLE, openFile.getVisibility());
        assertEquals(activity.getString(R.string.classgroup_im_file_detail_open),
                ((TextView) activity.findViewById(R.id.tv_file_open)).getText().toString());
        // Saved under the app's external files directory as name, then file id, then extension:
        // 课堂笔记 + f_1 + .pdf.
        File saved = new File(activity.getExternalFilesDir(null), "课堂笔记f_1.pdf");
        assertTrue(saved.isFile());

        openFile.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());

        // The detail screen is torn down before the list screen that started it.
        detail.pause().stop().destroy();
        list.pause().stop().destroy();
    }
}
