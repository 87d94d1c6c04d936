// Stand-in for com.garrora.user.fusion.manager.TalAccApiFactory of the account-center SDK (not served): hands out the
// SDK's APIs. The session is kept as the SDK keeps it, on the device (the application's preferences); the account
// server that signs a user in is not here, so a session holds a token only after one is handed to it.
package com.garrora.user.fusion.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.garrora.user.fusion.api.ITalAccSessionApi;

public class TalAccApiFactory {
    private static final String PREFS = "tal_acc_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_STATUS = "login_status";
    private static ITalAccSessionApi sessionApi;

    public static synchronized ITalAccSessionApi getTalAccSessionApi() {
        if (sessionApi == null) {
            sessionApi = new Session();
        }
        return sessionApi;
    }

    private static SharedPreferences prefs() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static class Session implements ITalAccSessionApi {
        private String token;
        private int status = LOGIN_STATUS_LOGGED_OUT;

        Session() {
            SharedPreferences p = prefs();
            if (p != null) {
                token = p.getString(KEY_TOKEN, null);
                status = p.getInt(KEY_STATUS, LOGIN_STATUS_LOGGED_OUT);
            }
        }

        private void save() {
            SharedPreferences p = prefs();
            if (p != null) {
                p.edit().putString(KEY_TOKEN, token).putInt(KEY_STATUS, status).apply();
            }
        }

        @Override
        public synchronized int getLoginStatus() {
            return status;
        }

        @Override
        public synchronized String getToken() {
            return status == LOGIN_STATUS_LOGGED_IN ? token : "";
        }

        @Override
        public synchronized void setModifiedToken(String newToken) {
            token = newToken;
            status = newToken == null || newToken.isEmpty() ? LOGIN_STATUS_LOGGED_OUT : LOGIN_STATUS_LOGGED_IN;
            save();
        }

        @Override
        public synchronized void logout(int type) {
            token = null;
            status = LOGIN_STATUS_LOGGED_OUT;
            save();
        }
    }
}
