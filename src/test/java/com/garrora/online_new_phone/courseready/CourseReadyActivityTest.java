package com.garrora.online_new_phone.courseready;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ClipActivity;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.ldclassroom.LiveClassTestEnv;
import com.garrora.user.fusion.manager.TalAccApiFactory;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.ServerPlanBean;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.business.courseready.CourseReadyDateHelper;
import com.garrora.xol.newclass.business.courseready.view.dialog.CourseReadyTakePhotoDialog;
import com.garrora.xol.newclass.newclassroom.navigation.view.NetWorkBadSolutionDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The course-ready page, opened as the dispatch page opens it for a small class that starts in ten minutes on a
 * device the class supports: its enter button is on top under its checks; its device checks (a network that the
 * detection page never answers for is a bad one, whose tips open in the network dialog and whose row checks again)
 * and the learner's info (the user-info row opens the info panel, whose avatar step offers the photo dialog, whose
 * camera and album choices open the system's camera and picture picker; the picture, clipped, waits on the panel's
 * confirm, and the account service that would take it is not here). The class server is on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi") // a portrait phone: the checks stand under the camera's picture
public class CourseReadyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private HttpServer server;
    private UserInfo userBefore;
    private ServerPlanBean planBefore;
    private ActivityController<CourseReadyActivity> page;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        setClassScreensResources(app.getResources()); // the class screens' skin wrapper: DispatchActivityTest says why
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] answer = answers.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        AnyNetWorkManager.getInstance()
                .addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        LiveInfo live = new LiveInfo();
        live.liveId = "live-41";
        live.liveName = "分数的初步认识";
        live.liveTypeString = "GENERAL_V2_MODE";
        live.createLiveType();
        live.liveStarttime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + 10 * 60 * 1000;
        AppGlobal.getInstance().setmLiveInfo(live);
        userBefore = AppGlobal.getInstance().getUserInfo();
        UserInfo learner = new UserInfo();
        learner.stuId = 7041;
        learner.userName = "learner";
        AppGlobal.getInstance().setUserInfo(learner);
        planBefore = AppGlobal.getInstance().getServerPlanBean();
        ServerPlanBean plan = new ServerPlanBean(); // the service plan the dispatch keeps: a device the class supports
        plan.deviceType = "A";
        AppGlobal.getInstance().setServerPlanBean(plan);
    }

    @After
    public void tearDown() throws Exception {
        if (page != null) {
            page.pause().stop().destroy();
        }
        server.stop(0);
        DownloadEngine.getInstance().resumeOnlineAll(); // a network check pauses the app's downloads
        forgetFileProviderRoots();
        setClassScreensResources(null);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setServerPlanBean(planBefore);
        AppGlobal.getInstance().setmLiveInfo(null);
        OnlineStart.restore();
    }

    /**
     * Host only: the file provider keeps its roots for the process, resolved as the app started (in this test's data
     * folder, before the test gave the device its storage): forget them.
     */
    private static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void aNetworkTheDetectionPageNeverAnswersForIsBadAndItsTipsOpenInTheNetworkDialog() throws Exception {
        View checks = open();
        assertTrue(onTop(checks.findViewById(R.id.tv_csready_enter)));
        RecyclerView pending = checks.findViewById(R.id.rv_csready_ready);
        // the detection page has 5 s, then 25 s more, to answer: until then the network is being checked
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(-1, rowWith(pending, "网络较差"));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        int row = rowWith(pending, "网络较差");
        assertTrue(row >= 0);
        View networkRow = pending.getChildAt(row);
        assertEquals("网络带宽较低", text(networkRow, R.id.tv_csready_task_desc));

        View tips = networkRow.findViewById(R.id.tv_csready_task_desc_click);
        assertTrue(tips.isShown());
        tips.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof NetWorkBadSolutionDialog && dialog.isShowing());
        com.tencent.smtt.sdk.WebView tipsPage = dialog.findViewById(com.garrora.xol.newclass.R.id.webView);
        String url = "file:///android_asset/course_ready_dialog_tips/phone.html";
        assertEquals(url, tipsPage.getUrl());
        try (InputStream html = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("重新检测"));
        }
        // a tap beside the tips closes them
        dialog.findViewById(com.garrora.xol.newclass.R.id.popRootView).performClick();
        assertTrue(!dialog.isShowing());

        // the row's button checks again: the row is back to checking, its tips hidden
        TextView again = networkRow.findViewById(R.id.tv_csready_task_start);
        assertEquals("重新检测", again.getText().toString());
        Thread.sleep(2100); // the list ignores taps closer than 2 s (by the wall clock) to the last one
        again.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(row, rowWith(pending, "网络检测中"));
        assertTrue(!pending.getChildAt(row).findViewById(R.id.tv_csready_task_desc_click).isShown());
    }

    @Test
    public void theUserInfoRowOpensTheInfoPanelWhoseAvatarStepOffersThePhotoDialogAndItsAlbum() throws Exception {
        // the class server knows neither a nickname of the learner's own nor an avatar
        answers.put("/classroom/basic/v1/student/avatar",
                "{\"avatar\":\"\",\"stuName\":\"learner\",\"avatarReviewStatus\":\"0\",\"defaultStuName\":\"0\"}");
        View checks = open();
        RecyclerView pending = checks.findViewById(R.id.rv_csready_ready);
        // the class server's answer comes back on the network's thread
        for (int wait = 0; wait < 500 && rowWith(pending, "还没有头像和昵称") < 0; wait++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        int row = rowWith(pending, "还没有头像和昵称");
        assertTrue(row >= 0);
        TextView start = pending.getChildAt(row).findViewById(R.id.tv_csready_task_start);
        assertEquals("完善信息", start.getText().toString());
        start.performClick();
        ShadowLooper.idleMainLooper();

        // the info panel starts on the nickname; the account service is not here, so the name is not taken and the
        // panel goes on to the avatar
        View panel = page.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_compile_info).getView();
        assertTrue(panel.isShown());
        assertEquals("设置昵称", text(panel, com.garrora.xol.newclass.R.id.tv_title));
        EditText nickname = panel.findViewById(com.garrora.xol.newclass.R.id.edit_nickname);
        assertEquals("learner", nickname.getText().toString());
        nickname.setText("小明同学");
        panel.findViewById(com.garrora.xol.newclass.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("设置头像", text(panel, com.garrora.xol.newclass.R.id.tv_title));
        assertTrue(ShadowToast.showedToast(TalAccApiFactory.MSG_SERVICE_UNREACHABLE));
        assertEquals("learner", AppGlobal.getInstance().getUserInfo().userName);

        View avatar = panel.findViewById(com.garrora.xol.newclass.R.id.img_avatar_update);
        assertTrue(avatar.isShown());
        avatar.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof CourseReadyTakePhotoDialog && dialog.isShowing());
        // the camera is asked for a photo into the app's own files on the device's storage (mounted, holding them as a
        // device does), handed through the app's file provider
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File appFiles = app.getExternalFilesDir(null); // <storage>/Android/data/<package>/files
        ShadowEnvironment.setExternalStorageDirectory(new File(appFiles, "../../../..").toPath().normalize());
        forgetFileProviderRoots();
        dialog.findViewById(com.garrora.xol.newclass.R.id.xes_avatar_photo).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!dialog.isShowing());
        Intent camera = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".fileprovider", photo.getAuthority());
        assertTrue(String.valueOf(photo), photo.getPath().endsWith("/photo.jpg"));

        avatar.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.garrora.xol.newclass.R.id.xes_avatar_album).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!dialog.isShowing());
        Intent picker = shadowOf(page.get()).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());

        // the picture picked goes to the clip page, and the clipped one is shown with its confirm
        File picture = new File(app.getCacheDir(), "head.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent clip = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(ClipActivity.class.getName(), clip.getComponent().getClassName());
        assertEquals(picture.getPath(), clip.getStringExtra("path"));
        shadowOf(page.get()).receiveResult(clip, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
        assertEquals("完善个人信息", text(panel, com.garrora.xol.newclass.R.id.tv_title));
        View confirm = panel.findViewById(com.garrora.xol.newclass.R.id.btn_confirm);
        assertTrue(confirm.isShown());
        // the account service that takes the avatar is not here: the panel says so and stays
        ShadowToast.reset();
        confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast(TalAccApiFactory.MSG_SERVICE_UNREACHABLE));
        assertTrue(panel.isShown());
    }

    @Test
    public void theEntryCountdownFollowsTheTimeThatPassedWhileNoTickRan() {
        // the class starts in ten minutes; entry opens five minutes before it
        boolean[] canEnter = new boolean[1];
        long[] left = new long[1];
        CourseReadyDateHelper helper = new CourseReadyDateHelper(5 * 60 * 1000, (center, canGoin, waitTime, bottom) -> {
            canEnter[0] = canGoin;
            left[0] = waitTime;
        });
        helper.dealClassDate();
        assertTrue(!canEnter[0]);
        // the device sleeps six minutes: the clock goes on, the ticks do not; the next tick sees the time that passed
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
        ShadowLooper.idleMainLooper();
        helper.release();
        assertTrue(String.valueOf(left[0]), left[0] <= 4 * 60 * 1000);
        assertTrue(canEnter[0]);
    }

    /** Opens the page as the dispatch page does; returns its content once the first checks have shown. */
    private View open() {
        page = Robolectric.buildActivity(CourseReadyActivity.class, new Intent(app, CourseReadyActivity.class)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page.get().findViewById(android.R.id.content);
    }

    /** The position of the list's row whose title is the text, or -1, once the window has laid the list out. */
    private static int rowWith(RecyclerView list, String title) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // the window's next frame
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView rowTitle = list.getChildAt(i).findViewById(R.id.tv_csready_task_title);
            if (rowTitle != null && rowTitle.getText().toString().startsWith(title)) {
                return i;
            }
        }
        return -1;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void setClassScreensResources(Resources resources) throws Exception {
        LiveClassTestEnv.setClassScreensResources(resources);
    }
}
