/*
 * Has no fields; only an instance's type carries meaning.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

public class FinishActivityEvent {
}
