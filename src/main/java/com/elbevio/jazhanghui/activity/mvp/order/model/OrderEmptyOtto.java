/*
 * Declares no members; only its type distinguishes an instance.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

public class OrderEmptyOtto {

}
