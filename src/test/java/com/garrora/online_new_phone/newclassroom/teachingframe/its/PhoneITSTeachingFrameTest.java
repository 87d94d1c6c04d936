package com.garrora.online_new_phone.newclassroom.teachingframe.its;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.ldclassroom.layer.content.course.PhoneCourseWareViewModel;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.ITeachingFrame;
import com.garrora.xol.online.courseware.webview.CourseWareWebView;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.model.TeachingType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone courseware layer's ITS frame (H5 courseware), loaded as the courseware layer loads it (through the view
 * model's frame manager on the teacher's teaching mode): its courseware fragment with the page's web view goes into
 * the frame's container and asks the class server for the live's courseware; a switch to the whiteboard takes it down.
 * (What the page does with the server's answer is the courseware fragment's own test.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneITSTeachingFrameTest {
    private HttpServer server;
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        UserInfo student = new UserInfo();
        student.stuId = 9;
        AppGlobal.getInstance().setUserInfo(student);
        LiveInfo live = new LiveInfo();
        live.liveId = "4343";
        AppGlobal.getInstance().setmLiveInfo(live);

        // The class server (it records what is asked; it has no courseware to give).
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            asked.add(path);
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.CLASS_DOMAIN, local);
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, local);

        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setUserInfo(null);
        LiveDataBus.get().destroy();
        OnlineStart.restore();
    }

    @Test
    public void theFrameLoadsTheCoursewareTheServerNames() throws Exception {
        // The courseware layer's views: the ITS fragment's container and the graffiti container.
        FrameLayout root = new FrameLayout(activity);
        FrameLayout fragmentContainer = new FrameLayout(activity);
        fragmentContainer.setId(R.id.course_ware_fragment);
        FrameLayout graffiti = new FrameLayout(activity);
        graffiti.setId(R.id.griff_view);
        root.addView(fragmentContainer);
        root.addView(graffiti);
        activity.setContentView(root);
        PhoneCourseWareViewModel vm = ViewModelProviders.of(activity).get(PhoneCourseWareViewModel.class);

        // As the courseware layer does: its frames to the view model's frame manager, then the teacher's H5 mode.
        PhoneITSTeachingFrame frame = new PhoneITSTeachingFrame(activity, vm, vm, root);
        Map<TeachingType.Type, ITeachingFrame> frames = new HashMap<>();
        frames.put(TeachingType.Type.H5, frame);
        vm.createFrameManager().init(frames);
        TeachingType h5 = new TeachingType();
        h5.setType(TeachingType.Type.H5);
        vm.changeTeachingType(h5);

        // The frame puts the courseware fragment in its container: the courseware page's web view is in place and
        // the fragment asks the class server which courseware this live has, for this student.
        CourseWareWebView page = await(() -> findWebView(fragmentContainer));
        await(() -> asked.stream().anyMatch(p -> p.contains("small-class-online-resource")
                && p.contains("liveId=4343") && p.contains("stuId=9")) ? Boolean.TRUE : null);
        assertNotNull(page.getSystemWebView());
        assertTrue(frame.isShowing());
        assertEquals(View.VISIBLE, fragmentContainer.getVisibility());

        // The teacher turns to the whiteboard: the ITS frame is taken down with its fragment.
        TeachingType board = new TeachingType();
        board.setType(TeachingType.Type.WHITE_BOARD);
        vm.changeTeachingType(board);
        await(() -> findWebView(fragmentContainer) == null ? Boolean.TRUE : null);
        assertFalse(frame.isShowing());
    }

    private static CourseWareWebView findWebView(View view) {
        if (view instanceof CourseWareWebView) {
            return (CourseWareWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CourseWareWebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the supplier gives a value (the HTTP answer comes on another thread). */
    private static <T> T await(java.util.function.Supplier<T> supplier) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = supplier.get();
            if (value != null) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
