/*
 * Manages the app's own local calendar in the system calendar provider, plus the preferences that
 * gate syncing lesson schedules into it. checkCalendarPermission is the gate: it returns a status
 * code after checking the day's sync marker, calendar permissions, the user's opt-in flag and the
 * calendar's visibility. Other operations first resolve the calendar id through
 * obtainCalendarAccountID, which finds the calendar by three names or creates it, and then hand
 * provider work to the util CalendarManager. A SecurityException is reported to TrackAgent and
 * turned into a sentinel return value. The sync date and opt-in flag are cached in fields after
 * the first preference read.
 */
package com.elbevio.business.calendar.manager

import android.Manifest
import android.database.Cursor
import android.graphics.Color
import android.content.Context
import android.provider.CalendarContract
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.permission.PermissionUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.business.calendar.bean.CalendarOpeEvent
import com.elbevio.business.calendar.database.CalendarMappingDBManager
import java.text.SimpleDateFormat
import java.util.Date

object PYCalendarManager  {

    private const val CALENDAR_SYNC_DATE_KEY = "local_schedule_sync_data"

    private const val CALENDAR_SYNC_DATE_ALLOW_KEY = "local_schedule_sync_date_allow"

    /**
     * Day-only format, so the sync marker matches for any time on the same local day; a sync saved
     * at 09:00 still counts when checked at 23:59.
     */
    private val ymdFormat = SimpleDateFormat("yyyy-MM-dd")

    private const val CALENDAR_NAME = "XesPY"
    private const val CALENDAR_ACCOUNT_NAME = "乐读"
    private const val CALENDAR_DISPLAY_NAME = "乐读的课程表"

    /**
     * Null means the preference has not been read yet, and an empty string means it was read and
     * holds no sync day.
     */
    private var syncDate: String? = null

    /**
     * True only when the stored day equals today's formatted date. A missing or empty value is
     * normalized to an empty string, so the preference is read at most once.
     */
    private fun isTodayInit(): Boolean {
        if (syncDate == null) {
            syncDate = PreferenceUtil.getStr(CALENDAR_SYNC_DATE_KEY)
        }
        if (syncDate.isNullOrEmpty()) {
            syncDate = ""
            return false
        }
        return ymdFormat.format(Date()) == syncDate
    }

    fun saveSyncDate(date: Date) {
        saveSyncDate(ymdFormat.format(date))
    }

    /**
     * An empty marker makes isTodayInit return false, so the next full-sync check goes past code
     * 1.
     */
    fun clearSyncDate() {
        saveSyncDate("")
    }

    private fun saveSyncDate(dStr: String) {
        syncDate = dStr
        PreferenceUtil.put(CALENDAR_SYNC_DATE_KEY, dStr)
    }

    /**
     * Cached opt-in flag, read from preferences once and then kept in step by saveCalendarAllow.
     */
    private var isAllow: Boolean? = null
    fun isCalendarAllow(): Boolean {
        if (isAllow == null) {
            isAllow = PreferenceUtil.getBoolFalse(CALENDAR_SYNC_DATE_ALLOW_KEY)
        }
        return isAllow ?: false
    }

    fun saveCalendarAllow(allow: Boolean) {
        isAllow = allow
        PreferenceUtil.put(CALENDAR_SYNC_DATE_ALLOW_KEY, allow)
    }

    /**
     * 0 context为空
     * 1 今日课表已初始化
     * 2 初始化课表
     * -2 无日历读权限
     * -3 无日历写权限
     * -4 未允许同步日历
     * -5 未查询到日历账户
     * -6 日历账户不可见
     */
    fun checkCalendarPermission(context: Context?): Int {
        return checkCalendarPermission(context, true)
    }

    /**
     * 根据isSyncAll判断今日是否已同步，并检查日历读写权限和日历账户是否可见
     */
    fun checkCalendarPermission(context: Context?, isSyncAll: Boolean): Int {
        if (context == null) {
            return 0
        }
        // Only a full sync may stop early with 1; a partial sync always rechecks permissions,
        // opt-in and visibility.
        if (isSyncAll && isTodayInit()) {
            return 1
        }
        if (!PermissionUtil.checkPermission(context, Manifest.permission.READ_CALENDAR)) {
            return -2
        }
        if (!PermissionUtil.checkPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            return -3
        }
        if (!isCalendarAllow()) return -4
        // A null lookup result gives -5. A SecurityException inside the lookup yields false, which
        // gives -6 instead.
        val isVisible = isCalendarAccountVisible(context) ?: return -5
        if (!isVisible) {
            return -6
        }
        return 2
    }

