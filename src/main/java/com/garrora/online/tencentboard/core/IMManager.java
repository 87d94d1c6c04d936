/*
 * Wraps the V2TIM singleton for the whiteboard. initSDK registers one SDK listener: connection
 * success goes to the given listener, and connection failure, being kicked offline and an expired
 * signature go to every added TIMCallBack. login, joinIMGroup, quitIMGroup and logout turn the
 * SDK's outcome into IMCallBack codes, with 0 and empty text on success. The last joined group id
 * is remembered so kickout can quit it and log out without callbacks.
 */
package com.garrora.online.tencentboard.core;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 白板的IM会话（白板的同步数据走腾讯IM）：初始化、登录、加入/退出课堂群组、登出。
 * 每一步通过IMCallBack回调，0为成功；连接失败转给已添加的TIMCallBack。
 */
public class IMManager {
    private static final IMManager INSTANCE = new IMManager();

    /**
     * Copy-on-write, so SDK events can iterate while callbacks are added or removed on other
     * threads.
     */
    private final List<TIMCallBack> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Set when a join starts, before its result arrives, so a failed join leaves it set until
     * quit, logout, kickout or unInitSDK.
     */
    private String groupId;

    public interface IMCallBack {
        void onComplete(int errCode, String errMsg);
    }

    public interface IMV2TIMSDKListener {
        void onConnectSuccess();

        /**
         * The default does nothing, so implementers need only onConnectSuccess.
         */
        default void onConnectFailed(int code, String errorMsg) {
        }
    }

    /**
     * IM会话状态的回调
     */
    public interface TIMCallBack {
        void onTIMForceOffline();

        void onConnectFailed(int code, String desc);

        void onTIMUserSigExpired();
    }

    public static IMManager getInstance() {
        return INSTANCE;
    }

    public void addCallback(TIMCallBack callBack) {
        // Nulls and duplicates by equals are ignored, so each callback hears an event once.
        if (callBack != null && !callbacks.contains(callBack)) {
            callbacks.add(callBack);
        }
    }

    public void removeCallback(TIMCallBack callBack) {
        callbacks.remove(callBack);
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
                // Failures reach every TIMCallBack before the init listener.
                for (TIMCallBack callBack : callbacks) {
                    callBack.onConnectFailed(code, error);
                }
                if (listener != null) {
                    listener.onConnectFailed(code, error);
                }
            }

            @Override
            public void onKickedOffline() {
                for (TIMCallBack callBack : callbacks) {
                    callBack.onTIMForceOffline();
                }
            }

            @Override
            public void onUserSigExpired() {
                for (TIMCallBack callBack : callbacks) {
                    callBack.onTIMUserSigExpired();
                }
            }
        });
    }

    /**
     * 已登录为同一用户时直接成功；已登录为其他用户时回调-1（调用方先登出再重试）
     */
    public void login(String userId, String userSig, IMCallBack callBack) {
        // Example: while logged in as "a", login("b", …) answers -1 without calling the SDK, and
        // login("a", …) answers 0. callBack must not be null on these two paths, because it is
        // called directly.
        String loginUser = V2TIMManager.getInstance().getLoginUser();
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

    public void quitIMGroup(String groupId, IMCallBack callBack) {
        // Forgets the remembered group only when it is the one being quit; the quit request goes
        // out either way.
        if (groupId != null && groupId.equals(this.groupId)) {
            this.groupId = null;
        }
        V2TIMManager.getInstance().quitGroup(groupId, toV2Callback(callBack));
    }

    public void logout(IMCallBack callBack) {
        groupId = null;
        V2TIMManager.getInstance().logout(toV2Callback(callBack));
    }

    /**
     * 白板出错（签名失效）时退出课堂群组并登出
     */
    public void kickout() {
        // The quit and the logout go out together with no callback, so the caller is not told
        // whether either succeeded.
        if (groupId != null) {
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
     * A null IMCallBack is allowed here; the result is then dropped.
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
