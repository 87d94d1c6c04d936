// Stand-in for the one-tap (carrier) login API of the account-center SDK (com.garrora.user.fusion, not served).
package com.garrora.user.fusion.api;

import android.app.Activity;

import com.garrora.user.fusion.listener.TalAccQuickLoginListener;
import com.garrora.user.fusion.listener.TalAccQuickLoginPrivacyListener;

public interface ITalAccQuickLoginApi {
    /** Opens the carrier's one-tap login page over the activity; the outcome goes to the listener. */
    void openQuickLogin(Activity activity, TalAccQuickLoginListener listener, TalAccQuickLoginPrivacyListener privacyListener);

    /** Closes the one-tap login page. */
    void quitQuickLogin();
}
