package com.garrora.xes.xeslogin.model;

/**
 * The parent contact of a Hong Kong student as it is read.
 */
public class ParentInfoResultBean {
}
