/*
 * Runs calendar sync requests one at a time from a shared queue and writes the results into the
 * system calendar. enqueueSync checks permission, insertTask2List adds the task under sLock, and
 * taskStart starts the loop when it is idle. realExecuteTask looks at the head task without
 * removing it and runs check2DoSyncTask on the thread pool, which fires a network request.
 * Response callbacks replace calendar events and mapping rows, then finishTask removes the head
 * and loops to the next task. isTaskRunning, retryCount and currentCalendarAccountId are shared
 * across this loop and its callbacks.
 */
package com.elbevio.business.calendar.manager

import android.content.Context
import android.text.TextUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.business.calendar.bean.CalendarRequestBean
import com.elbevio.business.calendar.bean.CalendarResultBean
import com.elbevio.business.calendar.database.CalendarMappingDBManager
import com.elbevio.business.calendar.net.CalendarNetManager
import com.elbevio.business.util.GlobalThreadPools
import io.reactivex.subscribers.ResourceSubscriber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

class PYCalendarTaskManager private constructor() {

    /**
     * True from taskStart until realExecuteTask finds the queue empty or a check result stops the
     * loop; realEnqueueSync reads it to decide whether a new loop must be started.
     */
    @Volatile
    private var isTaskRunning = false
    /**
     * Guards every read and write of sWork.
     */
    private val sLock : Any = Any()
    /**
     * The head is the task now being processed; it stays queued while running and is removed only
     * by finishTask.
     */
    private val sWork : LinkedList<CalendarRequestBean> = LinkedList()
    /**
     * Counts failed requests for the current task; taskStart and finishTask reset it, and
     * onRequestFail ends the task once it reaches 3.
     */
    private var retryCount = AtomicInteger(0)
    /**
     * Parses the joined "date time" strings of timetable events in getCalendarMillisByStr.
     */
    private val ymdHmsFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Used only to cut the current time down to local midnight before deleting future events.
     */
    private val ymdFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Set by check2DoSyncTask before the request is sent and read later by analysis2InsertCalendar
     * when the response arrives, so insertion depends on that earlier step.
     */
    private var currentCalendarAccountId = 0L

