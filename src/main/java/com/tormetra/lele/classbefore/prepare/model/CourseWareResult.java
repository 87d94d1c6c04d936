/*
 * Courseware download state. Only percent decides isPass, which needs exactly 100, so 99 fails.
 */
package com.tormetra.lele.classbefore.prepare.model;

/**
 * <B>描述：</B>课件检测结果<br>
 */
public class CourseWareResult {
    public int downloadCurrentCount;
    public int downloadTotalCount;
    public long fileTotalSize;
    public boolean exist;
    public int percent;
    public boolean downloadFail;
    public boolean isPass() {
        return percent == 100;
    }
}
