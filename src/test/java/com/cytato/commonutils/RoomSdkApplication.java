package com.cytato.commonutils;

import java.lang.reflect.Field;

/**
 * The live-room modules find the app through ApplicationUtils, which keeps the first Application it found in this JVM.
 * Found from a thread another test left running while Robolectric set up the next test, that is Robolectric's
 * stand-in Application on the system context (package "android": no files dir). A test of these modules lets them
 * find its own application again.
 */
public final class RoomSdkApplication {
    private RoomSdkApplication() {
    }

    public static void useThisTestsApplication() throws ReflectiveOperationException {
        Field kept = ApplicationUtils.class.getDeclaredField("application");
        kept.setAccessible(true);
        synchronized (ApplicationUtils.class) {
            kept.set(null, null);
        }
    }
}
