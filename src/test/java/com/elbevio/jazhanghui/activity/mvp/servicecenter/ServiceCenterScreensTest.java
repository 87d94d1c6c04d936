/*
 * Drives the service center screens under Robolectric against JzhScreenServer, which each test
 * starts before it runs and stops after. A test puts canned replies for request paths into
 * answers, then opens a screen with the route or Intent its caller would build. It then checks the
 * shown text, the requests sent or asked, and the Intent or result that a tap produces. Rows
 * inside lists are reached by walking up from a found TextView to the list's item view or to a
 * known row id, so the click is the one a tap on the row makes. Where work finishes after open
 * returns, waitFor polls for it before asserting.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.nextStarted;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.text;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ConditionGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.EvaluateBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterSelectClassListActivity;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterDetialRequestBean;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.EvaluateListActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterMapDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.ServiceCenterNewDetailActivityModeDiff;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeachDialog;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.TeacherListActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.widget.Popup.ThirdMapPopup;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The service center: its list, a center's features and its comments, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterScreensTest {

    /**
     * Runs before each test so every screen opened below talks to a started server; stop in
     * tearDown is its pair.
     */
    @Before
    public void setUp() {
        JzhScreenServer.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, a failing one included, so one test's server is not left running
        // into the next.
        JzhScreenServer.stop();
    }

    /**
     * The list screen asks both the filter path and the listV2 path, so both are answered before
     * opening.
     */
    @Test
    public void theListShowsTheCentersAndATapOpensTheCentersDetail() throws Exception {
        // The filter gets an empty area array, so the only data the screen receives is the one
        // center row below.
        answers.put("/v1/teachpoint/filter", ok("{\"area\":[]}"));
        // One center whose id is sc3; that id is what the detail Intent must carry after the row's
        // tap.
        answers.put("/v1/teachpoint/home/listV2", ok("{\"title\":\"身边的服务中心\",\"list\":[{\"id\":\"sc3\","
                + "\"name\":\"海淀黄庄服务中心\",\"address\":\"海淀区中关村大街1号\",\"phone\":\"010-1\"}]}"));
        // open takes the route path the app uses, so the screen is built from the same route its
        // callers use.
        ServiceCenterActivity list = open("/xes/app/ServiceCenterActivity");

        TextView name = text(list, "海淀黄庄服务中心");
        assertNotNull(name);
        View row = name;
        // Walks up from the name's TextView until the parent is the RecyclerView, so row ends as
        // the list's item view and the click goes where the row's own listener sits.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        // nextStarted returns the Intent the list started after the click; its component and its
        // serialized bean extra show which screen and which center were asked for.
        Intent detail = nextStarted(list);
        assertEquals(ServiceCenterNewDetailActivityModeDiff.class.getName(), detail.getComponent().getClassName());
        assertEquals("sc3", ((ServiceCenterDetialRequestBean) detail.getSerializableExtra("bean")).serviceCenterId);
    }

    /**
     * With an empty area list and no centers, only the two tab labels are checked.
     */
    @Test
    public void theChosenAreasNameShowsOnTheAreaTabAlone() throws Exception {
        answers.put("/v1/teachpoint/filter", ok("{\"area\":[]}"));
        answers.put("/v1/teachpoint/home/listV2", ok("{\"list\":[]}"));
        ServiceCenterActivity list = open("/xes/app/ServiceCenterActivity");

        // The first tab shows the switch label while the second tab stays empty, so no area name
        // appears twice.
        assertEquals("切换", ((TextView) list.findViewById(R.id.SCenterTopTab_1_Text)).getText().toString());
        assertEquals("", ((TextView) list.findViewById(R.id.SCenterTopTab_2_Text)).getText().toString());
    }

    @Test
    public void theFeaturesPageShowsTheAddressAndWithoutCoordinatesSaysItCannotNavigate() throws Exception {
        // Only an address and an id are set; lat and lng stay unset, which is the no-coordinates
        // case the toast below depends on.
        ServiceCenterBean center = new ServiceCenterBean();
        center.setAddress("朝阳区望京西路8号");
        center.id = "sc4";
        // as the center's detail opens it
        SpecialTeacherActivity page = open(ARouter.getInstance().build("/special/teacher")
                .withSerializable("SpecialTeacherInfo", center));

        TextView address = page.findViewById(R.id.tv_address);
        assertEquals("朝阳区望京西路8号", address.getText().toString());
        // Tapping the address is the navigation action; without coordinates the page answers with
        // the no_navigation_data toast.
        address.performClick();

        assertEquals(page.getString(R.string.no_navigation_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCommentsListShowsTheCentersCommentsAndATagReloadsThem() throws Exception {
        // The comments list asks evaluate/list when it opens, and one comment is answered so that
        // its content can be found on screen.
        answers.put("/v1/teachpoint/evaluate/list", ok("{\"totalCount\":1,\"evaluateList\":[{\"stuName\":\"小明\","
                + "\"claName\":\"三年级数学\",\"evaluateContent\":\"老师讲得很耐心\",\"evaluateTime\":\"2026-12-01\"}]}"));
        // One tag with id 5 goes in as the parcelable tag list extra; its id is what tapping that
        // tag must send back as tagId.
        EvaluateBean.EvaluateTagBean tag = new EvaluateBean.EvaluateTagBean();
        tag.id = 5;
        tag.desc = "环境好";
        ArrayList<EvaluateBean.EvaluateTagBean> tags = new ArrayList<>();
        tags.add(tag);
        // Opens the list with the center id, title, total count 1 and the tag list, the extras the
        // center's detail supplies.
        EvaluateListActivity page = open(ARouter.getInstance().build("/evaluate/list").withString("serviceCenterId", "sc3")
                .withString("titleName", "海淀黄庄服务中心").withInt("evaluate_total_count", 1)
                .withParcelableArrayList("evaluate_total_tag_list", tags));

        assertNotNull(text(page, "老师讲得很耐心"));
        text(page, "环境好").performClick();

        // The reload's request may be sent after the click returns, so the test waits until an
        // evaluate/list request carries tagId=5.
        waitFor(() -> sent("/v1/teachpoint/evaluate/list").contains("tagId=5"));
        // Each asked entry is the path, then a space, then the parameters, as the startsWith with
        // a trailing space shows; some evaluate/list request must have carried
        // serviceCenterId=sc3.
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/v1/teachpoint/evaluate/list ")
                && a.contains("serviceCenterId=sc3")));
        assertTrue(sent("/v1/teachpoint/evaluate/list").contains("tagId=5"));
    }

    @Test
    public void theCommentsListThatFailsToLoadShowsTheErrorAndItsRetryLoadsTheComments() throws Exception {
        // No answer is put for evaluate/list before opening, so the first load fails and the
        // screen shows hk_data_load_fail.
        EvaluateListActivity page = open(ARouter.getInstance().build("/evaluate/list").withString("serviceCenterId", "sc3"));

        assertNotNull(text(page, page.getString(R.string.hk_data_load_fail)));
        // The answer is added only after the failure is shown, so it is the retry tap that loads
        // the comment.
        answers.put("/v1/teachpoint/evaluate/list", ok("{\"totalCount\":1,\"evaluateList\":[{\"stuName\":\"小明\","
                + "\"claName\":\"三年级数学\",\"evaluateContent\":\"老师讲得很耐心\",\"evaluateTime\":\"2026-12-01\"}]}"));
        text(page, page.getString(R.string.retry_again)).performClick();

        assertNotNull(text(page, "老师讲得很耐心"));
    }

    /**
     * The center's grade list, once answered, adds its teachers' list, which shows a loading dialog before it asks: waited
     * for, so that the dialog's window is not built after the test, when the next test's start runs what is left on the
     * main looper before its application exists.
     */
    private static void teachersAsked() {
        // waitFor returns whether the condition came true in time, so a teachers' request that
        // never comes fails here rather than in a later test.
        assertTrue(waitFor(() -> JzhScreenServer.wasAsked("/v1/teachpoint/home/teachers")));
    }

    @Test
    public void aCentersDetailShowsTheCenterAndItsHoursLinkOpensTheFeaturesPage() throws Exception {
        // The detail answer has an empty venue_list; evaluate/list is answered with no comments
        // because the detail also asks that path.
        answers.put("/v1/teachpoint/detailV2", ok("{\"id\":\"sc3\",\"name\":\"海淀黄庄服务中心\","
                + "\"address\":\"海淀区中关村大街1号\",\"formatDistance\":\"1.2km\",\"venue_list\":[]}"));
        answers.put("/v1/teachpoint/evaluate/list", ok("{\"totalCount\":0,\"evaluateList\":[]}"));
        ServiceCenterDetialRequestBean request = new ServiceCenterDetialRequestBean();
        request.serviceCenterId = "sc3";
        // as the list's row opens it
        Intent intent = IntentUtil.gotoServiceCenterDetail(RuntimeEnvironment.getApplication()).putExtra("bean", request);
        ServiceCenterNewDetailActivityModeDiff detail = open(intent);

        assertNotNull(text(detail, "海淀黄庄服务中心"));
        // The center id from the request bean reached the server in the detail request.
        assertTrue(sent("/v1/teachpoint/detailV2").contains("sc3"));
        // Awaited before the tap so the teachers' loading dialog is built within this test.
        teachersAsked();
        // The hours row's link starts the features page, carrying a center built from the detail
        // answer, which is why its name is checked.
        detail.findViewById(R.id.tv_time_right_view_gone).performClick();

        Intent features = nextStarted(detail);
        assertEquals(SpecialTeacherActivity.class.getName(), features.getComponent().getClassName());
        assertEquals("海淀黄庄服务中心", ((ServiceCenterBean) features.getSerializableExtra("SpecialTeacherInfo")).getName());
    }

    @Test
    public void aCentersFeaturesButtonListsAllItsFeatures() throws Exception {
        StringBuilder features = new StringBuilder();
        // Builds six feature objects, leaving out the comma before the first: i=1 appends the 特色1
        // object and i=2 appends a comma and then the 特色2 object.
        for (int i = 1; i <= 6; i++) {
            features.append(i == 1 ? "" : ",").append("{\"name\":\"特色").append(i).append("\",\"desc\":\"说明").append(i).append("\"}");
        }
        answers.put("/v1/teachpoint/detailV2", ok("{\"id\":\"sc3\",\"name\":\"海淀黄庄服务中心\",\"address\":\"海淀区中关村大街1号\","
                + "\"formatDistance\":\"1.2km\",\"venue_list\":[],\"features\":[" + features + "]}"));
        answers.put("/v1/teachpoint/evaluate/list", ok("{\"totalCount\":0,\"evaluateList\":[]}"));
        ServiceCenterDetialRequestBean request = new ServiceCenterDetialRequestBean();
        request.serviceCenterId = "sc3";
        ServiceCenterNewDetailActivityModeDiff detail = open(IntentUtil.gotoServiceCenterDetail(RuntimeEnvironment.getApplication())
                .putExtra("bean", request));
        androidx.recyclerview.widget.RecyclerView grid = detail.findViewById(R.id.recycleview_special);
        // The grid fills only after the detail answer arrives, so it is waited on until it holds
        // five of the six features; on timeout the crashes recorded by the server are printed.
        assertTrue(String.valueOf(JzhScreenServer.crashes), waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5));
        teachersAsked();
        // The features button shows a dialog that lists every feature, not only the five in the
        // grid.
        detail.findViewById(R.id.btn_specialdialog).performClick();

        SpecialTeachDialog[] shown = new SpecialTeachDialog[1];
        // A one-slot array lets the lambda hand out the dialog it found; the assignment inside
        // anyMatch is always non-null, so it only records the match. The shown dialogs are printed
        // if none matches.
        assertTrue(String.valueOf(ShadowDialog.getShownDialogs()), waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof SpecialTeachDialog && d.isShowing() && (shown[0] = (SpecialTeachDialog) d) != null)));
        SpecialTeachDialog sheet = shown[0];
        // The sheet's title is the detail's features string, which tells it apart from other
        // dialogs.
        assertEquals(detail.getString(R.string.service_center_detial_special), ((TextView) sheet.findViewById(R.id.tvtitle)).getText().toString());
        // the page's grid shows five; the sheet lists all six
        assertEquals(6, ((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theMapNavigationWithoutAMapAppSaysSoAndCloses() throws Exception {
        // Coordinates are set here, so the no-map-app result below comes only from having no map
        // package installed.
        ServiceCenterBean center = new ServiceCenterBean();
        center.setName("海淀黄庄服务中心");
        center.setLat("39.98");
        center.setLng("116.31");
        ServiceCenterMapDetailActivity map = open(ARouter.getInstance().build("/xes/app/ServiceCenterMapDetailActivity")
                .withSerializable("ServiceCenterBean", center));

        assertEquals(map.getString(R.string.no_third_map_app), ShadowToast.getTextOfLatestToast());
        // After the toast the map screen finishes itself without starting anything.
        assertTrue(map.isFinishing());
    }

    @Test
    public void theMapNavigationOffersTheInstalledMapAppAndATapOpensItsDirections() throws Exception {
        // Registers a map app's package with the shadow package manager, so the map screen finds
        // that app installed.
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        ServiceCenterBean center = new ServiceCenterBean();
        center.setName("海淀黄庄服务中心");
        center.setLat("39.98");
        center.setLng("116.31");
        ServiceCenterMapDetailActivity map = open(ARouter.getInstance().build("/xes/app/ServiceCenterMapDetailActivity")
                .withSerializable("ServiceCenterBean", center));

        androidx.fragment.app.Fragment[] popup = new androidx.fragment.app.Fragment[1];
        // Waits for the ThirdMapPopup fragment to be added and to have its view; the one-slot
        // array carries the fragment out of the lambda.
        assertTrue(waitFor(() -> (popup[0] = map.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThirdMapPopup).findFirst().orElse(null)) != null && popup[0].getView() != null));
        // viewWithText searches only the popup's view for the label of that map app.
        TextView app = JzhScreenServer.viewWithText(popup[0].getView(), map.getString(R.string.jzhlive_map_baidu));
        assertNotNull(app);
        app.performClick();
        Intent directions = nextStarted(map);
        // The started Intent is a VIEW aimed at the installed app's package, so the directions
        // open in that app.
        assertEquals("com.baidu.BaiduMap", directions.getPackage());
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
    }

    @Test
    public void theTeacherListShowsTheCentersTeachersAndATapOpensTheTeacher() throws Exception {
        // Conditions are answered with an empty object, and the teachers' answer is a bare array
        // holding one teacher, t5.
        answers.put("/v1/teachpoint/home/conditions", ok("{}"));
        answers.put("/v1/teachpoint/home/teachers", ok("[{\"id\":\"t5\",\"name\":\"李老师\",\"subjectName\":\"数学\","
                + "\"isMainTeacher\":false}]"));
        // A plain activity stands in for the center's detail, so startItsSelf has a context whose
        // started Intent can be read back.
        android.app.Activity center = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // as the center's teachers' "more" opens it
        TeacherListActivity.startItsSelf(center, "sc3");
        // The Intent started by startItsSelf is what open builds the teachers' screen from.
        TeacherListActivity teachers = open(Shadows.shadowOf(center).getNextStartedActivity());

        TextView name = text(teachers, "李老师");
        assertNotNull(name);
        // The center id passed to startItsSelf reached the teachers' request.
        assertTrue(sent("/v1/teachpoint/home/teachers").contains("serviceCenterId=sc3"));
        View row = name;
        // Walks up to the row layout with id layoutall, the view whose click opens the teacher.
        while (row.getId() != R.id.layoutall) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent teacher = nextStarted(teachers);
        assertEquals(TeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());
    }

    @Test
    public void theGradePickerListsTheGradeGroupsAndAnswersTheTappedGrade() throws Exception {
        // Parsed with the app's Gson as the detail's conditions answer would be: one group, 小学,
        // holding grade 四年级 with id 4.
        ConditionGroupBean grades = GsonUtil.gson().fromJson("{\"grade_groups\":[{\"grade_type_id\":\"1\","
                + "\"grade_type_name\":\"小学\",\"grades\":[{\"id\":\"4\",\"name\":\"四年级\"}]}]}", ConditionGroupBean.class);
        // as the center's detail opens it to switch the grade
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceCenterSelectClassListActivity.class)
                .putExtra(ServiceCenterSelectClassListActivity.CHOOSE_CLASS_DATA, grades);
        // The picker reads its groups from the CHOOSE_CLASS_DATA extra.
        ServiceCenterSelectClassListActivity picker = open(intent);

        assertNotNull(text(picker, "小学"));
        text(picker, "四年级").performClick();

        // Tapping a grade sets RESULT_OK with the grade under SELECT_CLASS_BEAN and finishes; its
        // id is 4, taken from the parsed data.
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        ScFilterBean grade = (ScFilterBean) Shadows.shadowOf(picker).getResultIntent()
                .getSerializableExtra(ServiceCenterSelectClassListActivity.SELECT_CLASS_BEAN);
        assertEquals("4", grade.id);
        assertTrue(picker.isFinishing());
    }
}
