package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

/** The answer to the future-pay address request, handed to the checkout screen (CheckstandActivity, not in the tree), which would read it. Nothing else reads it, so it keeps no fields. */
public class FutureModel implements Serializable {
}
