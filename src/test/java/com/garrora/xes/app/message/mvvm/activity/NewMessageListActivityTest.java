/*
 * Runs NewMessageListActivity against a local HTTP server. setUp fills answers with a canned JSON
 * body for each message API path. It then installs a handler on AppApiServer that logs every
 * request into asked (path plus body, decrypted when the enc-local header is "1") and replies from
 * answers. openByRoute navigates the ARouter route, waits for the started intent, builds the
 * activity from it and waits until the list shows both rows. The tests then click rows and inspect
 * views, the EventBus totals and the logged requests; answers is swapped mid-test to make a delete
 * fail.
 */
package com.garrora.xes.app.message.mvvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.message.event.RefreshUnreadMessage;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.P2PMessageActivity;
import com.garrora.xes.plugin.classgroup.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The message list opened by its route: the card groups and the chats come from the message API (a server on this
 * machine); a chat tapped opens through NimHelper and its unread count is cleared (the new total posted); a row's
 * delete removes it; a notice shows while notifications are off.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMessageListActivityTest {
    // the run's one API server (AppApiServer): the message API's NetManager is made once, with the host of its time
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Every request the server saw, as "path body", in arrival order. It is copy-on-write because
     * the server thread appends to it while the test thread reads it.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * The release host as read before the server is installed; tearDown writes it back.
     */
    private String hostBefore;

    /** The API's answer: status 0 with the data. */
    private static String ok(String data) {
        // Wraps data in the success envelope, with status "0" as a string; for example,
        // ok("\"ok\"") gives a body whose data is the string ok. The failure answer later uses
        // status "1" instead.
        return "{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}";
    }

    @Before
    public void setUp() throws Exception {
        // Both collections are static and outlive a test instance. Refilling answers also puts the
        // delete path back to success after the delete test has swapped it.
        asked.clear();
        // One group, type 17, with topType 1. The card row below takes this group's name and pin.
        answers.put("/backstage/sharks/im/v1/card/cardGroupList", ok(
                "[{\"cardGroupType\":17,\"name\":\"System notices\",\"accid\":\"card_group_system_notice\",\"topType\":1}]"));
        // Two rows: c1 is a chat with 2 unread, and c2 is a card row whose cardGroupAccid matches
        // the group above.
        answers.put("/backstage/sharks/v1/im/chat/msg/list", ok("["
                + "{\"chatid\":\"c1\",\"cardGroupAccid\":\"teacher_li\",\"cardGroupName\":\"Ms Li\",\"unreadCount\":2,"
                + "\"shortContent\":\"See you in class\",\"time\":\"10:30\",\"channel\":\"im\"},"
                + "{\"chatid\":\"c2\",\"cardGroupAccid\":\"card_group_system_notice\",\"unreadCount\":0,"
                + "\"shortContent\":\"Your class moved\",\"time\":\"09:00\",\"channel\":\"card\"}]"));
        answers.put("/backstage/sharks/v1/im/chat/msg/unreadStatusChange", ok("\"ok\""));
        answers.put("/backstage/sharks/v1/im/chat/msg/delete", ok("\"ok\""));
        // the app's own setting of its API host, here the run's one server on this machine (put back after the test)
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        // The handler runs on the server's thread, not on the main looper.
        AppApiServer.use(exchange -> {
            String path = exchange.getRequestURI().getPath();
            String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // the app encrypts its POST bodies (marked enc-local: 1); the server reads them back
            if ("1".equals(exchange.getRequestHeaders().getFirst("enc-local"))) {
                sent = XesSafeSystemUtils.decryptByAes(sent);
            }
            asked.add(path + " " + sent);
            // Only the four paths put above have an entry here.
            byte[] body = answers.get(path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // Passing body.length sends the reply with a fixed Content-Length before the body is
            // written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // The id the app sends as userid; the read-marking test looks for "stu_9" in the request
        // body.
        PreferenceUtil.put("student_id", "stu_9");
    }

    @After
    public void tearDown() {
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
        PreferenceUtil.clearKey("student_id");
    }

    private static void waitFor(BooleanSupplier done) {
        // Polls for up to 10 seconds of wall-clock time. Each round sleeps 10 ms and then drains
        // the main looper, because the HTTP replies arrive on other threads and their results
        // reach the UI through that looper. On timeout it returns quietly and leaves the caller's
        // next assertion to report the failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen as the app shell's scheme handler does, by its route, and waits for the server's rows. */
    private static ActivityController<NewMessageListActivity> openByRoute() {
        Application app = RuntimeEnvironment.getApplication();
        // Navigates with the application as context, so the started intent is recorded on the
        // application's shadow.
        ARouter.getInstance().build("/classgroup/message/MessageListActivity").navigation(app);
        Intent[] started = new Intent[1];
        // The route may start the activity later, so this polls; the one-element array carries the
        // intent out of the lambda.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the route starts an activity", started[0]);
        assertEquals(NewMessageListActivity.class.getName(), started[0].getComponent().getClassName());
        ActivityController<NewMessageListActivity> controller =
                Robolectric.buildActivity(NewMessageListActivity.class, started[0]).setup().visible();
        RecyclerView list = controller.get().findViewById(R.id.rv_msg_list);
        // Two children means both server rows are bound.
        waitFor(() -> list.getChildCount() == 2);
        return controller;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Hears the unread totals the list posts (the user centre's badge). */
    public static class Totals {
        /**
         * Copy-on-write, because the event may be posted from a thread other than the test's.
         */
        final List<Integer> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(RefreshUnreadMessage event) {
            seen.add(event.totalMessage);
        }
    }

    @Test
    public void theRouteShowsTheServersChatsAndATappedChatOpensAndIsMarkedRead() {
        Totals totals = new Totals();
        // Registered before the screen opens, so the total posted after the list loads is also
        // heard.
        EventBus.getDefault().register(totals);
        ActivityController<NewMessageListActivity> controller = openByRoute();
        NewMessageListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_msg_list);
        View chat = list.getChildAt(0);
        View card = list.getChildAt(1);
        assertEquals("Ms Li", text(chat, R.id.tv_nickname));
        assertEquals("See you in class", text(chat, R.id.tv_message));
        // The badge shows c1's unreadCount.
        assertEquals("2", text(chat, R.id.badgeView));
        // the card row takes its name and pin from its card group
        assertEquals("System notices", text(card, R.id.tv_nickname));
        // The card row's pin follows its group's topType of 1; the chat row has no group, so it
        // shows no pin.
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_top_tag).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.iv_top_tag).getVisibility());

        // One tap both opens the chat and asks the server to mark it read.
        chat.findViewById(R.id.content_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("teacher_li", opened.getStringExtra("account"));
        // The badge is hidden only after the unreadStatusChange reply arrives, so the test waits
        // for it.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.badgeView).getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.badgeView).getVisibility());
        // The logged bodies are decrypted, so plain JSON fragments can be matched. The request
        // must carry chatid c1, the accid as card_group_accid, and the userid from preferences.
        String clear = asked.stream().filter(a -> a.contains("unreadStatusChange")).findFirst().orElse("");
        assertEquals(true, clear.contains("\"chatid\":\"c1\"") && clear.contains("\"card_group_accid\":\"teacher_li\"")
                && clear.contains("\"userid\":\"stu_9\""));
        // 2 after the list loads (c1's 2 plus c2's 0), then 0 once c1 is marked read.
        assertEquals(List.of(2, 0), totals.seen);
        // The default EventBus is process-wide, so the subscriber is removed before the next test.
        EventBus.getDefault().unregister(totals);
        controller.pause().stop().destroy();
    }

    @Test
    public void withNotificationsOffANoticeShowsUntilClosed() {
        // Notifications are turned off before the screen opens, so the activity finds them off
        // when it builds its notice.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        ActivityController<NewMessageListActivity> controller = openByRoute();
        View notice = controller.get().findViewById(R.id.cl_msg_list_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        controller.get().findViewById(R.id.iv_msg_list_notice_close).performClick();
        assertEquals(View.GONE, notice.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aDeletedRowLeavesTheListAndAFailedDeleteKeepsIt() {
        ActivityController<NewMessageListActivity> controller = openByRoute();
        RecyclerView list = controller.get().findViewById(R.id.rv_msg_list);

        // A status "1" answer: the delete is refused, so the row must stay and a toast must show
        // the failure text.
        answers.put("/backstage/sharks/v1/im/chat/msg/delete", "{\"status\":\"1\",\"msg\":\"busy\",\"data\":null}");
        // Child 1 is the card row c2.
        list.getChildAt(1).findViewById(R.id.msg_recent_contact_intimacy_delete_tv).performClick();
        String failed = controller.get().getString(R.string.xesmsglist_delete_failed);
        // The toast follows the server's reply, so the test waits for its text.
        waitFor(() -> failed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());

        // Back to success; the same row is deleted on the second tap.
        answers.put("/backstage/sharks/v1/im/chat/msg/delete", ok("\"ok\""));
        list.getChildAt(1).findViewById(R.id.msg_recent_contact_intimacy_delete_tv).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ms Li", text(list.getChildAt(0), R.id.tv_nickname));
        // The latest request is the second delete, and its body names c2 and its group's accid.
        String delete = asked.get(asked.size() - 1);
        assertEquals(true, delete.contains("\"chatid\":\"c2\"") && delete.contains("\"card_group_accid\":\"card_group_system_notice\""));
        controller.pause().stop().destroy();
    }
}
