/*
 * Static relay that holds one listener: setPakageHomeDate registers it, and each getPakageHomeDate
 * call passes its list straight to that listener.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.inter;

import com.elbevio.jazhanghui.activity.mvp.navigator.model.RecommendationDataBean;

import java.util.List;

public class PakageHomeDateUtil {
     /**
      * Only one listener is kept, so a later registration replaces the earlier one, and
      * registering null stops forwarding.
      */
     public static PakageHomeDateInter pakageHomeDateInter;
    public static void setPakageHomeDate(PakageHomeDateInter pakageHomeDateInter){
        PakageHomeDateUtil.pakageHomeDateInter=pakageHomeDateInter;
    }

    public static void getPakageHomeDate(List<RecommendationDataBean> list){
        // With no listener registered, the list is silently dropped.
        if(pakageHomeDateInter!=null){
            pakageHomeDateInter.setPakageHomeDate(list);
        }
    }
}
