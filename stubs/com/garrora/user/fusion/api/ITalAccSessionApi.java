// Stand-in for the session API of the account-center SDK (com.garrora.user.fusion, not served): the signed-in user's
// session as the SDK keeps it on the device.
package com.garrora.user.fusion.api;

public interface ITalAccSessionApi {
    /** The status of the session: LOGIN_STATUS_LOGGED_IN (1) when signed in, LOGIN_STATUS_LOGGED_OUT (0) otherwise. */
    int LOGIN_STATUS_LOGGED_IN = 1;
    int LOGIN_STATUS_LOGGED_OUT = 0;

    int getLoginStatus();

    String getToken();

    /** Takes the token the app's server handed back for this session in place of the one kept. */
    void setModifiedToken(String token);

    /** Ends the session; type tells why (0 the user or the app, 1 the server). */
    void logout(int type);
}
