package com.garrora.xes.xeslogin.model;

/**
 * The parent contact of a Hong Kong student (name, email) as it is saved.
 */
public class HKParentInfoBean {
}
