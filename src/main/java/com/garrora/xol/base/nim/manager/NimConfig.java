/*
 * Holds the process-wide setup of the messaging SDK as a lazily created singleton. getOptions
 * builds the SDKOptions that config passes to NIMClient, and init starts the SDK and sets the
 * shared nimSdkIsInit flag. isNimSdkInitAndSet initialises NimHelper and AppInfo on every call,
 * but starts the SDK only while the flag is false and only in the main process on the main thread.
 */
package com.garrora.xol.base.nim.manager;

import android.content.Context;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.picker.album.helper.NimImageUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.nim.kit.common.utils.AppInfo;

public class NimConfig {

    /**
     * The nested holder is initialised on the first getInstance call, and class initialisation
     * creates exactly one instance.
     */
    private static final class Holder {
        public static final NimConfig INSTANCE = new NimConfig();
    }

    /**
     * Only init sets this flag to true, and nothing shown here resets it.
     */
    public boolean          nimSdkIsInit    = false;
    
    private NimConfig() {

    }

    public static NimConfig getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        NIMClient.initSDK();
        nimSdkIsInit = true;
    }

    /**
     * sdk 配置信息
     */
    public void config(Context context) {
        NIMClient.config(context, null, getOptions(context));
    }

    /**
     * 未初始化时，仅在主进程的主线程中初始化；返回是否已初始化
     */
    public boolean isNimSdkInitAndSet(Context context) {
        NimHelper.getInstance().init(context);
        AppInfo.init(context);
        // In another process or on a background thread, init is skipped and the current flag is
        // returned, for example false before any main-thread call.
        if (!nimSdkIsInit && AppUtils.inMainProcess(context)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                init(context);
            }
        }
        return nimSdkIsInit;
    }

    public SDKOptions getOptions(Context context) {
        SDKOptions options = new SDKOptions();
        java.io.File externalDir = AppGlobal.application.getExternalFilesDir("");
        if (externalDir != null) {
            // The storage root becomes the external files directory plus "/<package>/nim". When
            // that directory is unavailable, the SDK's default storage path is kept.
            options.sdkStorageRootPath = externalDir.getAbsolutePath() +
                    "/" + context.getPackageName() + "/nim";
        }

        options.preloadAttach = true;

        options.thumbnailSize = NimImageUtil.getImageMaxEdge(context);

        // Each call creates a new provider bound to the context passed in.
        options.userInfoProvider = new DefaultUserInfoProvider(context);
        options.sessionReadAck = true;
        options.enableTeamMsgAck = true;
        options.disableAwake = true;
        options.databaseEncryptKey = "NETEASE";
        options.rollbackSQLCipher = true;
        options.reducedIM = true;
        return options;
    }

}
