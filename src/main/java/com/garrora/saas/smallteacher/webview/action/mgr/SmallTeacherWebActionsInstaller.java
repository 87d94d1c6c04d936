/*
 * Registers a fixed set of web action classes with a SmallTeacherFeActionsManager. It collects the
 * class objects in a list, then passes each one to the manager's register method in list order.
 */
package com.garrora.saas.smallteacher.webview.action.mgr;

import com.garrora.saas.smallteacher.webview.action.SmallTeacherCommitAnswerResultWebAction;
import com.garrora.saas.smallteacher.webview.action.SmallTeacherEventDataWebAction;
import com.garrora.saas.smallteacher.webview.action.SmallTeacherFeActionsManager;
import com.garrora.saas.smallteacher.webview.action.SmallTeacherInitParamsWebAction;
import com.garrora.saas.smallteacher.webview.action.SmallTeacherReadyWebAction;
import com.garrora.saas.smallteacher.webview.action.SmallTeacherStartFinishWebAction;
import com.garrora.saas.smallteacher.webview.action.SmallTeacherSyncDataWebAction;
import com.garrora.saas.smallteacher.webview.action.SmallTeacherGetCatalogueInfoWebAction;
import com.garrora.saas.smallteacher.webview.action.GetCloudControlWebAction;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 网页action安装器
 */

public class SmallTeacherWebActionsInstaller {

    //添加新的webaction只需要在这里进行注册
    public static void installWebAction(SmallTeacherFeActionsManager manager) {
        // Raw Class list. To add a web action, add its class here. The manager receives the
        // classes in the order they are added, starting with the init-params action.
        List<Class> webActionList = new ArrayList<>();
        webActionList.add(SmallTeacherInitParamsWebAction.class);
        webActionList.add(SmallTeacherReadyWebAction.class);
        webActionList.add(SmallTeacherStartFinishWebAction.class);
        webActionList.add(SmallTeacherCommitAnswerResultWebAction.class);
        webActionList.add(SmallTeacherEventDataWebAction.class);
        webActionList.add(SmallTeacherSyncDataWebAction.class);
        webActionList.add(SmallTeacherGetCatalogueInfoWebAction.class);
        webActionList.add(GetCloudControlWebAction.class);
        for (Class aClass : webActionList) {
            // The manager is called once per class and this method keeps no state, so calling it
            // twice passes every class to register a second time.
            manager.register(aClass);
        }
    }
}
