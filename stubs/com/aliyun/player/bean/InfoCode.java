// Stand-in for the Aliyun player SDK (AliPlayer; not on Maven Central): only the members this tree calls. It plays with
// Android's MediaPlayer; the SDK's own decoder is not here.
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition, BufferedPosition, LoopingStart }
