/*
 * Robolectric tests of four utility jobs: the network watcher's update check, the live chat's
 * small overlay window, a failing file download, and the picture viewer opened from a message
 * card. Several tests use JzhScreenServer, a local fake backend. Its answers map holds a reply for
 * each path, and its asked list records each request as the path, a space, then the rest. waitFor
 * polls a condition and returns whether it became true. The server state and the preference store
 * are static and shared, so tests that change them start and stop the server in try/finally and
 * put back the values they altered.
 */
package com.elbevio.jazhanghui.activity.utils;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.asked;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.wasAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.elbevio.jazhanghui.activity.mvp.live.view.LiveSmallView;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity;
import com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerFragment;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.xesapm.ApmTestDevice;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The shell's jobs in utils: the network watcher the home screen registers (utils/helper NetStateChangeReceiver: a
 * change to wifi checks for an update, once the safety policy is agreed), the live room's small window
 * (FloatWindowService, started by FloatWindowHelper as the live chat opens) and the picture viewer the message
 * cards' pictures open (utils/imgscanner ScannerActivity) and the file download a homework page's audio plays from
 * (FileDownloadUtil).
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsJobsTest {
    /**
     * Path of the update check; requests are counted by matching asked entries that start with
     * this path followed by a space.
     */
    private static final String UPGRADE = "/v1/version/upgrade";

    /**
     * Sets the connectivity shadow's active network to a connected, available network of the given
     * type (subtype 0), then broadcasts CONNECTIVITY_ACTION so registered receivers see it. Idling
     * the main looper delivers the broadcast before the method returns.
     */
    private static void connect(Application app, int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChangeToWifiChecksForAnUpdateOnlyOnceThePolicyIsAgreed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The policy values are saved so the finally block can restore them, then cleared so the
        // test begins with the policy not agreed.
        String policyBefore = PreferenceUtil.getStr(PrefKey.HAS_AGREE_POLICY_TYPE);
        boolean shownBefore = PreferenceUtil.getBoolFalse(PrefKey.HAS_SHOW_POLICY);
        PreferenceUtil.clearKey(PrefKey.HAS_SHOW_POLICY, PrefKey.HAS_AGREE_POLICY_TYPE);
        JzhScreenServer.start();
        JzhScreenServer.signIn();
        PreferenceUtil.put("token", "tok_9");
        // The update path answers with is_new "1".
        JzhScreenServer.answers.put(UPGRADE, JzhScreenServer.ok("{\"is_new\":\"1\"}"));
        // agreeing starts what waits on it, the APM among them: its service bound as the device binds it
        ApmTestDevice.bind(app);
        // setup takes the home activity through create, start and resume, which triggers the
        // opening update check awaited next.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            // the home screen's own check as it opens
            assertTrue(waitFor(() -> wasAsked(UPGRADE)));
            // Clearing the record here means the final count includes only checks caused by the
            // network changes below.
            asked.clear();

            // not agreed: wifi comes (twice: the first broadcast after registering is only the current state)
            connect(app, ConnectivityManager.TYPE_WIFI);
            connect(app, ConnectivityManager.TYPE_WIFI);
            // agreed on the policy screen; a change to mobile data checks nothing, a change to wifi checks
            Activity policy = Robolectric.buildActivity(SafePolicyActivity.class).setup().get();
            policy.findViewById(R.id.btn_sure).performClick();
            // Lets the work queued by the agree click finish before any network change is sent.
            shadowOf(Looper.getMainLooper()).idle();
            connect(app, ConnectivityManager.TYPE_MOBILE);
            connect(app, ConnectivityManager.TYPE_WIFI);

            assertTrue(waitFor(() -> wasAsked(UPGRADE)));
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one upgrade request since the clear: the two wifi broadcasts before
            // agreement made none, and the mobile change made none, so only the last wifi change
            // asked.
            assertEquals(1, asked.stream().filter(a -> a.startsWith(UPGRADE + " ")).count());
        } finally {
            // The home activity is torn down before the server stops; the token is removed and
            // both policy values are restored even if an assertion failed.
            home.pause().stop().destroy();
            JzhScreenServer.stop();
            PreferenceUtil.clearKey("token");
            PreferenceUtil.put(PrefKey.HAS_AGREE_POLICY_TYPE, policyBefore);
            PreferenceUtil.put(PrefKey.HAS_SHOW_POLICY, shownBefore);
        }
    }

    @Test
    public void theLiveChatsSmallWindowShowsTheRoomsTitleOverOtherApps() {
        Application app = RuntimeEnvironment.getApplication();
        // The overlay permission is reported as granted before the window is requested.
        ShadowSettings.setCanDrawOverlays(true);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // as the live chat does on opening (LiveP2POnLineMessageActivity)
        FloatWindowHelper.INSTANCE.setUserDismiss(false);
        FloatWindowHelper.INSTANCE.showWindow(chat, null, "周末数学直播");
        // The helper's service start is only recorded on the chat activity. The intent is checked
        // against the manifest, then built into a real service and given a start command with
        // flags 0 and start id 1.
        Intent started = shadowOf(chat).getNextStartedService();
        assertNotNull(started);
        assertNotNull("in the manifest", app.getPackageManager().resolveService(started, 0));

        ServiceController<FloatWindowService> service =
                Robolectric.buildService(FloatWindowService.class, started).create().startCommand(0, 1);
        try {
            WindowManager windows = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
            LiveSmallView shown = null;
            // Scans every view the shadow window manager holds for the small live view; if there
            // were several, the last one found would be kept.
            for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
                if (view instanceof LiveSmallView) {
                    shown = (LiveSmallView) view;
                }
            }
            assertNotNull(shown);
            assertEquals("周末数学直播", ((TextView) shown.findViewById(R.id.title)).getText().toString());
            assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    ((WindowManager.LayoutParams) shown.getLayoutParams()).type);
            assertTrue(FloatWindowHelper.INSTANCE.isShowFloatWindow());
        } finally {
            // the live room closes the window as it leaves
            FloatWindowHelper.INSTANCE.dismiss(app);
            service.destroy();
            FloatWindowHelper.INSTANCE.setUserDismiss(false);
        }
        assertFalse(FloatWindowHelper.INSTANCE.isShowFloatWindow());
    }

    @Test
    public void aDownloadThatCannotReachItsServerIsReportedAsFailed() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "audio");
        AtomicReference<String> outcome = new AtomicReference<>();
        // Port 1 on the loopback address accepts no connection here, so the download can only fail
        // and the listener should get onError.
        FileDownloadUtil.downloadFile("http://127.0.0.1:1/a.mp3", dir, new FileDownloadUtil.FileDownloadListener() {
            @Override
            public void onSuccess(File file) {
                outcome.set("success");
            }

            @Override
            public void onError(Exception e) {
                outcome.set("error");
            }
        });
        // Polls until one of the callbacks has set the outcome, on whichever thread it runs.
        assertTrue(waitFor(() -> outcome.get() != null));
        assertEquals("error", outcome.get());
    }

    @Test
    public void aCardsPictureOpensTheViewerOnThatPictureWhoseCloseEndsIt() throws Exception {
        JzhScreenServer.start();
        // The card list answer holds one card whose picture field has two comma-separated
        // addresses, which the detail page shows as two picture items.
        JzhScreenServer.answers.put("/backstage/sharks/im/v1/card/list", JzhScreenServer.ok("{\"cursor\":\"\","
                + "\"cardNotices\":[{\"card_id\":\"m1\",\"card_type\":\"1\",\"title\":\"优秀作业\","
                + "\"ext\":{\"picture\":\"http://127.0.0.1:1/a.png,http://127.0.0.1:1/b.png\"}}]}"));
        try {
            Activity detail = JzhScreenServer.open(ARouter.getInstance().build("/xes/app/MessageDetailActivity")
                    .withString("msg_title_name", "课程通知").withString("msg_group_card_type", "12"));
            // A one-element array lets the lambda store the found view for use after waitFor,
            // because a lambda can only capture effectively final locals.
            RecyclerView[] pictures = new RecyclerView[1];
            assertTrue(waitFor(() -> (pictures[0] = detail.findViewById(R.id.msg_detail_item_pic_rv)) != null
                    && pictures[0].getChildCount() == 2));
            // Clicks the second picture (index 1), so the viewer is expected to open on page 1 of
            // 2.
            pictures[0].getChildAt(1).findViewById(R.id.item_message_detail_pic_iv).performClick();

            Intent viewer = shadowOf(detail).getNextStartedActivity();
            assertEquals(ScannerActivity.class.getName(), viewer.getComponent().getClassName());
            Activity scanner = JzhScreenServer.open(viewer);
            ViewPager pages = scanner.findViewById(R.id.vp_guide);
            assertEquals(2, pages.getAdapter().getCount());
            assertEquals(1, pages.getCurrentItem());
            ((ScannerFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(1)).getView()
                    .findViewById(R.id.close).performClick();
            // The close button inside page 1's fragment finishes the whole viewer activity.
            assertTrue(scanner.isFinishing());
        } finally {
            JzhScreenServer.stop();
        }
    }
}
