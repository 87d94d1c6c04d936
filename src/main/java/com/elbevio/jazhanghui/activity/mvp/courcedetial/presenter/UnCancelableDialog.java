/*
 * CommonDialog variant that cannot be dismissed by the back key or by a tap outside it.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter;

import android.content.Context;

import com.garrora.xes.app.resource.dialog.CommonDialog;

public class UnCancelableDialog extends CommonDialog {


    public UnCancelableDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