    /**
     * A null context returns -1. Otherwise the calendar is looked up first and created only when
     * the lookup returns a negative id, so a SecurityException during lookup (-2) also leads to a
     * create attempt.
     */
    fun obtainCalendarAccountID(context: Context?): Long {
        context ?: return -1
        var accountId =
            checkCalendarAccount(context)
        if (accountId < 0) {
            accountId = createCalendarAccount(context)
        }
        return accountId
    }

    /**
     * 插入日历
     */
    fun insertCalendar(context: Context?, calID: Long, eventVals: HashMap<String, Any>?): Long {
        // Only a SecurityException is caught, tracked and mapped to -2; any other exception
        // reaches the caller.
        return try {
            com.elbevio.business.util.CalendarManager.insertEvent2Calender(context, calID, eventVals, 60)
        } catch (e: SecurityException) {
            TrackAgent.getInstance().track("TecEvent_CalendarManager", mapOf(Pair("errorMessage", e.message), "function" to "insertCalendar"))
            -2
        }
    }

    /**
     * 检查是否存在该账户，存在则返回该日历账户的id
     */
    private fun checkCalendarAccount(context: Context): Long {
        return try {
            com.elbevio.business.util.CalendarManager.check2CreateCalendarAccount(context) {
                // The predicate is evaluated per calendar row, and a row counts as this app's
                // calendar only when name, account name and display name all match exactly.
                val calName = it.getString(it.getColumnIndex(CalendarContract.Calendars.NAME))
                val accountName = it.getString(it.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME))
                val displayName = it.getString(it.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME))
                CALENDAR_NAME == calName && CALENDAR_ACCOUNT_NAME == accountName && CALENDAR_DISPLAY_NAME == displayName
            }
        } catch (e: SecurityException) {
            TrackAgent.getInstance().track("TecEvent_CalendarManager", mapOf(Pair("errorMessage", e.message), "function" to "checkCalendarAccount"))
            -2
        }
    }

    /**
     * 查询是否显示该日历
     */
    private fun isCalendarAccountVisible(context: Context): Boolean? {
        return try {
            // Reads the VISIBLE column of the matching row and compares it with the string "1".
            // Any other value, including a missing key, gives false, while a null map from the
            // lookup gives null.
            com.elbevio.business.util.CalendarManager.obtainCalendarAccount(context, {
                val calName = it.getString(it.getColumnIndex(CalendarContract.Calendars.NAME))
                val accountName = it.getString(it.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME))
                val displayName = it.getString(it.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME))
                CALENDAR_NAME == calName && CALENDAR_ACCOUNT_NAME == accountName && CALENDAR_DISPLAY_NAME == displayName
            }, CalendarContract.Calendars.VISIBLE)?.let { map ->
                map[CalendarContract.Calendars.VISIBLE] == "1"
            }
        } catch (e: SecurityException) {
            TrackAgent.getInstance().track("TecEvent_CalendarManager", mapOf(Pair("errorMessage", e.message), "function" to "isCalendarAccountVisible"))
            false
        }
    }

    private fun createCalendarAccount(context: Context): Long {
        return try {
            // Creates a local-account calendar using the same three names that
            // checkCalendarAccount searches for, so later lookups find it rather than creating
            // another one.
            com.elbevio.business.util.CalendarManager.createCalendarAccount(context,
                CALENDAR_NAME,
                CALENDAR_ACCOUNT_NAME,
                CALENDAR_DISPLAY_NAME,
                CalendarContract.ACCOUNT_TYPE_LOCAL,
                Color.parseColor("#515bd4"),
                true)
        } catch (e: SecurityException) {
            TrackAgent.getInstance().track("TecEvent_CalendarManager", mapOf(Pair("errorMessage", e.message), "function" to "createCalendarAccount"))
            -2
        }
    }

    private fun queryAccountEvents(context: Context): ArrayList<CalendarOpeEvent> {
        return queryAccountEvents(context, null)
    }

    /**
     * Events are limited to this app's calendar, and a startTime that is null or below 1 drops the
     * time filter. The title check passed below skips rows with empty titles.
     */
    private fun queryAccountEvents(context: Context, startTime: Long?): ArrayList<CalendarOpeEvent> {
        val accountId = obtainCalendarAccountID(context)
        if (accountId < 0) return arrayListOf()
        val selectionMap = hashMapOf<String, String?>().apply {
            // Each key is a selection clause with one ? placeholder, and its value is the bound
            // argument.
            this[" " + CalendarContract.Events.CALENDAR_ID + " = ? "] = accountId.toString()
            if (startTime != null && startTime > 0) {
                this[" " + CalendarContract.Events.DTSTART + " > ? "] = startTime.toString()
            }
        }
        return try {
            com.elbevio.business.util.CalendarManager.queryAccountEvents(context,
                selectionMap,
                { cursor: Cursor ->
                    CalendarOpeEvent().apply {
                        title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                        this.startTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
                        id = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID))
                    }
                },
                { cursor: Cursor ->
                    !com.elbevio.business.util.CalendarManager.titleIsEmpty(cursor, CalendarContract.Events.TITLE)
                },
                { list: ArrayList<CalendarOpeEvent>, event: CalendarOpeEvent ->
                    list.add(event)
                })
        } catch (e: SecurityException) {
            TrackAgent.getInstance().track("TecEvent_CalendarManager", mapOf(Pair("errorMessage", e.message), "function" to "queryAccountEvents"))
            arrayListOf()
        }
    }


    /**
     * 删除所有晚于time的事件
     * @param time unit ms
     */
    fun deleteAfterTimeEvents(context: Context, time: Long): Int {
        // Returns -1 for a time below 1, 0 when no calendar id resolves, and -2 on
        // SecurityException; otherwise it returns the util's delete result.
        if (time < 1) return -1
        val accountId = obtainCalendarAccountID(context)
        if (accountId < 0) return 0
        return try {
            val selectionMap = hashMapOf<String, String?>().apply {
                // Strictly greater, so an event starting exactly at time is kept; with time 1000,
                // an event at 1000 stays and one at 1001 is deleted.
                this[" " + CalendarContract.Events.DTSTART  + " > ? "] = time.toString()
            }
            com.elbevio.business.util.CalendarManager.deleteCalendarEventBySelection(context, accountId, selectionMap)
        } catch (e: SecurityException) {
            TrackAgent.getInstance().track("TecEvent_CalendarManager", mapOf(Pair("errorMessage", e.message), "function" to "deleteAfterTimeEvents"))
            -2
        }
    }

    /**
     * 修改日历显示状态
     * @param isVisible 是否显示
     */
    fun changeCalendarAccountVisible(context: Context?, isVisible: Boolean): Int {
        // A null context makes obtainCalendarAccountID return -1, so this returns 0 before the
        // util call.
        val accountId = obtainCalendarAccountID(context)
        if (accountId < 0) return 0
        return try {
            com.elbevio.business.util.CalendarManager.changeCalendarAccountVisible(context,
                accountId,
                if (isVisible) 1 else 0)
        } catch (e: SecurityException) {
            TrackAgent.getInstance().track("TecEvent_CalendarManager", mapOf(Pair("errorMessage", e.message), "function" to "changeCalendarAccountVisible"))
            0
        }
    }


    /**
     * Returns -1 for no ids, 0 without a calendar, -2 on SecurityException, 2 if any single delete
     * did not remove exactly one row, and 1 otherwise.
     */
    fun deleteByEventIds(context: Context, eventIds: ArrayList<Long>?): Int {
        if (eventIds.isNullOrEmpty()) return -1
        return try {
            val accountId = obtainCalendarAccountID(context)
            // This return leaves the whole function with 0, not just the try expression.
            if (accountId < 0) return 0
            var isError = false
            eventIds.forEach {
                val selectionMap = hashMapOf<String, String?>().apply {
                    this[" " + CalendarContract.Events._ID + " = ? "] = it.toString()
                }
                val deletedCount = com.elbevio.business.util.CalendarManager.deleteCalendarEventBySelection(context, accountId, selectionMap)
                if (deletedCount != 1) {
                    isError = true
                }
                // The mapping row is removed on the current thread whether or not the calendar
                // delete succeeded. For example, with ids [5, 9] where 9 is already gone, both
                // mapping rows are deleted and the result is 2.
                CalendarMappingDBManager.instance.deleteByEventId(context, it, false)
            }
            if (isError) 2 else 1
        } catch (e: SecurityException) {
            TrackAgent.getInstance().track("TecEvent_CalendarManager", mapOf(Pair("errorMessage", e.message), "function" to "deleteByEventIds"))
            -2
        }
    }


}
