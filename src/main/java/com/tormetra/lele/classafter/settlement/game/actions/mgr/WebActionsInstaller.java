/*
 * Registers the game page's action classes with a front-end actions manager so the embedded game
 * page can call into the app. One static method builds a fixed list of action classes and hands
 * each one to the manager in list order.
 */
package com.tormetra.lele.classafter.settlement.game.actions.mgr;

import com.tormetra.lele.basic_business.base.webview.actions.FeActionsManager;
import com.tormetra.lele.classafter.settlement.game.actions.GameEvaluateCancelWebAction;
import com.tormetra.lele.classafter.settlement.game.actions.GameEvaluateEndWebAction;
import com.tormetra.lele.classafter.settlement.game.actions.GameEvaluateReportWebAction;
import com.tormetra.lele.classafter.settlement.game.actions.GameEvaluateStartWebAction;
import com.tormetra.lele.classafter.settlement.game.actions.GameFrameReadyWebAction;
import com.tormetra.lele.classafter.settlement.game.actions.GameInitParamsWebAction;
import com.tormetra.lele.classafter.settlement.game.actions.GameWebGlContextLostWebAction;

import java.util.ArrayList;
import java.util.List;

public class WebActionsInstaller {

    public static void installWebAction(FeActionsManager actionsManager) {
        // The list uses raw Class so action classes of different types fit in one list. The order
        // of the adds below is the order in which the classes reach register.
        List<Class> feActionClassList = new ArrayList<>();
        //初始化资源标识
        feActionClassList.add(GameInitParamsWebAction.class);
        //游戏资源加载回调
        feActionClassList.add(GameFrameReadyWebAction.class);
        //===========评测====================
        //开始评测
        feActionClassList.add(GameEvaluateStartWebAction.class);
        //结束评测
        feActionClassList.add(GameEvaluateEndWebAction.class);
        //取消评测
        feActionClassList.add(GameEvaluateCancelWebAction.class);
        //评测结果上报
        feActionClassList.add(GameEvaluateReportWebAction.class);
        //================webgl=======================
        feActionClassList.add(GameWebGlContextLostWebAction.class);

        // Each class is passed to register exactly once per call. What register does with it, and
        // whether a repeated install adds duplicate entries, depends on the manager.
        for (Class disposableFeAction : feActionClassList) {
            actionsManager.register(disposableFeAction);
        }
    }

}
