package com.elbevio.business.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract

/**
 * The system calendar (CalendarContract): the app's own calendar account and its events. Every
 * selection is built from "column op ?" fragments joined by AND, with the values bound as
 * arguments. Needs the calendar permissions (a SecurityException otherwise).
 */
object CalendarManager {

    /** The id of the first calendar account matches accepts, -1 when there is none. */
    fun check2CreateCalendarAccount(context: Context, matches: (Cursor) -> Boolean): Long {
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                if (matches(cursor)) {
                    return cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID))
                }
            }
        }
        return -1
    }

    /** The given columns of the first calendar account matches accepts, null when there is none. */
    fun obtainCalendarAccount(context: Context, matches: (Cursor) -> Boolean, vararg columns: String): Map<String, String?>? {
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                if (matches(cursor)) {
                    return columns.associateWith { column ->
                        val index = cursor.getColumnIndex(column)
                        if (index < 0) null else cursor.getString(index)
                    }
                }
            }
        }
        return null
    }

    /** Adds a local calendar account and returns its id, -1 when the provider refused it. */
    fun createCalendarAccount(
        context: Context, name: String, accountName: String, displayName: String,
        accountType: String, color: Int, visible: Boolean
    ): Long {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, name)
            put(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName)
            put(CalendarContract.Calendars.VISIBLE, if (visible) 1 else 0)
            put(CalendarContract.Calendars.CALENDAR_COLOR, color)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }
        // A local account may only be written as its sync adapter.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
            .build()
        val result = context.contentResolver.insert(uri, values) ?: return -1
        return ContentUris.parseId(result)
    }

    /**
     * Adds an event to calendar calID with a reminder reminderMinutes before it; returns the
     * event's id, -1 when nothing was added (no context or values, or the provider refused).
     */
    fun insertEvent2Calender(context: Context?, calID: Long, eventVals: HashMap<String, Any>?, reminderMinutes: Int): Long {
        if (context == null || eventVals == null || calID < 0) {
            return -1
        }
        val values = ContentValues()
        eventVals.forEach { (key, value) ->
            when (value) {
                is Long -> values.put(key, value)
                is Int -> values.put(key, value)
                is Boolean -> values.put(key, value)
                else -> values.put(key, value.toString())
            }
        }
        values.put(CalendarContract.Events.CALENDAR_ID, calID)
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return -1
        val eventId = ContentUris.parseId(eventUri)
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, reminderMinutes)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        return eventId
    }

    /**
     * The events selected by selectionMap (fragment -> bound value), each made by create, kept when
     * keep accepts its row, and put in the list by add.
     */
    fun <T> queryAccountEvents(
        context: Context,
        selectionMap: Map<String, String?>,
        create: (Cursor) -> T,
        keep: (Cursor) -> Boolean,
        add: (ArrayList<T>, T) -> Unit
    ): ArrayList<T> {
        val list = arrayListOf<T>()
        val (selection, args) = selection(selectionMap)
        context.contentResolver.query(CalendarContract.Events.CONTENT_URI, null, selection, args, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                if (keep(cursor)) {
                    add(list, create(cursor))
                }
            }
        }
        return list
    }

    fun titleIsEmpty(cursor: Cursor, column: String): Boolean {
        val index = cursor.getColumnIndex(column)
        return index < 0 || cursor.getString(index).isNullOrEmpty()
    }

    /** Deletes the events of account accountId that selectionMap selects; returns how many. */
    fun deleteCalendarEventBySelection(context: Context, accountId: Long, selectionMap: Map<String, String?>): Int {
        val all = LinkedHashMap<String, String?>()
        all[" " + CalendarContract.Events.CALENDAR_ID + " = ? "] = accountId.toString()
        all.putAll(selectionMap)
        val (selection, args) = selection(all)
        return context.contentResolver.delete(CalendarContract.Events.CONTENT_URI, selection, args)
    }

    /** Shows (1) or hides (0) account accountId in the calendar app; returns the rows changed. */
    fun changeCalendarAccountVisible(context: Context?, accountId: Long, visible: Int): Int {
        context ?: return 0
        val values = ContentValues().apply { put(CalendarContract.Calendars.VISIBLE, visible) }
        val uri: Uri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, accountId)
        return context.contentResolver.update(uri, values, null, null)
    }

    private fun selection(selectionMap: Map<String, String?>): Pair<String, Array<String?>> {
        val selection = selectionMap.keys.joinToString(" AND ")
        return Pair(selection, selectionMap.values.toTypedArray())
    }
}
