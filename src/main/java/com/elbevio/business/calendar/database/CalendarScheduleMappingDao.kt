/*
 * Declares the mapping table's operations: a batch insert, a full wipe, deletion of the rows for
 * one calendar event id, and lookup by class id alone or by class and curriculum ids together.
 */
package com.elbevio.business.calendar.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** The rows that tie a system calendar event to the class (and lesson) it was written for. */
@Dao
interface CalendarScheduleMappingDao {

    @Insert
    fun insertAll(vararg records: CalendarScheduleMappingEntity)

    @Query("DELETE FROM " + CalendarMappingDBManager.TABLE_NAME)
    fun deleteAll()

    @Query("SELECT * FROM " + CalendarMappingDBManager.TABLE_NAME + " WHERE class_id = :classId")
    fun getMappingInfo(classId: String): List<CalendarScheduleMappingEntity>

    @Query("SELECT * FROM " + CalendarMappingDBManager.TABLE_NAME + " WHERE class_id = :classId AND curriculum_id = :curriculumId")
    fun getMappingInfo(classId: String, curriculumId: String): List<CalendarScheduleMappingEntity>

    /**
     * Removes every row with that event id; an id with no rows removes nothing.
     */
    @Query("DELETE FROM " + CalendarMappingDBManager.TABLE_NAME + " WHERE event_id = :eventId")
    fun deleteByEventId(eventId: Long)
}
