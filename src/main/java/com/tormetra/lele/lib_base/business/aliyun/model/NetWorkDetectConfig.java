/*
 * Holds the network detection settings. A strategy may come directly as fullLinkUpload or be
 * derived from the looser ConfigBean. setFullLinkUpload fills fullLinkUpload from config only when
 * fullLinkUpload is missing, so a strategy that is already set wins. getDefaultConfig builds a
 * complete fallback with config filled and fullLinkUpload left null. A caller must call
 * setFullLinkUpload before reading fullLinkUpload from it. FullLinkUploadBean and ConfigBean hold
 * the same thirteen values, but only FullLinkUploadBean maps them to snake_case keys.
 */
package com.tormetra.lele.lib_base.business.aliyun.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetWorkDetectConfig {
    // 上报ping 丢包率&延时数据上报的最终配置
    public FullLinkUploadBean fullLinkUpload;
    // 公网ping的域名
    public List<String> publicDomain;
    // 内网ping的域名
    public List<String> intranetDomain;
    // 旧版数据上报开关
    public String oldDataUpload;
    // 新版全链路数据上报开关
    public String newDataUpload;
    // 服务器时间戳
    public long serverTimestamp;
    // 场景模式
    public String mode;

    public ConfigBean config;

    // 未下发fullLinkUpload时，由config生成
    public void setFullLinkUpload() {
        // Without config there is nothing to derive from, so fullLinkUpload stays as it is,
        // possibly null.
        if (config == null) {
            return;
        }
        // An existing strategy is never overwritten, which makes repeated calls harmless; to
        // rebuild from config, fullLinkUpload must first be set to null.
        if (fullLinkUpload != null) {
            return;
        }
        // Each of the thirteen values is copied one by one; a field added to both beans but not
        // listed here stays at its Java default.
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

    public static NetWorkDetectConfig getDefaultConfig() {
        // publicDomain is wrapped in a new ArrayList because Arrays.asList gives a fixed-size
        // list; the wrapper lets callers add or remove domains.
        NetWorkDetectConfig defaultConfig = new NetWorkDetectConfig();

        // 初始化配置如下
        defaultConfig.publicDomain = new ArrayList<>(Arrays.asList("www.taobao.com", "www.qq.com", "www.baidu.com"));
        defaultConfig.intranetDomain = new ArrayList<>();
        defaultConfig.oldDataUpload = "true";
        defaultConfig.newDataUpload = "false";
        // A fixed literal, not read from the clock.
        defaultConfig.serverTimestamp = 1714393315736L;
        defaultConfig.mode = "liveMode";

        defaultConfig.config = new ConfigBean();
        defaultConfig.config.netStateShow = "false";
        defaultConfig.config.netPopupShow = "false";
        // Example: after getDefaultConfig then setFullLinkUpload, fullLinkUpload.netPopupDelay is
        // 300 and netPopupCount is 3, taken from these lines.
        defaultConfig.config.netPopupDelay = 300;
        defaultConfig.config.netPopupCount = 3;
        // Stored as the product 15 * 60 = 900.
        defaultConfig.config.netPopupShowInterval = 15 * 60;
        defaultConfig.config.pomeloDelayWarn = 150;
        defaultConfig.config.pomeloDelayLag = 300;
        defaultConfig.config.pingDelayWarn = 150;
        defaultConfig.config.pingDelayLag = 300;
        defaultConfig.config.showLoss = "false";
        defaultConfig.config.usePomeloDelay = "true";
        // The text names 300ms, matching pomeloDelayLag and pingDelayLag below it only by value;
        // changing a threshold does not change this text.
        defaultConfig.config.delayText = "建议延时300ms以下";
        defaultConfig.config.lossText = "建议丢包率5%以下";
        return defaultConfig;
    }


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
     * Same thirteen fields as FullLinkUploadBean, without key mapping; setFullLinkUpload is the
     * only link between the two.
     */
    public static class ConfigBean {
        public String netStateShow;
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

}
