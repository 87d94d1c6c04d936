package com.elbevio.cloudlearning.bcmpt.net;

import com.google.gson.Gson;

/** The one Gson of the cloud-learning library. */
public class GsonHelper {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
