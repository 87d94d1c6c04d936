/*
 * Stand-in for AndroidNetworkTools' ping statistics (com.stealthcopter.networktools, JitPack only): the result of
 * pinging a host, of which the callers read the average round trip.
 */
package com.stealthcopter.networktools.ping;

public class PingStats {
    private final float averageTimeTaken;

    /** @param averageTimeTaken the pings' average round trip, in milliseconds */
    public PingStats(float averageTimeTaken) {
        this.averageTimeTaken = averageTimeTaken;
    }

    public float getAverageTimeTaken() {
        return averageTimeTaken;
    }

    @Override
    public String toString() {
        return "PingStats{averageTimeTaken=" + averageTimeTaken + '}';
    }
}
