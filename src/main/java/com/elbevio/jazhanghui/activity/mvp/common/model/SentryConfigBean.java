/*
 * Holds one set of string-valued settings (platform, version, area code, switch status, two sample
 * rates and a monitor value) behind plain getters and setters, with a toString for logging. Every
 * value is kept as text, so a caller that needs a number or a flag must parse it and decide what
 * to do with empty or malformed input.
 */
package com.elbevio.jazhanghui.activity.mvp.common.model;

public class SentryConfigBean {
    //平台  Android iOS
    private String platform;
    //版本号
    private String version;
    private String areaCode;
    private String switchStatus;
    /**
     * Both sample rates are stored as text, not numbers, so a rate such as "0.5" must be parsed by
     * whoever reads it.
     */
    private String sampleRate;
    private String tracesSampleRate;

    /**
     * The monitor value is set and read like the others, but toString below leaves it out.
     */
    private String monitor;

    public String getMonitor() {
        return monitor;
    }

    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getTracesSampleRate() {
        return tracesSampleRate;
    }

    public void setTracesSampleRate(String tracesSampleRate) {
        this.tracesSampleRate = tracesSampleRate;
    }

    @Override
    public String toString() {
        // Builds a single-line dump of six fields with each value quoted; a null field prints as
        // 'null' inside the quotes.
        return "SentryConfigBean{" +
                "platform='" + platform + '\'' +
                ", version='" + version + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", switchStatus='" + switchStatus + '\'' +
                ", sampleRate='" + sampleRate + '\'' +
                ", tracesSampleRate='" + tracesSampleRate + '\'' +
                '}';
    }
}
