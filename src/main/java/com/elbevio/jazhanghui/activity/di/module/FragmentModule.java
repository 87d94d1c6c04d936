package com.elbevio.jazhanghui.activity.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.elbevio.jazhanghui.activity.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/** Binds the fragment that builds its FragmentComponent (MvpFragment.getFragmentModule); it provides its activity. */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
