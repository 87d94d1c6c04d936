package com.garrora.xol.newclass.newclassroom.incentive;

/**
 * What an incentive strategy gives for one answer: points (isPoint) or likes/medals, how many (num, with extralNum
 * on top for a challenge's extra reward), and the words the bubble says (empty for none).
 */
public class Result {
    public boolean isPoint;
    public int num;
    public String word;
    public int extralNum;

    public Result(boolean isPoint, int num, String word) {
        this.isPoint = isPoint;
        this.num = num;
        this.word = word;
    }

    public Result(boolean isPoint, int num) {
        this.isPoint = isPoint;
        this.num = num;
    }

    public Result(int num, String word) {
        this.num = num;
        this.word = word;
    }

    public Result(boolean isPoint, int num, int extralNum) {
        this.isPoint = isPoint;
        this.num = num;
        this.extralNum = extralNum;
    }
}
