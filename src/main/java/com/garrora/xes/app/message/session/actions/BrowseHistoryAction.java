/*
 * Logs a tracking event, then opens the browse-history screen through ARouter for a result with
 * request code 10001, using the activity given at construction.
 */
package com.garrora.xes.app.message.session.actions;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.message.utils.ConsultationTrack;

public class BrowseHistoryAction extends BaseAction {

    private Activity mContext;

    public BrowseHistoryAction(int titleId, int iconResId,Activity context) {
        super(titleId, iconResId);
        this.mContext=context;
    }

    @Override
    public void onClick() {
        ConsultationTrack.track("129-1548");//浏览历史
        // With a null activity the event is still tracked, but navigation is skipped.
        if (mContext!=null) {
            ARouter.getInstance().build("/xes/app/BrowseHistoryActivity").navigation(mContext,10001);
        }
    }

}
