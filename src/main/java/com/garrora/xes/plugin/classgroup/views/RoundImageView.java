package com.garrora.xes.plugin.classgroup.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plugin's round-cornered picture: the app's RoundImageView, with its corner radius set in dp by setBorderRadius.
 */
public class RoundImageView extends com.garrora.xes.app.resource.widget.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds the corners by this many dp. */
    public void setBorderRadius(int dp) {
        setType(TYPE_ROUND);
        setCornerRadius(dp);
    }
}
