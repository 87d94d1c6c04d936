/*
 * Hosts the small-class courseware fragment in a Robolectric activity and drives its web view
 * through the JavaScript bridge registered as "aliyun". setUp sets a global student and live id
 * and points the network manager's class and app domains at a local HTTP server that answers every
 * request with 404. It then adds CoursewareHost and idles the looper, so the fragment's start-up
 * work completes. Each test feeds a JSON command into the bridge's nativeHandler, idles the main
 * looper, and reads what the fragment sent back, mostly the last URL loaded into the shadow
 * WebView as a javascript:jsHandler(...) call. CoursewareHost and PlainLoadingView supply the
 * views the fragment expects without inflating layouts.
 */
package com.garrora.xol.online.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassPlayerPahtDefinition;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.online.courseware.view.LoadingView;
import com.garrora.xol.online.courseware.view.SmallClassCourseWareFragment;
import com.garrora.xol.online.courseware.viewmodel.CourseWareLoadUtils;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;
import com.garrora.xol.online.courseware.webview.CourseWareWebView;

import com.sun.net.httpserver.HttpServer;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetSocketAddress;
import java.util.Collections;

/** The small-class courseware: its page loads into the web view and the page's calls are answered. */
@RunWith(RobolectricTestRunner.class)
public class SmallClassCourseWareFragmentTest {
    private FragmentActivity activity;
    private CoursewareHost fragment;

