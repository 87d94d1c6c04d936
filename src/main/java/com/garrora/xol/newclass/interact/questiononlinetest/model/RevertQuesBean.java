package com.garrora.xol.newclass.interact.questiononlinetest.model;

/**
 * Where a restored online test stands (GetAnswerLogic.dealAnswerTime): the question being answered
 * when the class was left, the seconds already spent on it, and whether the whole answer time is
 * over.
 */
public class RevertQuesBean {
    public int curQuesIndex;
    public int curQuesPassTime;
    public boolean timeFinish;
}
