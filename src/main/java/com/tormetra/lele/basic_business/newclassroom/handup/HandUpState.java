/*
 * Mutable holder for the hand-raise banner flags, the server state and message, and a stay time;
 * it has no behaviour of its own.
 */
package com.tormetra.lele.basic_business.newclassroom.handup;

public class HandUpState {

    //表示是否显示举手轮播的提示语
    public boolean isShow;
    //表示是否是由于老师自己操作引起的举手轮播栏的展示与隐藏
    public boolean isTeacherChange;
    //表示是由于老师进入教室,然后开始按下按钮的时候服务器反馈为down,这是需要老师清空上一次打开教室的时候缓存的任务.
    public boolean isDownAll;

    public String showMsgState;
    //服务器状态
    public String state;
    public String msg;
    //停留时间
    public int time;
}
