package com.elbevio.jazhanghui.activity.app;

import android.app.Application;

import com.elbevio.jazhanghui.activity.startspeed.tasks.InitARouterTask;
import com.garrora.xes.app.xeslaunchstarter.TaskDispatcher;

/**
 * The app's Application (the manifest's android:name). It makes the ARouter route index known
 * ({@link RouterBoot}), then runs the start tasks (startspeed/tasks) through the TaskDispatcher; each task joins
 * here as its part enters the build.
 */
public class XesAPP extends Application {

    public static XesAPP application;

    public static XesAPP getInstance() {
        return application;
    }

    public static Application getApplicationInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        RouterBoot.writeRouteCache(this);
        TaskDispatcher.init(this);
        TaskDispatcher.createInstance()
                .addTask(new InitARouterTask())
                .start();
    }
}
