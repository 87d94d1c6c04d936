/*
 * Steps PYCalendarManager's calendar check through missing permissions, missing consent and a sync
 * already done today. It starts from a cleared sync date and consent set to false. Each grant
 * moves the returned code: -2 with no permission, -3 with read only, and -4 with both permissions
 * but no consent. Once today's date is saved, the full-sync check returns 1, while the other mode
 * still returns -4.
 */
package com.elbevio.business.calendar.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** What the calendar sync checks before it writes lessons into the phone's calendar. */
@RunWith(RobolectricTestRunner.class)
public class PYCalendarManagerTest {

    @Test
    public void syncNeedsBothCalendarPermissionsAndTheUsersConsentAndRunsOncePerDay() {
        Application app = RuntimeEnvironment.getApplication();
        PYCalendarManager calendar = PYCalendarManager.INSTANCE;
        // The manager is a shared singleton, so the sync date and consent are reset before any
        // check.
        calendar.clearSyncDate();
        calendar.saveCalendarAllow(false);

        assertEquals(-2, calendar.checkCalendarPermission(app, true));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        assertEquals(-3, calendar.checkCalendarPermission(app, true));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        assertEquals(-4, calendar.checkCalendarPermission(app, true));

        // once today's lessons are synced, the check for a full sync stops there
        calendar.saveSyncDate(new Date());
        assertEquals(1, calendar.checkCalendarPermission(app, true));
        assertEquals(-4, calendar.checkCalendarPermission(app, false));
    }
}
