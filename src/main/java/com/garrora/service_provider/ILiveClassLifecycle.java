/*
 * Lifecycle callbacks a service can receive; AbsService supplies empty defaults for all four.
 */
package com.garrora.service_provider;

public interface ILiveClassLifecycle {

    void onStart();

    void onStop();

    void onResume();

    void onPause();
}
