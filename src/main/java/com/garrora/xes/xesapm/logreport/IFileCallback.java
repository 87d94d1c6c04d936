/*
 * Callback reporting whether the work for a given task id succeeded or failed.
 */
package com.garrora.xes.xesapm.logreport;

public interface IFileCallback {
    void onSuccess(String taskId);
    void onFailed(String taskId);
}
