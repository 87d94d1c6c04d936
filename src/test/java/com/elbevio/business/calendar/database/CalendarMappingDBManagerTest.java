package com.elbevio.business.calendar.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elbevio.business.calendar.bean.CalendarRequestBean;
import com.elbevio.business.calendar.bean.CalendarResultBean;
import com.elbevio.business.util.GlobalThreadPools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The calendar's record of which system event was written for which class and lesson (Room database). */
@RunWith(RobolectricTestRunner.class)
public class CalendarMappingDBManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CalendarMappingDBManager manager = CalendarMappingDBManager.Companion.getInstance();

    private static CalendarResultBean.EventItem lesson(String classId, String curriculumId) {
        CalendarResultBean.EventItem item = new CalendarResultBean.EventItem();
        item.setClassId(classId);
        item.setCurriculumId(curriculumId);
        return item;
    }

    private List<Long> eventIds(CalendarRequestBean task) throws Exception {
        awaitIdlePool();
        CompletableFuture<List<Long>> result = new CompletableFuture<>();
        manager.getEventIdByTask(context, task, ids -> {
            result.complete(ids);
            return kotlin.Unit.INSTANCE;
        });
        List<Long> ids = new ArrayList<>(result.get(10, TimeUnit.SECONDS));
        Collections.sort(ids);
        return ids;
    }

    /**
     * The app's one thread pool (GlobalThreadPools) drops a task it has no room for, and it is small on a machine of
     * few cores (one core: one thread, one queued task, one more thread; a write still queued and a lookup find it
     * full): each call of the manager goes in once the pool is idle (its queue empty, no task running twice in a row:
     * a worker that has just taken a task is neither queued nor active yet). 10 s at most.
     */
    private static void awaitIdlePool() throws Exception {
        Field field = GlobalThreadPools.class.getDeclaredField("threadPoolExecutor");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(GlobalThreadPools.Companion.getInstance());
        long end = System.currentTimeMillis() + 10000;
        for (int idle = 0; idle < 2; ) {
            assertTrue("the app's thread pool stays busy", System.currentTimeMillis() < end);
            idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? idle + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** The manager writes and deletes on the pool, after returning: until the lookup finds what it wrote (10 s). */
    private void awaitEventIds(CalendarRequestBean task, List<Long> expected) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(eventIds(task)) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(expected, eventIds(task));
    }

    @Test
    public void eventsAreFoundByClassAndByLessonAndDeletedByEventId() throws Exception {
        CalendarRequestBean byClass = new CalendarRequestBean(null,
                new ArrayList<>(Collections.singletonList(new CalendarRequestBean.ClazzItem("", "c1", ""))), null);
        CalendarRequestBean otherClass = new CalendarRequestBean(null,
                new ArrayList<>(Collections.singletonList(new CalendarRequestBean.ClazzItem("", "c2", ""))), null);
        // the manager and its database are one for the run: rows another test's sync wrote go first
        awaitIdlePool();
        manager.deleteAll(context);
        awaitEventIds(byClass, Collections.emptyList());
        awaitEventIds(otherClass, Collections.emptyList());
        awaitIdlePool();
        manager.saveRecord(context, 11L, 1_700_000_000_000L, lesson("c1", "k1"));
        awaitIdlePool();
        manager.saveRecord(context, 12L, 1_700_086_400_000L, lesson("c1", "k2"));
        awaitIdlePool();
        manager.saveRecord(context, 21L, 1_700_000_000_000L, lesson("c2", "k1"));

        awaitEventIds(byClass, Arrays.asList(11L, 12L));
        awaitEventIds(otherClass, Collections.singletonList(21L));
        CalendarRequestBean byLesson = new CalendarRequestBean(null, null,
                new ArrayList<>(Collections.singletonList(new CalendarRequestBean.CurriculumItem("c1", "k2"))));
        assertEquals(Collections.singletonList(12L), eventIds(byLesson));

        awaitIdlePool();
        manager.deleteByEventIds(context, Arrays.asList(11L, 12L), true);
        awaitEventIds(byClass, Collections.emptyList());
        assertEquals(Collections.singletonList(21L), eventIds(otherClass));
    }
}
