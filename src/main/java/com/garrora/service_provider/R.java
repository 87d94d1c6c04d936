package com.garrora.service_provider;

public final class R {

    private R() {
    }
}
