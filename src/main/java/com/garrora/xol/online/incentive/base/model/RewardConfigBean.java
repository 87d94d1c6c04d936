/*
 * Holds a flat set of reward settings as public String fields, grouped by the prefixes medal_,
 * dynamic_, target_, challenge_ and pk_. There is no logic, constructor or default value, so every
 * field stays null until something assigns it. Every value is text, so any reader that needs a
 * number must convert it and handle null itself.
 */
package com.garrora.xol.online.incentive.base.model;

public class RewardConfigBean {
    public String scoreRatio;
    public String medal_oneQuestionContentRight;
    public String medal_oneQuestionContentErr;
    public String medal_oneQuestionContentNoAnswer;
    public String medal_setQuestionContentAnswerRight;
    public String medal_setQuestionContentAnswerErr;
    public String medal_setQuestionContentPkDraw;
    public String medal_setQuestionContentPkLose;
    public String medal_setQuestionContentPkWin;

    /**
     * Right, Error and NoAnswer variants, given once for Praise and once for Point.
     */
    public String dynamic_rightPraiseRight;
    public String dynamic_rightPraiseError;
    public String dynamic_rightPraiseNoAnswer;
    public String dynamic_rightPointRight;
    public String dynamic_rightPointError;
    public String dynamic_rightPointNoAnswer;

    public String dynamic_completePraiseCompelte;
    public String dynamic_completePraiseNoAnswer;
    public String dynamic_completePointCompelte;
    public String dynamic_completePointNoAnswer;

    /**
     * Three tiers, each pairing a Scale value with a PointNum value, followed by one praise count.
     */
    public String target_pointFirstScale;
    public String target_pointFirstPointNum;
    public String target_pointSecondScale;
    public String target_pointSecondPointNum;
    public String target_pointThirdScale;
    public String target_pointThirdPointNum;
    public String target_praiseCount;

    /**
     * Five tiers of PointMax values with five matching PointNum values, then an overall point
     * maximum and a praise number.
     */
    public String challenge_limitFirstPointMax;
    public String challenge_limitSecondPointMax;
    public String challenge_limitThirdPointMax;
    public String challenge_limitFourthPointMax;
    public String challenge_limitFifthPointMax;
    public String challenge_limitFirstPointNum;
    public String challenge_limitSecondPointNum;
    public String challenge_limitThirdPointNum;
    public String challenge_limitFourthPointNum;
    public String challenge_limitFifthPointNum;
    public String challenge_pointMax;
    public String challenge_praiseNum;
    /**
     * The pk_ group repeats the challenge_ tier layout and adds one extra field for a win.
     */
    public String pk_limitFirstPointMax;
    public String pk_limitSecondPointMax;
    public String pk_limitThirdPointMax;
    public String pk_limitFourthPointMax;
    public String pk_limitFifthPointMax;
    public String pk_limitFirstPointNum;
    public String pk_limitSecondPointNum;
    public String pk_limitThirdPointNum;
    public String pk_limitFourthPointNum;
    public String pk_limitFifthPointNum;
    public String pk_winGotPointNum;   // PK胜利所得的积分
    public String pk_pointMax;
    public String pk_praiseNum;

}
