/*
 * Bundles three integer playback display settings, Serializable so the bean can travel as one
 * object.
 */
package com.garrora.xol.base.business.global;

import java.io.Serializable;

public class PlayBackCloudConfigBean implements Serializable {
    public int stuStatusShow;

    public int teacherImOnlineShow;

    public int teacherVideoShow;
}
