/*
 * Static lookups for the settlement screen: finding the current user's row among the class
 * settlements, and mapping a grade string to its title drawable.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement;

import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.SettlementAmount;

public class PersonSettleHelper {

    /**
     * 获取自己的结算
     */
    public static SettlementAmount.ClassSettlement getMyselfClassSettlement(SettlementAmount bean) {
        // The user's stuId is turned into a String by concatenation so it can be compared with the
        // String stuId on each row; a row matches only on exact equality.
        String myStuId = AppGlobal.getInstance().getUserInfo().stuId + "";
        if (bean != null && bean.classSettlements != null) {
            for (SettlementAmount.ClassSettlement classSettlement : bean.classSettlements) {
                if (myStuId.equals(classSettlement.stuId)) {
                    return classSettlement;
                }
            }
        }
        // Null when the bean, its list or a matching row is missing; the header setup in
        // AbsPersonSettlementView skips all of its work in that case.
        return null;
    }

    /**
     * 根据评级获取图标的资源
     */
    public static int getPerformaceResId(String settlementGear) {
        // TextUtils.equals accepts null, so a null or any other value, e.g. "GEAR_E", falls
        // through to the D image.
        if (TextUtils.equals(settlementGear, "GEAR_A")) {
            return R.drawable.online_person_settle_title_a;
        } else if (TextUtils.equals(settlementGear, "GEAR_B")) {
            return R.drawable.online_person_settle_title_b;
        } else if (TextUtils.equals(settlementGear, "GEAR_C")) {
            return R.drawable.online_person_settle_title_c;
        } else {
            return R.drawable.online_person_settle_title_d;
        }
    }
}
