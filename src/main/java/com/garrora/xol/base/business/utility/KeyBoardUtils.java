package com.garrora.xol.base.business.utility;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Desc   : 键盘相关的工具类
 */
public class KeyBoardUtils {

    /**
     * 隐藏键盘
     *
     * @param activity Activity
     */
    public static void hintKeyBoard(Activity activity) {
        // Does nothing when no view has focus or its window token is null. The focused view's
        // token is what hideSoftInputFromWindow needs.
        if (activity == null) {
            return;
        }
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (activity.getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
