/*
 * Callback for a retry action, fired through onRetryClick.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.listener;

public interface OnRetryClickListener {
    public void onRetryClick();
}
