package com.garrora.xes.app.download.operation;

/** Kind of resource a download is for (kept on its FilePoint). */
public enum ResourceType {
    /** a slim (hot-update) resource package */
    RES_TYPE_SLIM(1);

    public final int value;

    ResourceType(int value) {
        this.value = value;
    }
}
