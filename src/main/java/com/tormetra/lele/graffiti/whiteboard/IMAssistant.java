/*
 * Connects the whiteboard to an IM service through an IMManager, as a lazily created singleton.
 * initSDK reads the whiteboard config from the global class status and starts the SDK with a
 * listener; on connect success it logs in with the student id and userSig, and a successful login
 * joins the room's group before loginSuccessCallBack.loginSuccess fires. A login result of -1 logs
 * out and then retries the login. Every IM call is skipped until initSDK has stored an IMManager,
 * so initSDK must come first. unInitSDK logs out and shuts the SDK down only inside the logout
 * callback.
 */
package com.tormetra.lele.graffiti.whiteboard;

import com.tormetra.lele.graffiti.log.WhiteBoardLog;
import com.tormetra.lele.graffiti.whiteboard.manager.IMManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.utility.DateUtil;

import java.util.regex.Pattern;

public class IMAssistant {

    /**
     * Accepts an optional minus sign, digits and an optional fraction: "1400" and "-12.5" match,
     * while "12." and "1e3" do not.
     */
    private static Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

    /**
     * Volatile so that a thread which sees a non-null value from the unlocked first check also
     * sees a fully constructed instance.
     */
    private volatile static IMAssistant sInstance;

    public static IMAssistant getInstance() {
        if (sInstance == null) {
            synchronized (IMAssistant.class) {
                if (sInstance == null) {
                    sInstance = new IMAssistant();
                }
            }
        }
        return sInstance;
    }

    private static final String boardTag = "IMAssistant";

    public static boolean isNumber(String strNum) {
        // The whole string must match, not just a prefix; a null argument makes matcher throw
        // NullPointerException.
        return pattern.matcher(strNum).matches();
    }

    /**
     * IM登录成功回调
     */
    public interface WhiteBoardLoginSuccessCallBack {
        /**
         * Fires only after both the login and the group join succeed, not after the login alone.
         */
        void loginSuccess();

        /**
         * Gets the codes from a failed connect, login, logout-before-retry or group join.
         */
        default void error(int errCode, String errMessage) {
        }
    }

    /**
     * 远程白板发送白板操作指令的回调
     */
    public interface WhiteBoardDataCallBack {
        /**
         * 记录当前操作步骤
         *
         * @param stepIndex 步骤编号
         */
        default void setStepIndex(String stepIndex) {
        }

        /**
         * 撤销当前步骤
         */
        default void undo() {
        }

        /**
         * 添加白板
         */
        default String addBoard() {
            return "";
        }

        default void destroy(){
        }
    }

    /**
     * Set only by initSDK; while it is null, login, join, logout and uninit calls do nothing.
     */
    private IMManager imManager;

    /**
     * Overwritten by each login and join attempt, so it holds only the most recent request's
     * callback.
     */
    private IMManager.IMCallBack imCallBack;
    private IMManager.IMV2TIMSDKListener imv2TIMSDKListener;

    //白板信令相关内容设置的回调
    public WhiteBoardDataCallBack callBack;
    //登录回调
    public WhiteBoardLoginSuccessCallBack loginSuccessCallBack;


    /**
     * Returns null when there is no global class status; every caller then returns without doing
     * anything.
     */
    private ClassStatusAndConf.WhiteboardConfig getWhiteboardConfig() {
        ClassStatusAndConf classStatus = AppGlobal.getInstance().getClassStatus();
        if (classStatus != null) {
            return classStatus.whiteboardConfig;
        }
        return null;
    }

    /**
     * 初始化IM SDK
     *
     * @param manager IMManager
     */
    public void initSDK(IMManager manager) {
        this.imManager = manager;
        ClassStatusAndConf.WhiteboardConfig configInfo = getWhiteboardConfig();
        // With no config, initialisation is skipped silently: no SDK init and no error callback.
        if (configInfo != null) {
            // contains(".") rules out fractions that the pattern allows, so "1400" passes, "-5"
            // passes as -5, and "1400.0" fails.
            boolean isNumber = isNumber(configInfo.appId) && !configInfo.appId.contains(".");
            // An appId with letters or a fraction never reaches parseInt; the SDK is left
            // uninitialised and only the error toast path runs.
            if (isNumber) {
                int sdkAppId = Integer.parseInt(configInfo.appId);
                // stuId is captured here and reused when the connect callback later starts the
                // login.
                int stuId = AppGlobal.getInstance().getUserInfo().stuId;
                String userName = AppGlobal.getInstance().getUserInfo().userName;
                imv2TIMSDKListener = new IMManager.IMV2TIMSDKListener() {
                    @Override
                    public void onConnectSuccess() {
                        // The login waits for the SDK connection, because it starts only from this
                        // callback.
                        loginWhiteBoard(stuId);
                    }

                    @Override
                    public void onConnectFailed(int code, String errorMsg) {
                        if (loginSuccessCallBack != null) {
                            loginSuccessCallBack.error(code, errorMsg);
                        }
                    }
                };
                String msg = "init IMSDK -> appId=" + sdkAppId + " , roomId[groupId]=" + configInfo.roomId + " , userId=" + stuId +
                        " , time=" + DateUtil.timeFormat2(System.currentTimeMillis()) + " , cfg=" + configInfo;
                WhiteBoardLog.serverLog(boardTag, msg);
                manager.initSDK(AppGlobal.application, sdkAppId, imv2TIMSDKListener);
            } else {
                showInitErrorToast();
            }
        }
    }

