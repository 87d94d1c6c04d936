/*
 * Ten constants naming the kinds of home page list items, listed in a fixed order that sets each
 * ordinal.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

public enum HomePageItemType {
    ITEM_BANNER,
    ITEM_ENTRANCE,
    ITEM_ADMISSION_CHECK,
    ITEM_CHAIR_INFO,
    ITEM_CLASS_CARD,
    ITEM_RECOMEND_COURSE,
    ITEM_OPEN_CLASS,
    ITEM_OPEN_COURSE,
    ITEM_BALE_RECOMMEND,
    ITEM_SUBJECT_RECOMMEND
}
