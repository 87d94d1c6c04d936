// Stand-in for the chat SDK's com.ixlatra.chatsdk.IChatClientListener (IM SDK, not served by any registry): connection
// events; a subclass overrides the ones it handles.
package com.ixlatra.chatsdk;

public abstract class IChatClientListener {
    public void onLoginResponse(PMDefs.LoginResp loginResp) {
    }

    public void onLogoutNotice(PMDefs.LogoutNotice logoutNotice) {
    }

    public void onKickoutNotice(PMDefs.KickoutNotice kickoutNotice) {
    }

    public void onNetStatusChanged(PMDefs.NetStatusResp netStatusResp) {
    }
}
