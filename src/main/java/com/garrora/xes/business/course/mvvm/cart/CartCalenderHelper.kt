/*
 * Writes payment reminders for classes into a local calendar that the app owns, and handles the
 * calendar permission flow needed before any write. check2SyncCalendar is the entry point: it
 * checks permissions and the calendar's visibility, then either runs the caller's insert task or
 * asks the user for permission and re-checks itself. insertData2Calender, usually run from that
 * task, replaces each class's old event with a new event and its reminder rows. Every event is
 * tagged with its classId in SYNC_DATA1 so that later deletes can find it. CalendarManager finds
 * or creates the local calendar account identified by the three CALENDAR_ constants.
 */
package com.garrora.xes.business.course.mvvm.cart

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.provider.Settings
import com.garrora.xes.app.common.utils.AppUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.permission.PermissionBean
import com.garrora.xes.app.permission.XesPermission
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.permission.PermissionUtil
import com.elbevio.business.util.CalendarManager
import java.text.SimpleDateFormat
import java.util.TimeZone

object CartCalenderHelper {
    private const val CALENDAR_NAME = "LeDu"
    private const val CALENDAR_ACCOUNT_NAME = "乐读"
    private const val CALENDAR_DISPLAY_NAME = "乐读的购课单提醒"

    /**
     * Processes events in list order and returns every input event, whether or not its insert
     * succeeded; an empty list returns an empty list without touching the provider.
     */
    fun insertData2Calender(
        activity: Activity,
        list: List<CalenderEvent>
    ): List<CalenderEvent> {
        val resultList = ArrayList<CalenderEvent>()
        if (list.isNotEmpty()) {
            // Built once and reused for every event's title, so each title shows its start time in
            // the device's default time zone.
            val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
            for (calenderEvent in list) {
                // Deleting by classId before inserting means calling this again for the same class
                // replaces its event instead of adding a duplicate.
                deleteClassCalenderEvent(activity, calenderEvent.classId)
                val calendarId = obtainCalendarAccountID(activity)
                val hashMap = produceCalendarEvent(
                    calenderEvent.classId,
                    calenderEvent.startTimeMillis,
                    calenderEvent.endTimeMillis,
                    "【重要提醒！】${calenderEvent.title}将于${simpleDateFormat.format(calenderEvent.startTimeMillis)}开始缴费",
                    calenderEvent.description
                )
                // More than one day (86,400,000 ms) before start gets reminders at 10 and 1440
                // minutes; otherwise only the 10-minute one. Example: a start 30 hours away is
                // 108,000,000 ms ahead, so both reminders are added.
                val remindTimes =
                    if (calenderEvent.startTimeMillis - System.currentTimeMillis() > 24 * 60 * 60 * 1000) {
                        intArrayOf(10, 24 * 60)
                    } else {
                        intArrayOf(10)
                    }
                // The returned event id or error code is ignored here.
                insertEvent2Calender(
                    activity,
                    calendarId,
                    hashMap,
                    *remindTimes
                )
                resultList.add(calenderEvent)
            }
        }
        return resultList
    }

    // 删除日历事件
    private fun deleteClassCalenderEvent(context: Context, classId: String): Int {
        // Limited to this app's calendar id so that events with the same SYNC_DATA1 in other
        // calendars are kept. obtainCalendarAccountID may create the calendar if it is missing.
        return context.contentResolver.delete(
            CalendarContract.Events.CONTENT_URI,
            CalendarContract.Events.CALENDAR_ID + " = ? " + "and " + CalendarContract.Events.SYNC_DATA1 + " = ?",
            arrayOf(
                obtainCalendarAccountID(context).toString(),
                classId
            )
        )
    }

