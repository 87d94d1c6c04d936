/*
 * Holds one log record: header fields for protocol, service, priority, time, app and device, plus
 * a payload of generic type T in pridata. The constructor calls DeviceInfo.init with the given
 * context and stamps the creation time. It sets protocol version 1 and a fixed agent string, and
 * starts the device and network fields at empty strings or zero. appId, psId, serv, pri, cip, rip,
 * sip, tid and pridata stay null or 0 until setters fill them. toString renders every field, with
 * the payload under the key "data".
 */
package com.ixlatra.pushsdk.model;

import android.content.Context;

import com.ixlatra.pushsdk.utils.DeviceInfo;

public class LogInfoEntity<T> {
    // 协议版本号
    private int ver;

    // 日志服务类型
    private int serv;

    // 优先级
    private int pri;

    // 生产时间 例：1536822394269
    private long ts;

    // appId
    private String appId;

    // 服务ID
    private String psId;

    // 用户设备终端
    private String agent;

    // os版本
    private String os;

    // 机型
    private String dev;

    // CPU架构
    private String arch;

    // 内存大小
    private int ram;

    // 网络类型
    private int net;

    // cpu占用率
    private float cpu;

    // 内存占用率
    private float mem;

    //上游用户服务器公网ip
    private String cip;

    //接入层内网ip
    private String lip;

    //接入层公网ip
    private String rip;

    //日志来源的主机ip
    private String sip;

    //日志ID
    private String tid;

    /**
     * Static shorthand for the constructor; it returns the raw type, so callers get no
     * compile-time check on the payload type.
     */
    public static LogInfoEntity build(Context context){
        return new LogInfoEntity(context);
    }

    /**
     * DeviceInfo.init runs before any field is set, on every construction, so each new record
     * passes its context to it.
     */
    public LogInfoEntity(Context context) {

        DeviceInfo.init(context);

        this.ver = 1;

        // Creation time in epoch milliseconds, taken once here; setTs replaces it, for example to
        // stamp a record built earlier.
        this.ts = System.currentTimeMillis();

        this.agent = "android-pspush-v6.1.0";

        // os, dev and arch start as empty strings rather than null, so toString prints os='' and
        // not os='null' until a setter fills them.
        this.os = "";

        this.dev = "";

        this.arch = "";

        // ram, net, cpu and mem start at zero, so a record nobody filled in reports 0 and 0.0 for
        // them.
        this.ram = 0;

        this.net = 0;

        this.cpu = 0f;

        this.mem = 0f;

        // Only lip gets an empty default; cip, rip and sip stay null, so toString shows cip='null'
        // for an unfilled record.
        this.lip = "";
    }

    /**
     * Payload specific to the log type; it is null until setPridata is called.
     */
    private T pridata;

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getServ() {
        return serv;
    }

    public void setServ(int serv) {
        this.serv = serv;
    }

    public int getPri() {
        return pri;
    }

    public void setPri(int pri) {
        this.pri = pri;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPsId() {
        return psId;
    }

    public void setPsId(String psId) {
        this.psId = psId;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getDev() {
        return dev;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public String getArch() {
        return arch;
    }

    public void setArch(String arch) {
        this.arch = arch;
    }

    public int getRam() {
        return ram;
    }

    public void setRam(int ram) {
        this.ram = ram;
    }

    public int getNet() {
        return net;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public float getCpu() {
        return cpu;
    }

    public void setCpu(float cpu) {
        this.cpu = cpu;
    }

    public float getMem() {
        return mem;
    }

    public void setMem(float mem) {
        this.mem = mem;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public String getLip() {
        return lip;
    }

    public void setLip(String lip) {
        this.lip = lip;
    }

    public String getRip() {
        return rip;
    }

    public void setRip(String rip) {
        this.rip = rip;
    }

    public String getSip() {
        return sip;
    }

    public void setSip(String sip) {
        this.sip = sip;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public T getPridata() {
        return pridata;
    }

    public void setPridata(T pridata) {
        this.pridata = pridata;
    }

    @Override
    public String toString() {
        // ver is wrapped in quotes like the string fields, giving ver='1'. The payload appears
        // under "data" via its own toString, and prints as data=null when unset.
        return "LogInfoEntity{" +
                "ver='" + ver + '\'' +
                ", serv=" + serv +
                ", pri=" + pri +
                ", ts=" + ts +
                ", appId='" + appId + '\'' +
                ", psId='" + psId + '\'' +
                ", agent='" + agent + '\'' +
                ", os='" + os + '\'' +
                ", dev='" + dev + '\'' +
                ", arch='" + arch + '\'' +
                ", ram=" + ram +
                ", net=" + net +
                ", cpu=" + cpu +
                ", mem=" + mem +
                ", cip='" + cip + '\'' +
                ", lip='" + lip + '\'' +
                ", rip='" + rip + '\'' +
                ", sip='" + sip + '\'' +
                ", tid='" + tid + '\'' +
                ", data=" + pridata +
                '}';
    }
}
