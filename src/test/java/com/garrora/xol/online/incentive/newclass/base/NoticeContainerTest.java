package com.garrora.xol.online.incentive.newclass.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.incentive.titleupgrade.TitleUpgradeFullViewPhone;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.online.notice.lottie.Folder;
import com.garrora.xol.newclass.online.notice.lottie.Identity;
import com.garrora.xol.newclass.online.notice.lottie.LottieManager;
import com.garrora.xol.newclass.online.notice.task.TaskManager;
import com.garrora.xol.online.incentive.newclass.autogroup.NoticeAutoGroupView;
import com.garrora.xol.online.incentive.newclass.messagebean.AutoGroupPointModel;
import com.garrora.xol.online.incentive.newclass.messagebean.GroupExcitationModel;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;

import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.business.global.EmblemModel;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The classroom's notice area: notices are shown one after another through the notice queue. */
@RunWith(RobolectricTestRunner.class)
public class NoticeContainerTest {

    @Test
    public void noticesAreShownOneAfterAnotherAndLeaveTheContainer() {
        TaskManager.Companion.getInstance().clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeContainer container = new NoticeContainer(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(720, 1280));

        NoticeAutoGroupView first = new NoticeAutoGroupView(activity);
        NoticeAutoGroupView second = new NoticeAutoGroupView(activity);
        container.show(first);
        container.show(second);
        // queued behind the first: added, still hidden
        assertSame(container, second.getParent());
        assertEquals(View.INVISIBLE, second.getVisibility());

        // the first slides in and out, leaves, and hands on to the second, which does the same
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(first.getParent());
        assertNull(second.getParent());
        assertEquals(View.GONE, second.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aNoticeRemovedWhileItSlidesInStillLetsTheNextOneRun() {
        TaskManager.Companion.getInstance().clear();
        // frames run only as the clock moves in steps, so the first notice can be caught mid-slide
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeContainer container = new NoticeContainer(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(720, 1280));

        NoticeAutoGroupView first = new NoticeAutoGroupView(activity);
        NoticeAutoGroupView second = new NoticeAutoGroupView(activity);
        container.show(first);
        container.show(second);
        // the first waits 200 ms and then slides in for 500 ms: taken away during the slide
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, first.getVisibility());
        container.removeView(first);

        // the second still gets its turn: it slides in and out and leaves
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(second.getParent());
        assertEquals(View.GONE, second.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aTitleUpgradeRemovedWhileItsAnimationPlaysStillLetsTheNextNoticeRun() throws Exception {
        OnlineStart.agreePolicy(); // the classroom as the app starts it: the title asks the class's mode
        try {
            TaskManager.Companion.getInstance().clear();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            NoticeContainer container = new NoticeContainer(activity);
            activity.setContentView(container, new ViewGroup.LayoutParams(720, 1280));

            TitleUpgradeFullViewPhone title = new TitleUpgradeFullViewPhone(activity);
            // the titles' Lottie art is not in the tree: its failed load is let pass
            ((LottieAnimationView) title.findViewById(R.id.title_animation_view)).setFailureListener(e -> { });
            WinStuBean win = new WinStuBean("7");
            win.setLevel(1);
            title.show(win);
            container.showTitleUpgrade(title, null);
            NoticeAutoGroupView next = new NoticeAutoGroupView(activity);
            container.show(next);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(View.VISIBLE, title.getVisibility());
            assertEquals(View.INVISIBLE, next.getVisibility());
            container.removeView(title);

            // the next notice still gets its turn: it slides in and out and leaves
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            assertNull(next.getParent());
            assertEquals(View.GONE, next.getVisibility());
            assertEquals(0, container.getChildCount());
        } finally {
            OnlineStart.restore();
        }
    }

    @Test
    public void anAutoGroupIconStillShowsWhenAnotherDownloadEndsFirst() throws Exception {
        OnlineStart.agreePolicy(); // the classroom as the app starts it: the downloads save under the app's files
        CountDownLatch iconAllowed = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/icon.png")) {
                try {
                    iconAllowed.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = {1, 2, 3};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // the Lottie image folders that LottieManager.init lays out
            new File(Folder.INSTANCE.getImagePathAtData(activity, Identity.INSTANCE.getAutoGroup())).mkdirs();
            new File(Folder.INSTANCE.getImagePathAtData(activity, Identity.INSTANCE.getEmblem())).mkdirs();
            NoticeAutoGroupView view = new NoticeAutoGroupView(activity);
            activity.setContentView(view);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            view.setData(new AutoGroupPointModel("1", base + "/icon.png", "star",
                    Collections.singletonList(new GroupExcitationModel(1, "A", 5)), false));

            // an emblem's download ends while the icon's is still running, then the icon's ends
            EmblemModel emblem = new EmblemModel();
            emblem.setEmblemUrl(base + "/emblem.png");
            emblem.setType("emblem");
            Dispatcher calls = AnyNetWorkManager.getInstance().getOkhttpClient().dispatcher();
            LottieManager.Companion.getInstance().toLoadEmblemResource(Collections.singletonList(emblem));
            while (calls.runningCallsCount() > 1) {
                Thread.sleep(10);
            }
            iconAllowed.countDown();
            while (calls.runningCallsCount() > 0) {
                Thread.sleep(10);
            }
            ShadowLooper.idleMainLooper();

            // the notice took its icon: the still image gives way to the animation
            assertEquals(View.INVISIBLE, view.getImageView().getVisibility());
        } finally {
            iconAllowed.countDown();
            server.stop(0);
            OnlineStart.restore();
        }
    }
}