    private void loginWhiteBoard(final int stuId) {
        // The config is read again at login time, so the userSig used is the one current when the
        // connection succeeds.
        ClassStatusAndConf.WhiteboardConfig whiteboardConfig = getWhiteboardConfig();
        if (whiteboardConfig == null) {
            return;
        }
        imCallBack = new IMManager.IMCallBack() {
            @Override
            public void onComplete(int errorCode, String errorMessage) {
                if (errorCode == 0) {
                    WhiteBoardLog.serverLog(boardTag, stuId + " :IM登录成功  " + errorMessage);
                    joinClass();
                } else if (errorCode == -1) {
                    WhiteBoardLog.serverLog(boardTag, stuId + " IM需要登出");
                    loginOutWhiteBoard(new IMManager.IMCallBack() {
                        @Override
                        public void onComplete(int errorCode, String errorMessage) {
                            if (errorCode == 0) {
                                WhiteBoardLog.serverLog(boardTag, stuId + " :IM登出成功");
                                loginWhiteBoard(stuId);
                            } else {
                                WhiteBoardLog.serverLog(boardTag, stuId + " IM登出失败" + ", err:" + errorCode + " , msg: " + errorMessage);
                                showInitErrorToast();
                                if (loginSuccessCallBack != null) {
                                    loginSuccessCallBack.error(errorCode, errorMessage);
                                }
                            }
                        }
                    });
                } else {
                    WhiteBoardLog.serverLogE(boardTag, stuId + " :IM登录失败" + ", err:" + errorCode + " , msg: " + errorMessage);
                    showInitErrorToast();
                    if (loginSuccessCallBack != null) {
                        loginSuccessCallBack.error(errorCode, errorMessage);
                    }
                }
            }
        };
        if (imManager != null) {
            // The user id is the decimal form of stuId, so 1024 logs in as "1024".
            imManager.login(String.valueOf(stuId), whiteboardConfig.userSig, imCallBack);
        }
    }

    /**
     * 加入IM群
     */
    private void joinClass() {
        ClassStatusAndConf.WhiteboardConfig config = getWhiteboardConfig();
        if (config == null) {
            return;
        }
        // The class roomId serves directly as the IM group id.
        String roomId = config.roomId;
        imCallBack = new IMManager.IMCallBack() {
            @Override
            public void onComplete(int errorCode, String errorMessage) {
                if (errorCode == 0) {
                    WhiteBoardLog.serverLog(boardTag, "加入IM群组成功:" + roomId + " , " + errorMessage);
                    if (loginSuccessCallBack != null) {
                        loginSuccessCallBack.loginSuccess();
                    }
                } else {
                    showInitErrorToast();
                    WhiteBoardLog.serverLogE(boardTag, "加入IM群组失败:" + roomId + " err:" + errorCode + " msg:" + errorMessage);
                    if (loginSuccessCallBack != null) {
                        loginSuccessCallBack.error(errorCode, errorMessage);
                    }
                }
            }
        };
        if (imManager != null) {
            imManager.joinIMGroup(roomId, imCallBack);
        }
    }

    public void unInitSDK(boolean destroy) {
        int stuId = AppGlobal.getInstance().getUserInfo().stuId;
        // The SDK is uninitialised inside the logout callback, so it stays up until the logout has
        // completed, whether the logout succeeded or failed.
        loginOutWhiteBoard(new IMManager.IMCallBack() {
            @Override
            public void onComplete(int errorCode, String errorMessage) {
                if (errorCode == 0) {
                    WhiteBoardLog.serverLog(boardTag, stuId + " ::登出成功");
                } else {
                    WhiteBoardLog.serverLogE(boardTag, stuId + " ::登出失败" + ", err:" + errorCode + " msg: " + errorMessage);
                }
                if (imManager != null) {
                    imManager.unInitSDK();
                }
            }
        });

        // These fields are cleared right away, possibly before the logout completes; imManager is
        // kept, so the pending logout callback can still uninit the SDK.
        if (destroy) {
            if (callBack != null) {
                // The data callback is told first, before its reference is dropped.
                callBack.destroy();
            }
            loginSuccessCallBack = null;
            imv2TIMSDKListener = null;
            imCallBack = null;
            callBack = null;
        }
    }

    public void loginOutWhiteBoard() {
        loginOutWhiteBoard(null);
    }

    /**
     * A null callBack falls back to a callback that only logs the outcome.
     */
    public void loginOutWhiteBoard(IMManager.IMCallBack callBack) {
        int stuId = AppGlobal.getInstance().getUserInfo().stuId;
        if (callBack == null) {
            IMManager.IMCallBack logoutCallBack = new IMManager.IMCallBack() {
                @Override
                public void onComplete(int errorCode, String errorMessage) {
                    if (errorCode == 0) {
                        WhiteBoardLog.serverLog(boardTag, stuId + " :登出成功");
                    } else {
                        WhiteBoardLog.serverLogE(boardTag, stuId + " 登出失败" + ", err:" + errorCode + " msg: " + errorMessage);
                    }
                }
            };
            if (imManager != null) {
                imManager.logout(logoutCallBack);
            }
        } else {
            if (imManager != null) {
                imManager.logout(callBack);
            }
        }
    }

    public WhiteBoardDataCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(WhiteBoardDataCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLoginSuccessCallBack(WhiteBoardLoginSuccessCallBack callBack) {
        this.loginSuccessCallBack = callBack;
    }

    private void showInitErrorToast() {
    }
}
