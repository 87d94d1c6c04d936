// Stand-in for the account-center SDK's quick-login listener (com.garrora.user.fusion, not served): the outcome of a
// one-tap login (the carrier's login page and the account server are not here). The page events are optional to
// handle: the SDK itself does nothing further on them.
package com.garrora.user.fusion.listener;

import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;

public abstract class TalAccQuickLoginListener {
    public abstract void onLoginSuccess(TalAccResp.TokenResp token);

    public abstract void onLoginFail(TalAccErrorMsg errorMsg);

    /** The quick-login page could not be opened. */
    public void onOpenLoginFail(TalAccErrorMsg errorMsg) {
    }

    /** The quick-login page is open. */
    public void onOpenLogin() {
    }

    /** The user closed the quick-login page. */
    public void onClickClose() {
    }

    /** The user chose another way to log in. */
    public void onClickOtherLogin() {
    }
}
