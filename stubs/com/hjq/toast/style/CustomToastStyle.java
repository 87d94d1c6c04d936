// Stand-in for com.hjq.toast.style.CustomToastStyle (hjq Toaster library, not served on Maven Central): a toast
// look made from a layout, placed by gravity and offsets. The layout's TextView android.R.id.message takes the text.
package com.hjq.toast.style;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public class CustomToastStyle {
    private final int layoutId;
    private final int gravity;
    private final int xOffset;
    private final int yOffset;

    public CustomToastStyle(int layoutId) {
        this(layoutId, Gravity.CENTER);
    }

    public CustomToastStyle(int layoutId, int gravity) {
        this(layoutId, gravity, 0, 0);
    }

    public CustomToastStyle(int layoutId, int gravity, int xOffset, int yOffset) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public int getGravity() {
        return gravity;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }
}
