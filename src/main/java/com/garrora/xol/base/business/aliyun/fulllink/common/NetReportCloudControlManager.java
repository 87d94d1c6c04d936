/*
 * Samples network quality every five seconds while running and turns the samples into upload
 * reports and popup state for a listener. A timer task pings a random public domain on each tick
 * and appends the delay, loss, domain and timestamp to parallel lists. Once twelve samples exist,
 * it serializes them with the recorded network states and the main-teacher heartbeat delays, then
 * clears them. Ping results and heartbeat delays also feed short sliding windows, which decide on
 * the main thread whether to raise a throttled bad-network warning. One lock object guards the
 * state lists and the retry map that several threads share.
 */
package com.garrora.xol.base.business.aliyun.fulllink.common;

import android.text.TextUtils;

import com.garrora.xol.base.business.R;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.NetPopDataModel;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.NetPopShowUploadInfo;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.NetReportCloudControlModel;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.PomeloDelayModel;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.NetWorkDetectConfig;
import com.garrora.xol.base.business.utility.ActivityFrontBackHelper;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MMKVUtils;
import com.garrora.xol.base.business.utility.SafeConvertUtil;
import com.garrora.xol.base.business.utility.ping.JavaPing;
import com.garrora.xol.base.business.utility.ping.PingParse;
import com.garrora.xol.base.business.utility.ping.PingUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Single process-wide instance from getInstance; its lists are written on the timer thread and
 * read or appended from main-thread callbacks.
 */
public class NetReportCloudControlManager {
    private final String TAG = "NetReportCloudControlManager";

    /**
     * The field is still null when the constructor tests it, so it always ends up as
     * NetWorkDetectConfig.getDefaultConfig(); its config thresholds drive both classification and
     * warnings.
     */
    public NetWorkDetectConfig netWorkDetectConfig;

    /**
     * The three built-in domains are replaced by the config's publicDomain in initData; the timer
     * indexes it with nextInt(size), so an empty list makes every tick throw and do nothing.
     */
    private List<String> mSiteArr = new ArrayList<>(Arrays.asList("www.taobao.com", "www.qq.com", "www.baidu.com"));

    /**
     * Domain pinged on each tick, kept parallel to pingTimestamps and sent in the report.
     */
    private final CopyOnWriteArrayList<String> mSiteIdList = new CopyOnWriteArrayList<>();

    /**
     * Sliding windows for the popup decision, reassigned with a trimmed copy rather than cleared,
     * which is why they are not final.
     */
    private ArrayList<Integer> pingDelayList = new ArrayList<>();
    private ArrayList<Long> pomeloDelayList = new ArrayList<>();
    //全部的数据
    private final ArrayList<Integer> pingAllDelayList = new ArrayList<>();
    /**
     * Loss percentage per sample: parsed value, 0 after a Java ping success, or 100 as the failure
     * sentinel.
     */
    private final ArrayList<Integer> pingLossList = new ArrayList<>();
    /**
     * Counts samples: when it reaches REPORT_COUNT, getReportDataInfo serializes and clears all
     * the sample lists.
     */
    private final ArrayList<Long> pingTimestamps = new ArrayList<>();

    /**
     * Passed to PingUtil.createSimplePingCommand: one packet per ping with timeout 2.
     */
    private final int PINT_COUNT = 1;
    private final int PINT_TIMEOUT = 2;
    /**
     * Sentinels written when a ping yields no usable delay or loss.
     */
    private final int DELAY_NO_NET = -1;
    private final int LOSS_NO_NET = 100;
    /**
     * Tick period; with REPORT_COUNT 12, a report is built about every 60 seconds (12 × 5000 ms).
     */
    private static final int NORMAL_SAMPLING_TIME_NET = 5 * 1000;

    private final int REPORT_COUNT = 12;
    /**
     * Start of the current minute for the housekeeping done inside the timer task.
     */
    private long startTime;
    private final Random mRandom = new Random();
    private AbTimerTask timerTask;

