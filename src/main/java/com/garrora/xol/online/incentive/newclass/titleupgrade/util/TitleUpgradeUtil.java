/*
 * Parses title-upgrade chat messages into a WinMessageBean holding one WinStuBean per student,
 * with before and after titles, levels, energy and a nested list of title steps, and records each
 * student's win count in AppGlobal. Several lookups then pick the current user's entry out of a
 * parsed bean by comparing string ids, returning its bean, energy or title pinyin;
 * getEnergyByMessage does the same straight from a raw message. getLottieBean maps a level and
 * subLevel to animation asset paths. A second getWinMessageBeanByMessage builds a one-entry bean
 * for the current user from fixed values without any message.
 */
package com.garrora.xol.online.incentive.newclass.titleupgrade.util;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.StudentModel;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.online.lottie.LottieResBean;
import com.garrora.xol.online.incentive.newclass.messagebean.WinMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TitleUpgradeUtil {
    /**
     * The contract matches the TiredOutUtils parser: a null body gives null, a missing or non-list
     * info gives a bean with an empty list, and non-Map entries are skipped; this version reads
     * more fields and tolerates absent numbers.
     */
    public static WinMessageBean getWinMessageBeanByMessage(TeacherPomeloManager.ChatMessage message) {
        Map body = message.body;
        if (body == null)
            return null;

        List<WinStuBean> stuBeans = new ArrayList<>();
        WinMessageBean winMessageBean = new WinMessageBean();
        winMessageBean.setStuList(stuBeans);

        Object infoObj =  body.get("info");

        if (infoObj instanceof List<?>) {
            List<?> infoObjList = (List<?>)infoObj;
            for(int i=0;i<infoObjList.size();i++) {
                Object o = infoObjList.get(i);
                if (o instanceof Map) {
                    Map tempMap = (Map)o;
                    // stuId is still unboxed unchecked, so an entry without it throws
                    // NullPointerException and stops the parse for all later entries.
                    int stuId = ((Number)tempMap.get("stuId")).intValue();
                    String winNum = stuId + "";
                    String totalWinTitle = (String)tempMap.get("totalWinTitle");
                    String totalWinPinYin = (String)tempMap.get("totalWinPinYin");
                    String totalWinTargetPinYin = (String) tempMap.get("totalWinTargetPinYin");
                    String totalWinTargetTitle = (String)tempMap.get("totalWinTargetTitle");
                    String messageType = (String)tempMap.get("messageType");
                    String beforeTotalWinTitle = (String)tempMap.get("beforeTotalWinTitle");
                    String beforeTotalWinTitlePinYin = (String)tempMap.get("beforeTotalWinTitlePinYin");
                    String beforeBoostStr = (String)tempMap.get("beforeBoostStr");
                    // Optional numbers default to -1 when absent so callers can tell missing from
                    // zero; energy below is the exception and defaults to 0.
                    int beforeLevel = -1;

                    if(tempMap.get("beforeLevel") != null) {
                        beforeLevel = ((Number)tempMap.get("beforeLevel")).intValue();
                    }

                    int totalWinStepSize = -1;
                    if(tempMap.get("totalWinStepSize") != null) {
                        totalWinStepSize = ((Number)tempMap.get("totalWinStepSize")).intValue();
                    }
                    int totalWinCurrentStepSize = -1;
                    if(tempMap.get("totalWinCurrentStepSize") != null) {
                        totalWinCurrentStepSize = ((Number)tempMap.get("totalWinCurrentStepSize")).intValue();
                    }
                    int totalWin = -1;
                    if(tempMap.get("totalWin") != null) {
                        totalWin = ((Number)tempMap.get("totalWin")).intValue();
                    }
                    int level = -1;
                    if(tempMap.get("level") != null) {
                        level = ((Number)tempMap.get("level")).intValue();
                    }
                    // String fields need no guard because an absent key leaves null, though a
                    // non-String value would throw ClassCastException.
                    String subLevel = (String)tempMap.get("subLevel");
                    String boostStr = (String)tempMap.get("boostStr");
                    String buttonText = (String)tempMap.get("buttonText");
                    String targetTotalWinText = (String)tempMap.get("targetTotalWinText");

                    String slaveContext = (String)tempMap.get("slaveContext");
                    int energy = 0;
                    if(tempMap.get("energyValue") != null) {
                        energy = ((Number)tempMap.get("energyValue")).intValue();
                    }
                    // This list is set on the bean even when totalWinList is missing or not a
                    // list, so callers get an empty list rather than null.
                    List<WinStuBean> totalWinList = new ArrayList<>();
                    Object totalWinListObj =  tempMap.get("totalWinList");
                    if(totalWinListObj instanceof List<?>) {
                        List<?> totalWinListTemp = (List<?>)totalWinListObj;
                        for (int j=0;j<totalWinListTemp.size();j++) {
                            Object totalWinListTempObj = totalWinListTemp.get(j);
                            if ( totalWinListTempObj instanceof Map) {
                                Map totalWinListTempObjMap = (Map)totalWinListTempObj;
                                String totalWinTitle1 = (String)totalWinListTempObjMap.get("totalWinTitle");
                                String totalWinPinYin1 = (String)totalWinListTempObjMap.get("totalWinPinYin");
                                int level1 = -1;
                                if(totalWinListTempObjMap.get("level") != null) {
                                    level1 = ((Number)totalWinListTempObjMap.get("level")).intValue();
                                }

                                String subLevel1 = (String)totalWinListTempObjMap.get("subLevel");
                                // Nested beans get an empty id and only title, pinyin, level and
                                // subLevel, with level -1 when absent.
                                WinStuBean winStuBean = new WinStuBean("" );
                                winStuBean.setTotalWinTitle(totalWinTitle1);
                                winStuBean.setTotalWinPinYin(totalWinPinYin1);
                                winStuBean.setLevel(level1);
                                winStuBean.setSubLevel(subLevel1);

                                totalWinList.add(winStuBean);
                            }

                        }
                    }

                    WinStuBean winStuBean = new WinStuBean("" + winNum);
                    winStuBean.setTotalWinTitle(totalWinTitle);
                    winStuBean.setTotalWinPinYin(totalWinPinYin);
                    winStuBean.setTotalWinTargetTitle(totalWinTargetTitle);
                    winStuBean.setTotalWinTargetPinYin(totalWinTargetPinYin);
                    winStuBean.setTotalWinStepSize(totalWinStepSize);
                    winStuBean.setTotalWinCurrentStepSize(totalWinCurrentStepSize);
                    winStuBean.setTotalWin(totalWin);
                    winStuBean.setLevel(level);
                    winStuBean.setSubLevel(subLevel);
                    winStuBean.setBoostStr(boostStr);
                    winStuBean.setTotalWinList(totalWinList);
                    winStuBean.setButtonText(buttonText);
                    winStuBean.setTargetTotalWinText(targetTotalWinText);
                    winStuBean.setEnergy(energy);
                    winStuBean.setMessageType(messageType);
                    winStuBean.setBeforeTotalWinTitle(beforeTotalWinTitle);
                    winStuBean.setBeforeTotalWinTitlePinYin(beforeTotalWinTitlePinYin);
                    winStuBean.setBeforeLevel(beforeLevel);
                    winStuBean.setBeforeBoostStr(beforeBoostStr);
                    winStuBean.setSlaveContext(slaveContext);
                    stuBeans.add(winStuBean);

                    // A student unknown to AppGlobal gets a fresh model with just the id; in both
                    // cases winNum is overwritten with totalWin, so a message without totalWin
                    // stores -1.
                    StudentModel studentModel = AppGlobal.getInstance().getStudentInfo("" + winStuBean.getStuId());
                    if (studentModel == null) {
                        studentModel = new StudentModel();
                        studentModel.setId(winStuBean.getStuId());
                    }
                    studentModel.setWinNum(winStuBean.getTotalWin());
                    AppGlobal.getInstance().updateStudentInfo(studentModel);
                }
            }

        }

        return winMessageBean;
    }

/*
* 获取当前最新能量值
* */
    public static int getEnergyByMessage(TeacherPomeloManager.ChatMessage message){
        // Scans the raw message for entries whose stuId equals the current user's and returns the
        // first present energyValue among them; returns 0 for a null body, no matching entry, or
        // matches without energyValue.
        Map body = message.body;
        if (body == null)
            return 0;

        Object infoObj =  body.get("info");
        if (infoObj instanceof List<?>) {
            List<?> infoObjList = (List<?>)infoObj;
            for(int i=0;i<infoObjList.size();i++) {
                Object o = infoObjList.get(i);
                if (o instanceof Map) {
                    Map tempMap = (Map)o;
                    // Every entry's stuId is unboxed before the user check, so an entry without
                    // stuId throws even if it belongs to another student.
                    int stuId = ((Number)tempMap.get("stuId")).intValue();
                    String winNum = stuId + "";

                    if(!TextUtils.equals(winNum,AppGlobal.getInstance().getUserInfo().stuId+"")){
                        continue;
                    }
                    // A matching entry without energyValue does not end the search; a later entry
                    // with the same id can still supply the value.
                    if(tempMap.get("energyValue") != null) {

                        return ((Number)tempMap.get("energyValue")).intValue();
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Levels 1 to 7 each select an image folder and a json under lottie_incentive_title_all; any
     * other level returns a bean with neither path set.
     */
    public static LottieResBean getLottieBean(int level, String subLevel) {
        LottieResBean bean=new LottieResBean();

        switch (level){
            case 1:
                bean.setLottieImageFolder("lottie_incentive_title_all/1_xinshou/images");
                bean.setLottieJson("lottie_incentive_title_all/1_xinshou/1_xinshou.json");
                break;
            case 2:
                bean.setLottieImageFolder("lottie_incentive_title_all/2_nengshou/images");
                bean.setLottieJson("lottie_incentive_title_all/2_nengshou/2_nengshou.json");
                break;
            case 3:
                bean.setLottieImageFolder("lottie_incentive_title_all/3_gaoshou/images");
                bean.setLottieJson("lottie_incentive_title_all/3_gaoshou/3_gaoshou.json");
                break;
            case 4:
                bean.setLottieImageFolder("lottie_incentive_title_all/4_xueba/images");
                // The _0 json is set first as the fallback and replaced when subLevel matches;
                // e.g. level 4 with subLevel "2" ends with 4_2_xueba.json, while "5" keeps
                // 4_0_xueba.json. subLevel must be non-null here because equals is called on it.
                bean.setLottieJson("lottie_incentive_title_all/4_xueba/4_0_xueba.json");
                if(subLevel.equals("1")){
                    bean.setLottieJson("lottie_incentive_title_all/4_xueba/4_1_xueba.json");
                }else if(subLevel.equals("2")){
                    bean.setLottieJson("lottie_incentive_title_all/4_xueba/4_2_xueba.json");
                }else if(subLevel.equals("3")){
                    bean.setLottieJson("lottie_incentive_title_all/4_xueba/4_3_xueba.json");
                }
                break;
            case 5:
                bean.setLottieImageFolder("lottie_incentive_title_all/5_xuesheng/images");
                // Level 5 has only variants 1 and 2, so subLevel "3" falls back to
                // 5_0_xuesheng.json; levels other than 4 and 5 never read subLevel, so null is
                // accepted for them.
                bean.setLottieJson("lottie_incentive_title_all/5_xuesheng/5_0_xuesheng.json");
                if(subLevel.equals("1")){
                    bean.setLottieJson("lottie_incentive_title_all/5_xuesheng/5_1_xuesheng.json");
                }else if(subLevel.equals("2")){
                    bean.setLottieJson("lottie_incentive_title_all/5_xuesheng/5_2_xuesheng.json");
                }
                break;
            case 6:
                bean.setLottieImageFolder("lottie_incentive_title_all/6_xueshen/images");
                bean.setLottieJson("lottie_incentive_title_all/6_xueshen/6_xueshen.json");
                break;
            case 7:
                bean.setLottieImageFolder("lottie_incentive_title_all/7_shenwang/images");
                bean.setLottieJson("lottie_incentive_title_all/7_shenwang/7_shenwang.json");
                break;


            default:

                break;
        }

        return bean;

    }

    /**
     * Returns the first entry whose string id equals the current user's stuId, or null when the
     * bean is null or empty or no entry matches.
     */
    public static WinStuBean getMyWinStuBean(WinMessageBean winMessageBean){
        WinStuBean winStuBean = null;
        if (winMessageBean == null ||winMessageBean.stuList == null || winMessageBean.stuList.size() <= 0) {
            return null;
        }

        for (WinStuBean tempStuBean : winMessageBean.stuList) {
            String stuId = tempStuBean.getStuId();

            if (TextUtils.equals(stuId, "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                return tempStuBean;
            }
        }
        return winStuBean;
    }



    /*
    * 当前最新能量值
    * */
    public static int getMyEnergy(WinMessageBean winMessageBean) {
        // Same search as getMyWinStuBean but yields the energy; 0 stands both for no match and for
        // a real energy of 0, so the two cannot be told apart here.
        if (winMessageBean == null ||winMessageBean.stuList == null || winMessageBean.stuList.size() <= 0) {
            return 0;
        }

        for (WinStuBean winStuBean : winMessageBean.stuList) {
            String stuId = winStuBean.getStuId();
            if (TextUtils.equals(stuId, "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                return  winStuBean.getEnergy();
            }

        }

        return 0;

    }

    /*
    * 当前title拼音
    * */
    public static String getMyWinTitle(WinMessageBean winMessageBean)
    {
        // Same lookup as TiredOutUtils.getMyWinNum, returning the matched entry's totalWinPinYin
        // or null.
        if (winMessageBean == null ||winMessageBean.stuList == null || winMessageBean.stuList.size() <= 0) {
            return null;
        }

        for (WinStuBean winStuBean : winMessageBean.stuList) {
            String stuId = winStuBean.getStuId();
            String totalWinPinYin = winStuBean.getTotalWinPinYin();

            if (TextUtils.equals(stuId, "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                return totalWinPinYin;
            }

        }

        return null;


    }


    /**
     * Builds a one-entry bean for the current user from fixed values instead of a message. The
     * title argument becomes beforeTotalWinTitlePinYin and targetTiele becomes totalWinPinYin,
     * with before level 2, level 6 and messageType chargeTotalWin. Numbers are 0 rather than the
     * -1 the parser uses for absent values. Unlike the parser, it does not touch AppGlobal's
     * student store.
     */
    public static WinMessageBean getWinMessageBeanByMessage(String title,String targetTiele) {
        List<WinStuBean> stuBeans = new ArrayList<>();
        WinMessageBean winMessageBean = new WinMessageBean();
        winMessageBean.setStuList(stuBeans);
        WinStuBean winStuBean = new WinStuBean(AppGlobal.getInstance().getUserInfo().stuId+"" );
        winStuBean.setTotalWinTitle("神王");
        winStuBean.setTotalWinPinYin(targetTiele);
        winStuBean.setTotalWinTargetTitle("");
        winStuBean.setTotalWinTargetPinYin("");
        winStuBean.setTotalWinStepSize(0);
        winStuBean.setTotalWinCurrentStepSize(0);
        winStuBean.setTotalWin(0);
        // With level 6, getLottieBean picks the 6_xueshen assets and ignores the empty subLevel,
        // e.g. getLottieBean(6, "").
        winStuBean.setLevel(6);
        winStuBean.setSubLevel("");
        winStuBean.setBoostStr("");
        winStuBean.setButtonText("");
        winStuBean.setTargetTotalWinText("");
        winStuBean.setEnergy(0);
        winStuBean.setMessageType("chargeTotalWin");
        winStuBean.setBeforeTotalWinTitle("能手");
        winStuBean.setBeforeTotalWinTitlePinYin(title);
        winStuBean.setBeforeLevel(2);
        winStuBean.setBeforeBoostStr("当前称号 能手");
        winStuBean.setSlaveContext("当前称号 神王");
        stuBeans.add(winStuBean);

        return winMessageBean;
    }
}
