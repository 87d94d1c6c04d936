/*
 * Decides whether an interaction or feature message is intercepted, using the function whitelist
 * held in AppGlobal. Each entry point looks up the function by uniqueId with checkInWhiteList,
 * then calls filterMessageAndToast, which picks a tip text, shows it for a START action, and
 * returns true when the message must be dropped. The interact path uses the caller's action and
 * logs each interception. The basic path remembers each intercepted type in basicFilterRecord,
 * which stays populated until clearWhiteData is called. The ability path shows the tip every time.
 */
package com.tormetra.lele.basic_business.online.functionlist;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.WhiteListBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 白名单管理器
 */
public class WhiteListManager {

    private static final String TOAST_STATE = "START";
    private static final String TOAST_FINISH = "STOP";
    /**
     * Holds the types already intercepted by dealBasicWhiteList, so later calls for a recorded
     * type skip the tip.
     */
    private final Set<String> basicFilterRecord = new HashSet<>(16);

    private WhiteListManager() {
    }

    public static WhiteListManager getInstance() {
        return WhiteListManager.Holder.instance;
    }
    /**
     * 处理互动消息的白名单逻辑
     *
     * @param actType 互动类型
     * @param actionType 动作类型
     * @return true:已拦截
     */
    public boolean dealInteractWhiteList(String actType, String actionType) {
        // A null action returns false before any lookup, so the message continues through the
        // normal flow.
        if(actionType == null){
            return false;
        }
        WhiteListBean.FunctionItemBean functionItemBean = checkInWhiteList(actType);
        boolean filter = filterMessageAndToast(functionItemBean, actionType);
        // filter is true only for a non-null whitelist entry, so functionItemBean is never null
        // here. A logging failure is only printed and does not change the result.
        if(filter){
            try {
                AliyunLogManager.logger().addMainModule("WhiteListManager")
                        .addSubModule("interact-whiteList")
                        .addObjContent(functionItemBean.toString())
                        .log();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filter;
    }
    /**
     * 处理功能特性白名单逻辑 dealBasicWhiteList
     *  注意区别于 dealInteractWhiteList, 同一类型只提示一次
     **/
    public boolean dealBasicWhiteList(String actType) {
        if(actType == null){
            return false;
        }
        WhiteListBean.FunctionItemBean functionItemBean = checkInWhiteList(actType);
        // The lookup above runs first, but a type that was already recorded returns true at once,
        // without re-evaluating and without a second tip.
        if(basicFilterRecord.contains(actType)){
            return true;
        }
        // The basic path always acts as a START, so the tip is shown on the first interception.
        boolean filter = filterMessageAndToast(functionItemBean, TOAST_STATE);
        if(filter){
            basicFilterRecord.add(actType);
        }
        return filter;
    }

    /**
     * 处理功能特性白名单逻辑
     *  注意区别于 dealInteractWhiteList 与 dealBasicWhiteList
     **/
    public boolean dealAbilityWhiteList(String actType) {
        if(actType == null){
            return false;
        }
        WhiteListBean.FunctionItemBean functionItemBean = checkInWhiteList(actType);
        // Has no memory, so each intercepted call shows the tip again.
        return filterMessageAndToast(functionItemBean, TOAST_STATE);
    }

    /**
     * 过滤逻辑
     * @param functionItemBean 功能项
     * @param actionType 动作 ： START STOP(开始当做START结束当做STOP)
     * @return 是否拦截 : true :IM消息不处理 false : IM 消息走后续流程
     */
    private boolean filterMessageAndToast(WhiteListBean.FunctionItemBean functionItemBean, String actionType) {
        // A null entry means the function is not on the list, and the message is not intercepted.
        if (functionItemBean != null) {
            /** 在名单内 **/
            if (!functionItemBean.supportState) {
                /** 不支持,找客户端配置的文案**/
                for (WhiteListBean.ClientCustomItemBean clientItem : AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.toastText.clientCustom) {
                    if (TextUtils.equals(clientItem.uniqueId, functionItemBean.uniqueId)) {
                        String 当前无法参与 = getToastText(clientItem.text, functionItemBean.name);
                        dispatchShowBottomTip(actionType, 当前无法参与);
                        return true;
                    }
                }
                String 当前无法参与请升级版本 = getToastText(AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.toastText.clientDefault, functionItemBean.name);
                dispatchShowBottomTip(actionType, 当前无法参与请升级版本);
                return true;
            } else {
                /** 当前支持, 则看versionState字段**/
                if (functionItemBean.versionState == null) {
                    String 当前设备无法参与 = "当前设备无法参与" + functionItemBean.name;
                    dispatchShowBottomTip(actionType, 当前设备无法参与);
                    return true;
                }
                // Only "lower" and "upper" intercept; any other versionState falls through and
                // returns false. For example, with "lower", versionLower "${name} x" and name "A",
                // the tip "A x" is shown and true is returned.
                switch (functionItemBean.versionState) {
                    case "lower":
                        String 当前无法参与请升级版本 = getToastText(AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.toastText.versionLower, functionItemBean.name);
                        dispatchShowBottomTip(actionType, 当前无法参与请升级版本);
                        return true;
                    case "upper":
                        String 当前无法参与请联系老师 = getToastText(AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.toastText.versionUpper, functionItemBean.name);
                        dispatchShowBottomTip(actionType, 当前无法参与请联系老师);
                        return true;
                }
            }
        }
        return false;
    }

    private void dispatchShowBottomTip(String actionType, String tipText) {
        // Only a START action shows the tip; STOP goes to hideBottomTip, and any other action
        // shows nothing.
        if (TextUtils.equals(TOAST_STATE, actionType)) {
            /**开始**/
            showBottomTip(tipText);
        } else if (TextUtils.equals(TOAST_FINISH, actionType)){
            /**结束**/
            hideBottomTip();
        }
    }

    private static void showBottomTip(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LiveDataBus.get().with("bottom_hint").postValue(msg);
    }
    private static void hideBottomTip() {
        /** 暂不实现 **/
    }

    /**
     * 判断是否在白名单里面
     * @param actType 类型
     * @return 在则返回对应功能项, 不在返回 null
     */
    private WhiteListBean.FunctionItemBean checkInWhiteList(String actType) {
        // Returns null when any level of the whitelist is missing, so callers treat the function
        // as not listed.
        if(AppGlobal.getInstance().getWhiteListBean() == null
                || AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList == null
                || AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.funcList  == null){
            return null;
        }
        List<WhiteListBean.FunctionItemBean> data = AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.funcList;
        if (data.size() == 0) {
            return null;
        }
        for (WhiteListBean.FunctionItemBean bean : data) {
            if (TextUtils.equals(bean.uniqueId, actType)) {
                return bean;
            }
        }
        return null;
    }

    private String getToastText(String raw, String name){
        // String.replace substitutes every occurrence of "${name}", not only the first.
        return raw.replace("${name}", name);
    }
    public void clearWhiteData() {
        basicFilterRecord.clear();
    }

    private static class Holder{
        private final static WhiteListManager instance = new WhiteListManager();
    }
}
