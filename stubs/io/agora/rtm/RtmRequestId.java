// Stand-in for Agora RTM's io.agora.rtm.RtmRequestId (SDK not served by any registry): a request id the native call fills.
package io.agora.rtm;

public class RtmRequestId {
    private long requestId;

    public RtmRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
