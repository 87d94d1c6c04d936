/*
 * Decides, from the server plan list in AppGlobal, whether a live function is blocked, and shows
 * the plan's tip text. Plan entries are looked up by uniqueId, and tips are posted on the
 * "bottom_hint" LiveDataBus channel. Only small-class live mode is handled. In "basic" state, the
 * static basicList remembers which types have already been hinted, so each type is hinted once
 * until clearBasicList is called. The strategy lookup is also exposed to ServerPlanStatus, and
 * matched entries are logged to Aliyun.
 */
package com.tormetra.lele.basic_business.online.functionlist;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerPlanBean;

import java.util.ArrayList;
import java.util.List;

public class FunctionListManager {

    public static final String SEAT = "seat";
    public static final String STAGE = "stage";
    public static final String BASIC = "basic";
    public static final String DIRECTPOINT = "directPoint";
    public static final String STREAM = "stream";
    /**
     * Static and shared by all callers. isHint fills it and only clearBasicList empties it.
     */
    private static List<String> basicList = new ArrayList<>();


    /**
     * Any logging exception is swallowed, so logging can never change the plan decision.
     */
    private static void alLog(String subModule, String objContent) {
        try {
            AliyunLogManager.logger()
                    .addMainModule("FunctionListManager")
                    .addSubModule(subModule)
                    .addObjContent(objContent)
                    .log();
        } catch (Exception ignore) {
        }

    }


    /**
     * Returns true only in small-class mode, when the state is "START" or "basic", a plan entry
     * matches type, and its strategy is "0". A strategy of "0" shows the nonsupport text; any
     * other strategy shows the degrade text and returns false. Every other live type, state or
     * unmatched type returns false with no tip.
     */
    public static boolean dealServerPlan(String type, String state) {
        switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
            case LE_SMALL_CLASS_MODE:
                if (TextUtils.equals("START", state)) {
                    ServerPlanBean.FunctionItemBean bean = checkPlanList(type);
                    if (bean == null) {
                        return false;
                    }
                    alLog("interact-start", bean.toString());

                    if (TextUtils.equals(bean.strategy, "0")) {
                        // Every "${name}" is replaced with the entry name. For example, the text
                        // "${name} off" with name "A" becomes "A off".
                        String 当前无法参与 = bean.nonsupportText.replace("${name}", bean.name);
                        showBottomTip(当前无法参与);
                        return true;
                    }
                    String 暂时无法参与 = bean.degradeText.replace("${name}", bean.name);
                    showBottomTip(暂时无法参与);
                    return false;
                } else if (TextUtils.equals(BASIC, state)) {
                    ServerPlanBean.FunctionItemBean bean = checkPlanList(type);
                    if (bean == null) {
                        return false;
                    }
                    alLog(BASIC, bean.toString());
                    if (TextUtils.equals(bean.strategy, "0")) {
                        // Unlike "START", a repeated "basic" call for the same type returns the
                        // same result but skips the tip.
                        if (isHint(type)) {
                            return true;
                        }
                        String 当前无法参与 = bean.nonsupportText.replace("${name}", bean.name);
                        showBottomTip(当前无法参与);
                        return true;
                    }
                    if (isHint(type)) {
                        return false;
                    }
                    String 暂时无法参与 = bean.degradeText.replace("${name}", bean.name);
                    showBottomTip(暂时无法参与);
                    return false;
                }

                return false;

            default:
                return false;
        }
    }

    /**
     * 判断在集合中是否已经出现过了
     */
    private static boolean isHint(String type){
        // STAGE always counts as already hinted, so it never gets a tip in the basic path. Any
        // other type is recorded on its first call, which returns false; later calls return true.
        if (TextUtils.equals(type, STAGE)) {
            return true;
        }

        for (String item : basicList) {
            if (TextUtils.equals(item, type)) {
                return true;
            }
        }

        basicList.add(type);
        return false;
    }

    public static void clearBasicList(){
        basicList.clear();
    }


    /**
     * Returns the first entry whose uniqueId equals actType. Returns null when the data is null or
     * empty, or when nothing matches.
     */
    private static ServerPlanBean.FunctionItemBean checkPlanList(String actType) {
        List<ServerPlanBean.FunctionItemBean> data = AppGlobal.getInstance().getServerPlanBean().data;
        if (data == null || data.size() == 0) {
            return null;
        }
        for (ServerPlanBean.FunctionItemBean bean : data) {
            if (TextUtils.equals(bean.uniqueId, actType)) {
                return bean;
            }
        }
        return null;
    }


    private static void showBottomTip(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LiveDataBus.get().with("bottom_hint").postValue(msg);
    }

    /**
     * Uses the texts nested under ext.stage, not the entry's top-level texts. Any strategy other
     * than "0", including null, takes the degrade text, and nothing is shown when ext or ext.stage
     * is null.
     */
    public static void showBottomTipByType(String type) {
        ServerPlanBean.FunctionItemBean bean = checkPlanList(type);
        if (bean == null) {
            return;
        }
        if (TextUtils.equals(bean.strategy, "0")) {
            //禁用
            if (bean.ext != null && bean.ext.stage != null) {
                String 当前无法参与 = bean.ext.stage.nonsupportText.replace("${name}", bean.ext.stage.name);
                showBottomTip(当前无法参与);
            }
        } else {
            //降级
            if (bean.ext != null && bean.ext.stage != null) {
                String 暂时无法参与 = bean.ext.stage.degradeText.replace("${name}", bean.ext.stage.name);
                showBottomTip(暂时无法参与);
            }
        }
    }


    /**
     * "-1" marks a function with no plan entry, so callers can tell it apart from a real strategy
     * value.
     */
    public static String getFunctionStrategy(String uniqueId) {
        ServerPlanBean.FunctionItemBean bean = checkPlanList(uniqueId);
        if (bean == null) {
            return "-1";
        }
        return bean.strategy;
    }

}
