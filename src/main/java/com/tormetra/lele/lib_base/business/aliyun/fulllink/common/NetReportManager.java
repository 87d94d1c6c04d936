/*
 * Samples network quality on a repeating IO timer task (0 ms delay, 5000 ms period) by pinging one
 * of three public domains, and buffers the delay, loss, timestamp and site id of each tick. After
 * twelve ticks it turns the buffers into a "ping_pubnet" JSON report, sends it to the common log
 * manager and clears them. During a live class it also keeps a short window of recent delays, from
 * pings or from channel-1 heartbeats depending on usePomeloDelay, and tells a listener on the
 * Android main thread when every delay in a full window is over the threshold. Call init to start
 * the timer, destroy to stop it and drop the listener, and restart to do both.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.common;

import com.tormetra.lele.lib_base.R;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.model.NetReportModel;
import com.tormetra.lele.lib_base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.aliyun.model.NetPopDataModel;
import com.tormetra.lele.lib_base.business.aliyun.model.NetWorkDetectConfig;
import com.tormetra.lele.lib_base.business.aliyun.model.PomeloDelayModel;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.SafeConvertUtil;
import com.tormetra.lele.lib_base.business.utility.ping.JavaPing;
import com.tormetra.lele.lib_base.business.utility.ping.PingParse;
import com.tormetra.lele.lib_base.business.utility.ping.PingUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class NetReportManager {
    private final String TAG = "NetReportManager";

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches Holder, and class
     * initialization makes sure the constructor runs only once.
     */
    private static class Holder {
        private static NetReportManager INSTANCE = new NetReportManager();
    }

    /**
     * isShow is the warning after the show-interval throttle, and isPromptSwitch is the raw
     * threshold result before it. NoNet passes the no-net state as isShow and false as
     * isPromptSwitch.
     */
    public interface NetDetectChangeListener {
        void onNetDetectChange(NetPopDataModel netPopupDataModel, boolean isShow, boolean isPromptSwitch);
    }

    public static NetReportManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The timer draws an index from 0 to 2, so only the first three entries are ever pinged, even
     * if initData swaps in a longer configured list.
     */
    private List<String> mSiteArr = new ArrayList<>(Arrays.asList("www.taobao.com", "www.qq.com", "www.baidu.com"));
    /**
     * mSiteIdList, mDelayList, mLossList and mTimeList get one entry per tick: site id (index + 1,
     * so 1 to 3), delay in ms, loss in percent and a second-based timestamp. clearData empties
     * them after each report.
     */
    private final ArrayList<Integer> mSiteIdList = new ArrayList<>();
    private final ArrayList<Integer> mDelayList = new ArrayList<>();
    private final ArrayList<Integer> mLossList = new ArrayList<>();
    private final ArrayList<Long> mTimeList = new ArrayList<>();
    /**
     * PINT_TIMEOUT serves both as the ping command's timeout and as the number of seconds
     * pingNetData waits on the future.
     */
    private final int PINT_COUNT = 1;
    private final int PINT_TIMEOUT = 2;
    /**
     * Sentinels for a probe that got no answer: delay -1 and loss 100 percent.
     */
    private final int DELAY_NO_NET = -1;
    private final int LOSS_NO_NET = 100;
    private static final int NORMAL_SAMPLING_TIME_NET = 5000;
    /**
     * With a 5000 ms period, twelve samples make one report about every 60 seconds.
     */
    private final int REPORT_COUNT = 12;

    private final Random mRandom = new Random();

    /**
     * The timer holds this lock across the ping and the report, so a clearData call from destroy
     * waits for a tick that is already running.
     */
    private final Object lock = new Object();

    private AbTimerTask timerTask;

    private boolean isReport = false;
    private boolean isDestroy = false;

    private int pingDelay = 0;
    private int pingLoss = 0;
    private int pomeloDelay = 0;

    /**
     * pingAllDelayList gets every sample. pingDelayList is the popup window, filled only while
     * isJumpLiveClass is set, and it is trimmed rather than emptied by clearData.
     */
    private final ArrayList<Integer> pingAllDelayList = new ArrayList<>();//全部时间都保存数据
    private ArrayList<Integer> pingDelayList = new ArrayList<>();//部分时间点保存数据
    private ArrayList<Integer> pingLossList = new ArrayList<>();

    private ArrayList<Long> pomeloDelayList = new ArrayList<>();
    /**
     * Heartbeat records split by channel: 1 goes to the main list and 2 to the tutor list.
     * clearData empties both.
     */
    private ArrayList<PomeloDelayModel> pomeloDelaysMainTeacher = new ArrayList<>();
    private ArrayList<PomeloDelayModel> pomeloDelaysTutorTeacher = new ArrayList<>();
    private boolean isNoNet = false;
    public boolean liveClassIsOver = false;

    private long startTime;
    private ExecutorService executor;
    public NetDetectChangeListener netDetectChangeListener;

    public NetWorkDetectConfig netWorkDetectConfig;

    private boolean isJumpLiveClass = false;
    private String pingString = null;

    /**
     * Second-based timestamp of the last warning shown. A new warning waits until
     * netPopupShowInterval seconds have passed since it.
     */
    private long beforeWarningTime = 0;
    /**
     * Level worked out by getNetPopData: 0 no network, 1 poor, 2 fair, 3 good. It is a field, so
     * the last level stays until the next call.
     */
    int type = 3;
    /**
     * Set to 1 by a ping warning, 0 by a heartbeat warning and 2 by NoNet. Here it is only logged.
     */
    private int show_type;

    /**
     * netWorkDetectConfig has no initializer, so it is still null here and the default config is
     * loaded. Callers can replace the public field later.
     */
    private NetReportManager() {
        if (netWorkDetectConfig == null || netWorkDetectConfig.config == null) {
            netWorkDetectConfig = NetWorkDetectConfig.getDefaultConfig();
        }
        initData();
    }

    /**
     * mSiteArr only changes when the config gives a non-empty domain list, and it then refers to
     * that same list object.
     */
    private void initData() {
        if (netWorkDetectConfig.publicDomain != null && netWorkDetectConfig.publicDomain.size() > 0) {
            mSiteArr = netWorkDetectConfig.publicDomain;
        }
        netWorkDetectConfig.setFullLinkUpload();
    }

    /**
     * isDestroy is cleared before scheduling, otherwise each tick would return at once.
     */
    public void init() {
        isDestroy = false;
        scheduleTimerTask();
    }

    /**
     * Emptying both windows on entering or leaving a class means a warning needs a new full run of
     * samples.
     */
    public void setJumpLiveClass(boolean jumpLiveClass) {
        isJumpLiveClass = jumpLiveClass;
        synchronized (lock) {
            pomeloDelayList.clear();
            pingDelayList.clear();
        }
    }

    /**
     * The method is synchronized and checks timerTask for null, so repeated init calls schedule
     * only one task. startTime is the start point for the 60-second check in run.
     */
    private synchronized void scheduleTimerTask() {
        if (timerTask == null) {
            startTime = System.currentTimeMillis();
            (timerTask = new AbTimerTask(AbTimerTask.TimerTaskType.IO, 0, NORMAL_SAMPLING_TIME_NET, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    if (isDestroy) {
                        return;
                    }
                    // On the first tick more than 60 s after startTime, PerformanceReportManager
                    // is restarted if it has stopped reporting, and the timer starts over.
                    if (System.currentTimeMillis() - startTime > 60 * 1000) {
                        wakeUpPerformance();
                        startTime = System.currentTimeMillis();
                    }
                    int index = mRandom.nextInt(3);
                    long currentTime = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
                    // Time and site id are added before executeNetData adds delay and loss, so
                    // entries at the same index belong to the same tick. getReportDataInfo returns
                    // null on ticks 1 to 11 and a full batch on the 12th. The lock is reentrant,
                    // so its nested use there is fine.
                    synchronized (lock) {
                        isReport = true;
                        mTimeList.add(currentTime);
                        mSiteIdList.add(index + 1);
                        executeNetData(mSiteArr.get(index));
                        reportDataInfo(getReportDataInfo());
                    }
                }
            }).setName("NetReportTask");
            AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(timerTask);
        }
    }

    private void wakeUpPerformance() {
        if (!PerformanceReportManager.getInstance().isReport()) {
            PerformanceReportManager.getInstance().restart();
        }
    }

    public boolean isReport() {
        return isReport;
    }

    /**
     * Any Throwable from stopping or starting is sent as an error JSON over the same log channel
     * instead of being thrown.
     */
    public synchronized void restart() {
        try {
            destroy(false);
            init();
        } catch (Throwable e) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", "PerformanceReportManager 失败  exception" + e);
                reportDataInfo(jsonObject);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * With true, a run already queued sees isDestroy and returns. restart passes false, and init
     * clears the flag anyway. Both paths cancel the timer, stop any running ping with shutdownNow,
     * clear the buffers, drop the listener and reset the class flags.
     */
    private void destroy(boolean isDestroy) {
        if (isDestroy) {
            this.isDestroy = true;
        }
        isReport = false;
        if (timerTask != null) {
            AppTaskServiceMan.getInstance().getTimerService().cancel(timerTask);
            timerTask = null;
        }
        if (executor != null) {
            executor.shutdownNow();// 无论任务是否在执行都尝试停止
        }
        executor = null;
        //清空缓存
        clearData();
        netDetectChangeListener = null;
        liveClassIsOver = false;
        isJumpLiveClass = false;
        pomeloDelayList.clear();
    }

    public void destroy() {
        destroy(true);
    }

    /**
     * Below REPORT_COUNT it returns null and keeps the samples. Otherwise it serializes through
     * Gson with nulls included, parses the text into a JSONObject and clears the buffers even if
     * parsing failed, so that batch is then dropped and null is returned.
     */
    public JSONObject getReportDataInfo() {
        synchronized (lock) {
            int length = mTimeList.size();
            if (length < REPORT_COUNT)
                return null;

            NetReportModel netReportModel = new NetReportModel("ping_pubnet", new NetReportModel.EventContent(mTimeList,
                    mSiteIdList, mDelayList, mLossList));
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(GsonUtils.toJsonWithSerializeNulls(netReportModel));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            clearData();
            return jsonObject;
        }
    }

    /**
     * A null argument, which is what most ticks produce, sends nothing.
     */
    private void reportDataInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            LogUtil.d(TAG, " reportDataInfo " + jsonObject.toString());
            LeleAliyunLogManager.getInstance().commonLog("time_task", jsonObject);
        }
    }

    private void clearData() {
        synchronized (lock) {
            mSiteIdList.clear();
            mDelayList.clear();
            mLossList.clear();
            mTimeList.clear();
            pingAllDelayList.clear();
            pingLossList.clear();
            pomeloDelaysMainTeacher.clear();
            pomeloDelaysTutorTeacher.clear();
        }
    }

    /**
     * The executor is created lazily with one thread. The result comes back through the pingString
     * field rather than the future's value. When the wait times out or the task fails, pingString
     * is set to null, and cancel(true) in finally interrupts a ping that is still running.
     */
    private void pingNetData(final String domain) {
        if (executor == null)
            executor = Executors.newSingleThreadExecutor();
        if (!executor.isShutdown()) {
            class PingCall implements Callable<String> {
                public String call() throws Exception {
                    pingString = PingUtil.ping(PingUtil.createSimplePingCommand(PINT_COUNT, PINT_TIMEOUT, domain));
                    return pingString;
                }
            }
            Future future = executor.submit(new PingCall());
            try {
                future.get(PINT_TIMEOUT, TimeUnit.SECONDS);
                LogUtil.e(TAG, "任务完成");
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                LogUtil.e(TAG, "任务超时");
                pingString = null;
            } finally {
                future.cancel(true); // 任務結束後，別忘記 interrupt 任務
            }
        }
    }

    /**
     * Delay and loss start at the no-net sentinels, so a ping that fails or can't be parsed is
     * recorded as -1 ms and 100 percent. Only the first parsed value is used, for example a time
     * of "12.6" rounds to 13. Text that can't be converted gives -1 for delay and 100 for loss.
     * Any exception is logged, and the sample is then taken with the Java ping instead.
     */
    private void executeNetData(String domain) {
        try {
            pingDelay = DELAY_NO_NET;
            pingLoss = LOSS_NO_NET;
            pingNetData(domain);
            if (pingString != null) {
                LogUtil.d(TAG, "pingString: " + pingString);
                List<String> lossStringArr = PingParse.getPackageLoss(pingString);
                List<String> delayArr = PingParse.getTime(pingString);
                if (delayArr != null && delayArr.size() > 0) {
                    float avgDelay = SafeConvertUtil.StrToFloat(delayArr.get(0), -1);
                    pingDelay = Math.round(avgDelay);
                }
                if (lossStringArr != null && lossStringArr.size() > 0) {
                    float packLoss = SafeConvertUtil.StrToFloat(lossStringArr.get(0), 100);
                    pingLoss = Math.round(packLoss);
                }
            }
            mDelayList.add(pingDelay);
            mLossList.add(pingLoss);

            pingAllDelayList.add(pingDelay);

            // Popup window delay samples are added inside pingDataProcess.
            pingLossList.add(pingLoss);
            pingDataProcess(pingDelay);
        } catch (Exception e) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", "adb ping 获取延迟失败  exception:" + e);
                reportDataInfo(jsonObject);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            aliyunLog("executeNetData", "ping 获取延迟失败  exception:" + e);
            doPingJava(domain);
        }
    }

    /**
     * 用 Java 方式 ping 指定域名
     *
     * @param domain
     */
    private void doPingJava(String domain) {
        try {
            // Each onPing call records a success with 0 percent loss and clears isNoNet. Each
            // onPingException call records the sentinels. The number of entries added depends on
            // how many callbacks JavaPing makes.
            JavaPing javaPing = new JavaPing(InetAddress.getByName(domain), new JavaPing.PingListener() {
                @Override
                public void onPing(long timeMs, int index) {
                    mDelayList.add((int) timeMs);
                    mLossList.add(0);
                    pingAllDelayList.add((int) timeMs);
                    pingLossList.add(0);
                    pingDelay = (int) timeMs;
                    isNoNet = false;
                    pingDataProcess(pingDelay);
                }

                @Override
                public void onPingException(Exception e, int count) {
                    mDelayList.add(DELAY_NO_NET);
                    mLossList.add(LOSS_NO_NET);
                    pingAllDelayList.add(DELAY_NO_NET);
                    pingLossList.add(LOSS_NO_NET);
                    pingDelay = DELAY_NO_NET;
                    pingDataProcess(pingDelay);
                }
            });
            // run is called directly, so the Java ping blocks the timer thread while the lock is
            // held.
            javaPing.run();
        } catch (Exception e) {
            // When the domain can't be resolved or JavaPing can't be built, only the report lists
            // get the sentinels, and the popup window is left unchanged.
            mDelayList.add(DELAY_NO_NET);
            mLossList.add(LOSS_NO_NET);
            aliyunLog("doPingJava", "java ping 获取延迟失败  exception:" + e);
        }
    }

    /**
     * Outside a live class this empties both windows and returns. In heartbeat mode, ping samples
     * don't feed the popup. When the window is larger than netPopupCount, only the last
     * netPopupCount entries are kept before the add. With a count of 3 the sizes go 1, 2, 3, 4,
     * then it is cut to 3 and grows back to 4.
     */
    private void pingDataProcess(int pingDelay) {
        if (!isJumpLiveClass) {
            pomeloDelayList.clear();
            pingDelayList.clear();
            return;
        }
        if ("true".equalsIgnoreCase(netWorkDetectConfig.config.usePomeloDelay))
            return;
        this.pingDelay = pingDelay;
        //防止内存溢出
        if (pingDelayList.size() > netWorkDetectConfig.config.netPopupCount) {
            int start = Math.max(pingDelayList.size() - netWorkDetectConfig.config.netPopupCount, 0);
            List<Integer> integers = pingDelayList.subList(start, pingDelayList.size());
            pingDelayList = new ArrayList<>(integers);
        }
        pingDelayList.add(pingDelay);
        boolean isShow = false;
        // A warning needs a full window with every delay above netPopupDelay. With netPopupDelay
        // 300, the window [350, 400, -1] gives no warning, because -1 is not above 300, so a
        // no-net sample also blocks a warning.
        if (pingDelayList.size() >= netWorkDetectConfig.config.netPopupCount) {
            isShow = true;
            for (Integer delay : pingDelayList) {
                if (delay <= netWorkDetectConfig.config.netPopupDelay) {
                    isShow = false;
                }
            }
        }
        LogUtil.e(TAG, "pingDataProcess: isWarn:" + isShow + " pingDelay:" + this.pingDelay + " pingLoss:" + pingLoss + " show_type:" + show_type);
        if (netDetectChangeListener != null) {
            boolean finalIsWarn = isShow;
            // The throttle and the listener call run on the main thread. A warning inside
            // netPopupShowInterval is turned down to false, but the listener is still called with
            // the raw result. beforeWarningTime moves forward only when a warning is actually
            // shown.
            Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    boolean isWarn = finalIsWarn;
                    if (isWarn) {
                        long currentSecondTimeStamp = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
                        if (currentSecondTimeStamp - beforeWarningTime < netWorkDetectConfig.config.netPopupShowInterval) {
                            isWarn = false;
                        } else {
                            beforeWarningTime = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
                        }
                    }
                    if (isWarn) {
                        show_type = 1;
                    }
                    // Read again: destroy or restart may have cleared it since the check.
                    NetDetectChangeListener listener = netDetectChangeListener;
                    if (listener != null) {
                        listener.onNetDetectChange(getNetPopData(), isWarn, finalIsWarn);
                    }
                }
            });
        }
    }

    /**
     * Acts only when entering the no-net state, or when leaving it while isNoNet is set, so
     * repeated false calls while online do nothing. It calls the listener on the caller's thread,
     * passing 0 to force the no-net model and -1 once the network is back.
     */
    public void NoNet(boolean noNet) {
        if (isNoNet || noNet) {
            isNoNet = noNet;
            if (netDetectChangeListener != null) {
                if (noNet)
                    show_type = 2;
                netDetectChangeListener.onNetDetectChange(getNetPopData(noNet ? 0 : -1), isNoNet, false);
            }
        }
    }

    public NetPopDataModel getNetPopData() {
        return getNetPopData(-1);
    }

    /**
     * The delay is compared with two thresholds from the selected source. For example, with warn
     * 100 and lag 300, 150 ms gives type 2 and 300 ms gives type 1. A no-net argument or isNoNet
     * then forces type 0 and shows the no-net placeholder for both delay and loss.
     */
    public NetPopDataModel getNetPopData(int noNetType) {
        NetPopDataModel netPopDataModel = new NetPopDataModel();
        if ("true".equalsIgnoreCase(netWorkDetectConfig.config.usePomeloDelay)) {
            if (pomeloDelay < netWorkDetectConfig.config.pomeloDelayWarn)
                type = 3;
            else if (pomeloDelay < netWorkDetectConfig.config.pomeloDelayLag) {
                type = 2;
            } else
                type = 1;
            netPopDataModel.setDelayContent(pomeloDelay + "ms");
        } else {
            if (pingDelay < netWorkDetectConfig.config.pingDelayWarn)
                type = 3;
            else if (pingDelay < netWorkDetectConfig.config.pingDelayLag) {
                type = 2;
            } else
                type = 1;

            netPopDataModel.setDelayContent(pingDelay + "ms");
        }
        if (noNetType != -1 || isNoNet) {
            type = 0;
            netPopDataModel.setDelayContent(NetConstantNum.noNetNumber);
            netPopDataModel.setLossContent(NetConstantNum.noNetNumber);
        } else {
            netPopDataModel.setLossContent(pingLoss + "%");
        }
        String title = "";
        String description = "";
        int titleColor = 0;
        // Type is always between 0 and 3 at this point, so one case always sets the title,
        // description and color.
        switch (type) {
            case 0:
                title = "没有网络";
                description = "没有网络，请检查";
                titleColor = R.color.lele_color_F2555F;
                break;
            case 1:
                title = "网络连接差";
                description = "卡顿风险大，建议开启流畅模式";
                titleColor = R.color.lele_color_F2555F;
                break;
            case 2:
                title = "网络连接一般";
                description = "有卡顿风险，请检查网络";
                titleColor = R.color.lele_color_FA954D;
                break;
            case 3:
                title = "网络连接正常";
                description = "当前网络很流畅";
                titleColor = R.color.lele_color_41CF6F;
                break;
        }
        netPopDataModel.setType(type);
        netPopDataModel.setTitleColor(titleColor);
        netPopDataModel.setTitle(title);
        netPopDataModel.setDescription(description);

        netPopDataModel.setDelayDescription(netWorkDetectConfig.config.delayText);
        netPopDataModel.setLossDescription(netWorkDetectConfig.config.lossText);
        return netPopDataModel;
    }

    /**
     * Channel 1 feeds the popup logic and the main-teacher records, channel 2 only the tutor
     * records, and other channels are ignored. Only the main-teacher add happens after
     * pomeloDataProcess.
     */
    public void onHeartBeatDelayListener(int mChannelType, long ping, long serverTime) {
        LogUtil.e("TeacherPomeloManager", "onHeartBeatDelayListener: mChannelType:" + mChannelType + " delay:" + ping + " timestamp:" + serverTime);
        switch (mChannelType) {
            case 1:
                pomeloDataProcess(ping);
                pomeloDelaysMainTeacher.add(new PomeloDelayModel(ping, serverTime));
                break;
            case 2:
                pomeloDelaysTutorTeacher.add(new PomeloDelayModel(ping, serverTime));
                break;
        }
    }

    /**
     * Works like pingDataProcess with long delays, and runs only when usePomeloDelay is "true".
     * The window is trimmed the same way, and null entries are skipped when checking for a
     * warning.
     */
    private void pomeloDataProcess(long delay) {
        if (!isJumpLiveClass) {
            pomeloDelayList.clear();
            pingDelayList.clear();
            return;
        }
        if (!"true".equalsIgnoreCase(netWorkDetectConfig.config.usePomeloDelay))
            return;
        pomeloDelay = (int) delay;
        if (pomeloDelayList.size() > netWorkDetectConfig.config.netPopupCount) {
            int start = Math.max(pomeloDelayList.size() - netWorkDetectConfig.config.netPopupCount, 0);
            List<Long> integers = pomeloDelayList.subList(start, pomeloDelayList.size());
            pomeloDelayList = new ArrayList<>(integers);
        }
        pomeloDelayList.add(delay);
        boolean isWarn = false;
        if (pomeloDelayList.size() >= netWorkDetectConfig.config.netPopupCount) {
            isWarn = true;
            for (Long delayTemp : pomeloDelayList) {
                if (delayTemp != null && delayTemp <= netWorkDetectConfig.config.netPopupDelay)
                    isWarn = false;
            }
        }
        if (netDetectChangeListener != null) {
            boolean finalIsWarn = isWarn;
            Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    boolean isWarn = finalIsWarn;
                    if (isWarn) {
                        long currentSecondTimeStamp = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
                        if (currentSecondTimeStamp - beforeWarningTime < netWorkDetectConfig.config.netPopupShowInterval) {
                            isWarn = false;
                        } else {
                            beforeWarningTime = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
                        }
                    }
                    if (isWarn) {
                        show_type = 0;
                    }
                    // Read again: destroy or restart may have cleared it since the check.
                    NetDetectChangeListener listener = netDetectChangeListener;
                    if (listener != null) {
                        listener.onNetDetectChange(getNetPopData(), isWarn, finalIsWarn);
                    }
                }
            });
        }
    }

    /**
     * destroy sets the listener back to null, so it has to be set again after each restart.
     */
    public void setNetDetectChangeListener(NetDetectChangeListener netDetectChangeListener) {
        this.netDetectChangeListener = netDetectChangeListener;
    }

    /**
     * Used for failures in the ping fallback path. It logs under mainModule TAG, with subModule
     * naming the method that failed.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
