/*
 * Opens the group-buy package page as a signed-in student with a city and a grade, then taps its
 * buttons and checks the dialogs they raise. open() puts a course_detail answer whose extra fields
 * the caller supplies, and it returns only once the page shows the date from that answer.
 * showing() waits until Robolectric's latest dialog is of the wanted type and visible, then
 * returns it. members() builds the take_part arrays for the square and the joined-group tests.
 * tearDown stops the server and clears the three preference keys so they do not carry into other
 * tests.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.hasText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.UnCancelableDialog;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.activity.PkgPtDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.BuyClassTypeDialog;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.PtOtherMemberDialog;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.PtSelectTutorTeacherDialog;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.PtSquareDialog;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.PurchaseTipsDialog;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The group-buy package page's dialogs, opened by its buy buttons as a student with a city and a grade taps them:
 * the tutor teacher choice, the whole-or-remaining lessons choice, the grade mismatch notice; its rules' steps, its open groups
 * (the square's find-all and a joined group's other members).
 */
@RunWith(RobolectricTestRunner.class)
public class PkgPtDetailDialogsTest {

    @Before
    public void setUp() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
        // The buy buttons work as a student with a city and a grade. Grade "3" comes back as the
        // "selected" extra in the grade-mismatch test.
        PreferenceUtil.put("local_city", "010");
        PreferenceUtil.put("local_city_name", "北京");
        PreferenceUtil.put("user_grade_id", "3");
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
        // Removes only the keys setUp wrote.
        PreferenceUtil.clearKey("local_city", "local_city_name", "user_grade_id");
    }

    private static PkgPtDetailActivity open(boolean gradeMatches) throws Exception {
        // For example, open(false) passes the field "is_match_grade":false into the detail answer.
        return open("\"is_match_grade\":" + gradeMatches);
    }

    private static PkgPtDetailActivity open(String fields) throws Exception {
        // The fields go in after teacher_info with a leading comma. The caller must give valid
        // JSON members with no comma of their own, for example "is_match_grade":true.
        answers.put("/v1/py/groupon/course_detail", ok("{\"course_bale_name\":\"暑期数学拼团\",\"course_date\":\"7月1日-7月10日\","
                + "\"class_id\":\"cla5\",\"teacher_info\":{\"teacher_id\":\"t1\"}," + fields + "}"));
        PkgPtDetailParamBean param = new PkgPtDetailParamBean();
        param.course_id = "c5";
        param.class_type = "1";
        PkgPtDetailActivity detail = JzhScreenServer.open(new Intent(RuntimeEnvironment.getApplication(),
                PkgPtDetailActivity.class).putExtra("param", param));
        // The date is the sign that the detail answer has been bound before any button is tapped.
        assertTrue(waitFor(() -> hasText(detail.getWindow().getDecorView(), "7月1日-7月10日")));
        return detail;
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        // Checking both the type and isShowing keeps an earlier dialog, or one not yet shown, from
        // being returned.
        assertTrue(waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSingleBuyPicksATutorTeacherThenWholeOrRemainingLessons() throws Exception {
        // A single tutor teacher in class cla8, which the OK button picks without a row tap.
        answers.put("/v1/py/groupon/tutorTeacherList", ok("[{\"classId\":\"cla8\",\"tutorTeacherEmpNo\":\"E8\","
                + "\"tutorTeacherName\":\"李辅导\",\"remainNumber\":\"3\"}]"));
        // The whole course costs 900 and the remaining 6 lessons cost 600. The lessons dialog must
        // show the second price.
        answers.put("/v1/py/groupon/course_detail/original_buy", ok("{\"cla_id\":\"cla8\",\"purchase_pattern\":"
                + "{\"all_chapter_price\":\"900\",\"surplus_chapter_price\":\"600\",\"no_finish_chapters\":\"6\"}}"));
        PkgPtDetailActivity detail = open(true);
        detail.findViewById(R.id.tv_pt_detail_single_buy).performClick();

        PtSelectTutorTeacherDialog teachers = showing(PtSelectTutorTeacherDialog.class);
        assertTrue(waitFor(() -> hasText(teachers.getWindow().getDecorView(), "李辅导")));
        teachers.findViewById(R.id.btn_sure).performClick();
        // The buy request must carry the chosen teacher's class id, cla8, rather than the
        // package's own cla5.
        assertTrue(waitFor(() -> sent("/v1/py/groupon/course_detail/original_buy").contains("class_id=cla8")));

        BuyClassTypeDialog lessons = showing(BuyClassTypeDialog.class);
        // The remaining-lessons label ends with surplus_chapter_price, 600.
        assertTrue(((android.widget.TextView) lessons.findViewById(R.id.tvBuyRemainClass)).getText().toString().endsWith("600"));
        // Choosing the remaining lessons makes isAllCourse 0 in the register intent below.
        lessons.findViewById(R.id.rlRemainCourse).performClick();
        lessons.findViewById(R.id.btnClickBuy).performClick();
        Intent register = JzhScreenServer.nextStarted(detail);
        assertEquals("cla8", register.getStringExtra("claId"));
        assertEquals(0, register.getIntExtra("isAllCourse", -1));
    }

    @Test
    public void aGroupBuyInAnotherGradeSendsToTheGradeChoice() throws Exception {
        PkgPtDetailActivity detail = open(false);
        // With is_match_grade false, the group-buy tap shows the grade notice instead of going on
        // to buy.
        detail.findViewById(R.id.tv_pt_detail_group_buy).performClick();

        UnCancelableDialog notice = showing(UnCancelableDialog.class);
        assertTrue(hasText(notice.getWindow().getDecorView(), "年级不匹配，请先修改在读年级"));
        // The correct button is found by its string resource, so a change to that text does not
        // break the lookup.
        JzhScreenServer.viewWithText(notice.getWindow().getDecorView(), detail.getString(R.string.hk_tocorrect)).performClick();
        Intent grade = JzhScreenServer.nextStarted(detail);
        // The student's stored grade, "3", is passed on as the current selection.
        assertEquals("3", grade.getStringExtra("selected"));
    }

    @Test
    public void theGroupBuyRulesShowTheSteps() throws Exception {
        PkgPtDetailActivity detail = open(true);
        detail.findViewById(R.id.tv_pt_detail_rule).performClick();

        PurchaseTipsDialog rules = showing(PurchaseTipsDialog.class);
        // The rules dialog fills its steps after it shows, so the test waits for the first step's
        // text.
        assertTrue(waitFor(() -> hasText(rules.getWindow().getDecorView(), detail.getString(R.string.purchase_dialog_tip_step_1))));
        rules.findViewById(R.id.btn_close).performClick();
        // The close button dismisses the dialog at once.
        assertTrue(!rules.isShowing());
    }

    /**
     * Builds a take_part JSON array with one member per name. Each member has one place left and
     * 3600 s left.
     */
    private static String members(String... names) {
        StringBuilder list = new StringBuilder();
        for (String name : names) {
            // The comma goes only between entries. group_id is "g" plus the builder's length at
            // that point, and because the builder only grows, each member gets a distinct id.
            list.append(list.length() == 0 ? "" : ",").append("{\"member_name\":\"").append(name)
                    .append("\",\"left_num\":\"1\",\"left_time\":3600,\"group_id\":\"g").append(list.length()).append("\"}");
        }
        return "[" + list + "]";
    }

    @Test
    public void theSquaresFindAllListsEveryOpenGroup() throws Exception {
        // all_take_part_num 3 with three members: the marquee holds two, so find-all has a third
        // to reveal.
        answers.put("/v1/py/groupon/course_detail/square_detail", ok("{\"all_take_part_num\":3,\"take_part\":"
                + members("甲妈妈", "乙妈妈", "丙妈妈") + "}"));
        // the square's marquee shows two groups; with three its find-all opens the whole square
        PkgPtDetailActivity detail = open(true);
        View findAll = detail.findViewById(R.id.tv_pt_detail_square_find_all);
        // the find-all stands in the layout before the square's answer (opened then, the square is empty): the answer
        // is waited for in the marquee
        assertTrue(waitFor(() -> hasText(detail.getWindow().getDecorView(), "甲妈妈") && findAll.isShown()));
        // Tapped only after the answer has filled the marquee, so the dialog opens on a full
        // square.
        findAll.performClick();

        PtSquareDialog square = showing(PtSquareDialog.class);
        View list = square.getWindow().getDecorView();
        // All three members must appear, including the one the marquee does not show.
        assertTrue(waitFor(() -> hasText(list, "甲妈妈") && hasText(list, "乙妈妈") && hasText(list, "丙妈妈")));
    }

    @Test
    public void aJoinedGroupsOtherMembersSlotListsTheMembersPastTheFirstThree() throws Exception {
        // the student's own group of six, five in it: the first three have slots, the others one slot
        PkgPtDetailActivity detail = open("\"is_match_grade\":true,\"is_take_part\":true,\"take_part_step\":\"1\","
                + "\"group_all_number\":6,\"take_part_schedule\":{\"left_time\":3600,\"left_num\":\"1\",\"take_part\":"
                + members("甲妈妈", "乙妈妈", "丙妈妈", "丁妈妈", "戊妈妈") + "}");
        // The member slots shown for the student's own group once is_take_part is true.
        ViewGroup slots = detail.findViewById(R.id.ll_pt_detail_status_person_rootview);
        // Five members give four slots: three named slots plus one slot for the rest.
        assertTrue(waitFor(() -> slots.getChildCount() == 4 && slots.isShown()));
        // The fourth slot carries the other-members label instead of a name.
        assertTrue(hasText(slots.getChildAt(3), detail.getString(R.string.pt_status_member)));

        slots.getChildAt(3).performClick();
        PtOtherMemberDialog others = showing(PtOtherMemberDialog.class);
        View list = others.getWindow().getDecorView();
        assertTrue(waitFor(() -> hasText(list, "丁妈妈") && hasText(list, "戊妈妈")));
        // The third member already has its own slot, so the others list shows only the fourth and
        // fifth.
        assertTrue(!hasText(list, "丙妈妈"));
    }
}
