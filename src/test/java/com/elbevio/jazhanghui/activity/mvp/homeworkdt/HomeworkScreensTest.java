/*
 * Drives a homework from its list entry to its question screen under Robolectric. Each test
 * registers the reply for the question-detail path and passes a homework's JSON to
 * UiUtil.onClickDtHomeWorkItem on a bare activity. It then opens the DtDetailActivity intent that
 * activity started. The first test checks that the pager holds one page per question and that the
 * request carried the homework id. The second test drives the question page's web bridge to ask
 * for a photo answer, then follows the popup's album entry. JzhScreenServer is started before each
 * test and stopped after it.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.text;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.view.DtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.widget.UpLoadAnswer.UpLoadAnswerPopup;
import com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew;
import com.garrora.xes.app.web.XesSecurityWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.URLEncoder;

/** Homework: a homework tapped on the homework list's page opens its questions, one page each. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkScreensTest {

    /**
     * Starts the local server before each test, so the detail screen's request gets the registered
     * reply and can be read back with sent.
     */
    @Before
    public void setUp() {
        JzhScreenServer.start();
    }

    /**
     * Stops the server after each test, pairing with setUp.
     */
    @After
    public void tearDown() {
        JzhScreenServer.stop();
    }

    @Test
    public void aTappedHomeworkOpensItsQuestionsFromTheServer() throws Exception {
        // The reply lists two questions, so the pager below must hold exactly two pages, with q2
        // at index 1.
        answers.put("/v1/work/sh/detail", ok("[{\"quesId\":\"q1\",\"paperType\":\"1\"},{\"quesId\":\"q2\",\"paperType\":\"1\"}]"));
        // A plain activity serves as the list page: only the intents it starts are inspected, and
        // it needs no layout of its own.
        Activity listPage = Robolectric.buildActivity(Activity.class).setup().get();
        // the page's bridge hands the tapped homework over as JSON
        UiUtil.onClickDtHomeWorkItem(listPage, "{\"title\":\"周末练习\",\"url\":\"http://127.0.0.1:1/q\","
                + "\"data\":{\"homeworkId\":\"hw3\",\"type\":1}}");
        // getNextStartedActivity reads back the intent the click started without launching it;
        // open then builds the screen from that intent.
        Intent started = Shadows.shadowOf(listPage).getNextStartedActivity();
        assertEquals(DtDetailActivity.class.getName(), started.getComponent().getClassName());
        DtDetailActivity questions = open(started);

        ViewPager pager = questions.findViewById(R.id.ActivityContainer_ViewPager);
        // The adapter is set only once the detail reply has been handled, so the test waits for it
        // before counting pages.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("q2", questions.getQuestion(1).getQuesId());
        // hw3, the homework id from the JSON's data object, has to reach the detail request.
        assertTrue(sent("/v1/work/sh/detail").contains("hw3"));
        // The title comes from the handed-over JSON's title field, not from the server's reply.
        assertTrue(text(questions, "周末练习") != null);
    }

    @Test
    public void aQuestionPagesPhotoAnswerOffersCameraOrAlbumAndTheAlbumOpens() throws Exception {
        // One question is enough, since only the first page's web view is driven.
        answers.put("/v1/work/sh/detail", ok("[{\"quesId\":\"q1\",\"paperType\":\"1\"}]"));
        Activity listPage = Robolectric.buildActivity(Activity.class).setup().get();
        UiUtil.onClickDtHomeWorkItem(listPage, "{\"title\":\"周末练习\",\"url\":\"http://127.0.0.1:1/q\","
                + "\"data\":{\"homeworkId\":\"hw3\",\"type\":1}}");
        DtDetailActivity questions = open(Shadows.shadowOf(listPage).getNextStartedActivity());
        // A one-element array lets the lambda passed to waitFor keep the found view, because a
        // lambda cannot assign a local variable.
        XesSecurityWebView[] page = new XesSecurityWebView[1];
        assertTrue(waitFor(() -> (page[0] = questions.findViewById(R.id.FragmentWeb_XesWebView)) != null));

        // the question's page asks for a photo answer through its bridge: it notes a queued call, native fetches it
        String queue = "[{\"handlerName\":\"openTakepicture\",\"data\":\"{}\",\"callbackId\":\"cb_1\"}]";
        page[0].getWebViewClient().shouldOverrideUrlLoading(page[0], "yy://__QUEUE_MESSAGE__/");
        // The queue travels inside the URL path, so it is URL-encoded. Its one entry names
        // openTakepicture with callback id cb_1.
        page[0].getWebViewClient().shouldOverrideUrlLoading(page[0], "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
        PopupWindow[] menu = new PopupWindow[1];
        // The latest popup may be an earlier one or may not be showing yet, so each poll checks
        // both its type and isShowing.
        assertTrue(waitFor(() -> (menu[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow())
                instanceof UpLoadAnswerPopup && menu[0].isShowing()));
        // The popup's content is a group whose first child is the list. Item 0 is the camera entry
        // and item 1 the album entry.
        ListView entries = (ListView) ((android.view.ViewGroup) menu[0].getContentView()).getChildAt(0);
        assertEquals(questions.getString(R.string.take_photo), entries.getAdapter().getItem(0).toString());
        assertEquals(questions.getString(R.string.selected_gallery), entries.getAdapter().getItem(1).toString());

        // performItemClick needs a row view: getView builds the row for position 1, the album
        // entry, and the id passed is also 1.
        entries.performItemClick(entries.getAdapter().getView(1, null, entries), 1, 1);
        Intent album = JzhScreenServer.nextStarted(questions);
        assertEquals(PickerAlbumActivityNew.class.getName(), album.getComponent().getClassName());
        // Choosing an entry also dismisses the popup.
        assertTrue(!menu[0].isShowing());
    }
}
