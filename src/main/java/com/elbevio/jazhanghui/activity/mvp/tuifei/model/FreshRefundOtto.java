/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

public class FreshRefundOtto {}
