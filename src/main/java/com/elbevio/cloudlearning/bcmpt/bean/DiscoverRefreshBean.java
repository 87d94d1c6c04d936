package com.elbevio.cloudlearning.bcmpt.bean;

/** Tells the discover pages on the bus to load their data again (the grade changed at a login). */
public class DiscoverRefreshBean {
}
