/*
 * Checks a function id against the whitelist held in AppGlobal. When the entry is switched off, or
 * its version state is "lower" or "upper", it picks a toast text and fills in ${name}. A START
 * action shows that text on the bottom-hint bus and returns true to mark the function as filtered.
 * The three public entry points share filterMessageAndToast. The interact path logs filtered hits.
 * The basic path remembers filtered types so later calls filter silently until clearWhiteData. The
 * ability path toasts on every filtered call.
 */
package com.garrora.xol.newclass.online.functionlist;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.WhiteListBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 功能白名单管理类
 */
public class WhiteListManager {

    private static final String TOAST_STATE = "START";

    private static final String TOAST_FINISH = "STOP";

    /**
     * Held by the single instance, so it behaves as process-wide state of types already filtered
     * by dealBasicWhiteList.
     */
    private final Set<String> basicFilterRecord = new HashSet<>(16);

    private static class Holder {
        private final static WhiteListManager instance = new WhiteListManager();
    }

    private WhiteListManager() {
    }

    public static WhiteListManager getInstance() {
        return Holder.instance;
    }

    /**
     * 处理白名单交互功能
     *  @param type       功能标识
     *
     * @param actionType 触发动作
     */
    public boolean dealInteractWhiteList(String type, String actionType) {
        // A null action returns false before any lookup, so nothing is filtered or shown.
        if (actionType == null)
            return false;
        WhiteListBean.FunctionItemBean bean = checkInWhiteList(type);
        boolean filter = filterMessageAndToast(bean, actionType);
        if (filter) {
            try {
                // bean is non-null here, because filterMessageAndToast returns true only inside
                // its non-null branch.
                AliyunLogManager.logger().addMainModule("WhiteListManager")
                        .addSubModule("interact-whiteList")
                        .addObjContent(bean.toString()).log();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filter;
    }

    /**
     * 处理基点功能
     *
     * @param type 功能标识
     */
    public boolean dealBasicWhiteList(String type) {
        if (type == null)
            return false;
            WhiteListBean.FunctionItemBean bean = checkInWhiteList(type);
            // 已经在命中里面的不弹出tips，直接过滤走
            if(basicFilterRecord.contains(type)){
                return true;
            }
            // Passing TOAST_STATE makes the first filtered call show its toast.
            boolean filter = filterMessageAndToast(bean, TOAST_STATE);
            if (filter) {
                // Only filtered types are recorded, so types that pass are looked up again on
                // every call.
                basicFilterRecord.add(type);
                return true;
            }
            return false;
    }

    public boolean dealAbilityWhiteList(String type){
        if(type == null){
            return false;
        }
        WhiteListBean.FunctionItemBean mFunctionItemBean = checkInWhiteList(type);
        // Nothing is recorded, so each filtered call shows the toast again.
        return filterMessageAndToast(mFunctionItemBean, TOAST_STATE);
    }


    /**
     * 过滤消息和提示文本
     *
     * @param functionItemBean 配置文件里面的消息config
     * @param actionType       触发动作类型
     */
    private boolean filterMessageAndToast(WhiteListBean.FunctionItemBean functionItemBean, String actionType) {
        // 在功能状态白名单中
        if (functionItemBean != null) {
            // 如果状态是关闭，在优先判断是否有单独的toast
            if (!functionItemBean.supportState) {
                // 找到支持customs中
                List<WhiteListBean.ClientCustomItemBean> customList = AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.toastText.clientCustom;
                for (WhiteListBean.ClientCustomItemBean bean : customList) {
                    // 如果在自定义列表里面那么显示自定义
                    if (TextUtils.equals(bean.uniqueId, functionItemBean.uniqueId)) {
                        dispatchShowBottomTip(actionType, getToastText(bean.text, functionItemBean.name));
                        return true;
                    }
                }
                // 没找到，则显示功能关闭的文案显示兜底文案
                dispatchShowBottomTip(actionType, getToastText(AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.toastText.clientDefault, functionItemBean.name));
                return true;
            } else {
                // For a supported function only "lower" and "upper" filter; any other versionState
                // falls through to return false. For example, "lower" with versionLower "Update
                // for ${name}" and name "Board" shows "Update for Board".
                switch (functionItemBean.versionState) {
                    case "lower":
                        dispatchShowBottomTip(actionType, getToastText(AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.toastText.versionLower, functionItemBean.name));
                        return true;
                    case "upper":
                        dispatchShowBottomTip(actionType, getToastText(AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.toastText.versionUpper, functionItemBean.name));
                        return true;
                }
            }
        }
        return false;
    }

    private void dispatchShowBottomTip(String actionType, String text) {
        // Any action other than START or STOP shows nothing, although the caller still gets true
        // when the function is filtered.
        if (TextUtils.equals(TOAST_STATE, actionType)) {
            showBottomTip(text);
        } else if (TextUtils.equals(TOAST_FINISH, actionType)) {
            hideBottomTip();
        }
    }

    /**
     * 检测功能是否在服务器配置白名单列表中
     */
    private WhiteListBean.FunctionItemBean checkInWhiteList(String actType) {
        // A missing bean, whitelist or funcList yields null, which the filter treats as not
        // listed, so the function is allowed.
        if (AppGlobal.getInstance().getWhiteListBean() == null ||
                AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList == null ||
                AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.funcList == null) {
            return null;
        }
        List<WhiteListBean.FunctionItemBean> functions = AppGlobal.getInstance().getWhiteListBean().mFunctionWhiteList.funcList;
        if (functions.size() == 0) {
            return null;
        }
        // The first entry whose uniqueId matches is returned.
        for (WhiteListBean.FunctionItemBean function : functions) {
            if (TextUtils.equals(function.uniqueId, actType)) {
                return function;
            }
        }
        return null;
    }

    private static void hideBottomTip() {
    }

    private String getToastText(String contentText, String functionName) {
        // String.replace is literal, so every "${name}" is replaced and no regex escaping is
        // needed.
        return contentText.replace("${name}", functionName);
    }

    private static void showBottomTip(final String msg) {
        // Null or empty text is dropped so no blank hint is posted.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LiveDataBus.get().with("bottom_hint").postValue(msg);
    }

    /**
     * Clears only the basic record, so the next dealBasicWhiteList call for a filtered type shows
     * its toast again.
     */
    public void clearWhiteData() {
        basicFilterRecord.clear();
    }
}
