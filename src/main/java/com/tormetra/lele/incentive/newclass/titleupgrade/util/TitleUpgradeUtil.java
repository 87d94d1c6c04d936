/*
 * Turns a win message into a WinMessageBean and maps title levels to Lottie asset paths.
 * getWinMessageBeanByMessage builds one WinStuBean per entry of the "info" array and nests each
 * entry's "totalWinList" as child beans. It also writes each student's totalWin into the shared
 * AppGlobal student record. getMyWinStuBean and getMyWinTitle scan a bean's stuList for the entry
 * whose stuId matches the logged-in user's stuId, returning the whole entry or just its title
 * pinyin. getLottieBean depends only on the level passed in.
 */
package com.tormetra.lele.incentive.newclass.titleupgrade.util;

import android.text.TextUtils;

import com.tormetra.lele.incentive.newclass.messagebean.WinMessageBean;
import com.tormetra.lele.incentive.newclass.messagebean.WinStuBean;
import com.tormetra.lele.incentive.newclass.titleupgrade.bean.LottieResBean;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.StudentModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 说明：称号升级工具类
 */
public class TitleUpgradeUtil {


    /**
     * Returns null only for a null message. Otherwise it returns a bean with a non-null list,
     * which stays empty when "info" is absent or empty. Each parsed entry also updates AppGlobal,
     * so parsing the same message twice writes the same win counts twice.
     */
    public static WinMessageBean getWinMessageBeanByMessage(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        List<WinStuBean> winStuBeanList = new ArrayList<>();
        WinMessageBean winMessageBean = new WinMessageBean();
        // The list is attached before it is filled, so the early return below and the loop both
        // hand back the same instance.
        winMessageBean.setStuList(winStuBeanList);

        JSONArray infoArray = jsonObject.optJSONArray("info");
        if (infoArray == null || infoArray.length() == 0) {
            return winMessageBean;
        }

        for (int j = 0; j < infoArray.length(); j++) {
            JSONObject obj = infoArray.optJSONObject(j);
            // optInt gives 0 for a missing key, so an entry without stuId becomes "0"; an id of
            // 1024 becomes "1024".
            String stuId = obj.optInt("stuId") + "";//学生ID
            // optString yields an empty string rather than null for a missing key, so the text
            // fields set below are never null.
            String totalWinTitle = obj.optString("totalWinTitle");//艺名
            String totalWinPinYin = obj.optString("totalWinPinYin");//艺名拼音
            String totalWinTargetPinYin = obj.optString("totalWinTargetPinYin");//下一级艺名拼音
            String totalWinTargetTitle = obj.optString("totalWinTargetTitle");//下一级艺名
            int totalWinStepSize = obj.optInt("totalWinStepSize");//升级需要奖杯数
            int totalWinCurrentStepSize =obj.optInt("totalWinCurrentStepSize");//当前升级后奖杯数
            int totalWin = obj.optInt("totalWin");//当前所有奖杯数
            int level = obj.optInt("level");
            String boostStr = obj.optString("boostStr");
            String buttonText = obj.optString("buttonText");//按钮文案
            String targetTotalWinText = obj.optString("targetTotalWinText");
            boolean upgrade = obj.optBoolean("upgrade");//是否可升级
            int energyValue = obj.optInt("energyValue");//能量值
            int timeEnergyValue = obj.optInt("timeEnergyValue");
            int interactionEnergyValue = obj.optInt("interactionEnergyValue");
            int interactionRightQueCount = obj.optInt("interactionRightQueCount");
            int interactionQueCount = obj.optInt("interactionQueCount");
            // Unlike upgrade, which defaults to false, this flag defaults to true when the key is
            // absent.
            boolean isAnswerRightTip = obj.optBoolean("isAnswerRightTip",true);//是否答对题了


            List<WinStuBean> totalWinItems = new ArrayList<>();
            JSONArray jArray = obj.optJSONArray("totalWinList");
            // When totalWinList is absent, totalWinItems stays an empty list rather than null.
            if (jArray != null && jArray.length() >= 0) {


                for (int k = 0; k < jArray.length(); k++) {
                    JSONObject jobj = jArray.optJSONObject(k);
                    String totalWinTitle1 = jobj.optString("totalWinTitle");//艺名
                    String totalWinPinYin1 = jobj.optString("totalWinPinYin");//艺名拼音
                    int level1 = jobj.optInt("level");
                    // Child items get an empty stuId, and only their title, pinyin and level are
                    // set.
                    WinStuBean totalWinItem = new WinStuBean("");
                    totalWinItem.setTotalWinTitle(totalWinTitle1);
                    totalWinItem.setTotalWinPinYin(totalWinPinYin1);
                    totalWinItem.setLevel(level1);
                    totalWinItems.add(totalWinItem);
                }
            }




            WinStuBean winStuBean = new WinStuBean(stuId + "");
            winStuBean.setTotalWinTitle(totalWinTitle);
            winStuBean.setTotalWinPinYin(totalWinPinYin);
            winStuBean.setTotalWinTargetTitle(totalWinTargetTitle);
            winStuBean.setTotalWinTargetPinYin(totalWinTargetPinYin);
            winStuBean.setTotalWinStepSize(totalWinStepSize);
            winStuBean.setTotalWinCurrentStepSize(totalWinCurrentStepSize);
            winStuBean.setTotalWin(totalWin);
            winStuBean.setLevel(level);
            winStuBean.setBoostStr(boostStr);
            winStuBean.setTotalWinList(totalWinItems);

            winStuBean.setButtonText(buttonText);
            winStuBean.setTargetTotalWinText(targetTotalWinText);
            winStuBean.setUpgrade(upgrade);

            winStuBean.setEnergyValue(energyValue);
            winStuBean.setTimeEnergyValue(timeEnergyValue);
            winStuBean.setInteractionEnergyValue(interactionEnergyValue);
            winStuBean.setInteractionRightQueCount(interactionRightQueCount);
            winStuBean.setInteractionQueCount(interactionQueCount);
            winStuBean.setAnswerRightTip(isAnswerRightTip);

            winStuBeanList.add(winStuBean);


            //更新学生拥有的奖杯数
            StudentModel addWinNumStudent = AppGlobal.getInstance().getStudentInfo("" + winStuBean.getStuId());
            // A student not yet known to AppGlobal gets a fresh StudentModel holding just the id,
            // so there is always a model to pass on.
            if (addWinNumStudent == null) {
                addWinNumStudent = new StudentModel();
                addWinNumStudent.setId(winStuBean.getStuId());
            }
            // The stored count is replaced by the message's totalWin, not added to it: a student
            // at 12 with totalWin 15 ends at 15.
            addWinNumStudent.setWinNum(winStuBean.getTotalWin());
            AppGlobal.getInstance().updateStudentInfo(addWinNumStudent);

        }
        return winMessageBean;
    }

