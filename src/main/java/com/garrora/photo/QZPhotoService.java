/*
 * Process-wide entry point for the photo search SDK. register stores keys and options, keeps the
 * application context, loads URL config and tries to bind the user to the device. The start
 * methods check connectivity, fire the init request, then open the matching activity. The init
 * reply can start a template download and apply a theme, and a bindFlag preference limits the bind
 * request to one success until logout clears it.
 */
package com.garrora.photo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.garrora.photo.logic.net.OkHttpUtils;
import com.garrora.photo.logic.net.ResultHandler;
import com.garrora.photo.ui.activity.CropperActivity;
import com.garrora.photo.ui.activity.PhotoMainActivity;
import com.garrora.photo.ui.activity.TakePhotoActivity;
import com.garrora.photo.ui.observable.ThemChangeObservable;
import com.garrora.photo.util.DownloadService;
import com.garrora.photo.util.LogUtils;
import com.garrora.photo.util.QZUrl;
import com.garrora.photo.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class QZPhotoService {
    private Context mContext;
    private String appkey;
    private String appSecret;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile QZPhotoService instance;
    private ThemChangeObservable mThemeObservable;
    private QZConfigOptions configOptions;
    public QZPhotoServiceListener listner;
    public QZDataCollectionListener dataCollectionListener;

    private QZPhotoService() {
    }

    public static QZPhotoService getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two objects.
        if (instance == null) {
            synchronized (QZPhotoService.class) {
                if (instance == null) {
                    instance = new QZPhotoService();
                }
            }
        }
        return instance;
    }

    /**
     * 注册sdk 根据实际情况 在application中初始化一次
     */
    public void register(Context context, String appkey, String appSecret, QZConfigOptions configOptions) {
        Objects.requireNonNull(context, "context cannot be null");
        this.appkey = appkey;
        this.appSecret = appSecret;
        // configOptions is set before bindUserInfo runs, since that call reads the user and device
        // ids through getConfigOptions.
        this.configOptions = configOptions;
        // The application context outlives any activity passed in; it is assigned before
        // bindUserInfo, which throws if mContext is null.
        mContext = context.getApplicationContext();
        QZUrl.loadUrlConfig(context);
        bindUserInfo();
    }

    /**
     * 配置信息 及动态更新配置信息
     *
     * @param configOptions config信息
     */
    public void setConfigOptions(QZConfigOptions configOptions) {
        this.configOptions = configOptions;
    }

    /**
     * Posts the SDK version to the init endpoint asynchronously; the reply is applied only on
     * success, and failures go to the base handler with no further action.
     */
    public void initService() {
        final String url = QZUrl.host() + "/system/client/init";
        final HashMap<String, Object> params = new HashMap<>();
        params.put("version", getVersion());
        OkHttpUtils.getInstance().postDataAsyn(url, params, new ResultHandler<String>() {
            @Override
            public void onSuccess(String currentObject) {
                LogUtils.d("TtSy", "result:" + currentObject);
                super.onSuccess(currentObject);
                try {
                    Gson gson = new Gson();
                    // Gson turns the JSON object into a Map whose nested objects are also Maps, so
                    // the casts below hold only for the expected shape; a mismatch throws and is
                    // caught below.
                    Map map = gson.fromJson(currentObject, Map.class);
                    if (map == null) {
                        return;
                    }
                    // A result_tpl object starts DownloadService with its url and version strings
                    // as extras.
                    if (map.get("result_tpl") != null) {
                        Map resultTpl = (Map) map.get("result_tpl");
                        Intent intent = new Intent(mContext, DownloadService.class);
                        intent.putExtra("url_param", (String) resultTpl.get("url"));
                        intent.putExtra("version_param", (String) resultTpl.get("version"));
                        mContext.startService(intent);
                    }
                    // download defaults to "" and is handed with the theme object to
                    // Utils.parseThemeStyle; with no theme key it goes unused.
                    String result = "";
                    if (map.get("download") != null) {
                        result = (String) map.get("download");
                    }
                    if (map.get("theme") != null) {
                        Map themeMap = (Map) map.get("theme");
                        Utils.parseThemeStyle(themeMap, result);
                    }


                } catch (Exception e) {
                    // Any parse or cast error ends handling here and is only logged.
                    LogUtils.i("TtSy", "exception:" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        });
    }

    /**
     * 返回配置信息
     */
    public QZConfigOptions getConfigOptions() {
        // When no options are stored, a new default object is returned on each call and not kept,
        // so setters applied through it, as in logout or updateUid, are lost.
        return configOptions == null ? new QZConfigOptions() : configOptions;
    }

    public void setmContext(Context context) {
        mContext = Objects.requireNonNull(context, "context cannot be null").getApplicationContext();
    }

    /**
     * 调用sdk 接口，跳转至对应首页
     */
    public void startQZActivity(Context context) {
        // When offline the user sees a toast and nothing else happens, not even the init request.
        if (!Utils.isConnected(context)) {
            Toast.makeText(context, "网络不可用,请切换网络再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Throws if register or setmContext was never called, then starts the async init; the
        // activity opens without waiting for its reply.
        initConfig();
        Intent intent = new Intent(context, PhotoMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 调用sdk 接口，直接去拍搜界面
     */
    public void startQZTakePhotoActivity(Context context) {
        if (!Utils.isConnected(context)) {
            Toast.makeText(context, "网络不可用,请切换网络再试", Toast.LENGTH_SHORT).show();
            return;
        }
        initConfig();
        Intent intent = new Intent(context, TakePhotoActivity.class);
        context.startActivity(intent);
    }

    private void initConfig() {
        Objects.requireNonNull(mContext, "please register before");
        initService();
    }


    /**
     * 调用sdk 接口，跳至拍搜裁剪页
     */
    public void startQZCropperActivity(Context context, String filePath) {
        if (!Utils.isConnected(context)) {
            Toast.makeText(context, "网络不可用,请切换网络再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Paths that Utils.isNetUrl treats as network URLs return silently, with no toast.
        if (Utils.isNetUrl(filePath)) {
            return;
        }
        initConfig();
        Intent intent = new Intent(context, CropperActivity.class);
        intent.putExtra("param_file_path", filePath);
        // The file path and a back-way flag set to true are the extras CropperActivity receives.
        intent.putExtra("param_back_way", true);
        context.startActivity(intent);
    }

    /**
     * 登出，将用户id置空
     */
    public void logout() {
        getConfigOptions().setUserId("");
        if (mContext == null) {
            return;
        }

        // Clearing bindFlag in the private SdkSP file lets the next bindUserInfo with a user id
        // send the bind request again; with no context only the id is cleared.
        mContext.getSharedPreferences("SdkSP", 0)
                .edit()
                .putBoolean("bindFlag", false)
                .apply();
    }

    /**
     * 登出，将用户id置空
     */
    public void logout(Context context) {
        // Unlike the no-argument form, a null context returns before the user id is cleared.
        if (context == null) {
            return;
        }
        getConfigOptions().setUserId("");

        context.getSharedPreferences("SdkSP", 0)
                .edit()
                .putBoolean("bindFlag", false)
                .apply();
    }

    /**
     * 更新用户信息，在切换账号登录时
     *
     * @param uid 用户id
     */
    public void updateUid(String uid) {
        // Only the stored id changes; bindFlag and the server binding are left as they are.
        getConfigOptions().setUserId(uid);
    }


    /**
     * 获取appkey
     */
    public String getAppkey() {
        return appkey;
    }


    /**
     * 获取context
     */
    public Context getmContext() {
        if (null != mContext) {
            return mContext;
        } else {
            LogUtils.d("TtSy", "context is recycle");
            return null;
        }
    }

    /**
     * 获取appSecret
     */
    public String getAppSecret() {
        return appSecret;
    }

    /**
     * 返回当前的sdk 的code
     *
     * @return code
     */
    public int getCode() {
        return 113;
    }

    /**
     * 返回当前sdk 版本
     *
     * @return version
     */
    public String getVersion() {
        // This string is sent as the version parameter of the init request.
        return "1.1.3";
    }

    /**
     * 回调接口
     */
    public interface QZPhotoServiceListener {
        void requestPermission(AppCompatActivity activity, String[] permissions, ResultHandler handler);
    }

    /**
     * 判断主题是否是黄色
     */
    @Deprecated
    public static boolean isYellow() {
        // Reads the theme through the singleton, so with no options set it compares the default
        // RED and returns false.
        return getInstance().getConfigOptions().getQZTheme() == QZConfigOptions.QZTheme.YELLOW;
    }

    /**
     * Binds the current user id to the device id on the server. It returns early when getTalUserId
     * is empty or bindFlag is already true, and it sets the flag only in onSuccess, so a failed
     * request is tried again on the next call.
     */
    public void bindUserInfo() {
        if (TextUtils.isEmpty(getConfigOptions().getTalUserId())) {
            return;
        }
        // Reached only when a user id exists, so calling with an id but before register throws
        // here.
        Objects.requireNonNull(mContext, "please register before");
        final SharedPreferences sp = mContext.getSharedPreferences("SdkSP", 0);
        boolean bindFlag = sp.getBoolean("bindFlag", false);
        if (bindFlag) {
            return;
        }
        final String url = QZUrl.host() + "/system/client/bind-account";
        final HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", getConfigOptions().getDeviceId());
        params.put("account_id", getConfigOptions().getTalUserId());
        OkHttpUtils.getInstance().postDataAsyn(url, params, new ResultHandler<String>() {
            @Override
            public void onSuccess(String currentObject) {
                super.onSuccess(currentObject);
                sp.edit()
                        .putBoolean("bindFlag", true)
                        .apply();
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        });
    }

    /**
     * Posts the same device and account pair to the unbind endpoint; the reply is not recorded and
     * bindFlag is left unchanged.
     */
    private void unbindUserInfo() {
        if (TextUtils.isEmpty(getConfigOptions().getTalUserId())) {
            return;
        }
        final String url = QZUrl.host() + "/system/client/unbind-account";
        final HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", getConfigOptions().getDeviceId());
        params.put("account_id", getConfigOptions().getTalUserId());
        OkHttpUtils.getInstance().postDataAsyn(url, params, new ResultHandler<String>() {
            @Override
            public void onSuccess(String currentObject) {
                super.onSuccess(currentObject);
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        });
    }

    public QZDataCollectionListener dataCollectionListener() {
        return dataCollectionListener;
    }

    public ThemChangeObservable getThemeProvider() {
        // Built on first call with the mContext of that moment, and the same object is returned on
        // later calls.
        if (mThemeObservable == null) {
            mThemeObservable = new ThemChangeObservable(mContext);
        }
        return mThemeObservable;
    }
}
