package com.garrora.xes.app.dynamic.skin;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import java.lang.reflect.Field;

/**
 * Activity lifecycle callbacks that give each created Activity its ProxyResources, so its texts, drawables
 * and raw files come from the loaded dynamic resource packages first (DynamicResourceManager). Until
 * DynamicResourceManager.init has run, activities keep their own resources. Subclasses add their own
 * bookkeeping and call super.
 */
public class SkinActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (DynamicResourceManager.getContext() == null) {
            return;
        }
        Resources resources = activity.getResources();
        if (resources instanceof ProxyResources) {
            return;
        }
        try {
            Field field = ContextThemeWrapper.class.getDeclaredField("mResources");
            field.setAccessible(true);
            field.set(activity, new ProxyResources(resources));
        } catch (ReflectiveOperationException | RuntimeException e) {
            // the platform keeps the activity's resources elsewhere: it keeps the app's own
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
