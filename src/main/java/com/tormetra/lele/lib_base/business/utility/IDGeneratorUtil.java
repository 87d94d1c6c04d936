package com.tormetra.lele.lib_base.business.utility;

import java.util.UUID;

/**
 * Ids for requests and traces.
 */
public class IDGeneratorUtil {

    /** A new random id: 32 hex digits. */
    public static String getUniqueId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
