package com.elbevio.jazhanghui.activity.utils.sensors;

/**
 * A screen or page that tells the tracker its title (the toolbar's title, XesBaseActivity; a page's, MvpFragment).
 */
public interface ITrackerTitle {
    String getScreenTitle();
}
