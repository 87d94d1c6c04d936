/*
 * Callback that receives a TextView to act on.
 */
package com.garrora.xes.plugin.classgroup.base.listener;

import android.widget.TextView;

public interface TextCallback {
    void callback(TextView textView);
}
