package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;

/** The polled result of a scholarship refund: the app only checks that it came, so it keeps no fields. */
public class ScholarShipLoopResultBean implements Serializable {
}
