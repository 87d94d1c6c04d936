package com.garrora.xol.newclass.newclassroom.incentive;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Mutable carrier for one incentive award: counts of points, likes and medals, achievement texts,
 * the award type and the answer result. The counts start at 0 and the answer result starts as
 * NoAnswer.
 */
public class IncentiveBundle {
    public int                        pointNum    = 0;
    public int                        likeNum     = 0;
    public int                        medalNum    = 0;
    /**
     * Null until set.
     */
    public List<String>               achievements;//成就内容
    public AwardType                  awardType;//激励类型
    public AnswerResult               answerResult       = AnswerResult.NoAnswer;
    /**
     * Has no initializer, so it defaults to 0.
     */
    public int                        submitNum;


    public enum AwardType {
        Like, Points, Medal, LikeAndPoints
    }


    public enum AnswerResult {
        Correct, Error, NoAnswer,Complete,
    }

    /**
     * Because of SOURCE retention, only lint and compile-time checks see this annotation; at
     * runtime the values are plain strings.
     */
    @StringDef({
            AnswerStatus.right,
            AnswerStatus.wrong,
            AnswerStatus.complete
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnswerStatus {
        //答案正确
        String right    = "right";
        //答案错误
        String wrong    = "wrong";
        //完成
        String complete = "complete";

        //正确率  60我们默认的及格线
        double correctRate = 0.60;
    }

    @Override
    public String toString() {
        // Prints only the three counts; achievements, types and submitNum are left out.
        return "IncentiveBundle{" +
                "pointNum=" + pointNum +
                ", likeNum=" + likeNum +
                ", medalNum=" + medalNum +
                '}';
    }
}
