/*
 * Progress fields for the video download. Only percent decides whether it passes.
 */
package com.garrora.xol.newclass.business.courseready.bean;

public class VideoWareResult {
    public long videoSize;//下载的 视频大小
    public int percent;  //下载的百分比
    public boolean exist = false;//本地是否存在课件资源
    public String remainTime;//剩余时间
    public String showPercent;
    public boolean downloadFail;

    public boolean isPass(){
        // Passes only at exactly 1000, a different threshold from CourseWareResult's 100.
        return percent == 1000;
    }
}