    companion object {
        val instance: PYCalendarTaskManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PYCalendarTaskManager() }
    }

    /**
     * 任务加入队列，执行
     * @param context Context
     * @param task  CalendarRequestBean
     */
    fun enqueueSync(context: Context?,task: CalendarRequestBean?) {
        if (context == null || task == null) return
        // The second argument marks a full-course sync, syncType 1.
        val permission = PYCalendarManager.checkCalendarPermission(context, task.syncType == 1)
        // Only results -5 and 2 let the task in; any other permission result drops it without
        // notice.
        if (permission == -5 || permission == 2) {
            this.realEnqueueSync(context, task)
        }
    }

    private fun realEnqueueSync(context: Context, task: CalendarRequestBean) {
        val size = this.insertTask2List(task)
        // When a loop is already running, the new task is picked up once the tasks ahead of it
        // finish.
        if (!isTaskRunning && size > 0) {
            // The application context is kept because it is held by background work and callbacks
            // that outlive the caller.
            this.taskStart(context.applicationContext)
        }
    }

    /**
     * 加入任务队列，判断条件是否合适
     * @param task CalendarRequestBean
     */
    private fun insertTask2List(task: CalendarRequestBean): Int {
        synchronized(sLock) {
            // The duplicate test relies on the bean's own equality; a task already queued is not
            // added twice.
            if (sWork.contains(task)) {
                return sWork.size
            } else {
                // Example: if the queue holds any syncType 1 task and another syncType 1 task
                // arrives, the queue is left unchanged and its size is returned.
                if (task.syncType == 1) { // 加入全部课程，若队列中已有全部课程任务则不加入
                    val iterator = sWork.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.syncType == 1) {
                            return sWork.size
                        }
                    }
                }
                sWork.add(task)
                return sWork.size
            }
        }
    }

    @Synchronized
    private fun taskStart(context: Context?) {
        if (context == null) return
        if (isTaskRunning) return
        isTaskRunning = true
        // A new loop starts with no failed attempts.
        retryCount.set(0)
        this.realExecuteTask(context)
    }

    private fun realExecuteTask(context: Context) {
        // The flag is cleared inside the same lock that reads the queue, so an empty queue ends
        // the loop and the next enqueue starts a fresh one.
        val nextSyncTask = synchronized(sLock) {
            this.getNextSyncTask() ?: run {
                this.isTaskRunning = false
                null
            }
        } ?: return
        // The check and request run on the thread pool, never on the caller's thread.
        GlobalThreadPools.instance.execute(Runnable {
            val realCheck = check2DoSyncTask(context, nextSyncTask)
            // Results -6, 0, -4, -3 and -2 stop the loop and leave the task at the head of the
            // queue.
            when (realCheck) {
                -6, 0 -> { // 五个错误都一样的操作，结束运行就好
                    isTaskRunning = false
                    return@Runnable
                }
                -4, -3, -2 -> {
                    isTaskRunning = false
                    return@Runnable
                }
                // 2 means the request callbacks, or check2DoSyncTask itself, already own the call
                // to finishTask.
                2 -> return@Runnable
            }
            // Any other result, such as 1 or -7, drops this task and moves on to the next.
            finishTask(context, nextSyncTask)
        })
    }

    private fun getNextSyncTask(): CalendarRequestBean? {
        var nextSyncTask: CalendarRequestBean? = null
        try {
            synchronized(sLock) {
                if (sWork.size > 0) {
                    // Peeks at the head without removing it; removal happens only in finishTask.
                    nextSyncTask = sWork[0]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return nextSyncTask
    }

    private fun finishTask(context: Context, task: CalendarRequestBean?) {
        if (task == null) return
        synchronized(sLock) {
            if (sWork.contains(task)) {
                sWork.remove(task)
            }
        }
        retryCount.set(0)
        // Continues the loop with the next head, so tasks run one after another until the queue is
        // empty.
        this.realExecuteTask(context)
    }

    /**
     * 添加判断条件，网络正常异常、请求重试、请求周期等等
     * @return Int
     */
    private fun check2DoSyncTask(context: Context?,task: CalendarRequestBean): Int {
        if (context == null) return 0
        // 1 NO_PERMISSION
        // 2 SUCCESS
        // 0 之前某次同步失败、或之前删除日历失败，不开始同步
        // -2 NO_DEFAULT_ACCOUNT
        // -3 CANT_CREATE_CALENDAR
        // -4 NOT_NET
        // -5 NO_CALENDAR_DB  日历相关数据库目前不支持
        // -6 NET ERROR！
        // -7 ACCOUNT_ERROR -> START NO_DEFAULT_ACCOUNT GET FAILED

        val permissionResult = PYCalendarManager.checkCalendarPermission(context, task.syncType == 1)
        // Stop codes are passed straight back so that realExecuteTask ends the loop.
        when (permissionResult) {
            -6, 0, -4, -3, -2 -> {
                return permissionResult
            }
            1 -> {      // 全课程同步且没有权限，直接返回
                // For other sync types a result of 1 falls through and the sync still goes ahead.
                if (task.syncType == 1) return 1
            }
            else -> {
            }
        }
        // Stored in the field so that the asynchronous insert uses the same account.
        currentCalendarAccountId = PYCalendarManager.obtainCalendarAccountID(context)
        if (currentCalendarAccountId < 0) {
            return -7 // 两个错误返回之后，都是结束任务，所以没有单独处理
        }
        var requestResult = false
        // A syncType outside 1 to 4 sends nothing and leaves requestResult false.
        when (task.syncType) {
            1 -> {
                requestResult = requestMonthCalendar(context, task, task.requestData)
            }
            2, 3, 4 -> {
                requestResult = requestPartCalendar(context, task, task.requestData)
            }
        }
        if (!requestResult) {
            // When no request could be sent, the task is finished here and the method still
            // returns 2, so the runnable does not finish it a second time.
            finishTask(context, task)
        }
        return 2
    }

    /**
     * 请求整月的课程日历
     * @param task CalendarRequestBean
     * @param requestBean Any?
     */
    private fun requestMonthCalendar(context: Context, task: CalendarRequestBean, requestBean: Any?): Boolean {
        // A false return here means no callback will ever run for this task.
        requestBean ?: return false
        val calendarApi = CalendarNetManager.getApi() ?: return false
        val request = calendarApi.getCalendarTimetableList(requestBean)
        NetHelper.getInstance()
            .request(request, object : ResourceSubscriber<BaseResponse<CalendarResultBean>>(){
                override fun onNext(response: BaseResponse<CalendarResultBean>?) {
                    LogUtil.d("request success .")
                    GlobalThreadPools.instance.execute {
                        // 删除当前日期后所有数据
                        ymdFormat.parse(ymdFormat.format(Date()))?.let {
                            PYCalendarManager.deleteAfterTimeEvents(context, it.time)
                        }
                        //删除数据库中旧数据
                        CalendarMappingDBManager.instance.deleteAll(context)
                        val timeTable = response?.data?.timetable
                        // 插入新数据
                        this@PYCalendarTaskManager.analysis2InsertCalendar(context,timeTable)
                        // The sync date is saved only after a successful full-month sync.
                        PYCalendarManager.saveSyncDate(Date())
                        this@PYCalendarTaskManager.finishTask(context, task)
                    }
                }

                override fun onError(t: Throwable?) { // 这里重试+结束，未存在UI的提示，通知结束不结束即可
                    LogUtil.d("request error .")
                    // The retry lambda resends the same request body; after the third failure
                    // onRequestFail finishes the task instead.
                    onRequestFail(context, task){
                        this@PYCalendarTaskManager.requestMonthCalendar(context,task,requestBean)
                    }
                }

                override fun onComplete() {
                    LogUtil.d("request complete .")
                }
            })
        return true
    }

    /**
     * 请求部分课程日历
     * @param task CalendarRequestBean
     * @param requestBean Any?
     */
    private fun requestPartCalendar(context: Context, task: CalendarRequestBean, requestBean: Any?): Boolean {
        requestBean ?: return false
        val calendarApi = CalendarNetManager.getApi() ?: return false
        val studentId = PreferenceUtil.getStr("student_id")
        if (TextUtils.isEmpty(studentId)) return false
        val request = calendarApi.getCalendarTimeTableCurriculums(requestBean)
        NetHelper.getInstance()
            .request(request, object : ResourceSubscriber<BaseResponse<CalendarResultBean>>(){
                override fun onNext(response: BaseResponse<CalendarResultBean>?) {
                    LogUtil.d("request success .")
                    GlobalThreadPools.instance.execute {
                        // 根据id删除,再插入
                        CalendarMappingDBManager.instance.getEventIdByTask(context, task) {
                            PYCalendarManager.deleteByEventIds(context, it)
                        }
                        val timeTable = response?.data?.timetable
                        // 插入新数据
                        this@PYCalendarTaskManager.analysis2InsertCalendar(context,timeTable)
                        this@PYCalendarTaskManager.finishTask(context, task)
                    }
                }

                override fun onError(t: Throwable?) {
                    LogUtil.d("request error .")
                    // A true result means the retries are used up and the task is already
                    // finished.
                    if(onRequestFail(context, task){
                            this@PYCalendarTaskManager.requestPartCalendar(context, task,requestBean)
                    }){
                        PYCalendarManager.clearSyncDate() // 重试全部失败后清除同步日期
                    }
                }

                override fun onComplete() {
                    LogUtil.d("request complete .")
                }
            })
        return true
    }

    /**
     * 解析后添加系统日历表
     * @param context Context
     * @param timeTable HashMap<String, ArrayList<EventItem>>?
     */
    private fun analysis2InsertCalendar(context: Context, timeTable: HashMap<String, ArrayList<CalendarResultBean.EventItem>>?) {
        // A null timetable inserts nothing, but the callers still finish the task.
        timeTable ?: return
        val timeTableIterator = timeTable.entries.iterator()
        while (timeTableIterator.hasNext()) {
            val entry = timeTableIterator.next()
            val eventIteratorDate = entry.key
            val eventList = entry.value ?: continue
            val listIterator = eventList.iterator()
            while (listIterator.hasNext()) {
                val event = listIterator.next()
                // The map key is the date and each event holds its own times; both are joined and
                // parsed with the yyyy-MM-dd HH:mm:ss pattern.
                val startTimeMillis = getCalendarMillisByStr(eventIteratorDate, event?.startTime)
                val endTimeMillis = getCalendarMillisByStr(eventIteratorDate, event?.endTime)
                // Events without a usable start time are skipped, while a null end time is still
                // passed on to getCalendarInfo.
                if (startTimeMillis == null) continue
                val eventRow = PYCalendarManager.insertCalendar(context, currentCalendarAccountId,
                    event?.getCalendarInfo(startTimeMillis, endTimeMillis))
                // 存入排课id与eventid对应关系
                if (eventRow >= 0) {
                    CalendarMappingDBManager.instance.saveRecord(context, eventRow, startTimeMillis, event)
                }
            }
        }
    }

    /**
     * 根据日期时间字符串获取时间戳
     * @param date String?
     * @param time String?
     * @return Long?
     */
    private fun getCalendarMillisByStr(date: String?, time: String?): Long? {
        try {
            // Missing parts return null instead of parsing a half-built string.
            if (date.isNullOrEmpty() || time.isNullOrEmpty()) {
                return null
            }
            return ymdHmsFormat.parse("$date $time")?.time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 网络异常后需要的处理
     * @param context Context
     * @param task CalendarRequestBean
     * @param retryFun Function0<Unit>
     * @return Boolean  返回是否是最终的异常
     */
    private fun onRequestFail(context: Context, task: CalendarRequestBean, retryFun:()->Unit): Boolean {
        // First failure: count 1, retry. Second failure: count 2, retry. Third failure: count 3,
        // finish. That makes three attempts in all.
        if (retryCount.incrementAndGet() >= 3) {
            this.finishTask(context, task)
            return true
        } else {
            retryFun.invoke()
        }
        return false
    }
}
