/*
 * Opens the class group plugin's screens under Robolectric and checks them through their views,
 * the intents they start, their result codes, the clipboard, toasts and dialogs. Each test builds
 * its activity from an Intent whose extras the screen reads. Screens that call the network are
 * answered by a ClassGroupServer made fresh for each test, and its recorded requests show that a
 * call was made. Work done on other threads reaches the views through waitFor, which sleeps and
 * drains the main looper until a condition holds or ten seconds pass, while idle only runs what is
 * already queued.
 */
package com.garrora.xes.plugin.classgroup;

import static com.garrora.xes.plugin.classgroup.ClassGroupServer.idle;
import static com.garrora.xes.plugin.classgroup.ClassGroupServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.business.comfrimMsg.activity.ConfirmMsgListActivity;
import com.garrora.xes.plugin.classgroup.business.dailypractice.activity.DailyPracticeSubmitActivity;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.DailyPracticeSubmitParam;
import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.UploadVoiceBean;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.PdfViewerActivity;
import com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeacherMessageActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.WebActivity;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity.LongVideoSmallActivity;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.CaptureActivity;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.ScannerResultActivity;
import com.garrora.xes.plugin.classgroup.business.fileCloud.activity.SendToPcActivity;
import com.garrora.xes.plugin.classgroup.business.groupchat.activity.ShowGroupAnnouncementActivity;
import com.garrora.xes.plugin.classgroup.views.imagepicker.ui.ImagePickerActivity;
import com.garrora.xes.plugin.classgroup.views.imagepicker.ui.MediaActionActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The class group's other screens, each opened as the app opens it: sending a file to a computer by scanning its
 * code, the group's notices, a scanned text, the group's announcement, the picker's album-or-camera menu, an answer
 * to the daily practice, the teachers' messages, the PDF viewer, a class video's page, a web page, the picture pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassGroupScreensTest {

    /**
     * Replaced in every setUp, so answers and recorded requests never carry from one test into the
     * next.
     */
    private ClassGroupServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server is made before anything that could build the plugin's client, because its
        // constructor stores the current server setting and clears the cached client, so later
        // requests go to this server's port.
        server = new ClassGroupServer();
        app = RuntimeEnvironment.getApplication();
        NimStart.start(); // the IM as the home screen starts it
        // The login is followed by idle so that anything it posts to the main looper has run
        // before a test opens a screen.
        NimHelper.doLogin("stu_screens", "token");
        idle();
    }

    @After
    public void tearDown() throws Exception {
        // Logging out and draining the looper come before stopping the server; stop also clears
        // the stored server setting and the cached client, so the next test's server gets a client
        // built for its own port.
        NimHelper.logout();
        idle();
        server.stop();
    }

    @Test
    public void aFileIsSentToTheComputerWhoseCodeIsScanned() {
        // The share path gets a raw body rather than the data() wrapper, so its answer has no
        // status or data fields around it.
        server.raw("/chameleon/class/group/group/scan_code_share", "{\"rlt\":\"true\"}".getBytes(StandardCharsets.UTF_8));
        // Robolectric then reports the camera permission as granted to any permission check the
        // screens make.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent open = new Intent(app, SendToPcActivity.class);
        // The file name extra is what the title view shows, as the assertion after the build
        // checks.
        open.putExtra("fileName", "课堂笔记");
        open.putExtra("msgId", "gf_1");
        ActivityController<SendToPcActivity> send = Robolectric.buildActivity(SendToPcActivity.class, open).setup();
        assertEquals("课堂笔记", ((TextView) send.get().findViewById(R.id.tv_file_name)).getText().toString());

        // The handler is called directly, with null for its view, and idle lets any start it
        // posted run; the scanner must have been started for a result, or
        // getNextStartedActivityForResult would return nothing for it.
        send.get().onScanClick(null);
        idle();
        Intent scan = shadowOf(send.get()).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is built from the very intent the sending screen started, so it gets
        // whatever extras that screen put on it.
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup();
        // The code carries both the act and uuid query parameters; the share request runs away
        // from the main thread, so the test polls until the scanner is finishing instead of
        // calling idle once.
        capture.get().onQRCodeRead("https://pc.example/share?act=xesscancodeshare&uuid=pc_42");
        waitFor(() -> capture.get().isFinishing());

        assertEquals(1, shadowOf(capture.get()).getResultCode());
        // The server records a path's request before looking up its answer, so a non-null record
        // proves only that the path was called, not that it was answered.
        assertNotNull(server.request("/chameleon/class/group/group/scan_code_share"));
        // The scanner is torn down before the screen that opened it.
        capture.pause().stop().destroy();
        send.pause().stop().destroy();
    }

    @Test
    public void aShareCodeWithoutItsIdClosesTheScanner() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent open = new Intent(app, CaptureActivity.class);
        open.putExtra("msgId", "gf_1");
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, open).setup();
        // The same kind of link without uuid, and no server answer is set; the toast and finishing
        // are checked after a single idle, so the rejection has to happen on the main thread and
        // not after a request.
        capture.get().onQRCodeRead("https://pc.example/share?act=xesscancodeshare");
        idle();

        assertEquals(app.getString(R.string.classgroup_im_capture_toast_exception),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(capture.get().isFinishing());
        capture.pause().stop().destroy();
    }

    @Test
    public void theGroupsNoticesAreListed() {
        // data() puts this array in the data field of a status "0" envelope.
        server.data("/chameleon/class/group/certain_msg/get_list",
                "[{\"net_easy_msg_id\":\"m_1\",\"msg_content\":\"周五交作业\",\"is_confirm\":\"0\","
                        + "\"send_msg_date\":\"12-15\",\"from_user_name\":\"王老师\"}]");
        Intent open = new Intent(app, ConfirmMsgListActivity.class);
        open.putExtra("account", "cg_team_1");
        ActivityController<ConfirmMsgListActivity> notices = Robolectric.buildActivity(ConfirmMsgListActivity.class, open).setup();
        RecyclerView list = notices.get().findViewById(R.id.recycler_view);
        // A count above zero is not enough, since the adapter may hold one placeholder item drawn
        // with the empty layout; the view type is compared with that layout's id, so the wait ends
        // only once a real notice row is first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getAdapter().getItemViewType(0) != R.layout.classgroup_default_empty);
        // textIn returns null unless some TextView under the first row shows exactly this text, so
        // a missing text fails here with null.
        assertEquals("周五交作业", textIn(list.getChildAt(0), "周五交作业"));
        notices.pause().stop().destroy();
    }

    @Test
    public void aConfirmedNoticeOffersNoSecondConfirm() {
        server.data("/chameleon/class/group/certain_msg/get_list",
                "[{\"net_easy_msg_id\":\"m_1\",\"msg_content\":\"周五交作业\",\"is_confirm\":\"0\","
                        + "\"send_msg_date\":\"12-15\",\"from_user_name\":\"王老师\"}]");
        // The receipt status path answers an empty data object, so the confirm click's request
        // gets a successful answer.
        server.data("/chameleon/class/group/certain_msg/modify_receipt_msg_status", "{}");
        Intent open = new Intent(app, ConfirmMsgListActivity.class);
        open.putExtra("account", "cg_team_1");
        ActivityController<ConfirmMsgListActivity> notices = Robolectric.buildActivity(ConfirmMsgListActivity.class, open).setup();
        RecyclerView list = notices.get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getAdapter().getItemViewType(0) != R.layout.classgroup_default_empty);
        // An unconfirmed notice, with is_confirm "0", shows its confirm area before the click.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_confirm).getVisibility());

        // The confirm area is hidden only after the receipt request's answer reaches the main
        // thread, hence the wait.
        list.getChildAt(0).findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.ll_confirm).getVisibility() == View.GONE);
        list.getAdapter().notifyDataSetChanged(); // the list drawn again, as on scrolling back
        idle();
        // Still hidden after a full rebind, so the confirmed state has to live in the list's data
        // and not only on the row's view.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_confirm).getVisibility());
        notices.pause().stop().destroy();
    }

    @Test
    public void aScannedTextIsShownAndCopied() {
        Intent open = new Intent(app, ScannerResultActivity.class);
        // The text extra is shown as it stands, and the title comes from a string resource.
        open.putExtra(ScannerResultActivity.KEY_TXT, "https://class.example/join");
        open.putExtra(ScannerResultActivity.KEY_TITLE, app.getString(R.string.classgroup_im_scanner_result));
        ActivityController<ScannerResultActivity> result = Robolectric.buildActivity(ScannerResultActivity.class, open).setup();
        assertEquals("https://class.example/join", ((TextView) result.get().findViewById(R.id.tv_result)).getText().toString());

        ((Button) result.get().findViewById(R.id.btn_copy)).performClick();
        // Under Robolectric the clipboard service is local to the test, so the copied text is read
        // straight back from it.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://class.example/join", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        result.pause().stop().destroy();
    }

    @Test
    public void theGroupsAnnouncementIsShown() {
        // The team list is filled with one anonymous Team overriding only the getters this
        // screen's path needs; the screen finds it through the groupId extra matching getId.
        NIMClient.syncTeams(Collections.singletonList(new Team() {
            @Override
            public String getId() {
                return "cg_team_2";
            }

            @Override
            public String getIcon() {
                return null;
            }

            @Override
            public String getName() {
                return "四年级二班";
            }

            @Override
            public boolean isMyTeam() {
                return true;
            }

            @Override
            public String getAnnouncement() {
                // The announcement is a JSON text whose name and content fields end up in the name
                // and announcement views.
                return "{\"name\":\"王老师\",\"time\":1765800000,\"url\":\"\",\"content\":\"明天春游\"}";
            }
        }));
        Intent open = new Intent(app, ShowGroupAnnouncementActivity.class);
        open.putExtra("groupId", "cg_team_2");
        ActivityController<ShowGroupAnnouncementActivity> page = Robolectric.buildActivity(ShowGroupAnnouncementActivity.class, open).setup();
        TextView content = page.get().findViewById(R.id.tv_group_announcement);
        // The text is polled for because the screen may fill it after setup returns.
        waitFor(() -> "明天春游".contentEquals(content.getText()));
        assertEquals("明天春游", content.getText().toString());
        assertEquals("王老师", ((TextView) page.get().findViewById(R.id.tv_name)).getText().toString());
        page.pause().stop().destroy();
    }

    @Test
    public void theMediaMenuOpensTheAlbum() {
        // With storage reading granted, the album option starts the picker straight away; it is a
        // plain start, read with getNextStartedActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<MediaActionActivity> menu = Robolectric.buildActivity(MediaActionActivity.class).setup();
        menu.get().findViewById(R.id.tv_photo_album).performClick();
        Intent album = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), album.getComponent().getClassName());
        menu.pause().stop().destroy();
    }

    @Test
    public void anAnswerToTheDailyPracticeIsSubmitted() {
        // Both daily task paths answer empty data objects; the upload config is answered even
        // though this answer carries no voice or picture.
        server.data("/chameleon/class/group/daily_task/oss_config", "{}");
        server.data("/chameleon/class/group/daily_task/challenge", "{}");
        Intent open = new Intent(app, DailyPracticeSubmitActivity.class);
        open.putExtra(DailyPracticeSubmitActivity.EXTRA_TITLE, "今日口算");
        open.putExtra(DailyPracticeSubmitActivity.EXTRA_CONTENT, "做完十道题");
        open.putExtra(DailyPracticeSubmitActivity.EXTRA_END_TIME, "12-20 20:00");
        open.putExtra(DailyPracticeSubmitActivity.EXTRA_TASK_ID, "task_7");
        ActivityController<DailyPracticeSubmitActivity> submit = Robolectric.buildActivity(DailyPracticeSubmitActivity.class, open).setup();
        ((android.widget.EditText) submit.get().findViewById(R.id.contentEt)).setText("全对了");
        submit.get().findViewById(R.id.tv_submit).performClick();
        // Submitting needs a network answer before the screen finishes, so it is polled for and
        // then checked for RESULT_OK.
        waitFor(() -> submit.get().isFinishing());

        assertEquals(android.app.Activity.RESULT_OK, shadowOf(submit.get()).getResultCode());
        assertNotNull(server.request("/chameleon/class/group/daily_task/challenge"));
        submit.pause().stop().destroy();
    }

    @Test
    public void theRecordDialogOpensOverTheDailyPractice() {
        // Both permissions are granted so the record button opens its dialog rather than a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        Intent open = new Intent(app, DailyPracticeSubmitActivity.class);
        open.putExtra(DailyPracticeSubmitActivity.EXTRA_TASK_ID, "task_7");
        ActivityController<DailyPracticeSubmitActivity> submit = Robolectric.buildActivity(DailyPracticeSubmitActivity.class, open).setup();
        submit.get().findViewById(R.id.iv_audio_add_btn).performClick();
        idle();

        android.app.Dialog record = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(record != null && record.isShowing());
        // A non-null window token means the dialog's window is attached to the activity's window.
        assertNotNull("the dialog's window belongs to the activity", record.getWindow().getAttributes().token);
        submit.pause().stop().destroy();
    }

    @Test
    public void anAnswerWithAVoiceCanBeSerialized() throws Exception {
        // Null fields and a one-item voice list; ObjectOutputStream throws
        // NotSerializableException if any object reached through non-transient fields is not
        // serializable, so the thrown exception alone fails the test.
        DailyPracticeSubmitParam answer = new DailyPracticeSubmitParam("task_7", "stu_1", "小明", null, "全对了", null,
                Collections.singletonList(new UploadVoiceBean("voice_1", "12")));
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(answer);
    }

    @Test
    public void theTeachersMessagesAreTitledWithTheGroup() {
        Intent open = new Intent(app, TeacherMessageActivity.class);
        open.putExtra("account", "cg_team_1");
        open.putExtra("group_name", "三年级一班");
        ActivityController<TeacherMessageActivity> teachers = Robolectric.buildActivity(TeacherMessageActivity.class, open).setup();
        // The title view shows the group_name extra, and the message list view is present after
        // setup.
        assertEquals("三年级一班", ((TextView) teachers.get().findViewById(R.id.title)).getText().toString());
        assertNotNull(teachers.get().findViewById(R.id.messageListView));
        teachers.pause().stop().destroy();
    }

    @Test
    public void thePdfViewerIsTitledWithTheFile() throws Exception {
        // The cache file holds only a PDF header; the test checks the title and that the screen
        // opens on an ACTION_VIEW intent whose data is this file's uri.
        java.io.File pdf = new java.io.File(app.getCacheDir(), "notes.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        Intent open = new Intent(app, PdfViewerActivity.class);
        open.putExtra("title_name", "课堂笔记.pdf");
        open.setAction(Intent.ACTION_VIEW);
        open.setData(android.net.Uri.fromFile(pdf));
        ActivityController<PdfViewerActivity> viewer = Robolectric.buildActivity(PdfViewerActivity.class, open).setup();
        assertEquals("课堂笔记.pdf", ((TextView) viewer.get().findViewById(R.id.tv_middle_title)).getText().toString());
        viewer.pause().stop().destroy();
    }

    @Test
    public void aClassVideoShowsItsDetails() {
        // The video URL points at the local server, where /v.mp4 has no answer and gets a 404, so
        // no loading leaves this machine.
        server.data("/chameleon/class/group/vedio_manage/vedio_info",
                "{\"vedio_praise_name\":\"小明家长\",\"vedio_play_count\":\"12\",\"vedio_praise_num\":\"1\","
                        + "\"vedio_praise_self\":\"0\",\"vedio_info_entities\":{\"vedio_id\":\"v_1\","
                        + "\"vedio_name\":\"课堂实录\",\"vedio_url\":\"" + server.url() + "/v.mp4\",\"status\":\"0\"}}");
        Intent open = new Intent(app, LongVideoSmallActivity.class);
        open.putExtra(LongVideoSmallActivity.VIDEOID, "v_1");
        ActivityController<LongVideoSmallActivity> video = Robolectric.buildActivity(LongVideoSmallActivity.class, open).setup();
        TextView title = video.get().findViewById(R.id.title);
        // Title and praise names arrive with the info request's answer, hence the poll before the
        // asserts.
        waitFor(() -> "课堂实录".contentEquals(title.getText()));
        assertEquals("课堂实录", title.getText().toString());
        assertEquals("小明家长", ((TextView) video.get().findViewById(R.id.praiseNameTv)).getText().toString());
        video.pause().stop().destroy();
    }

    @Test
    public void aLinkOpensInTheWebPage() {
        Intent open = new Intent(app, WebActivity.class);
        open.putExtra(WebActivity.WEBURL, server.url() + "/report.html");
        open.putExtra(WebActivity.TITLENAME, "报告详情");
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, open).setup();
        assertEquals("报告详情", ((TextView) page.get().findViewById(R.id.tv_middle_title)).getText().toString());
        // The WebView is found by walking the window's whole view tree, and its shadow records the
        // last URL it was asked to load.
        android.webkit.WebView web = findWebView(page.get().getWindow().getDecorView());
        assertEquals(server.url() + "/report.html", shadowOf(web).getLastLoadedUrl());
        page.pause().stop().destroy();
    }

    @Test
    public void picturesAreShownPageByPage() {
        // Two image URLs and position 1 make the pager open on the second of two pages.
        java.util.ArrayList<String> images = new java.util.ArrayList<>();
        images.add(server.url() + "/a.png");
        images.add(server.url() + "/b.png");
        Intent open = new Intent(app, FeedbackImageShowActivity.class);
        open.putExtra(FeedbackImageShowActivity.IMAGES, images);
        open.putExtra(FeedbackImageShowActivity.PAGERPOSITION, 1);
        ActivityController<FeedbackImageShowActivity> pictures = Robolectric.buildActivity(FeedbackImageShowActivity.class, open).setup();
        androidx.viewpager.widget.ViewPager pager = pictures.get().findViewById(R.id.showImagePg);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pictures.pause().stop().destroy();
    }

    /**
     * Depth-first, with the view tested before its children, so the first WebView in layout order
     * is returned, or null when the tree has none.
     */
    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the first text view under the view that shows this text. */
    private static String textIn(View view, String text) {
        // The argument itself is returned, so the result is always either text or null;
        // contentEquals compares characters, so styled text in a TextView still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return text;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = textIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
