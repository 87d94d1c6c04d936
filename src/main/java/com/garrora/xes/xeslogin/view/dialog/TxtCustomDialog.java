package com.garrora.xes.xeslogin.view.dialog;

import android.content.Context;

/**
 * The login module's text dialog (title, text, one or two buttons): the cloud pages' TxtCustomDialog.
 */
public class TxtCustomDialog extends com.elbevio.cloudlearning.basewebview.view.TxtCustomDialog {

    public TxtCustomDialog(Context context) {
        super(context);
    }
}
