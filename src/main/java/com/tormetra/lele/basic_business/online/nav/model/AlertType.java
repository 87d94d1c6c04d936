package com.tormetra.lele.basic_business.online.nav.model;

import android.content.Context;
import android.text.Html;

import com.tormetra.lele.basic_business.R;
import com.garrora.xol.newclass.newclassroom.network.NetType;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;

/**
 * The kinds of device alert the navigation bar's alert bubble lists (one entry per kind) and the alert
 * models for them.
 */
public class AlertType {
    public static final int DEVICE = 1;
    public static final int NETWORK = 2;
    public static final int MIC = 3;
    public static final int CAMERA = 4;
    /** A ping above this many milliseconds counts as a bad network (the cloud config may change it). */
    public static int PING_BAD = 300;

    /**
     * The device is too weak for the full classroom; a recorded lesson says so in its own words.
     */
    public static AlertModel getDevice(Context context) {
        boolean record = AppGlobal.getInstance().getCourseStatusType() == CourseStatusType.RECORD_LESSON;
        return new AlertModel(DEVICE, R.drawable.lele_device_alert_degrade_ic,
                context.getResources().getString(R.string.lele_device_alert_degrade_title),
                context.getResources().getString(record ? R.string.lele_device_alert_degrade_record_desc
                        : R.string.lele_device_alert_degrade_desc), false);
    }

    /**
     * A slow network (its kind picks the icon) with the ping in the text, or no network at all (a NONE kind
     * or a negative ping).
     */
    public static AlertModel getNetwork(Context context, int netType, int ping) {
        int iconRes = R.drawable.lele_device_alert_wifi_bad_ic;
        String title = context.getResources().getString(R.string.lele_device_alert_ping_title);
        CharSequence content = Html.fromHtml(context.getResources().getString(R.string.lele_device_alert_ping_desc, ping));
        if (NetType.isCellular(netType)) {
            iconRes = R.drawable.lele_device_alert_mobile_bad_ic;
        }
        if (NetType.isWifi(netType)) {
            iconRes = R.drawable.lele_device_alert_wifi_bad_ic;
        }
        if (NetType.isEthernet(netType)) {
            iconRes = R.drawable.lele_device_alert_ethernet_bad_ic;
        }
        if (NetType.isNone(netType) || ping < 0) {
            iconRes = R.drawable.lele_device_alert_network_error_ic;
            title = context.getResources().getString(R.string.lele_device_alert_network_none_title);
            content = "";
        }
        return new AlertModel(NETWORK, iconRes, title, content, false);
    }

    /**
     * The camera (CAMERA) or microphone (any other type) permission is missing.
     */
    public static AlertModel getPermission(Context context, PermissionType type) {
        int alertInt = MIC;
        int iconRes = R.drawable.lele_device_alert_mic_error_ic;
        if (PermissionType.CAMERA == type) {
            alertInt = CAMERA;
            iconRes = R.drawable.lele_device_alert_camera_error_ic;
        }
        CharSequence title = Html.fromHtml(context.getResources().getString(R.string.lele_device_alert_permission_title,
                PermissionType.CAMERA == type ? "相机" : "麦克风"));
        return new AlertModel(alertInt, iconRes, title,
                context.getResources().getString(R.string.lele_device_alert_permission_desc), false);
    }

    public static boolean isNetworkBad(int ping) {
        return ping > PING_BAD;
    }
}
