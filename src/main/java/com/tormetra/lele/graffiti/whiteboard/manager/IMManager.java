/*
 * Every call goes through the V2TIMManager singleton, so the only state this class holds is the
 * joined group id: joinIMGroup sets it, and logout, kickout and unInitSDK clear it. toV2Callback
 * turns each SDK result into an IMCallBack code: success becomes 0 with an empty message, and an
 * error passes on the SDK's code and description unchanged.
 */
package com.tormetra.lele.graffiti.whiteboard.manager;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tormetra.lele.graffiti.log.WhiteBoardLog;

/**
 * The whiteboard's IM session (Tencent IM carries the board's sync data): init, login, the class group, logout.
 * Each step answers through IMCallBack with 0 for success; login answers -1 when another user is still signed
 * in (the caller logs out first and tries again).
 */
public class IMManager {
    private static final String TAG = "IMManager";

    /**
     * The group of the last joinIMGroup call, recorded before the join result is known, so kickout
     * quits it even when the join failed or is still pending.
     */
    private String groupId;

    public interface IMCallBack {
        void onComplete(int errorCode, String errorMessage);
    }

    public interface IMV2TIMSDKListener {
        void onConnectSuccess();

        void onConnectFailed(int code, String errorMsg);
    }

    public void initSDK(Context context, int sdkAppId, IMV2TIMSDKListener listener) {
        V2TIMManager.getInstance().initSDK(context, sdkAppId, new V2TIMSDKConfig(), new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                if (listener != null) {
                    listener.onConnectSuccess();
                }
            }

            @Override
            public void onConnectFailed(int code, String error) {
                WhiteBoardLog.serverLogE(TAG, "IM connect failed " + code + " " + error);
                if (listener != null) {
                    listener.onConnectFailed(code, error);
                }
            }
        });
    }

    public void login(String userId, String userSig, IMCallBack callBack) {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        // An open session is reused: the same user gets 0 without a new SDK login, and a different
        // user gets -1 while the session stays as it is.
        if (loginUser != null) {
            if (loginUser.equals(userId)) {
                callBack.onComplete(0, "already logged in");
            } else {
                callBack.onComplete(-1, "logged in as " + loginUser);
            }
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, toV2Callback(callBack));
    }

    public void joinIMGroup(String groupId, IMCallBack callBack) {
        this.groupId = groupId;
        V2TIMManager.getInstance().joinGroup(groupId, null, toV2Callback(callBack));
    }

    public void logout(IMCallBack callBack) {
        // The group id is dropped before the SDK answers, so a later kickout only logs out.
        groupId = null;
        V2TIMManager.getInstance().logout(toV2Callback(callBack));
    }

    /** Leaves the class group and the IM session after a board error. */
    public void kickout() {
        if (groupId != null) {
            // No callback is passed, so the results of leaving the group and of the logout below
            // are not reported.
            V2TIMManager.getInstance().quitGroup(groupId, null);
            groupId = null;
        }
        V2TIMManager.getInstance().logout(null);
    }

    public void unInitSDK() {
        groupId = null;
        V2TIMManager.getInstance().unInitSDK();
    }

    /**
     * A null IMCallBack is allowed here; the SDK result is then dropped.
     */
    private static V2TIMCallback toV2Callback(IMCallBack callBack) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onComplete(code, desc);
                }
            }
        };
    }
}
