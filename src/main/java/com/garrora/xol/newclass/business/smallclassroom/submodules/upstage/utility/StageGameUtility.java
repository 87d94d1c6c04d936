/*
 * Logging helpers: alLog sends module, sub module and content to the Aliyun log manager and prints
 * locally in the test environment; getLogString makes any object printable.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility;

import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;

public class StageGameUtility {

    private static final boolean DEBUG = false;

    public static void alLog(String mainModel, String subModel, Object alContent) {
        if ("test".equals(OnlineInit.getENV())) {
            LogUtil.e(mainModel, () -> subModel + "---" + alContent.toString());
        }
        // Remote logging has its own try, so a failure there is printed and does not reach the
        // caller.
        try {
            AliyunLogManager.logger()
                    .addMainModule(mainModel)
                    .addSubModule(subModel)
                    .addObjContent(alContent)
                    .log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLogString(Object object) {
        try {
            // Null gives the literal "null.", and a toString that throws gives the exception text
            // instead.
            if (object == null) {
                return "null.";
            } else {
                return object.toString();
            }
        } catch (Exception e) {
            return e.toString();
        }
    }

    public static void panelLog(String msg) {
    }
}
