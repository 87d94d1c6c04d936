/*
 * Bundles one network report: an event name plus an EventContent that joins measured values (ping
 * delays, loss, timestamps, domains, network states, main-teacher pomelo delays) with the strategy
 * values in force when the report was built. The full constructor takes measurements as lists and
 * copies the strategy values out of a NetWorkDetectConfig.FullLinkUploadBean. The short
 * constructor sets only status and leaves everything else empty. The @SerializedName keys on
 * EventContent match those on FullLinkUploadBean, so a field added to one needs adding to the
 * other and to the copy block.
 */
package com.tormetra.lele.lib_base.business.aliyun.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetReportCloudControlModel implements Serializable {
    private String event_name;

    private EventContent event_content;

    /**
     * Delegates event_content to EventContent.toString, so the text shows every list and strategy
     * value, but not status; a null event_content prints as "null".
     */
    @Override
    public String toString() {
        return "NetReportCloudControlModel{" +
                "event_name='" + event_name + '\'' +
                ", event_content=" + event_content +
                '}';
    }

    public NetReportCloudControlModel(String event_name, EventContent event_content) {
        this.event_name = event_name;
        this.event_content = event_content;
    }

    public static class EventContent implements Serializable {
        // ping延时
        @SerializedName("ping_delays")
        private List<Integer> pingDelays;

        // ping丢包率
        @SerializedName("ping_loss_rate")
        private List<Integer> pingLoss;

        // 时间戳
        @SerializedName("ctime")
        private List<Long> pingTimestamps;

        // 主师实际延时数据
        @SerializedName("pomelo_delays_main_teacher")
        private ArrayList<PomeloDelayModel> pomeloDelaysMainTeacher;

        // 网络质量实际值
        @SerializedName("network_states")
        private List<Integer> networkStates;

        // 网络状态数组对应数据上报的时间
        @SerializedName("network_time")
        private List<Long> stateTimestamp;

        // ping的域名
        @SerializedName("ping_domain")
        private List<String> pingDomain;

        // 是否展示网络状态检测
        @SerializedName("net_state_show")
        public String netStateShow;

        // 是否开启网络状态弹窗
        @SerializedName("net_popup_show")
        public String netPopupShow;

        // 网络状态弹窗时差
        @SerializedName("net_popup_delay")
        public long netPopupDelay;

        // 满足弹窗时差的次数
        @SerializedName("net_popup_count")
        public int netPopupCount;

        // 网络提示的间隔时间
        @SerializedName("net_popup_show_interval")
        public int netPopupShowInterval;

        // pomelo卡顿警告阈值
        @SerializedName("pomelo_delay_warn")
        public int pomeloDelayWarn;

        // pomelo卡顿阈值
        @SerializedName("pomelo_delay_lag")
        public int pomeloDelayLag;

        // ping卡顿警告阈值
        @SerializedName("ping_delay_warn")
        public int pingDelayWarn;

        // ping卡顿阈值
        @SerializedName("ping_delay_lag")
        public int pingDelayLag;

        // 是否展示丢包率
        @SerializedName("show_loss")
        public String showLoss;

        // 是否使用pomelo延时
        @SerializedName("use_pomelo_delay")
        public String usePomeloDelay;

        // 延时提示文案
        @SerializedName("delay_text")
        public String delayText;

        // 丢包率提示文案
        @SerializedName("loss_text")
        public String lossText;

        private int status;

        /**
         * The lists and the pomelo delay ArrayList are stored by reference, not copied, so later
         * changes made by the caller to them appear in this report.
         */
        public EventContent(int status, List<Integer> pingDelays, List<Integer> pingLoss,
                            List<Long> pingTimestamps, ArrayList<PomeloDelayModel> pomeloDelaysMainTeacher,
                            List<Integer> networkStates, List<Long> stateTimestamp,
                            List<String> pingDomain, NetWorkDetectConfig.FullLinkUploadBean strategyInfo) {
            this.status = status;
            this.pingDelays = pingDelays;
            this.pingLoss = pingLoss;
            this.pingTimestamps = pingTimestamps;
            this.pomeloDelaysMainTeacher = pomeloDelaysMainTeacher;
            this.networkStates = networkStates;
            this.stateTimestamp = stateTimestamp;
            this.pingDomain = pingDomain;

            // Copies each strategy value at construction time, so later changes to strategyInfo do
            // not reach this report. A null strategyInfo throws NullPointerException here, after
            // the lists are already assigned.
            netStateShow = strategyInfo.netStateShow;
            netPopupShow = strategyInfo.netPopupShow;
            netPopupDelay = strategyInfo.netPopupDelay;
            netPopupCount = strategyInfo.netPopupCount;
            netPopupShowInterval = strategyInfo.netPopupShowInterval;
            pomeloDelayWarn = strategyInfo.pomeloDelayWarn;
            pomeloDelayLag = strategyInfo.pomeloDelayLag;
            pingDelayWarn = strategyInfo.pingDelayWarn;
            pingDelayLag = strategyInfo.pingDelayLag;
            showLoss = strategyInfo.showLoss;
            usePomeloDelay = strategyInfo.usePomeloDelay;
            delayText = strategyInfo.delayText;
            lossText = strategyInfo.lossText;
        }

        /**
         * Leaves every list and string null, and every number 0, so a report built this way
         * carries only status.
         */
        public EventContent(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Quotes only delayText and lossText, so a null text prints as 'null' in quotes while
            // other null fields print bare.
            return "EventContent{" +
                    "pingDelays=" + pingDelays +
                    ", pingLoss=" + pingLoss +
                    ", pingTimestamps=" + pingTimestamps +
                    ", pomeloDelaysMainTeacher=" + pomeloDelaysMainTeacher +
                    ", networkStates=" + networkStates +
                    ", stateTimestamp=" + stateTimestamp +
                    ", pingDomain=" + pingDomain +
                    ", netStateShow=" + netStateShow +
                    ", netPopupShow=" + netPopupShow +
                    ", netPopupDelay=" + netPopupDelay +
                    ", netPopupCount=" + netPopupCount +
                    ", netPopupShowInterval=" + netPopupShowInterval +
                    ", pomeloDelayWarn=" + pomeloDelayWarn +
                    ", pomeloDelayLag=" + pomeloDelayLag +
                    ", pingDelayWarn=" + pingDelayWarn +
                    ", pingDelayLag=" + pingDelayLag +
                    ", showLoss=" + showLoss +
                    ", usePomeloDelay=" + usePomeloDelay +
                    ", delayText='" + delayText + '\'' +
                    ", lossText='" + lossText + '\'' +
                    '}';
        }
    }
}
