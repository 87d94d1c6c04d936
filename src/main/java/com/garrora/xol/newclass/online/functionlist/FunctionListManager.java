/*
 * Looks up a function id in the server plan list held by AppGlobal. Depending on that entry's
 * strategy, it posts a bottom hint with ${name} replaced by the function name and tells the caller
 * whether the function is unsupported. dealServerPlan acts only for group, X and small class live
 * types. A START action posts the hint on every call. A BASIC action posts it only the first time
 * for each type, and never for stage, using a static list that clearBasicList empties. Hints go
 * out on the "bottom_hint" channel of LiveDataBus, and logging failures are swallowed.
 */
package com.garrora.xol.newclass.online.functionlist;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerPlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能列表管理类
 */
public class FunctionListManager {

    public static final String SEAT = "seat";
    public static final String STAGE = "stage";
    public static final String STREAM = "stream";
    public static final String DIRECTPOINT = "directPoint";
    public static final String BASIC = "basic";

    /**
     * Any exception from the logger is caught and ignored, so a logging failure never changes the
     * result of the caller.
     */
    private static void alLog(String subModule, String content){
        try{
            AliyunLogManager.logger().addMainModule("FunctionListManager")
                    .addSubModule(subModule)
                    .addObjContent(content).log();
        }catch (Exception e){

        }
    }

    /**
     * 处理交互能力
     */
    public static boolean dealServerPlan(String type, String actionType){

        // Live types other than the three class types go straight to default and return false
        // without looking anything up.
        switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()){
            case GROUP_CLASS:
            case X_CLASS:
            case SMALL_CLASS:
                if(TextUtils.equals("START", actionType)){
                    ServerPlanBean.FunctionItemBean functionItemBean = checkPlanList(type);
                    if(functionItemBean != null){
                        alLog("interact-start", functionItemBean.toString());
                        // Strategy "0" means unsupported and returns true. Any other strategy
                        // shows the degrade text and returns false. For example, strategy "0",
                        // name "Mic" and nonsupportText "${name} off" post "Mic off" and return
                        // true.
                        if(TextUtils.equals(functionItemBean.strategy, "0")){
                            showBottomTip(functionItemBean.nonsupportText.replace("${name}", functionItemBean.name));
                            return true;
                        }else{
                            showBottomTip(functionItemBean.degradeText.replace("${name}", functionItemBean.name));
                            return false;
                        }
                    }
                }else if (TextUtils.equals(BASIC, actionType)){
                    ServerPlanBean.FunctionItemBean functionItemBean = checkPlanList(type);
                    if(functionItemBean != null){
                        alLog("basic", functionItemBean.toString());
                        if(TextUtils.equals(functionItemBean.strategy, "0")){
                            // isHint records the type on its first non-stage call, so a repeated
                            // BASIC call returns the same boolean but posts nothing.
                            if(isHint(type)){
                                return true;
                            }
                            showBottomTip(functionItemBean.nonsupportText.replace("${name}", functionItemBean.name));
                            return true;
                        }else{
                            if(isHint(type)){
                                return false;
                            }
                            showBottomTip(functionItemBean.degradeText.replace("${name}", functionItemBean.name));
                            return false;
                        }
                    }
                }
            // Also reached by fall-through from the class cases when no plan entry matches or
            // actionType is neither "START" nor BASIC, so the result is false.
            default:
                return false;
        }

    }

    /**
     * Static and shared across calls, it grows by one entry per distinct non-stage type until
     * clearBasicList is called. A type is added only after a scan finds it absent, so entries
     * never repeat.
     */
    private static List<String> basicList = new ArrayList<>();
    /**
     * Returns true when the hint should be suppressed. Stage always returns true and is never
     * recorded.
     */
    private static boolean isHint(String type){
        // 舞台不提示
        if(TextUtils.equals(type, STAGE)){
            return true;
        }
        // 其它的，只第一次提示
        for (String s : basicList) {
            if(TextUtils.equals(s, type)){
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
     * 检测功能是否在服务器配置列表中
     */
    private static ServerPlanBean.FunctionItemBean checkPlanList(String actType){
        // Only a null or empty data list is handled; the plan bean itself is dereferenced without
        // a check.
        List<ServerPlanBean.FunctionItemBean> functions = AppGlobal.getInstance().getServerPlanBean().data;
        if(functions == null || functions.size() == 0){
            return null;
        }
        for (ServerPlanBean.FunctionItemBean function : functions) {
            // The first entry whose uniqueId equals actType is returned. TextUtils.equals also
            // treats two nulls as equal.
            if(TextUtils.equals(function.uniqueId, actType)){
                return function;
            }
        }
        return null;
    }

    private static void showBottomTip(final String msg){
        // Null or empty text is dropped, so entries without a configured message post nothing.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        LiveDataBus.get().with("bottom_hint").postValue(msg);
    }

    /**
     * 根据功能类型弹出对应提示
     */
    public static void showBottomTipByType(String actionType){
        // Uses the nested ext.stage texts rather than the top-level ones. Without ext or stage,
        // nothing is posted for either strategy.
        ServerPlanBean.FunctionItemBean functionItemBean = checkPlanList(actionType);
        if(functionItemBean != null){
            if(TextUtils.equals(functionItemBean.strategy, "0")){
                if(functionItemBean.ext != null && functionItemBean.ext.stage != null){
                    showBottomTip(functionItemBean.ext.stage.nonsupportText.replace("${name}", functionItemBean.ext.stage.name));
                }
            }else{
                if(functionItemBean.ext != null && functionItemBean.ext.stage != null){
                    showBottomTip(functionItemBean.ext.stage.degradeText.replace("${name}", functionItemBean.ext.stage.name));
                }
            }
        }
    }

    /**
     * 根据功能类型获取设备退化策略
     */
    public static String getFunctionStrategy(String actionType){
        ServerPlanBean.FunctionItemBean functionItemBean = checkPlanList(actionType);
        if(functionItemBean != null){
            return functionItemBean.strategy;
        }
        // "-1" is returned when the function is absent from the plan.
        return "-1";
    }

    public static boolean isLow(String actionType){
        // actionType is ignored; the result depends only on the global demotion-device flag.
        return AppGlobal.getInstance().isDemotionDevice();
    }
}
