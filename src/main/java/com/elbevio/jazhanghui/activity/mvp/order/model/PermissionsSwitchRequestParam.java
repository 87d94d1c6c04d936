/*
 * Request data that pairs a list of integer types with one status value.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.util.List;

public class PermissionsSwitchRequestParam {
    public List<Integer> typeList;
    public int status;
}
