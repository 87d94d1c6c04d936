/*
 * Releases a view's background: detaches the drawable callback, recycles the bitmap of a
 * BitmapDrawable that is not yet recycled, logs its resource name and byte size, and always clears
 * the background.
 */
package com.tormetra.lele.interact.base.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class InteractViewBgRecycle {

    public static void recycle(View changedView) {
        Drawable background = changedView.getBackground();
        if (background != null) {
            // Clearing the callback stops the drawable from holding the view as its invalidation
            // target.
            background.setCallback(null);
            if (background instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                int resourceEntryID = changedView.getId();
                if (bitmap != null && (!bitmap.isRecycled())) {
                    // Logging needs a context, but the bitmap is recycled even without one; an id
                    // that has no resource entry name is logged as the raw number instead.
                    if (changedView.getContext() != null) {
                        try {
                            LogUtil.d("ViewRecycle", "释放组件 ID= " + changedView.getContext().getResources().getResourceEntryName(resourceEntryID) + " size =" + bitmap.getAllocationByteCount());
                        } catch (Resources.NotFoundException e) {
                            LogUtil.d("ViewRecycle", "释放组件 ID= " + resourceEntryID + " size =" + bitmap.getAllocationByteCount());
                        }
                    }
                    bitmap.recycle();
                }
            }
        }
        changedView.setBackground(null);

    }

}
