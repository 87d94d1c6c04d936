package com.garrora.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.garrora.photo.util.ResUtils;

/**
 * Loads the SDK's skinned images by name: the picture of the current skin ("name_red", "name_blue",
 * "name_yellow", after ResUtils.getKey()) when the app has one, otherwise the plain "name". An ImageView gets it
 * as its image, any other view as its background.
 */
public class SourceLoadManager {
    private static final SourceLoadManager INSTANCE = new SourceLoadManager();

    public static SourceLoadManager getInstance() {
        return INSTANCE;
    }

    /** false when no image of that name exists or the view is null. */
    public boolean loadResource(Context context, String name, View view) {
        if (context == null || view == null || name == null) {
            return false;
        }
        int id = drawableId(context, name + "_" + ResUtils.getKey());
        if (id == 0) {
            id = drawableId(context, name);
        }
        if (id == 0) {
            return false;
        }
        Drawable drawable = ContextCompat.getDrawable(context, id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
        return true;
    }

    private static int drawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
