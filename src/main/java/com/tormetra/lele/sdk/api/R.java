package com.tormetra.lele.sdk.api;

public final class R {

    private R() {
    }

}