    /**
     * isReport turns true on the first tick and false on destroy; isDestroy makes an already
     * queued run return at once.
     */
    private boolean isReport = false;
    private boolean isDestroy = false;

    /**
     * Latest values used by the popup text and the upload event; executeNetData resets pingDelay
     * to -1 and pingLoss to 100 before each ping.
     */
    private int pingDelay = 0, pingLoss = 0, pomeloDelay = 0;
    /**
     * Records which path last asked for a warning: 0 heartbeat window, 1 ping window, 2 no
     * network; used when uploadDialogShowInfo gets a negative showType.
     */
    private int show_type;


    public static NetReportCloudControlManager getInstance() {
        return NetReportCloudControlManager.Holder.INSTANCE;
    }

    /**
     * Runs once through Holder, so the default config and its domain list are loaded before any
     * caller can reach the instance.
     */
    private NetReportCloudControlManager() {
        if (netWorkDetectConfig == null || netWorkDetectConfig.config == null) {
            netWorkDetectConfig = NetWorkDetectConfig.getDefaultConfig();

        }
        initData();
    }

    /**
     * 初始化，如果默认值不符合
     */
    private void initData() {
        mSiteArr = netWorkDetectConfig.publicDomain;
        netWorkDetectConfig.setFullLinkUpload();
    }


    /**
     * Clears isDestroy so a task scheduled after destroy(true) is not muted, then schedules the
     * timer; calling it again while a task exists keeps the single existing task.
     */
    public void init() {
        isDestroy = false;
        scheduleTimerTask();
    }

