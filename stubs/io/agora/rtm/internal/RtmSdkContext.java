// Stand-in for Agora RTM's io.agora.rtm.internal.RtmSdkContext (SDK not served by any registry): the app's folders and
// device description handed to the native service, and the mapping of native result codes to their enums.
package io.agora.rtm.internal;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class RtmSdkContext {
    private final Context context;

    public RtmSdkContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getConfigDir() {
        return new File(context.getFilesDir(), "agora_rtm/config").getAbsolutePath();
    }

    public String getDataDir() {
        return new File(context.getFilesDir(), "agora_rtm/data").getAbsolutePath();
    }

    public String getPluginDir() {
        return context.getApplicationInfo().nativeLibraryDir;
    }

    public String getDeviceId() {
        return Build.MANUFACTURER + "/" + Build.MODEL;
    }

    public String getDeviceInfo() {
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.DEVICE;
    }

    public String getSystemInfo() {
        return "Android/" + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT;
    }

    /**
     * The constant of enumClass whose swigValue() is value, or null when none has it.
     */
    public static <T extends Enum<T>> T swigValueToEnumSafe(int value, Class<T> enumClass) {
        try {
            java.lang.reflect.Method swigValue = enumClass.getMethod("swigValue");
            for (T constant : enumClass.getEnumConstants()) {
                if ((Integer) swigValue.invoke(constant) == value) {
                    return constant;
                }
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return null;
    }
}
