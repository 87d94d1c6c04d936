/*
 * A callback for a change to message text, receiving the Editable plus the start and count of the
 * change.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.text.Editable;

public interface MessageEditWatcher {
    void afterTextChanged(Editable s, int start, int count);
}
