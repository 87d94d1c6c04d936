/*
 * Describes the network-detection settings: domain lists to probe, two upload flags, a block of
 * display settings and thresholds, and a mode. The thresholds come in two parallel shapes.
 * ConfigBean uses camelCase names, and FullLinkUploadBean maps the same fields to snake_case JSON
 * keys. setFullLinkUpload copies the first into the second when only config is present.
 * getDefaultConfig builds a complete fallback instance whose values match the sample in
 * ConfigBean's doc comment.
 */
package com.garrora.xol.base.business.global;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetWorkDetectConfig {

    public List<String> publicDomain;
    public List<String> intranetDomain;
    public String oldDataUpload;
    public String newDataUpload;
    public ConfigBean config;
    public long serverTimestamp;
    public FullLinkUploadBean fullLinkUpload;
    public String mode;

    /**
     * Fills fullLinkUpload from config only when config exists and fullLinkUpload is still null. A
     * fullLinkUpload that is already set is never overwritten, and repeated calls do nothing. All
     * thirteen ConfigBean fields are copied one to one, so a field added to both beans must also
     * be added here.
     */
    public void setFullLinkUpload() {
        if (config != null && fullLinkUpload == null) {
            fullLinkUpload = new FullLinkUploadBean();
            fullLinkUpload.netStateShow = config.netStateShow;
            fullLinkUpload.netPopupShow = config.netPopupShow;
            fullLinkUpload.netPopupDelay = config.netPopupDelay;
            fullLinkUpload.netPopupCount = config.netPopupCount;
            fullLinkUpload.netPopupShowInterval = config.netPopupShowInterval;
            fullLinkUpload.pomeloDelayWarn = config.pomeloDelayWarn;
            fullLinkUpload.pomeloDelayLag = config.pomeloDelayLag;
            fullLinkUpload.pingDelayWarn = config.pingDelayWarn;
            fullLinkUpload.pingDelayLag = config.pingDelayLag;
            fullLinkUpload.showLoss = config.showLoss;
            fullLinkUpload.usePomeloDelay = config.usePomeloDelay;
            fullLinkUpload.delayText = config.delayText;
            fullLinkUpload.lossText = config.lossText;
        }
    }


    public static class ConfigBean {
        /**
         * net_state_show : false
         * net_popup_show : false
         * net_popup_delay : 300
         * net_popup_count : 3
         * net_popup_show_interval : 900
         * pomelo_delay_warn : 150
         * pomelo_delay_lag : 300
         * ping_delay_warn : 150
         * ping_delay_lag : 300
         * show_loss : false
         * use_pomelo_delay : true
         * delay_text : 建议延时300ms以下
         * loss_text : 建议丢包率5%以下
         */
        public String netStateShow;
        /**
         * Flags such as netPopupShow, showLoss and usePomeloDelay are strings ("true" or "false"
         * in the defaults), not booleans, so readers must parse them.
         */
        public String netPopupShow;
        public long netPopupDelay;
        public int netPopupCount;
        public int netPopupShowInterval;
        public int pomeloDelayWarn;
        public int pomeloDelayLag;
        public int pingDelayWarn;
        public int pingDelayLag;
        public String showLoss;
        public String usePomeloDelay;
        public String delayText;
        public String lossText;
    }

    /**
     * Has the same fields as ConfigBean but is annotated, so Gson reads and writes snake_case
     * keys. ConfigBean has no annotations, so Gson maps its fields by their Java names.
     */
    public static class FullLinkUploadBean {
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
    }

    /**
     * Builds a fallback config that needs no server input. publicDomain holds three public
     * hostnames wrapped in a new ArrayList, because Arrays.asList alone gives a fixed-size list
     * that callers could not add to. intranetDomain starts empty, and serverTimestamp is a fixed
     * constant, not the current time.
     */
    public static NetWorkDetectConfig getDefaultConfig() {
        NetWorkDetectConfig netWorkDetectConfig = new NetWorkDetectConfig();
        netWorkDetectConfig.publicDomain = new ArrayList<>(Arrays.asList("www.taobao.com", "www.qq.com", "www.baidu.com"));
        netWorkDetectConfig.intranetDomain = new ArrayList<>();
        netWorkDetectConfig.oldDataUpload = "true";
        netWorkDetectConfig.newDataUpload = "false";
        netWorkDetectConfig.serverTimestamp = 1714393315736L;
        netWorkDetectConfig.mode = "liveMode";

        ConfigBean configBean = new ConfigBean();
        configBean.netStateShow = "false";
        configBean.netPopupShow = "false";
        configBean.netPopupDelay = 300;
        configBean.netPopupCount = 3;
        configBean.netPopupShowInterval = 900;
        configBean.pomeloDelayWarn = 150;
        configBean.pomeloDelayLag = 300;
        configBean.pingDelayWarn = 150;
        configBean.pingDelayLag = 300;
        configBean.showLoss = "false";
        configBean.usePomeloDelay = "true";
        configBean.delayText = "建议延时300ms以下";
        configBean.lossText = "建议丢包率5%以下";
        // fullLinkUpload is left null here, so a later setFullLinkUpload call can derive it from
        // this config.
        netWorkDetectConfig.config = configBean;

        return netWorkDetectConfig;

    }
}
