// Stand-in for the Aliyun player SDK (AliPlayer; not on Maven Central): only the members this tree calls. It plays with
// Android's MediaPlayer; the SDK's own decoder is not here.
package com.aliyun.player.bean;

/** One piece of news from the player: what it is (code) and its value (the position, in ms). */
public class InfoBean {
    private final InfoCode code;
    private final long extraValue;
    public InfoBean(InfoCode code, long extraValue) { this.code = code; this.extraValue = extraValue; }
    public InfoCode getCode() { return code; }
    public long getExtraValue() { return extraValue; }
}
