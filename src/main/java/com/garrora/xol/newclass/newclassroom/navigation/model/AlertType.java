/*
 * Builds AlertModel instances for device-check alerts: low-end device, WebGL, network quality,
 * missing permissions and live SDK device errors. Each factory reads an icon and strings from
 * resources through the given Context and tags the model with one of the int type constants. The
 * last AlertModel argument is false, except in the branches where getLiveSdkDeviceError forwards
 * isReload.
 */
package com.garrora.xol.newclass.newclassroom.navigation.model;

import android.content.Context;
import android.text.Html;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.newclassroom.network.NetType;

public class AlertType {
    public static final int DEVICE = 1;
    public static final int WEBGL = 2;
    //ping> 300提示网络质量差
    public static int PING_BAD = 300;
    public static final int NETWORK = 3;
    public static final int MIC = 4;
    public static final int CAMERA = 5;
    public static final int LIVESDK = 6;

    public static AlertModel getDevice(Context context) {
        // Both branches share the icon and description; only the title depends on whether the
        // device counts as low-end.
        if (AppGlobal.getInstance().checkDLowDevice()) {
            return new AlertModel(DEVICE, R.drawable.online_xolsc_device_alert_degrade_ic_new,
                    context.getResources().getString(R.string.online_xolsc_device_alert_degrade_title),
                    context.getResources().getString(R.string.online_xolsc_device_alert_degrade_desc_new), false);
        } else {
            return new AlertModel(DEVICE, R.drawable.online_xolsc_device_alert_degrade_ic_new,
                    context.getResources().getString(R.string.online_xolsc_device_alert_degrade_title_new),
                    context.getResources().getString(R.string.online_xolsc_device_alert_degrade_desc_new), false);
        }
    }

    public static AlertModel getWebGL(Context context) {
        return new AlertModel(WEBGL, R.drawable.online_xolsc_device_alert_webgl_ic,
                context.getResources().getString(R.string.online_xolsc_webgl_detect),
                context.getResources().getString(R.string.online_xolsc_webgl_detect_content_pop), false);
    }

    public static AlertModel getNetwork(Context context, int netType, int ping) {

        int iconRes = R.drawable.online_xolsc_device_alert_wifi_bad_ic;
        String title = context.getResources().getString(R.string.online_xolsc_device_alert_ping_title);
        // The ping fills the placeholder in the description format, and the result is parsed as
        // HTML.
        CharSequence content = Html.fromHtml(context.getResources().
                getString(R.string.online_xolsc_device_alert_ping_desc, ping));

        // These checks run in order and a later match overwrites an earlier one; if none matches,
        // the Wi-Fi icon set above remains.
        if (NetType.isCellular(netType)) {
            iconRes = R.drawable.online_xolsc_device_alert_mobile_bad_ic;
        }
        if (NetType.isWifi(netType)) {
            iconRes = R.drawable.online_xolsc_device_alert_wifi_bad_ic;
        }
        if (NetType.isEthernet(netType)) {
            iconRes = R.drawable.online_xolsc_device_alert_ethernet_bad_ic;
        }
        // No network or a negative ping overrides the checks above with the error icon, the
        // no-network title and empty content, e.g. Wi-Fi with ping -1 still shows the no-network
        // alert.
        if (NetType.isNone(netType) || ping < 0) {
            iconRes = R.drawable.online_xolsc_device_alert_network_error_ic;
            title = context.getResources().getString(R.string.online_xolsc_device_alert_network_none_title);
            content = "";
        }

        return new AlertModel(NETWORK, iconRes, title,
                content, false);
    }

    public static AlertModel getPermission(Context context, PermissionType type) {
        // Any type other than CAMERA, null included, falls back to the microphone alert.
        int alertInt = MIC;
        int iconRes = R.drawable.online_xolsc_device_alert_mic_error_ic;
        if (PermissionType.CAMERA == type) {
            alertInt = CAMERA;
            iconRes = R.drawable.online_xolsc_device_alert_camera_error_ic;
        }

        // The device name is inserted into the title format and parsed as HTML; the description is
        // the same for both devices.
        CharSequence content = Html.fromHtml(
                context.getResources().getString(R.string.online_xolsc_device_alert_permission_title,
                        PermissionType.CAMERA == type ? "相机" : "麦克风"));

        return new AlertModel(alertInt, iconRes, content,
                context.getResources().getString(R.string.online_xolsc_device_alert_permission_desc), false);
    }

