package com.garrora.xes.app.tracker.web.data;

import com.google.gson.Gson;

/** The one Gson the web tracker reads the page's events and writes its answers with. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
