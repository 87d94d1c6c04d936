/*
 * Lets filter views treat every option type alike, reading a display name and an id string from
 * each.
 */
package com.elbevio.classroom.view.model;

public interface FilterItem {

    String getFilterItemName();

    String getFilterItemId();
}
