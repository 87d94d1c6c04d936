/*
 * Reuses the phone line picker unchanged and only retitles it for the graffiti channel. It sets
 * the route text when initView receives the inflated root.
 */
package com.garrora.online_new_phone.newclassroom.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garrora.online_new_phone.R;

/**
 * The phone's graffiti-channel line picker: the line picker titled for the graffiti channel.
 */
public class PhoneNavigationSelectGraffitiChannelView extends PhoneNavigationSelectChannelView {
    public PhoneNavigationSelectGraffitiChannelView(Context context) {
        super(context);
    }

    public PhoneNavigationSelectGraffitiChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNavigationSelectGraffitiChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(View root) {
        // The inherited layout must contain a TextView with id route, or route is null and setText
        // throws.
        TextView route = root.findViewById(R.id.route);
        route.setText(R.string.xollive_select_channel_graffiti);
    }
}
