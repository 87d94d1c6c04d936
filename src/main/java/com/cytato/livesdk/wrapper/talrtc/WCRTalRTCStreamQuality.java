package com.cytato.livesdk.wrapper.talrtc;

import com.cytato.livesdk.entity.WCRLiveStreamQuality;

/**
 * Stream quality of one user of a TalRTC channel: what is sent (tx) and received (rx), with the network quality
 * level of each direction.
 */
public class WCRTalRTCStreamQuality {
    private final long uid;
    public final WCRLiveStreamQuality mTxStreamQuality;
    public final WCRLiveStreamQuality mRxStreamQuality;
    private int txQuality;
    private int rxQuality;

    public WCRTalRTCStreamQuality(long uid, WCRLiveStreamQuality txStreamQuality, WCRLiveStreamQuality rxStreamQuality) {
        this.uid = uid;
        this.mTxStreamQuality = txStreamQuality;
        this.mRxStreamQuality = rxStreamQuality;
    }

    public long getUid() {
        return uid;
    }

    public int getTxQuality() {
        return txQuality;
    }

    public void setTxQuality(int txQuality) {
        this.txQuality = txQuality;
    }

    public int getRxQuality() {
        return rxQuality;
    }

    public void setRxQuality(int rxQuality) {
        this.rxQuality = rxQuality;
    }
}