    private void scheduleTimerTask() {
        // destroy nulls timerTask, which is what lets a later init schedule a fresh task.
        if (timerTask == null) {
            startTime = System.currentTimeMillis();
            timerTask = new AbTimerTask(AbTimerTask.TimerTaskType.IO, 0, NORMAL_SAMPLING_TIME_NET, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    if (isDestroy) {
                        return;
                    }
                    try {
                        // The test is strictly greater than 60000 ms, so with ticks landing
                        // exactly every 5 s the housekeeping runs at 65 s, then every 65 s.
                        if (System.currentTimeMillis() - startTime > 60 * 1000) {
                            wakeUpPerformance();
                            startTime = System.currentTimeMillis();
                            retryFailedModeRequests();
                        }
                        // One random index is used for both the recorded domain and the ping, so
                        // mSiteIdList matches the sample it describes.
                        int count = mRandom.nextInt(mSiteArr.size());
                        isReport = true;
                        // The timestamp is added before pinging, so a failed ping still counts
                        // toward REPORT_COUNT; executeNetData or doPingJava adds the matching
                        // delay and loss.
                        pingTimestamps.add(System.currentTimeMillis());
                        mSiteIdList.add(mSiteArr.get(count));
                        executeNetData(mSiteArr.get(count));
                        // 发送数据信息到自研平台
                        if ("true".equalsIgnoreCase(netWorkDetectConfig.newDataUpload)) {
                            reportDataInfo(getReportDataInfo());
                        }
                    } catch (Exception e) {
                    }
                }
            };
            timerTask.setName("NetReportTask");
            AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(this.timerTask);
        }
    }


    public boolean isReport() {
        return isReport;
    }


    /**
     * destroy(false) leaves isDestroy alone but drops the listener, so callers must set it again;
     * a failure is logged, not thrown.
     */
    public void restart() {
        try {
            destroy(false);
            init();
        } catch (Throwable throwable) {
            aliyunLog("restart", "重启PerformanceReportManager 失败" + " " + " exception:" + throwable);
        }
    }

    /**
     * The public destroy passes true, which also sets isDestroy so a queued run exits early;
     * restart passes false because init resets the flag anyway.
     */
    private void destroy(boolean isUser) {
        if (isUser)
            isDestroy = true;
        isReport = false;
        // The timerTask reference is dropped only after the task has been cancelled.
        if (timerTask != null)
            AppTaskServiceMan.getInstance().getTimerService().cancel(timerTask);
        timerTask = null;
        clearData();
        // Cleared under lock because retryFailedModeRequests iterates the map under the same lock
        // from the timer thread.
        synchronized (lock) {
            failedModeRequests.clear();
        }
        netDetectChangeListener = null;
        // Both popup paths stay idle until setJumpLiveClass(true) is called again.
        liveClassIsOver = false;
        isJumpLiveClass = false;
        pomeloDelayList.clear();
    }

    /**
     * Empties everything that goes into a report, plus the tutor and class heartbeat lists; the
     * popup windows pingDelayList and pomeloDelayList are untouched.
     */
    private void clearData() {
        try {
            mSiteIdList.clear();
            pingAllDelayList.clear();
            pingLossList.clear();
            pingTimestamps.clear();
            // getReportDataInfo calls this while already holding lock; Java intrinsic locks are
            // reentrant, so the nested synchronized block does not block.
            synchronized (lock) {
                networkStates.clear();
                stateTimestamp.clear();
            }
            pomeloDelaysMainTeacher.clear();
            pomeloDelaysTutorTeacher.clear();
            pomeloDelaysClassTeacher.clear();
        } catch (Exception exception) {
        }
    }

    public void destroy() {
        try {
            destroy(true);
        } catch (Exception e) {
        }
    }

    /**
     * Uses >= so a report still goes out if more than twelve samples piled up; below the threshold
     * it returns null, which reportDataInfo ignores.
     */
    public String getReportDataInfo() {
        if (pingTimestamps != null && (pingTimestamps.size() >= REPORT_COUNT)) {
            NetReportCloudControlModel model = null;
            // Refreshed just before its fullLinkUpload value is read into the report.
            netWorkDetectConfig.setFullLinkUpload();
            // Only main-teacher heartbeat delays are reported; the tutor and class lists are
            // collected but never serialized here.
            model = new NetReportCloudControlModel("class_check_pubnet",
                    new NetReportCloudControlModel.EventContent(3, pingAllDelayList,
                            pingLossList, pingTimestamps, pomeloDelaysMainTeacher, networkStates, stateTimestamp, mSiteIdList, netWorkDetectConfig.fullLinkUpload));
            // 先序列化再清空，模型引用的是同一批列表
            String json;
            // Clearing keeps the timerTask reference, so destroy() can still cancel the task.
            synchronized (lock) {
                json = GsonUtils.toJsonWithSerializeNulls(model);
                clearData();
            }
            return json;
        }
        return null;
    }

    /**
     * TextUtils.isEmpty skips both null and "", so a tick with fewer than twelve samples sends
     * nothing.
     */
    private void reportDataInfo(String paramsData) {
        if (!TextUtils.isEmpty(paramsData)) {
            FullLinkLogManager.logger().setBusinessType(0)
                    .setFirstLogType("1")
                    .setSecondLogType("4")
                    .setContent(paramsData)
                    .log();
        }
    }

    /**
     * The sentinels set first mean an unparsable ping records -1 and 100 instead of the previous
     * sample; e.g. a parsed time "23.6" becomes Math.round(23.6f) = 24.
     */
    private void executeNetData(String destIp) {
        try {
            pingDelay = DELAY_NO_NET;
            pingLoss = LOSS_NO_NET;
            String command = PingUtil.createSimplePingCommand(PINT_COUNT, PINT_TIMEOUT, destIp);
            String result = PingUtil.ping(command);
            if (result != null) {
                List<String> lossList = PingParse.getPackageLoss(result);
                List<String> timeList = PingParse.getTime(result);
                // Only a parsed delay clears isNoNet, so a reply with loss but no time leaves the
                // offline flag as it was.
                if (timeList != null && timeList.size() > 0) {
                    pingDelay = Math.round(SafeConvertUtil.StrToFloat(timeList.get(0), DELAY_NO_NET));
                    isNoNet = false;
                }
                if (lossList != null && lossList.size() > 0) {
                    pingLoss = Math.round(SafeConvertUtil.StrToFloat(lossList.get(0), LOSS_NO_NET));
                }
            }
            pingAllDelayList.add(pingDelay);
            pingLossList.add(pingLoss);
            pingDataProcess(pingDelay);
        } catch (Exception exception) {
            aliyunLog("executeNetData", "ping 获取延迟失败" + " " + " exception:" + exception);
            // Any exception in the shell ping falls back to a Java-level ping of the same host.
            doPingJava(destIp);
        }
    }

    /**
     * run() is called directly, so the Java ping blocks the timer thread and its callbacks append
     * the delay and loss for this tick.
     */
    private void doPingJava(String ip) {
        try {
            new JavaPing(InetAddress.getByName(ip), new JavaPing.PingListener() {

                @Override
                public void onPing(long time, int count) {
                    pingAllDelayList.add((int) time);
                    pingLossList.add(0);
                    pingDelay = (int) time;
                    isNoNet = false;
                    pingDataProcess(pingDelay);
                }

                @Override
                public void onPingException(Exception excptn, int count) {
                    // A Java ping exception records the -1 and 100 sentinels and still feeds
                    // pingDataProcess, so a failure can count toward a warning.
                    pingAllDelayList.add(DELAY_NO_NET);
                    pingLossList.add(100);
                    pingDelay = DELAY_NO_NET;
                    pingDataProcess(pingDelay);
                }

            }).run();
        } catch (Exception exception) {
            // Reached when the host cannot be resolved or JavaPing throws; the sentinels keep the
            // sample lists aligned with pingTimestamps, and no popup update follows.
            pingAllDelayList.add(DELAY_NO_NET);
            pingLossList.add(LOSS_NO_NET);
            aliyunLog("doPingJava", "java ping 获取延迟失败" + " " + " exception:" + exception);
        }
    }


    /**
     * Gets the popup data, whether to show the popup now, and the warning flag before throttling.
     */
    public interface NetDetectChangeListener {
        void onNetDetectChange(NetPopDataModel popData, boolean isNeedShowNetPopUp, boolean isWarn);
    }

    /**
     * Set only by NoNet(true); cleared by a parsed or Java ping success or by NoNet(false), and
     * forces type 0 in getNetPopData.
     */
    private boolean isNoNet = false;

    //目前原始数据是false，增加接口，触发是true，网络恢复还是false
    public void NoNet(boolean currentNoNet) {
        // A "network present" call while not flagged is ignored, so the listener only hears about
        // going offline, repeated offline calls and recovery.
        if (isNoNet || currentNoNet) {
            isNoNet = currentNoNet;
            if (netDetectChangeListener != null) {
                if (currentNoNet) {
                    show_type = 2;
                }
                // Offline passes 0 to force type 0; on recovery -1 lets the delay thresholds
                // decide.
                netDetectChangeListener.onNetDetectChange(getNetPopData(currentNoNet ? 0 : -1), isNoNet, false);
            }

        }
    }

    public NetPopDataModel getNetPopData() {
        // -1 means classify from the delay unless isNoNet is set.
        return getNetPopData(-1);
    }

    /**
     * Last classification (3 normal, 2 fair, 1 poor, 0 no network, matching the titles below);
     * uploadDialogShowInfo reads it as network_states.
     */
    int type = 3;

    /**
     * Comparisons are strict, so a boundary value falls into the worse class: with warn 200 and
     * lag 500, delays of 150, 300 and 500 give types 3, 2 and 1.
     */
    public NetPopDataModel getNetPopData(int number) {
        NetPopDataModel data = new NetPopDataModel();
        if ("true".equalsIgnoreCase(netWorkDetectConfig.config.usePomeloDelay)) {
            if (pomeloDelay < netWorkDetectConfig.config.pomeloDelayWarn) {
                type = 3;
            } else if (pomeloDelay < netWorkDetectConfig.config.pomeloDelayLag) {
                type = 2;
            } else {
                type = 1;
            }
            data.setDelayContent(pomeloDelay + "ms");
        } else {
            if (pingDelay < netWorkDetectConfig.config.pingDelayWarn) {
                type = 3;
            } else if (pingDelay < netWorkDetectConfig.config.pingDelayLag) {
                type = 2;
            } else {
                type = 1;
            }
            data.setDelayContent(pingDelay + "ms");
        }

        // Any number other than -1, or the offline flag, overrides the delay result and hides both
        // figures; loss is shown only when online.
        if (number != -1 || isNoNet) {
            type = 0;
            data.setDelayContent("--");
            data.setLossContent("--");
        } else {
            data.setLossContent(pingLoss + "%");
        }
        // Every call records a state sample for the next report; main-thread callbacks append here
        // while the timer thread serializes and clears, hence the lock.
        synchronized (lock) {
            networkStates.add(type);
            stateTimestamp.add(System.currentTimeMillis());
        }

        switch (type) {
            case 1:
                data.setTitleColor(R.color.online_color_F2555F);
                data.setTitle("网络连接差");
                data.setDescription("卡顿风险大，建议开启流畅模式");
                break;
            case 2:
                data.setTitleColor(R.color.online_color_FE7C24);
                data.setTitle("网络连接一般");
                data.setDescription("有卡顿风险，请检查网络");
                break;
            case 0:
                data.setTitleColor(R.color.online_color_F2555F);
                data.setTitle("没有网络");
                data.setDescription("没有网络，请检查");
                break;
            default:
                data.setTitleColor(R.color.online_color_41CF6F);
                data.setTitle("网络连接正常");
                data.setDescription("当前网络很流畅");
        }

        data.setType(type);

        data.setDelayDescription(netWorkDetectConfig.config.delayText);
        data.setLossDescription(netWorkDetectConfig.config.lossText);
        return data;
    }

    /**
     * 主讲老师响应时长原始数据
     */
    private ArrayList<PomeloDelayModel> pomeloDelaysMainTeacher = new ArrayList<>();
    /**
     * 助教老师响应时长原始数据
     */
    private ArrayList<PomeloDelayModel> pomeloDelaysTutorTeacher = new ArrayList<>();
    /**
     * 班外网页响应时长原始数据
     */
    private ArrayList<PomeloDelayModel> pomeloDelaysClassTeacher = new ArrayList<>();

    /**
     * Channel 1 also drives the popup window; channels 2 and 3 are only stored, and other values
     * are ignored.
     */
    public void onHeartBeatDelayListener(int mChannelType, long delay, long timestamp) {
        switch (mChannelType) {
            case 1:
                pomeloDataProcess(delay);
                pomeloDelaysMainTeacher.add(new PomeloDelayModel(delay, timestamp));
                break;
            case 2:
                pomeloDelaysTutorTeacher.add(new PomeloDelayModel(delay, timestamp));
                break;

            case 3:
                pomeloDelaysClassTeacher.add(new PomeloDelayModel(delay, timestamp));
                break;
            default:
                break;
        }
    }

    private void pomeloDataProcess(long delay) {
        // Outside the live class the windows are emptied, so after entering one a warning needs a
        // fresh run of samples.
        if (!isJumpLiveClass) {
            pomeloDelayList.clear();
            pingDelayList.clear();
            return;
        }
        if ("true".equalsIgnoreCase(netWorkDetectConfig.config.usePomeloDelay)) {
            pomeloDelay = (int) delay;
            boolean isWarn = false;
            // Trimming keeps the newest netPopupCount entries before adding, so once full the
            // window holds count+1; e.g. count 3 and size 4 → keep the last 3, add one → 4.
            if (pomeloDelayList.size() > netWorkDetectConfig.config.netPopupCount) {
                List<Long> list = pomeloDelayList.subList(Math.max(pomeloDelayList.size() - netWorkDetectConfig.config.netPopupCount, 0), pomeloDelayList.size());
                pomeloDelayList = new ArrayList<>(list);
            }
            pomeloDelayList.add(delay);
            // Warns only when at least netPopupCount samples exist and every one exceeds
            // netPopupDelay; with delay 300, samples 350, 400, 320 warn, and adding 250 cancels
            // it.
            if (pomeloDelayList.size() >= netWorkDetectConfig.config.netPopupCount) {
                isWarn = true;
                for (long item : pomeloDelayList) {
                    if (item <= netWorkDetectConfig.config.netPopupDelay) {
                        isWarn = false;
                    }
                }
            }

            if (netDetectChangeListener != null) {
                boolean finalIsWarn = isWarn;
                // Posts the decision to the Android main thread, so the throttle state and the
                // listener call run there.
                Observable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                boolean isNeedNetWarn = finalIsWarn;
                                if (finalIsWarn) {
                                    // beforeWarningTime is shared with the ping path, so one shown
                                    // warning throttles both sources for netPopupShowInterval.
                                    if (SyncTimerManager.getInstance().getCurrentSecondTimeStamp() - beforeWarningTime
                                            < netWorkDetectConfig.config.netPopupShowInterval) {
                                        isNeedNetWarn = false;
                                    } else {
                                        beforeWarningTime = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
                                    }
                                }

                                if (isNeedNetWarn) {
                                    show_type = 0;
                                }
                                // Read again: destroy or restart may have cleared it since the check.
                                NetDetectChangeListener listener = netDetectChangeListener;
                                if (listener != null) {
                                    // finalIsWarn is passed even when throttling suppressed the
                                    // popup, so the listener can tell a held-back warning from no
                                    // warning.
                                    listener.onNetDetectChange(getNetPopData(), isNeedNetWarn, finalIsWarn);
                                }
                            }
                        });


            }
        }
    }

    /**
     * ping数据处理
     */
    private void pingDataProcess(int pingDelay) {
        // Same gating as the heartbeat path: nothing accumulates outside the live class.
        if (!isJumpLiveClass) {
            pomeloDelayList.clear();
            pingDelayList.clear();
            return;
        }
        // When heartbeat delays are configured as the source, pings are still recorded for reports
        // but do not drive the popup.
        if (!"true".equalsIgnoreCase(netWorkDetectConfig.config.usePomeloDelay)) {
            this.pingDelay = pingDelay;
            boolean isWarn = false;
            // Same trim as the heartbeat window: keeps the newest netPopupCount, then adds the new
            // delay.
            if (pingDelayList.size() > netWorkDetectConfig.config.netPopupCount) {
                List<Integer> list = pingDelayList.subList(Math.max(pingDelayList.size() - netWorkDetectConfig.config.netPopupCount, 0), pingDelayList.size());
                pingDelayList = new ArrayList<>(list);
            }
            pingDelayList.add(pingDelay);
            if (pingDelayList.size() >= netWorkDetectConfig.config.netPopupCount) {
                isWarn = true;
                for (int item : pingDelayList) {
                    if (item <= netWorkDetectConfig.config.netPopupDelay) {
                        isWarn = false;
                    }
                }
            }

            if (netDetectChangeListener != null) {
                boolean finalIsWarn = isWarn;
                Observable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                boolean isNeedNetWarn = finalIsWarn;
                                if (finalIsWarn) {
                                    if (SyncTimerManager.getInstance().getCurrentSecondTimeStamp() - beforeWarningTime
                                            < netWorkDetectConfig.config.netPopupShowInterval) {
                                        isNeedNetWarn = false;
                                    } else {
                                        beforeWarningTime = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
                                    }
                                }
                                if (isNeedNetWarn) {
                                    // Marks the ping path as the warning source for a later
                                    // uploadDialogShowInfo.
                                    show_type = 1;
                                }
                                // Read again: destroy or restart may have cleared it since the check.
                                NetDetectChangeListener listener = netDetectChangeListener;
                                if (listener != null) {
                                    listener.onNetDetectChange(getNetPopData(), isNeedNetWarn, finalIsWarn);
                                }
                            }
                        });

            }
        }
    }

    /**
     * Seconds timestamp of the last shown warning; starting at 0 lets the first warning pass
     * whenever the current timestamp exceeds the interval.
     */
    private long beforeWarningTime = 0;

    /**
     * 网络自动弹窗触发
     * 网络弹窗事件上报服务器
     */
    public void uploadDialogShowInfo(boolean isAutoShow, int showType) {
        try {
            NetPopShowUploadInfo.EventContent eventContent = new NetPopShowUploadInfo.EventContent();
            eventContent.autoshow = isAutoShow;
            eventContent.network_states = type;
            eventContent.ping_delay = pingDelay;
            eventContent.ping_loss = pingLoss;
            eventContent.timestamp = System.currentTimeMillis();
            eventContent.pomelo_delay = pomeloDelay;
            eventContent.show_type = showType < 0 ? show_type : showType;

            NetPopShowUploadInfo model = new NetPopShowUploadInfo("badnet_report", eventContent);

            reportDataInfo(GsonUtils.toJsonWithSerializeNulls(model));

            // isAutoShow 为 false 代表手动触发弹窗，缓存的延迟数据要清空，为了不影响下一次自动弹窗
            if (!isAutoShow) {
                pomeloDelayList.clear();
                pingDelayList.clear();
            }


        } catch (Exception e) {
        }
    }


    /**
     * Public flag, reset here only by destroy.
     */
    public boolean liveClassIsOver = false;
    /**
     * Gates both popup windows; changed through setJumpLiveClass.
     */
    private boolean isJumpLiveClass = false;


    public NetDetectChangeListener netDetectChangeListener;

    /**
     * Entering or leaving the class empties both windows, then uploads and clears any WebView log
     * saved under the MMKV key.
     */
    public void setJumpLiveClass(boolean jumpLiveClass) {
        isJumpLiveClass = jumpLiveClass;
        pomeloDelayList.clear();
        pingDelayList.clear();
        // WEB日志上报
        String log = MMKVUtils.Companion.getInstance().getString("onRenderProcessGoneWeb");
        if (!TextUtils.isEmpty(log)) {
            // The re-upload skips the stack trace of this call; since webViewALiYunLog saves its
            // content under the same key, the put("") below must follow it or the log would be
            // re-sent next time.
            addStackTrace = false;
            webViewALiYunLog("onRenderProcessGone", log);
        }
        // 清除已记录的WEB错误日志
        MMKVUtils.Companion.getInstance().put("onRenderProcessGoneWeb", "");
        // Restored so direct calls from elsewhere again include timestamp and stack.
        addStackTrace = true;
    }


    public NetDetectChangeListener getNetDetectChangeListener() {
        return netDetectChangeListener;
    }


    public void setNetDetectChangeListener(NetDetectChangeListener netDetectChangeListener) {
        this.netDetectChangeListener = netDetectChangeListener;
    }


    /**
     * Logs under the fixed main module name with the given sub-module and text.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "NetReportCloudControlManager";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }


    private boolean addStackTrace = true;

    /**
     * 默认第一条为当前调用它的所在的堆栈行
     */
    public void webViewALiYunLog(String subModule, String content) {
        StringBuilder builder = new StringBuilder();
        if (addStackTrace) {
            builder.append("timeStamp=" + System.currentTimeMillis() + "\n");
            try {
                StackTraceElement[] elements = (new Throwable()).getStackTrace();
                if (elements.length >= 1) {
                    for (int i = 1; i < elements.length; i++) {
                        builder.append(elements[i].getFileName() + ", Line: " + elements[i].getLineNumber() + ", MethodName:"
                                + elements[i].getMethodName() + "\n");
                    }
                }
            } catch (Exception e) {
                builder.append(e.getMessage());
            }
        }
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "WebViewClient";
        aliyunLogModel.subModule = subModule;
        // When addStackTrace is false the builder is empty, so the content just ends with a
        // newline.
        aliyunLogModel.content = content + "\n" + builder;
        // 记录最新的WEB错误日志
        MMKVUtils.Companion.getInstance().put("onRenderProcessGoneWeb", aliyunLogModel.content);
        AliyunLogManager.log(aliyunLogModel);
    }


    /**
     * The JVM initializes Holder on the first getInstance call, and class initialization creates
     * the instance exactly once even with concurrent first calls.
     */
    private static class Holder {
        private static NetReportCloudControlManager INSTANCE = new NetReportCloudControlManager();
    }

    /**
     * Called about once a minute from the timer; restarts PerformanceReportManager only when it
     * reports that it is not reporting.
     */
    private void wakeUpPerformance() {
        if (!PerformanceReportManager.getInstance().isReport()) {
            PerformanceReportManager.getInstance().restart();
        }
    }

    /**
     * Starts true; retryFailedModeRequests does nothing while it is false.
     */
    private boolean isPomeloConnected = true;

    public boolean isIsPomeloConnected() {
        return isPomeloConnected;
    }

    /**
     * On reconnect, if the live class is in front, resends the "frontend" class mode.
     */
    public void setPomeloConnected(boolean isPomeloConnected) {
        this.isPomeloConnected = isPomeloConnected;
        if (isPomeloConnected) {
            if (ActivityFrontBackHelper.getInstance().isLiveClassFronted) {
                ActivityFrontBackHelper.getInstance().reportClassMode("frontend");
            }
        }
    }

    /**
     * Parallel lists appended by getNetPopData and serialized into each report; always accessed
     * under lock.
     */
    private List<Integer> networkStates = new ArrayList<>();
    private List<Long> stateTimestamp = new ArrayList<>();

    /**
     * Pending class-mode report; retryCount counts resends done so far.
     */
    private static class ModeRetryInfo {
        String mode;
        int retryCount;

        ModeRetryInfo(String mode) {
            this.mode = mode;
            this.retryCount = 0;
        }
    }

    /**
     * An entry is resent at most five times and removed on the sixth pass.
     */
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * Keyed by request sequence number and guarded by lock.
     */
    private final Map<Long, ModeRetryInfo> failedModeRequests = new HashMap<>();
    private final Object lock = new Object();

    /**
     * A seq already present is ignored, keeping its existing retryCount.
     */
    public void addFailedModeRequest(long seq, String mode) {
        synchronized (lock) {
            if (!failedModeRequests.containsKey(seq)) {
                failedModeRequests.put(seq, new ModeRetryInfo(mode));
                LogUtil.d(TAG, () -> "添加失败的请求到重试队列: seq=" + seq + ", mode=" + mode);
            }
        }
    }

    /**
     * Called when a request succeeds; an unknown seq changes nothing.
     */
    public void removeFailedModeRequest(long seq) {
        synchronized (lock) {
            ModeRetryInfo removed = failedModeRequests.remove(seq);
            if (removed != null) {
                LogUtil.d(TAG, () -> "移除成功的请求: seq=" + seq);
            }
        }
    }

    /**
     * Runs from the timer about once a minute: passes 1–5 raise retryCount from 0 to 5 and resend
     * each time, and pass 6 drops the entry.
     */
    public void retryFailedModeRequests() {
        synchronized (lock) {
            // While disconnected nothing is resent and no counts rise, so time offline does not
            // use up retries.
            if (failedModeRequests.isEmpty() || !isPomeloConnected) return;

            Iterator<Map.Entry<Long, ModeRetryInfo>> iterator =
                    failedModeRequests.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<Long, ModeRetryInfo> entry = iterator.next();
                Long seq = entry.getKey();
                ModeRetryInfo info = entry.getValue();

                if (info.retryCount >= MAX_RETRY_COUNT) {
                    // 超过最大重试次数，移除请求
                    iterator.remove();
                    LogUtil.d(TAG, () -> "请求超过最大重试次数，移除: seq=" + seq + ", mode=" + info.mode + ", retryCount=" + info.retryCount);
                    continue;
                }

                // 执行重试
                info.retryCount++;
                LogUtil.d(TAG, () -> "重试请求: seq=" + seq + ", mode=" + info.mode + ", retryCount=" + info.retryCount);
                // Resends with the original mode and seq while holding the lock.
                ActivityFrontBackHelper.getInstance().reportClassMode(info.mode, seq);
            }
        }
    }
}
