/*
 * Checks that the ping output parser pulls reply times and loss percentages out as strings, and
 * that the simple ping command is built from count, timeout and host.
 */
package com.tormetra.lele.lib_base.business.utility.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class PingParseTest {

    /**
     * One reply line and one statistics line, so each parser should find exactly one match: time
     * 23.6 and loss 0.
     */
    private static final String OUTPUT = "PING example.net (93.184.216.34) 56(84) bytes of data.\n"
            + "64 bytes from 93.184.216.34: icmp_seq=1 ttl=56 time=23.6 ms\n"
            + "\n--- example.net ping statistics ---\n"
            + "1 packets transmitted, 1 received, 0% packet loss, time 0ms\n";

    @Test
    public void readsTheReplyTimeAndTheLoss() {
        assertEquals(List.of("23.6"), PingParse.getTime(OUTPUT));
        assertEquals(List.of("0"), PingParse.getPackageLoss(OUTPUT));
    }

    @Test
    public void aPingWithoutRepliesHasNoTimesAndFullLoss() {
        String lost = "1 packets transmitted, 0 received, 100% packet loss, time 0ms\n";
        assertTrue(PingParse.getTime(lost).isEmpty());
        assertEquals(List.of("100"), PingParse.getPackageLoss(lost));
    }

    @Test
    public void theCommandAsksForCountAndTimeout() {
        assertEquals("ping -c 1 -W 2 example.net", PingUtil.createSimplePingCommand(1, 2, "example.net"));
    }
}
