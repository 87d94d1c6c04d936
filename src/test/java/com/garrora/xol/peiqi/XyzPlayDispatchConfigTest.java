/*
 * A single test drives XyzPlayDispatchConfig with a real Y-player frame. The frame places the
 * classroom courseware fragment in a FrameLayout inside a plain FragmentActivity. A loopback
 * server that answers 404 to every path stands in for both the class and app domains. Because the
 * given source starts on courseware item C, the test expects Y mode after the main looper is
 * idled, one mode callback, a CoursewareHost fragment in the container, and a loadAPage JavaScript
 * call for page-7 as the last URL its WebView loaded. tearDown stops the server and clears the
 * global live info, the user, the LiveDataBus and the started classrooms.
 */
package com.garrora.xol.peiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.newclass.newclassroom.peiqi.PeiQiSourceModel;
import com.garrora.xol.newclass.newclassroom.peiqi.XyzPlayerState;
import com.garrora.xol.online.courseware.SmallClassCourseWareFragmentTest.CoursewareHost;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;
import com.garrora.xol.peiqi.api.dispatch.XyzPlayDispatchConfig;
import com.garrora.xol.peiqi.api.ypalyer.AbYItsPlayerFrame;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** The accompany class's dispatch as the classroom's config manager drives it: a courseware item is played in the Y player. */
@RunWith(RobolectricTestRunner.class)
public class XyzPlayDispatchConfigTest {
    /**
     * Used both as the container's view id and as the frame's getContainerId, so the fragment is
     * placed in, and found in, the same view.
     */
    private static final int CONTAINER = 0x7f7f0101;

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setUserInfo(null);
        LiveDataBus.get().destroy();
        OnlineStart.restore();
    }

    @Test
    public void aCoursewareItemOpensTheCoursewareOnItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        UserInfo student = new UserInfo();
        // The global user carries only a student id.
        student.stuId = 9;
        AppGlobal.getInstance().setUserInfo(student);
        AppGlobal.getInstance().setmLiveInfo(new LiveInfo());
        // The class's servers answer nothing for this live (the courseware fragment asks when it starts).
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the 404 with no body; close ends the exchange.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both the class and app domains go to the same server, so every request made during the
        // test gets the 404.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.CLASS_DOMAIN, local);
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, local);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(CONTAINER);
        activity.setContentView(container);
        // Scoped to the activity; the frame receives this same instance.
        SmallClassCourseWareViewModel vm = ViewModelProviders.of(activity).get(SmallClassCourseWareViewModel.class);

        List<XyzPlayerState> modes = new ArrayList<>();
        XyzPlayDispatchConfig config = new XyzPlayDispatchConfig();
        // init comes before the frame, callback and source are set.
        config.init();
        config.setYItsPlayerFrame(new CoursewareFrame(activity, vm));
        config.setIDispatchCallBack(modes::add);
        // curType 1 with curPageId page-7 makes C, the courseware item, the starting point, so
        // dispatch opens the Y player rather than playing video A.
        config.setSource(GsonManager.getModel(PeiQiSourceModel.class,
                "{\"curResId\":\"C\",\"curType\":1,\"curPageId\":\"page-7\",\"resources\":["
                        + "{\"id\":\"A\",\"type\":0,\"play\":1,\"duration\":60000},"
                        + "{\"id\":\"C\",\"type\":1,\"pageId\":\"page-7\"}]}"));
        // Runs the queued fragment transaction and WebView load so the assertions see their
        // results.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(XyzPlayerState.Y_PLAYER, config.getXyzPlayerDispatchManager().getCurrentPlayMode());
        assertEquals(1, modes.size());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(CONTAINER);
        assertTrue(shown instanceof CoursewareHost);
        // The command is sent to the page as a javascript: URL, read back through the shadow of
        // the underlying system WebView.
        String sent = shadowOf(((CoursewareHost) shown).webView().getSystemWebView()).getLastLoadedUrl();
        assertEquals("javascript:jsHandler({\"command\":\"loadAPage\",\"param\":\"page-7\"})", sent);
    }

    /** The classroom's Y-player frame: the courseware fragment in the activity's courseware container. */
    static class CoursewareFrame extends AbYItsPlayerFrame {
        /**
         * Hands the activity and the shared view model to the base frame.
         */
        CoursewareFrame(FragmentActivity activity, SmallClassCourseWareViewModel vm) {
            super(activity, vm);
        }

        @Override
        protected int getContainerId() {
            return CONTAINER;
        }

        @Override
        protected Fragment createOrGetFragment() {
            // Returns a new CoursewareHost on each call.
            return new CoursewareHost();
        }
    }
}
