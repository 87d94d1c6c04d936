/*
 * Listener for classmates joining and leaving the class, receiving TeacherPomeloManager's
 * AddMessage and LeaveMessage. It has no default methods, so both must be implemented.
 */
package com.garrora.xol.base.business.pomelo;

public interface ITeacherPomeloManagerGroupUserChangeEventCallback {

    /**
     * 回调表示有用户要进入上课页面
     */
    void addInPomelo(TeacherPomeloManager.AddMessage addMessage);

    /**
     * 表示用户退出上课课堂消息
     */
    void livePomelo(TeacherPomeloManager.LeaveMessage liveMessage);
}
