/*
 * Checks that transform copies the push statistics' audio bitrate and leaves the audio frame rate
 * at 0, even when the video fps is set.
 */
package com.cytato.livesdk.entity;

import static org.junit.Assert.assertEquals;

import com.tencent.live2.V2TXLiveDef;

import org.junit.Test;

/** A stream's quality, as built from the push statistics. */
public class WCRLiveStreamQualityTest {

    @Test
    public void pushStatisticsGiveNoAudioFrameRate() {
        V2TXLiveDef.V2TXLivePusherStatistics statistics = new V2TXLiveDef.V2TXLivePusherStatistics();
        // Video frame rate, set so the test can show it does not carry over into the audio fps.
        statistics.fps = 15;
        statistics.audioBitrate = 48;

        WCRLiveStreamQuality quality = WCRLiveStreamQuality.transform(statistics);

        assertEquals(48, quality.getAudioBitrate(), 0);
        assertEquals(0, quality.getAudioFps(), 0);
    }
}
