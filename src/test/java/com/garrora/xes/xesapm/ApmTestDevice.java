package com.garrora.xes.xesapm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;

import com.garrora.xes.xesapm.service.ApmService;
import com.garrora.xes.xesapm.service.ApmServiceHelper;
import com.garrora.xes.xesapm.service.RemoteServiceClient;
import com.garrora.xes.xesapm.task.TaskHelper;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The device's side of the APM for a test: its bound ApmService runs for the test's application. The APM's binding
 * (ApmServiceHelper's one client) and its task threads are the process's: a binding an earlier test's application
 * never connected keeps the threads waiting on it for good.
 */
public final class ApmTestDevice {
    private ApmTestDevice() {
    }

    /** The service bound as the device binds it for the app; a binding of an earlier test's app dropped. */
    public static void bind(Application app) throws Exception {
        IBinder binder = Robolectric.buildService(ApmService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ApmService.class), binder);
        ApmInstance.INSTANCE.setApplication(app);
        Field client = ApmServiceHelper.class.getDeclaredField("client");
        client.setAccessible(true);
        Field session = RemoteServiceClient.class.getDeclaredField("mSession");
        session.setAccessible(true);
        Object left = session.get(client.get(null));
        // a binding an earlier test's app never connected ends (calls waiting on it bind again, here); a connected
        // one stays, its service answering as before
        if (left != null && ((RemoteServiceClient.Session<?>) left).getMFuture()
                .setException(new RuntimeException("Service disconnected"))) {
            session.set(client.get(null), null);
        }
        settle();
    }

    /** Waits until the APM's task threads have done what was handed them (their calls go to this test's service). */
    public static void settle() throws Exception {
        Field executor = TaskHelper.class.getDeclaredField("executorService");
        executor.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(null);
        for (int i = 0; i < 1000 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle(); // a binding connects on the main thread
        }
    }
}
