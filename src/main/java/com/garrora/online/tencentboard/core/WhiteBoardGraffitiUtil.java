/*
 * Sets up and tears down a whiteboard session over IM, held in one shared instance. initSDK checks
 * the class status and whiteboard config, then starts IM with the numeric app id. When IM
 * connects, loginWhiteBoard logs in with the student id and user signature, and a successful login
 * makes joinClass join the IM group named by the room id. After that join, it notifies
 * loginSuccessCallBack and re-runs init on the stored WhiteBoardView if an earlier step failed.
 * Failures in init, login, the relogin logout and the join clear isInitSuccess. unInitSDK logs out
 * and shuts IM down, and on activity destroy it also resets flags and drops the callbacks and the
 * view.
 */
package com.garrora.online.tencentboard.core;

import com.garrora.online.graffiti.mode.GraffitiAuthorizeMode;
import com.garrora.online.graffiti.vm.GraffitiToolsVm;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 腾讯白板工具类
 */
public class WhiteBoardGraffitiUtil {

    /**
     * Prefix for debug log lines and main module name for every remote log entry written here.
     */
    public static final String boardTag = "WhiteBoardGraffiti";
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile WhiteBoardGraffitiUtil sInstance;
    /**
     * Each step (login, join, logout with no caller handler) overwrites this, so it holds only the
     * most recent request's handler.
     */
    private IMManager.IMCallBack imCallBack;
    private IMManager.IMV2TIMSDKListener imv2TIMSDKListener;
    public WhiteBoardDataCallBack callBack;
    public WhiteBoardLoginSuccessCallBack loginSuccessCallBack;

    /**
     * Optional minus sign, digits, then at most one fraction part: "-12" and "3.5" match, but
     * "1e3", "+4" and "" do not.
     */
    private static Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

    /**
     * Starts true and is set false by showInitErrorToast. A successful joinClass reads it to
     * decide whether to re-init the web view, and unInitSDK resets it on destroy.
     */
    public boolean isInitSuccess = true;
    private WhiteBoardView webGraffitiWebview;
    public boolean isWebViewCreated = false;

    /**
     * The first check skips the lock once the instance exists. The second check, under the class
     * lock, stops two racing callers from both constructing one.
     */
    public static WhiteBoardGraffitiUtil getInstance() {
        if (sInstance == null) {
            synchronized (WhiteBoardGraffitiUtil.class) {
                if (sInstance == null) {
                    sInstance = new WhiteBoardGraffitiUtil();
                }
            }
        }
        return sInstance;
    }

    public WhiteBoardView getWebGraffitiWebview() {
        return webGraffitiWebview;
    }

    public void setWebGraffitiWebview(WhiteBoardView webGraffitiWebview) {
        this.webGraffitiWebview = webGraffitiWebview;
    }

    /**
     * matches() needs the whole string to fit, so "12abc" fails.
     */
    public static boolean isNumber(String number) {
        Matcher m = pattern.matcher(number);
        return m.matches();
    }

    /**
     * 初始化 SDK
     */
    public void initSDK() {
        // A missing class status, a missing config or a non-whiteboard mode return silently, with
        // no failure flag and no log entry.
        if (AppGlobal.getInstance().getClassStatus() == null) {
            return;
        }
        ClassStatusAndConf.WhiteboardConfig whiteboardConfig = AppGlobal.getInstance().getClassStatus().whiteboardConfig;
        if (whiteboardConfig == null || !AppGlobal.getInstance().getIsWhiteBoardType()) {
            return;
        }
        // Only a whole-number appId reaches IM init. Anything else just marks the init as failed.
        if (isNumber(whiteboardConfig.appId) && !whiteboardConfig.appId.contains(".")) {
            // A digit string beyond int range, such as "3000000000", passes the checks above, but
            // parseInt then throws NumberFormatException, which is not caught here.
            int sdkappId = Integer.parseInt(whiteboardConfig.appId);
            final int stuId = AppGlobal.getInstance().getUserInfo().stuId;
            final String userName = AppGlobal.getInstance().getUserInfo().userName;
            // Stores the user name on BoardManager before IM init starts.
            BoardManager.getInstance().nickName = userName;
            // Captures stuId and the config so login can start once IM reports a connection. The
            // listener stays in the field until unInitSDK clears it on destroy.
            imv2TIMSDKListener = new IMManager.IMV2TIMSDKListener() {
                @Override
                public void onConnectSuccess() {
                    loginWhiteBoard(stuId, whiteboardConfig);
                }
            };
            IMManager.getInstance().initSDK(AppGlobal.application, sdkappId, imv2TIMSDKListener);
        } else {
            //初始化白板SDK出错
            showInitErrorToast();
        }
        // Logged on both branches, including the rejected appId case, with the whole config as
        // content.
        AliyunLogManager.logger().addMainModule(boardTag)
                .addSubModule("initSDK")
                .addObjContent(whiteboardConfig)
                .log();
    }

