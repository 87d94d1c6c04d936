/*
 * Process-wide setup for the module, held in an eagerly created singleton. The first init call
 * configures logging, HTTPDNS, a shared OkHttpClient, utility helpers and the default
 * SmartRefreshLayout header and footer, then passes the app id to ClConfig. Setters return the
 * instance so calls can be chained. setSSLEncrypted and DEBUG must be set before init, because
 * init reads them once and repeat calls return early. After init, getRetrofit builds Retrofit
 * instances on the shared client per base URL and caches them, and setUserInfoAndConfig fills the
 * ClUserInfo singleton, then fires the global-config requests.
 */
package com.elbevio.cloudlearning.bcmpt.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.InitConfig;
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.Utils;
import com.garrora.xes.app.common.utils.httpdns.OkHttpDns;
import com.garrora.xes.app.net.NetOptions;
import com.garrora.xes.app.net.interceptor.HttpLoggingInterceptor;
import com.garrora.xes.app.netbusiness.NetBusinessHelper;
import com.garrora.xes.app.resource.widget.xrecyclerview.XesSmartRefreshHeader;
import com.garrora.xes.log.L;
import com.garrora.xes.log.LogConfiguration;
import com.garrora.xes.log.printer.AndroidPrinter;
import com.garrora.xes.log.printer.Printer;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.EventEveryWhereCanShowBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.CommonHeaderIntercept;
import com.elbevio.cloudlearning.bcmpt.net.interceptor.ApmNetLogInterceptor;
import com.elbevio.cloudlearning.bcmpt.net.request.GetGlobalConfigMapListRequest;
import com.elbevio.cloudlearning.bcmpt.net.request.GetListFrontGlobalConfigRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class BcmptInitor {
    /**
     * Read during init to choose the log level, the client's debug flag and whether HttpDnsLog is
     * enabled; changing it after init has no effect on those.
     */
    public static boolean DEBUG;
    /**
     * Assigned by init and captured by lambdas created there (the device UUID fallback and the
     * refresh header), so both use the Application passed to the first init.
     */
    public static Application context;
    public static final int TIMEOUT_MILLISECONDS = 30000;
    public static volatile boolean canShowDialog = true;
    /**
     * Created at class load, so getInstance needs no locking or null check.
     */
    private static BcmptInitor instance = new BcmptInitor();
    /**
     * Once true, init returns immediately, so the client, DNS and refresh defaults are built only
     * once per process.
     */
    private static boolean isInit = false;
    /**
     * Keyed by base URL and filled lazily by getRetrofit.
     */
    private Map<String, Retrofit> retrofitMap = new HashMap<>();
    private boolean isApiEncrypted = false;
    private boolean isSSLEncrypted = false;
    /**
     * Built once in initRetrofit and passed to every Retrofit that getRetrofit creates; before
     * init it is still null when passed.
     */
    private OkHttpClient okHttpClient;
    /**
     * Shared queue of event beans: the getter creates it lazily, clearList empties it and
     * changeMessageList drops its head.
     */
    private static List<EventEveryWhereCanShowBean> eventEveryWhereCanShowBeanList;

    private BcmptInitor() {
    }

    public static BcmptInitor getInstance() {
        return instance;
    }

    /**
     * Lazy creation is synchronized on the class so concurrent first callers get the same list;
     * reads and writes to the list itself are not guarded by this lock.
     */
    public static synchronized List<EventEveryWhereCanShowBean> getEventEveryWhereCanShowBeanList() {
        if (eventEveryWhereCanShowBeanList == null) {
            eventEveryWhereCanShowBeanList = new ArrayList<>();
        }
        return eventEveryWhereCanShowBeanList;
    }

    /**
     * Does nothing when the list has never been created.
     */
    public static void clearList() {
        if (eventEveryWhereCanShowBeanList != null) {
            eventEveryWhereCanShowBeanList.clear();
        }
    }

    /**
     * Removes the oldest entry, so the list is consumed in FIFO order. The list must already exist
     * through the getter, because this method does not create it.
     */
    public static void changeMessageList() {
        if (eventEveryWhereCanShowBeanList.size() > 0) {
            eventEveryWhereCanShowBeanList.remove(0);
        }
    }

    /**
     * 传入域名，返回按域名缓存的 Retrofit 对象
     *
     * @param key 域名
     * @return Retrofit 对象
     */
    public Retrofit getRetrofit(String key) {
        // Example: two calls with the same base URL return the same Retrofit, while a new URL
        // builds one on the shared okHttpClient and stores it for later calls.
        if (retrofitMap.containsKey(key)) {
            return retrofitMap.get(key);
        } else {
            Retrofit retrofit = NetBusinessHelper.createRetrofit(key, okHttpClient);
            retrofitMap.put(key, retrofit);
            return retrofit;
        }
    }

    /**
     * @param token     bc token
     * @param userId    bc userId
     * @param studentId bc studentId
     * @param name      bc name
     * @param photo     bc photoUrl
     * @param gradeId   bc gradeId
     * @param gardeType bc gardetype
     * @param areaCode  bc areaCode
     * @param score     bc score
     */
    public void setUserInfoAndConfig(String token, String userId, String studentId, String name, String photo, String gradeId, String gardeType, String areaCode, String score) {
        // The single token is stored as both token and open token. getAppConfig runs only after
        // every field is set, so the requests it enqueues see the complete user info.
        ClUserInfo.getInstance().setAreaCode(areaCode);
        ClUserInfo.getInstance().setToken(token);
        ClUserInfo.getInstance().setOpenToken(token);
        ClUserInfo.getInstance().setUid(userId);
        ClUserInfo.getInstance().setName(name);
        ClUserInfo.getInstance().setStudentId(studentId);
        ClUserInfo.getInstance().setScore(score);
        ClUserInfo.getInstance().setPhotoUrl(photo);
        ClUserInfo.getInstance().setGradeType(gardeType);
        ClUserInfo.getInstance().setGradeId(gradeId);
        getAppConfig();
    }



    /**
     * Fires both global-config requests one after the other; this method neither waits for nor
     * handles their results.
     */
    public void getAppConfig() {
        new GetGlobalConfigMapListRequest().enqueue();
        new GetListFrontGlobalConfigRequest().enqueue();
    }


    /**
     * 初始化入口
     *
     * @param context
     */
    public BcmptInitor init(Application context, int appId) {
        // Inside initBclib the order is logging, then DNS, then the HTTP client, whose options
        // reference the OkHttpDns resolver.
        if (isInit)
            return this;
        this.context = context;
        initBclib();
        initBussiness(appId);
        isInit = true;
        return this;
    }

    /*设置 XES 接口地址，并启用 XesServer*/
    public BcmptInitor setXesBaseUrl(String baseUrl) {
        // Also turns ClConfig.XesServer on; this class has no call that turns it off again.
        ClConfig.XesServer = true;
        ClConfig.XES_APP_BASE_URL = baseUrl;
        return this;
    }

    /*设置 FileProvider 路径*/
    public BcmptInitor setXesFileProvider(String FILE_PROVIDER_PATH) {
        ClConfig.FILE_PROVIDER_PATH = FILE_PROVIDER_PATH;
        return this;
    }

    /*设置 IS_GOD 模式*/
    public BcmptInitor setGodMode(boolean isgod) {
        ClConfig.IS_GOD = isgod;
        return this;
    }

    /*是否为 XES 手机，非 XES 手机时页面强制横屏*/
    public BcmptInitor setXesPhone(boolean isXesPhone) {
        ClConfig.isXesPhone = isXesPhone;
        return this;
    }

    private void initBclib() {
        initLog();
        initDNS();
        initOkHttpWrapper();
        Utils.init(context);
        initSmartRefreshLayout();
    }

    private void initLog() {
        // DEBUG selects the lower of the two log levels.
        LogConfiguration logConfig = new LogConfiguration.Builder()
                .logLevel(DEBUG ? 2 : 7)
                .tag("MY_TAG")
                .t().st(2).nb()
                .build();

        Printer androidPrinter = new AndroidPrinter();

        L.init(context, logConfig, androidPrinter);
    }

    private void initOkHttpWrapper() {
        initRetrofit();
    }


    private void initRetrofit() {
        // All three timeouts are 30000 in TimeUnit.MILLISECONDS, which is 30 seconds. Interceptors
        // are registered in this order: common headers, then logging, then ApmNetLogInterceptor as
        // the last interceptor.
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkWrapper");
        loggingInterceptor.setColorLevel(Level.INFO);
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        NetOptions options = new NetOptions()
                .setSslOpen(isSSLEncrypted) // ssl 加密
                .setConnectTimeout(TIMEOUT_MILLISECONDS)
                .setReadTimeout(TIMEOUT_MILLISECONDS)
                .setWriteTimeout(TIMEOUT_MILLISECONDS)
                .setTimeUnit(TimeUnit.MILLISECONDS)
                .addInterceptor(new CommonHeaderIntercept())
                .setDnsUrls(getDnsUrlList())
                .addInterceptor(loggingInterceptor)
                .addLastInterceptor(new ApmNetLogInterceptor())
                .setDns(OkHttpDns.getInstance(context), true);
        // The supplier runs each time it is called, not at init. It returns the student id once
        // setUserInfoAndConfig has stored one; otherwise, for example before login when studentId
        // is empty, it falls back to the device UUID.
        options.setUserId(() -> {
            String uid = ClUserInfo.getInstance().getStudentId();
            if (TextUtils.isEmpty(uid)) {
                uid = SystemUtil.getDeviceUUID(context);
            }
            return uid;
        });
        HashMap<String, Object> netCacheFilter = new HashMap<>();
        // Responses are matched against code "000000" and status "0"; how the filter uses these
        // values is decided by NetBusinessHelper.
        netCacheFilter.put("code", "000000");
        netCacheFilter.put("status", "0");
        options.setNetCacheFilter(netCacheFilter);

        okHttpClient = NetBusinessHelper.createClient(context, options, DEBUG);
    }


    private void initDNS() {
        // Enables HTTPS lookups, keeps cached IPs, refuses expired IPs and re-resolves after
        // network changes; the listed hosts get fixed-IP handling, and the config is registered
        // under the given account id.
        new InitConfig.Builder()
                .setEnableHttps(true)
                .setEnableCacheIp(true)
                .setEnableExpiredIp(false)
                .setPreResolveAfterNetworkChanged(true)
                .configHostWithFixedIp(Arrays.asList("app.host-a.example", "learn.host-a.example", "app.host-b.example", "learn.host-b.example"))
                .buildFor("YOUR_HTTPDNS_ACCOUNT_ID");
        if (DEBUG)
            HttpDnsLog.enable(true);
    }

    private List<String> getDnsUrlList() {
        // These are request paths, not host names; NetOptions receives them through setDnsUrls.
        ArrayList<String> list = new ArrayList<>();
        list.add("/backstage/user/tallogin/code");
        list.add("/backstage/user/v1/tallogin/getTalidByCardNum");
        list.add("/backstage/user/v1/tallogin/talIdLoginByPassword");
        return list;
    }


    private void initSmartRefreshLayout() {
        // The header ignores the creator's context and uses the Application stored by init, while
        // the footer uses the context passed in.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new XesSmartRefreshHeader(BcmptInitor.context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    private void initBussiness(int appId) {
        // Runs last in init, after the logging, DNS and network setup are complete.
        ClConfig.init(appId);
    }


    /*ssl加密*/
    public BcmptInitor setSSLEncrypted(boolean isEncrypted) {
        this.isSSLEncrypted = isEncrypted;
        return this;
    }

    /*接口是否需要加密*/
    public BcmptInitor setApiEncrypted(boolean isEncrypted) {
        this.isApiEncrypted = isEncrypted;
        return this;
    }

}
