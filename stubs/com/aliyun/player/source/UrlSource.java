// Stand-in for the Aliyun player SDK (AliPlayer; not on Maven Central): only the members this tree calls. It plays with
// Android's MediaPlayer; the SDK's own decoder is not here.
package com.aliyun.player.source;

/** What to play: a URL or a local path. */
public class UrlSource {
    private String uri;
    public void setUri(String uri) { this.uri = uri; }
    public String getUri() { return uri; }
}
