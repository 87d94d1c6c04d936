/*
 * Value holder for an incentive result: a count, optional text, a flag choosing point or like, and
 * a second count. Each constructor sets only its own arguments and leaves the rest at Java
 * defaults.
 */
package com.tormetra.lele.interact.interact.noteseal.model;

public class Result {

    public Result(boolean isPoint, int num) {
        this.isPoint = isPoint;
        this.num = num;
    }

    public Result(int num, String word) {
        this.num = num;
        this.word = word;
    }

    public Result(boolean isPoint, int num, String word) {
        this.isPoint = isPoint;
        this.num = num;
        this.word = word;
    }

    public Result(boolean isPoint, int num, int extralNum) {
        this.isPoint = isPoint;
        this.num = num;
        this.extralNum = extralNum;
    }

    /**
     * num is sent as excitationValue for both point and like; the (int, String) constructor leaves
     * isPoint false, so such a result is sent as a like.
     */
    public int num;
    public String word;
    //'point'为积分 'like'为点赞
    public boolean isPoint;
    /**
     * Set only by the (boolean, int, int) constructor; the others leave it 0.
     */
    public int extralNum;
}
