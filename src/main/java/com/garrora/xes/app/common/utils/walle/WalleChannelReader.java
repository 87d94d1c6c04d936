package com.garrora.xes.app.common.utils.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.elbevio.jazhanghui.activity.walle.PayloadReader;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The install channel written into the app's own APK (the Walle scheme: a JSON object kept in the APK Signing Block
 * under id 0x71777777, its "channel" entry the channel's name, the other entries extra channel info). An APK without
 * it (or a run with no APK file) has no channel: null.
 */
public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        Map<String, String> info = getChannelInfoMap(context);
        return info == null ? null : info.get(CHANNEL_KEY);
    }

    /** Every entry of the channel block, the channel itself included; null when the APK carries none. */
    public static Map<String, String> getChannelInfoMap(Context context) {
        if (context == null) {
            return null;
        }
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo == null || appInfo.sourceDir == null) {
            return null;
        }
        File apk = new File(appInfo.sourceDir);
        if (!apk.isFile()) {
            return null;
        }
        String raw = PayloadReader.getString(apk, CHANNEL_BLOCK_ID);
        if (raw == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }
}
