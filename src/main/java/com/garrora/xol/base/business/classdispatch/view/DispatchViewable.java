/*
 * Screen callbacks for the outcomes of a class dispatch, one per destination or message shown to
 * the student.
 */
package com.garrora.xol.base.business.classdispatch.view;

import com.garrora.xol.base.business.classdispatch.model.DispatchAuthMode;
import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import com.tormetra.lele.lib_base.business.mvp.View.IBaseActivity;
/** The class-dispatch screen: where the dispatch sends the student and what it tells them. */
public interface DispatchViewable extends IBaseActivity {
    void onInitSuccess();

    void onForceUpgrade(UpgradeInfo upgradeInfo);

    /**
     * The dispatch result travels with the upgrade prompt;
     * DispatchPresenterable.dispatchFromPromptUpgrade takes the same type.
     */
    void onPromptUpgrade(UpgradeInfo upgradeInfo, DispatchAuthMode dispatchAuthMode);

    void gotoCountDown();

    void gotoSign();

    void gotoClassPrepare();

    void gotoClassroom(boolean isHasCheckCourseWareState);

    void gotoPlayback(String dataSource);

    void gotoAudit(String title, String url);

    void gotoUnknownDataTip(String msg);

    void showKickDialog();

    void onError(String errorMsg);
}
