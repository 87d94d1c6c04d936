package com.tormetra.lele.lele_channel;

public final class R {

    private R() {
        // no instance
    }
}
