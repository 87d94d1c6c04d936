package com.synenix.signal.dispatcher;

public final class R {

    private R() {
    }

}
