package com.garrora.xes.xesapm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;

import com.garrora.xes.xesapm.service.ApmService;
import com.garrora.xes.xesapm.service.ApmServiceHelper;
import com.garrora.xes.xesapm.service.RemoteServiceClient;
import com.garrora.xes.xesapm.task.TaskHelper;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The device's side of the APM for a test: its bound ApmService runs for the test's application. The APM's binding
 * (ApmServiceHelper's one client) and its task threads are the process's: what an earlier test left there would
 * bind that test's application (gone: Robolectric then connects a null binder) or hand its calls to its service.
 */
public final class ApmTestDevice {
    private ApmTestDevice() {
    }

    /** The service bound as the device binds it for the app; a binding of an earlier test's app dropped. */
    public static void bind(Application app) throws Exception {
        settle();
        IBinder binder = Robolectric.buildService(ApmService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ApmService.class), binder);
        Field client = ApmServiceHelper.class.getDeclaredField("client");
        client.setAccessible(true);
        Field session = RemoteServiceClient.class.getDeclaredField("mSession");
        session.setAccessible(true);
        session.set(client.get(null), null);
    }

    /** Waits until the APM's task threads have done what was handed them (their calls go to this test's service). */
    public static void settle() throws Exception {
        Field executor = TaskHelper.class.getDeclaredField("executorService");
        executor.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(null);
        for (int i = 0; i < 1000 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            Thread.sleep(10);
        }
    }
}
