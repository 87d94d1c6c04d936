package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

/**
 * Posted on the EventBus when an order changes what the shopping cart holds (the order confirmation
 * screen); only its type carries meaning, so it has no fields.
 */
public class RefreshShoppingCartOtto {
}
