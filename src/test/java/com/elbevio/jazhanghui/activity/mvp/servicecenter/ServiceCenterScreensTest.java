package com.elbevio.jazhanghui.activity.mvp.servicecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreens;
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
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.TeacherListActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The service center: its list, a center's features and its comments, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterScreensTest {

    @Test
    public void theListShowsTheCentersAndATapOpensTheCentersDetail() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/v1/teachpoint/filter", "{\"area\":[]}");
        s.answers.put("/v1/teachpoint/home/listV2", "{\"title\":\"身边的服务中心\",\"list\":[{\"id\":\"sc3\","
                + "\"name\":\"海淀黄庄服务中心\",\"address\":\"海淀区中关村大街1号\",\"phone\":\"010-1\"}]}");
        ServiceCenterActivity list = s.open("/xes/app/ServiceCenterActivity", ServiceCenterActivity.class);

        TextView name = s.text(list, "海淀黄庄服务中心");
        assertNotNull(name);
        View row = name;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent detail = s.nextStarted(list);
        assertEquals(ServiceCenterNewDetailActivityModeDiff.class.getName(), detail.getComponent().getClassName());
        assertEquals("sc3", ((ServiceCenterDetialRequestBean) detail.getSerializableExtra("bean")).serviceCenterId);
    }

    @Test
    public void theFeaturesPageShowsTheAddressAndWithoutCoordinatesSaysItCannotNavigate() {
        JzhScreens s = new JzhScreens();
        ServiceCenterBean center = new ServiceCenterBean();
        center.setAddress("朝阳区望京西路8号");
        center.id = "sc4";
        // as the center's detail opens it
        SpecialTeacherActivity page = s.open(ARouter.getInstance().build("/special/teacher")
                .withSerializable("SpecialTeacherInfo", center), SpecialTeacherActivity.class);

        TextView address = page.findViewById(R.id.tv_address);
        assertEquals("朝阳区望京西路8号", address.getText().toString());
        address.performClick();

        assertEquals(page.getString(R.string.no_navigation_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCommentsListShowsTheCentersCommentsAndATagReloadsThem() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/v1/teachpoint/evaluate/list", "{\"totalCount\":1,\"evaluateList\":[{\"stuName\":\"小明\","
                + "\"claName\":\"三年级数学\",\"evaluateContent\":\"老师讲得很耐心\",\"evaluateTime\":\"2026-12-01\"}]}");
        EvaluateBean.EvaluateTagBean tag = new EvaluateBean.EvaluateTagBean();
        tag.id = 5;
        tag.desc = "环境好";
        ArrayList<EvaluateBean.EvaluateTagBean> tags = new ArrayList<>();
        tags.add(tag);
        EvaluateListActivity page = s.open(ARouter.getInstance().build("/evaluate/list").withString("serviceCenterId", "sc3")
                .withString("titleName", "海淀黄庄服务中心").withInt("evaluate_total_count", 1)
                .withParcelableArrayList("evaluate_total_tag_list", tags), EvaluateListActivity.class);

        assertNotNull(s.text(page, "老师讲得很耐心"));
        s.text(page, "环境好").performClick();

        List<String> sent = s.sent.get("/v1/teachpoint/evaluate/list");
        JzhScreens.waitFor(() -> sent.size() == 2);
        assertTrue(sent.get(0), sent.get(0).contains("serviceCenterId=sc3"));
        assertTrue(sent.get(1), sent.get(1).contains("tagId=5"));
    }

    @Test
    public void aCentersDetailShowsTheCenterAndItsHoursLinkOpensTheFeaturesPage() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/v1/teachpoint/detailV2", "{\"id\":\"sc3\",\"name\":\"海淀黄庄服务中心\","
                + "\"address\":\"海淀区中关村大街1号\",\"formatDistance\":\"1.2km\",\"venue_list\":[]}");
        s.answers.put("/v1/teachpoint/evaluate/list", "{\"totalCount\":0,\"evaluateList\":[]}");
        ServiceCenterDetialRequestBean request = new ServiceCenterDetialRequestBean();
        request.serviceCenterId = "sc3";
        // as the list's row opens it
        Intent intent = IntentUtil.gotoServiceCenterDetail(s.app).putExtra("bean", request);
        ServiceCenterNewDetailActivityModeDiff detail = s.open(intent, ServiceCenterNewDetailActivityModeDiff.class);

        assertNotNull(s.text(detail, "海淀黄庄服务中心"));
        assertTrue(s.sent.get("/v1/teachpoint/detailV2").get(0).contains("sc3"));
        detail.findViewById(R.id.tv_time_right_view_gone).performClick();

        Intent features = s.nextStarted(detail);
        assertEquals(SpecialTeacherActivity.class.getName(), features.getComponent().getClassName());
        assertEquals("海淀黄庄服务中心", ((ServiceCenterBean) features.getSerializableExtra("SpecialTeacherInfo")).getName());
    }

    @Test
    public void theMapNavigationWithoutAMapAppSaysSoAndCloses() {
        JzhScreens s = new JzhScreens();
        ServiceCenterBean center = new ServiceCenterBean();
        center.setName("海淀黄庄服务中心");
        center.setLat("39.98");
        center.setLng("116.31");
        ServiceCenterMapDetailActivity map = s.open(ARouter.getInstance().build("/xes/app/ServiceCenterMapDetailActivity")
                .withSerializable("ServiceCenterBean", center), ServiceCenterMapDetailActivity.class);

        assertEquals(map.getString(R.string.no_third_map_app), ShadowToast.getTextOfLatestToast());
        assertTrue(map.isFinishing());
    }

    @Test
    public void theTeacherListShowsTheCentersTeachersAndATapOpensTheTeacher() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/v1/teachpoint/home/conditions", "{}");
        s.answers.put("/v1/teachpoint/home/teachers", "[{\"id\":\"t5\",\"name\":\"李老师\",\"subjectName\":\"数学\","
                + "\"isMainTeacher\":false}]");
        android.app.Activity center = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // as the center's teachers' "more" opens it
        TeacherListActivity.startItsSelf(center, "sc3");
        TeacherListActivity teachers = s.open(Shadows.shadowOf(center).getNextStartedActivity(), TeacherListActivity.class);

        TextView name = s.text(teachers, "李老师");
        assertNotNull(name);
        assertTrue(s.sent.get("/v1/teachpoint/home/teachers").get(0).contains("serviceCenterId=sc3"));
        View row = name;
        while (row.getId() != R.id.layoutall) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent teacher = s.nextStarted(teachers);
        assertEquals(TeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());
    }

    @Test
    public void theGradePickerListsTheGradeGroupsAndAnswersTheTappedGrade() {
        JzhScreens s = new JzhScreens();
        ConditionGroupBean grades = GsonUtil.gson().fromJson("{\"grade_groups\":[{\"grade_type_id\":\"1\","
                + "\"grade_type_name\":\"小学\",\"grades\":[{\"id\":\"4\",\"name\":\"四年级\"}]}]}", ConditionGroupBean.class);
        // as the center's detail opens it to switch the grade
        Intent intent = new Intent(s.app, ServiceCenterSelectClassListActivity.class)
                .putExtra(ServiceCenterSelectClassListActivity.CHOOSE_CLASS_DATA, grades);
        ServiceCenterSelectClassListActivity picker = s.open(intent, ServiceCenterSelectClassListActivity.class);

        assertNotNull(s.text(picker, "小学"));
        s.text(picker, "四年级").performClick();

        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        ScFilterBean grade = (ScFilterBean) Shadows.shadowOf(picker).getResultIntent()
                .getSerializableExtra(ServiceCenterSelectClassListActivity.SELECT_CLASS_BEAN);
        assertEquals("4", grade.id);
        assertTrue(picker.isFinishing());
    }
}
