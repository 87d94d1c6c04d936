/*
 * Exercises the city pickers and the city-and-grade screen through their routes, with their lists
 * answered by LoginServer. The first test walks the province and city list of the complete-city
 * picker and checks the city handed back as the screen's result. The second test picks a grade and
 * then a city in LoginAbCityDialogFragment. It checks that choosing the city reloads the grades
 * with that city's area code, and that starting study asks for the district by the city's local
 * code before the unreachable account service stops the save. The location-refused preference set
 * by the second test is cleared in tearDown.
 */
package com.garrora.xes.xeslogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrora.user.fusion.manager.TalAccApiFactory;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.view.activity.CompleteCityActivity;
import com.garrora.xes.xeslogin.view.activity.SelectCityAndGradeActivity;
import com.garrora.xes.xeslogin.view.fragment.LoginAbCityDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The city pickers and the city-and-grade screen, opened by their routes; their lists come from the app's server. */
@RunWith(RobolectricTestRunner.class)
public class CityAndGradeScreensTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
    }

    @After
    public void tearDown() {
        // Clears the location-refused flag, so later tests do not skip locating.
        PreferenceUtil.clearKey("XESStartPermissionIsRefuse");
    }

    @Test
    public void theCityPickerListsTheProvincesCitiesAndHandsTheTappedOneBack() {
        // Two provinces, each with one city; the second city carries local code "0571" and area
        // "33", which the result must map to localCityId and areaId.
        LoginServer.answers.put("/v1/py/provinceCity/list", LoginServer.ok("[{\"id\":\"1\",\"name\":\"北京\",\"cityDtoList\":"
                + "[{\"id\":\"11\",\"name\":\"北京市\",\"local_city\":\"010\",\"area\":\"1\"}]},{\"id\":\"2\",\"name\":\"浙江\","
                + "\"cityDtoList\":[{\"id\":\"21\",\"name\":\"杭州\",\"local_city\":\"0571\",\"area\":\"33\",\"schoolLevel\":\"2\"}]}]"));
        Intent start = LoginServer.route("/xeslogin/CompleteCityActivity", card -> card.withBoolean("guest", true));
        CompleteCityActivity activity = Robolectric.buildActivity(CompleteCityActivity.class, start).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // The first province's cities show before any tap, so "北京市" marks the list as loaded.
        LoginServer.waitFor(() -> LoginServer.text(root, "北京市") != null);

        ((View) LoginServer.text(root, "浙江").getParent()).performClick();
        LoginServer.waitFor(() -> LoginServer.text(root, "杭州") != null);
        ((View) LoginServer.text(root, "杭州").getParent()).performClick();

        // Picking a city finishes the picker with the city as its result.
        assertTrue(activity.isFinishing());
        CityBean city = (CityBean) shadowOf(activity).getResultIntent().getSerializableExtra("city");
        assertEquals("0571", city.localCityId);
        assertEquals("杭州", city.localCity);
        assertEquals("33", city.areaId);
    }

    @Test
    public void aCityPickedInTheDialogReloadsTheGradesOfItsAreaAndTheGradeAndCityAreSent() throws Exception {
        // Hangzhou here has area "33" for the grade reload and localCity "0571" for the district
        // request.
        LoginServer.answers.put("/backstage/xes/common/v1/baseData/cityList", LoginServer.ok("[{\"id\":2,\"name\":\"浙江\","
                + "\"cityDtoList\":[{\"area\":\"33\",\"hasSchool\":true,\"id\":21,\"localCity\":\"0571\",\"name\":\"杭州\"}]}]"));
        LoginServer.answers.put("/backstage/xes/user/v1/getDistrictByArea", LoginServer.ok("{}"));
        LoginServer.answers.put("/backstage/xes/common/v1/baseData/gradeList", LoginServer.ok("[{\"gtName\":\"小学\","
                + "\"gridInfo\":[{\"gridId\":\"3\",\"gridName\":\"三年级\",\"schoolYear\":\"2024\"}]}]"));
        // the user refused the location before: the dialog lists the cities without locating
        PreferenceUtil.put("XESStartPermissionIsRefuse", "no");
        Intent start = LoginServer.route("/xeslogin/SelectCityAndGradeActivity",
                card -> card.withString("from", "loginIn").withString("token", "tok-5"));
        SelectCityAndGradeActivity activity = Robolectric.buildActivity(SelectCityAndGradeActivity.class, start)
                .setup().visible().get();
        View root = activity.getWindow().getDecorView();
        LoginServer.waitFor(() -> LoginServer.text(root, "三年级") != null);
        // Picking a grade first; the start button is checked later, after a city has also been
        // chosen.
        LoginServer.text(root, "三年级").performClick();
        // the city and grade lists are asked for side by side: the dialog lists the cities once theirs has come
        java.lang.reflect.Field cities = SelectCityAndGradeActivity.class.getDeclaredField("mCityList");
        cities.setAccessible(true);
        LoginServer.waitFor(() -> {
            try {
                return cities.get(activity) != null;
            } catch (IllegalAccessException e) {
                // The polling lambda cannot throw the checked exception, so it is wrapped as an
                // assertion failure.
                throw new AssertionError(e);
            }
        });

        // The location row opens the city dialog, and its fragment is found by its tag once the
        // transaction has run.
        activity.findViewById(R.id.layoutSelectCityGradeLocation).performClick();
        LoginServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginAbCityDialog") != null);
        LoginAbCityDialogFragment dialog = (LoginAbCityDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("LoginAbCityDialog");
        assertNotNull(dialog);
        Dialog window = dialog.getDialog();
        LoginServer.waitFor(() -> LoginServer.text(window.getWindow().getDecorView(), "杭州") != null);
        // Cleared so the first recorded request after the city tap is the grade reload it causes.
        LoginServer.asked.clear();
        LoginServer.text(window.getWindow().getDecorView(), "杭州").performClick();
        LoginServer.waitFor(() -> LoginServer.sentTo("/backstage/xes/common/v1/baseData/gradeList") != null);

        assertEquals("杭州", ((TextView) activity.findViewById(R.id.tvHomeDialogGradeLocation)).getText().toString());
        // The grade list is asked again with the city's area "33", and the chosen city's name
        // replaces the location label.
        assertTrue(LoginServer.asked.toString(), LoginServer.asked.get(0).contains("areaCode=33"));
        // The dialog removes itself after the pick; with both a grade and a city chosen, the start
        // button is enabled.
        LoginServer.waitFor(() -> !dialog.isAdded());
        assertTrue(activity.findViewById(R.id.btn_start_study).isEnabled());

        // the chosen city's district is asked for, then the account service saves the grade: it is not here
        activity.findViewById(R.id.btn_start_study).performClick();
        LoginServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The district lookup sends the city's local code "0571", not its area; after that the
        // unreachable account service produces the last toast.
        assertTrue(LoginServer.sentTo("/backstage/xes/user/v1/getDistrictByArea").contains("\"areaCode\":\"0571\""));
        assertEquals(TalAccApiFactory.MSG_SERVICE_UNREACHABLE, ShadowToast.getTextOfLatestToast());
    }
}
