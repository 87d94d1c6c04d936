/*
 * Route path strings for the old and new home screen activities.
 */
package com.elbevio.business.util;

public class RouterPath {
    public static final String OLD_HOME_PATH = "/xes/app/NavigatorActivity";
    public static final String NEW_HOME_PATH = "/xes/app/HomeActivity";
}
