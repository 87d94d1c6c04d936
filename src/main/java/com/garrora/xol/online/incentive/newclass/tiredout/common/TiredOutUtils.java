/*
 * Turns a chat message's info list into a WinMessageBean of per-student title progress, and reads
 * the current user's title pinyin back out of such a bean. Parsing also registers every listed
 * student in AppGlobal's student store, so it has a side effect beyond the returned bean. A static
 * table maps seven known title strings to ordinals 1 through 7 for parseTitleStr.
 */
package com.garrora.xol.online.incentive.newclass.tiredout.common;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.StudentModel;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.online.incentive.newclass.messagebean.WinMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 疲劳消息解析
 * */
public class TiredOutUtils {
    private static int step=-1;
    /**
     * Filled once in the static block with seven titles mapped to 1 through 7; parseTitleStr is
     * its only reader here.
     */
    private static Map<String,Integer> titleIndex=new HashMap<>();
    private static Map<String,String> pinyinTitle=new HashMap<>();

    static {
        titleIndex.put("萌新",1);
        titleIndex.put("能手",2);
        titleIndex.put("高手",3);
        titleIndex.put("大神",4);
        titleIndex.put("超神",5);
        titleIndex.put("学圣",6);
        titleIndex.put("学神",7);

    }

    public static int parseTitleStr(String title){
       // The containsKey guard keeps an unknown title, including null, from unboxing a null
       // Integer; such titles give -1.
       return titleIndex.containsKey(title)?titleIndex.get(title):-1;
    }

    /**
     * Returns null only when body is null; a missing or non-list info yields a bean with an empty
     * list, and non-Map entries are skipped.
     */
    public static WinMessageBean getWinMessageBeanByMessage(TeacherPomeloManager.ChatMessage message) {

        Map body = message.body;

        if (body == null)
            return null;

        List<WinStuBean> stuBeans = new ArrayList<>();

        WinMessageBean winMessageBean = new WinMessageBean();
        winMessageBean.setStuList(stuBeans);


        Map<String, Integer> rst = new HashMap<String, Integer>() {{
            put("mengxin", 1);
            put("nengshou", 2);
            put("gaoshou", 3);
            put("dashen", 4);
            put("chaoshen", 5);
            put("xuesheng", 6);
            put("xueshen", 7);

            put("xueshen1", 8);
            put("xueshen2", 9);
            put("xueshen3", 10);
        }};

        Object infoObj = body.get("info");

        if (infoObj instanceof List<?>) {
            List<?> infoObjList = (List<?>) infoObj;
            for (int i = 0; i < infoObjList.size(); i++) {
                Object o = infoObjList.get(i);
                if (o instanceof Map) {
                    Map tempMap = (Map) o;
                    // stuId, totalWinStepSize and totalWinCurrentStepSize are unboxed without null
                    // checks, so an entry lacking any of them throws NullPointerException and
                    // aborts the whole parse; the string fields may be absent and stay null.
                    int stuId = ((Number) tempMap.get("stuId")).intValue();
                    // The id is kept as a string, e.g. 1024 becomes "1024", because WinStuBean
                    // stores ids as strings and getMyWinNum compares strings.
                    String winNum = "" + stuId;

                    String totalWinTitle = (String) tempMap.get("totalWinTitle");
                    String totalWinPinYin = (String) tempMap.get("totalWinPinYin");
                    String totalWinTargetPinYin = (String) tempMap.get("totalWinTargetPinYin");
                    String totalWinTargetTitle = (String) tempMap.get("totalWinTargetTitle");

                    int totalWinStepSize = ((Number) tempMap.get("totalWinStepSize")).intValue();
                    int totalWinCurrentStepSize = ((Number) tempMap.get("totalWinCurrentStepSize")).intValue();


                    WinStuBean winStuBean = new WinStuBean("" + winNum);
                    winStuBean.setTotalWinTitle(totalWinTitle);
                    winStuBean.setTotalWinPinYin(totalWinPinYin);
                    winStuBean.setTotalWinTargetTitle(totalWinTargetTitle);
                    winStuBean.setTotalWinTargetPinYin(totalWinTargetPinYin);
                    winStuBean.setTotalWinStepSize(totalWinStepSize);
                    winStuBean.setTotalWinCurrentStepSize(totalWinCurrentStepSize);
                    stuBeans.add(winStuBean);

                    // A student not yet known to AppGlobal gets a fresh model carrying only the
                    // id; a known one is passed back unchanged, so after parsing every listed id
                    // exists in the store.
                    StudentModel studentModel = AppGlobal.getInstance().getStudentInfo("" + winStuBean.getStuId());
                    if (studentModel == null) {
                        studentModel = new StudentModel();
                        studentModel.setId(winStuBean.getStuId());
                    }

                    AppGlobal.getInstance().updateStudentInfo(studentModel);
                }
            }
        }

        return winMessageBean;
    }

    public static String getMyWinNum(WinMessageBean winMessageBean) {
        // Returns null for a null bean, a null or empty list, and also when no entry belongs to
        // the current user.
        if (winMessageBean == null ||winMessageBean.stuList == null || winMessageBean.stuList.size() <= 0) {
            return null;
        }

        for (WinStuBean winStuBean : winMessageBean.stuList) {
            String stuId = winStuBean.getStuId();
            String totalWinPinYin = winStuBean.getTotalWinPinYin();

            // Both sides are compared as strings because the bean's id is a String; if the list
            // repeats an id, the first matching entry wins.
            if (TextUtils.equals(stuId, "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                return totalWinPinYin;
            }
        }

        return null;

    }
}
