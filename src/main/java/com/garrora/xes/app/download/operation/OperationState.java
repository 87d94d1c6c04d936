package com.garrora.xes.app.download.operation;

/** Result of a step of a download task (md5 check, diff merge, unzip), as its listener receives it. */
public enum OperationState {
    SUCCESS(0),
    FAILED(1);

    public final int value;

    OperationState(int value) {
        this.value = value;
    }
}
