/*
 * Builds a network-detection report event from an event name and an EventContent. The content
 * holds lists of samples (ping delays, loss rates, timestamps, domains, network states with their
 * times, and pomelo delays) together with a copy of the display thresholds and texts taken from a
 * NetWorkDetectConfig.FullLinkUploadBean. The @SerializedName annotations set the snake_case keys
 * that Gson writes for most content fields. Content comes from either the nine-argument
 * constructor or the status-only one; with the status-only one, every list stays null and every
 * strategy field keeps its default.
 */
package com.garrora.xol.base.business.aliyun.fulllink.common.model;

import com.google.gson.annotations.SerializedName;
import com.garrora.xol.base.business.global.NetWorkDetectConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络检测上报事件模型
 */
public class NetReportCloudControlModel implements Serializable {

    private String event_name;
    private EventContent event_content;


    /**
     * Delegates to EventContent.toString for the content, so the text lists the samples and
     * strategy values but not the status.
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

        private int status;

        /**
         * The lists are stored by reference and never copied, so any later change the caller makes
         * to a list shows up in the serialized report.
         */
        @SerializedName("ping_delays")
        private List<Integer> pingDelays/*ping 延迟*/;

        @SerializedName("ping_loss_rate")
        private List<Integer> pingLoss/*丢包率*/;

        /**
         * The wire key ctime differs from the Java name, so search for both when tracing this
         * field.
         */
        @SerializedName("ctime")
        private List<Long> pingTimestamps/*当前时间*/;

        @SerializedName("pomelo_delays_main_teacher")
        private ArrayList<PomeloDelayModel> pomeloDelaysMainTeacher;

        @SerializedName("network_states")
        private List<Integer> networkStates;

        @SerializedName("network_time")
        private List<Long> stateTimestamp;

        @SerializedName("ping_domain")
        private List<String> pingDomain;


        /**
         * From here on the fields are public and mirror FullLinkUploadBean; only the full
         * constructor fills them.
         */
        @SerializedName("net_state_show")
        public String netStateShow;
        @SerializedName("net_popup_show")
        public String netPopupShow;
        @SerializedName("net_popup_delay")
        public long netPopupDelay;
        @SerializedName("net_popup_count")
        public int netPopupCount;
        @SerializedName("net_popup_show_interval")
        public int netPopupShowInterval;
        @SerializedName("pomelo_delay_warn")
        public int pomeloDelayWarn;
        @SerializedName("pomelo_delay_lag")
        public int pomeloDelayLag;
        @SerializedName("ping_delay_warn")
        public int pingDelayWarn;
        @SerializedName("ping_delay_lag")
        public int pingDelayLag;
        @SerializedName("show_loss")
        public String showLoss;
        @SerializedName("use_pomelo_delay")
        public String usePomeloDelay;
        @SerializedName("delay_text")
        public String delayText;
        @SerializedName("loss_text")
        public String lossText;

        /**
         * Leaves out status, and quotes only delayText and lossText; the other strings print bare,
         * so a null prints as null.
         */
        @Override
        public String toString() {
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

        /**
         * strategyInfo must not be null, because every field after pingDomain is read from it and
         * the first read would throw NullPointerException. The list arguments may be null and are
         * kept exactly as passed.
         */
        public EventContent(
                int status,
                List<Integer> pingDelays,
                List<Integer> pingLoss,
                List<Long> pingTimestamps,
                ArrayList<PomeloDelayModel> pomeloDelaysMainTeacher,
                List<Integer> networkStates,
                List<Long> stateTimestamp,
                List<String> pingDomain,
                NetWorkDetectConfig.FullLinkUploadBean strategyInfo) {
            this.status = status;
            this.pingDelays = pingDelays;
            this.pingLoss = pingLoss;
            this.pingTimestamps = pingTimestamps;
            this.pomeloDelaysMainTeacher = pomeloDelaysMainTeacher;
            this.networkStates = networkStates;
            this.stateTimestamp = stateTimestamp;
            this.pingDomain = pingDomain;
            // The values are copied one field at a time, so reassigning a field on strategyInfo
            // afterwards does not change this content.
            this.netStateShow = strategyInfo.netStateShow;

            this.netPopupShow = strategyInfo.netPopupShow;
            this.netPopupDelay = strategyInfo.netPopupDelay;
            this.netPopupCount = strategyInfo.netPopupCount;
            this.netPopupShowInterval = strategyInfo.netPopupShowInterval;

            this.pomeloDelayWarn = strategyInfo.pomeloDelayWarn;
            this.pomeloDelayLag = strategyInfo.pomeloDelayLag;
            this.pingDelayWarn = strategyInfo.pingDelayWarn;
            this.pingDelayLag = strategyInfo.pingDelayLag;
            this.showLoss = strategyInfo.showLoss;

            this.usePomeloDelay = strategyInfo.usePomeloDelay;
            this.delayText = strategyInfo.delayText;
            this.lossText = strategyInfo.lossText;

        }

        /**
         * Status-only form: the lists stay null, the numeric strategy fields stay 0 and the string
         * fields stay null.
         */
        public EventContent(int status) {
            this.status = status;
        }

    }
}
