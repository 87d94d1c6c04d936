package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * The home page's class entrances; the home page keeps it as it came.
 */
public class ClassEntranceResponseData implements Serializable {
}