    /**
     * 登录白板
     *
     * @param stuId
     * @param whiteboardConfig
     */
    private void loginWhiteBoard(final int stuId, final ClassStatusAndConf.WhiteboardConfig whiteboardConfig) {
        // Result codes: 0 joins the room, -1 logs out and then retries the login, and any other
        // code marks init as failed.
        imCallBack = new IMManager.IMCallBack() {
            @Override
            public void onComplete(int id, String errMsg) {
                if (id == 0) {
                    LogUtil.d(() -> {
                        return boardTag + stuId + ":登录成功";
                    });
                    joinClass(whiteboardConfig);
                    AliyunLogManager.logger().addMainModule(boardTag)
                            .addSubModule("loginWhiteBoardSuccess")
                            .addObjContent("errMsg", "白板登录成功;" + errMsg)
                            .addObjContent("errCode", id)
                            .addObjContent("whiteboardConfig", whiteboardConfig)
                            .log();
                } else {
                    // A repeated -1 after a successful logout repeats the same logout-then-login
                    // cycle.
                    if (id == -1) {
                        loginOutWhiteBoard(new IMManager.IMCallBack() {
                            @Override
                            public void onComplete(int id, String errMsg) {
                                if (id == 0) {
                                    LogUtil.d(() -> {
                                        return boardTag + stuId + ":登出成功";
                                    });
                                    // Runs again from the logout callback rather than on the
                                    // stack, and replaces imCallBack with a fresh handler.
                                    loginWhiteBoard(stuId, whiteboardConfig);
                                } else {
                                    LogUtil.d(() -> {
                                        return boardTag + stuId + "登出失败, err:" + id + " msg: " + errMsg;
                                    });
                                    AliyunLogManager.logger().addMainModule(boardTag)
                                            .addSubModule("loginOutWhiteBoardFailure")
                                            .addObjContent("errMsg", "errCode=-1时，白板退出失败;" + errMsg)
                                            .addObjContent("errCode", id)
                                            .addObjContent("whiteboardConfig", whiteboardConfig)
                                            .log();
                                    //白板登出失败
                                    showInitErrorToast();
                                }
                            }
                        });
                    } else {
                        AliyunLogManager.logger().addMainModule(boardTag)
                                .addSubModule("loginWhiteBoardFailure")
                                .addObjContent("errMsg", "白板登录失败;" + errMsg)
                                .addObjContent("errCode", id)
                                .addObjContent("whiteboardConfig", whiteboardConfig)
                                .log();
                        showInitErrorToast();
                        //白板登录失败
                        LogUtil.d(() -> {
                            return boardTag + stuId + ":登录失败, err:" + id + "  msg: " + errMsg;
                        });
                    }
                }
            }
        };
        // The numeric student id is sent as the IM user id, with the signature taken from the
        // class config.
        IMManager.getInstance().login(String.valueOf(stuId), whiteboardConfig.userSig, imCallBack);

    }

