package com.tormetra.lele.cpu_profiler;

public final class R {

    private R() {
    }
}
