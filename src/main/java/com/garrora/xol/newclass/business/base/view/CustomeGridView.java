package com.garrora.xol.newclass.business.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The classroom's grid view, as the playback's more-menu layout holds it (its line choices): its users read it as a
 * plain {@link GridView}.
 */
public class CustomeGridView extends GridView {
    public CustomeGridView(Context context) {
        super(context);
    }

    public CustomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
