package com.elbevio.business.calendar.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity (
    tableName = CalendarMappingDBManager.TABLE_NAME
)
/**
 * recordId 0 lets Room generate the key, so every save adds a row, even one repeating an eventId.
 */
class CalendarScheduleMappingEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var recordId: Long = 0,
    @ColumnInfo(name = "class_id")
    var classId: String?,
    @ColumnInfo(name = "curriculum_id")
    var curriculumId: String?,
    @ColumnInfo(name = "event_id")
    var eventId: Long,
    @ColumnInfo(name = "day_time")
    var dayTime: Long,
    @ColumnInfo(name = "entry")
    var entry: String?,
    @ColumnInfo(name = "row_remark")
    var remark: String? = ""
)
