package com.elbevio.jazhanghui.activity.app;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;

import com.elbevio.business.model.ChangeServers;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.startspeed.tasks.BusinessTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.TalDeviceTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.ApmTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.BcmptInitorTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InitOnlineTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InitSubjectTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.TrackUtilTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.HttpDNSUtilTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InitTalAccSdkTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.DynamicTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.AppRunningStatusCallTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.ErrorStatusReceiverTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.NoDependChildTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InItRetrofitUrlsTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InitARouterTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InitServersTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.OldPreferencesChangeToNewTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.SensorsAnalyticsTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.TinkerManagerTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.XesLivePullManagerTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.XesisDebugTask;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager;
import com.garrora.xes.app.netbusiness.env.LeduNetworkEnvironment;
import com.garrora.xes.app.xeslaunchstarter.TaskDispatcher;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The app's Application (the manifest's android:name). It makes the ARouter route index known
 * ({@link RouterBoot}), then runs the start tasks (startspeed/tasks) through the TaskDispatcher; each task joins
 * here.
 */
public class XesAPP extends Application {

    public static XesAPP application;

    public static XesAPP getInstance() {
        return application;
    }

    public static Application getApplicationInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The app's classes read XesApplicationUtil.application (and its hotfix app-like, which wraps this app).
        XesApplicationUtil.setApplication(this, new DefaultApplicationLike(this, ShareConstants.TINKER_DISABLE, false,
                SystemClock.elapsedRealtime(), System.currentTimeMillis(), new Intent()));
        RouterBoot.writeRouteCache(this);
        setHosts(getResources());
        setVersion();
        // The start tasks read the preference store (InitServersTask: the stored servers; the env config the hosts).
        PreferenceUtil.getInstance(this);
        // The app-wide Dagger graph (the API on the app's host) that the screens' components depend on.
        XesAPPComponent.INSTANCE.init(this);
        TaskDispatcher.init(this);
        TaskDispatcher.createInstance()
                .addTask(new InitARouterTask())
                .addTask(new InitServersTask())
                .addTask(new InItRetrofitUrlsTask())
                .addTask(new BusinessTask())
                .addTask(new TinkerManagerTask())
                .addTask(new XesLivePullManagerTask())
                .addTask(new OldPreferencesChangeToNewTask())
                .addTask(new XesisDebugTask())
                .addTask(new SensorsAnalyticsTask())
                .addTask(new TalDeviceTask())
                .addTask(new ApmTask())
                .addTask(new BcmptInitorTask())
                .addTask(new InitOnlineTask())
                .addTask(new InitSubjectTask())
                .addTask(new TrackUtilTask())
                .addTask(new HttpDNSUtilTask())
                .addTask(new InitTalAccSdkTask())
                .addTask(new DynamicTask())
                .addTask(new AppRunningStatusCallTask())
                .addTask(new ErrorStatusReceiverTask())
                .addTask(new NoDependChildTask())
                .start();
    }

    /**
     * The app's version (the manifest's, which the start also stores as "app_version": NoDependChildTask) for the
     * update check and the server switcher. Versions chosen: the online classroom modules are built with the app, so
     * theirs are the app's.
     */
    private void setVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            XesApplicationUtil.setVersion(info.versionName, info.versionCode, info.versionName, info.versionName,
                    info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's hosts (values/start_hosts.xml): the release hosts are also the build's API and H5 hosts; the
     * pre-release and development hosts are the test ones.
     */
    private static void setHosts(Resources res) {
        String api = res.getString(R.string.start_host_api);
        String h5 = res.getString(R.string.start_host_h5);
        String apiTest = res.getString(R.string.start_host_api_test);
        String h5Test = res.getString(R.string.start_host_h5_test);
        XesApplicationUtil.setHost(api, h5, apiTest, api, apiTest, apiTest, h5Test, h5Test, h5, h5Test);
    }

    /**
     * The API servers the start restored (InitServersTask): the app's current server, kept for this run. The server
     * the switcher stored (ChangeServersActivity, with its environment) is that environment's API host; with none
     * stored, the start's hosts (values/start_hosts.xml) stay.
     */
    public void setTaskCurrentServers(ChangeServers servers) {
        XesApplicationUtil.INSTANCE.setCurrentServer(servers);
        if (servers != null && !TextUtils.isEmpty(servers.getUrl()) && !PreferenceUtil.getStr("current_servers").isEmpty()) {
            if (LeduEnvConfigManager.getInstance().getCurrentConfig().getCurrentEnvMode() == LeduNetworkEnvironment.DEBUG) {
                XesApplicationUtil.INSTANCE.setHOST_TEST(servers.getUrl());
            } else {
                XesApplicationUtil.INSTANCE.setHOST_RELEASE(servers.getUrl());
            }
        }
    }

    /** The H5 servers the start restored (InitServersTask), null when none was stored; a stored one is the H5 host. */
    public void setH5CurrentServers(ChangeServers servers) {
        XesApplicationUtil.INSTANCE.setH5CurrentServer(servers);
        if (servers != null && !TextUtils.isEmpty(servers.getUrl()) && !PreferenceUtil.getStr("h5_current_servers").isEmpty()) {
            XesApplicationUtil.INSTANCE.setAPI_H5_HOST(servers.getUrl());
        }
    }

    public String getCurrentServerHost() {
        return XesApplicationUtil.getCurrentServerHost();
    }

    /**
     * The host of a live-service domain (the Retrofit domain names xes_live, xes_live_zk): the server the start
     * restored, else the app's API host. The tree names no separate host for either domain.
     */
    public String getCurrentLiveServerHost(String domainName) {
        ChangeServers servers = XesApplicationUtil.INSTANCE.getCurrentServer();
        if (servers != null && !TextUtils.isEmpty(servers.getUrl())) {
            return servers.getUrl();
        }
        return getCurrentServerHost();
    }

    /**
     * The app's access key and id for the API's signed requests (NoDependChildTask stores them as "access_key",
     * "access_id"). Keys chosen: placeholders in the tree's scheme, as its other app ids and keys.
     */
    public String getAccessKey() {
        return "YOUR_ACCESS_KEY";
    }

    public String getAccessId() {
        return "YOUR_ACCESS_ID";
    }

    /**
     * The app's own resources, for the start's language task to give them the chosen locale as well as the screen's.
     */
    public Resources getResources(Resources res) {
        return getResources();
    }

    /**
     * The start's reset of the app's default assets (what it resets is chosen: nothing in the tree says): the font scale back to 1.0, so the
     * system font size does not resize the app's texts.
     */
    public void setDefaultAssetManager() {
        Resources res = getResources();
        android.content.res.Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
