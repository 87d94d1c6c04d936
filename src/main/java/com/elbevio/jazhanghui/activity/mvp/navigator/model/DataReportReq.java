package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * The body of a data report; nothing in the tree fills one, so it has no fields.
 */
public class DataReportReq implements Serializable {
}