    /**
     * @Desc:根据等级获取lottie的图片目录和json资源
     */
    public static LottieResBean getLottieBean(int level){
        // The bean is created before the switch, so a level outside 1 to 7 returns a bean whose
        // two paths are both null, not null itself.
        LottieResBean bean = new LottieResBean();
        // Each level maps to its own folder under one shared asset root. For example, level 4
        // gives images at lele_lottie_incentive_title_all/4_xueba/images and the JSON
        // 4_0_xueba.json. Levels 4 and 5 are the only ones whose JSON name carries the extra _0_.
        switch (level){
            case 1:
                bean.setLottieImageFolder("lele_lottie_incentive_title_all/1_xinshou/images");
                bean.setLottieJson("lele_lottie_incentive_title_all/1_xinshou/1_xinshou.json");
                break;
            case 2:
                bean.setLottieImageFolder("lele_lottie_incentive_title_all/2_nengshou/images");
                bean.setLottieJson("lele_lottie_incentive_title_all/2_nengshou/2_nengshou.json");
                break;
            case 3:
                bean.setLottieImageFolder("lele_lottie_incentive_title_all/3_gaoshou/images");
                bean.setLottieJson("lele_lottie_incentive_title_all/3_gaoshou/3_gaoshou.json");
                break;
            case 4:
                bean.setLottieImageFolder("lele_lottie_incentive_title_all/4_xueba/images");
                bean.setLottieJson("lele_lottie_incentive_title_all/4_xueba/4_0_xueba.json");
                break;
            case 5:
                bean.setLottieImageFolder("lele_lottie_incentive_title_all/5_xuesheng/images");
                bean.setLottieJson("lele_lottie_incentive_title_all/5_xuesheng/5_0_xuesheng.json");
                break;
            case 6:
                bean.setLottieImageFolder("lele_lottie_incentive_title_all/6_xueshen/images");
                bean.setLottieJson("lele_lottie_incentive_title_all/6_xueshen/6_xueshen.json");
                break;
            case 7:
                bean.setLottieImageFolder("lele_lottie_incentive_title_all/7_shenwang/images");
                bean.setLottieJson("lele_lottie_incentive_title_all/7_shenwang/7_shenwang.json");
                break;

        }
        return bean;
    }

    /**
     * @Desc: 获取自己的称号bean
     */
    public static WinStuBean getMyWinStuBean(WinMessageBean messageBean){
        // A null bean, a null list or an empty list each yields null.
        if(messageBean!=null&&messageBean.stuList!=null&&messageBean.stuList.size()>0){
            for(WinStuBean  titleLabelCacheModel : messageBean.stuList){
                // Ids are compared as strings, so the user's stuId is turned into text first. The
                // first matching entry wins.
                if(TextUtils.equals(titleLabelCacheModel.getStuId(),""+ AppGlobal.getInstance().getUserInfo().stuId)){
                    return titleLabelCacheModel;
                }
            }
        }
        // Also null when no entry belongs to the current user.
        return null;
    }

    /*
     * @Desc:获取自己当前的称号标签（艺名拼音）
     */
    public static String getMyWinTitle(WinMessageBean messageBean){
        // Uses the same lookup as getMyWinStuBean, but returns only the matched entry's title
        // pinyin.
        if(messageBean!=null&&messageBean.stuList!=null&&messageBean.stuList.size()>0){
            for(WinStuBean  titleLabelCacheModel : messageBean.stuList){
                String stuId =  titleLabelCacheModel.getStuId();//学生ID
                String totalWinPinYin =  titleLabelCacheModel.getTotalWinPinYin();//艺名拼音
                if(TextUtils.equals(stuId,""+ AppGlobal.getInstance().getUserInfo().stuId)){
                    // For beans built by getWinMessageBeanByMessage this value is never null, so a
                    // null result from this method then means no list or no matching entry.
                    return totalWinPinYin;
                }
            }
        }

        return null;
    }

}
