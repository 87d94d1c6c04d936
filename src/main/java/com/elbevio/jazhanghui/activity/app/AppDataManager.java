/*
 * Clears saved preference data by dropping the stored homework token through
 * OnlineHomeworkConstant.
 */
package com.elbevio.jazhanghui.activity.app;

import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside.OnlineHomeworkConstant;

public class AppDataManager {

    public static void clearSPData(){
        OnlineHomeworkConstant.clearHBToken();
    }
}
