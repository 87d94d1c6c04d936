/*
 * Sets up and starts application performance and crash monitoring through the ApmInsight and
 * MonitorCrash libraries, as a lazily created singleton. Call initMonitor first: it records the
 * application and debug flag, switches to the release id and token when not debugging, builds the
 * crash monitor with auto start off, and initialises ApmInsight and its logger. startMonitor then
 * starts the crash monitor and starts ApmInsight with a config that turns on many monitors. Each
 * entry point has a flag so its library setup runs at most once, and both read the shared id,
 * token, application and debug fields.
 */
package com.elbevio.jazhanghui.activity.performance;

import android.app.Application;
import android.text.TextUtils;

import com.apm.insight.ExitType;
import com.apm.insight.MonitorCrash;
import com.apm.insight.log.VLog;
import com.bytedance.apm.insight.ApmInsight;
import com.bytedance.apm.insight.ApmInsightInitConfig;
import com.bytedance.apm.insight.IDynamicParams;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.common.utils.walle.WalleChannelReader;

import java.util.HashMap;

public class VolcanoManager {
    private boolean isDebug;
    /**
     * Set by the first initMonitor call. Later calls still update application, isDebug and the
     * credentials, but skip library setup.
     */
    private boolean hasInit;
    /**
     * Set by the first startMonitor call, so the crash monitor and ApmInsight are started only
     * once.
     */
    private boolean hasStart;
    private Application application;
    private MonitorCrash mMonitorCrash;
    /**
     * These are debug credentials by default. initMonitor replaces them with release ones when
     * isDebug is false, and both initCrash and startMonitor read them.
     */
    private String appId = "YOUR_APM_DEBUG_APP_ID";
    private String appToken = "YOUR_APM_DEBUG_APP_TOKEN";

    public static VolcanoManager getInstance() {
        return VolcanoManager.SingletonHolder.INSTANCE;
    }

    private VolcanoManager(){}

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and JVM class initialisation yields exactly one.
     */
    private static class SingletonHolder {
        private static final VolcanoManager INSTANCE = new VolcanoManager();

    }

    public void initMonitor(Application application , boolean isDebug){
        this.application = application ;
        this.isDebug = isDebug;
        // This switch happens before the hasInit check, so a repeat call with false still changes
        // the id and token that startMonitor reads.
        if (!isDebug){
            appId = "YOUR_APM_RELEASE_APP_ID";
            appToken = "YOUR_APM_RELEASE_APP_TOKEN";
        }
        if (hasInit){
            return;
        }

        hasInit = true;

        initCrash(application);
        initApmInsight(application);
    }

    private void initCrash(Application application) {
        int versionCode = AppUtils.getAppVersionCode(application);
        // The version code defaults to the installed one. A build number such as "1234" replaces
        // it with 1234, while an empty value, the literal "null" or a non-numeric value like "12a"
        // keeps the installed code.
        if (!TextUtils.isEmpty(XesApplicationUtil.INSTANCE.getJENKINS_BUILD_NUMBER()) && !XesApplicationUtil.INSTANCE.getJENKINS_BUILD_NUMBER().equals("null")){
            try {
                versionCode = Integer.parseInt(XesApplicationUtil.INSTANCE.getJENKINS_BUILD_NUMBER());
            } catch (Exception e) {
                versionCode = AppUtils.getAppVersionCode(application);
            }
        }
        // autoStart(false) keeps crash reporting off until startMonitor calls start. The channel
        // falls back to an empty string when the reader returns null or empty.
        mMonitorCrash =  MonitorCrash.init(application,
                MonitorCrash.Config.app(appId)
                        .token(appToken)
                        .versionCode(versionCode)
                        .versionName(AppUtils.getAppVersionName(application))
                        .channel(TextUtils.isEmpty(WalleChannelReader.getChannel(application)) ? "" : WalleChannelReader.getChannel(application))
                        .dynamicParams(new MonitorCrash.Config.IDynamicParams() {
                            @Override
                            public String getDid() {
                                return XesSafeSystemUtils.xesAppOnlyDv(application,false);
                            }

                            @Override
                            public String getUserId() {
                                return PreferenceUtil.getStr("uid");
                            }
                        })
                        .customData(type -> {
                            // The map is rebuilt on each call, so it reflects the uid, student id
                            // and city stored at that moment.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("uid", PreferenceUtil.getStr("uid"));
                            map.put("stuId", PreferenceUtil.getStr("student_id"));

                            map.put("cityName", XesCityUtils.getUserCity().getCityName());

                            map.put("cityCode", XesCityUtils.getUserCity().getCityCode());
                            return map;
                        })
                        .exitType(ExitType.EXCEPTION)
                        .enableApmPlusLog(true)
                        .crashProtect(true)
                        .enableOptimizer(true)
                        .autoStart(false)
                        .debugMode(isDebug).build());
    }

    private void initApmInsight(Application application) {
        ApmInsight.getInstance().init(application);
        VLog.init(application, 20);
    }

    /**
     * Relies on initMonitor having run first. Without it, mMonitorCrash stays null and is skipped,
     * and application is null when it is read for the channel and the device id.
     */
    public void startMonitor() {
        if(hasStart) {
            return;
        }
        hasStart = true;
        if(mMonitorCrash != null){
            mMonitorCrash.start();
        }

        ApmInsightInitConfig.Builder builder = ApmInsightInitConfig.builder();
        builder.aid(appId);
        builder.token(appToken);
        builder.blockDetect(true);
        builder.seriousBlockDetect(true);
        builder.fpsMonitor(true);
        builder.enableHybridMonitor(true);
        builder.memoryMonitor(true);
        builder.batteryMonitor(true);
        builder.cpuMonitor(true);
        builder.diskMonitor(true);
        builder.trafficMonitor(true);
        builder.operateMonitor(true);
        builder.startMonitor(true);
        builder.pageMonitor(true);
        builder.netMonitor(true);
        builder.debugMode(isDebug);
        builder.channel(WalleChannelReader.getChannel(application));
        builder.enableLogRecovery(true);
        builder.enableAPMPlusLocalLog(true);

        // Only the device id and user id are supplied; the other three parameters return null.
        IDynamicParams iDynamicParams = new IDynamicParams() {
            @Override
            public String getDid() {
                return XesSafeSystemUtils.xesAppOnlyDv(application,false);
            }

            @Override
            public String getUserId() {
                return PreferenceUtil.getStr("uid");
            }

            @Override
            public String getAbSdkVersion() {
                return null;
            }

            @Override
            public String getSsid() {
                return null;
            }

            @Override
            public String getUserUniqueID() {
                return null;
            }
        };
        builder.setDynamicParams(iDynamicParams);
        ApmInsight.getInstance().start(builder.build());
    }
}
