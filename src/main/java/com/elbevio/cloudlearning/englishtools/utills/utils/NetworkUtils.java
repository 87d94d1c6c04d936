/*
 * Classifies the active network connection as none, mobile or Wi-Fi through ConnectivityManager
 * and keeps the last result in a static field. It also offers a classroom-network check that
 * answers through a callback instead of a return value.
 */
package com.elbevio.cloudlearning.englishtools.utills.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NetworkUtils {
    // 0 --- 当前手机网络是  无网络 or 不明网络
    // 1 --- 当前手机网络是  移动网络
    // 2 --- 当前手机网络是  WIFI网络
    private static int netWorkState;

    /**
     * Source-retained names for the values hasNetWork returns; nothing checks them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface netType {
        int NET_ERROR = 0;
        int MOBILE_NET = 1;
        int WIFI_NET = 2;
    }

    /**
     * 教室端网络判断接口，当前固定回调 false
     */
    public static void isClassRoomNetWord(FragmentActivity activity, ClassRoomNetCallBack callBack) {
        if (callBack != null) {
            callBack.isClassRoomNet(false);
        }

    }

    public interface ClassRoomNetCallBack {
        void isClassRoomNet(boolean isClassRoom);
    }

    /**
     * 检测当前网络状态
     */
    public static int hasNetWork(Context context) {
        // A connected network of any other type, such as Ethernet, yields NET_ERROR, the same as
        // having no connection.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                netWorkState = netType.MOBILE_NET;
            else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                netWorkState = netType.WIFI_NET;
            else
                netWorkState = netType.NET_ERROR;
        } else {
            netWorkState = netType.NET_ERROR;
        }
        return netWorkState;
    }
}
