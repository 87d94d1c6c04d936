/*
 * Exercises the message screens under Robolectric against a local API handler. The handler looks
 * up each request's path in the static answers map and replies with the mapped JSON, or with a
 * status "1" failure body when no entry exists; it also records every request URI, query included,
 * in asked. Each test fills answers and opens a screen, either by intent or by router path. It
 * then polls with waitFor until the expected text appears and checks the views, the next started
 * intent or the activity result, and often asked to see which parameters were sent. setUp clears
 * both collections and stores a student id; tearDown restores the host and removes the id.
 */
package com.elbevio.jazhanghui.activity.mvp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MessageListActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.AllOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.BrowseHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.MessageInfoSettingActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.ClassParentsActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.ContactsActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.MessageDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.message.model.Parents;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.NotificationUitls;
import com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.message.session.model.CourseCard;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The app shell's message screens, each opened as its caller opens it, answered by the run's local API server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensJzhTest {
    /**
     * Request path to full response body. Matching uses the path alone, so query parameters never
     * change which answer is given. The map is concurrent because the handler can run on a thread
     * other than the test's.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Full request URIs in arrival order. Tests read asked.get(0) as the screen's first request
     * and print the whole list as the assertion message when it fails.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<>();
    private Application app;
    private String hostBefore;

    /**
     * Wraps data in the success envelope: ok("{}") gives {"status":"0","msg":"ok","data":{}}. The
     * data string is inserted as is, so it must already be valid JSON.
     */
    private static String ok(String data) {
        return "{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}";
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both collections are static and outlive each test instance, so they are emptied before
        // each test.
        answers.clear();
        asked.clear();
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        AppApiServer.use(exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(exchange.getRequestURI().toString());
            String answer = answers.get(path);
            // An unanswered path still gets HTTP 200; the failure is only in the body's status
            // "1", with no data.
            byte[] body = (answer == null ? "{\"status\":\"1\",\"msg\":\"no\"}" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // This id appears in request paths such as /v1/im/users/stu_3/cards and in query
        // parameters such as stu_id=stu_3, which several tests check.
        PreferenceUtil.put("student_id", "stu_3");
    }

    @After
    public void tearDown() {
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
        PreferenceUtil.clearKey("student_id");
    }

    /**
     * Up to 10 seconds; each round sleeps 10 ms and then drains the main looper. It returns
     * silently on timeout, so the assertion after it reports the failure.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search in child order for the first TextView whose whole text equals text;
     * partial matches do not count. Only views in the hierarchy are seen, so a RecyclerView row is
     * found only once it is laid out and bound. Returns null when nothing matches, which the
     * waitFor conditions test for.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The replies to the user's comments (the scheme dispatcher's chats/class_comment): a reply opens its article. */
    @Test
    public void repliesListTheServersRepliesAndOpenTheArticleAtItsComments() {
        // Two replies; the second one's content_url already carries a query, which the click below
        // relies on.
        answers.put("/v1/im/social/comment/replyList", ok("["
                + "{\"title\":\"家长课堂第一讲\",\"content_url\":\"https://news.example/a1\",\"reply_comment\":\"谢谢分享\","
                + "\"create_time\":\"10-01\",\"date\":\"1700000000\",\"reply_comment_id\":\"r1\",\"type\":\"1\"},"
                + "{\"title\":\"期末复习\",\"content_url\":\"https://news.example/a2?from=app\",\"reply_comment\":\"说得好\","
                + "\"create_time\":\"09-30\",\"date\":\"1690000000\",\"reply_comment_id\":\"r2\",\"type\":\"1\"}]"));
        Activity screen = Robolectric.buildActivity(ReplyMeActivity.class, new Intent(app, ReplyMeActivity.class))
                .setup().get();

        View list = screen.findViewById(R.id.replayXRecyclerView);
        // The wait is on the second reply, so once it passes the first reply is expected to be
        // bound as well.
        waitFor(() -> findText(list, "说得好") != null);
        assertNotNull(findText(list, "谢谢分享"));
        // The first request must carry the student id stored in setUp as stu_id.
        assertTrue(asked.toString(), asked.get(0).contains("stu_id=stu_3"));

        findText(list, "期末复习").performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), article.getComponent().getClassName());
        // The screen adds position=top to the article url; here the url already has a query, so
        // a2?from=app becomes a2?from=app&position=top.
        assertEquals("https://news.example/a2?from=app&position=top", article.getStringExtra("url"));
    }

    /** The message centre by its route: its columns come from the server, a column opens its own list. */
    @Test
    public void theMessageCentreShowsTheServersColumnsAndOpensTheOneTapped() {
        // Two columns with bizType 5 and 7; the empty jump and route fields leave bizType and name
        // to choose the screen.
        answers.put("/backstage/sharks/app/msg/topList", ok("["
                + "{\"bizType\":5,\"icon\":\"\",\"jump\":\"\",\"name\":\"学习动态\",\"sessionId\":\"admin_trend\",\"route\":\"\"},"
                + "{\"bizType\":7,\"icon\":\"\",\"jump\":\"\",\"name\":\"回复我的\",\"sessionId\":\"admin_reply_to_me\",\"route\":\"\"}]"));
        // Navigation from the application context puts the start on the application's queue, which
        // is what is polled next.
        ARouter.getInstance().build("/xes/app/MessageListActivity").navigation(app);
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls, since a lambda cannot
        // assign a local variable.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MessageListActivity.class.getName(), started[0].getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MessageListActivity.class, started[0]).setup().get();

        View columns = screen.findViewById(R.id.classgroup_msglist_head_vp);
        waitFor(() -> findText(columns, "回复我的") != null);
        ((View) findText(columns, "学习动态").getParent()).performClick();

        // The tapped column's bizType 5 is passed on as the int "type" extra and its name as
        // "pageTitle".
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DynamicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("type", 0));
        assertEquals("学习动态", next.getStringExtra("pageTitle"));
    }

    /** A must-read notice pops up as a dialog (NotificationUitls): its first action is sent to the server and closes it. */
    @Test
    public void aNoticeDialogShowsTheCardAndSendsItsFirstAction() {
        // The action endpoint is built from the stored student id and the card's id c9.
        answers.put("/v1/im/users/stu_3/cards/c9/action", ok("{}"));
        // The card is parsed with the app's own Gson setup, as a pushed card would be. It has two
        // actions, whose names fill the two buttons.
        CardNotices card = GsonUtil.gson().fromJson("{\"card_id\":\"c9\",\"card_type\":\"8\",\"title\":\"直播课异常\","
                + "\"content\":\"今晚的直播改到明天\",\"actions\":[{\"action_name\":\"知道了\"},{\"action_name\":\"查看详情\"}]}",
                CardNotices.class);
        Intent intent = new Intent(app, NoticeDialogActivity.class).putExtra("card_notice", card);
        Activity dialog = Robolectric.buildActivity(NoticeDialogActivity.class, intent).setup().get();

        assertEquals("直播课异常", ((TextView) dialog.findViewById(R.id.tv_notice_person_name)).getText().toString());
        assertEquals("查看详情", ((TextView) dialog.findViewById(R.id.bt_action_name_two)).getText().toString());
        dialog.findViewById(R.id.bt_action_name_one).performClick();

        // The finish is awaited rather than checked at once, so the dialog may close only after
        // its action request completes.
        waitFor(dialog::isFinishing);
        assertTrue(dialog.isFinishing());
        // Checked with startsWith because the request may carry a query after the path.
        assertTrue(asked.toString(), asked.get(0).startsWith("/v1/im/users/stu_3/cards/c9/action"));
    }

    /** A reply to the user arriving with no push payload is still shown as a notification (NotificationUitls). */
    @Test
    public void aReplyWithoutAPushPayloadIsNotified() {
        // A plain text message in the replies session, built by the IM SDK without a push payload;
        // only the push content is set.
        IMMessage reply = MessageBuilder.createTextMessage("admin_reply_to_me", SessionTypeEnum.P2P, "老师回复了你");
        reply.setPushContent("老师回复了你");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The count is taken first, so notifications left by earlier work do not affect the check.
        int before = shadowOf(notifications).size();

        // as the IM's push handler does for a reply while the replies page is not on top
        new NotificationUitls(app, reply);

        waitFor(() -> shadowOf(notifications).size() > before);
        // Exactly one new notification, not merely some.
        assertEquals(before + 1, shadowOf(notifications).size());
    }

    /** A must-read notice closes when the user swipes it upward. */
    @Test
    public void aNoticeDialogClosesWhenSwipedUp() {
        CardNotices card = GsonUtil.gson().fromJson("{\"card_id\":\"c9\",\"card_type\":\"8\",\"title\":\"直播课异常\","
                + "\"content\":\"今晚的直播改到明天\",\"actions\":[{\"action_name\":\"知道了\"}]}", CardNotices.class);
        Intent intent = new Intent(app, NoticeDialogActivity.class).putExtra("card_notice", card);
        Activity dialog = Robolectric.buildActivity(NoticeDialogActivity.class, intent).setup().get();

        // Down at y=200, then up at y=100 100 ms later: screen y grows downward, so the finger
        // moved 100 pixels up. The down alone leaves the dialog open; the completed upward swipe
        // finishes it.
        long now = SystemClock.uptimeMillis();
        dialog.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        assertFalse(dialog.isFinishing());
        dialog.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        assertTrue(dialog.isFinishing());
    }

    /** The contacts (the message list's last column): the server's friends, customer service opened as a scheme. */
    @Test
    public void contactsListTheServersFriendsAndOpenCustomerServiceByItsScheme() {
        // Two contacts; the customer-service entry is known by its netease_id, not by its name.
        answers.put("/v1/im/users/stu_3/addressList", ok("{\"friends\":["
                + "{\"netease_id\":\"admin_online_service\",\"name\":\"在线客服\"},"
                + "{\"netease_id\":\"t_li\",\"name\":\"李老师\"}]}"));
        Activity screen = Robolectric.buildActivity(ContactsActivity.class, new Intent(app, ContactsActivity.class))
                .setup().get();

        // The whole decor view is searched because the contacts are not looked up under a list id.
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "李老师") != null);
        assertNotNull(findText(root, "李老师"));
        ((View) findText(root, "在线客服").getParent()).performClick();

        Intent[] next = new Intent[1];
        // Polled on the application's queue, unlike the row clicks elsewhere, which are read from
        // the screen's shadow at once.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SchemeManagerActivity.class.getName(), next[0].getComponent().getClassName());
        // Customer service opens through the scheme dispatcher, with the scheme passed in the
        // xes_url extra.
        assertEquals("talxessaas://current/CustomerService", next[0].getStringExtra("xes_url"));
    }

    /** The class's parents (the group settings' "all parents"): every one named, the top row marked. */
    @Test
    public void theClassParentsShowEveryParentHandedOn() {
        // Six parents with only names set, enough to give a first row and rows after it.
        ArrayList<Parents> parents = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            Parents p = new Parents();
            p.setName("家长" + i);
            parents.add(p);
        }
        Activity screen = Robolectric.buildActivity(ClassParentsActivity.class,
                new Intent(app, ClassParentsActivity.class).putExtra("parents", parents)).setup().get();

        View list = screen.findViewById(R.id.rv_class_parents);
        // The test waits for the last name, so all six rows are bound before the rows are
        // compared.
        waitFor(() -> findText(list, "家长6") != null);
        View first = rowOf(list, findText(list, "家长1"));
        View sixth = rowOf(list, findText(list, "家长6"));
        // Only the first row shows the ll_top block; the sixth row hides it with GONE, not
        // INVISIBLE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_top).getVisibility());
        assertEquals(View.GONE, sixth.findViewById(R.id.ll_top).getVisibility());
    }

    /** The list's row that holds the view. */
    private static View rowOf(View list, View inRow) {
        // Climbs parents until it reaches the list's direct child. inRow must lie inside list;
        // otherwise the climb passes the root and the cast or the next call fails.
        View row = inRow;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The system notices (the message list's column, with its kind and name): the server's cards of that kind. */
    @Test
    public void systemNoticesShowTheServersCardsOfTheirKind() {
        // The cursor value is served but not checked; only the card's title and content are.
        answers.put("/v1/im/users/stu_3/cards", ok("{\"cursor\":\"c1\",\"cardNotices\":["
                + "{\"card_id\":\"n1\",\"title\":\"放假通知\",\"content\":\"国庆节放假七天\",\"time\":\"10-01\"}]}"));
        // The type extra 3 must appear as biz_type=3 in the first request.
        Intent intent = new Intent(app, SystemNoticeActivity.class).putExtra("type", 3).putExtra("pageTitle", "系统消息");
        Activity screen = Robolectric.buildActivity(SystemNoticeActivity.class, intent).setup().get();

        View list = screen.findViewById(R.id.rv_notice);
        waitFor(() -> findText(list, "放假通知") != null);
        assertNotNull(findText(list, "国庆节放假七天"));
        assertTrue(asked.toString(), asked.get(0).contains("biz_type=3"));
    }

    /** A card group's messages (the push dispatcher opens them by group): the server's cards of that group. */
    @Test
    public void aCardGroupShowsTheServersCards() {
        // The card-group endpoint takes no student id in its path, unlike the per-user card
        // endpoint.
        answers.put("/backstage/sharks/im/v1/card/list", ok("{\"cursor\":\"\",\"cardNotices\":["
                + "{\"card_id\":\"m1\",\"card_type\":\"1\",\"title\":\"上课提醒\",\"content\":\"明天九点上课\"}]}"));
        // The group is chosen by the msg_group_card_type string 12, with the page title passed
        // alongside.
        ARouter.getInstance().build("/xes/app/MessageDetailActivity")
                .withString("msg_title_name", "课程通知").withString("msg_group_card_type", "12").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MessageDetailActivity.class.getName(), started[0].getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MessageDetailActivity.class, started[0]).setup().get();

        View list = screen.findViewById(R.id.message_detail_list_rv);
        waitFor(() -> findText(list, "上课提醒") != null);
        assertNotNull(findText(list, "明天九点上课"));
        assertTrue(asked.toString(), asked.get(0).startsWith("/backstage/sharks/im/v1/card/list"));
    }

    /** The business notices (the message list's notice column): a card's page action opens its page. */
    @Test
    public void aBusinessNoticesPageActionOpensItsPage() {
        // action_type 1 with an http url is the page action that opens a web view.
        answers.put("/v1/im/users/stu_3/cards", ok("{\"cursor\":\"\",\"cardNotices\":[{\"card_id\":\"b1\","
                + "\"card_type\":\"1\",\"title\":\"缴费提醒\",\"content\":\"请在周五前完成缴费\",\"actions\":["
                + "{\"action_name\":\"去缴费\",\"action_type\":\"1\",\"action_url\":\"https://pay.example/b1\"}]}]}"));
        // The type extra 2 is sent as biz_type=2, which the last assertion checks.
        Intent intent = new Intent(app, BusinessNoticeActivity.class).putExtra("type", 2).putExtra("pageTitle", "业务通知");
        Activity screen = Robolectric.buildActivity(BusinessNoticeActivity.class, intent).setup().get();

        View list = screen.findViewById(R.id.rv_notice);
        waitFor(() -> findText(list, "去缴费") != null);
        assertNotNull(findText(list, "请在周五前完成缴费"));
        ((View) findText(list, "去缴费").getParent()).performClick();

        // Read at once after the click, so the page is started synchronously in the click handler.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://pay.example/b1", page.getStringExtra("url"));
        assertTrue(asked.toString(), asked.get(0).contains("biz_type=2"));
    }

    /** The business notices: a successful diagnosis, started from a card, reloads the cards in place of the shown ones. */
    @Test
    public void aBusinessNoticesDiagnosisDoneReloadsTheCardsInPlace() {
        // action_type 3 with a native url; the page to open comes from ext.diagnose_url, not from
        // action_url.
        answers.put("/v1/im/users/stu_3/cards", ok("{\"cursor\":\"\",\"cardNotices\":[{\"card_id\":\"b2\","
                + "\"card_type\":\"1\",\"title\":\"入学诊断\",\"content\":\"请完成入学诊断\",\"actions\":["
                + "{\"action_name\":\"去诊断\",\"action_type\":\"3\",\"action_url\":\"native://admission_diagnose\","
                + "\"ext\":{\"diagnose_url\":\"https://diag.example/d2\"}}]}]}"));
        Intent intent = new Intent(app, BusinessNoticeActivity.class).putExtra("type", 1).putExtra("pageTitle", "业务通知");
        Activity screen = Robolectric.buildActivity(BusinessNoticeActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_notice);
        waitFor(() -> findText(list, "去诊断") != null);
        // Row count with the single card shown once; the reload must leave it unchanged.
        int rows = list.getAdapter().getItemCount();
        ((View) findText(list, "去诊断").getParent()).performClick();
        // The diagnosis page is started for a result and opened at the ext url.
        Intent diagnosis = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("https://diag.example/d2", diagnosis.getStringExtra("url"));

        // Delivering RESULT_OK back to the screen is what triggers the reload.
        shadowOf(screen).receiveResult(diagnosis, Activity.RESULT_OK, null);
        // A second recorded request is the reload of the cards.
        waitFor(() -> asked.size() >= 2);
        long end = System.currentTimeMillis() + 500;
        // waitFor used as a fixed 500 ms pause: its condition turns true only after end, which
        // lets the reload's reply reach the list before the rows are counted.
        waitFor(() -> System.currentTimeMillis() > end);
        // the one card is shown once, not twice
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /**
     * Opens a screen by router path from the application context, checks that the expected class
     * was started, and builds it from that very intent.
     */
    private Activity openRoute(String route, Class<? extends Activity> type) {
        ARouter.getInstance().build(route).navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The browse history (the chat's history action, by its route): a tapped class goes back to the chat as a card. */
    @Test
    public void theBrowseHistoryListsTheServersClassesAndHandsTheTappedOneToTheChat() {
        // One date group holding one class; the tap below hands that class back.
        answers.put("/v1/py/order/history", ok("{\"count\":1,\"list\":[{\"date\":\"2026年12月\",\"list\":[{\"type\":1,"
                + "\"class_id\":\"c1\",\"course_id\":\"k1\",\"class_name\":\"三年级数学\",\"class_type\":\"2\",\"price\":\"99\"}]}]}"));
        Activity screen = openRoute("/xes/app/BrowseHistoryActivity", BrowseHistoryActivity.class);

        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "2026年12月") != null);
        // findViewById returns the first layoutall in the hierarchy, here the single class row.
        screen.findViewById(R.id.layoutall).performClick();

        // The tapped class goes back to the caller as the result, as a Serializable CourseCard
        // under "CourseCard".
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        CourseCard card = (CourseCard) shadowOf(screen).getResultIntent().getSerializableExtra("CourseCard");
        assertEquals("三年级数学", card.className);
        assertTrue(screen.isFinishing());
    }

    /** All orders (the chat's order action, by its route): a tapped order goes back to the chat as its text. */
    @Test
    public void allOrdersListTheServersOrdersAndHandTheTappedOneToTheChat() {
        // An order with one class in classInfo, whose name must appear in the text handed back.
        answers.put("/v1/py/policy/allorder", ok("{\"count\":1,\"list\":[{\"date\":\"2026年\",\"list\":[{\"bussionId\":2,"
                + "\"titleName\":\"\",\"orderNo\":\"n1\",\"classInfo\":[{\"className\":\"四年级语文\",\"classPrice\":\"120\"}]}]}]}"));
        Activity screen = openRoute("/xes/app/AllOrderActivity", AllOrderActivity.class);

        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "2026年") != null);
        screen.findViewById(R.id.layoutall).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The order is turned into message text that includes the "[课程名称]:" label followed by the
        // class name.
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("need_send_message").contains("[课程名称]:四年级语文"));
    }

    /** An order the server lists without classes goes back to the chat when tapped. */
    @Test
    public void anOrderWithoutClassesGoesBackToTheChatWhenTapped() {
        // The classInfo field is absent altogether, not an empty list.
        answers.put("/v1/py/policy/allorder", ok("{\"count\":1,\"list\":[{\"date\":\"2026年\",\"list\":[{\"bussionId\":2,"
                + "\"titleName\":\"\",\"orderNo\":\"n2\"}]}]}"));
        Activity screen = openRoute("/xes/app/AllOrderActivity", AllOrderActivity.class);

        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "2026年") != null);
        screen.findViewById(R.id.layoutall).performClick();

        // Tapping still returns RESULT_OK and closes the screen when there are no classes.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** A one-to-one chat's settings (the chat's menu, by its route): the contact shows; muting it stops its notices. */
    @Test
    public void aChatsSettingsShowTheContactAndMuteItsNotices() {
        // The settings read and write the per-contact notify flag through the IM SDK, so a login
        // comes first; finally undoes it even if an assertion fails.
        NIMClient.getService(AuthService.class).login(new LoginInfo("stu_3", "token"));
        try {
            // The router extras give the contact id, the name shown, the icon style and the
            // session type, which is passed as the string "P2P".
            ARouter.getInstance().build("/app/MessageInfoSettingActivity").withString("teamIdKey", "t_setting")
                    .withString("nickName", "王老师").withBoolean("isUseNewHeadIcon", true)
                    .withString("sessionTypeEnum", "P2P").navigation(app);
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
            Activity screen = Robolectric.buildActivity(MessageInfoSettingActivity.class, started[0]).setup().get();

            View root = screen.getWindow().getDecorView();
            waitFor(() -> findText(root, "王老师") != null);
            assertNotNull(findText(root, "王老师"));
            ((CompoundButton) screen.findViewById(R.id.switch_no_receive_message)).setChecked(true);
            // Turning the switch on must turn the contact's notices off at once, with no waiting.
            assertFalse(NIMClient.getService(FriendService.class).isNeedMessageNotify("t_setting"));
        } finally {
            // Notices for the contact are turned back on before logging out, so no muted state
            // outlives the test.
            NIMClient.getService(FriendService.class).setMessageNotify("t_setting", true);
            NIMClient.getService(AuthService.class).logout();
        }
    }
}