    /**
     * 加入房间
     *
     * @param whiteboardConfig
     */
    private void joinClass(final ClassStatusAndConf.WhiteboardConfig whiteboardConfig) {
        // The room id is used directly as the IM group id.
        final String roomId = whiteboardConfig.roomId;
        imCallBack = new IMManager.IMCallBack() {
            @Override
            public void onComplete(int id, String msg) {
                if (id == 0) {
                    LogUtil.d(() -> {
                        return boardTag + "创建白板:" + roomId;
                    });
                    // The listener is told first, before any web view re-init.
                    if (loginSuccessCallBack != null) {
                        loginSuccessCallBack.loginSuccess();
                    }
                    // Re-init runs only after a recorded failure. It expects setWebGraffitiWebview
                    // to have supplied a view, because a null view here would throw.
                    if (!isInitSuccess) {
                        //之前初始化失败，重新初始化白板
                        getWebGraffitiWebview().init();
                    }
                } else {
                    // A later successful join sees this false flag and re-runs web view init.
                    showInitErrorToast();
                    LogUtil.d(() -> {
                        return boardTag + "进入课堂失败:" + roomId + " err:" + id + " msg:" + msg;
                    });
                }
                // Logged for both outcomes; the message text depends on whether the code is 0.
                AliyunLogManager.logger().addMainModule(boardTag)
                        .addSubModule("joinClass")
                        .addObjContent("errMsg", id == 0 ? "加入IM群组成功" : "加入IM群组失败;" + msg)
                        .addObjContent("errCode", id)
                        .addObjContent("whiteboardConfig", whiteboardConfig)
                        .log();
            }
        };
        IMManager.getInstance().joinIMGroup(roomId, imCallBack);
    }

    /**
     * unInit
     */
    public void unInitSDK(boolean isDestroyActivity) {
        // In whiteboard mode, logout goes through the default logging handler and IM uninit is
        // requested straight after, without waiting for the logout result.
        if (AppGlobal.getInstance().getIsWhiteBoardType()) {
            loginOutWhiteBoard();
            IMManager.getInstance().unInitSDK();
        }
        // destroy() runs on the old data callback before its reference is dropped. isInitSuccess
        // returns to true so the next session starts with no recorded failure.
        if (isDestroyActivity) {
            isInitSuccess = true;
            if (callBack != null) {
                callBack.destroy();
            }
            loginSuccessCallBack = null;
            imv2TIMSDKListener = null;
            imCallBack = null;
            callBack = null;
            webGraffitiWebview = null;
            isWebViewCreated = false;
        }
    }

    /**
     * loginOut
     */
    public void loginOutWhiteBoard() {
        loginOutWhiteBoard(null);
    }

    /**
     * With null, a logging-only handler is built and kept in imCallBack. Otherwise the caller's
     * handler goes straight to logout and is not stored.
     */
    public void loginOutWhiteBoard(IMManager.IMCallBack callBack) {
        // Read up front for the log messages, so user info must be available at this point.
        final int stuId = AppGlobal.getInstance().getUserInfo().stuId;
        if (callBack == null) {
            imCallBack = new IMManager.IMCallBack() {
                @Override
                public void onComplete(int code, String msg) {
                    if (code == 0) {
                        LogUtil.d(() -> {
                            return boardTag + stuId + ":登出成功";
                        });
                    } else {
                        LogUtil.d(() -> {
                            return boardTag + stuId + "登出失败, err:" + code + " msg: " + msg;
                        });
                    }
                }
            };
            IMManager.getInstance().logout(imCallBack);
        } else {
            IMManager.getInstance().logout(callBack);
        }

    }

    public WhiteBoardDataCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(WhiteBoardDataCallBack callBack) {
        this.callBack = callBack;
    }

    public WhiteBoardLoginSuccessCallBack getLoginSuccessCallBack() {
        return loginSuccessCallBack;
    }

    public void setLoginSuccessCallBack(WhiteBoardLoginSuccessCallBack loginSuccessCallBack) {
        this.loginSuccessCallBack = loginSuccessCallBack;
    }

    /**
     * Every method has a default, so implementers override only what they use; addBoard returns an
     * empty string by default.
     */
    public interface WhiteBoardDataCallBack {
        default String addBoard() {
            return "";
        }

        default void undo() {
        }

        default void destroy() {
        }

        default void colorSelectData(GraffitiToolsVm.ColorSelectData color) {
        }

        default void setStepIndex(String messageId) {
        }

        default void setDrawEnable(GraffitiAuthorizeMode graffitiReceiveMode) {
        }
    }

    /**
     * Has a single abstract method, so a lambda can implement it.
     */
    public interface WhiteBoardLoginSuccessCallBack {
        void loginSuccess();
    }


    /**
     * 标记白板初始化失败
     */
    private void showInitErrorToast() {
        // Only records the failure in isInitSuccess; nothing is displayed here.
        isInitSuccess = false;
    }
}
