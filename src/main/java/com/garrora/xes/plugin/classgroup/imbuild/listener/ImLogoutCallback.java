/*
 * Logout callback with only a success notification and no failure path.
 */
package com.garrora.xes.plugin.classgroup.imbuild.listener;

public interface ImLogoutCallback {
    void onSuccess();
}
