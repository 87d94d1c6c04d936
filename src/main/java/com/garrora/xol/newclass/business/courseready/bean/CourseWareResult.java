/*
 * Progress fields for the courseware download. Only percent decides whether the download passes.
 */
package com.garrora.xol.newclass.business.courseready.bean;

/**
 * 课件下载进度信息
 */
public class CourseWareResult  {
    public long currentSpeed;//当前下载速度
    public long fileTotalSize;//量文件总size
    public int percent;//下载完成百分比
    public boolean exist;//本地是否存在课件资源
    public int downloadCurrentCount;//当前下载个数
    public int downloadTotalCount;//总下载个数
    public boolean downloadFail;

    public long remainTime;
    /**
     * 下载完成
     */
    public boolean isPass(){
        // Passes only when percent is exactly 100; any other value, including one above 100,
        // fails.
        return percent == 100;
    }
}
