/*
 * Keeps a Room table that maps system calendar event ids to the class and curriculum a lesson
 * event was created for, so events can later be found and removed by class. One lazily built
 * instance owns a single database handle, which is created on first use from the application
 * context. Saves, queries and bulk deletes are queued on the shared thread pool. Query results
 * come back through a callback that runs on that pool thread. The delete-by-id methods can instead
 * run on the caller's thread when asked.
 */
package com.elbevio.business.calendar.database

import android.content.Context
import androidx.room.Room
import com.alibaba.fastjson.JSON
import com.elbevio.business.calendar.bean.CalendarRequestBean
import com.elbevio.business.calendar.bean.CalendarResultBean
import com.elbevio.business.util.GlobalThreadPools

class CalendarMappingDBManager private constructor() {

    private var db: CalendarMappingDatabase? = null

    /**
     * Synchronized so that two pool threads arriving at once build only one database, and the
     * application context keeps the handle from holding an activity.
     */
    @Synchronized
    private fun getDb(context: Context): CalendarMappingDatabase? {
        if (db == null) {
            db = Room.databaseBuilder(context.applicationContext, CalendarMappingDatabase::class.java, DB_NAME).build()
        }
        return db
    }

    fun saveRecord(context: Context, eventId: Long, startTimeMillis: Long, eventItem: CalendarResultBean.EventItem?) {
        GlobalThreadPools.instance.execute {
            // A null item still stores a row, with null class and curriculum ids and an empty
            // entry, so the event id stays recorded for later deletion by event id.
            getDb(context)?.mappingDao()?.insertAll(
                CalendarScheduleMappingEntity(
                    classId = eventItem?.classId,
                    curriculumId = eventItem?.curriculumId,
                    eventId = eventId,
                    dayTime = startTimeMillis,
                    entry = if (eventItem == null) "" else JSON.toJSONString(eventItem))
            )
        }
    }

    fun deleteAll(context: Context) {
        GlobalThreadPools.instance.execute {
            getDb(context)?.mappingDao()?.deleteAll()
        }
    }

    fun getEventIdByTask(context: Context, task: CalendarRequestBean, callback: (ArrayList<Long>) -> Unit) {
        GlobalThreadPools.instance.execute {
            val eventIdList = arrayListOf<Long>()
            // 3: 按班级查询, 4: 按班级和课次查询
            when (task.syncType) {
                3 -> {
                    task.classes?.forEach {
                        // Classes without an id are skipped, and every other class adds all of its
                        // mapped event ids, so the list can mix ids from several classes.
                        val classId = it.classId ?: return@forEach
                        getDb(context)?.mappingDao()?.getMappingInfo(classId)?.forEach { mapping ->
                            eventIdList.add(mapping.eventId)
                        }
                    }
                }
                4 -> {
                    task.curriculums?.forEach { item ->
                        val classId = item.classId ?: return@forEach
                        // Both ids are required; an item missing either one adds nothing.
                        val curriculumId = item.curriculumId ?: return@forEach
                        getDb(context)?.mappingDao()
                            ?.getMappingInfo(classId, curriculumId)
                            ?.forEach { mapping ->
                                eventIdList.add(mapping.eventId)
                            }
                    }
                }
            }
            // Runs on the pool thread even when nothing matches or syncType is neither 3 nor 4, in
            // which case the callback gets an empty list.
            callback(eventIdList)
        }
    }

    /**
     * Both branches call deleteByEventId with false, so each delete runs on the current thread;
     * with needInChildThread the whole loop becomes one queued task rather than one task per id.
     */
    fun deleteByEventIds(context: Context, eventIds: List<Long>, needInChildThread: Boolean) {
        if (needInChildThread) {
            GlobalThreadPools.instance.execute {
                eventIds.forEach { eventId ->
                    deleteByEventId(context, eventId, false)
                }
            }
        } else {
            eventIds.forEach { eventId ->
                deleteByEventId(context, eventId, false)
            }
        }
    }

    fun deleteByEventId(context: Context, eventId: Long, needInChildThread: Boolean) {
        if (needInChildThread) {
            GlobalThreadPools.instance.execute {
                getDb(context)?.mappingDao()?.deleteByEventId(eventId)
            }
        } else {
            getDb(context)?.mappingDao()?.deleteByEventId(eventId)
        }
    }

    companion object {
        const val DB_NAME = "calendar_cache"
        const val TABLE_NAME = "calendar_schedule_mapping_record"
        const val DB_VERSION = 1

        val instance: CalendarMappingDBManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CalendarMappingDBManager()
        }

    }


}
