/*
 * Hands the Activity given to its constructor to Dagger, which keeps a single instance per
 * ActivityComponent because of the scope.
 */
package com.elbevio.jazhanghui.activity.di.module;

import android.app.Activity;

import com.elbevio.jazhanghui.activity.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/** Binds the screen that builds its ActivityComponent (MvpActivity.getActivityModule). */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
