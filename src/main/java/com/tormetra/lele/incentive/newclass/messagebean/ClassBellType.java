package com.tormetra.lele.incentive.newclass.messagebean;

/**
 *@desc 课堂铃声状态
 */

public enum ClassBellType {
    /**
     * Class bell states: lesson start, break between lessons, end of class.
     */
    CLASS_BELL_BEGIN, //开始课堂
    CLASS_BELL_REST,//课间休息
    CLASS_BELL_FINISH,//下课


}
