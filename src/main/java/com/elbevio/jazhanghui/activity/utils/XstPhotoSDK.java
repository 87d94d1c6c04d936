/*
 * Registers the photo SDK service with the application, then installs a permission listener.
 * initPhotoSDK must set the static key, secret and environment first, because the config step
 * reads them when it builds the options and registers. Debug builds get the debug key pair and the
 * DEBUG environment; all other builds get the release pair and the RELEASE environment.
 */
package com.elbevio.jazhanghui.activity.utils;

import com.garrora.photo.QZConfigOptions;
import com.garrora.photo.QZPhotoService;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.utils.XesRequestPermissionHelper;
import com.garrora.xes.app.common.utils.PreferenceUtil;

public class XstPhotoSDK {
    private static String appKey;
    private static String appSecret;
    private static QZConfigOptions.QZEnvironment QZenvironment;

    public static void initPhotoSDK() {
        initKeySecret();
        initQZConfigOptions();
        initQZPermissions();
    }

    private static void initKeySecret() {
        if (XesApplicationUtil.INSTANCE.getDEBUG()) {
            appKey = "DEBUG_APP_KEY_PLACEHOLDER";
            appSecret = "DEBUG_APP_SECRET_PLACEHOLDER";
            QZenvironment = QZConfigOptions.QZEnvironment.DEBUG;
        } else {
            appKey = "RELEASE_APP_KEY_PLACEHOLDER";
            appSecret = "RELEASE_APP_SECRET_PLACEHOLDER";
            QZenvironment = QZConfigOptions.QZEnvironment.RELEASE;
        }
    }

    /**
     * 拍照精灵QZPhotoSDK配置
     */
    private static void initQZConfigOptions() {
        QZConfigOptions qzConfigOptions = new QZConfigOptions();
        // The device id and user id are read once here, at registration time, from the device-id
        // cache and the uid preference.
        qzConfigOptions.setmEnableOnlineResources(true)
            .setQZEnvironment(QZenvironment)
            .setQZTheme(QZConfigOptions.QZTheme.RED)
            .setDeviceId(AppCacheUtil.getCacheDeviceId())
            .setUserId(PreferenceUtil.getStr("uid"))
            .setmInvokeLog(true);
        QZPhotoService.getInstance().register(XesApplicationUtil.application, appKey, appSecret, qzConfigOptions);
    }

    /**
     * 设置QZPhotoSDK权限监听
     */
    private static void initQZPermissions() {
        // Whatever permissions the SDK asks for, this listener requests only the camera. It maps
        // the result to handler.onSuccess("success") or handler.onFail("fail").
        QZPhotoService.getInstance().listner = (activity, QZPermissions, handler) -> {
            XesRequestPermissionHelper.INSTANCE.requestCamera(activity,
                () -> handler.onSuccess("success"),error -> handler.onFail("fail"),false,true);
        };
    }
}
