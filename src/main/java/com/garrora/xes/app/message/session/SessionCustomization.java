package com.garrora.xes.app.message.session;

import android.app.Activity;
import android.content.Intent;

import com.garrora.xes.app.message.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a caller changes in a chat screen: its background and the extra buttons of the "more"
 * panel (shown after the built-in ones). Travels to the screen as an Intent extra.
 */
public class SessionCustomization implements Serializable {

    /** Background picture of the message list (a uri), or null. */
    public String backgroundUri;

    /** Background colour of the message list, used when there is no picture (0: none). */
    public int backgroundColor;

    /** Extra buttons of the "more" panel, or null. */
    public ArrayList<BaseAction> actions;

    /**
     * A result the screen received: it goes to this customization's button that asked for it
     * (the request code carries the button's place, see BaseAction.makeRequestCode).
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (actions == null) {
            return;
        }
        for (BaseAction action : actions) {
            if (action.getContainer() != null && action.ownsRequestCode(requestCode)) {
                action.onActivityResult(requestCode & 0xff, resultCode, data);
                return;
            }
        }
    }
}
