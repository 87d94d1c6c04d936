/*
 * Serializable holder of three int display switches for playback, each 0 until set.
 */
package com.tormetra.lele.lib_base.business.global;

import java.io.Serializable;

/**
 * 回放间配置
 */
public class PlayBackCloudConfigBean implements Serializable {
    public int teacherVideoShow; //老师画面显示
    public int teacherImOnlineShow; //老师上线状态显示
    public int stuStatusShow;//自己的状态显示
}
