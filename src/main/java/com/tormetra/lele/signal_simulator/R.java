package com.tormetra.lele.signal_simulator;

public final class R {
    private R() {
    }
}