    /**
     * Local HTTP server standing in for the class and app back end; stopped in tearDown.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        UserInfo student = new UserInfo();
        student.stuId = 9;
        AppGlobal.getInstance().setUserInfo(student);
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.liveId = "4242";
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
        // The class's servers: they have no courseware for this live (the fragment asks when it starts).
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        // Port 0 was requested, so the bound port is read back from the server's address.
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both domains resolve to the local server, so requests the fragment builds from them go
        // there.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.CLASS_DOMAIN, local);
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, local);

        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new CoursewareHost();
        // commitNow attaches the fragment synchronously; the idle after it runs the tasks it
        // posted while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setUserInfo(null);
        // The data bus is shared across tests and is cleared, so sticky values do not carry over.
        LiveDataBus.get().destroy();
        OnlineStart.restore();
    }

    @Test
    public void theCoursewarePageLoadsAndItsInitCallIsAnswered() throws Exception {
        // The online courseware is loaded (as the fragment does when the local one can't be read).
        SmallClassCourseWareViewModel vm = ViewModelProviders.of(activity).get(SmallClassCourseWareViewModel.class);
        vm.loadOnLineCourse();
        shadowOf(Looper.getMainLooper()).idle();
        // getSystemWebView gives the Android WebView inside the wrapper, whose shadow records
        // loaded URLs and registered JavaScript interfaces.
        ShadowWebView page = shadowOf(fragment.webView().getSystemWebView());
        assertEquals("file:///android_asset/course_new/index.html", page.getLastLoadedUrl());

        // The page asks for its start parameters through the "aliyun" bridge.
        CourseWareWebView.JSInterface1 bridge = (CourseWareWebView.JSInterface1) page.getJavascriptInterface("aliyun");
        // Acts as the page calling the bridge with command getInitParam and id 7; the answer must
        // carry both back.
        bridge.nativeHandler("{\"command\":\"getInitParam\",\"id\":\"7\"}");
        shadowOf(Looper.getMainLooper()).idle();

        String answer = page.getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:jsHandler("));
        // Strips the "javascript:jsHandler(" prefix and the closing parenthesis to get the JSON
        // argument, e.g. {"command":"getInitParam","id":"7","param":{...}}.
        JSONObject message = new JSONObject(answer.substring("javascript:jsHandler(".length(), answer.length() - 1));
        assertEquals("getInitParam", message.getString("command"));
        assertEquals("7", message.getString("id"));
        // classId comes from the live id set in setUp, 4242.
        assertEquals("4242", message.getJSONObject("param").getString("classId"));
    }

    @Test
    public void aPageLoadErrorShowsTheErrorViewAndRetryReloadsOnlyTheIts() {
        ShadowWebView page = shadowOf(fragment.webView().getSystemWebView());
        CourseWareWebView.JSInterface1 bridge = (CourseWareWebView.JSInterface1) page.getJavascriptInterface("aliyun");
        // An error event whose msg carries the code E_ITS_LOAD; the error view should show, and
        // retry should reload only that part.
        bridge.nativeHandler("{\"command\":\"onEvent\",\"param\":{\"code\":\"error\",\"msg\":{\"code\":\"E_ITS_LOAD\"}}}");
        shadowOf(Looper.getMainLooper()).idle();

        PlainLoadingView loading = (PlainLoadingView) fragment.loading();
        assertEquals(View.VISIBLE, loading.errorView().getVisibility());
        loading.retryButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Retry sends a reloadIts command to the page instead of loading the page URL again.
        assertEquals("javascript:jsHandler({\"command\":\"reloadIts\"})", page.getLastLoadedUrl());
    }

    @Test
    public void aProgressEventWithoutItsDetailsLeavesTheCoursewareRunning() {
        ShadowWebView page = shadowOf(fragment.webView().getSystemWebView());
        CourseWareWebView.JSInterface1 bridge = (CourseWareWebView.JSInterface1) page.getJavascriptInterface("aliyun");
        // A progress event whose msg is plain text, then one with its progress.
        bridge.nativeHandler("{\"command\":\"onEvent\",\"param\":{\"code\":\"SDKInitProgress\",\"msg\":\"loading\"}}");
        // The first event's msg is a string rather than an object; the second one's progress, 40,
        // must still be shown as "40%".
        bridge.nativeHandler("{\"command\":\"onEvent\",\"param\":{\"code\":\"SDKInitProgress\",\"msg\":{\"progress\":40}}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("40%", ((PlainLoadingView) fragment.loading()).progressText().getText().toString());
    }

    @Test
    public void theMainGameUrlFallsBackToTheGamePageOnTheCdn() {
        // The global server config and player path are swapped for this test and put back in
        // finally.
        ServerConfig before = AppGlobal.getInstance().getServerConfig();
        ServerConfig config = new ServerConfig();
        config.mClassConfig = new ServerConfig.ClassConfig();
        config.mClassConfig.courseFileProtocol = new ServerConfig.CourseFileProtocol();
        // A config whose only set value is enableFileProtocol = true.
        config.mClassConfig.courseFileProtocol.enableFileProtocol = true;
        AppGlobal.getInstance().setServerConfig(config);
        ClassPlayerPahtDefinition player = new ClassPlayerPahtDefinition();
        // One CDN root, with /player as both the remote and local path.
        player.setCdnPathList(Collections.singletonList("https://cdn.test"));
        player.setRemotePath("/player");
        player.setLocalPath("/player");
        AppGlobal.getInstance().setmClassPlayerPahtDefinition(player);
        try {
            // Nothing is downloaded, so the game page is taken from the CDN.
            CourseWareLoadUtils utils = new CourseWareLoadUtils();
            utils.dealSuccessDownFile();
            assertEquals("https://cdn.test/player/main_game/index.html", utils.getLocalMainGameUrl());
        } finally {
            // Cleared rather than restored, so the player path is null for later tests.
            AppGlobal.getInstance().setmClassPlayerPahtDefinition(null);
            AppGlobal.getInstance().setServerConfig(before);
        }
    }

    /**
     * A courseware message for the lecturer's channel (priority "0") goes through the route group online_new's
     * courseware channel service (/online_new/courseware/coursewareinfo) onto the lecturer's pomelo channel as an
     * itsMessage.
     */
    @Test
    public void aCoursewareMessageOfPriorityZeroGoesOutOnTheLecturerChannel() throws Exception {
        TeacherInfo teacher = new TeacherInfo();
        // The lecturer id the sent message must carry.
        teacher.lecturerId = "31";
        AppGlobal.getInstance().setmTeacherInfo(teacher);
        PomeloTestServer pomelo = new PomeloTestServer().begin();
        LecturerPomeloManager lecturer = LecturerPomeloManager.getInstance();
        try {
            // Both JSON objects carry room id room-1 and room type 2, and the second adds uid 9;
            // the next line waits until the server reports the client has entered.
            lecturer.connectPomelo("ws", "127.0.0.1", pomelo.getPort(),
                    new JSONObject().put("rid", "room-1").put("rtype", 2),
                    new JSONObject().put("rid", "room-1").put("rtype", 2).put("uid", 9));
            PomeloTestServer.await(pomelo::hasEntered);

            ShadowWebView page = shadowOf(fragment.webView().getSystemWebView());
            CourseWareWebView.JSInterface1 bridge = (CourseWareWebView.JSInterface1) page.getJavascriptInterface("aliyun");
            // itsMessage is itself a JSON string, so its quotes are escaped twice: once for the
            // Java literal and once inside the outer JSON.
            bridge.nativeHandler("{\"command\":\"sendRoomItsMessage\",\"id\":\"8\",\"param\":"
                    + "{\"itsMessage\":\"{\\\"page\\\":3}\",\"priority\":\"0\"}}");
            PomeloTestServer.await(() -> pomelo.routes.contains("chat.chatHandler.send"));

            // routes and bodies are read as parallel lists matched by index, so this is the body
            // sent on the chat.chatHandler.send route.
            JSONObject sent = pomelo.bodies.get(pomelo.routes.indexOf("chat.chatHandler.send"));
            assertEquals("onServer", sent.getString("route"));
            // content is a JSON string inside the body, and its body field is yet another JSON
            // string, which yields page 3.
            JSONObject content = new JSONObject(sent.getString("content"));
            assertEquals("itsMessage", content.getString("type"));
            assertEquals("31", content.getString("lecturerId"));
            assertEquals(3, new JSONObject(content.getString("body")).getInt("page"));
        } finally {
            // Disconnects the lecturer channel, stops the server within 1000 ms and clears the
            // teacher, even when an assert failed.
            lecturer.dismissPomelo();
            pomelo.stop(1000);
            AppGlobal.getInstance().setmTeacherInfo(null);
        }
    }

