/*
 * Drives the cross report screen against a local answering server and checks which dialog it puts
 * up. setUp starts the server, signs in and stores default answers for the term, query key and
 * registration list. A test replaces any of these before opening the screen. The newest dialog is
 * read from Robolectric's ShadowDialog, and waitFor is used wherever a dialog or text comes after
 * the screen's requests. tearDown stops the server and clears both guide flags, so a guide
 * dismissed in one test is not taken as seen in the next.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.text;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.CrossFailedGuidDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.CrossListGuidDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.CrossPreReportDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.CrossReportResultDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.dialog.XesFomerClassDialog;
import com.elbevio.jazhanghui.activity.mvp.uservice.view.activity.CrossReportActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cross report's dialogs, each opened as the cross report opens it on the server's class groups. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceDialogsTest {

    @Before
    public void setUp() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
        // The default list holds one optional group with status "1" and a registId; tests that
        // need a query key or another status put their own answers over these before opening.
        answers.put("/v1/py/kuaBao/term", ok("{\"rt_kuabao_term\":[{\"rt_year\":\"2026\",\"rt_term_id\":\"t2\"}]}"));
        answers.put("/v1/py/kuaBao/getQueryKey", ok("{}"));
        answers.put("/v1/py/kuaBao/getCrossRegistrationList", ok("{\"kuaBaoData\":[{\"showMsg\":\"可跨报\",\"classGroups\":"
                + "[{\"groupKey\":\"g1\",\"registId\":\"reg1\",\"sourceClassId\":\"cla1\",\"kuabaoStatus\":\"1\",\"isOptional\":1,"
                + "\"termName\":\"秋季\",\"gradeName\":\"三年级\",\"subjectNames\":\"数学\"}]}]}"));
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
        PreferenceUtil.clearKey("cross_list", "cross_result");
    }

    /**
     * True only when the newest dialog is of the given type and still showing; a dialog of that
     * type lying under a newer one does not count.
     */
    private static boolean showing(Class<? extends Dialog> type) {
        return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void aFirstListWithAGroupToFillShowsTheListGuideOnce() throws Exception {
        // Clearing the flag makes the list guide due; the other tests store false, the value this
        // test expects once the guide is dismissed, which keeps the guide from covering the dialog
        // they wait for.
        PreferenceUtil.clearKey("cross_list");
        CrossReportActivity cross = open("/xes/app/CrossReportActivity");
        assertTrue(waitFor(() -> showing(CrossListGuidDialog.class)));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_guide_list_known_next).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the next button the flag reads false, the same state the other tests set by hand.
        assertFalse(PreferenceUtil.getBoolTrue("cross_list"));
    }

    @Test
    public void aGroupsOriginalClassShowsTheServersClass() throws Exception {
        PreferenceUtil.put("cross_list", false);
        answers.put("/v1/py/kuaBao/Origin", ok("{\"cla_name\":\"秋季三年级数学A班\",\"tagName\":\"秋\",\"tagId\":\"1\",\"cla_start_date\":\"09-01\","
                + "\"cla_end_date\":\"12-30\"}"));
        CrossReportActivity cross = open("/xes/app/CrossReportActivity");
        TextView original = text(cross, cross.getString(R.string.hk_check_original_class));

        original.performClick();
        assertTrue(waitFor(() -> showing(XesFomerClassDialog.class)));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.xes_origin_title);
        assertTrue(waitFor(() -> title.getText().toString().contains("秋季三年级数学A班")));
        // The original-class request must name the group's registId from the list answer, here
        // reg1.
        assertTrue(sent("/v1/py/kuaBao/Origin").contains("registId=reg1"));
    }

    @Test
    public void aPendingReportsResultShowsTheCountsThenTheFailedGuide() throws Exception {
        PreferenceUtil.put("cross_list", false);
        // a report sent before: its key, polled until the server has its result
        answers.put("/v1/py/kuaBao/getQueryKey", ok("{\"queryKey\":\"K1\",\"loadingSecond\":10}"));
        // queueLeft and unfinishedCount both at 0 end the polling; with one success and one
        // failure the result dialog shows those counts, and confirming it leads on to the failed
        // guide.
        answers.put("/v1/py/kuaBao/batchOnekeyResult", ok("{\"queueLeft\":\"0\",\"unfinishedCount\":\"0\","
                + "\"successCount\":\"1\",\"failureCount\":\"1\"}"));
        answers.put("/v1/py/kuaBao/getCrossRegistrationList", ok("{\"kuaBaoData\":[{\"showMsg\":\"可跨报\",\"classGroups\":"
                + "[{\"groupKey\":\"g1\",\"registId\":\"reg1\",\"kuabaoStatus\":\"2\",\"isOptional\":1,"
                + "\"termName\":\"秋季\",\"gradeName\":\"三年级\",\"subjectNames\":\"数学\"}]}]}"));
        CrossReportActivity cross = open("/xes/app/CrossReportActivity");

        assertTrue(waitFor(() -> showing(CrossReportResultDialog.class)));
        Dialog result = ShadowDialog.getLatestDialog();
        // The whole dialog window is searched for the formatted result text rather than one known
        // view.
        assertTrue(JzhScreenServer.hasText(result.getWindow().getDecorView(), cross.getString(R.string.cross_report_result, "1", "1")));
        // The poll's JSON body must carry the key from the getQueryKey answer, here K1.
        assertTrue(sent("/v1/py/kuaBao/batchOnekeyResult").contains("\"queryKey\":\"K1\""));
        result.findViewById(R.id.text_sure).performClick();
        assertTrue(waitFor(() -> showing(CrossFailedGuidDialog.class)));
        // Once the failed guide is reached, the result flag reads false, as the list flag does
        // after its guide.
        assertFalse(PreferenceUtil.getBoolTrue("cross_result"));
    }

    @Test
    public void aQueuedReportShowsItsPlaceUntilTheServerHasTheResult() throws Exception {
        PreferenceUtil.put("cross_list", false);
        answers.put("/v1/py/kuaBao/getQueryKey", ok("{\"queryKey\":\"K2\",\"loadingSecond\":10}"));
        // queueLeft 3 with no counts keeps the report queued, so the queue dialog shows the place
        // through pre_cross_num.
        answers.put("/v1/py/kuaBao/batchOnekeyResult", ok("{\"queueLeft\":\"3\"}"));
        CrossReportActivity cross = open("/xes/app/CrossReportActivity");

        assertTrue(waitFor(() -> showing(CrossPreReportDialog.class)));
        Dialog queue = ShadowDialog.getLatestDialog();
        TextView place = queue.findViewById(R.id.text_sure);
        // contentEquals compares the formatted string with the view's CharSequence, so styled text
        // still matches on its characters.
        assertTrue(waitFor(() -> cross.getString(R.string.pre_cross_num, "3").contentEquals(place.getText())));
        // the next poll finds the report done
        answers.put("/v1/py/kuaBao/batchOnekeyResult", ok("{\"queueLeft\":\"0\",\"unfinishedCount\":\"0\","
                + "\"successCount\":\"1\",\"failureCount\":\"0\"}"));
        // The answer is swapped while the screen keeps polling; the result dialog must then be up
        // and the queue dialog closed.
        assertTrue(waitFor(() -> showing(CrossReportResultDialog.class)));
        assertFalse(queue.isShowing());
    }
}
