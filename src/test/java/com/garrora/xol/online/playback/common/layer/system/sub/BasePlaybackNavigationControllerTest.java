/*
 * Drives a playback navigation controller built on an in-code TopBar and checks how taps, the skip
 * flag, the device-alert manager and the customer-service flow change the bar. The main looper is
 * paused, so posted LiveData values and handler-routed work take effect only at idle(). setUp
 * builds the controller, idles once, then records every PlaybackToolButton code the view model
 * posts into clicks. The AppGlobal user, live info and ingress id are saved in setUp and restored
 * in tearDown, and the alert and customer-service singletons are released there, since all of them
 * outlive a single test.
 */
package com.garrora.xol.online.playback.common.layer.system.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomServiceManager;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomerServiceView;
import com.sun.net.httpserver.HttpServer;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.newclass.newclassroom.navigation.DeviceAlertManager;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertType;
import com.garrora.xol.newclass.newclassroom.network.NetType;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;
import com.garrora.xol.online.playback.common.video.view.BaseTopNavigationPlayBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * The playback's top bar as its navigation controller builds it (the phone classroom's screen gives the
 * views; here they are built in code): its buttons post their codes to the view model, skip mode
 * shows only the skip button, the alert icon shows and hides the device-alert pop-up with a bad
 * network's alert, and the help button lists the fault options the server (on this machine) gives
 * and opens customer service.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BasePlaybackNavigationControllerTest {

    /**
     * Top bar whose base view fields get plain views instead of inflated ones, with
     * package-visible aliases so the tests can tap and inspect them.
     */
    static class TopBar extends BaseTopNavigationPlayBack {
        // set in initView, which runs in the base constructor (so no initializers here)
        View back;
        View more;
        TextView skip;
        TextView catalog;
        TextView catalogHint;
        View alert;

        ImageView help;

        TopBar(Context context) {
            super(context);
        }

        @Override
        protected void initView() {
            Context c = getContext();
            // Each base view field is assigned here; any field left unassigned would stay null for
            // the base class.
            moreView = new View(c);
            backView = new View(c);
            airdrop = new View(c);
            feedback = new ImageView(c);
            skipView = new TextView(c);
            ivAlert = new ImageView(c);
            ivTitle = new ImageView(c);
            tvCatalog = new TextView(c);
            tvCatalogHint = new TextView(c);
            tvLiveName = new TextView(c);
            back = backView;
            more = moreView;
            skip = skipView;
            catalog = tvCatalog;
            catalogHint = tvCatalogHint;
            alert = ivAlert;
            help = feedback;
            // Every view except ivTitle is added with fixed 40 by 40 params, so it sits inside the
            // bar's hierarchy.
            for (View v : new View[]{moreView, backView, airdrop, feedback, skipView, ivAlert, tvCatalog, tvCatalogHint, tvLiveName}) {
                addView(v, new LayoutParams(40, 40));
            }
        }
    }

    static class Navigation extends BasePlaybackNavigationController<BasePlaybackNavigationViewModel, ViewBinding> {
        BasePlaybackNavigationViewModel model;

        Navigation(Context context, ViewGroup root) {
            super(context, root);
        }

        @Override
        protected BasePlaybackNavigationViewModel getViewModel() {
            // Created once and cached, so every call returns the same instance; the tests observe
            // and post to the one the controller uses.
            if (model == null) {
                model = new BasePlaybackNavigationViewModel((Application) getContext().getApplicationContext());
            }
            return model;
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view) {
            // as a binding inflated into the layer's root
            TopBar bar = new TopBar(view.getContext());
            // Unlike the other bindings in these tests, the bar is added to the given parent, so
            // it lies inside the activity's view tree, where the help test later searches the
            // decor view.
            view.addView(bar);
            return () -> bar;
        }

        @Override
        protected BaseTopNavigationPlayBack getNavigationView() {
            // The binding's root is the TopBar made in getViewBinding, so this cast holds.
            return (BaseTopNavigationPlayBack) getView();
        }

        TopBar bar() {
            // mTopNavigationView is the base field that holds the view from getNavigationView,
            // which is a TopBar here.
            return (TopBar) mTopNavigationView;
        }
    }

    private ActivityController<FragmentActivity> controller;
    private Navigation navigation;
    private final List<Integer> clicks = new ArrayList<>();
    private UserInfo userBefore;
    private LiveInfo liveBefore;
    private String ingressBefore;

    private void idle() {
        // Runs every task already due on the paused main looper; without it, posted LiveData
        // changes and click handlers stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        userBefore = AppGlobal.getInstance().getUserInfo();
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        // The help flow writes ingressId (the help test expects "12"), so the previous value is
        // saved for tearDown.
        ingressBefore = AppGlobal.getInstance().ingressId;
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout root = new FrameLayout(controller.get());
        controller.get().setContentView(root);
        navigation = new Navigation(controller.get(), root);
        // Lets the controller's posted setup work finish before the click observer is attached.
        idle();
        // Observed with the activity as owner; setup() has already resumed it, so values are
        // delivered.
        navigation.getSubViewModel().getNavigationLayerClickLiveData()
                .observe(controller.get(), (PlaybackToolButton b) -> clicks.add(b.buttonType));
    }

    @After
    public void tearDown() {
        DeviceAlertManager.Companion.getInstance().release();
        CustomServiceManager.getInstance().onRelease();
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().ingressId = ingressBefore;
        controller.pause().stop().destroy();
        OnlineStart.restore();
    }

    @Test
    public void theBarsButtonsPostTheirCodesAndSkipModeShowsOnlySkip() {
        TopBar bar = navigation.bar();
        // Each tap is followed by idle() so its code reaches the observer before the next tap; the
        // list must read 4, 3, 7 in tap order.
        bar.back.performClick();
        idle();
        bar.more.performClick();
        idle();
        bar.catalog.performClick();
        idle();
        assertEquals(List.of(4, 3, 7), clicks);

        // Skip mode shows the skip button and hides both the more button and the catalog hint;
        // tapping skip then posts 10 as the latest code.
        navigation.getSubViewModel().getShowSkip().setValue(true);
        idle();
        assertEquals(View.VISIBLE, bar.skip.getVisibility());
        assertEquals(View.GONE, bar.more.getVisibility());
        assertEquals(View.GONE, bar.catalogHint.getVisibility());
        bar.skip.performClick();
        idle();
        assertEquals(10, (int) clicks.get(clicks.size() - 1));
    }

    @Test
    public void theCatalogHintHidesOnceTheCatalogWasOpenedMoreThanThreeTimes() {
        TopBar bar = navigation.bar();
        assertEquals(View.VISIBLE, bar.catalogHint.getVisibility());
        // No idle() between taps: the hint survives two catalog taps and is gone after the third,
        // so the count is updated on the tap itself.
        bar.catalog.performClick();
        bar.catalog.performClick();
        assertEquals(View.VISIBLE, bar.catalogHint.getVisibility());
        bar.catalog.performClick();
        assertEquals(View.GONE, bar.catalogHint.getVisibility());
        // Leaving skip mode must not bring back a hint that the tap count has already hidden.
        navigation.getSubViewModel().getShowSkip().setValue(false);
        idle();
        assertEquals(View.GONE, bar.catalogHint.getVisibility());
    }

    @Test
    public void theAlertIconShowsABadNetworksAlertAndHidesIt() {
        TopBar bar = navigation.bar();
        DeviceAlertManager alerts = DeviceAlertManager.Companion.getInstance();
        // no game in the class: no WebGL alert, nothing to show
        bar.alert.performClick();
        assertFalse(alerts.isShown());

        // Once a WiFi network alert is stored, a tap shows the pop-up and marks the icon selected.
        alerts.update(AlertType.getNetwork(controller.get(), NetType.WIFI, 500));
        bar.alert.performClick();
        idle();
        assertTrue(alerts.isShown());
        assertTrue(bar.alert.isSelected());
        // The pop-up is taken as the latest PopupWindow Robolectric recorded for the application;
        // its title must be the bad-network text.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(content);
        TextView title = content.findViewById(com.garrora.xol.newclass.R.id.tv_title);
        assertEquals("网络较差", title.getText().toString());

        // A second tap on the icon toggles the pop-up off.
        bar.alert.performClick();
        idle();
        assertFalse(alerts.isShown());
        // the alert stays: the icon stays on
        assertEquals(View.VISIBLE, bar.alert.getVisibility());

        // Removing the only alert hides the icon at once, with no idle() needed.
        alerts.remove(AlertType.NETWORK);
        assertEquals(View.GONE, bar.alert.getVisibility());
    }

    /** A view of the tree under root of the given class, or null. */
    private static View find(View root, Class<?> type) {
        // Depth-first search in pre-order: the view itself is tested first, then each child
        // subtree from left to right, and the first match ends the search.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theHelpButtonListsTheFaultOptionsAndOpensCustomServiceUnderTheHighestLevel() throws Exception {
        // A real-record live with id 100 is set, because the fault-config request carries the live
        // type: it is expected to ask with liveMode=online_real_record.
        LiveInfo live = new LiveInfo();
        live.liveId = "100";
        live.setType(LiveInfo.LiveType.REAL_RECORD_CLASS);
        AppGlobal.getInstance().setmLiveInfo(live);
        AppGlobal.getInstance().getUserInfo().userName = "Amy";
        List<String> asked = new CopyOnWriteArrayList<>();
        // A JDK HttpServer bound to loopback on port 0 gets a free port from the OS; it records
        // each request URI and answers every path with the same fault list.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            // Single quotes keep the JSON readable in Java and are swapped for double quotes
            // before sending; the list holds one level-1 option and one level-3 option.
            byte[] out = ("{'data':{'status':1,'list':[{'message':'Video stutters','level':1,'ingressId':'11'},"
                    + "{'message':'No sound','level':3,'ingressId':'12'}]}}").replace('\'', '"').getBytes(StandardCharsets.UTF_8);
            // The body length is given up front, so the reply goes out with a fixed Content-Length
            // before the body is written.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            // Points the app domain at the local server, so the help button's request reaches it.
            AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());
            navigation.bar().help.performClick();
            View shown = null;
            // The reply comes over a real socket, so the test waits in real time: up to 200 rounds
            // of a 50 ms sleep plus idle(), about 10 seconds, until a CustomerServiceView appears
            // under the decor view.
            for (int i = 0; i < 200 && shown == null; i++) {
                Thread.sleep(50);
                idle();
                shown = find(controller.get().getWindow().getDecorView(), CustomerServiceView.class);
            }
            assertNotNull(shown);
            assertTrue(asked.get(0).startsWith("/feedback/v1/student/fault/config?liveMode=online_real_record"));
            // The ingress id taken is "12", from the level-3 option, the higher of the two levels.
            assertEquals("12", AppGlobal.getInstance().ingressId);
            androidx.recyclerview.widget.RecyclerView options = shadowOf(RuntimeEnvironment.getApplication())
                    .getLatestPopupWindow().getContentView().findViewById(com.garrora.xol.newclass.R.id.recyclerView);
            // The pop-up's list holds both options of the reply.
            assertEquals(2, options.getAdapter().getItemCount());
        } finally {
            // Stopping with delay 0 closes the server at once, and the finally block runs it even
            // when an assertion fails.
            server.stop(0);
        }
    }
}
