/*
 * Plain holder for a seat's experience level: the level, the current experience and the top value
 * of that level. winFrom starts as "0" and the int fields start at 0, with callers setting the
 * public fields directly.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.model;

/**
 * 座位席TitleLevel item
 * winFrom: 计算经验等级的方法
 */
public class ItemTitleLevel {
    public String winFrom = "0";
    public int level;                                   //当前等级
    public int totalWinStepSize;                        //当前等级最高值
    public int totalWinCurrentStepSize;                 //当前经验值

    @Override
    public String toString() {
        return "ItemTitleLevel{" +
                "winFrom='" + winFrom + '\'' +
                "level='" + level + '\'' +
                ", totalWinStepSize=" + totalWinStepSize + '\'' +
                ", totalWinCurrentStepSize=" + totalWinCurrentStepSize +
                '}';
    }
}
