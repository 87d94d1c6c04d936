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
     * few cores: what other tests' screens left running in it ends first.
     */
    private static void awaitIdlePool() throws Exception {
        Field field = GlobalThreadPools.class.getDeclaredField("threadPoolExecutor");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(GlobalThreadPools.Companion.getInstance());
        for (int i = 0; i < 3000 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            Thread.sleep(10);
        }
    }

    /** saveRecord returns before the row is written: wait until the class's rows are there. */
    private void awaitRows(CalendarRequestBean task, int rows) throws Exception {
        for (int i = 0; i < 500 && eventIds(task).size() < rows; i++) {
            Thread.sleep(20);
        }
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
        for (int i = 0; i < 500 && !(eventIds(byClass).isEmpty() && eventIds(otherClass).isEmpty()); i++) {
            Thread.sleep(20);
        }
        // one at a time: the pool drops what it has no room for (on one core, three tasks)
        manager.saveRecord(context, 11L, 1_700_000_000_000L, lesson("c1", "k1"));
        awaitRows(byClass, 1);
        manager.saveRecord(context, 12L, 1_700_086_400_000L, lesson("c1", "k2"));
        awaitRows(byClass, 2);
        manager.saveRecord(context, 21L, 1_700_000_000_000L, lesson("c2", "k1"));
        awaitRows(otherClass, 1);

        assertEquals(Arrays.asList(11L, 12L), eventIds(byClass));
        CalendarRequestBean byLesson = new CalendarRequestBean(null, null,
                new ArrayList<>(Collections.singletonList(new CalendarRequestBean.CurriculumItem("c1", "k2"))));
        assertEquals(Collections.singletonList(12L), eventIds(byLesson));

        manager.deleteByEventIds(context, Arrays.asList(11L, 12L), true);
        for (int i = 0; i < 500 && !eventIds(byClass).isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(eventIds(byClass).isEmpty());
        assertEquals(Collections.singletonList(21L), eventIds(otherClass));
    }
}
