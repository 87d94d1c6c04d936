/*
 * Holds a string constant that names an event type for event messages.
 */
package com.elbevio.jazhanghui.activity.utils;

/**
 * Description :OTTO事件类型
 */

public class OttoTypeUtil {
    public static final String NEW_HOME_PAGE_FRAGMENT = "HomepageContainerFragment";
}
