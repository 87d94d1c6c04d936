package com.elbevio.business.widget.calendar.enumeration;

/**
 * How a calendar selects a day: SINGLE_DEFAULT_CHECKED keeps one day of the shown page selected
 * (paging selects one); SINGLE_DEFAULT_UNCHECKED selects a day only when it is tapped or set.
 */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED
}
