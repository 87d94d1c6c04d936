package com.elbevio.jazhanghui.activity.base;

import com.garrora.xes.app.resource.base.BaseFullScreenActivity;
import com.elbevio.jazhanghui.activity.utils.sensors.ITrackerTitle;

/**
 * The app's full-screen base (the home and navigator screens, the full photo viewer): the resource module's
 * full-screen activity, telling the tracker its title as XesBaseActivity does for the toolbar screens.
 */
public abstract class FullScreenActivity extends BaseFullScreenActivity implements ITrackerTitle {

    /**
     * The tracking title is the toolbar title text. It is null when there is no title view.
     */
    @Override
    public String getScreenTitle() {
        if (tvTitle != null) {
            return tvTitle.getText().toString();
        }
        return null;
    }
}
