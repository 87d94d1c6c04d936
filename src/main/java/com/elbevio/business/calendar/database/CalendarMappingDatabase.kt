package com.elbevio.business.calendar.database

import androidx.room.Database
import androidx.room.RoomDatabase

/** The local database of calendar mappings (Room makes CalendarMappingDatabase_Impl). */
@Database(
    entities = [CalendarScheduleMappingEntity::class],
    version = CalendarMappingDBManager.DB_VERSION,
    exportSchema = false
)
abstract class CalendarMappingDatabase : RoomDatabase() {
    abstract fun mappingDao(): CalendarScheduleMappingDao
}