    // 查询添加的日历事件
    private fun queryClassCalenderEvent(context: Context, classId: String): List<CalenderEvent> {
        val cursor = context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            arrayOf(
                CalendarContract.Events._ID,
                CalendarContract.Events.SYNC_DATA1,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND
            ),
            CalendarContract.Events.CALENDAR_ID + " = ? " + "and " + CalendarContract.Events.SYNC_DATA1 + " = ?",
            arrayOf(
                obtainCalendarAccountID(context).toString(),
                classId
            ),
            null
        )
        val resultList = ArrayList<CalenderEvent>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val sync_data1 =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Events.SYNC_DATA1))
                val dtstart = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
                val dtend = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND))
                val title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                val description =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION))
                val id = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID))
                resultList.add(
                    CalenderEvent(
                        sync_data1,
                        dtstart,
                        dtend,
                        title,
                        description,
                        id
                    )
                )
            } while (cursor.moveToNext())
            cursor.close()
        }
        return resultList
    }

    /**
     * Returns the new event id, -1 if the event or any reminder insert returns null, and -2 for a
     * null context, an empty map or a missing WRITE_CALENDAR permission. A reminder failure leaves
     * the already inserted event in place.
     */
    private fun insertEvent2Calender(
        context: Context?,
        calID: Long,
        eventVals: HashMap<String, Any>?,
        vararg advanceMinutes: Int
    ): Long {
        if (context == null) return -2
        if (eventVals.isNullOrEmpty()) return -2
        // The sync-adapter URI with account name and local type is needed because the provider
        // only lets sync adapters write sync columns such as SYNC_DATA1.
        val uri = CalendarContract.Events.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                CalendarContract.ACCOUNT_TYPE_LOCAL
            ).build()

        // CALENDAR_ID is added here rather than in produceCalendarEvent, so the map stays
        // independent of which calendar receives it.
        val event = map2ContentValues(eventVals).apply {
            put(CalendarContract.Events.CALENDAR_ID, calID)
        }
        if (PermissionUtil.checkPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            val newEvent = context.contentResolver.insert(uri, event) ?: return -1
            val eventId = ContentUris.parseId(newEvent)
            for (advanceMinute in advanceMinutes) {
                // Reminder minutes below -1 are skipped. The values passed by insertData2Calender
                // (10 and 1440) are never skipped.
                if (advanceMinute < -1)
                    continue//跳过此次循环，但当前事件id已插入，请注意
                val values = ContentValues()
                values.put(CalendarContract.Reminders.EVENT_ID, eventId)
                values.put(CalendarContract.Reminders.MINUTES, advanceMinute)
                values.put(
                    CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.METHOD_ALERT
                )
                val uri_e = CalendarContract.Reminders.CONTENT_URI
                context.contentResolver.insert(uri_e, values) ?: return -1 //添加失败直接返回
            }
            // Reaching this line means the event and all non-skipped reminders were inserted.
            return eventId
        }
        return -2
    }

    /**
     * Copies only the types ContentValues can store. Entries of any other type, and null values,
     * are dropped without notice. A null or empty map gives empty values.
     */
    private fun map2ContentValues(hashMap: HashMap<String, Any>?): ContentValues {
        if (hashMap.isNullOrEmpty()) {
            return ContentValues()
        }
        val values = ContentValues()
        val keySet = hashMap.keys
        for (key in keySet) {
            val value = hashMap[key]
            when (value) {

                is Int -> {
                    values.put(key, value)
                }

                is String -> {
                    values.put(key, value)
                }

                is Long -> {
                    values.put(key, value)
                }

                is Float -> {
                    values.put(key, value)
                }

                is Double -> {
                    values.put(key, value)
                }

                is Short -> {
                    values.put(key, value)
                }

                is Boolean -> {
                    values.put(key, value)
                }

                is Byte -> {
                    values.put(key, value)
                }

                is ByteArray -> {
                    values.put(key, value)
                }
            }
        }

        return values
    }

    /**
     * Builds the column map for one event. A null classId omits SYNC_DATA1, so that event could
     * not be found by a later classId delete. A null endTimeMillis omits DTEND.
     */
    private fun produceCalendarEvent(
        classId: String?,
        startTimeMillis: Long,
        endTimeMillis: Long?,
        title: String,
        description: String
    ): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        if (classId != null)
            hashMap[CalendarContract.Events.SYNC_DATA1] =
                classId //同步数据 ; 用于普通同步自定义使用的扩展列
        hashMap[CalendarContract.Events.DTSTART] = startTimeMillis
        if (endTimeMillis != null)
            hashMap[CalendarContract.Events.DTEND] =
                endTimeMillis //结束时间
        hashMap[CalendarContract.Events.TITLE] = title //标题
        hashMap[CalendarContract.Events.DESCRIPTION] = description // 描述
        // The default zone id is stored so the provider reads DTSTART and DTEND in the device's
        // current zone.
        hashMap[CalendarContract.Events.EVENT_TIMEZONE] =
            TimeZone.getDefault().id //时区id 关联表java.util.TimeZone#getAvailableIDs
        /**
         * 访问级别限制  {@link CalendarContract#Events.ACCESS_LEVEL} ==
         * {0:默认<default>} ==
         * {1:机密<confidential>} ==
         * {2:私有<private>} ==
         * {3:公开<public>}
         */
        hashMap[CalendarContract.Events.ACCESS_LEVEL] = CalendarContract.Events.ACCESS_DEFAULT
        /**
         * 事件状态  {@link CalendarContract#Events.STATUS} ==
         * {0:暂定<STATUS_TENTATIVE>} ==
         * {1:已确认<STATUS_CONFIRMED>} ==
         * {2:已取消<STATUS_CANCELED>}
         */
        hashMap[CalendarContract.Events.STATUS] = CalendarContract.Events.STATUS_TENTATIVE
        /**
         *  hasAlarm     非0   有提醒
         */
        hashMap[CalendarContract.Events.HAS_ALARM] = 1
        /**
         * 忙闲状态：忙碌
         */
        hashMap[CalendarContract.Events.AVAILABILITY] =
            CalendarContract.Events.AVAILABILITY_BUSY

        return hashMap
    }


    /**
     * Shown when the user refuses the permission request; the positive button opens this app's
     * system settings page so that calendar access can be granted by hand.
     */
    private fun showDeniedDialog(activity: Activity) {
        val dialog = CommonDialog(activity)
        dialog.apply {
            setTitle("开启日历权限")
            setContent("请进入系统设置中开启日历权限：设置>乐读>日历")
            setNegativeButton("取消", null)
            setPositiveButton("去开启") {
                dismiss()
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
                intent.data = Uri.fromParts(
                    "package",
                    activity.packageName,
                    null
                )
                activity.startActivity(intent)
            }
        }.show()
    }

    // 修改日历账户可见性
    private fun changeCalendarAccountVisible(mContext: Context, isVisible: Boolean): Int {
        // A negative id means no calendar could be found or created, and 0 is returned, which
        // check2SyncCalendar treats as failure.
        val accountId = obtainCalendarAccountID(mContext)
        if (accountId < 0) {
            return 0
        }
        return CalendarManager.changeCalendarAccountVisible(
            mContext,
            accountId,
            if (isVisible) 1 else 0
        )
    }

    /**
     * 日历同步校验
     *
     * @param insertTask 日历同步校验通过时调用
     */
    fun check2SyncCalendar(activity: Activity, insertTask: Runnable?): Boolean {
        // Status codes come from checkCalendarPermission. A null context gives 0, which matches no
        // branch, so the call just returns false.
        val permissionStatus = checkCalendarPermission(activity)
        // Status -6 means the calendar exists but is hidden, so it is made visible first. If that
        // update does not report 1, syncing stops.
        if (permissionStatus == -6) {
            val status = changeCalendarAccountVisible(activity, true)
            LogUtil.d("修改日历账户可见性：$status")
            if (status != 1) {
                return false
            }
        }
        // Status -5 (visibility unknown) still proceeds, so insertTask runs whenever both
        // permissions are held and the calendar is not left hidden.
        if (permissionStatus == 2 || permissionStatus == -5 || permissionStatus == -6) {
            LogUtil.d("有权限，且用户允许")
            insertTask?.run()
            return true
        }

        // -2 and -3 both request read and write together, since either one missing blocks the
        // later query and insert.
        if (permissionStatus == -3 || permissionStatus == -2) {
            val permission = arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
            val title = "日历权限"
            val appName = AppUtils.getAppName(activity, activity.packageName)
            val message1 = String.format("%s想访问您的日历", appName)
            val message2 =
                "我们会为您同步课程缴费时间或学习计划至手机日历中，包括您在APP缴费、转班、调课等动作"
            val permissionBean =
                PermissionBean(permission, title, message1, message2)

            // The request is posted to the UI thread and this call returns false at once. On
            // grant, the recursive check2SyncCalendar re-evaluates the status and runs insertTask
            // if it now passes.
            activity.runOnUiThread {
                XesPermission.requestPermission(activity, permissionBean, {
                    check2SyncCalendar(activity, insertTask)
                }, {
                    showDeniedDialog(activity)
                }, false, false, 0, false)
            }
        }
        // Callers get true only when insertTask ran synchronously in this call.
        return false
    }

    /**
     *  -2:没有读日历权限
     *  -3:没有写日历权限
     *  -5:有日历权限，但无法获取该账户的可见性
     *  -6:日历权限且可读，但日历设置不显示该账户
     *   2:日历权限且用户允许
     */
    private fun checkCalendarPermission(context: Context?): Int {
        if (context == null) return 0
        if (!PermissionUtil.checkPermission(context, Manifest.permission.READ_CALENDAR)) {
            return -2
        }
        if (!PermissionUtil.checkPermission(context, Manifest.permission.WRITE_CALENDAR)) {
            return -3
        }
        val visible = isCalendarAccountVisible(context)
        // A known visibility maps to 2 or -6. A null result, meaning the calendar row or its
        // VISIBLE value was not found, falls through to -5.
        visible?.let { return if (!it) -6 else 2 }
        return -5
    }

    private fun isCalendarAccountVisible(mContext: Context): Boolean? {
        val labels = arrayOf(CalendarContract.Calendars.VISIBLE)
        // The matcher picks the row whose name, account name and display name all equal the
        // constants that createCalendarAccount uses, so only this app's calendar counts.
        val hashMap = CalendarManager.obtainCalendarAccount(mContext, {
            val sName = it.getString(it.getColumnIndex("name"))
            val sAccountName = it.getString(it.getColumnIndex("account_name"))
            val sAccountType = it.getString(it.getColumnIndex("calendar_displayName"))
            return@obtainCalendarAccount (CALENDAR_NAME == sName
                    && CALENDAR_ACCOUNT_NAME == sAccountName
                    && CALENDAR_DISPLAY_NAME == sAccountType)
        }, *labels)
        hashMap ?: return null
        // VISIBLE is compared as the string "1", so any other stored value counts as hidden.
        return hashMap[CalendarContract.Calendars.VISIBLE] == "1"
    }

    // 获得日历账户id
    private fun obtainCalendarAccountID(mContext: Context?): Long {
        // A null context returns -1, the same negative value that callers treat as no calendar.
        mContext ?: return -1
        // Looked up on every call; createCalendarAccount runs only when the lookup gives a
        // negative id, so repeated calls reuse one calendar.
        var calID = checkCalendarAccount(mContext)
        if (calID < 0) {
            calID = createCalendarAccount(mContext)
        }
        return calID
    }

    // 创建日历账户
    private fun createCalendarAccount(mContext: Context): Long {
        // Creates a local-account calendar with the same three identifying strings that
        // checkCalendarAccount and isCalendarAccountVisible match on.
        return CalendarManager.createCalendarAccount(
            mContext,
            CALENDAR_NAME,
            CALENDAR_ACCOUNT_NAME,
            CALENDAR_DISPLAY_NAME,
            CalendarContract.ACCOUNT_TYPE_LOCAL,
            Color.parseColor("#515bd4"),
            true
        )
    }

    // 检查日历是否已经存在
    private fun checkCalendarAccount(mContext: Context): Long {
        // The cursor parameter is nullable, so a null row gives null strings, fails the comparison
        // and is not taken as a match.
        return CalendarManager.check2CreateCalendarAccount(mContext) {
            val sName =
                it?.getString(it.getColumnIndex(CalendarContract.Calendars.NAME))
            val sAccountName =
                it?.getString(it.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME))
            val sAccountType =
                it?.getString(it.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME))
            (CALENDAR_NAME == sName
                    && CALENDAR_ACCOUNT_NAME == sAccountName
                    && CALENDAR_DISPLAY_NAME == sAccountType)
        }
    }

    /**
     * classId is written to SYNC_DATA1 and is the key used for deletes. endTimeMillis may be null
     * to leave out DTEND. id holds the provider row id when read back and otherwise defaults to 0.
     */
    data class CalenderEvent(
        var classId: String,
        var startTimeMillis: Long,
        var endTimeMillis: Long?,
        var title: String,
        var description: String,
        var id: Long? = 0
    )
}
