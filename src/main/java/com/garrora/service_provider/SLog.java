/*
 * Routes service-provider log messages to the logger set on ServiceProvider, with the fixed tag
 * service_provider. When no logger is configured, for example after release clears it, messages
 * are dropped. Exceptions thrown by the logger are swallowed so logging never breaks a caller.
 */
package com.garrora.service_provider;

class SLog {

    private static final String tag = "service_provider";


    public static void i(String msg) {
        try {
            // The logger is read on each call, so a logger configured after this class is loaded
            // still takes effect.
            ILogger logger = ServiceProvider.getInstance().logger;
            if (logger != null) {
                logger.i(tag, msg);
            }
        } catch (Exception ignored) {
        }
    }

    public static void d(String msg) {
        try {
            ILogger logger = ServiceProvider.getInstance().logger;
            if (logger != null) {
                logger.d(tag, msg);
            }
        } catch (Exception ignored) {
        }
    }

    public static void w(String msg) {
        try {
            ILogger logger = ServiceProvider.getInstance().logger;
            if (logger != null) {
                logger.w(tag, msg);
            }
        } catch (Exception ignored) {
        }
    }

    public static void e(String msg) {
        try {
            ILogger logger = ServiceProvider.getInstance().logger;
            if (logger != null) {
                logger.e(tag, msg);
            }
        } catch (Exception ignored) {
        }
    }

}
