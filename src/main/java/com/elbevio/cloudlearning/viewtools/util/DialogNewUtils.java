package com.elbevio.cloudlearning.viewtools.util;

import android.app.Activity;
import android.text.TextUtils;

import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.elbevio.cloudlearning.bcmpt.bean.EventEveryWhereCanShowBean;
import com.elbevio.cloudlearning.viewtools.R;

/**
 * The learning pages' dialogs shown over any screen: showDialogUpgradeMedal tells of a medal upgrade (the honor's
 * name and its new level) with one button that closes it.
 */
public class DialogNewUtils {

    private static final DialogNewUtils INSTANCE = new DialogNewUtils();

    public static DialogNewUtils getInstance() {
        return INSTANCE;
    }

    public CommonDialog showDialogUpgradeMedal(Activity activity, EventEveryWhereCanShowBean event) {
        if (activity == null || activity.isFinishing() || event == null) {
            return null;
        }
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(activity.getString(R.string.medal_upgrade_title));
        String name = TextUtils.isEmpty(event.honorName) ? "" : event.honorName;
        dialog.setContent(activity.getString(R.string.medal_upgrade_content, name, event.newHonorLev));
        dialog.setOneButton(activity.getString(R.string.medal_upgrade_ok), v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