    /**
     * Maps live SDK error codes to alerts. Codes not handled below return null, as does -3 with a
     * deviceType other than camera or microphone, so callers have to handle null.
     */
    public static AlertModel getLiveSdkDeviceError(Context context, String deviceType, int errorCode, boolean isReload) {
        String title;
        int iconRes;
        // -1 and 0 share one generic title whatever the deviceType.
        if (errorCode == -1 || errorCode == 0) {
            //一般错误码
            iconRes = R.drawable.online_xolsc_device_alert_degrade_ic_new;
            title = context.getResources().getString(R.string.online_xolsc_device_alert_livesdk_common_error_title);
            return new AlertModel(LIVESDK, iconRes, title, "", isReload);
        } else if (errorCode == -2) {
            //设备无法使用
            if ("camera".equals(deviceType)) {
                iconRes = R.drawable.online_xolsc_device_alert_camera_error_ic;
                title = context.getResources().getString(R.string.online_xolsc_device_alert_livesdk_device_not_available_title_camera);
            } else {
                iconRes = R.drawable.online_xolsc_device_alert_mic_error_ic;
                title = context.getResources().getString(R.string.online_xolsc_device_alert_livesdk_device_not_available_title_microphone);
            }
            return new AlertModel(LIVESDK, iconRes, title, "", isReload);
        } else if (errorCode == -3) {
            //设备权限
            if ("camera".equals(deviceType)) {
                // Permission alerts ignore isReload and are typed CAMERA or MIC instead of
                // LIVESDK.
                return getPermission(context, PermissionType.CAMERA);
            } else if ("microphone".equals(deviceType)) {
                return getPermission(context, PermissionType.MIC);
            }
        } else if (errorCode == -4) {
            //设备帧率低
            if ("camera".equals(deviceType)) {
                iconRes = R.drawable.online_xolsc_device_alert_camera_error_ic;
                title = context.getResources().getString(R.string.online_xolsc_device_alert_livesdk_device_capture_rate_error_title_camera);
            } else {
                iconRes = R.drawable.online_xolsc_device_alert_mic_error_ic;
                title = context.getResources().getString(R.string.online_xolsc_device_alert_livesdk_device_capture_rate_error_title_microphone);
            }
            return new AlertModel(LIVESDK, iconRes, title, "", isReload);
        } else if (errorCode == -5) {
            //设备被占用
            if ("camera".equals(deviceType)) {
                iconRes = R.drawable.online_xolsc_device_alert_camera_error_ic;
                title = context.getResources().getString(R.string.online_xolsc_device_alert_livesdk_device_occupied_title_camera);
            } else {
                iconRes = R.drawable.online_xolsc_device_alert_mic_error_ic;
                title = context.getResources().getString(R.string.online_xolsc_device_alert_livesdk_device_occupied_title_microphone);
            }
            return new AlertModel(LIVESDK, iconRes, title, "", isReload);
        } else if (errorCode == -10) {
            //设备音量低
            iconRes = R.drawable.online_xolsc_device_alert_mic_error_ic;
            title = context.getResources().getString(R.string.online_xolsc_device_alert_livesdk_device_volume_low_title);
            return new AlertModel(LIVESDK, iconRes, title, "", isReload);
        } else if (errorCode == -20) {
            //音频播放错误
            iconRes = R.drawable.online_xolsc_device_alert_degrade_ic_new;
            title = context.getResources().getString(R.string.online_xolsc_device_alert_livesdk_device_audio_play_error_title);
            return new AlertModel(LIVESDK, iconRes, title, "", isReload);
        }

        // Reached for unmapped codes, e.g. -6, or for -3 with an unknown deviceType.
        return null;

    }


    public static boolean isNetworkBad(int ping) {
        return ping > PING_BAD;
    }
}