    /** A host like the phone classroom's: the web view fills the binding's root, with a loading view over it. */
    public static class CoursewareHost extends SmallClassCourseWareFragment<ViewBinding, SmallClassCourseWareViewModel> {
        /**
         * Created in getViewBinding and filled in initView; the binding's root is this layout.
         */
        private FrameLayout root;

        public CourseWareWebView webView() {
            return courseWareWebViewWrapper;
        }

        LoadingView loading() {
            return loadingView;
        }

        @Override
        protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
            root = new FrameLayout(inflater.getContext());
            // ViewBinding declares only getRoot, so a lambda returning root serves as the binding.
            return () -> root;
        }

        @Override
        protected void initView() {
            // Fills the fragment's inherited fields. The web view fills the parent in both
            // directions (-1 is MATCH_PARENT), and the loading view is added after it, so it is
            // drawn on top.
            courseWareWebViewWrapper = new CourseWareWebView(getContext());
            root.addView(courseWareWebViewWrapper, new FrameLayout.LayoutParams(-1, -1));
            loadingView = new PlainLoadingView(getContext());
            root.addView(loadingView);
        }

        @Override
        protected void initClick() {
            // A click listener that does nothing.
            courseWareWebViewWrapper.setClickListener(() -> { });
        }

        @Override
        protected void webGLRecoverWebView() {
            // Hands the current web view to the base class's recover method.
            recoverCourseWareWebView(courseWareWebViewWrapper);
        }
    }

    /**
     * A loading view built from plain widgets instead of a layout; initLayout fills the base
     * class's view fields itself.
     */
    static class PlainLoadingView extends LoadingView {
        PlainLoadingView(android.content.Context context) {
            super(context);
        }

        @Override
        protected void initLayout() {
            // rootView is the view itself; the slide image sits inside the loading layout, and the
            // other views sit directly in this one.
            rootView = this;
            cl_loading = new ConstraintLayout(getContext());
            cl_loading_error = new ConstraintLayout(getContext());
            tvUnLoad = new TextView(getContext());
            tvProgress = new TextView(getContext());
            button = new Button(getContext());
            im_slide = new ImageView(getContext());
            cl_loading.addView(im_slide);
            addView(cl_loading);
            addView(cl_loading_error);
            addView(tvUnLoad);
            addView(tvProgress);
            addView(button);
        }

        /**
         * Accessors expose the inherited error layout, retry button and progress text to the
         * assertions.
         */
        View errorView() {
            return cl_loading_error;
        }

        Button retryButton() {
            return button;
        }

        TextView progressText() {
            return tvProgress;
        }

        @Override
        protected int getLoadingBgResource() {
            // A platform gray color is used as the loading background resource.
            return android.R.color.darker_gray;
        }
    }
}
