/*
 * Loads incentive settings from two sources. getChannelResidualPoints asks the network layer for
 * the points left on the in_class channel and writes them into the CurrentAvailablePoints
 * singleton when the reply parses. getConfig copies the reward sections of the app's server config
 * into one static RewardConfigBean, section by section, keeping the raw strings. Turning them into
 * numbers is left to the consumer, as DynamicIntegration.initData does for the dynamic_ fields and
 * scoreRatio. Each section is parsed in its own try block, so a failure in one still lets the
 * later ones run.
 */
package com.garrora.xol.online.incentive.base;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.online.incentive.base.model.RewardConfigBean;
import com.garrora.xol.online.incentive.base.model.logic.ChannelResidualPointsNetLogic;

import org.json.JSONException;
import org.json.JSONObject;

public class IncentiveConfigManager {
    /**
     * Created on the first getConfig call and reused afterwards. Each call overwrites only the
     * fields whose source objects are present, so a section missing from the latest config keeps
     * the values copied by an earlier call.
     */
    private static RewardConfigBean rewardConfigBean;
    /**
     * 获取渠道剩余积分（通道：in_class）
     */
    public static void getChannelResidualPoints(){
        LogUtil.d("new class onResidualPointsSuccess", ()->"getChannelResidualPoints" );
        // The request runs through a callback, so the method returns before the pool is updated.
        // The pool keeps its previous value (100000 until first set) if the reply fails or cannot
        // be parsed.
        ChannelResidualPointsNetLogic.getResidualPointsMessage("in_class", new ChannelResidualPointsNetLogic.ChannelResidualPointsCall(){
            @Override
            public void onResidualPointsSuccess(String content) {
                LogUtil.d("new class onResidualPointsSuccess", ()->content );
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Expects a reply such as {"points":500}; the value is cast from Object, so it
                    // must arrive as a JSON integer. A missing "points" key raises JSONException
                    // and leaves the pool unchanged.
                    int points = (int) jsonObject.get("points");
                    CurrentAvailablePoints.getInstance().setPointsValue(points);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onErr(Throwable e) {
            }
        });
    }
    public static RewardConfigBean getConfig() {
        // The bean is created before the null checks below, so even a call that returns null
        // leaves an empty bean for the next call to fill.
        if(rewardConfigBean==null){
            rewardConfigBean=new RewardConfigBean();
        }
        ServerConfig appServerConfig = AppGlobal.getInstance().getServerConfig();
        if(appServerConfig==null) {
            // Returns null when the app has no server config or no reward section yet, so callers
            // must handle null rather than expect an empty bean.
            return null;
        }
        ServerConfig.RewardConfig rewardConfig = appServerConfig.mRewardConfig;
        if(rewardConfig==null){
            return null;
        }

        // If one parser throws, its catch prints the trace and the remaining parsers still run.
        // Any fields the failed parser had already set stay in place.
        try {
            parseDynamicReward(rewardConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            parseTargetReward(rewardConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            parseMedalReward(rewardConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            parseMedalReward(rewardConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            parseChallengeReward(rewardConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            parsePkReward(rewardConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // scoreRatio is written on both branches of parseScoreRatio, so after getConfig returns a
        // bean the field is never empty.
        try {
            parseScoreRatio(rewardConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Returns the shared static instance itself, so callers see later getConfig updates, and
        // their own changes alter it.
        return rewardConfigBean;
    }

    private static void parseScoreRatio(ServerConfig.RewardConfig rewardConfig) {
        // Falls back to "1" when the section or its value is missing or empty, which
        // DynamicIntegration parses as a multiplier of one. A non-numeric string is still copied
        // as it is.
        if(rewardConfig.scoreRatio!=null&&!TextUtils.isEmpty(rewardConfig.scoreRatio.scoreRatio)){
            rewardConfigBean.scoreRatio=rewardConfig.scoreRatio.scoreRatio;
        }else{
            rewardConfigBean.scoreRatio="1";
        }
    }

    private static void parsePkReward(ServerConfig.RewardConfig rewardConfig) {
        // Copies the PK section: an overall maximum, max and count pairs for the first to fifth
        // entries, the points for a win and the praise count. Each nested part is optional, and a
        // missing one leaves its bean fields untouched.
        ServerConfig.RewardConfig.PkPointReward pkPointReward = rewardConfig.pkPointReward;

        if(pkPointReward==null){
            return;
        }
        ServerConfig.RewardConfig.RewardContent pointMax = pkPointReward.pointMax;
        ServerConfig.RewardConfig.PkPointReward.PkPointModel pointPkModule = pkPointReward.pointPk;
        ServerConfig.RewardConfig.RewardContent praiseNum = pkPointReward.praiseNum;
        if(pointMax!=null){
            rewardConfigBean.pk_pointMax=pointMax.content;
        }
        // A missing pointPk object skips all five entries and pk_winGotPointNum, but pointMax and
        // praiseNum are still copied.
        if(pointPkModule!=null){
            ServerConfig.RewardConfig.PkPointReward.PkPointModelContent pkPointFirst = pointPkModule.pkPointFirst;
            ServerConfig.RewardConfig.PkPointReward.PkPointModelContent pkPointSecond = pointPkModule.pkPointSecond;
            ServerConfig.RewardConfig.PkPointReward.PkPointModelContent pkPointThird = pointPkModule.pkPointThird;
            ServerConfig.RewardConfig.PkPointReward.PkPointModelContent pkPointFourth = pointPkModule.pkPointFourth;
            ServerConfig.RewardConfig.PkPointReward.PkPointModelContent pkPointFifth = pointPkModule.pkPointFifth;
            ServerConfig.RewardConfig.RewardContent pkPointNum = pointPkModule.pkPointNum;
            if(pkPointFirst!=null){
                rewardConfigBean.pk_limitFirstPointMax=pkPointFirst.pkPointMax;
                rewardConfigBean.pk_limitFirstPointNum=pkPointFirst.pkPointNum;
            }
            if(pkPointSecond!=null){
                rewardConfigBean.pk_limitSecondPointMax=pkPointSecond.pkPointMax;
                rewardConfigBean.pk_limitSecondPointNum=pkPointSecond.pkPointNum;
            }
            if(pkPointThird!=null){
                rewardConfigBean.pk_limitThirdPointMax=pkPointThird.pkPointMax;
                rewardConfigBean.pk_limitThirdPointNum=pkPointThird.pkPointNum;
            }
            if(pkPointFourth!=null){
                rewardConfigBean.pk_limitFourthPointMax=pkPointFourth.pkPointMax;
                rewardConfigBean.pk_limitFourthPointNum=pkPointFourth.pkPointNum;
            }
            if(pkPointFifth!=null){
                rewardConfigBean.pk_limitFifthPointMax=pkPointFifth.pkPointMax;
                rewardConfigBean.pk_limitFifthPointNum=pkPointFifth.pkPointNum;
            }
            if(pkPointNum!=null){
                // pkPointNum sits inside pointPk in the source but is stored as pk_winGotPointNum
                // in the bean.
                rewardConfigBean.pk_winGotPointNum=pkPointNum.content;
            }
        }

        if(praiseNum!=null){
            rewardConfigBean.pk_praiseNum=praiseNum.content;
        }
    }

    private static void parseChallengeReward(ServerConfig.RewardConfig rewardConfig) {
        // Reads testPointReward from the server config and stores it under challenge_ names in the
        // bean. The layout matches the PK section: an overall maximum, five max and count pairs,
        // and a praise count.
        ServerConfig.RewardConfig.TestPointReward testPointReward = rewardConfig.testPointReward;
        if(testPointReward ==null){
            return;
        }
        ServerConfig.RewardConfig.RewardContent pointMax = testPointReward.pointMax;
        ServerConfig.RewardConfig.TestPointReward.PointRewardRight pointRewardRight = testPointReward.pointRewardRight;
        ServerConfig.RewardConfig.RewardContent praiseNum = testPointReward.praiseNum;
        if(pointMax!=null){
            rewardConfigBean.challenge_pointMax=pointMax.content;
        }

        if(pointRewardRight!=null){
            // Each entry that is present sets its max and count bean fields together; an absent
            // one leaves both unchanged.
            ServerConfig.RewardConfig.TestPointReward.PointRewardRightContent fistPointReward = pointRewardRight.fistPointReward;
            ServerConfig.RewardConfig.TestPointReward.PointRewardRightContent secondPointReward = pointRewardRight.secondPointReward;
            ServerConfig.RewardConfig.TestPointReward.PointRewardRightContent thirdPointReward = pointRewardRight.thirdPointReward;
            ServerConfig.RewardConfig.TestPointReward.PointRewardRightContent fourthPointReward = pointRewardRight.fourthPointReward;
            ServerConfig.RewardConfig.TestPointReward.PointRewardRightContent fifthPointReward = pointRewardRight.fifthPointReward;
            if(fistPointReward!=null){
                rewardConfigBean.challenge_limitFirstPointMax=fistPointReward.pointMax;
                rewardConfigBean.challenge_limitFirstPointNum=fistPointReward.pointNum;
            }

            if(secondPointReward!=null){
                rewardConfigBean.challenge_limitSecondPointMax=secondPointReward.pointMax;
                rewardConfigBean.challenge_limitSecondPointNum=secondPointReward.pointNum;
            }

            if(thirdPointReward!=null){
                rewardConfigBean.challenge_limitThirdPointMax=thirdPointReward.pointMax;
                rewardConfigBean.challenge_limitThirdPointNum=thirdPointReward.pointNum;
            }

            if(fourthPointReward!=null){
                rewardConfigBean.challenge_limitFourthPointMax=fourthPointReward.pointMax;
                rewardConfigBean.challenge_limitFourthPointNum=fourthPointReward.pointNum;
            }

            if(fifthPointReward!=null){
                rewardConfigBean.challenge_limitFifthPointMax=fifthPointReward.pointMax;
                rewardConfigBean.challenge_limitFifthPointNum=fifthPointReward.pointNum;
            }
        }
        if(praiseNum!=null){
            rewardConfigBean.challenge_praiseNum=praiseNum.content;
        }

    }

    private static void parseMedalReward(ServerConfig.RewardConfig rewardConfig) {
        // Copies medal values for a single question (right, wrong, no answer) and for a question
        // set (right, wrong, and PK win, draw, lose). Each group needs both its model and its
        // content object present.
        ServerConfig.RewardConfig.MedalReward medalReward = rewardConfig.medalReward;
        if(medalReward==null){
            return;
        }
        ServerConfig.RewardConfig.MedalReward.MedalOneQuestionRewardModel oneQuestionMedal = medalReward.oneQuestionMedal;
        ServerConfig.RewardConfig.MedalReward.MedalSetQuestionRewardModel setQustionMedal = medalReward.setQustionMedal;
        if(oneQuestionMedal!=null){
            ServerConfig.RewardConfig.MedalReward.MedalOneQuestionContent medaloneQuestionContent = oneQuestionMedal.medaloneQuestionContent;
            if(medaloneQuestionContent!=null){
                rewardConfigBean.medal_oneQuestionContentRight=medaloneQuestionContent.answerRight;
                rewardConfigBean.medal_oneQuestionContentErr=medaloneQuestionContent.answerErr;
                rewardConfigBean.medal_oneQuestionContentNoAnswer=medaloneQuestionContent.noAnswer;
            }
        }

        if(setQustionMedal!=null){
            // The set-question model also names its content field medaloneQuestionContent, but its
            // type is MedalSetQuestionContent, which has different fields.
            ServerConfig.RewardConfig.MedalReward.MedalSetQuestionContent medaloneQuestionContent = setQustionMedal.medaloneQuestionContent;
            if(medaloneQuestionContent!=null){
                rewardConfigBean.medal_setQuestionContentAnswerRight=medaloneQuestionContent.setAnswerRight;
                rewardConfigBean.medal_setQuestionContentAnswerErr=medaloneQuestionContent.setAnswerErr;
                rewardConfigBean.medal_setQuestionContentPkWin=medaloneQuestionContent.pkWin;
                rewardConfigBean.medal_setQuestionContentPkDraw=medaloneQuestionContent.pkDraw;
                rewardConfigBean.medal_setQuestionContentPkLose=medaloneQuestionContent.pkLose;

            }
        }
    }

    private static void parseTargetReward(ServerConfig.RewardConfig rewardConfig) {
        // Copies the target section: three scale and point-count pairs plus a praise count. The
        // second and third pairs come from fields named secondPraise and thirdPraise but fill the
        // target_pointSecond and target_pointThird bean fields.
        ServerConfig.RewardConfig.TargetReward targetReward = rewardConfig.targetReward;
        if(targetReward==null){
            return;
        }

        ServerConfig.RewardConfig.TargetReward.TargetPointRewardModel targetPointRewardModel = targetReward.targetPointRewardModel;
        ServerConfig.RewardConfig.RewardContent praiseCount = targetReward.praiseCount;
        if(targetPointRewardModel!=null){
            ServerConfig.RewardConfig.TargetReward.TargetPointRewardContent firstPoint = targetPointRewardModel.firstPoint;
            ServerConfig.RewardConfig.TargetReward.TargetPointRewardContent secondPraise = targetPointRewardModel.secondPraise;
            ServerConfig.RewardConfig.TargetReward.TargetPointRewardContent thirdPraise = targetPointRewardModel.thirdPraise;

            if(firstPoint!=null){
                rewardConfigBean.target_pointFirstScale=firstPoint.scale;
                rewardConfigBean.target_pointFirstPointNum=firstPoint.pointNum;
            }

            if(secondPraise!=null){
                rewardConfigBean.target_pointSecondScale=secondPraise.scale;
                rewardConfigBean.target_pointSecondPointNum=secondPraise.pointNum;
            }

            if(thirdPraise!=null){
                rewardConfigBean.target_pointThirdScale=thirdPraise.scale;
                rewardConfigBean.target_pointThirdPointNum=thirdPraise.pointNum;
            }
        }
        // praiseCount is read outside the model check, so it is copied even when
        // targetPointRewardModel is absent.
        if(praiseCount!=null){
            rewardConfigBean.target_praiseCount=praiseCount.content;
        }
    }

    /**
     * These dynamic_ strings are what DynamicIntegration.initData turns into integers. A
     * non-numeric value here keeps that field's previous value.
     */
    private static void parseDynamicReward(ServerConfig.RewardConfig rewardConfig) {
       //积分动态奖励
        ServerConfig.RewardConfig.DynamicReward dynamicReward = rewardConfig.dynamicReward;
        // With no dynamic section, the dynamic_ fields keep whatever they held, which is null on a
        // fresh bean, and initData then keeps its built-in defaults.
        if(dynamicReward==null){
            return;
        }

        ServerConfig.RewardConfig.DynamicReward.DynamicCompleteRewardModel rewardComplete = dynamicReward.rewardComplete;
        ServerConfig.RewardConfig.DynamicReward.DynamicRightRewardModel rewardRight = dynamicReward.rewardRight;
        // The complete part fills four fields from two objects of the same type: pointReward gives
        // the point amounts and praiseReward the praise amounts.
        if(rewardComplete!=null){
            ServerConfig.RewardConfig.DynamicReward.DynamicRewardCompleteContent pointReward = rewardComplete.pointReward;
            ServerConfig.RewardConfig.DynamicReward.DynamicRewardCompleteContent praiseReward = rewardComplete.praiseReward;
            if(pointReward!=null){
                rewardConfigBean.dynamic_completePointCompelte=pointReward.pointCompelte;
                rewardConfigBean.dynamic_completePointNoAnswer=pointReward.pointNoAnswer;
            }
            if(praiseReward!=null){
                rewardConfigBean.dynamic_completePraiseCompelte=praiseReward.pointCompelte;
                rewardConfigBean.dynamic_completePraiseNoAnswer=praiseReward.pointNoAnswer;
            }
        }
        // The right part fills six fields. pointRight and praiseReward share the
        // DynamicRewardRightContent type, so the praise amounts are read from fields named
        // pointRight, pointError and pointNoAnswer.
        if(rewardRight!=null){
            ServerConfig.RewardConfig.DynamicReward.DynamicRewardRightContent pointRight = rewardRight.pointRight;
            ServerConfig.RewardConfig.DynamicReward.DynamicRewardRightContent praiseReward = rewardRight.praiseReward;
            if(pointRight!=null){
                rewardConfigBean.dynamic_rightPointRight=pointRight.pointRight;
                rewardConfigBean.dynamic_rightPointError=pointRight.pointError;
                rewardConfigBean.dynamic_rightPointNoAnswer=pointRight.pointNoAnswer;
            }
            if(praiseReward!=null){
                rewardConfigBean.dynamic_rightPraiseRight=praiseReward.pointRight;
                rewardConfigBean.dynamic_rightPraiseError=praiseReward.pointError;
                rewardConfigBean.dynamic_rightPraiseNoAnswer=praiseReward.pointNoAnswer;
            }
        }
    }

}
