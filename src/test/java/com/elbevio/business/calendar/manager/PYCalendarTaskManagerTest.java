package com.elbevio.business.calendar.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.elbevio.business.calendar.bean.CalendarRequestBean;
import com.elbevio.business.calendar.net.CalendarNetManager;
import com.garrora.saas.corebusiness.network.NetManager;
import com.garrora.xes.xeslogin.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * The timetable sync the settings and pay-success screens start: the student's timetable asked from the app's
 * server (on this machine), each lesson written into the device's calendar under the app's own calendar account.
 */
@RunWith(RobolectricTestRunner.class)
public class PYCalendarTaskManagerTest {

    @Test
    public void aSyncOfAllClassesAsksTheTimetableAndWritesEachLessonIntoTheCalendar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.setupContentProvider(FakeCalendarProvider.class, CalendarContract.AUTHORITY);
        LoginServer.start();
        // the timetable API's NetManager keeps the host it was first made with (another test's server when a module
        // scene was entered before): made again here on the host the server set
        Field api = NetManager.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(CalendarNetManager.INSTANCE, null);
        Method init = NetManager.class.getDeclaredMethod("init");
        init.setAccessible(true);
        init.invoke(CalendarNetManager.INSTANCE);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86400000L));
        LoginServer.answers.put("/v1/calendar/timetable/list", LoginServer.ok("{\"timetable\":{\"" + day + "\":["
                + "{\"classId\":\"c1\",\"className\":\"三年级数学\",\"startTime\":\"08:00:00\",\"endTime\":\"09:30:00\","
                + "\"curriculumId\":\"k1\",\"curriculumName\":\"第1讲\",\"address\":\"线上\"}]}}"));
        PYCalendarManager.INSTANCE.saveCalendarAllow(true);
        PYCalendarManager.INSTANCE.clearSyncDate(); // another test may have left today's sync date in the singleton

        PYCalendarTaskManager.Companion.getInstance().enqueueSync(app, new CalendarRequestBean(new ArrayList<>(Collections.singletonList("s1"))));

        LoginServer.waitFor(() -> count(app, "title = '三年级数学'") > 0);
        assertTrue(LoginServer.sentTo("/v1/calendar/timetable/list").contains("s1"));
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(day + " 08:00:00").getTime();
        assertEquals(1, count(app, "title = '三年级数学' AND dtstart = " + start + " AND eventLocation = '线上'"));
        assertEquals("the lesson is in the app's own calendar, made for it", 1,
                count(app, "calendar_id IN (SELECT _id FROM calendars WHERE visible = 1)"));
    }

    private static int count(Application app, String where) {
        try (Cursor c = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, where, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}
