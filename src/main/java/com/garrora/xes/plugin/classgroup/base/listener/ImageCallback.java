/*
 * Callback that receives an ImageView to act on.
 */
package com.garrora.xes.plugin.classgroup.base.listener;

import android.widget.ImageView;

public interface ImageCallback {
    void callback(ImageView imageView);
}
