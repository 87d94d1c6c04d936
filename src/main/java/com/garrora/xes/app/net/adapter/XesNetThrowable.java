package com.garrora.xes.app.net.adapter;

import retrofit2.Call;

/** A request's failure with the call that failed, so the request can be sent again (over DNS). */
public class XesNetThrowable extends Exception {
    public final Call<?> call;
    public final Throwable throwable;

    public XesNetThrowable(Call<?> call, Throwable throwable) {
        super(throwable == null ? null : throwable.getMessage(), throwable);
        this.call = call;
        this.throwable = throwable;
    }
}
