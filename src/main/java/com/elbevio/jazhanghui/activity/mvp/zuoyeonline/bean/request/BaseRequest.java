package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.request;

import java.io.Serializable;

/**
 * The base of the online homework's request beans. Its subclasses carry every value they send and
 * nothing reads a member of the base, so it has none.
 */
public class BaseRequest implements Serializable {
}
