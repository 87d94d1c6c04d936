package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;

/** A promotion of an original order (OriginOrderBean.promotionArray). The app reads none of its content, so it keeps none. */
public class PYShoppingActivityBean implements Serializable {
}
